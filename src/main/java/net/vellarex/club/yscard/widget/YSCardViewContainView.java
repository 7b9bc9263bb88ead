/*
 * Hosts one card view, chosen from the user's highest card info, inside a container layout.
 * Construction registers with EventManager and, when logged in, asks YSCardPresenter for the data;
 * the result comes back through onBind with tag "Get_High_YSCard", which clears the container and
 * adds a cached card view. Login, account change, profile update, upgrade and old-card-data events
 * request the data again, while logout empties the container and drops both cached views.
 * onDestroy unregisters from events.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonyscard.bean.YSCardHighestInfo;
import net.vellarex.club.commonyscard.event.YSCardEvent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.yscard.R;

import org.greenrobot.eventbus.Subscribe;

public class YSCardViewContainView extends FrameLayout implements IView<WidgetHolder>, OnBindListener, OnDestroyListener, OnEventListener {
    private final WidgetHolder mHolder;
    public YSCardViewContainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before init(attrs) runs, because initData reaches the presenter through
        // getHolder(), which passes this field along.
        mHolder = getHolder();
        init(attrs);
    }

    public YSCardViewContainView(Context context) {
        // Chains to the three-argument constructor with a null attribute set and defStyleAttr 0.
        this(context, null);
    }

    public YSCardViewContainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_contain, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        // Layout setup runs first, so event registration happens before the first load request in
        // initData.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Registration here is paired with EventManager.unregister in onDestroy.
        EventManager.register(this);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        // A logged-out view requests nothing and stays empty until a token-success or
        // account-change event arrives.
        if (UserInfoManager.isLogin()) {
            getHolder().$(YSCardPresenter.class).getHighYSCard();
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)
                || event.isIt(MyEvent.Change_Account)) {
            //用户登录切换成功时刷新数据
            getHolder().$(YSCardPresenter.class).getHighYSCard();
        } else if (event.isIt(MyEvent.Update_Person_Info)) {
            getHolder().$(YSCardPresenter.class).getHighYSCard();
        } else if (event.isIt(YSCardEvent.Upgrade_Success)) {
            //升级成功
            getHolder().$(YSCardPresenter.class).getHighYSCard();
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // Clearing the children and nulling both fields makes the next login build new card
            // views instead of reusing old ones.
            getHolder().$(R.id.fl_container).removeAll();
            mYSCardViewV2 = null;
            mOldYSCardView = null;
        } else if (event.isIt(YSCardEvent.Update_Old_YSCard_Data)) {
            getHolder().$(YSCardPresenter.class).getHighYSCard();
        }

    }

    @Override
    public void onDestroy() {
        EventManager.unregister(this);
    }

    /**
     * Cached card views, created on first need and reused on every later load result.
     */
    private YSCardViewV2 mYSCardViewV2;
    private YSCardView mOldYSCardView;

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extData, boolean isSuccess) {
        // Any other tag is ignored.
        if ("Get_High_YSCard".equals(tag)) {
            if (data instanceof YSCardHighestInfo) {
                YSCardHighestInfo info = (YSCardHighestInfo) data;
                // With status "3", version "1" data matches neither branch below, so the container
                // stays empty.
                boolean isPriceFlag3 = "3".equals(info.getStatus());
                getHolder().$(R.id.fl_container).removeAll();
                // Version "1" shows the old card unless status is "3"; version "2" shows the new card
                if ("1".equals(info.getLatestVersion()) && !isPriceFlag3) {
                    if (mOldYSCardView == null) {
                        mOldYSCardView = new YSCardView(getContext());
                    }
                    // Only the old card is given the info; the V2 view below is added without it.
                    mOldYSCardView.setCardInfo(info);
                    getHolder().f(R.id.fl_container, FrameLayout.class).addView(mOldYSCardView);
                } else if ("2".equals(info.getLatestVersion())) {
                    if (mYSCardViewV2 == null) {
                        mYSCardViewV2 = new YSCardViewV2(getContext());
                    }
                    getHolder().$(R.id.fl_container).addView(mYSCardViewV2);
                }
            }
        }
        // Returns false for every tag.
        return false;
    }
}
