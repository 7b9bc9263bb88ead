/*
 * Shows a contact card inside the private-letter window: two avatars, a city line, chamber
 * identity, occupation, a contact-days value and a fold button. Construction runs init, which
 * loads the fixed background image and wires the fold click. Callers then supply data through
 * setCardData and setContractValue, and receive fold clicks through setContractCardListener.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnMessageContractCardListener;
import net.vellarex.club.commonmessage.bean.MessageCardInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * '私信视窗'联系人材料卡展示
 */
public class MessagePrivateLetterContractCardView extends FrameLayout implements IView<WidgetHolder> , View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    private OnMessageContractCardListener mListener;
    /**
     * Remote background image, loaded into iv_bg once during init.
     */
    private static final String BG = "https://cdn.example/app/interpersonal/message_ic_contract_bg.png";

    public MessagePrivateLetterContractCardView(Context context) {
        this(context, null);
    }

    public MessagePrivateLetterContractCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagePrivateLetterContractCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(null);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.message_widget_private_letter_contract_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        getHolder().<CommonHolder>$(R.id.iv_bg)
                .image(BG);
    }

    @Override
    public void initEvent() {
        getHolder().<CommonHolder>$(R.id.iv_fold).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only iv_fold is registered here. A click that arrives while no listener has been set is
        // dropped.
        if (R.id.iv_fold == id) {
            //收起
            if (mListener != null) {
                mListener.onFold();
            }
        }
    }

    /**
     * 联系人材料卡监听
     * @param listener 监听
     */
    public void setContractCardListener(OnMessageContractCardListener listener) {
        this.mListener = listener;
    }

    public void setCardData(MessageCardInfo cardInfo) {
        //头像
        getHolder().$(R.id.iv_user_avatar)
                .image(cardInfo.getAvatar());
        getHolder().$(R.id.iv_my_avatar)
                .image(cardInfo.getMyAvatar());
        // The city line is a fixed string and is not read from cardInfo.
        getHolder().$(R.id.tv_city_value).text("广东 广州");

        // 商会身份 | CEO
        boolean isExistChamberName = !TextUtils.isNull(cardInfo.getChamberName());
        getHolder().$(R.id.tv_chamber_identity_value)
                .text(cardInfo.getChamberName() + " | " +
                        (TextUtils.isNull(cardInfo.getMemberPost()) ? ResUtils.getString(R.string.common_member) : cardInfo.getMemberPost()))
                .visible(isExistChamberName);
        getHolder().$(R.id.tv_chamber_identity)
                .visible(isExistChamberName);

        //行业  设计服务
        if (cardInfo.getUserIdentityVO() == null || cardInfo.getUserIdentityVO().getType().equals("2") || cardInfo.getUserIdentityVO().getSource().equals("5")) {
            getHolder().$(R.id.tv_occupation).visible(false);
            getHolder().$(R.id.tv_occupation_value).visible(false);
        } else {
            getHolder().$(R.id.tv_occupation_value)
                    .visible(true)
                    .text(cardInfo.getTradeList().get(0).getName());
            getHolder().$(R.id.tv_occupation).visible(true);
        }

    }

    /**
     * 我们联系多少天
     */
    public void setContractValue(String notContractDays) {
        // Writes the text exactly as given, with no formatting and no change to visibility.
        getHolder().$(R.id.tv_contract_value)
                .text(notContractDays);
    }
}
