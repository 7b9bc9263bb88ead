/*
 * Builds the header of a baike entry detail page: the name, a polysemant subtitle, an HTML
 * introduction in a WebView, a cover banner and a contact or join button. Three setters feed
 * shared state. setEntryInfo stores the entry and derives the banner list, setThirdInfo stores the
 * person or association data, and setIsSelf marks the viewer's own entry. Each setter ends in
 * updateChat, either directly or through updateDate, and updateChat decides which button shows.
 * For a logged-in user on an association entry, updateChat asks the presenter for the join status,
 * and onBind sets the button text later.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.BaikeManager;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.bean.BannerInfo;
import net.kd.businessbossinbaike.holder.BaikeEntryDetailBannerHolderCreator;
import net.kd.businessbossinbaike.utils.BaikeRichTextUtils;
import net.kd.businessbossinbaike.utils.BaikeUtils;
import net.kd.modelbossinbaike.BaikeAssociationJoinStatus;
import net.kd.modelbossinbaike.BaikeCompanyAndAssociationInfo;
import net.kd.modelbossinbaike.BaikeEntryDetailInfo;
import net.kd.servicebossinbaike.data.BaikeYshApis;
import net.kd.servicebossinbaike.presenter.BaikeYshPresenter;

public class BaikeDetailHeadView extends FrameLayout
        implements IView<WidgetHolder>, View.OnClickListener, OnNetWorkBindListener {

    private final WidgetHolder mHolder;
    /**
     * The entry being displayed. It stays null until setEntryInfo runs; while it is null,
     * updateDate renders nothing and updateChat hides both buttons.
     */
    private BaikeEntryDetailInfo mBaikeEntryDetailInfo;
    private List<BannerInfo> mBannerList;
    private BaikeCompanyAndAssociationInfo mThirdInfo;
    /**
     * Set in initLayout. Because the constructor always runs initLayout, this flag is already true
     * by the time any setter can be called.
     */
    private boolean mIsInitLayout = false;
    private boolean mIsSelf = false;
    /**
     * Static, so one presenter class is shared by every instance. It must be supplied through
     * setPresenter before updateChat needs the join status.
     */
    private static Class<? extends BaikeYshPresenter> mBaikeYshPresenter;

    public BaikeDetailHeadView(Context context) {
        this(context, null);
    }

    public BaikeDetailHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaikeDetailHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(context);
    }

    public static void setPresenter(Class<? extends BaikeYshPresenter> userBaikeYshPresenter) {
        mBaikeYshPresenter = userBaikeYshPresenter;
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_detail_head, this);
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
        mIsInitLayout = true;
        mHolder.f(R.id.xb_banner, XBanner.class)
                .setPageTransformer(Transformer.Alpha);
        // At construction no entry has been set yet, so this call only logs and returns without
        // touching the views.
        updateDate();
        mHolder.f(R.id.xb_banner, XBanner.class)
                .setBannerPlaceholderImg(R.drawable.baike_ic_entry_detail_banner_def, ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.stv_chat_to_someone).listener(this);
        mHolder.$(R.id.iv_chat_to_someone).listener(this);
        mHolder.f(R.id.xb_banner, XBanner.class)
                .loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        // Images are loaded by position from the entry's coverUrlsList, with the
                        // default banner drawable shown while loading and on error.
                        Glide.with(getContext())
                                .load(mBaikeEntryDetailInfo.coverUrlsList.get(position))
                                .placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                                .error(R.drawable.baike_ic_entry_detail_banner_def)
                                .into((ImageView) view);
                    }
                });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, and taps are ignored until both the entry and the third
        // info are present.
        if ((v.getId() == R.id.stv_chat_to_someone || v.getId() == R.id.iv_chat_to_someone) && mThirdInfo != null && mBaikeEntryDetailInfo != null) {
            // Template 1 opens the person's user page without a login check. Any other template is
            // treated as an association and requires login first.
            if (mBaikeEntryDetailInfo.template == 1) {
                //个人
                BaikeManager.getInstance().getProxy().sendUmengEvent(getContext(),"click_contactPersonEntry");
                BaikeManager.getInstance().getProxy().skipUserPage(getContext(), String.valueOf(mThirdInfo.userWxId));
            } else {
                //协会
                if(!BaikeManager.getInstance().getProxy().isLogin()){
                    BaikeManager.getInstance().getProxy().goToLogin(getContext());
                    return ;
                }
                // Sent only after the login check passes, so a tap that redirects to login is not
                // counted.
                BaikeManager.getInstance().getProxy().sendUmengEvent(getContext(),"click_contactAssociationEntry");
                BaikeManager.getInstance().getProxy().skipToChamberHomePage(getContext(),
                        String.valueOf(mThirdInfo.chamberId),
                        mBaikeEntryDetailInfo.name, mThirdInfo.ckey);
            }
        }
    }

    @Override
    public boolean onBind(String url, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean isSuccess) {
        // Only a successful join-status response is handled; other URLs and failures leave the
        // button as it was.
        if (url.equals(BaikeYshApis.Get_Join_Chamber_Status) && isSuccess) {
            BaikeAssociationJoinStatus associationJoinStatus = (BaikeAssociationJoinStatus) data;
            // A status of 1 shows R.string.baike_new_dynamic and any other status shows
            // R.string.baike_join_association. The text button is made visible in both cases.
            mHolder.$(R.id.stv_chat_to_someone)
                    .text(associationJoinStatus.status == 1 ? R.string.baike_new_dynamic : R.string.baike_join_association)
                    .visible(true);
        }
        return false;
    }

    public void setEntryInfo(BaikeEntryDetailInfo baikeEntryInfo) {
        LogUtils.d(this,"setEntryInfo");
        this.mBaikeEntryDetailInfo = baikeEntryInfo;
        // The banner list is derived here so that updateDate can choose between hiding the banner
        // and binding it.
        mBannerList = BaikeUtils.getBannerList(baikeEntryInfo.coverUrlsList);
        if (mIsInitLayout) {
            updateDate();
        }
    }

    public void setIsSelf(boolean isSelf) {
        this.mIsSelf = isSelf;
        updateChat();
    }

    public void setThirdInfo(BaikeCompanyAndAssociationInfo itemData) {
        this.mThirdInfo = itemData;
        updateChat();
    }

    public void updateChat() {
        // Both buttons hide whenever any input is missing or the viewer owns the entry. For
        // example, setIsSelf(true) hides both buttons whatever the template is.
        if (mThirdInfo == null || mBaikeEntryDetailInfo == null || mIsSelf) {
            //信息未设置或是自己的百科时隐藏
            mHolder.$(R.id.stv_chat_to_someone).visible(false);
            mHolder.$(R.id.iv_chat_to_someone).visible(false);
            return;
        }
        // A template 1 entry with a non-zero userWxId shows the animated icon. A template 2 entry
        // with a non-zero chamberId shows the join text when logged out. When logged in, it
        // requests the join status from the presenter and leaves the text button to onBind.
        if (mBaikeEntryDetailInfo.template == 1 && mThirdInfo.userWxId != 0) {
            //个人百科显示联系他按钮
            mHolder.$(R.id.stv_chat_to_someone).visible(false);
            mHolder.$(R.id.iv_chat_to_someone).visible(true);
            // The drawable must inflate to an AnimationDrawable, because it is cast and started
            // right after being set.
            mHolder.f(R.id.iv_chat_to_someone, ImageView.class).setImageDrawable(ResUtils.getDrawable(R.drawable.baike_animation_list_chat_to_someone));
            ((AnimationDrawable) mHolder.f(R.id.iv_chat_to_someone, ImageView.class).getDrawable()).start();
        } else if (mBaikeEntryDetailInfo.template == 2 && mThirdInfo.chamberId != 0) {
            //协会百科需要判断用户是否已经加入协会
            //如果没有加入,则展示加入协会
            //如果加入,则展示写动态

            if (BaikeManager.getInstance().getProxy().isLogin()) {
                //如果登录,查询用户是否加入了协会
                mHolder.$(mBaikeYshPresenter)
                        .getJoinChamberStatus(String.valueOf(mThirdInfo.chamberId));
            } else {
                //如果没有登录,则展示加入协会
                mHolder.$(R.id.stv_chat_to_someone).text(R.string.baike_join_association).visible(true);
                mHolder.$(R.id.iv_chat_to_someone).visible(false);

            }

        } else {
            //隐藏规则
            //1.公司没有userWxId时隐藏
            //2.协会没有chamberId时隐藏
            mHolder.$(R.id.stv_chat_to_someone).visible(false);
            // Reached for a template 1 entry with userWxId 0, a template 2 entry with chamberId 0,
            // or any other template value.
            mHolder.$(R.id.iv_chat_to_someone).visible(false);
        }
    }

    private void updateDate() {
        LogUtils.d(this,"updateDate-mBaikeEntryInfo->" + (mBaikeEntryDetailInfo == null));
        if (mBaikeEntryDetailInfo != null) {
            mHolder.$(R.id.tv_name).text(mBaikeEntryDetailInfo.name);
            mHolder.$(R.id.tv_enterprise).text(mBaikeEntryDetailInfo.polysemant).visible(!TextUtils.isEmpty(mBaikeEntryDetailInfo.polysemant));
            mHolder.f(R.id.tv_remark, WebView.class)
                    .loadDataWithBaseURL( null , mBaikeEntryDetailInfo.introduction, "text/html", "UTF-8", null);
            // Rechecked here because the entry may arrive after setThirdInfo or setIsSelf, whose
            // own updateChat calls would then have found it null.
            updateChat();
            //初始化banner
            BaikeEntryDetailBannerHolderCreator holderCreator = new BaikeEntryDetailBannerHolderCreator();
            // With no covers the banner is hidden. With covers, autoplay runs only when there are
            // at least two: one cover stays still, while three rotate.
            if (mBannerList == null || mBannerList.size() == 0) {
                mHolder.f(R.id.xb_banner, XBanner.class).setVisibility(View.GONE);
            } else {
                mHolder.f(R.id.xb_banner, XBanner.class).setAutoPlayAble(mBannerList.size() <= 1 ? false : true);
                mHolder.f(R.id.xb_banner, XBanner.class).setBannerData(mBannerList, holderCreator);
            }
        }
    }

    private String getHtml(String data) {
        return BaikeRichTextUtils.formatHtmlToMobile(BaikeRichTextUtils.getHTMLContent(data));
    }
}
