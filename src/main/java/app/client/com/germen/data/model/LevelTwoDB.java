/*
 * Holds one second-level category row: its code and name, the level-one parent code that
 * DatabaseAccess filters on, and a flag detail string read from column 1.
 */
package app.client.com.germen.data.model;

public class LevelTwoDB {
    /**
     * All four fields stay null until a setter runs; DatabaseAccess sets every one of them for
     * each row it reads.
     */
    private String levelTwoCode, flagDetail, levelOneCode, levelTwoName;

    public String getLevelTwoName() {
        return levelTwoName;
    }

    public void setLevelTwoName(String levelTwoName) {
        this.levelTwoName = levelTwoName;
    }

    public String getFlagDetail() {
        return flagDetail;
    }

    public void setFlagDetail(String flagDetail) {
        this.flagDetail = flagDetail;
    }

    public String getLevelTwoCode() {
        return levelTwoCode;
    }

    public void setLevelTwoCode(String levelTwoCode) {
        this.levelTwoCode = levelTwoCode;
    }


    public String getLevelOneCode() {
        return levelOneCode;
    }

    public void setLevelOneCode(String levelOneCode) {
        this.levelOneCode = levelOneCode;
    }

    /**
     * Column-name constants; LEVEL_TWO_CODE is spelled level_two_code here, unlike LevelThreeDB's
     * level_tow_code, so each table's own spelling must be used in queries.
     */
    public @interface LevelTwoColumn {
        String LEVEL_TWO_CODE = "level_two_code";
        String LEVEL_ONE_CODE = "level_one_code";
        String LEVEL_TWO_NAME = "level_two_name";
        String FLAG_DETAIL = "flag_detail";

    }
}
