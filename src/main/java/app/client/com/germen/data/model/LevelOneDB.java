package app.client.com.germen.data.model;

/**
 * One top-level entry. Code "0" marks the "My Favorites" entry that DatabaseAccess adds itself,
 * not a table row.
 */
public class LevelOneDB {
    private String levelOneCode, leveOneName;

    public String getLevelOneCode() {
        return levelOneCode;
    }

    public void setLevelOneCode(String levelOneCode) {
        this.levelOneCode = levelOneCode;
    }

    public String getLeveOneName() {
        return leveOneName;
    }

    public void setLeveOneName(String leveOneName) {
        this.leveOneName = leveOneName;
    }

    public @interface LevelOneColumn {
        String LEVEL_ONE_CODE = "level_one_code";
        String LEVEL_ONE_NAME = "level_one_name";
    }
}
