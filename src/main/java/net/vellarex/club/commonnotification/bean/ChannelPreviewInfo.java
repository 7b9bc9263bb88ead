/*
 * Preview of a channel message, holding a template name, content and a list of key-value pairs;
 * both toString methods print every field.
 */
package net.vellarex.club.commonnotification.bean;

import java.util.List;

/**
 * 渠道预览信息
 * */
public class ChannelPreviewInfo {

    public String id;
    public String content;
    public String templateName;
    public List<KeyValueVOSInfo> keyValueVOS;

    @Override
    public String toString() {
        // Prints the list through its own toString, which calls KeyValueVOSInfo.toString for each
        // element; null fields print as null.
        return "ChannelPreviewInfo{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", templateName='" + templateName + '\'' +
                ", keyValueVOS=" + keyValueVOS +
                '}';
    }

    public static class KeyValueVOSInfo {
        public String key;
        public String value;

        @Override
        public String toString() {
            return "KeyValueVOSInfo{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
