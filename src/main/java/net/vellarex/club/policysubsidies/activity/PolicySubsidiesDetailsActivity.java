/*
 * Shows one policy subsidy's details and handles the collect and share actions from its bottom
 * bar. initData reads the id from the intent and starts a detail request and a QR code request.
 * Their results come back through onBind, keyed by string, and fill mDetailInfo and mQrCodeUrl,
 * which the share code reads later, so sharing expects both responses to have arrived. A collect
 * tap sends a request with a status chosen from the current collected state; on success, a refresh
 * event is broadcast and the bottom bar is updated. A share goes from the bottom bar to the share
 * page and then to disposeShare, which sets isPosterShare and calls putShare. putShare gets a
 * bitmap and hands it to one of the two sharePolicySubsidies overloads.
 */
package net.vellarex.club.policysubsidies.activity;

import android.content.Intent;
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
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonnews.provider.INewsShareProvider;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesDetailInfo;
import net.vellarex.club.commonpolicysubsidies.event.PolicySubsidiesEvent;
import net.vellarex.club.commonpolicysubsidies.intent.PolicySubsidiesIntent;
import net.vellarex.club.commonpolicysubsidies.presenter.PolicySubsidiesPresenter;
import net.vellarex.club.commonpolicysubsidies.reqeust.PolicySubsidiesDetailCollectRequest;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandBottomViewInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.listener.PolicySubsidiesDetailsBottomViewListener;
import net.vellarex.club.policysubsidies.utils.PolicySubsidiesLogUtils;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesDetailsBottomView;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesShareDetailView;

/**
 * 惠企政策-政策补贴详情
 */
public class PolicySubsidiesDetailsActivity extends BaseActivity<CommonHolder> {

