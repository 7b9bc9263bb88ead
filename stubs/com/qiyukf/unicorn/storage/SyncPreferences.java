// Stand-in for Qiyu customer service (com.qiyukf): the consult id and whether it has been uploaded.
package com.qiyukf.unicorn.storage;

public final class SyncPreferences {

    private static String consultId;
    private static boolean consultIdUploaded;

    private SyncPreferences() {
    }

    public static String getConsultId() {
        return consultId;
    }

    public static boolean isConsultIdUploaded() {
        return consultIdUploaded;
    }

    public static void setConsultIdUploaded() {
        consultIdUploaded = true;
    }
}
