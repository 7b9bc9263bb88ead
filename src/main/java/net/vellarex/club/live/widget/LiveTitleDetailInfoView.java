/*
 * Shows a detail panel for a live room. It shows the title, the intro as plain text, and a
 * playback button that appears only for rooms in playback status. setLiveData fills the texts from
 * a LiveInfo. A tap on the close icon or on the background notifies the listener and then hides
 * the view. The playback button only forwards to lookLivePlayback.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveTitleDetailClickListener;

import org.jsoup.Jsoup;

/**
 * @Description: 直播间详情
 */
public class LiveTitleDetailInfoView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Set by the field initializer before init runs, so the holder is ready when initEvent uses
     * it.
     */
    private WidgetHolder mHolder = getHolder();
    private LiveInfo mLiveInfo;
    private OnLiveTitleDetailClickListener mClickListener;

    public LiveTitleDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public LiveTitleDetailInfoView(@NonNull Context context) {
        this(context, null);
    }

    public LiveTitleDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_title_detail_info, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_close).listener(this);
        getHolder().$(R.id.cl_root).listener(this);
        getHolder().$(R.id.cb_look_playback).listener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        LogUtils.d(this, "onClick");
        // Both the close icon and the background close the panel; the listener is called before
        // the view hides itself.
        if (R.id.iv_close == viewId || R.id.cl_root == viewId) {
            if (mClickListener != null) {
                mClickListener.onCloseClick();
            }
            LogUtils.d(this, "gone");
            // GONE frees the panel's layout space; it shows again only when a caller sets its
            // visibility.
            setVisibility(GONE);
        }else if (R.id.cb_look_playback == viewId){
            if(mClickListener != null){
                mClickListener.lookLivePlayback();
            }
        }
    }
    public LiveTitleDetailInfoView setOnLiveTitleDetailListener(OnLiveTitleDetailClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    public LiveTitleDetailInfoView setLiveData(LiveInfo liveInfo) {
        mLiveInfo = liveInfo;
        boolean isCollection = false;
        // The collection name is used only when a slice collection is present and reports
        // hasCollection; otherwise the room name is used. liveInfo itself must not be null.
        if (liveInfo.getLiveSliceCollectionVO() != null && liveInfo.getLiveSliceCollectionVO().getHasCollection()) {
            isCollection = true;
        }
        getHolder().$(R.id.tv_title).text(isCollection ? liveInfo.getLiveSliceCollectionVO().getName() : liveInfo.getName());
        String detail = "";
        // Jsoup strips the HTML markup and joins the text, e.g. "<p>Hi <b>all</b></p>" becomes "Hi
        // all". When TextUtils.isNull reports the intro, the detail stays an empty string.
        if (!TextUtils.isNull(liveInfo.getChannelIntroduce())) {
            detail = Jsoup.parse(liveInfo.getChannelIntroduce()).text();
        }
        getHolder().$(R.id.tv_detail).text(detail);
        // The status must equal "playback" exactly; any other value, or null, hides the button.
        getHolder().$(R.id.cb_look_playback).visible("playback".equals(liveInfo.getLiveStatus()));
        return this;
    }

}
