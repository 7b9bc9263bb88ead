/*
 * Serializable article detail with its cover, title, body, author and the channels it belongs to
 * as ChannelListBean entries.
 */
package net.kd.modelbossinfirefly;

import java.io.Serializable;
import java.util.List;

import net.kd.modelperson.bean.AuthorInfo;

public class FireFlyDetailInfo implements Serializable {
    /**
     * Has no initialiser, so it starts at 0 and acts as writable state shared by all instances.
     */
    public static int Platform_Source;
    public static int Recommend_Limit = 3;

    public int id;
    public String firstPicture;

    public String title;
    public long createTime;

    public String content;

    public AuthorInfo author;//作者

    public List<ChannelListBean> channelList;

    public static class ChannelListBean implements Serializable {
        public int id;
        public String name;
    }
}
