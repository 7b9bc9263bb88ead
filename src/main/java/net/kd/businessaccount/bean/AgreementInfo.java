/*
 * Describes one agreement link: the name shown in the agreement text, the page title used when it
 * is opened, and either a URL or HTML text, as chosen by type. build() fills the content field
 * that matches the type.
 */
package net.kd.businessaccount.bean;

/**
 * 协议信息：名称（显示在协议文本中）、标题（打开协议时的页面标题）、网页地址或HTML文本
 */
public class AgreementInfo implements java.io.Serializable {
    /** 协议类型：网页地址 */
    public static final int Type_Url = 0;
    /** 协议类型：HTML文本 */
    public static final int Type_Html_Text = 1;

    public int type;
    public String title;
    public String name;
    public String url;
    public String htmlText;

    /**
     * 构建协议，标题与名称相同；HTML文本类型时 content 为HTML文本，否则为网页地址
     */
    public static AgreementInfo build(int type, String name, String content) {
        // Title is copied from name, so the two start out equal.
        AgreementInfo info = new AgreementInfo();
        info.type = type;
        info.title = name;
        info.name = name;
        // Any type other than Type_Html_Text stores content as url, not only Type_Url.
        if (info.isHtmlText()) {
            info.htmlText = content;
        } else {
            info.url = content;
        }
        return info;
    }

    public boolean isHtmlText() {
        return type == Type_Html_Text;
    }

    @Override
    public String toString() {
        // htmlText is left out of the string form.
        return "AgreementInfo{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
