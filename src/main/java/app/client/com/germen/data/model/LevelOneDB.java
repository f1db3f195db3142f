/*
 * Holds one top-level category row as a code and a display name, filled by DatabaseAccess from
 * column positions.
 */
package app.client.com.germen.data.model;

public class LevelOneDB {
    private String levelOneCode, levelOneName;

    public String getLevelOneCode() {
        return levelOneCode;
    }

    public void setLevelOneCode(String levelOneCode) {
        this.levelOneCode = levelOneCode;
    }

    public String getLevelOneName() {
        return levelOneName;
    }

    public void setLevelOneName(String levelOneName) {
        this.levelOneName = levelOneName;
    }

    /**
     * An annotation type used only as a holder of column-name constants; the queries shown use
     * literal names instead.
     */
    public @interface LevelOneColumn {
        String LEVEL_ONE_CODE = "level_one_code";
        String LEVEL_ONE_NAME = "level_one_name";
    }
}
