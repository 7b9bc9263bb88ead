/*
 * Groups numeric and string codes for supply-demand fields into nested interfaces: type, upload
 * state, active state, publish options, manage type and review status. Each group's values are
 * distinct within that group.
 */
package net.vellarex.club.commonsupplydemand.data;

public interface SupplyDemands {
    /**
     * The same two codes exist as ints and as strings, Supply 1 / "1" and Demand 2 / "2", for
     * fields typed either way.
     */
    interface Type {
         int Supply = 1;
         int Demand = 2;
         String Supply_String = "1";
         String Demand_String = "2";
    }

    interface UploadType {
         int Not_Uploaded = 1;
         int Uploading = 2;
         int Uploaded = 3;
    }

    interface ActiveState {
        int Active = 1;
        int Close = 2;
        int Match = 3;
    }

    interface PublishContentType {
        int Image = 1;
        int Video = 2;
    }

    /**
     * Numbering starts at 0 here (Auto), while most other groups start at 1.
     */
    interface PublishCoverType {
        int Auto = 0;
        int Single = 1;
        int Multiple = 2;
    }

    interface PublishTimeType {
        int All_Time = 1;
        int End_Time = 2;
    }

    /**
     * 用于发布
     */
    interface PublishType {
        int Content = 1;
        int Demand = 2;
    }

    /**
     * 管理类型
     */
    interface ManageType {
        /**
         * Starts at 0 with Publish. SupplyDemandDetailPresenter.getSupplyDemandChatList takes an
         * int manageType.
         */
        int Publish = 0;
        int Collect = 1;
        int Glance_Over = 2;
        int Conversation = 3;
    }

    /**
     * Review states are strings "0" to "2", not ints, so comparisons must use string equality.
     */
    interface ReviewStatusType {
        String Review = "0";
        String Review_Pass = "1";
        String Review_Fail = "2";
    }
}
