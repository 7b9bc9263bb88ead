/*
 * Index names for the home screen's tabs and sub-pages, grouped under IndexType, where each value
 * is the same text as its constant name. MainEvent's comments name these values as the String
 * extra carried by its tab-selection events, for example Mains.IndexType.Activity for
 * Select_Tab_Event.
 */
package net.vellarex.commonmain.data;

public interface Mains {
    /**
     * Constants prefixed Interpersonal_ or Activity_ name pages that sit under the matching
     * top-level tab.
     */
    interface IndexType {
        /** 首页 */
        String Home = "Home";
        /** 首页人脉推荐-商会好友 */
        String Interpersonal_Chamber_Friend = "Interpersonal_Chamber_Friend";
        /** 首页人脉推荐-推荐人脉 */
        String Interpersonal_Recommend_Member = "Interpersonal_Recommend_Member";
        /** 首页人脉 */
        String Interpersonal = "Interpersonal";
        /** 首页人脉名录 */
        String Interpersonal_Directory = "Interpersonal_Directory";
        /** 首页人脉商机 */
        String Interpersonal_Business_Opportunity = "Interpersonal_Business_Opportunity";
        /** 首页人脉动态 */
        String Interpersonal_Dynamic = "Interpersonal_Dynamic";
        /** 首页人脉名片 */
        String Interpersonal_Business_Card = "Interpersonal_Business_Card";
        /** 首页供需 */
        String Supply_Demand = "Supply_Demand";
        /** 首页消息 */
        String Message = "Message";
        /** 首页我的 */
        String My = "My";
        /** 活动 */
        String Activity = "Activity";
        /** 我的活动 */
        String Activity_My = "Activity_My";
        /** 热点活动 */
        String Activity_Hot = "Activity_Hot";
    }
}
