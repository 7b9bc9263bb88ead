/*
 * Header that shows a live's host avatar and name, plus a follow button. setLiveInfo fills it and
 * stores the LiveInfo that every click and bind callback later reads. Tapping follow first goes
 * through the login gate and then asks ChamberPresenter to follow the chamber. When the presenter
 * reports success through onBind, the view updates the model, hides the button, shows a toast and
 * broadcasts the chamber key. Lives whose ckey is "ysh" are treated specially: they show the
 * speaker instead of the chamber and never offer following or chamber navigation.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.event.LiveEvents;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.live.R;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class LiveHeadInfoView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnBindListener {

    private WidgetHolder mHolder;
    /**
     * Set by setLiveInfo. The click handlers check it for null, but onBind and updateFollowStatus
     * dereference it directly, so setLiveInfo must run before they do.
     */
    private LiveInfo mLiveInfo;

    public LiveHeadInfoView(Context context) {
        this(context, null);
    }


    public LiveHeadInfoView(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveHeadInfoView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();

        init(attrs);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater,
                               ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_head_info, this);

    }


    @Override
    public void initData() {

    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {


    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_follow).listener(this);
        getHolder().$(R.id.tv_chamber_name).listener(this);
        getHolder().$(R.id.iv_avatar).listener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (R.id.tv_follow == viewId) {
            // The follow request is sent only from the login callback, after the login step has
            // run. Lives with an empty ckey or the "ysh" key are skipped because they have no
            // followable chamber.
            LoginUtils.goLoginPage(getContext(), status -> {
                if (mLiveInfo != null && !TextUtils.isNull(mLiveInfo.getCkey())
                        && !"ysh".equals(mLiveInfo.getCkey())) {
                    getHolder().$(ChamberPresenter.class).postFollowChamber(mLiveInfo.getCkey());
                }
            });

        } else if (R.id.iv_avatar == viewId || R.id.tv_chamber_name == viewId) {
            // Both the avatar and the name lead to the chamber home. This needs a chamber object
            // as well as a usable ckey, because the id, key, name and logo are all read from it.
            // An empty string is passed as the fourth argument.
            if (mLiveInfo != null && mLiveInfo.getChamber() != null && !TextUtils.isNull(mLiveInfo.getCkey())
                    && !"ysh".equals(mLiveInfo.getCkey())) {
                ChamberRouteUtils.goChamberHome(getContext(), mLiveInfo.getChamber().getid(),
                        mLiveInfo.getChamber().getCkey(),
                        mLiveInfo.getChamber().getName(), "", mLiveInfo.getChamber().getSystemLogo());
            }
        }
    }

    @Override
    public boolean onBind(String action,
                          Object sender,
                          BindInfo bindInfo,
                          Object data,
                          Object extra,
                          boolean isSuccess) {

        // Only a successful result of the "Post_Follow_Chamber" action is handled. Failures and
        // other actions fall through, leaving the button visible.
        if ("Post_Follow_Chamber".equals(action) && isSuccess) {
            mLiveInfo.setFollowChamber(true);
            getHolder().$(R.id.tv_follow).visible(false);
            ToastUtils.showToast(R.string.live_follow_success);

            // Broadcasts the followed chamber key so that other listeners of
            // Follow_Live_List_Chamber can update their own entries.
            EventManager.send(LiveEvents.Follow_Live_List_Chamber, mLiveInfo.getCkey());
        }

        return false;
    }


    /**
     * 根据是否关注 更新UI
     */
    public LiveHeadInfoView updateFollowStatus() {
        // Uses the same visibility rule as setLiveInfo, so the button can be refreshed after the
        // follow flag changes elsewhere without rebinding the whole header.
        boolean isYshLive = "ysh".equals(mLiveInfo.getCkey());

        getHolder().$(R.id.tv_follow)
                .visible(!isYshLive && !mLiveInfo.isFollowChamber());

        return this;
    }

    public LiveHeadInfoView setLiveInfo(LiveInfo liveInfo) {

        mLiveInfo = liveInfo;
        // The chamber may be null. It is only dereferenced inside the null-checked branch below.
        LiveInfo.Chamber chamber = mLiveInfo.getChamber();

        String image = "";
        String title = "";
        boolean isYshLive = "ysh".equals(mLiveInfo.getCkey());

        // For example, a "ysh" live with a speaker shows the speaker's avatar and nickname. A
        // "ysh" live without a speaker falls through to the chamber branch if a chamber exists.
        // With neither, the image and title stay "".
        if (isYshLive && liveInfo.getMlChannelRoleSpeakerVO() != null) {
            image = liveInfo.getMlChannelRoleSpeakerVO().getAvatar();
            title = liveInfo.getMlChannelRoleSpeakerVO().getNickname();
        } else if (chamber != null) {
            image = chamber.getSystemLogo();
            title = chamber.getName();
        }

        getHolder().$(R.id.iv_avatar).image(image);
        getHolder().$(R.id.tv_chamber_name).text(title);

        // The follow button shows only for a live that is not "ysh" and whose chamber is not yet
        // followed.
        getHolder().$(R.id.tv_follow)
                .visible(!isYshLive && !mLiveInfo.isFollowChamber());

        //主动触发重新布局
        getHolder().$(R.id.ll_root).getView().requestLayout();
        // The name text may change length, so the name view, the ll_root container and the header
        // itself are all asked to lay out again.
        getHolder().$(R.id.tv_chamber_name).getView().requestLayout();
        this.requestLayout();

        return this;
    }
}
