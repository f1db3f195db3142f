/*
 * Holds the database name and version, the table names, and SELECT statements built from those
 * names. Each filtered query has one ? placeholder whose value the caller binds.
 */
package app.client.com.germen.unit;

public class Config {

    public static final String DATA_BASE_NAME ="german_db" ;
    public static final int DATABASE_VERSION = 5;

    public static final String TABLE_LEVEL_ONE = "LevelOneDB";
    public static final String TABLE_LEVEL_TWO = "LevelTwoDB";
    public static final String TABLE_LEVEL_THREE = "LevelThreeDB";
    public static final String TABLE_LESSION = "LessonDB";
    public static final String TABLE_QUESTION = "QuestionDB";


    /**
     * Has no WHERE clause and needs no bound argument.
     */
    public static final String SQL_ALL_LEVEL_ONE = "select * from "+TABLE_LEVEL_ONE;
    public static final String SQL_WHERE_FOR_LEVEL_ONE_CODE = "select * from "+TABLE_LEVEL_TWO+" where level_one_code = ? ";

    /**
     * The column name must match the table exactly, or the query fails at run time.
     */
    public static final String SQL_WHERE_FOR_LEVEL_THREE = "select * from "+TABLE_LEVEL_THREE+" where level_tow_code = ? ";

    public static final String SQL_WHERE_LESSION = "select * from "+TABLE_LESSION+" where level_code = ? ";

    /**
     * Selects questions by their stored save status.
     */
    public static final String SQL_WHERE_SAVE = "select * from "+TABLE_QUESTION+" where status_save = ? ";
    public static final String SQL_WHERE_QUESTION = "select * from "+TABLE_QUESTION+" where lesson_code = ? ";

}
