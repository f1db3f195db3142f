/*
 * Reads and updates an SQLite database holding a three-level category tree, lessons under a level
 * and questions under a lesson, through one process-wide instance. Each query method opens the
 * writable database, walks a raw-query cursor by fixed column positions into model objects, then
 * closes the cursor and the database, so callers never manage the connection. The two update
 * methods get a connection through getReadableDatabase, write with ContentValues and close
 * afterwards, catching and printing any failure.
 */
package app.client.com.germen.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.client.com.germen.data.model.LessonDB;
import app.client.com.germen.data.model.LevelOneDB;
import app.client.com.germen.data.model.LevelThreeDB;
import app.client.com.germen.data.model.LevelTwoDB;
import app.client.com.germen.data.model.QuestionDB;
import app.client.com.germen.unit.TypeQuestion;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    /**
     * Created on the first getInstance call with that caller's context.
     */
    private static DatabaseAccess instance;
    /**
     * Reassigned by open() and by both update methods; each method closes it when done.
     */
    private SQLiteDatabase database;
    private SQLiteOpenHelper openHelper;

    private DatabaseAccess(Context context) {
        openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    public List<LevelOneDB> getAllListLevelOne() {
        open();
        List<LevelOneDB> dsLevel1 = new ArrayList<>();
        // Column 1 is read as the name and column 2 as the code; these indexes follow the table's
        // column order.
        Cursor cursor = database.rawQuery("select * from LevelOneDB", null);
        while (cursor.moveToNext()) {
            LevelOneDB model = new LevelOneDB();
            model.setLevelOneCode(cursor.getString(2));
            model.setLevelOneName(cursor.getString(1));
            dsLevel1.add(model);
        }
        // A My Favorites entry with code 0 is always appended last, so the result is never empty
        // even when the table is.
        LevelOneDB temp = new LevelOneDB();
        temp.setLevelOneName("My Favorites");
        temp.setLevelOneCode("0");
        dsLevel1.add(temp);
        cursor.close();
        close();
        return dsLevel1;
    }

    public List<LevelTwoDB> getListForLevelOne(String code) {
        open();
        List<LevelTwoDB> dsLevel2 = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from LevelTwoDB where level_one_code = ? ", new String[]{code});
        while (cursor.moveToNext()) {
            LevelTwoDB model = new LevelTwoDB();
            // Columns 1 to 4 map to flag detail, level-one code, name and level-two code; column 0
            // is not read.
            model.setFlagDetail(cursor.getString(1));
            model.setLevelOneCode(cursor.getString(2));
            model.setLevelTwoCode(cursor.getString(4));
            model.setLevelTwoName(cursor.getString(3));
            dsLevel2.add(model);
        }
        cursor.close();
        close();
        return dsLevel2;
    }

    public List<LevelThreeDB> getListLevelThreeForLevelTwoCode(String code) {
        open();
        List<LevelThreeDB> dsLevel3 = new ArrayList<>();
        // The filter column is spelled level_tow_code, matching LevelThreeColumn.LEVEL_TWO_CODE.
        Cursor cursor = database.rawQuery("select * from LevelThreeDB where level_tow_code = ? ", new String[]{code});
        while (cursor.moveToNext()) {
            LevelThreeDB model = new LevelThreeDB();
            model.setLevelThreeCode(cursor.getString(1));
            model.setLevelThreeName(cursor.getString(2));
            model.setLevelTwoCode(cursor.getString(3));
            dsLevel3.add(model);
        }
        cursor.close();
        close();
        return dsLevel3;
    }

    public List<LessonDB> getListDataLession(String levelCode) {
        open();
        List<LessonDB> dsLesson = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from LessonDB where level_code = ? ", new String[]{levelCode});
        while (cursor.moveToNext()) {
            LessonDB model = new LessonDB();
            model.setLessonCode(cursor.getString(1));
            model.setLessonName(cursor.getString(2));
            model.setLevelCode(cursor.getString(3));
            // Score comes from column 6 and max score from column 4; both stay strings here
            // although updateScore writes them from ints.
            model.setScore(cursor.getString(6));
            model.setMaxScore(cursor.getString(4));
            dsLesson.add(model);
        }
        cursor.close();
        close();
        return dsLesson;
    }

    public List<QuestionDB> getListDataQuestion(String code, String getFavorites) {
        open();
        List<QuestionDB> dsQuestion = new ArrayList<>();
        Cursor cursor = null;
        // getFavorites picks the query: TYPE_SAVE lists every question whose status_save equals
        // that same value across all lessons, ignoring code, while TYPE_NO_SAVE lists the
        // questions of lesson code. A null getFavorites throws here.
        if (getFavorites.equals(TypeQuestion.TYPE_SAVE)) {
            cursor = database.rawQuery("select * from QuestionDB where status_save = ? ", new String[]{getFavorites});
        }
        if (getFavorites.equals(TypeQuestion.TYPE_NO_SAVE)) {
            cursor = database.rawQuery("select * from QuestionDB where lesson_code = ? ", new String[]{code});
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                QuestionDB model = new QuestionDB();
                model.setLessonCode(cursor.getString(7));
                model.setQuestionCode(cursor.getString(8));
                model.setQuestionTitle(cursor.getString(9));
                model.setAnswersA(cursor.getString(2));
                model.setAnswersB(cursor.getString(3));
                model.setAnswersC(cursor.getString(4));
                model.setAnswersD(cursor.getString(5));
                model.setStatusSave(cursor.getString(11));
                model.setAnswerCorrect(cursor.getString(1));
                dsQuestion.add(model);
            }
        } else {
            // Any other getFavorites value leaves the cursor null and returns null, so callers
            // must handle null as well as an empty list.
            return null;
        }
        cursor.close();
        close();
        return dsQuestion;
    }

    public void updateScore(String code, int score,int max_score) {
        try {
            open();
            // Replaces the handle open() just set; getReadableDatabase normally returns the same
            // writable connection, which is what lets the update below write.
            database = openHelper.getReadableDatabase();
            ContentValues cv = new ContentValues();
            // Both values are stored as decimal strings, for example score 7 and max_score 10
            // become "7" and "10".
            cv.put("max_score", String.valueOf(max_score));
            cv.put("score", String.valueOf(score));
            // Matches by lesson_code; an unknown code updates no rows and raises nothing.
            database.update("LessonDB", cv, "lesson_code = ? ", new String[]{code});
            close();
        } catch (Exception e) {
            // Any failure is printed and the database closed, so the caller never sees an error.
            e.printStackTrace();
            close();
        }
    }

    /**
     * Sets status_save for one question to the given string; getListDataQuestion with TYPE_SAVE
     * later finds the rows whose status_save equals TYPE_SAVE.
     */
    public void saveFavorites(String save, String questionCode) {
        try {
            database = openHelper.getReadableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("status_save", save);
            database.update("QuestionDB", cv, "question_code = ? ", new String[]{questionCode});
            close();
        } catch (Exception e) {
            e.printStackTrace();
            close();
        }
    }
}
