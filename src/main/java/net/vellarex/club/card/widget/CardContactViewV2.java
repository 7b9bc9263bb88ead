/*
 * Builds a titled card section that previews up to two contact strings and can also show a WeChat
 * entry. Tapping "all" calls the listener's onContact. Tapping the WeChat entry opens the
 * add-WeChat screen through CardRouteUtil, using the CardWechatInfo stored as that entry's tag.
 * initView(List) wraps each string in a new CardContactInfo with the hide flag, refills the reused
 * list, updates the title count and "all" visibility, and refills the adapter.
 * initView(CardWechatInfo, boolean) attaches the WeChat data and decides whether its entry shows.
 * Construction and the initLayout and initEvent overrides follow the CardTitleView flow, with each
 * parent step run first.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardContactClickListener;
import net.vellarex.club.commoncard.bean.CardContactInfo;
import net.vellarex.club.commoncard.bean.CardWechatInfo;
import net.vellarex.club.commoncard.utils.CardRouteUtil;

public class CardContactViewV2 extends CardTitleView implements OnAdapterListener {

    /**
     * This is the preview cap. A list longer than this shows only its first two contacts plus the
     * "all" entry.
     */
    private static final int Max_Size = 2;
    private OnCardContactClickListener mOnCardContactClickListener;
    /**
     * Owned by this view and reused across calls. It holds new wrapper objects, so the caller's
     * strings are never modified.
     */
    private List<CardContactInfo> mList;

    public CardContactViewV2(Context context) {
        this(context,null);
    }

    public CardContactViewV2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CardContactViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.card_widget_contact_v2,this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setImage(R.drawable.common_ic_card_contact);
        setName(R.string.common_contact);
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CardContactItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        getHolder().$(R.id.ll_wechat).listener(this);
        getHolder().$(R.id.ll_all).listener(this);
    }


    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (R.id.ll_all == i) {
            // 点击全部
            if (mOnCardContactClickListener != null) {
                // When no listener has been set, the tap on "all" does nothing.
                mOnCardContactClickListener.onContact();
            }
        } else if (R.id.ll_wechat == i) {
            // 点击微信
            Object tag = v.getTag();
            if (tag instanceof CardWechatInfo)  {
                // 跳转微信
                CardRouteUtil.goCardAddWeChat(getContext(), (CardWechatInfo) tag);
            }
        }
    }

    /**
     * 初始化列表
     * @param list 列表
     * @param isEdit 是否支持编辑操作
     * @param isHideAll 是否隐藏全部联系人信息
     */
    public CardContactViewV2 initView(List<String> list, boolean isEdit, boolean isHideAll){
        // The list is created lazily and cleared on every call, so each call replaces the previous
        // contacts rather than adding to them.
        if (null == mList) {
            mList = new ArrayList<>();
        }
        mList.clear();
        // 隐藏全部
        if (null != list && !list.isEmpty()) {
            CardContactInfo info = null;
            for (String contactInfo : list) {
                // A new wrapper is made for each string, so duplicate strings become separate
                // rows.
                info = new CardContactInfo();
                info.setName(contactInfo);
                info.setHide(isHideAll);
                mList.add(info);
            }
        }
        int size = mList.size();
        if (0 == size) {
            setName(R.string.common_contact);
        } else {
            // A non-empty list puts its count into the title; for example, 4 contacts fill the
            // format string with 4.
            setName(ResUtils.getString(R.string.common_contact_format,size));
        }
        setRightName(R.string.common_edit);
        showRight(!isEdit);
        // 超过两条时显示"全部"
        boolean is2Show = Max_Size < size ;
        // The "all" entry is visible only for more than two contacts: 3 show it, while 2 hide it.
        getHolder().$(R.id.ll_all).visible(is2Show);
        initList(size);
        return this;
    }

    private void initList(int size) {
        // 默认 显示两条数据
        getHolder().$(CommonAdapter.class).clear();
        if (Max_Size < size) {
            // Clears the adapter first, then adds the first two contacts when there are more; for
            // example, 4 contacts add indices 0 and 1.
            for (int index = 0; index < Max_Size; index++) {
                getHolder().$(CommonAdapter.class).addItem(mList.get(index));
            }
        } else {
            getHolder().$(CommonAdapter.class).setItems(mList);
        }
    }

    public CardContactViewV2 initView(CardWechatInfo info, boolean hide) {
        // A null value returns without touching the entry, so any earlier tag and visibility stay
        // as they were.
        if (info == null) {
            return this;
        }
        // The WeChat entry shows only when hide is true and at least one of the number or QR URL
        // is non-empty. For example, an empty number with a URL and hide true shows it, while hide
        // false hides it in every case. The tag is set even when the entry is hidden.
        String wechat = info.getWxNumber(),
                qrWech = info.getWxUrl();
        // 有微信号或二维码时显示
        getHolder().$(R.id.ll_wechat).tag(info).visible(!(TextUtils.isEmpty(wechat) && TextUtils.isEmpty(qrWech)) && hide);
        return this;
    }

    public CardContactViewV2 setOnCardContactClickListener(OnCardContactClickListener listener) {
        mOnCardContactClickListener = listener;
        return this;
    }
}
