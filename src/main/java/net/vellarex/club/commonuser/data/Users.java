/*
 * Groups the user module's code tables as nested interfaces whose constants are codes passed to
 * the server or between screens. Some tables use String codes and others int codes, and
 * IdentityType carries both forms, so a value must be compared in the same type it is stored in.
 * All constants are implicitly public static final literals, so each is a compile-time constant
 * usable as a switch case label.
 */
package net.vellarex.club.commonuser.data;

public interface Users {
    interface LoginTypes {
        /**
         * 微信小程序登录
         */
        int Wx_App = 1;
        /**
         * 手机号码登录
         */
        int Phone_Verify = 2;
    }

    /**
     * Codes are strings, with Unknown as "0"; a gender read as a number must be turned back into a
     * string before it is matched against these.
     */
    interface GenderType {
        String Gentleman = "1";
        String Miss = "2";
        String Unknown = "0";
    }

    /**
     * New_Official_Account holds "6", the same value as UserConstant.User_Type_Official_Account,
     * while Official_Account here is "2"; the two official-account names stand for different
     * codes.
     */
    interface Type {
        /**
         * 普通用户
         */
        String Normal = "1";
        /**
         * 普通官方号
         */
        String Official_Account = "2";
        /**
         * 机构管理员-官方号
         */
        String Official_Account_Operate = "3";
        /**
         * 服务媒介
         */
        String Service_Media = "4";
        /**
         * 普通服务号
         */
        String Service_Account = "5";
        /**
         * 最新的官方号
         */
        String New_Official_Account = "6";

        /**
         * 未知
         */
        String Unknown = "0";
    }

    /**
     * Declaration order is not value order: Audit is 1 and Certified is 2, so a check such as
     * status >= Audit counts both in-review and certified users.
     */
    interface CertificationStatus {
        /**
         * 未认证
         */
        int Not_Certified = 0;
        /**
         * 已认证
         */
        int Certified = 2;
        /**
         * 审核中
         */
        int Audit = 1;
    }

    /**
     * Int codes 1 to 6 that say which field an edit screen handles; SavePhoneNumber (5) is
     * separate from EditPhoneNumber (3), so a switch must handle both.
     */
    interface EditInfoType {
        int EditIntroduce = 1;
        int EditCardName = 2;
        int EditPhoneNumber = 3;
        int EditCardEmail = 4;
        int SavePhoneNumber = 5;
        int EditUserName = 6;
    }

    /**
     * Int codes 1 to 5, each naming one way of certifying; unknown values have no entry, so
     * callers must handle a default case.
     */
    interface CertificationType {
        int Legal_Person = 1;
        int Wechat = 2;
        int DingDing = 3;
        int Word_Card = 4;
        int Chamber = 5;
    }

    /**
     * The same three steps as CertificationStatus, but as strings "0", "1", "2"; comparing an int
     * status with these needs a conversion first.
     */
    interface IdentityAuthStatusType {
        /**
         * 未认证
         */
        String Not_Certified = "0";
        /**
         * 认证中
         */
        String Under_Review = "1";
        /**
         * 已认证
         */
        String Verified = "2";
    }

    interface IdentityBeFromType {
        /**
         * 政策
         */
        String Policy = "1";
        /**
         * 身份管理
         */
        String Identity_Management = "2";
        /**
         * 动态
         */
        String Dynamic = "3";
        /**
         * 供需
         */
        String SupplyDemand = "4";
        /**
         * 指引
         */
        String Guide = "5";
        /**
         * 我的常升通·基本信息
         */
        String My_Information = "6";

        /**
         * 节日海报
         */
        String Holiday_Poster = "7";
    }

    /**
     * Each category appears twice, as a String and as an int with the same number, for example
     * Expert_String "4" and Expert 4; adding a category means adding both and keeping the numbers
     * equal.
     */
    interface IdentityType {
        /**
         * （AUTH_TYPE_COMMERCIAL）商业组织
         */
        String Commercial_Organization_String = "1";
        int Commercial_Organization = 1;
        /**
         * （AUTH_TYPE_CIVIL_ORGANIZATION）非商业组织
         */
        String Non_Commercial_Organization_String = "2";
        int Non_Commercial_Organization = 2;
        /**
         *（AUTH_TYPE_OTHER）其他
         */
        String Other_String = "3";
        int Other = 3;
        /**
         * （AUTH_TYPE_EXPERT）政策专家
         */
        String Expert_String = "4";
        int Expert = 4;
    }


    interface AuthType {
        /**
         * 图片
         */
        String Image = "1";
        /**
         * 身份证
         */
        String Id_Card = "2";
    }

    interface LabelName {
        /**
         * 您的身份
         */
        String You_Are = "1";
        /**
         * 您的需求
         */
        String You_Need = "2";
        /**
         * 您的行业
         */
        String Your_Industry = "3";
    }

    /**
     * Source codes as strings; Unknown is "0" and the platforms run "1" to "5", so "0" stands for
     * no known source, not for an empty value.
     */
    interface IdentitySource {
        /**
         * 未知
         */
        String Unknown = "0";
        /**
         * 微信
         */
        String WeChat = "1";
        /**
         * 安卓
         */
        String Android = "2";
        /**
         * IOS
         */
        String IOS = "3";
        /**
         * PC
         */
        String PC = "4";
        /**
         * 自动生成（给匹配的人、企名片带入）
         */
        String Automatic_Generation = "5";
    }

    /**
     * Each constant's value is the digit at the end of its name, "1" to "4"; the names carry no
     * other meaning here.
     */
    interface SelectIdentityType {
        String SelectIdentityType1 = "1";
        String SelectIdentityType2 = "2";
        String SelectIdentityType3 = "3";
        String SelectIdentityType4 = "4";
    }
}
