package app.client.com.germen.data.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    public DatabaseOpenHelper(Context context) {
        // Opens the bundled "german_db" asset database at version 5.
        super(context, "german_db", null, 5);
    }
}
