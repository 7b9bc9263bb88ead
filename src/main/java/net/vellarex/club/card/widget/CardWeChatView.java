/*
 * Builds the WeChat row on top of `CardTitleView`. It swaps in its own root layout and fills in
 * the icon, the title and the right-side label. `initView` maps a `CardWechatInfo` onto two text
 * views: the QR status label, with its text and colour, and the WeChat number label. It returns
 * this so calls can be chained.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardWechatInfo;

/**
 * 说明：卡片-关联-微信
 */
public class CardWeChatView
        extends CardTitleView {
    //--------------------------构造方法区域开始--------------------------//
    public CardWeChatView(Context context) {
        // Constructors chain down to the three-argument form, which only calls the parent
        // constructor.
        this(context, null);
    }

    public CardWeChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardWeChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //--------------------------构造方法区域结束--------------------------//

    //--------------------------初始化View区域开始--------------------------//
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Replaces the parent's root with `card_widget_wechat`.
        return WidgetHolder.initRootView(R.layout.card_widget_wechat, this);
    }

    @Override
    public void initLayout() {
        // The parent's `initLayout` runs before the icon, name and right label are set here.
        super.initLayout();
        setImage(R.drawable.common_ic_card_wechat);
        setName(R.string.common_personal_wechat);
        setRightName(R.string.common_edit);
    }
    //--------------------------初始化View区域结束--------------------------//

    //--------------------------初始化方法区域开始--------------------------//
    /**
     * 初始化View
     */
    public CardWeChatView initView(CardWechatInfo wechatInfo) {
        // These defaults cover a null `wechatInfo`: black text and "not added" for both labels.
        // Note that `colorRight` holds a string resource id, not a colour.
        int color = R.color.black_222222;
        int colorRight = R.string.common_not_added;
        // Typed as `Object` so it can hold either a string resource id or the plain WeChat number
        // string.
        Object wechatRight = R.string.common_not_added;
        if (wechatInfo != null) {
            String wxUrl = wechatInfo.getWxUrl();
            String wxNumber = wechatInfo.getWxNumber();
            // A non-empty `wxUrl` alone turns the QR label green and shows "added".
            if (!TextUtils.isEmpty(wxUrl)) {
                color = R.color.green_28C445;
                colorRight = R.string.common_added;
            }
            // The number is shown independently of the URL. For example, an empty URL with a
            // non-empty number gives a black "not added" QR label next to the number.
            if (!TextUtils.isEmpty(wxNumber)) {
                wechatRight = wxNumber;
            }
        }
        getHolder().$(R.id.tv_wechat_qr_code_right)
                .text(colorRight)
                .textColor(ResUtils.getColor(color));
        getHolder().$(R.id.tv_wechat_right)
                .text(wechatRight);
        // Returns this so a caller can chain further calls after binding.
        return this;
    }
    //--------------------------初始化方法区域结束--------------------------//
}
