package net.vellarex.club.commonmedia.scopestorage.sandbox;

import android.content.ContentValues;

/**
 * Selection for a media store query built from the given values: every key becomes "key=?", joined
 * with AND, and the values become the arguments in the same order.
 */
public class Condition {
    private String whereCasue;
    private String[] whereArgs;

    public Condition(ContentValues values) {
        if (values == null || values.size() == 0) {
            return;
        }
        StringBuilder where = new StringBuilder();
        whereArgs = new String[values.size()];
        int i = 0;
        for (String key : values.keySet()) {
            if (i > 0) {
                where.append(" AND ");
            }
            where.append(key).append("=?");
            whereArgs[i++] = values.getAsString(key);
        }
        whereCasue = where.toString();
    }

    public String getWhereCasue() {
        return whereCasue;
    }

    public String[] getWhereArgs() {
        return whereArgs;
    }
}
