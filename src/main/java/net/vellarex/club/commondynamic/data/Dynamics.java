/*
 * Groups string codes by kind into nested interfaces whose fields are implicitly static final. The
 * codes are strings, so compare received values with equals, not ==. Values repeat across groups:
 * "1" is PublishContentType.Dynamic, UserType.WxType, ContentType.Article, LikeType.Liked and
 * AigcTaskStatus.Finish, and "2" recurs in Type, UserType, DeviceType and ContentType. A bare
 * value therefore means nothing without its group.
 */
package net.vellarex.club.commondynamic.data;

public class Dynamics {
    public interface PublishContentType {
        String Dynamic = "1";
    }
    /**
     * Topic codes are two-digit, running 11 to 13, unlike the single-digit codes elsewhere.
     */
    public interface AigcTopicType {
        /**
         * 动态
         */
        String Dynamic = "11";
        /**
         * 通知
         */
        String Annunciate = "12";
        /**
         * 智慧商谈话题
         */
        String Assistant = "13";
    }
    public interface Type {
        String PersonalType = "6";
        String EnterpriseType = "2";
        /**
         * 同业公会
         */
        String ChamberType = "7";

    }
    public interface UserType {

        /**
         * 会员类型用户
         */
        String MembersType = "2";
        /**
         * 微信类型用户
         */
        String WxType = "1";

    }
    public interface DeviceType {
        /**
         * andoid设备
         */
        String AndroidDevice = "2";
    }
    public interface ContentType {
        /**
         * 文章
         */
        String Article = "1";
        /**
         * 视频
         */
        String Video = "2";
    }
    public interface LikeType {
        /**
         * 点赞
         */
        String Liked = "1";
        /**
         * 没有点赞
         */
        String UnLike = "0";
    }

    public interface AigcTaskStatus{
        String Waiting = "0";
        String Finish = "1";
    }


}
