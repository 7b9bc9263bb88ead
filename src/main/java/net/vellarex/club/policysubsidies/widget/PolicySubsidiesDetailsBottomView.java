/*
 * Bottom bar of the policy subsidy detail page, with collect, share, entrusted declaration and a
 * help icon. setData stores the bar info and paints the collect state. Collect and share clicks
 * forward that info's id to an optional listener. The other two controls act locally, opening
 * online service or a common problems dialog. setCollectStatus flips the stored collect state and
 * repaints it, so setData must come before any click or toggle.
 */
package net.vellarex.club.policysubsidies.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.mixed.bean.MixedImageTextViewInfo;
import net.kd.functionwidget.mixed.widget.MixedImageTextView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandBottomViewInfo;
import net.vellarex.club.commonysh.utils.QiYuServiceUtils;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.dialog.PolicySubsidiesCommonProblemDialog;
import net.vellarex.club.policysubsidies.listener.PolicySubsidiesDetailsBottomViewListener;
import net.vellarex.club.policysubsidies.utils.PolicySubsidiesLogUtils;

public class PolicySubsidiesDetailsBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Looked up once in initLayout, then reused by setData and setCollectStatus.
     */
    private MixedImageTextView mCollect;
    private MixedImageTextView mShare;


    public PolicySubsidiesDetailsBottomView(Context context) {
        this(context, null);
    }

    public PolicySubsidiesDetailsBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private WidgetHolder mHolder;

    public PolicySubsidiesDetailsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.policysubsidies_widget_details_bottom, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Each view gets its own style object, because getMixedImageTextViewInfo builds a new one
        // on every call.
        mCollect = getHolder().f(R.id.mitv_collect, MixedImageTextView.class);
        mShare = getHolder().f(R.id.mitv_share, MixedImageTextView.class);
        mCollect.setViewInfo(getMixedImageTextViewInfo()).setImage(R.drawable.common_ic_collect);
        mShare.setViewInfo(getMixedImageTextViewInfo()).setImage(R.drawable.common_ic_share);
    }


    @Override
    public void initData() {
    }

    /**
     * 事件设置
     */
    @Override
    public void initEvent() {
        getHolder().$(R.id.mitv_collect).listener(this);
        getHolder().$(R.id.mitv_share).listener(this);
        getHolder().$(R.id.tv_entrusted_declaration).listener(this);
        getHolder().$(R.id.iv_question_bottom).listener(this);
    }

    /**
     * mInfo is read without a null check, so a collect or share click before setData would fail;
     * with no listener set, these clicks do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.mitv_collect == id) {
            if (mListener != null) {
                mListener.onCollect(mInfo.id, mInfo.collect);
            }
        } else if (R.id.mitv_share == id) {
            if (mListener != null) {
                mListener.onShare(mInfo.id, mInfo.title);
            }
        } else if (R.id.tv_entrusted_declaration == id) {
            // Entrusted declaration needs no data: it opens the online service and records the
            // T023 click.
            QiYuServiceUtils.goOnLineService(getContext());
            PolicySubsidiesLogUtils.sendT023ClickLog();
        }else if(R.id.iv_question_bottom == id){
            getHolder().$(PolicySubsidiesCommonProblemDialog.class).show();
        }
    }

    private SupplyDemandBottomViewInfo mInfo;

    /**
     * The label follows collectNum, while the icon follows the collect flag. For example,
     * collectNum 3 with collect false shows the favorited label beside the uncollected icon.
     */
    public void setData(SupplyDemandBottomViewInfo info) {
        this.mInfo = info;
        mCollect.setText(ResUtils.getString(info.collectNum > 0 ? R.string.common_favorited : R.string.common_favorite));
        boolean b = info.collect;
        mCollect.setImage(b ? R.drawable.common_ic_collected_yellow : R.drawable.common_ic_collect);
        // The text color is reapplied through the view's own info object after the text and image
        // change.
        setMixedImageTextViewStatus(mCollect, R.color.black_222222);
        mShare.setText(ResUtils.getString(R.string.common_share));
    }

    /**
     * 控件样式信息封装
     */
    private MixedImageTextViewInfo getMixedImageTextViewInfo() {
        // The icon is 26dp in each direction, and the text is size 12 in the text_1 color.
        MixedImageTextViewInfo info = new MixedImageTextViewInfo();
        info.iconWidth = ResUtils.dpToPx(26);
        info.iconHeight = ResUtils.dpToPx(26);
        info.orientation = 1;
        info.interval = 5;
        info.textColor = R.color.text_1;
        info.textSize = 12;
        info.shape = 0;
        return info;
    }

    /**
     * 设置样式
     */
    private void setMixedImageTextViewStatus(MixedImageTextView mitv, int color) {
        // Reads the view's current style, changes only the text color and sets it back, so all
        // other style fields are kept.
        MixedImageTextViewInfo info = mitv.getViewInfo();
        info.textColor = color;
        mitv.setViewInfo(info);
    }

    /**
     * 收藏处理
     */
    public void setCollectStatus() {
        //点击前的收藏状态
        boolean isCollect = mInfo.collect;
        // Toggles locally from the state before the click. A collected item becomes uncollected,
        // shows a cancel toast and drops collectNum by one; an uncollected item does the reverse.
        // Example: collect true with collectNum 1 becomes collect false with collectNum 0, so the
        // label reverts to the plain favorite text.
        if (isCollect) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_cancel_collect));
            mInfo.collectNum--;
        } else {
            ToastUtils.showToast(ResUtils.getString(R.string.common_collect));
            mInfo.collectNum++;
        }
        mInfo.collect = !isCollect;

        mCollect.setText(ResUtils.getString(mInfo.collectNum > 0 ? R.string.common_favorited : R.string.common_favorite))
                .setImage(mInfo.collect ? R.drawable.common_ic_collected_yellow : R.drawable.common_ic_collect);
        setMixedImageTextViewStatus(mCollect, R.color.black_222222);
    }

    /**
     * Optional; when it is null, collect and share clicks are ignored.
     */
    private PolicySubsidiesDetailsBottomViewListener mListener;

    public void setListener(PolicySubsidiesDetailsBottomViewListener listener) {
        this.mListener = listener;
    }
}
