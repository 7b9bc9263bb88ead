/*
 * Shows one key/value pair from a channel preview as a row with the key on the left and the value
 * on the right. It does this by filling a TextAliganVieWInfo and passing it to the inherited
 * setViewInfo. The list adapter calls bindView for each item, and bindView only forwards to
 * updataViewInfo.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonnotification.bean.ChannelPreviewInfo;
import net.vellarex.club.commonwidget.TextAlignView;
import net.vellarex.club.commonwidget.bean.TextAliganVieWInfo;
import net.vellarex.club.notification.R;

public class WechatNotificationView extends TextAlignView implements IBindView<ChannelPreviewInfo.KeyValueVOSInfo, CommonHolder> {
    public WechatNotificationView(Context context) {
        super(context);
    }

    public WechatNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WechatNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //region 更新显示
    private void updataViewInfo(ChannelPreviewInfo.KeyValueVOSInfo channelDetail) {
        // The 3dp top padding is set again on every bind, so a recycled view always ends up with
        // the same spacing.
        this.setPadding(0, (int) ResUtils.dpToPx(3), 0, 0);
        TextAliganVieWInfo info = new TextAliganVieWInfo();
        // The value may wrap to two lines at most; isLimitLine turns that cap on.
        info.rightTextMaxLine = 2;
        info.isLimitLine = true;
        info.viewInterval = (int) ResUtils.dpToPx(3);
        // The value goes in the right text slot and the key in the left, so the key reads as the
        // label.
        info.rightText = channelDetail.value;
        info.leftText = channelDetail.key;
        info.leftTextColor = ResUtils.getColor(R.color.black_333333);
        info.rightTextColor = ResUtils.getColor(R.color.theme_main);
        info.orientation = "horizontal";
        info.rightTextSize = (int) ResUtils.dpToPx(11);
        info.letfTextSize = (int) ResUtils.dpToPx(11);
        setViewInfo(info);
    }
    //endregion

    //region 界面回调
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChannelPreviewInfo.KeyValueVOSInfo channelDetail) {
        // Each bind builds a new info object, so a recycled view keeps none of the previous item's
        // text.
        updataViewInfo(channelDetail);
    }
    //endregion
}
