/*
 * Shows a four-column grid of message menu entries and handles their taps, including sending a
 * business card. setMenuData fills a CommonAdapter whose cells are MessageMenuView. The card list
 * is requested from CardPresenter at construction and each time the window turns visible, and
 * onBind caches the result in mCardInfoList. Tapping the card entry reads that cache: no cards
 * leads to a prompt that opens card creation when dismissed, several cards open a chooser, and a
 * single card is sent at once as a CardEvent. Taps are matched by the entry's display text against
 * string resources.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmessage.bean.MessageMenuInfo;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonwidget.GridCustomSpacingItemDecoration;
import net.vellarex.club.commonysh.dialog.CommonChooseBusinessCardDialog;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.listener.OnChooseBusinessCardListener;

public class MessageMenuListView extends RelativeLayout implements
        IView<WidgetHolder>
        ,OnAdapterListener
        ,OnBindListener
{
    private final WidgetHolder mHolder = getHolder();
    public MessageMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MessageMenuListView(Context context) {
        this(context, null);
    }

    public MessageMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The grid has 4 columns, and its adapter is the holder's CommonAdapter instance, the same
        // one configured and filled later.
        getHolder().$(R.id.rv).gridManager(true,4).adapter(getHolder().$(CommonAdapter.class));
        // The span count of 4 matches gridManager. The four spacing values are 0, 0, 24 and 24 dp,
        // converted to pixels.
        getHolder().$(R.id.rv).addItemDecoration(
                new GridCustomSpacingItemDecoration(4
                        ,(int)ResUtils.dpToPx(0)
                        ,(int)ResUtils.dpToPx(0)
                        ,(int)ResUtils.dpToPx(24)
                        ,(int)ResUtils.dpToPx(24)
                        ,true));
        // Each adapter item is drawn by a MessageMenuView, whose bindView sets its image and
        // content text.
        getHolder().$(CommonAdapter.class).layout(MessageMenuView.class);
    }


    @Override
    public void initData() {
        // onBind stores the list it receives under the "Get_Card_List" tag, and mCardInfoList
        // stays null until then.
        getHolder().$(CardPresenter.class).getCardList();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Reload the card list when the screen shows again, e.g. after returning from card creation.
        if(visibility == View.VISIBLE){
            initData();
        }
    }

    @Override
    public void initEvent() {
        // Item taps then reach onClickItemView, since this view is the adapter listener.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object itemData, int itemType, View itemView, Object adapter, View listView) {
        if(itemData instanceof MessageMenuInfo){
            MessageMenuInfo data = (MessageMenuInfo) itemData;
            // Matching compares localized resource text, so a menu entry's content must equal one
            // of these strings exactly, and an unmatched entry does nothing. The value 2058 is
            // passed unchanged to the chooser route.
            if(ResUtils.getString(R.string.message_recommend_friends).equals(data.getContent())){
                MessageRouteUtil.goMessageChooseFriendActivity(getContext(), 2058);
            }else if(ResUtils.getString(R.string.message_business_card).equals(data.getContent())){
                showChooseBusinessCardDialog();
            }else if(ResUtils.getString(R.string.common_followed).equals(data.getContent())
                    || ResUtils.getString(R.string.common_followed_he).equals(data.getContent())
                    ){
                // Both followed labels send the same refresh event.
                EventManager.send(MessageEvent.Refresh_Message_Data_Is_Follow);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int itemType, View itemView, Object adapter, View listView) {}

    @Override
    public boolean onBind(String tag, Object originListener, BindInfo info, Object apiResult, Object extra, boolean success) {
        if("Get_Card_List".equals(tag)){
            // Unchecked cast of the result. Other tags are ignored, and false is returned for
            // every tag.
            mCardInfoList = (List<CardDetailsInfo>)apiResult;
        }
        return false;
    }

    private final DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs whenever the no-card prompt is dismissed, not only from its button, and opens
            // card creation with false and an empty string.
            CardRouteUtil.goCardNewActivity(getContext(),false,"");
        }
    };

    /**
     * 选择名片的监听
     */
    private final OnChooseBusinessCardListener mOnChooseBusinessCardListener = (cardDetailsBean)->{
        // The chosen card is sent as Card_Choose_Business_Card, the same event used when exactly
        // one card exists.
        EventManager.send(CardEvent.Card_Choose_Business_Card,cardDetailsBean);
    };
    private List<CardDetailsInfo> mCardInfoList;
    public void showChooseBusinessCardDialog(){
        // A null cache, as before the first card list result, is treated the same as having no
        // cards.
        if(mCardInfoList == null || mCardInfoList.isEmpty()){
            SingleButtonDialog singleButtonDialog = getHolder().$(SingleButtonDialog.class)
                    .setSubmit(ResUtils.getString(R.string.common_go_setting))
                    .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                    .setContent(ResUtils.getString(R.string.message_please_set_card))
                    .setContentColor(ResUtils.getColor(R.color.black_222222));
            singleButtonDialog.setOnDismissListener(mOnDismissListener);
            singleButtonDialog.show();
        }else {
            // With exactly one card no chooser is shown, and index 0 is sent directly.
            if(mCardInfoList.size() > 1){
                getHolder().$(CommonChooseBusinessCardDialog.class)
                        .setCardDetailList(mCardInfoList)
                        .setOnChooseBusinessCardListener(mOnChooseBusinessCardListener)
                        .show();
            }else{
                CardDetailsInfo cardDetailsInfo = mCardInfoList.get(0);
                EventManager.send(CardEvent.Card_Choose_Business_Card,cardDetailsInfo);
            }
        }
    }


    public void setMenuData(List<MessageMenuInfo> data){
        // Null or empty input returns early, so the grid keeps its previous items.
        if(data == null || data.isEmpty()){
            return;
        }
        getHolder().$(CommonAdapter.class).setItems(data);
    }
}
