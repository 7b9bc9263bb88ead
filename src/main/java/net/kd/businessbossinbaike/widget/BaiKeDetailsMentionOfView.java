/*
 * Shows the entries that mention the current item. setBossinMyCode asks BaiKePresenter for the
 * related-entry list, and the result comes back through onBind. setList then splits it into the
 * rv_head list, which holds the first two entries, and the rv list, which holds the rest. Two
 * CommonAdapter instances live in the holder under the keys Vertical and Horizontal, and every
 * lookup must use the same key to reach the same adapter. Item taps open that entry's detail page,
 * and the my-entry button routes by login state and a stored code.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.BaikeManager;
import net.kd.businessbossinbaike.R;
import net.kd.constantbean.PageDataInfo;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelbossinbaike.BaiKeRelatedEntryListInfo;
import net.kd.servicebossinbaike.data.BaiKeConfigs;
import net.kd.servicebossinbaike.data.BaikeApis;
import net.kd.servicebossinbaike.key.BaikeKey;
import net.kd.servicebossinbaike.presenter.BaiKePresenter;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;

public class BaiKeDetailsMentionOfView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener,
        OnAdapterListener, OnNetWorkBindListener {

    private final WidgetHolder mHolder = getHolder();

    /**
     * Keys that tell the two adapters apart inside the holder. initLayout, initEvent and setList
     * all look the adapters up by these keys.
     */
    private String Vertical = "Vertical";//垂直排列
    private String Horizontal = "Horizontal";//水平排列
    /**
     * Code of the entry whose mentions are loaded. It is set by setBossinMyCode and sent with the
     * request.
     */
    private String mBossinMyCode;

    public BaiKeDetailsMentionOfView(Context context) {
        this(context, null);
    }

    public BaiKeDetailsMentionOfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiKeDetailsMentionOfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_details_mention_of,
                this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // rv gets the Horizontal adapter with BaiKeDetailsMentionOfItemView cells, and rv_head
        // gets the Vertical adapter with BaikeMentionOfHeadItemView cells. Nested scrolling is
        // switched off on both lists.
        mHolder.$(R.id.rv).nestedScrollingEnabled(false).linearManager(false).adapter(getHolder().$(CommonAdapter.class, Horizontal));
        mHolder.$(CommonAdapter.class, Horizontal).layout(BaiKeDetailsMentionOfItemView.class);

        mHolder.$(R.id.rv_head).nestedScrollingEnabled(false).linearManager(true).adapter(getHolder().$(CommonAdapter.class, Vertical));
        mHolder.$(CommonAdapter.class, Vertical).layout(BaikeMentionOfHeadItemView.class);
    }

    @Override
    public void initEvent() {
        // Both adapters get item listeners, and tv_my_entry clicks are routed to onClick.
        mHolder.$(CommonAdapter.class, Horizontal).setOnItemListeners();
        mHolder.$(CommonAdapter.class, Vertical).setOnItemListeners();
        getHolder().$(R.id.tv_my_entry).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Logged-out users are sent to login. A logged-in user opens their own entry when a code
        // is stored under BaikeKey.Baike_My_Entry in MMKV, or the contact-us page when that value
        // is empty or missing.
        if (R.id.tv_my_entry == v.getId()) {
            if (BaikeManager.getInstance().getProxy().isLogin()) {
                String code = MMKVManager.getString(BaikeKey.Baike_My_Entry);
                if (TextUtils.isEmpty(code)) {
                    RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity", getContext());
                } else {
                    BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), code);
                }
            } else {
                BaikeManager.getInstance().getProxy().goToLogin(getContext());
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof BaiKeRelatedEntryListInfo) {
            BaiKeRelatedEntryListInfo info = (BaiKeRelatedEntryListInfo) item;
            // encyclopediaId is held as a string and parsed to a long for routing.
            BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), Long.parseLong(info.encyclopediaId));
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onBind(String targetApi, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSucceed) {
        // Reacts only to a successful related-entry result. Failures and other APIs leave both
        // lists untouched, and the method returns false in every case.
        if (BaikeApis.Get_Related_Entry_List.equals(targetApi)) {
            if (isSucceed) {
                PageDataInfo pageDataInfo = (PageDataInfo<BaiKeRelatedEntryListInfo>) data;
                // Null records become an empty list so setList can still run. In that case the
                // view is not made visible and no event is sent.
                List<BaiKeRelatedEntryListInfo> list = pageDataInfo.getRecords() != null ? pageDataInfo.getRecords() : new ArrayList<>();
                setList(list);
                if (list != null && list.size() > 0) {
                    setVisibility(VISIBLE);
                    //百科“提及”埋点
                    BaikeManager.getInstance().getProxy().sendUmengEvent(getContext(), "browse_articleWithEntry");
                }
            }
        }
        return false;
    }

    public BaiKeDetailsMentionOfView setList(final List<BaiKeRelatedEntryListInfo> list) {
        // Example with 5 records: head gets indices 0 and 1, and the horizontal list gets 2 to 4
        // after a 20 ms delay. With 2 or fewer records, all of them go to head and the horizontal
        // adapter is not set at all, so it keeps whatever it held before.
        List<BaiKeRelatedEntryListInfo> head = list.subList(0, list.size() > 2 ? 2 : list.size());
        mHolder.$(CommonAdapter.class, Vertical).setItems(head);
        if (list.size() > 2) {
            mHolder.$(R.id.rv).getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHolder.$(CommonAdapter.class, Horizontal).setItems(list.subList(2, list.size()));
                }
            }, 20L);
        }
        // Asks the parent to lay out again, because the list contents, and with them this view's
        // size, have just changed.
        getParent().requestLayout();
        return this;
    }

    public BaiKeDetailsMentionOfView setBossinMyCode(String bossinMyCode) {
        mBossinMyCode = bossinMyCode;
        // Sends one of two fixed ids, chosen by BaiKeConfigs.isRelease(), together with the code.
        // The response returns through onBind.
        mHolder.$(BaiKePresenter.class).getRelatedEntryList(BaiKeConfigs.isRelease() ? "cc88ccebce7d47c38164bcf6af111da4" : "ce06814f172d4a44ba7ea6469d11f20a", mBossinMyCode);
        return this;
    }
}
