/*
 * Shows one venture card rule as a list row with the card name, the card icon and a share toggle,
 * and when the row is expanded it embeds a ChamberYSCardShareView or an empty-state text. bindView
 * reads the row's expand flag. If no share info is cached, or the cached info belongs to another
 * card, it asks YSCardPresenter for that card's share info and returns. The reply comes back
 * through onBind under the event "Get_YSCard_Share_Info". onBind caches the reply in mShareInfo,
 * passes it to the nested share view and switches between the panel and the empty text. mShareInfo
 * is the only state the two methods share, so a later bindView for the same card reuses the cached
 * reply without a new request.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonyscard.bean.YSCardShareInfo;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.commonchamber.bean.ChamberYSCardVentureIntroductionInfo;

public class ChamberYSCardRecommendShareItemView extends FrameLayout implements IView<WidgetHolder> , IBindView<ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO, CommonHolder> , OnBindListener {

    private final WidgetHolder mHolder;
    /**
     * Last share info received through onBind, or null until the first successful reply; a reply
     * that is not a YSCardShareInfo leaves the previous value in place.
     */
    private YSCardShareInfo mShareInfo;

    public ChamberYSCardRecommendShareItemView(@NonNull Context context) {
        this(context, null);
    }

    public ChamberYSCardRecommendShareItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberYSCardRecommendShareItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is fetched and stored before init runs, so the init hooks and later bindings
        // reuse this one holder.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_venture_recommend_share_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ChamberYSCardVentureIntroductionInfo.SaveYskBrokerageRuleDTO info) {
        getHolder().$(R.id.tv_card_name)
                .text(info.getVipCardName());

        getHolder().$(R.id.iv_vip)
                .image(info.getVipCardIcon());

        // The share label is grey while the row is collapsed and dark while it is expanded.
        getHolder().$(R.id.tv_share)
                .textColor(ResUtils.getColor(!info.isExpand() ? R.color.gray_999999 : R.color.black_222222));


        // The arrow icon follows the same expand flag as the label colour.
        Drawable drawable = ResUtils.getDrawable(!info.isExpand() ? R.drawable.chamber_ic_venture_share_fold : R.drawable.chamber_ic_venture_share_unfold);
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set to
        // the drawable's minimum size first; otherwise the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//获取drawable宽高代表了实际宽高
        getHolder().f(R.id.tv_share, TextView.class).setCompoundDrawables(null, null, drawable, null);

        // These are provisional states: the panel shows only when the row is expanded and info is
        // cached, and the empty text shows when the row is expanded but nothing is cached yet. The
        // branches below may refine or keep them.
        getHolder().$(R.id.ysc_share)
                .visible((info.isExpand() && mShareInfo != null));
        getHolder().$(R.id.tv_empty)
                .visible((info.isExpand() && mShareInfo == null));
        // 展开时，分享的对象不一致或尚未获取时，获取分享的内容
        if (info.isExpand()) {
            // The cached info is for a different card. For example, if the cached card id is "A"
            // and this row's card is "B", share info for "B" is requested. The method returns
            // early, so the current views stay as set until onBind delivers the reply.
            if (mShareInfo != null && mShareInfo.getYshCardVO() != null && !mShareInfo.getYshCardVO().getId().equals(info.getVipCardId())) {
                //展开时获取当前vip卡的分享信息
                getHolder().$(YSCardPresenter.class)
                        .getYSCardShareInfo(info.getVipCardId());
                return;
            }
            // Nothing is cached, or the cached reply has no card object, so a request is made. The
            // empty text stays visible while the request is pending.
            if (mShareInfo == null || mShareInfo.getYshCardVO() == null) {
                getHolder().$(YSCardPresenter.class)
                        .getYSCardShareInfo(info.getVipCardId());
                return;
            }
        }
        // Reached while expanded only when the cached card matches this row. A card status other
        // than the string "1" shows the empty text instead of the share panel.
        if (info.isExpand() && mShareInfo != null) {
            boolean isShowEmpty = mShareInfo.getYshCardVO() == null || !"1".equals(mShareInfo.getYshCardVO().getStatus());
            getHolder().$(R.id.tv_empty)
                    .visible(isShowEmpty);
            getHolder().$(R.id.ysc_share)
                    .visible(!isShowEmpty);
            return;
        }
        // A collapsed row hides both the share panel and the empty text, whatever is cached.
        if (!info.isExpand()) {
            getHolder().$(R.id.tv_empty)
                    .visible(false);
            getHolder().$(R.id.ysc_share)
                    .visible(false);
        }
    }

    @Override
    public boolean onBind(String event, Object sender, BindInfo itemInfo, Object data, Object extra, boolean success) {
        // Only the share-info event is handled. Any other data, such as a failed reply, shows the
        // empty text and keeps the older mShareInfo. The method returns false for every event.
        if ("Get_YSCard_Share_Info".equals(event)) {
            boolean isShowEmpty;
            if (data instanceof YSCardShareInfo) {
                mShareInfo = (YSCardShareInfo) data;
                getHolder().f(R.id.ysc_share, ChamberYSCardShareView.class).setYSCardShareInfo(mShareInfo);
                isShowEmpty = mShareInfo.getYshCardVO() == null || !"1".equals(mShareInfo.getYshCardVO().getStatus());
            } else {
                isShowEmpty = true;
            }

            getHolder().$(R.id.tv_empty)
                    .visible(isShowEmpty);
            getHolder().$(R.id.ysc_share)
                    .visible(!isShowEmpty);
        }
        return false;
    }
}
