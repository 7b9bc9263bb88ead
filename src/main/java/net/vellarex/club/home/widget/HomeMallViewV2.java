/*
 * Renders the home page's mall section: a title bar restyled in mall colours, up to two product
 * tiles and an image banner. initList and initBanner take server data and return this for
 * chaining. initData asks UserPresenter for the current user, and onBind stores the promote info
 * from the Get_User_Info result in mPromoteInfo. A product tile tap goes through the login flow,
 * then opens the mall mini program on a goods path built from the tile's tagged HomeMallInfo and
 * that promote info. The title's more action opens the mall home path.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.servicelogin.listener.OnLoginCallback;
import net.vellarex.club.commonhome.bean.HomeMallBannerInfo;
import net.vellarex.club.commonhome.bean.HomeMallInfo;
import net.vellarex.club.commonuser.bean.PersonInfo;
import net.vellarex.club.commonuser.bean.UserPromoteInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeDataUtils;
import net.vellarex.club.home.utils.HomeLogUtils;

public class HomeMallViewV2 extends HomeTitleView implements OnBindListener {

    /**
     * Number of product tiles in the layout, miv_top and miv_bottom; initList ignores list entries
     * beyond this count.
     */
    private static final int Max_Size = 2;
    /**
     * Promoter data from the latest Get_User_Info bind. It is null until that result arrives, and
     * while it is null, goods paths are built with empty user and promoter ids.
     */
    private UserPromoteInfo mPromoteInfo;

    public HomeMallViewV2(Context context) {
        super(context);
    }

    public HomeMallViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMallViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_mall_v2, this);
    }

    @Override
    public void initData() {
        super.initData();
        // Requests user info as soon as data setup runs, so mPromoteInfo can be filled before a
        // product tap.
        getUserInfo();
    }

    private void getUserInfo() {
        getHolder().$(UserPresenter.class).getUserInfo(UserInfoManager.getId());
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Both tiles route to this view's onClick, which forwards them to onClickItemView.
        getHolder().$(R.id.miv_top).listener(this);
        getHolder().$(R.id.miv_bottom).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if ((R.id.miv_top == id) || (R.id.miv_bottom == id)) {
            onClickItemView(v);
        }
    }

    /**
     * 商城条目点击
     * @param v 当前点击的条目tag里是商品信息
     */
    private void onClickItemView(View v) {
        // The tag holds the HomeMallInfo that initList set; an untagged tile or a tile with any
        // other tag does nothing.
        Object tag = v.getTag();
        if (tag instanceof HomeMallInfo) {
            LoginUtils.goLoginPage(getContext(), new OnLoginCallback() {
                @Override
                public void onSuccess(boolean isFirstLogin) {
                    // Refetches user info if it never arrived. If mPromoteInfo is still null at
                    // the check below, this tap is sent with empty user and promoter ids.
                    if (null == mPromoteInfo) {
                        getUserInfo();
                    }
                    HomeMallInfo mallInfo = (HomeMallInfo) tag;
                    String goodsId = mallInfo.getGoodsId();
                    // Without a goods id there is no detail page to build, so nothing is opened
                    // and no click is logged.
                    if (TextUtils.isEmpty(goodsId)) {
                        return;
                    }
                    String userId = "";
                    String promoterWxId = "";
                    if (null != mPromoteInfo) {
                        userId = mPromoteInfo.getId();
                        promoterWxId = mPromoteInfo.getWxUserId();
                    }
                    // Mall_Goods_Detail_Path is filled with the goods id, user id and promoter
                    // WeChat id, in that order.
                    String path = String.format(AppGradles.Mall_Goods_Detail_Path, goodsId, userId,
                            promoterWxId);
                    WeChatUtils.openMallMiniProgram(getContext(), path);
                    HomeLogUtils.sendT129ClickLog(goodsId);
                }
            });
        }
    }

    /**
     * 查看商城
     */
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    @Override
    protected void onMore() {
        // The AopAround1 annotation runs this through CheckPrivacyPolicyProxy; the body opens the
        // mini program's mall home path and logs the click.
        WeChatUtils.openMallMiniProgram(getContext(), AppGradles.Mall_Home_Path);
        HomeLogUtils.sendT127ClickLog(3);
    }

    @Override
    public boolean onBind(String type, Object sender, BindInfo info, Object result,
                          Object extra, boolean success) {
        // Only the user-info result is handled; other bind types and non-PersonInfo results leave
        // mPromoteInfo as it was. The method returns false in every case.
        if ("Get_User_Info".equals(type)) {
            if (result instanceof PersonInfo) {
                mPromoteInfo = ((PersonInfo) result).promoteInfoVo;
            }
        }
        return false;
    }

    /**
     * 初始化条目
     *
     * @param listDTO 列表数据：没有数据的位置隐藏
     */
    public HomeMallViewV2 initList(List<HomeMallInfo> listDTO) {
        HomeMallInfo infoTop = null;
        HomeMallInfo infoBottom = null;
        if (null != listDTO && !listDTO.isEmpty()) {
            int count = listDTO.size();
            // Caps the count at Max_Size. A list of 5 gives realCount 2, so infoTop is item 0 and
            // infoBottom is item 1; a list of 1 leaves infoBottom null.
            int realCount = count > Max_Size ? Max_Size : count;
            for (int i = 0; i < realCount; i++) {
                if (0 == i) {
                    infoTop = listDTO.get(0);
                } else {
                    infoBottom = listDTO.get(1);
                }
            }
        }
        // An absent item makes its tile INVISIBLE rather than GONE, so the tile still keeps its
        // space in the layout.
        boolean isShowTop = infoTop != null;
        boolean isShowBottom = infoBottom != null;
        //商品1
        getHolder().f(R.id.miv_top, HomeMallItemViewV2.class).initView(infoTop)
                .setVisibility(isShowTop ? View.VISIBLE : View.INVISIBLE);
        //商品2
        getHolder().f(R.id.miv_bottom, HomeMallItemViewV2.class).initView(infoBottom)
                .setVisibility(isShowBottom ? View.VISIBLE : View.INVISIBLE);

        // Tags are written only for shown tiles; onClickItemView reads them to find the product.
        if (isShowTop) {
            getHolder().$(R.id.miv_top).tag(infoTop);
        }
        if (isShowBottom) {
            getHolder().$(R.id.miv_bottom).tag(infoBottom);
        }
        return this;
    }

    /**
     * 初始化banner
     *
     * @param listDTO 轮播图
     */
    public HomeMallViewV2 initBanner(List<HomeMallBannerInfo> listDTO) {
        // A null or empty list leaves the banner and the cv_mall card as they were.
        if (null != listDTO && !listDTO.isEmpty()) {
            int count = listDTO.size();
            BGABanner bgaBanner = getHolder().f(R.id.b_mall, BGABanner.class);
            // Each banner picture is loaded with Glide, centre-cropped with 8dp rounded corners,
            // with a placeholder while loading and a fallback image on error.
            bgaBanner.setAdapter((BGABanner.Adapter<ImageView, HomeMallBannerInfo>) (banner, itemView, info, position) -> {
                HomeMallBannerInfo bannerInfo = (HomeMallBannerInfo) info;
                Glide.with(getContext())
                        .load(bannerInfo.getPic())
                        .placeholder(R.drawable.baike_ic_entry_detail_banner_def)
                        .error(R.drawable.common_ic_holder_error)
                        .transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(8)))
                        .into(itemView);
            });
            bgaBanner.setDelegate((BGABanner.Delegate<ImageView, HomeMallBannerInfo>) (banner, itemView, info, position) -> {
                HomeMallBannerInfo bannerInfo = (HomeMallBannerInfo) info;
                if (null == bannerInfo) {
                    return;
                }
                // A banner with relevancy "8" and a non-empty app link is routed in-app through
                // USLinkRouteManager. Every other banner opens the mall mini program by its
                // account id, at the path HomeDataUtils derives from the banner.
                boolean isColumn = "8".equals(bannerInfo.getRelevancy());
                boolean hasAppLink = !TextUtils.isEmpty(bannerInfo.getAppLink());
                if (isColumn && hasAppLink) {
                    USLinkRouteManager.start(bannerInfo.getAppLink(), getContext());
                } else {
                    String id = AppGradles.Mall_Mini_Program_Original_Account_Id;
                    String path = HomeDataUtils.filterMiniProgramPath(bannerInfo);
                    WeChatUtils.openMiniProgram(getContext(), id, path);
                }
            });
            // Auto-play runs only when there is more than one picture, so a single banner stays
            // still.
            bgaBanner.setAutoPlayAble(count > 1);
            bgaBanner.setData(listDTO, null);
            // The card is revealed only after a non-empty list has been bound.
            getHolder().$(R.id.cv_mall).visible(true);
        }
        return this;
    }

    @Override
    public HomeTitleView setName(String name) {
        super.setName(name);
        // Applies the mall name colour after the base class has set the text.
        setNameColor(ResUtils.getColor(R.color.brown_91540D));
        return this;
    }

    @Override
    public HomeTitleView setContent(String content) {
        super.setContent(content);
        // Applies the mall content colour after the base class has set the text.
        setContentColor(ResUtils.getColor(R.color.yellow_BC986E));
        return this;
    }

    @Override
    public HomeTitleView showRight(boolean isShow) {
        super.showRight(isShow);
        // The right-side colour and arrow are restyled only when the right part is shown; hiding
        // it leaves the styling unchanged.
        if (isShow) {
            setRightColor(ResUtils.getColor(R.color.yellow_BC986E));
            setRightImage(R.drawable.home_ic_right_arrow_title_mall);
        }
        return this;
    }

}
