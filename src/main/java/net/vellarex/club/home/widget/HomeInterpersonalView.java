/*
 * Runs a home-page section that shows banner entries in an avatar banner once more than four
 * arrive, and can advance that banner every three seconds. Construction runs init, which sets the
 * click listener on the container rl and calls refresh to ask HomePresenter for data. onBind
 * handles the reply tagged Get_Home_Interpersonal_Info and rebuilds the banner inside rl_banner.
 * The auto-advance subscription lives in mCountDownSubscribe: initTimer starts it, and closeTimer
 * or onDestroy dispose it. A tap on the section passes through the login check and then asks the
 * main screen to switch tabs.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonhome.bean.HomeBannerInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonysh.adapter.CommonBannerPagerAdapter;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonAvatarBannerView;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.commonmain.event.MainEvent;

public class HomeInterpersonalView extends FrameLayout implements IView<WidgetHolder>, OnDestroyListener, View.OnClickListener,
        OnBindListener {


    private final WidgetHolder mHolder = getHolder();

    public HomeInterpersonalView(Context context) {
        this(context, null);
    }

    public HomeInterpersonalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeInterpersonalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_interpersonal, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    /**
     * Current auto-advance subscription; it is set back to null by closeTimer and onDestroy.
     */
    private Disposable mCountDownSubscribe;

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.rl).listener(this);
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
        }
        // Dropping the reference after disposing lets a later initTimer start from a clean state.
        mCountDownSubscribe = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.rl == id) {
            // The tab switch and the click log run inside the callback handed to goLoginPage
            // rather than directly on click.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                EventManager.send(MainEvent.Select_Tab_Event, "Interpersonal");
                HomeLogUtils.sendT125ClickLog();
            });
        }
    }

    /**
     * The banner now inside rl_banner. The timer reads this field on every tick, so it always
     * advances the most recently built banner.
     */
    private CommonAvatarBannerView mCommonAvatarBannerView;

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean success) {
        if ("Get_Home_Interpersonal_Info".equals(tag)) {
            if (data instanceof HomeBannerInfo) {
                HomeBannerInfo homeBannerInfo = (HomeBannerInfo) data;
                List<HomeBannerInfo.ListDTO> list = homeBannerInfo.getList();
                // The section appears only with five or more entries. With four or fewer, or with
                // data that is not a HomeBannerInfo, rl is hidden.
                if (!list.isEmpty() && list.size() > 4) {
                    getHolder().$(R.id.rl)
                            .visible(true);
                    RelativeLayout rlBanner = getHolder().f(R.id.rl_banner, RelativeLayout.class);
                    // Old banner views are removed before a new CommonAvatarBannerView is built,
                    // so repeated binds do not stack banners.
                    rlBanner.removeAllViews();
                    mCommonAvatarBannerView = new CommonAvatarBannerView(getContext());
                    CommonBannerPagerAdapter adapter = new CommonBannerPagerAdapter(getContext(), list);
                    mCommonAvatarBannerView.setAdapter(adapter);
                    getHolder().$(R.id.rl_banner).addView(mCommonAvatarBannerView);
                } else {
                    getHolder().$(R.id.rl)
                            .visible(false);
                }
            } else {
                getHolder().$(R.id.rl)
                        .visible(false);
            }
        }
        return false;
    }

    public HomeInterpersonalView initTimer() {
        // Any earlier subscription is disposed first, so calling initTimer twice leaves one
        // ticking stream, not two.
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
        }

        // Ticks every 3000 ms and delivers them on the main thread, because gotoForward changes
        // views; the first tick comes 3 seconds after subscribing. Ticks before any bind do
        // nothing because of the null check.
        mCountDownSubscribe = Flowable.interval(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (mCommonAvatarBannerView != null) {
                        mCommonAvatarBannerView.gotoForward();
                    }
                })
                .doOnComplete(() -> {
                    if (mCountDownSubscribe != null) {
                        mCountDownSubscribe.dispose();
                    }
                })
                .doOnError(throwable -> {
                    if (mCountDownSubscribe != null) {
                        mCountDownSubscribe.dispose();
                    }
                })
                .subscribe();
        return this;
    }

    public HomeInterpersonalView closeTimer() {
        if (mCountDownSubscribe != null) {
            mCountDownSubscribe.dispose();
        }
        mCountDownSubscribe = null;
        return this;
    }

    public HomeInterpersonalView refresh() {
        // Requests interpersonal info with the arguments 1 and 100. The view changes only when
        // onBind later receives the tagged result.
        getHolder().$(HomePresenter.class)
                .getHomeInterpersonalInfo(1, 100);
        return this;
    }

    public HomeInterpersonalView setContent(String content) {
        getHolder().$(R.id.tv_content)
                .text(TextUtils.isNull(content) ? "" : content);
        return this;
    }

    public HomeInterpersonalView setContentVisible(boolean visible) {
        getHolder().$(R.id.tv_content)
                .visible(visible);
        return this;
    }

    public HomeInterpersonalView loadBackground(String url) {
        // Loads the image at url as a Drawable and sets it as the background of cl once ready.
        // onLoadCleared does nothing, so a cleared load leaves the last background in place.
        Glide.with(getContext())
                .asDrawable()
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        getHolder().$(R.id.cl)
                                .bg(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
        return this;
    }

}
