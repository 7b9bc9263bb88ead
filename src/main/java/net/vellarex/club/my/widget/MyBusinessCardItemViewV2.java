/*
 * Renders one business card row: bindView reads a CardDetailsInfo, picks a background and a text
 * color from its optional skin config, then fills the name, post, company and avatar views. Each
 * helper writes through the WidgetHolder returned by getHolder. bindView calls them in a fixed
 * order: text color, background, name, identity, then avatar. Missing name, post or company values
 * are replaced by placeholder text built from the common_not_yet_filled_format string, and a
 * missing background falls back to a gradient drawable.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.my.R;

public class MyBusinessCardItemViewV2 extends FrameLayout implements IView<WidgetHolder>, IBindView<CardDetailsInfo, CommonHolder> {
    /**
     * Field initializers run after the FrameLayout constructor returns and before init(attrs), so
     * the holder is assigned by the time any init step or bindView uses it.
     */
    private final WidgetHolder mHolder = getHolder();

    public MyBusinessCardItemViewV2(Context context) {
        this(context, null);
    }

    public MyBusinessCardItemViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBusinessCardItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_business_card_item_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        // Runs the setup steps in the order layout, events, data; all three are empty here, so
        // every visible value comes from bindView.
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

    /**
     * Default nickname color, and the only value that makes initTextColor choose white text.
     */
    private static final String Default_Color = "#fff";

    @Override
    public void bindView(CommonHolder holder, int viewType, View childView, int position, CardDetailsInfo data) {
        Object urlOrResId = null;
        // color keeps this default only when there is no skin or no skin config; with a config it
        // takes getNickNameColor as is, which may be null.
        String color = Default_Color;

        // Both the skin and its config are optional, so each level is null-checked before it is
        // read.
        CardDetailsInfo.CardSkinVODTO skinVODTO = data.getCardSkinVO();
        if (skinVODTO != null) {
            CardDetailsInfo.SkinConfigDTO skinConfigDTO = skinVODTO.getSkinConfig();
            if (skinConfigDTO != null) {
                color = skinConfigDTO.getNickNameColor();
                // The prefix is added only when getBackgroundImage is non-empty; otherwise the
                // gradient fallback is used.
                if (!TextUtils.isEmpty(skinConfigDTO.getBackgroundImage()))
                    urlOrResId = "https://cdn.example/test" + skinConfigDTO.getBackgroundImage();
            }
        }

        initTextColor(color);
        // The gradient drawable is used when the card has no skin, no skin config or no background image.
        if (urlOrResId == null) urlOrResId = R.drawable.shape_gradient_ff5052_ff6f4c;
        getHolder().$(R.id.iv_service_bottom_second_bg).image(urlOrResId);

        setNameText(data.getIdentityName());
        setIdentityText(data.getCardIdentityPost(), data.getCardIdentityUnit());

        String avatar = data.getAvatar();
        String cardAvatar = data.getCardUavatar();
        // A non-empty card avatar wins over the account avatar, e.g. cardAvatar null and avatar
        // "a.png" shows "a.png".
        setAvatarImage(TextUtils.isEmpty(cardAvatar) ? avatar : cardAvatar, data.getHideAvatar());
    }

    private void initTextColor(String color) {
        // White only on an exact match with "#fff"; any other value, including null or "#FFF" in
        // upper case, gives the dark color, because equals is case-sensitive and is called on the
        // constant.
        int colorRes = Default_Color.equals(color) ? R.color.white_FFFFFF : R.color.black_222222;
        int textColor = ResUtils.getColor(colorRes);
        getHolder().$(R.id.tv_name).textColor(textColor);
        getHolder().$(R.id.tv_post).textColor(textColor);
        getHolder().$(R.id.tv_company).textColor(textColor);
    }

    //名字
    public void setNameText(String name) {
        // A null or empty name is replaced by the placeholder format filled with the name label.
        if (TextUtils.isEmpty(name))
            name = String.format(ResUtils.getString(R.string.common_not_yet_filled_format), ResUtils.getString(R.string.common_name));
        getHolder().$(R.id.tv_name).text(name);
    }

    //职位和公司
    private void setIdentityText(String post, String company) {
        // show is computed before the placeholders replace empty values, so tv_company is hidden
        // when post is empty or equals company, e.g. post "Sales" and company "Sales" hide it; a
        // real post with a null company keeps it visible with its placeholder.
        boolean show = !TextUtils.isEmpty(post) && !post.equals(company);
        if (TextUtils.isEmpty(post)) {
            post = String.format(ResUtils.getString(R.string.common_not_yet_filled_format), ResUtils.getString(R.string.common_post2));
        }

        if (TextUtils.isEmpty(company)) {
            company = String.format(ResUtils.getString(R.string.common_not_yet_filled_format), ResUtils.getString(R.string.common_company));
        }

        getHolder().$(R.id.tv_post).text(post);
        getHolder().$(R.id.tv_company).text(company);
        getHolder().$(R.id.tv_company).visible(show);
    }

    //头像
    private void setAvatarImage(Object avatar, String hideAvatar) {
        // The avatar and its background show only when hideAvatar is exactly "0"; null or any
        // other value makes them INVISIBLE, which keeps their space in the layout.
        boolean show = TextUtils.equals("0", hideAvatar);
        getHolder().$(R.id.iv_avatar)
                .image(avatar)
                .visible(show ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.iv_avatar_bg).visible(show ? View.VISIBLE : View.INVISIBLE);
    }
}
