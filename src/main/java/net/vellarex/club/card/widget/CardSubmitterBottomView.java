/*
 * A bottom bar that lists the chosen friends, counts them on a confirm button and sends the
 * current business card to them. The caller feeds state through setCardId,
 * setChooseFriend/add/remove and setChooseFriendCount. The list setters do not update the count,
 * so setChooseFriendCount must be called alongside them. Pressing the button either opens
 * CardChooseSubmitCardActivity with the current list or builds a submit request for the presenter.
 * onBind then shows a toast and broadcasts Card_Submit_Success when the Post_Submit_Business_Card
 * tag reports success.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.activity.CardChooseSubmitCardActivity;
import net.vellarex.club.card.utils.CardLogUtils;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardSubmitBusinessCardsRequest;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 功能描述: 提交人底部控件
 */
public class CardSubmitterBottomView extends FrameLayout implements
        IView<WidgetHolder>, OnAdapterListener, View.OnClickListener, OnBindListener {

    /**
     * Field initializers run before init(attrs) in the constructor, so the holder is ready for
     * initLayout.
     */
    private final WidgetHolder mHolder = getHolder();
    private String mCardId;

    public CardSubmitterBottomView(Context context) {
        this(context, null);
    }

    public CardSubmitterBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSubmitterBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.card_widget_submitter_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object input) {
        // The input is ignored; this view reads no custom attributes.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Every list item is rendered as a CardImageView.
        getHolder().$(R.id.rv).linearManager(false, false).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CardImageView.class);
    }

    @Override
    public void initData() {
        // Starting at a count of 0 leaves the button disabled, with the grey-orange background,
        // until the caller sets a count.
        setChooseFriendCount(0);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.cb).listener(this);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View parent) {
        if (data instanceof CommonFriendInfo) {
            final CommonFriendInfo friendInfo = (CommonFriendInfo) data;
            final CommonUserInfo wxUserVO = friendInfo.getWxUserVO();
            // The id inside wxUserVO is preferred; wxUserId is the fallback. The profile opens
            // only when the chosen id is non-empty.
            final String userId = wxUserVO != null ? wxUserVO.getUserId() : friendInfo.getWxUserId();
            if (!TextUtils.isNull(userId)) {
                MyRouteUtils.goMy(getContext(), userId);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View parent) {

    }

    /**
     * 递送名片
     */
    private void submitBusinessCard() {
        // Without a card id nothing is sent; only a toast asks the user to choose a card.
        if (TextUtils.isNull(mCardId)) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_please_choose_business_card));
            return;
        }

        // This list has one entry per adapter item and may contain nulls; see
        // getChooseSubmitterId.
        final List<String> toUserIds = getChooseSubmitterId();
        final String fromUserId = UserInfoManager.getId();

        final CardSubmitBusinessCardsRequest request = new CardSubmitBusinessCardsRequest();
        request.setType("1");
        request.setCardId(mCardId);
        request.setFromUserId(fromUserId);
        request.setSource("1");
        request.setToUserIds(toUserIds);

        getHolder().$(CardPresenter.class).postSubmitBusinessCard(request);
        // The log receives the same request, serialized to JSON.
        CardLogUtils.sendT010ClickLog(GsonUtils.creatJsonString(request));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.cb == id) {
            // Outside the choose-card screen, a missing card id sends the user there with the
            // current friend list. Otherwise the request is submitted, and submitBusinessCard
            // still rejects an empty id.
            if (TextUtils.isNull(mCardId) && !(getContext() instanceof CardChooseSubmitCardActivity)) {
                final List friendList = (List) getHolder().$(CommonAdapter.class).getItems();
                CardRouteUtil.goCardChooseSubmitCardActivity(getContext(), friendList);
            } else {
                submitBusinessCard();
            }
        }
    }

    @Override
    public boolean onBind(String bindTag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean success) {
        // 递送成功
        if ("Post_Submit_Business_Card".equals(bindTag) && success) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_operation_success));
            EventManager.send(CardEvent.Card_Submit_Success);
        }
        return false;
    }

    public CardSubmitterBottomView setCardId(String cardId) {
        mCardId = cardId;
        // Only inside CardChooseSubmitCardActivity does the card id drive the button; elsewhere
        // setChooseFriendCount sets its enabled state and background.
        if (getContext() instanceof CardChooseSubmitCardActivity) {
            final boolean isEmpty = TextUtils.isNull(cardId);
            getHolder().$(R.id.cb).isEnabled(!isEmpty)
                    .bg(ResUtils.getDrawable(isEmpty ? R.drawable.shape_20_solid_66_f93809 : R.drawable.shape_20_solid_main));
        }
        return this;
    }

    public CardSubmitterBottomView setChooseFriend(List<CommonFriendInfo> chooseFriend) {
        getHolder().$(CommonAdapter.class).setItems(chooseFriend);
        return this;
    }

    public CardSubmitterBottomView addChooseFriend(CommonFriendInfo chooseFriend) {
        getHolder().$(CommonAdapter.class).addItem(chooseFriend);
        return this;
    }

    public CardSubmitterBottomView removeChooseFriend(CommonFriendInfo chooseFriend) {
        getHolder().$(CommonAdapter.class).removeItem(chooseFriend);
        return this;
    }

    public CardSubmitterBottomView setChooseFriendCount(int chooseCount) {
        // For example, a count of 3 formats both strings with 3, enables the button and uses the
        // main background. A count of 0 or less disables it.
        getHolder().$(R.id.tv).text(ResUtils.getString(R.string.common_submitter_selected, chooseCount));
        getHolder().$(R.id.cb).text(ResUtils.getString(R.string.common_submitter_confirm, chooseCount))
                .isEnabled(chooseCount > 0)
                .bg(ResUtils.getDrawable(chooseCount > 0 ? R.drawable.shape_20_solid_main : R.drawable.shape_20_solid_66_f93809));
        return this;
    }

    /** 获取当前选择的对象list */
    private List<String> getChooseSubmitterId() {
        List<String> users = new ArrayList<>();
        final List<CommonFriendInfo> friendInfoList =
                (List<CommonFriendInfo>) (List) getHolder().$(CommonAdapter.class).getItems();
        // For each item, the wxUserVO id is used when that object exists. Otherwise a non-empty
        // wxUserId is used, then a non-empty id. If none applies, null is still added, so the
        // result has one entry per item.
        for (CommonFriendInfo friendInfo : friendInfoList) {
            final CommonUserInfo wxUserVO = friendInfo.getWxUserVO();
            final String wxUserId = friendInfo.getWxUserId();
            final String id = friendInfo.getId();
            String user = null;
            if (wxUserVO != null) {
                user = wxUserVO.getUserId();
            } else if (android.text.TextUtils.isEmpty(wxUserId)) {
                if (!android.text.TextUtils.isEmpty(id)) {
                    user = id;
                }
            } else {
                user = wxUserId;
            }
            users.add(user);
        }
        return users;
    }
}
