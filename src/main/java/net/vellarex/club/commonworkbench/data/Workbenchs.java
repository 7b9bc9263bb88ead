/*
 * Groups small code sets as nested interfaces, so that each nested interface serves as a namespace
 * for its values. Some sets use int codes and others use string codes, so any comparison must use
 * the matching type.
 */
package net.vellarex.club.commonworkbench.data;

public interface Workbenchs {
    /**
     * Signed is 1 and Unsigned is 2, while No is -1 and lies outside that pair.
     */
    interface ActivitySignType {
        int Unsigned = 2;
        int Signed = 1;
        int No = -1;
    }

    interface PicLiveStatus {
        /*冻结*/
        String Freeze = "0";
        /*正常*/
        String Normal = "1";
    }

    interface ActivitySignStatus {
        /*已经签到*/
        String Signed = "1";
        String UnSign = "0";
    }
    /**
     * The values run from 1 to 3 over one, seven and thirty days.
     */
    interface BusinessOverviewType{
        int Yesterday = 1;
        int Last_7_Days = 2;
        int Last_30_Days = 3;
    }
    interface ActivityAuditStatus {
        /*审核通过*/
        String Pass = "1";
        /*审核拒绝*/
        String Reject = "2";
        /**
         * Remove is 3, after Pass at 1 and Reject at 2.
         */
        String Remove = "3";
    }

    /*商机是否困难*/
    interface CompanyBusinessDifficulty {
        String No = "0";
        String Yes = "1";
    }
}
