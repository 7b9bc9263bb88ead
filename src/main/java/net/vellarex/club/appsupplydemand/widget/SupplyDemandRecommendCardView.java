/*
 * Renders one recommended supply or demand post as a list card from a
 * SupplyDemandRecommendListInfo: a tagged title, an image or video cover, up to three labels,
 * author details, a certification icon (authStatus 0 not certified, anything else certified), chat
 * hints and a status badge. Construction inflates the layout through WidgetHolder and then runs
 * init, which hooks the certification icon to AuthenticationDialog. The adapter then calls
 * bindView for each item, which reads the title view from the holder it is given and every other
 * view from this card's own mHolder.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.dialog.AuthenticationDialog;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class SupplyDemandRecommendCardView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<SupplyDemandRecommendListInfo, CommonHolder>, View.OnClickListener {

    /**
     * Assigned during construction, after the RelativeLayout super constructor returns and before
     * init(attrs) runs, so initEvent can already use it; at this point getHolder() passes the
     * still-null field to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandRecommendCardView(Context context) {
        this(context, null);
    }

    public SupplyDemandRecommendCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so init runs once per instance; the AttributeSet is
     * handed to init as its param, which init does not read.
     */
    public SupplyDemandRecommendCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the card layout into this view itself; the inflater and parent arguments are
        // not used.
        return WidgetHolder.initRootView(R.layout.supplydemand_widget_recommend_card_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // The card itself is the listener, and onClick tells click sources apart by view id.
        CommonHolder certified_iv = mHolder.$(R.id.iv_certified);
        certified_iv.listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_certified) {
            // Opens AuthenticationDialog on every tap, whatever the author's authStatus.
            mHolder.$(AuthenticationDialog.class).show();
        }
    }

    @Override
    public void bindView(CommonHolder holder,
                         int viewType,
                         View itemView,
                         int position,
                         SupplyDemandRecommendListInfo supplyDemandRecommendListInfo) {
        ///////////////设置标题///////////////////
        TextView tv_title = holder.f(R.id.tv_title);
        // Hot items get three &ensp entities in the leading span and others get two; the same
        // isHot flag is passed to addSpannableTextDrawable along with the hot tag drawable.
        String title = (supplyDemandRecommendListInfo.isHot() ? "<span>&ensp&ensp&ensp</span>" : "<span>&ensp&ensp</span>")
                + supplyDemandRecommendListInfo.getTitle();
        //设置图标
        int drawableRes=R.drawable.common_ic_supply_tag;//供应标签
        // tarType 1 keeps the supply tag; any other value, 0 included, switches to the demand tag.
        if (supplyDemandRecommendListInfo.getTarType() != 1) {
            drawableRes=R.drawable.common_ic_demand_tag;//需求标签
        }
        SpannableStringUtils.addSpannableTextDrawable(tv_title, title, drawableRes, supplyDemandRecommendListInfo.isHot(),
                R.drawable.common_ic_demand_hot_tag);
        // contentType 1 is an image post that shows getUavatar as its picture and, when imgs is
        // above zero, a count such as "+ 4" for imgs 4; every other contentType is handled as a
        // video whose cover comes from getVo() with a play icon.
        if (supplyDemandRecommendListInfo.getContentType() == 1) {
            if (!TextUtils.isNull(supplyDemandRecommendListInfo.getUavatar())) {
                mHolder.$(R.id.rl_image).visible(Boolean.TRUE);
                // The count text is written even when imgs is 0 and the label is hidden.
                mHolder.$(R.id.tv_num).visible(supplyDemandRecommendListInfo.getImgs() > 0)
                        .text("+ " + supplyDemandRecommendListInfo.getImgs());
                mHolder.$(R.id.iv)
                        .visible(Boolean.TRUE)
                        .image(supplyDemandRecommendListInfo.getUavatar());
                mHolder.$(R.id.iv_play).visible(Boolean.FALSE);
            } else {
                mHolder.$(R.id.rl_image).visible(Boolean.FALSE);
                mHolder.$(R.id.tv_num).visible(Boolean.FALSE);
                mHolder.$(R.id.iv).visible(Boolean.FALSE);
            }
        } else {
            // getVo() is checked for null first, so a post without video data hides the media area
            // instead of failing.
            if (supplyDemandRecommendListInfo.getVo() != null && !TextUtils.isNull(supplyDemandRecommendListInfo.getVo().getCoverUrl())) {
                mHolder.$(R.id.rl_image).visible(Boolean.TRUE);
                mHolder.$(R.id.iv_play).visible(Boolean.TRUE);
                mHolder.$(R.id.tv_num).visible(Boolean.FALSE);
                mHolder.$(R.id.iv)
                        .visible(Boolean.TRUE)
                        .image(supplyDemandRecommendListInfo.getVo().getCoverUrl());
            } else {
                mHolder.$(R.id.rl_image).visible(Boolean.FALSE);
                mHolder.$(R.id.iv_play).visible(Boolean.FALSE);
                mHolder.$(R.id.iv).visible(Boolean.FALSE);
            }
        }
        //设置认证图标
        mHolder.$(R.id.iv_certified)
                .image(supplyDemandRecommendListInfo.getUserInfoVO().getAuthStatus() == 0 ? R.drawable.common_ic_not_certified : R.drawable.common_ic_certified);
        // The chat icon and its label follow the same isChatStatus flag, so they show or hide
        // together.
        mHolder.$(R.id.iv_chat).visible(supplyDemandRecommendListInfo.isChatStatus());
        mHolder.$(R.id.tv_chat).visible(supplyDemandRecommendListInfo.isChatStatus());

        ////////////////////设置标签////////////////////////
        if (supplyDemandRecommendListInfo.getLableNames() != null && supplyDemandRecommendListInfo.getLableNames().size() > 0) {
            // Only the first three labels are joined, each as "#" plus the name plus three spaces:
            // [A, B, C, D] gives "#A   #B   #C   " with the trailing spaces kept.
            StringBuilder builder = new StringBuilder();
            int size = supplyDemandRecommendListInfo.getLableNames().size();
            if (supplyDemandRecommendListInfo.getLableNames().size() > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                builder.append("#");
                builder.append(supplyDemandRecommendListInfo.getLableNames().get(i));
                builder.append("   ");
            }
            mHolder.$(R.id.tv_tag).visible(Boolean.TRUE);
            mHolder.$(R.id.tv_tag).text(builder.toString());
        } else {
            // A null or empty label list hides the tag row.
            mHolder.$(R.id.tv_tag).visible(Boolean.FALSE);
        }
        mHolder.$(R.id.tv_name).text(supplyDemandRecommendListInfo.getUserInfoVO().getUsername());
        mHolder.$(R.id.iv_user).image(supplyDemandRecommendListInfo.getUserInfoVO().getUavatar());
        // A null getUserInfoVO() becomes an empty user type before isServiceAccount; service
        // accounts show the service badge and hide the company line.
        if (MyAccountTypeProvider.isServiceAccount(supplyDemandRecommendListInfo.getUserInfoVO() == null ? "" : supplyDemandRecommendListInfo.getUserInfoVO().getUserType())) {
            //如果是服务账号
            getHolder().$(R.id.iv_service_account).visible(Boolean.TRUE);
            getHolder().$(R.id.tv_company).visible(Boolean.FALSE);
        } else {
            // The company line is post and unit joined by " | ": post P and unit U give "P | U",
            // post alone gives "P | ", unit alone gives "U", and neither gives an empty but
            // visible line.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isNull(supplyDemandRecommendListInfo.getUserInfoVO().getPost())) {
                builder.append(supplyDemandRecommendListInfo.getUserInfoVO().getPost());
                builder.append(" | ");
            }
            if (!TextUtils.isNull(supplyDemandRecommendListInfo.getUserInfoVO().getUnit())) {
                builder.append(supplyDemandRecommendListInfo.getUserInfoVO().getUnit());
            }
            getHolder().$(R.id.tv_company).visible(Boolean.TRUE);
            ((CommonHolder) (mHolder.$(R.id.tv_company))).text(builder.toString());
            ((CommonHolder) (getHolder().$(R.id.iv_service_account))).visible(Boolean.FALSE);
        }
        // The lambda captures this bind's item and passes its author's uid to MyRouteUtils.goMy
        // when the author area is tapped.
        mHolder.$(R.id.ll_user)
                .listener((View.OnClickListener) v -> {
                    MyRouteUtils.goMy(getContext(), supplyDemandRecommendListInfo.getUserInfoVO().getUid());
                });
        // Status 2, 3 and 4 each show their own badge image; any other value reaches default, even
        // though it is written first, and hides the badge.
        switch (supplyDemandRecommendListInfo.getStatus()) {
            default:
                mHolder.$(R.id.iv_status).visible(Boolean.FALSE);
                break;
            case 2://已过期
                mHolder.$(R.id.iv_status).visible(Boolean.TRUE).image(R.drawable.supply_ic_status_expire);
                break;
            case 3://成交
                mHolder.$(R.id.iv_status).visible(Boolean.TRUE).image(R.drawable.supply_ic_status_success);
                break;
            case 4://完成
                mHolder.$(R.id.iv_status).visible(Boolean.TRUE).image(R.drawable.supply_ic_status_finish);
                break;
        }
    }
}
