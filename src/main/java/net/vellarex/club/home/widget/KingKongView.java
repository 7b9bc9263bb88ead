/*
 * Builds a two-page swipeable grid of twelve fixed shortcut entries, with a left and a right
 * indicator that track the selected page. bindView only stores the chamber info. Each
 * message-count result that reaches onBind then rebuilds both pages from that info, so bindView
 * must run before such a result arrives. The count is requested on init, on each
 * refresh_message_status event, and on every re-attach after a detach. Event registration is
 * dropped on detach and restored on re-attach, and only the message entry carries the new-content
 * badge.
 */
package net.vellarex.club.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.common.transformer.ScaleInTransformer;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonhome.bean.KingKongInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonmy.bean.CornerMarkCountInfo;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonwidget.AdaptiveHeightViewPager;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.KingKongAdapter;
import net.vellarex.commonchamber.bean.ChamberHomeKingKongInfo;

import org.greenrobot.eventbus.Subscribe;

public class KingKongView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberHomeKingKongInfo, CommonHolder>, OnNetWorkBindListener, OnEventListener {
    /**
     * Kept so initViewPager can build the page views after construction.
     */
    private final Context mContext;

    /***************************************** IView *****************************************/

    @Override
    public Object initRootView(LayoutInflater vInflater, ViewGroup viewParent) {
        // Inflates the widget layout into this view. The pager vp and the indicators iv_left and
        // iv_right used below come from it.
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong, this);
    }

    /**
     * Field initializers run after the FrameLayout constructor returns and before the constructor
     * body. So this runs before init(attrs), and getHolder is called here while mHolder is still
     * unassigned.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * Every view lookup below goes through this, passing the cached holder together with this
     * view.
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Called from the constructor. The order matters because the count requested by initData is
     * shown in the pager that initLayout finds.
     */
    @Override
    public void init(Object initParams) {
        initLayout();
        initEvent();
        initData();
    }

    /***************************************** basic *****************************************/

    public KingKongView(@NonNull Context context) {
        this(context, null);
    }

    public KingKongView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KingKongView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(attrs);
    }

    /***************************************** init *****************************************/

    private ChamberHomeKingKongInfo mChamberHomeKingKongInfo;
    private AdaptiveHeightViewPager mViewPager;

    /**
     * Page count, also used as the offscreen limit. The index ranges in initViewPager and
     * onPageSelected assume exactly two pages.
     */
    private final int King_Kong_Size = 2;


    @Override
    public void initLayout() {
        mViewPager = getHolder().f(R.id.vp, AdaptiveHeightViewPager.class);
        // With a limit of 2 and only two pages, neither page is torn down while it is off screen.
        mViewPager.setOffscreenPageLimit(King_Kong_Size);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        // The true argument makes ViewPager draw the pages in reverse order while the scale
        // transform is applied.
        mViewPager.setPageTransformer(true,new ScaleInTransformer());
    }

    @Override
    public void initEvent() {
        // Registers on the event bus so onEvent receives home events. onDetachedFromWindow undoes
        // this.
        EventManager.register(this);
    }

    @Override
    public void initData() {
        // The result comes back through onBind with the tag Get_Message_Count.
        getHolder().$(MyPresenter.class).getMyHomeMessageCount();
    }

    /**
     * Stays false until the first detach. This keeps the first attach from registering a second
     * time or repeating the request already made during init.
     */
    private boolean mIsDetached;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a re-attach after a detach restores registration and refetches the count, since the
        // count may have changed while unregistered.
        if (mIsDetached) {
            mIsDetached = false;
            EventManager.register(this);
            initData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops events reaching the view while it is off the window. mIsDetached lets the next
        // attach undo this.
        EventManager.unregister(this);
        mIsDetached = true;
    }


    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // Any other home event is ignored.
        if (event.isIt(HomeEvent.refresh_message_status)) {
            getHolder().$(MyPresenter.class).getMyHomeMessageCount();
        }
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onPageSelected(int position) {
            // Position 0 highlights the left indicator and dims the right one, and position 1 does
            // the opposite. No other position exists with two pages.
            if (position == 0) {
                getHolder().$(R.id.iv_left).image(R.drawable.home_shape_king_kong_left_indicator_selected);
                getHolder().$(R.id.iv_right).image(R.drawable.home_shape_king_kong_right_indicator);
            } else if (position == 1) {
                getHolder().$(R.id.iv_left).image(R.drawable.home_shape_king_kong_left_indicator);
                getHolder().$(R.id.iv_right).image(R.drawable.home_shape_king_kong_right_indicator_selected);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /***************************************** IBindView *****************************************/

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberHomeKingKongInfo chamberHomeKingKongInfo) {
        // Only stored here. Nothing is redrawn until the next message-count result reaches onBind.
        mChamberHomeKingKongInfo = chamberHomeKingKongInfo;
    }

    /***************************************** OnNetWorkBindListener *****************************************/

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        // Results with other tags are ignored. The badge flag is true only for a
        // CornerMarkCountInfo whose count is above zero. A count of 0, null data or another type
        // clears the badge.
        if ("Get_Message_Count".equals(tag)) {
            boolean mIsShowNew = data instanceof CornerMarkCountInfo && ((CornerMarkCountInfo) data).count > 0;
            initViewPager(mIsShowNew);
        }
        // Returns false for every tag.
        return false;
    }

    /**
     * Rebuilds both pages from scratch on each call. Page 0 gets entries 1 to 8 and page 1 gets
     * entries 9 to 12, each built by setKingKong from the stored chamber info.
     */
    private void initViewPager(boolean isShowNew) {
        // Read before the adapter is replaced, because a new adapter starts the pager on the first
        // page. Restoring it keeps a user on page 1 there after a badge refresh.
        int currentItem = mViewPager.getCurrentItem();
        List<View> mKingKongListViews = new ArrayList<>();
        for (int i = 0; i < King_Kong_Size; i++) {
            KingKongListView mKingKongListView = new KingKongListView(mContext);
            List<KingKongInfo.KingKongListInfo> data = new ArrayList<>();
            if (i == 0) {
                for (int j = 1; j <= 8; j++) {
                    data.add(setKingKong(j, mChamberHomeKingKongInfo, isShowNew));
                }
            } else if (i == 1) {
                for (int j = 9; j <= 12; j++) {
                    data.add(setKingKong(j, mChamberHomeKingKongInfo, isShowNew));
                }
            }
            mKingKongListView.setData(data);
            mKingKongListViews.add(mKingKongListView);
        }
        mViewPager.setAdapter(new KingKongAdapter(mKingKongListViews));
        mViewPager.setCurrentItem(currentItem);
        // The indicators are made visible here, once pages exist.
        getHolder().$(R.id.iv_left).visible(true);
        getHolder().$(R.id.iv_right).visible(true);
    }

    //设置金刚区
    private KingKongInfo.KingKongListInfo setKingKong(int customType, ChamberHomeKingKongInfo chamberHomeKingKongInfo, boolean isShowNew) {
        // Every entry copies the same chamber fields from the stored info, which must be non-null
        // here. customType alone picks the icon and label, and it is stored on the entry too.
        // Types outside 1 to 12 would keep only the chamber fields, but initViewPager passes only
        // 1 to 12.
        KingKongInfo.KingKongListInfo kingKongListInfo = new KingKongInfo.KingKongListInfo();
        kingKongListInfo.chamberId = chamberHomeKingKongInfo.getChamberId();
        kingKongListInfo.cKey = chamberHomeKingKongInfo.getcKey();
        kingKongListInfo.chamberName = chamberHomeKingKongInfo.getChamberName();
        kingKongListInfo.joinStatus = chamberHomeKingKongInfo.getJoinStatus();
        kingKongListInfo.chamberLogo = chamberHomeKingKongInfo.getChamberLogo();
        kingKongListInfo.customType = customType;
        switch (customType) {
            case 1:
                kingKongListInfo.customImage = R.drawable.common_ic_ip_business_card;
                kingKongListInfo.name = ResUtils.getString(R.string.common_ip_business_card);
                break;
            case 2:
                kingKongListInfo.customImage = R.drawable.common_ic_my_friend;
                kingKongListInfo.name = ResUtils.getString(R.string.common_my_friend);
                break;
            case 3:
                kingKongListInfo.customImage = R.drawable.common_ic_my_message;
                kingKongListInfo.name = ResUtils.getString(R.string.common_my_message);
                // Only type 3 takes the badge flag. For example, a count of 5 gives true, so just
                // this entry on page 0 shows the badge.
                kingKongListInfo.isShowNew = isShowNew;
                break;
            case 4:
                kingKongListInfo.customImage = R.drawable.common_ic_leadership_style;
                kingKongListInfo.name = ResUtils.getString(R.string.common_leadership_style);
                break;
            case 5:
                kingKongListInfo.customImage = R.drawable.common_ic_organizational_structure;
                kingKongListInfo.name = ResUtils.getString(R.string.tab_contacts);
                break;
            case 6:
                kingKongListInfo.customImage = R.drawable.common_ic_about_us;
                kingKongListInfo.name = ResUtils.getString(R.string.common_about_us);
                break;
            case 7:
                kingKongListInfo.customImage = R.drawable.common_ic_chamber_activity;
                kingKongListInfo.name = ResUtils.getString(R.string.common_chamber_activity);
                break;
            case 8:
                kingKongListInfo.customImage = R.drawable.common_ic_supply_demand_match;
                kingKongListInfo.name = ResUtils.getString(R.string.common_supply_demand_match);
                break;
            case 9:
                kingKongListInfo.customImage = R.drawable.common_ic_chamber_honor;
                kingKongListInfo.name = ResUtils.getString(R.string.common_chamber_honor);
                break;
            case 10:
                kingKongListInfo.customImage = R.drawable.common_ic_invite_members;
                kingKongListInfo.name = ResUtils.getString(R.string.common_invite_members);
                break;
            case 11:
                kingKongListInfo.customImage = R.drawable.common_ic_operation_guide;
                kingKongListInfo.name = ResUtils.getString(R.string.common_operation_guide);
                break;
            case 12:
                kingKongListInfo.customImage = R.drawable.common_ic_business_community;
                kingKongListInfo.name = ResUtils.getString(R.string.common_business_community);
                break;
        }
        return kingKongListInfo;
    }
}
