/*
 * Plain holder for one text item: id, title, type, content and extra info.
 */
package net.kd.modelbossinbaike;

public class BaiKeDefaultTextInfo {

    /**
     * title : 法务知识有哪些?
     * type : 标题
     */

    public long id;
    public String content;
    public String title;
    public String type;
    public String extendInfo;
}
