/*
 * Runs a horizontally scrolling marquee of runner information. requestData asks ChamberPresenter
 * for the data. onBind installs an InviteMarqueeAdapter over the returned list, starts a Handler
 * loop that scrolls one pixel every 10 ms, and broadcasts whether the marquee has anything to
 * show. onDestroy removes the pending runnable, which is the only way the loop stops.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.adapter.InviteMarqueeAdapter;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

public class ChamberInviteMarqueeView extends FrameLayout implements IView<WidgetHolder> , OnNetWorkBindListener ,OnDestroyListener{

    private WidgetHolder mHolder = getHolder();

    public ChamberInviteMarqueeView(Context context) {
        this(context, null);
    }

    public ChamberInviteMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public boolean onBind(String apiKey, Object sender, NetWorkBindInfo<?> bindInfo, Object apiResult, Object cacheResult, boolean success) {
        // Other keys are ignored; for this key a non-list result still sends Marquee_View_Visible
        // false, so listeners learn there is nothing to show.
        if (ChamberApis.Get_Runner_Information.equals(apiKey)) {
            if (apiResult instanceof List) {
                List list = (List) apiResult;
                InviteMarqueeAdapter inviteMarqueeAdapter = new InviteMarqueeAdapter(getContext(), list);
                mHolder.$(R.id.rv_root).adapter(inviteMarqueeAdapter);
                // Ten milliseconds later the self-reposting runnable takes over, moving the list
                // by roughly 100 pixels per second.
                mHandler.postDelayed(scrollRunnable, 10);
                // An empty list sends false, so the visibility signal follows the content even
                // though the adapter is still installed.
                EventManager.send(ChamberEvent.Marquee_View_Visible, list != null && list.size() > 0);
            } else {
                EventManager.send(ChamberEvent.Marquee_View_Visible, false);
            }
        }
        return false;
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object parameter) {
        initLayout();
        initData();
        initEvent();
    }

    /**
     * Returns this so the request can be chained right after the view is created or looked up.
     */
    public ChamberInviteMarqueeView requestData() {
        mHolder.$(ChamberPresenter.class).getRunnerInformation();
        return this;
    }

    /**
     * Declared below the constructors but, like every field initializer, assigned before the
     * constructor body calls init; new Handler() binds to the Looper of the thread building the
     * view.
     */
    private Handler mHandler = new Handler();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_invite_marquee, this);
    }



    @Override
    public void initLayout() {
        mHolder.$(R.id.rv_root).linearManager(false);
    }

    // 每10毫秒横向滚动1像素，形成跑马灯效果
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            mHolder.$(R.id.rv_root).scrollBy(1, 0);
            mHandler.postDelayed(scrollRunnable, 10);

        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        // Without this the runnable keeps reposting itself, and the handler keeps a reference to
        // the view after its owner is destroyed.
        mHandler.removeCallbacks(scrollRunnable);
    }
}