    /**
     * Built on the first share tap and reused after that; it holds one WeChat entry, whose labels
     * are the ones disposeShare matches.
     */
    private List<ShareItemInfo> mShareItemInfoList;
    private String mPolicySubsidiesId;
    /**
     * Set from the Get_Create_Qrcode response, and only passed to the poster share dialog.
     */
    private String mQrCodeUrl;
    /**
     * Set by disposeShare before it calls putShare; it chooses the branch in putShare and in
     * sharePolicySubsidies().
     */
    private boolean isPosterShare;//是海报分享
    /**
     * Caches the first successful load of Share_Picture_Url, so later poster shares skip the
     * network load.
     */
    private Bitmap mDefaultImageBitmap;
    private PolicySubsidiesDetailInfo mDetailInfo;
    private static final String Share_Picture_Url = "https://cdn.example/app/policy/common_ic_share_policy_subsidies.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.policysubsidies_activity_details;
    }

    @Override
    public void initLayout() {
        PolicySubsidiesDetailsBottomView policySubsidiesDetailsBottomView =
                f(R.id.psdbv, PolicySubsidiesDetailsBottomView.class);
        // Sends the bottom bar's collect and share taps to mListener, defined below.
        policySubsidiesDetailsBottomView.setListener(mListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent the id stays null, and that null is still passed to both requests and
        // to the page log.
        if (intent != null) {
            mPolicySubsidiesId = intent.getStringExtra(PolicySubsidiesIntent.PolicySubsidies_Id);
        }
        $(PolicySubsidiesPresenter.class).policySubsidiesDetail(mPolicySubsidiesId);
        // The QR code query is "id=" plus the id, so id "42" gives "id=42".
        $(CommonYshPresenter.class).getCreateQrcode(AppGradles.Share_Policy_Subsidies_Path_Normal
                , "id=" + mPolicySubsidiesId);
        PolicySubsidiesLogUtils.sendPolicySubsidiesDetailsActivityEnterPageLog(this, mPolicySubsidiesId);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Dispatches on the request key; each branch ignores a response whose data is not of the
        // expected type.
        if (key.equals("Policy_Subsidies_Detail")) {
            if (data instanceof PolicySubsidiesDetailInfo) {
                mDetailInfo = (PolicySubsidiesDetailInfo) data;
                update(mDetailInfo);
            }
        } else if (key.equals("Policy_Subsidies_Detail_Collect")) {
            // Only a successful collect request broadcasts the refresh event and updates the
            // bottom bar; a failed one leaves the bar unchanged.
            if (success) {
                EventManager.send(PolicySubsidiesEvent.Policy_Subsidies_Refresh_Collection);
                PolicySubsidiesDetailsBottomView policySubsidiesDetailsBottomView =
                        f(R.id.psdbv, PolicySubsidiesDetailsBottomView.class);
                policySubsidiesDetailsBottomView.setCollectStatus();
            }
        } else if ("Get_Create_Qrcode".equals(key)) {
            if (data instanceof String) {
                mQrCodeUrl = (String) data;
            }
        }
        // Every key, whether handled here or not, is also passed to the base class.
        return super.onBind(key, sender, bindInfo, data, extra, success);
    }

    private void update(PolicySubsidiesDetailInfo info) {
        $(R.id.tv_title).text(info.getName());
        $(R.id.tv_department_name)
                .text(info.getDepartmentName());
        getAmount(info);
        // The four included sections use the same child ids, tv_title and tv_content, so each
        // lookup is scoped to its own include view to reach the right pair.
        View viewAcceptConditions = $(R.id.include_accept_conditions).getView();
        $(viewAcceptConditions, R.id.tv_title).text(ResUtils.getString(R.string.common_policy_subsidies_accept_conditions));
        $(viewAcceptConditions, R.id.tv_content).text(info.getAcceptCondition());
        View viewAcceptMaterial = $(R.id.include_accept_material).getView();
        $(viewAcceptMaterial, R.id.tv_title).text(ResUtils.getString(R.string.common_policy_subsidies_accept_material));
        $(viewAcceptMaterial, R.id.tv_content).text(info.getAcceptMaterial());
        View viewSupportStandards = $(R.id.include_support_standards).getView();
        $(viewSupportStandards, R.id.tv_title).text(ResUtils.getString(R.string.common_policy_subsidies_support_standards));
        $(viewSupportStandards, R.id.tv_content).text(info.getSupportStandards());
        View viewSupportAreas = $(R.id.include_support_areas).getView();
        $(viewSupportAreas, R.id.tv_title).text(ResUtils.getString(R.string.common_policy_subsidies_support_areas));
        $(viewSupportAreas, R.id.tv_content).text(info.getSupportAreas());
        PolicySubsidiesDetailsBottomView policySubsidiesDetailsBottomView =
                f(R.id.psdbv, PolicySubsidiesDetailsBottomView.class);
        // The collected flag is true only when getCollect() is exactly 1; any other value counts
        // as not collected.
        SupplyDemandBottomViewInfo bottomViewInfo = new SupplyDemandBottomViewInfo(
                info.getId(), 0, 0, info.getCollect(),
                1, info.getCollect() == 1, info.getName());
        policySubsidiesDetailsBottomView.setData(bottomViewInfo);
    }

    private void getAmount(PolicySubsidiesDetailInfo item) {
        String amount = item.getMaximumDeclarableAmount();
        // An undetermined amount shows a placeholder string and hides the price tag; any other
        // amount shows the converted text and shows the tag.
        getHolder().$(R.id.tv_price)
                .text(isUndetermined(amount) ? R.string.common_policy_subsidies_undetermined : TextUtils.amountConversion(amount));
        getHolder().$(R.id.tv_price_tag)
                .visible(!isUndetermined(amount));
    }

    private boolean isUndetermined(String amount) {
        // An amount counts as undetermined when it is null, "0" or shorter than 4 characters:
        // "500" is undetermined, "5000" is shown. "0" would already fail the length check.
        return net.vellarex.club.commonysh.utils.TextUtils.isNull(amount) || amount.equals("0") || amount.length() < 4;
    }

    /*********
     * 底部栏事件
     ***********/

    private PolicySubsidiesDetailsBottomViewListener mListener = new PolicySubsidiesDetailsBottomViewListener() {
        @Override
        public void onCollect(String id, boolean isCollected) {
            // The collect request takes a list of ids; here it always holds only the current item.
            List<String> ids = new ArrayList<>();
            ids.add(id);
            // An item that is already collected sends Status_freeze and one that is not sends
            // Status_Normal, both for the current user's id.
            PolicySubsidiesDetailCollectRequest request =
                    new PolicySubsidiesDetailCollectRequest(
                            isCollected ? PolicySubsidiesDetailCollectRequest.Status_freeze :
                                    PolicySubsidiesDetailCollectRequest.Status_Normal
                            , UserInfoManager.getId(), ids);
            $(PolicySubsidiesPresenter.class).policySubsidiesDetailCollect(request);
        }

        @Override
        public void onShare(String title, String company) {
            // Repeated taps within FastClickUtil's interval are ignored, so the share page is not
            // opened twice.
            if (FastClickUtil.isFastClick()) return;
            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                //微信
                ShareItemInfo wechatInfo = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends
                        , R.string.common_wechat_friends);
                mShareItemInfoList.add(wechatInfo);
            }
            ShareUtils.goSharePage(PolicySubsidiesDetailsActivity.this, mShareItemInfoList, mSimpleOnShareResultListener);
        }

    };
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object data,
                                 OnShareResultListener resultListener,
                                 OnDialogListener onDismissListener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            // Two label pairs are recognised: the WeChat share pair gives a card share and the
            // poster pair gives a poster share; any other pair starts no share.
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                isPosterShare = false;
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                shareArticleRequest.setArticleId(mPolicySubsidiesId);
                shareArticleRequest.setNeedLog(1);
                shareArticleRequest.setNeedQrCode(1);
                putShare();
            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                //海报分享
                isPosterShare = true;
                ShareArticleRequest shareArticleRequest = new ShareArticleRequest();
                shareArticleRequest.setArticleId(mPolicySubsidiesId);
                shareArticleRequest.setNeedLog(1);
                shareArticleRequest.setNeedQrCode(1);
                putShare();
            }
            // This click log is sent for every share choice, whether it matched a branch or not.
            $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider")
                    .sendT003ClickLog(-1, mPolicySubsidiesId);
        }
    };

    private void putShare() {
        if (FastClickUtil.isFastClick()) return;
        // The loading indicator is closed before any bitmap loading starts.
        $(LoadingProxy.class).close();
        if (isPosterShare) {
            // The first poster share loads the default picture asynchronously and shares from the
            // callback; later ones reuse the cached bitmap straight away.
            if (mDefaultImageBitmap == null) {
                Glide.with(this)
                        .asBitmap()
                        .load(Share_Picture_Url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mDefaultImageBitmap = resource;
                                sharePolicySubsidies();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } else {
                sharePolicySubsidies();
            }
        } else {
            //获取分享的view
            final PolicySubsidiesShareDetailView view = $(PolicySubsidiesShareDetailView.class).setName(
                    UserInfoManager.getNickName()).setTitle(mDetailInfo.getName());
            // With no avatar URL, the default head drawable is used and the share happens at once;
            // otherwise it waits for the avatar bitmap to load.
            if (net.vellarex.club.commonysh.utils.TextUtils.isNull(UserInfoManager.getAvatar())) {
                view.setAvatar(ResUtils.getDrawable(R.drawable.common_ic_new_default_head));
                sharePolicySubsidies(view);
            } else {
                Glide.with(this)
                        .asBitmap()
                        .load(UserInfoManager.getAvatar())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                view.setAvatar(resource);
                                sharePolicySubsidies(view);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }

    }


    private void sharePolicySubsidies() {
        if (isPosterShare) {
            // A poster share opens the news share dialog with the cached picture, the detail title
            // and the QR code URL from onBind.
            $(INewsShareProvider.class, "/ysh_club_news/provider/NewsShareProvider")
                    .showNewsShareDialog(this, mDefaultImageBitmap
                            , mDetailInfo.getName(), mQrCodeUrl);
        } else {
            $(LoadingProxy.class).close();
            ShareUtils.sharePolicySubsidies(mDetailInfo.getName(), mDefaultImageBitmap,
                    mDefaultImageBitmap, mPolicySubsidiesId, null);
        }
    }

    private void sharePolicySubsidies(View view) {
        // Renders the view into a 375 by 300 dp bitmap; on a density of 3 that is 1125 by 900
        // pixels.
        Bitmap shareBitmap = BitmapUtils.getBitmap(view, (int) ResUtils.dpToPx(375)
                , (int) ResUtils.dpToPx(300));
        // This share passes an empty title and the same bitmap for both image arguments.
        ShareUtils.sharePolicySubsidies("", shareBitmap, shareBitmap, mPolicySubsidiesId, null);
        $(LoadingProxy.class).close();
    }
}
