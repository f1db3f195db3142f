/*
 * Holds string keys shared by other classes. The nested SharePref class groups two more keys.
 */
package app.client.com.germen.unit;

public class Constants {
    public static final String TITLE = "title";
    public static final String LOAD_DATA_OLD = "is_load_data_old";
    public static final String FOREIGN_KEY = "foreign_key";

    public static final String LIST_QUESTION = "question_list";
    public static final String QUESTION_TYPE = "question_type";

    public static final String PREF_IS_FIRST_TIME = "first_time";
    /**
     * Its fields are compile-time constants, so Constants.SharePref.OPEN_APP can be read without
     * an outer instance.
     */
    public class SharePref{
        public static final String OPEN_APP = "OPEN_APP";
        public static final String CREATE_DB = "CREATE_DB";
    }
}
