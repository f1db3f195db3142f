/*
 * Opens the app's SQLite database through SQLiteAssetHelper, which copies it from the app's assets
 * on first use, using Config's name and version.
 */
package app.client.com.germen.data.database;

import android.content.Context;

import app.client.com.germen.unit.Config;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    public DatabaseOpenHelper(Context context) {
        super(context, Config.DATA_BASE_NAME, null, Config.DATABASE_VERSION);
    }
}
