/*
 * Shows an agency card screen: initData asks YSCardPresenter for an overview and a recommendation
 * list, and onBind matches each response by tag to fill the total-count text or the list adapter.
 * Tapping a row opens a web page for that item's id. Tapping its share child first fetches share
 * info, and only when that arrives in onBind is mShareInfo stored and the share page opened. The
 * chosen option then flows from the listener's disposeShare, which shows a loading indicator, into
 * onShare, whose branches close it, so mShareInfo must be set before any share path runs.
 */
package net.vellarex.club.yscard.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ClipboardUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonyscard.bean.YSCardAgencyOverviewInfo;
import net.vellarex.club.commonyscard.bean.YSCardAgencyRecommendInfo;
import net.vellarex.club.commonyscard.bean.YSCardAgencyShareInfo;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.provider.IYsCardProvider;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.dialog.YSCardSharePosterDialog;
import net.vellarex.club.yscard.widget.YSCardRecommendItemView;

public class YSCardAgencyRecommendActivity extends BaseActivity<CommonHolder> {
    /**
     * Written only in onBind's share branch and read by onShare and shareToWechat, so it holds
     * whichever row was shared most recently.
     */
    private YSCardAgencyShareInfo mShareInfo;
    private static final String Share_Image = "https://cdn.example/app/yscard/yscard_member_share_icon.png";
    private static final String YSCard_Bg = "https://cdn.example/app/yscard/yscard_ic_experience_card_1.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.yscard_activity_agency_recommend;
    }

    /**
     * Lays out a vertical list whose rows are YSCardRecommendItemView, then offsets the count text
     * by card width; e.g. at 3px per dp on a 1080px screen the offset is 75 × 900 / 945, about
     * 71px.
     */
    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(YSCardRecommendItemView.class);
        $(R.id.iv_card).image(YSCard_Bg);
        // scale the 25dp design offset from a 315dp wide card to the actual card width
        $(R.id.tv_total_count).marginLeftPx(ResUtils.dpToPx(25)
                * (ResUtils.getScreenWidth() - ResUtils.dpToPx(60)) / ResUtils.dpToPx(315));
    }

    /**
     * Registers tv_share as a clickable child so taps on it are delivered to onClickItemChildView.
     */
    @Override
    public void initEvent() {
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_share);
        $(CommonAdapter.class).setOnItemListeners();
    }

    /**
     * Each response is handled separately in onBind by its tag, so neither request depends on the
     * other.
     */
    @Override
    public void initData() {
        $(YSCardPresenter.class).getYSCardAgencyOverview();
        $(YSCardPresenter.class).getYSCardAgencyRecommendList();
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, @NonNull View view, Object adapter, View listView) {
        super.onClickItemView(position, any, viewType, view, adapter, listView);
        if (any instanceof YSCardAgencyRecommendInfo) {
            goAgencyList(((YSCardAgencyRecommendInfo) any).getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, @NonNull View childView, Object adapter, View listView) {
        super.onClickItemChildView(position, any, viewType, childView, adapter, listView);
        int id = childView.getId();
        if (any instanceof YSCardAgencyRecommendInfo) {
            YSCardAgencyRecommendInfo info = (YSCardAgencyRecommendInfo) any;
            if (R.id.tv_share == id) {
                // A row whose isNormal is "0" cannot be shared: only the toast is shown, no share
                // info is requested, and mShareInfo keeps its previous value.
                if ("0".equals(info.getIsNormal())) {
                    ToastUtils.showToast(R.string.yscard_error);
                    return;
                }
                // The share page is not opened here; it opens in onBind once the presenter returns
                // the share info for this id.
                $(YSCardPresenter.class).getYSCardAgencyShareInfo(info.getId());
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object params, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if ("Get_YSCard_Agency_Overview".equals(tag)) {
            if (data instanceof YSCardAgencyOverviewInfo) {
                YSCardAgencyOverviewInfo info1 = ((YSCardAgencyOverviewInfo) data);
                $(R.id.tv_total_count).text(ResUtils.getString(R.string.yscard_recommend_total_count, info1.getReceivedCount()));
            }
        } else if ("Get_YSCard_Agency_Recommend_List".equals(tag)) {
            if (data instanceof List) {
                List list = (List) data;
                // Any List payload replaces the adapter's items; only YSCardAgencyRecommendInfo
                // elements are acted on by the click handlers.
                $(CommonAdapter.class).setItems(list);
            }
        } else if ("Get_YSCard_Agency_Share_Info".equals(tag)) {
            if (data instanceof YSCardAgencyShareInfo) {
                mShareInfo = (YSCardAgencyShareInfo) data;
                share();
            }
        }
        // Every tag, handled or not, is still passed to the base class, whose result is returned.
        return super.onBind(tag, params, info, data, extra, success);
    }

    private void goAgencyList(String productId) {
        // The product id is appended directly to the provider's agency recommend URL, with no
        // separator added here.
        WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.yscard_agency_recommend), $(IYsCardProvider.class, "/net_vellarex_yscard/provider/YsCardProvider").getAgencyRecommendUrl() + productId, false);
    }

    private List<ShareItemInfo> mShareItemInfoList;

    private void share() {
        // The three options are built on the first share and reused; their media and action
        // strings must match the literals compared in onShare.
        if (mShareItemInfoList == null) {
            mShareItemInfoList = new ArrayList<>();
            mShareItemInfoList.add(ShareItemInfo.build("\u5fae\u4fe1"
                    , "\u5206\u4eab"
                    , R.drawable.common_ic_wechat_friends
                    , R.string.common_wechat_friends));
            mShareItemInfoList.add(ShareItemInfo.build("\u5176\u5b83"
                    , "\u590d\u5236\u94fe\u63a5"
                    , R.drawable.common_ic_copy_link
                    , R.string.common_copy_share_link));
            mShareItemInfoList.add(ShareItemInfo.build("\u5176\u5b83"
                    , "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab"
                    , R.drawable.common_ic_poster_share
                    , R.string.common_poster_share));
        }
        ShareUtils.goSharePage(this, mShareItemInfoList, mSimpleOnShareResultListener);
    }

    /**
     * Kept as a field so the same listener is passed to every goSharePage call.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {

        @Override
        public void disposeShare(@NonNull ShareInfo shareInfo
                , Object extraData
                , OnShareResultListener onShareResultListener
                , OnDialogListener onDialogListener) {
            // Each matching branch in onShare closes this loading indicator, the WeChat one only
            // after the image loads.
            $(LoadingProxy.class).show(false);
            onShare(shareInfo);
        }
    };

    private void onShare(@NonNull ShareInfo shareInfo) {
        String mediaType = shareInfo.getMediaType();
        String actionType = shareInfo.getActionType();
        if ("\u5fae\u4fe1".equals(mediaType)
                && "\u5206\u4eab".equals(actionType)) {
            shareToWechat();
        } else if ("\u5176\u5b83".equals(mediaType)
                && "\u590d\u5236\u94fe\u63a5".equals(actionType)) {
            String link = getString(R.string.common_yscard_share_copy_link, mShareInfo.getH5ShortUrl(), mShareInfo.getAgentName());
            ClipboardUtils.copy(null, link);
            // The success toast appears only if reading the clipboard back yields exactly the
            // copied text.
            if (ClipboardUtils.getText().equals(link)) {
                ToastUtils.showToast(ResUtils.getString(R.string.business_share_copy_link_success));
            }
            $(LoadingProxy.class).close();
        } else if ("\u5176\u5b83".equals(mediaType)
                && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionType)) {
            $(LoadingProxy.class).close();
            $(YSCardSharePosterDialog.class).setShareAgencyInfo(mShareInfo).show();
        }
    }

    public void shareToWechat() {
        // The link is read before the asynchronous image load, and the callback uses this value.
        String link = mShareInfo.getShortUrl();
        Glide.with(this).asBitmap().load(Share_Image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                $(LoadingProxy.class).close();
                // The loaded icon bitmap is passed in both image slots, with a title formatted
                // from the agent name.
                ShareUtils.shareInvitEnter(ResUtils.getString(R.string.common_yscard_share_wechat_title, mShareInfo.getAgentName()), link, resource, resource, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
