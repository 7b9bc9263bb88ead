/*
 * Base class for business-card message views. It inflates message_widget_receive_business_card
 * into itself and holds the rule that turns a card's text color into title and content colors for
 * the name, job, company, phone and address views. Subclasses override the init steps and call
 * initTextColor from their bind code.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class MessageBaseBusinessCardView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Matched by exact string comparison in initTextColor, so only "#fff" selects the white
     * scheme; "#FFFFFF" or "#ffffff" get the dark one.
     */
    protected static final String Default_Color = "#fff";

    private WidgetHolder mHolder = getHolder();

    public MessageBaseBusinessCardView(Context context) {
        this(context, null);
    }

    public MessageBaseBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBaseBusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_receive_business_card, this);
    }

    @Override
    public void init(Object attrs) {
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

    protected void initTextColor(PrivateLetterMessageInfo.PrivateLetterMessageListInfo info) {
        // A null or empty nickNameColor falls back to Default_Color, which gives the white scheme.
        String color = info.msgObject.nickNameColor;
        initTextColor(TextUtils.isNull(color) ? Default_Color : color);
    }

    protected void initTextColor(String color) {
        // "#fff" gives white_FFFFFF titles and white_CCFFFFFF content. Any other value, such as
        // "#000", gives black_222222 titles and black_333333 content. The color string only
        // chooses between these two schemes and is never applied itself.
        boolean isWhite = Default_Color.equals(color);
        int titleColor = ResUtils.getColor(isWhite ? R.color.white_FFFFFF : R.color.black_222222);
        int contentColor = ResUtils.getColor(isWhite ? R.color.white_CCFFFFFF : R.color.black_333333);
        getHolder().$(R.id.tv_name).textColor(titleColor);
        getHolder().$(R.id.tv_job).textColor(titleColor);
        getHolder().$(R.id.tv_company).textColor(titleColor);
        getHolder().$(R.id.tv_phone).textColor(contentColor);
        getHolder().$(R.id.tv_address).textColor(contentColor);
    }
}
