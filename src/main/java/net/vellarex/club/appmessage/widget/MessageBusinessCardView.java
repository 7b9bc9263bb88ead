/*
 * Shows a business-card message as a list row. Construction inflates the layout through
 * WidgetHolder and runs init; bindView then fills the name, job, company, phone, send time, avatar
 * and read marker from the row's msg info. Text colours are picked from the card's nickname
 * colour. An optional background image is loaded with Glide into a target that is kept between
 * binds, so a reused view can cancel the previous row's load before starting its own.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 消息 - 个人名片
 */
public class MessageBusinessCardView extends RelativeLayout implements IView<WidgetHolder>
        , IBindView<LittleAssistantListInfo, CommonHolder>
        , View.OnClickListener{

    /**
     * Used as the fallback when the card has no nickname colour, and compared by exact string in
     * initTextColor, so only "#fff" itself selects the light text set.
     */
    private static final String Default_Color = "#fff";

    /**
     * Evaluated after super() returns, when mHolder is still null; the holder stored here is what
     * later getHolder() calls pass back in.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Holds the last background load so the next bind can clear it; it is not reset when a later
     * row has no background image.
     */
    private CustomTarget<Drawable> mBackgroundTarget;

    public MessageBusinessCardView(Context context) {
        this(context, null);
    }

    public MessageBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so init always runs once, after the field initializers
     * have set mHolder.
     */
    public MessageBusinessCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates message_widget_business_card with this view as its root.
        return WidgetHolder.initRootView(R.layout.message_widget_business_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // All three steps are empty here; they run in layout, data, event order.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, LittleAssistantListInfo data) {
        // With no msg info the method returns before touching any view, so a reused row keeps the
        // text, image and colours of the row it last showed.
        LittleAssistantListInfo.MsgInfo msgInfo = data.getMsg();
        if (msgInfo == null) return;
        // 初始化文字颜色
        initTextColor(msgInfo);
        // 姓名
        getHolder().$(R.id.tv_name).text(msgInfo.getUserName());
        // 职位
        getHolder().$(R.id.tv_job).text(msgInfo.getCardIdentityPost());
        // 公司
        getHolder().$(R.id.tv_company).text(msgInfo.getCardIdentityUnit());
        // 电话号码
        getHolder().$(R.id.tv_phone).text(msgInfo.getCardPhone());
        // 发送名片的时间
        getHolder().$(R.id.tv_time).text(ResUtils.getString(R.string.message_ip_card_send_time, TimeUtils.getDisplayTime(data.getCreatedTs())));
        // 头像
        getHolder().$(R.id.iv_header_bg).image(msgInfo.getAvatar());
        // 已读未读
        getHolder().$(R.id.iv_read_status).visible(data.getIsRead() == 2);
        // 背景图
        String cardBackgroundImage = msgInfo.getCardBackgroundImage();
        // The earlier row's load is cleared first, so its image neither lands late nor stays on
        // this card.
        Glide.with(getContext()).clear(mBackgroundTarget);
        // Clearing above fires onLoadCleared on the old target, which resets the cl background to
        // Glide's placeholder. No placeholder is set here, so rows without an image get no
        // background.
        if (!TextUtils.isNull(cardBackgroundImage)) {
            String url = "https://cdn.example/test".concat(cardBackgroundImage);
            // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded result on
            // disk for reuse by later rows.
            mBackgroundTarget = Glide.with(getContext())
                    .asDrawable()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(url)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // Sets the loaded drawable as the background of the cl container.
                            getHolder().$(R.id.cl).bg(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // Runs when the load is cleared on the next bind, replacing the old
                            // drawable so it is no longer drawn.
                            getHolder().$(R.id.cl).getView().setBackground(placeholder);
                        }
                    });
        }
    }

    /**
     * 初始化文字颜色
     */
    private void initTextColor(LittleAssistantListInfo.MsgInfo msgInfo){
        // A null or empty colour falls back to Default_Color. The colour value itself is never
        // applied to text; it only picks the light or dark set.
        String colorHex = msgInfo.getNickNameColor();
        if (TextUtils.isNull(colorHex)) {
            colorHex = Default_Color;
        }
        initTextColor(colorHex);
    }

    /**
     * 初始化文字颜色
     */
    private void initTextColor(String colorHex){
        // Example: "#fff" gives white_FFFFFF for name, job and company and white_CCFFFFFF for the
        // phone. Any other value, such as "#000", gives black_222222 and black_333333.
        boolean isDefaultColor = Default_Color.equals(colorHex);
        // 用户名、职位、公司信息的文字颜色
        int textPrimary = isDefaultColor ? ResUtils.getColor(R.color.white_FFFFFF) : ResUtils.getColor(R.color.black_222222);
        // 电话号码的文字颜色
        int textSecondary = isDefaultColor ? ResUtils.getColor(R.color.white_CCFFFFFF) : ResUtils.getColor(R.color.black_333333);

        // 姓名
        getHolder().$(R.id.tv_name).textColor(textPrimary);
        // 职位
        getHolder().$(R.id.tv_job).textColor(textPrimary);
        // 公司
        getHolder().$(R.id.tv_company).textColor(textPrimary);
        // 电话号码
        getHolder().$(R.id.tv_phone).textColor(textSecondary);
    }
}
