/*
 * Groups the string codes for follow states and the integer codes for whether a registration form
 * title field can be edited.
 */
package net.vellarex.club.commonwidget.data;

public interface WidgetConstants {

    interface FollowType {
        String Follow_Me = "3";
        String Follow_Other = "2";
        String UnFollow = "1";
        String Follow = "4";
    }

    interface FormRegisterTitleViewEditStatus {
        //可以编辑
        int Edit = 1;
        //不可编辑
        int No_Edit = 0;
        int Unable_Edit = 2;
    }

}
