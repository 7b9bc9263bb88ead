package net.vellarex.club.commoninterpersonal.data;

/**
 * Describe:人脉引用名称
 */
public class Interpersonals {

    /**
     * All codes here are strings, so compare them with equals, never with ==.
     */
    public interface FriendType {
        String Yes = "1";//是好友
        String No = "0";//不是好友
    }

    /**
     * FriendType2 reuses "1" and "0" from FriendType but adds more states, so do not mix the two
     * sets.
     */
    public interface FriendType2 {
        String True = "1";//好友
        String False = "0";//未有记录 申请添加好友
        String Rejected = "2";//已拒绝
        String Expired = "3";//过期了
        String Wait_Me = "4";//待我确认
        String Wait_He = "5";//待他确认
    }

    public interface TagChairmanType {
        String Yes = "1";//是
        String No = "0";//否
    }

    public interface AuditStatusType {
        String Oneself = "1";//自己开启
        String Not_Oneself = "2"; //非自己开启
    }

    public interface BlackStatusType {
        String No_Pull_Black = "0";//无拉黑
        String Black_Oneself = "1";//用户拉黑
        String Black_Himself = "2";//我被拉黑
        String Black_Each_Other = "3";//相互拉黑
    }

    public interface FollowType {
        /**
         * In FollowType, "2" means not followed and "1" means followed, which is not ascending
         * order.
         */
        String unFollowed = "2";//未关注
        String followed = "1";//已关注
        String follow = "3";//相互关注
    }

    public interface AddFriendSendMessageType {
        String Add_Friend = "0";//申请添加好友
        String Fast_Contact = "1";//申请快速联系
    }

    public interface ContentType {
        String articleType = "1";//文章
        String videoType = "2";//视频
    }

    public interface ContactType {
        String ChamberType = "1";//商会
        String EnterpriseType = "2";//企业
        String FriendType = "3";//好友
        String BusinessCardType = "4";//名片
    }

    public interface FastContactType {
        String Not_Contact = "0";//未联系
        String Contact = "1";//可以联系
        String Contacted = "2";//已经联系过
    }

    public interface ApplicationStatusType {
        String To_Be_Adopted = "0";//待通过
        String Adopt = "1";//通过
        String Refuse = "2";//拒绝
        String Expired = "3";//已过期
    }

    public interface OpenPrivilegeFromType {
        String My = "1";//会员中心
        String Add_Friend = "2";//添加好友
        String Other = "3";//其他
    }

    /**
     * PrivilegeType uses int codes, unlike the String codes in the other groups.
     */
    public interface PrivilegeType {
        /* 解锁老板信息*/
        int Unlock_Boss_Information = 1;
        /* 用于获取商会身份*/
        int Business_Association_Identity = 2;
        /* 添加好友无限聊*/
        int Add_Friends_Chat_Endlessly = 3;
        /* 精准匹配人脉*/
        int Accurate_Matching_Network = 4;
    }

    /**
     * The ContractType codes line up with the hundreds digit of ContractEventType; for example
     * Location "2" goes with the 2xx geographic events.
     */
    public interface ContractType {
        String Occupation = "1";//事件联系人
        String Location = "2";//地理位置联系人
        String Follow = "3";//兴趣联系人
        String School = "4";//学术联系人
        String Join = "5";//随机联系人
    }

    /**
     * Each event code's first digit gives its contract group: 1 event, 2 geographic, 3 interest, 4
     * academic, 5 random.
     */
    public interface ContractEventType {
        /* 事件契约*/
        String EVENT_SAME_CHAMBER = "101";//存在共同加入的商会
        String EVENT_SAME_FRIEND = "102";//存在共同认识的朋友
        String EVENT_SAME_COMPANY = "103";//共同公司
        String EVENT_CONTACT_DEMAND = "104";//存在可对接的商会活动
        String EVENT_ENTER_ACTIVITY = "105";//存在共同加入的商会活动
        String EVENT_SAME_OCCUPATION = "106";//同一所属行业

        /* 地理契约*/
        String GEO_NATIVE_PLACE = "201";//同一个省
        String GEO_COMPANY_NEAR = "202";//距离5公里内有人

        /* 兴趣契约*/
        String INTEREST_SAME_FOLLOW = "301";//都关注了用户
        String INTEREST_LIKE_ARTICLE = "302";//都喜欢文章
        String INTEREST_COMMENT_ARTICLE = "303";//都评论文章
        String INTEREST_SHARE_ARTICLE = "304";//都转发文章
        String INTEREST_LIKE_DYNAMIC = "305";//都喜欢动态
        String INTEREST_COMMENT_DYNAMIC = "306";//都评论动态
        String INTEREST_SHARE_DYNAMIC = "307";//都转发动态
        String INTEREST_SHARE_ACTIVITY = "308";//都转发活动

        /* 学术契约*/
        String ACADEMIC_SAME_SCHOOL = "401";

        /* 随机契约*/
        String RANDOM_SAME_ACTIVITY = "501";  //都参加了活动
        String RANDOM_RECEIVE_CARD = "502";   //收到了名片
        String RANDOM_VISIT_DEMAND = "503";   //都浏览了商机
        String RANDOM_VISIT_ALBUM = "504";    //都浏览了相册
        String RANDOM_VISIT_ARTICLE = "505";  //都浏览了文章
        String RANDOM_VISIT_ACTIVITY = "506"; //都浏览了活动
        String RANDOM_JOIN_ACTIVITY = "507";  //加入了一个共同的活动

    }
}
