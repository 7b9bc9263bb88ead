/*
 * Card view for one activity participant, filled in by bindView from an ActivityParticipantsInfo.
 * It shows the name, post, company, contact fields and portrait, plus a send-card label chosen by
 * whether the participant is the signed-in user and whether a card was delivered, and a skin
 * background and text colour. Text fields are set through the adapter's holder, while skin and
 * dialog styling go through this view's own WidgetHolder. The last step checks whether the hosting
 * context is an Activity and calls setIsDialog, whose sizes and visibilities therefore override
 * those from the XML layout.
 */
package net.vellarex.club.activity.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityRegisteredInfoView extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<ActivityParticipantsInfo, CommonHolder>,
        android.view.View.OnClickListener {

    /**
     * Only an exact match of this string selects white text in setTextColor; any other value,
     * including null or a six-digit form of white, gives dark text.
     */
    private static final String Default_Color = "#fff";

    /**
     * Set by a field initializer, which Java runs after the superclass constructor returns;
     * getHolder hands the current field value to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();
    private String userId;
    /**
     * True when the view is bound inside a context that is not an Activity; changed only through
     * setIsDialog.
     */
    private boolean mIsDialog;

    public ActivityRegisteredInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActivityRegisteredInfoView(Context context) {
        this(context, null);
    }

    public ActivityRegisteredInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup v) {
        return WidgetHolder.initRootView(R.layout.activity_widget_registered_info, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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

    /*****************************************************************
     ************************下面是IBindView****************************
     *****************************************************************/

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivityParticipantsInfo item) {
        holder.$(R.id.tv_user_name).text(item.getUserName());

        holder.$(R.id.tv_post).text(item.getPost());

        holder.$(R.id.tv_company).text(item.getUnit());

        holder.$(R.id.tv_phone).text(item.getCardPhone());

        holder.$(R.id.tv_address).text(item.getAddress());

        holder.$(R.id.tv_email).text(item.getCardEmail());

        holder.$(R.id.iv_header_bg).image(item.getPortrait());

        // The arrow opens the participant's personal page; the listener captures item, so each
        // bind replaces it with one for the new participant.
        holder.f(R.id.iv_arrow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouteUtils.goMy(getContext(), item.getUserId());
            }
        });

        setUserId(item.getUserId());
        String userId = item.getUserId();
        // The signed-in user's own card shows the change-card label with the icon hidden.
        if (UserInfoManager.getId().equals(userId)) {
            holder.$(R.id.ll_send_id_card).visible(true);
            holder.$(R.id.tv_send_id_card).text(ResUtils.getString(R.string.activity_change_card));
            holder.$(R.id.iv_send_id_card).visible(false);
        } else {
            holder.$(R.id.ll_send_id_card).visible(true);
            // ifDelivery decides both label and icon: 1 gives the delivered label and hides the
            // icon, 0 gives the deliver label and shows the icon, and any other value such as 2
            // gives the deliver label with the icon hidden.
            holder.$(R.id.tv_send_id_card).text(ResUtils.getString(item.getIfDelivery() == 1 ?
                    R.string.activity_personal_information_delivery_end :
                    R.string.activity_personal_information_delivery));

            holder.$(R.id.iv_send_id_card).visible(item.getIfDelivery() == 0);
        }

        // With both skin and config present, a non-empty background image name is appended to a
        // fixed base address and loaded, while an empty name falls back to the red-orange gradient
        // drawable. A missing skin or config also gets the gradient, and in that case setTextColor
        // is not called, so the current text colours are left as they are.
        if(item.getCardSkinVO() != null && item.getCardSkinVO().getSkinConfig() != null){
            if(!TextUtils.isNull(item.getCardSkinVO().getSkinConfig().getBackgroundImage())){
                String bgUrl = "https://cdn.example/test" + item.getCardSkinVO().getSkinConfig().getBackgroundImage();
                getHolder().$(R.id.iv_service_bottom_second_bg).image(bgUrl);
            }
            else{
                getHolder().$(R.id.iv_service_bottom_second_bg).bg(ResUtils.getDrawable(R.drawable.shape_gradient_ff5052_ff6f4c));
            }
            String textColor = item.getCardSkinVO().getSkinConfig().getNickNameColor();
            setTextColor(textColor);
        }
        else{
            getHolder().$(R.id.iv_service_bottom_second_bg).bg(ResUtils.getDrawable(R.drawable.shape_gradient_ff5052_ff6f4c));
        }
        //判断是否dialog
        Context context = getContext();
        // Any Context that is not an Activity instance selects dialog mode; this runs last so its
        // sizes and visibilities win over earlier steps.
        boolean isDialog = !(context instanceof Activity);
        setIsDialog(isDialog);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Dialog mode makes the background 200dp tall, sets a 4dp phone bottom margin, shows address
     * and email, and hides the home link and arrow. Otherwise the values are 160dp and 22dp,
     * address and email are hidden, and home link and arrow are shown. Returns this for chaining.
     */
    public ActivityRegisteredInfoView setIsDialog(boolean isDialog) {
        mIsDialog = isDialog;
        mHolder.$(R.id.iv_service_bottom_second_bg)
                .heightDp(mIsDialog ? 200 : 160);
        mHolder.$(R.id.tv_phone).marginBottomDp(mIsDialog ? 4 : 22);
        mHolder.$(R.id.tv_address).visible(mIsDialog);
        mHolder.$(R.id.tv_email).visible(mIsDialog);
        mHolder.$(R.id.tv_go_home).visible(!mIsDialog);
        mHolder.$(R.id.iv_arrow).visible(!mIsDialog);
        return this;
    }

    /**
     * Applies one colour to name, post, company and phone: "#fff" gives white_FFFFFF, anything
     * else black_333333. Address and email keep their layout colour.
     */
    private void setTextColor(String textColor) {
        int color = Default_Color.equals(textColor) ? ResUtils.getColor(R.color.white_FFFFFF) : ResUtils.getColor(R.color.black_333333);
        getHolder().$(R.id.tv_user_name).textColor(color);
        getHolder().$(R.id.tv_post).textColor(color);
        getHolder().$(R.id.tv_company).textColor(color);
        getHolder().$(R.id.tv_phone).textColor(color);
    }
}
