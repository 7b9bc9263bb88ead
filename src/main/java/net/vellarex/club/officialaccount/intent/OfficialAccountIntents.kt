/*
 * Defines string key constants in a companion object, so callers can use them as
 * OfficialAccountIntents.Name without an instance. Each value matches its constant name, except
 * Official_Id, whose value is the lowercase "official_id". Code that writes an entry and code that
 * reads it must use the same constant.
 */
package net.vellarex.club.officialaccount.intent

public interface OfficialAccountIntents {
    public companion object {
        /**Checked_Follow_Search_List**/
        public const val Checked_Follow_Search_List: String = "Checked_Follow_Search_List"

        /**Compilation_Cover**/
        public const val Compilation_Cover:String="Compilation_Cover"
        /**Compilation_Name**/
        public const val Compilation_Name:String="Compilation_Name"
        /**Tab_Id**/
        public const val Tab_Id: String = "Tab_Id"
        /**Tab_Name**/
        public const val Tab_Name: String = "Tab_Name"
        /**Compilation_Id**/
        public const val Compilation_Id: String = "Compilation_Id"
        /**公众号ID**/
        public const val Official_Account_Id: String = "Official_Account_Id"
        /**公众号头像**/
        public const val Official_Account_Logo = "Official_Account_Logo"

        /**问卷ID**/
        public const val Questionnaire_Id: String = "Questionnaire_Id"
        /**问题Title**/
        public const val Question_Title: String = "Question_Title"
        /**问题异常信息**/
        public const val Question_Error_Msg: String = "Question_Error_Msg"
        /**问题内容**/
        public const val Question_Info: String = "Question_Info"

        /**
         * Declared without a type, so Kotlin infers String from the literal, as it does for
         * Official_Account_Logo.
         */
        public const val Wx_User_Id = "Wx_User_Id"

        /**
         * Official_Account_Name and Official_Account_Id are separate keys, so a value stored under
         * one cannot be read back with the other.
         */
        public const val Official_Account_Name: String = "Official_Account_Name"

        public const val Home_Child_Tab_List: String = "Home_Child_Tab_List"

        public const val Home_Child_Tab_Index: String = "Home_Child_Tab_Index"

        //公众号的ID参数
        public const val Official_Id: String = "official_id"
    }
}
