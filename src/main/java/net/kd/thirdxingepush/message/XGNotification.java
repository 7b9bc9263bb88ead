/*
 * Holds the fields of one shown notification. It has setters but no getters, so its values can be
 * read back only through toString, which prints all six of them.
 */
package net.kd.thirdxingepush.message;

/**
 * 信鸽推送展示过的通知
 */
public class XGNotification {
    private long msg_id;
    private String title;
    private String content;
    private int notificationActionType;
    private String activity;
    /**
     * Kept as a plain string; nothing here parses or checks its format.
     */
    private String update_time;

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes, so a null field shows as 'null'. The
        // numeric fields print bare.
        return "XGNotification{" +
                "msg_id=" + msg_id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", notificationActionType=" + notificationActionType +
                ", activity='" + activity + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}
