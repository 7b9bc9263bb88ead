/*
 * Renders one business card as a list row. bindView fills the avatar, name, post and company from
 * a CardDetailsInfo. setTextColorAndBg then picks a white or dark text palette and share icon from
 * the card skin and loads the skin's background image. setCardFriendShip chooses the label of the
 * share action from two friendship flags. Items of any other type get only the top margin set; all
 * work happens per bind, since the init hooks are empty.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryglide.tranform.GlideRoundTransform;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.home.R;

/**
 * 名片
 */
public class HomeBusinessCardView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    /**
     * Assigned through getHolder before init runs; every view lookup below goes through this
     * holder.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeBusinessCardView(Context context) {
        this(context, null);
    }

    public HomeBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_bussiness_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        // 初始化页面
        initLayout();
        // 初始化事件
        initEvent();
        // 初始化数据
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

    /**
     * Runs for each adapter bind. Position 0 gets a 12dp top margin and every later row gets 0dp,
     * so a reused row loses any gap it had at the top.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, T t) {
        // 设置上边距
        getHolder().$(R.id.cl).marginTopDp(0 == position ? 12F : 0F);

        if (t instanceof CardDetailsInfo) {
            CardDetailsInfo item = (CardDetailsInfo) t;
            String url = item.getCardUavatar();
            // 隐藏头像
            String hideAvatar = item.getHideAvatar();
            // Only the exact string "0" shows the avatar and its backdrop; null or any other value
            // makes both INVISIBLE, which keeps their space in the layout.
            boolean showAvatar = "0".equals(hideAvatar);
            getHolder().$(R.id.iv_avatar).image(url).visible(showAvatar ? View.VISIBLE : View.INVISIBLE);
            getHolder().$(R.id.iv_avatar_bg).visible(showAvatar ? View.VISIBLE : View.INVISIBLE);

            // 姓名
            String identityName = item.getIdentityName();
            getHolder().$(R.id.tv_name).text(identityName);
            // 职位 公司
            String cardIdentityPost = item.getCardIdentityPost();
            String cardIdentityUnit = item.getCardIdentityUnit();
            getHolder().$(R.id.tv_post).text(cardIdentityPost);
            // The company line is hidden when the unit is null or empty, while the post text is
            // set regardless.
            getHolder().$(R.id.tv_company).text(cardIdentityUnit).visible(!TextUtils.isEmpty(cardIdentityUnit));

            setTextColorAndBg(item);

            // isHideInfo is inverted so setCardFriendShip receives whether the info is shown.
            setCardFriendShip(item.isBackPass(), !item.isHideInfo());
        }
    }

    // 对正反卡的文字颜色、对应的图标进行设置
    public void setTextColorAndBg(CardDetailsInfo item) {
        CardDetailsInfo.CardSkinVODTO cardSkinVO = item.getCardSkinVO();
        // Without a skin, or a skin config below, the method returns early and leaves the text
        // colors, share icon and background as they were before.
        if (cardSkinVO == null) {
            return;
        }
        CardDetailsInfo.SkinConfigDTO skinConfig = cardSkinVO.getSkinConfig();
        if (skinConfig == null) {
            return;
        }

        // Only the literal "#fff" selects the white palette; "#FFFFFF", any other color or null
        // falls back to text_1 and text_2.
        boolean isWhiteColor = "#fff".equals(skinConfig.getNickNameColor());
        int mainColor = ResUtils.getColor(isWhiteColor ? R.color.white_FFFFFF : R.color.text_1);
        int subColor = ResUtils.getColor(isWhiteColor ? R.color.white_FFFFFF : R.color.text_2);

        // 开始赋值
        // 姓名 职位 公司
        getHolder().$(R.id.tv_name).textColor(mainColor);
        getHolder().$(R.id.tv_post).textColor(mainColor);
        getHolder().$(R.id.tv_company).textColor(mainColor);
        // 分享
        getHolder().$(R.id.tv_share).textColor(subColor);
        getHolder().$(R.id.iv_share).image(isWhiteColor ? R.drawable.common_ic_card_share_white : R.drawable.common_ic_card_share_gray);
        // 名片背景
        setBusinessCardBackground(skinConfig);
    }

    // 设置名片背景
    private void setBusinessCardBackground(CardDetailsInfo.SkinConfigDTO skinConfig) {
        // The skin's background path is appended to a fixed base URL; a null path is concatenated
        // as the text "null".
        String imgUrl = "https://cdn.example/test" + skinConfig.getBackgroundImage();

        GlideRoundTransform transform = new GlideRoundTransform(8);
        // The image is rounded by GlideRoundTransform(8) and cached on disk in every form. It is
        // delivered to a CustomTarget that sets it as the background of the cl container rather
        // than into an ImageView.
        Glide.with(getContext()).asDrawable().transform(transform)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(imgUrl)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        getHolder().<CommonHolder>$(R.id.cl).bg(resource);
                    }

                    // Nothing is cleared here, so the last background drawable stays on the
                    // container after Glide clears the target.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    // 设置名片好友关系
    public void setCardFriendShip(boolean backPass, boolean showInfo) {
        // There are three outcomes. Without backPass the label is return-card; with backPass and
        // showInfo it is chat; with backPass and no showInfo it is add friend.
        if (!backPass) {
            getHolder().<CommonHolder>$(R.id.tv_share).text(ResUtils.getString(R.string.common_return_business_card));
        } else {
            // 分享文字
            if (showInfo) {
                // 显示
                getHolder().<CommonHolder>$(R.id.tv_share).text(ResUtils.getString(R.string.common_chat));
            } else {
                // 隐藏信息
                getHolder().<CommonHolder>$(R.id.tv_share).text(ResUtils.getString(R.string.common_add_friend));
            }

        }
    }

}
