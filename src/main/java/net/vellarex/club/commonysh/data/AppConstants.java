/*
 * Groups shared integer and string codes into nested interfaces, one per domain: post and follow
 * states, gender, publish kinds, upload paths, request codes and more. Some sets exist in both
 * string and int form, and the same small numbers recur across groups. A value therefore only has
 * meaning together with its group.
 */
package net.vellarex.club.commonysh.data;

public class AppConstants {

    /**
     * Post kinds, known only by the numbers 1 to 5.
     */
    public interface PostType {

        int Type_1 = 1;
        int Type_2 = 2;
        int Type_3 = 3;
        int Type_4 = 4;
        int Type_5 = 5;
    }

    /**
     * String form of the follow relation; FollowIntStatus holds the same four numbers as ints, so
     * the two must change together.
     */
    public interface FollowStatus {
        String UnFollow = "1";
        String Follow_Other = "2";
        String Follow_Me = "3";
        String Follow = "4";
    }

    public interface FollowIntStatus {
        int UnFollow = 1;
        int Follow_Other = 2;
        int Follow_Me = 3;
        int Follow = 4;
    }

    /**
     * The values are not contiguous: Freeze 0, Available 1, Delete 2, then Normal 5.
     */
    public interface MemberFreezeStatus {
        int Freeze = 0;
        int Available = 1;
        int Delete = 2;
        int Normal = 5;
    }

    /**
     * Boolean flags are carried as the strings "1" and "0", not as booleans.
     */
    public interface BooleanType {
        String True = "1";
        String False = "0";
    }

    /**
     * 上传图片重载路径
     */
    public interface UploadImageType {
        String Type_Logo_System_Logo = "logo-systemlogo";
        String Type_User_Header = "user";
        String Type_Demand = "demand";
        String Type_License = "license";
    }

    public interface UserGenderType {
        String Unknown = "0";
        String Gentleman = "1";
        String Miss = "2";
    }

    public interface EnterChamberType {
        String Person = "0";
        String Organization = "1";
    }

    public interface EnterChamberStatus {
        String Audit = "0";
        String Pass = "1";
        String No_Pass = "2";
        String No_Request = "3";
    }

    public interface LikeType {
        String Article = "1";
        String Comment = "2";
        String Reply = "3";
    }

    /**
     * Declared as boxed Integer, unlike the int groups, so comparing against another Integer
     * should use equals rather than ==.
     */
    public interface PublishType {

        Integer Chamber = 1;

        Integer Enterprise = 2;
        Integer General_Backstage = 3;
        Integer Crawler_Article = 4;
        Integer Product_Service = 5;
        Integer Personal = 6;
        Integer Chamber_Dynamics = 7;

    }

    public interface LittleAssistantType {
        int Add_Identity = 1;
        int Supply_Demand_Chat = 2;
        int Supply_Demand_Progress = 3;
    }

    public interface SupplyDemandType {
        int Supply = 1;
        int Demand = 2;
    }

    /**
     * Demand is 2 both here and in SupplyDemandType, but 1 means Content here and Supply there.
     */
    public interface PublishSupplyDemandType {
        int Content = 1;
        int Demand = 2;
    }

    public interface PublishSupplyDemandContentType {
        int Image = 1;
        int Video = 2;
    }

    public interface PublishSupplyDemandCoverType {
        /**
         * 多图封面
         */
        int Multiple = 2;
        /**
         * 单图封面
         */
        int Single = 1;
        int Auto = 0;
    }

    public interface PublishSupplyDemandTimeType {
        /**
         * 长期有效
         */
        int All_Time = 1;
        /**
         * 截至有效期
         */
        int End_Time = 2;
    }

    /**
     * Codes 1000 to 1003 cover location and media picking, and 2036 to 2044 cover profile and
     * supply-demand edits. Each code must stay distinct from any other code that the same activity
     * checks in its result handling.
     */
    public interface ActivityRequestCode {
        int Request_Location = 1000;
        int Select_Media_Image = 1001;
        int Select_Media_Video = 1002;
        int Take_Media_Video = 1003;
        /**
         * 预览用户信息
         */
        int Request_Show_Preview = 2036;
        /**
         * 选择供求标签
         */
        int Request_Select_Suppyl_Demand_Tag = 2037;
        /**
         * 选择城市
         */
        int Request_Select_City = 2038;
        /**
         * 选择行业标签
         */
        int Request_Select_Industry_Tag = 2039;
        /**
         * 编辑个人名字
         */
        int Request_Edit_Info = 2040;
        /**
         * 编辑个人介绍
         */
        int Request_Edit_Introduce = 2041;
        /**
         * 编辑个人信息
         */
        int Request_Edit_user_Info = 2042;
        /**
         * 编辑个人身份
         */
        int Request_Edit_user_Identity = 2043;
        /**
         * 用户供需
         */
        int Request_Edit_SupplyDemand = 2044;
    }

    /**
     * Commercial is 1 and non-commercial is 2, declared in reverse order.
     */
    public interface IdentityType {
        int Non_Commercial_Organization = 2;
        int Commercial_Organization = 1;
    }

    /**
     * Statuses 1 to 4 share their numbers with PostType and FollowIntStatus, so check which group
     * a field belongs to.
     */
    public interface SupplyDemandStatus {
        /**
         * 待完善
         */
        int SupplyDemand_Type_1 = 1;
        /**
         * 发布中
         */
        int SupplyDemand_Type_2 = 2;
        /**
         * 供应中
         */
        int SupplyDemand_Type_3 = 3;
        /**
         * 需求中
         */
        int SupplyDemand_Type_4 = 4;
    }

    /**
     * Chooses between playing by path (1) and by Vid (2).
     */
    public interface VideoPlayType {
        int Video_Play_By_Path = 1;
        int Video_Play_By_Vid = 2;
    }
}
