/*
 * Mutable holder for one log entry. LogWriteService reads time as epoch milliseconds for both the
 * file name and the line timestamp, and writes tag and content as given.
 */
package net.kd.baselog;

/**
 * 一条待写入的日志
 */
public class LogInfo {
    private String tag;
    private String content;
    private long time;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
