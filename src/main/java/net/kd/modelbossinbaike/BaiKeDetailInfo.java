/*
 * Serializable detail record for one encyclopedia article: id, title, content, publish time, cover
 * image, author and its channels. Both constructors fill title, content and cover, and one also
 * sets the publish time; all other fields stay at their defaults until assigned. Platform_Source
 * and Recommend_Limit are static and not final, so every instance shares one value.
 */
package net.kd.modelbossinbaike;

import java.io.Serializable;
import java.util.List;

import net.kd.modelperson.bean.AuthorInfo;

/**
 * 百科详情
 */
public class BaiKeDetailInfo implements Serializable {

    public int id;

    //内容
    public String content;

    //文章标题
    public String title;
    public String createTime;//'发布时间',
    public String firstPicture;//'封面图',
    public AuthorInfo author;

    /**
     * id : 8
     * name : 百科
     */

    public List<ChannelListBean> channelList;

    /**
     * 来源
     */
    public static int Platform_Source;


    /**
     * 相关百科最大个数
     */
    public static int Recommend_Limit = 3;

    /**
     * Also Serializable, so channel entries can be serialized along with their parent.
     */
    public static class ChannelListBean implements Serializable {
        public int id;
        public String name;
    }

    /**
     * @param title   标题
     * @param content 内容
     */
    public BaiKeDetailInfo(String title, String content, String firstPicture) {
        this.title = title;
        this.content = content;
        this.firstPicture = firstPicture;
    }

    public BaiKeDetailInfo(String title, String createTime, String content, String firstPicture) {
        this.title = title;
        this.createTime = createTime;
        this.content = content;
        this.firstPicture = firstPicture;
    }
}
