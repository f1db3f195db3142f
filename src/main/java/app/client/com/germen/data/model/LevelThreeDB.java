/*
 * Holds one third-level category row: its own code and name plus the parent level-two code that
 * DatabaseAccess filters on.
 */
package app.client.com.germen.data.model;

public class LevelThreeDB {
    private String levelThreeCode, levelTwoCode, levelThreeName;

    public String getLevelThreeCode() {
        return levelThreeCode;
    }

    public void setLevelThreeCode(String levelThreeCode) {
        this.levelThreeCode = levelThreeCode;
    }

    public String getLevelTwoCode() {
        return levelTwoCode;
    }

    public void setLevelTwoCode(String levelTwoCode) {
        this.levelTwoCode = levelTwoCode;
    }

    public String getLevelThreeName() {
        return levelThreeName;
    }

    public void setLevelThreeName(String levelThreeName) {
        this.levelThreeName = levelThreeName;
    }

    public @interface LevelThreeColumn {
        String LEVEL_THREE_CODE = "level_three_code";
        /**
         * The column name is spelled level_tow_code, and DatabaseAccess uses the same spelling in
         * its filter, so both must change together.
         */
        String LEVEL_TWO_CODE = "level_tow_code";
        String LEVEL_THREE_NAME = "level_three_name";
    }
}
