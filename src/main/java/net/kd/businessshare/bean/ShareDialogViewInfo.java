/*
 * Holds the share dialog's center-view settings: layout, background drawable and top and bottom
 * padding in dp. Callers may overwrite the defaults before the dialog is laid out.
 */
package net.kd.businessshare.bean;

import net.kd.baseview.bean.ViewInfo;
import net.kd.businessshare.R;

public class ShareDialogViewInfo extends ViewInfo {
    public int layoutRes = R.layout.business_share_include_center_view;
    public int centerBgRes = R.drawable.business_share_shape_center_gray_bg;
    public int centerPaddingTopDp = 15;
    public int centerPaddingBottomDp = 15;

    public static ShareDialogViewInfo build() { return new ShareDialogViewInfo(); }
}
