/*
 * Binds home video entries to rows that each hold a HomeVideoBrowseView, and serves as the
 * IVideoAdapter through which a shared list video controller updates those rows. Call setListVideo
 * before any row binds or any seek bar is dragged, because bindView and the seek listener both use
 * mListVideo. Controller callbacks look up the row's holder by position and forward to the row's
 * view, returning early when the row is not currently in the list. setPlayerAndView moves the
 * single player view into whichever row is playing.
 */
package net.vellarex.club.home.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.modelbossinvideo.ICommonListVideoView;
import net.kd.modelbossinvideo.IVideoAdapter;
import net.vellarex.club.commonhome.bean.HomeVideoListInfo;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.HomeVideoBrowseView;

public class HomeVideoBrowseAdapter extends CommonAdapter<HomeVideoListInfo.ListDTO> implements IVideoAdapter {
    private ICommonListVideoView mListVideo;
    /**
     * One seek listener is shared by all rows. While the thumb is dragged, the list cannot scroll
     * and the controller is told a move is in progress. On release both are cleared and the final
     * progress is sent as the seek target.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mListVideo.setIsMove(true);
            mListVideo.setCanScroll(false);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            LogUtils.d(this, "seekBar.getProgress()->"+seekBar.getProgress());
            mListVideo.setIsMove(false);
            // Scrolling comes back only when the activity is not held in landscape, so a landscape
            // player stays in place after a seek. The cast requires the adapter's context to be an
            // Activity.
            boolean canScroll = ((Activity)getContext()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            mListVideo.setCanScroll(canScroll);
            mListVideo.setSeekProgress(seekBar.getProgress());
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Every view type uses the same row layout, returned as a resource id.
        return R.layout.home_adapter_video_list;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int playIndex, HomeVideoListInfo.ListDTO data) {
        // Each bind gives the row its data, the shared controller, the player the controller holds
        // for playIndex, and the shared seek listener.
        holder.f(R.id.hvbv, HomeVideoBrowseView.class)
                .setVideoDetailInfo(data)
                .setPlayer(mListVideo, mListVideo.getPlayer(playIndex))
                .setSeekbarChangeListener(mSeekBarChangeListener);

    }

    @Override
    public IVideoAdapter setIsHorizontal(boolean isHorizontal, int position) {
        return this;
    }

    public void setListVideo(ICommonListVideoView listVideo){
        mListVideo = listVideo;
        // Turns off long-press speed-up and double-tap play/pause in the controller; taps on a row
        // go through onSingleClick instead.
        mListVideo.longClickSpeedUp(false);
        mListVideo.doubleClickChangePlayStatus(false);
    }

    @Override
    public IVideoAdapter setRetryVisible(int position, boolean visible) {
        // If no holder is laid out at this position, nothing changes and the adapter is still
        // returned for chaining.
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForLayoutPosition(position);
        if(holder == null) return this;
        holder.f(R.id.hvbv, HomeVideoBrowseView.class).setRetryVisible(visible);
        return this;
    }

    @Override
    public IVideoAdapter setLoadVisible(int position, boolean visible) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForLayoutPosition(position);
        if(holder == null) return this;
        holder.f(R.id.hvbv, HomeVideoBrowseView.class).setLoadVisible(visible);
        return this;
    }

    @Override
    public IVideoAdapter hideControlView(int position) {
        return null;
    }

    @Override
    public IVideoAdapter setProgress(int position, int progress, String current, String total) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if(holder == null) return this;
        holder.f(R.id.hvbv, HomeVideoBrowseView.class).setProgress(progress, current, total);
        return this;
    }

    @Override
    public IVideoAdapter setPlayIconVisible(int position, boolean isStartNow) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForLayoutPosition(position);
        if(holder == null) return this;
        holder.f(R.id.hvbv, HomeVideoBrowseView.class).setPlayIconVisible(isStartNow);
        return this;
    }

    @Override
    public IVideoAdapter resetUI(int position) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if(holder == null) return this;
        holder.f(R.id.hvbv, HomeVideoBrowseView.class).resetUI();
        return this;
    }

    @Override
    public void longClick(int position) {

    }

    @Override
    public void cancelLongClick(int position) {

    }

    @Override
    public void doubleClick(int position, float clickX, float clickY) {

    }

    @Override
    public void onSingleClick(int position) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if(holder == null) return ;

        // A tap toggles playback through the controller only when the row's view allows it.
        if(! holder.f(R.id.hvbv, HomeVideoBrowseView.class).canTouchOffPauseAndPlay()) return;
        mListVideo.onPauseClick();
    }

    public void checkUI(int position) {

    }

    @Override
    public void pause(int position) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if(holder == null) return ;

        boolean isPlaying = false;

        // Only the row's displayed play state is set here.
        holder.f(R.id.hvbv, HomeVideoBrowseView.class).setPlayStatus(isPlaying);
    }

    @Override
    public void play(int position) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if(holder == null) return ;
        boolean isPlaying = true;
        holder.f(R.id.hvbv, HomeVideoBrowseView.class).setPlayStatus(isPlaying);
    }


    @Override
    public void setPlayerAndView(View uiPlayerView, int position) {
        // The player view is removed from its previous row before the target row is looked up, so
        // it is detached even when that row is not laid out.
        ViewParent viewParent = uiPlayerView.getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(uiPlayerView);
        }
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForLayoutPosition(position);
        if(holder == null) return ;

        CommonHolder videoItem = holder.$(R.id.fl_root);
        // Adding at index 0 places the player beneath the row's other children inside fl_root.
        videoItem.addView(uiPlayerView, 0);
        // The cast assumes the player received FrameLayout params when it was added. The params
        // are then stretched to fill the row.
        FrameLayout.LayoutParams currentParams = (FrameLayout.LayoutParams) uiPlayerView.getLayoutParams();
        currentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        currentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        uiPlayerView.setLayoutParams(currentParams);
    }

    public boolean isShowDialog(int position) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if(holder == null) return false;
        // An off-screen row reports false.
        return holder.f(R.id.hvbv, HomeVideoBrowseView.class).isShowDialog();
    }

    public HomeVideoBrowseAdapter setCommentNum(int position, String comments) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if(holder == null) return this;
        // The comment count is written to the item data only when the row is visible, so an
        // off-screen row's data keeps its old count.
        getItem(position).setComments(comments);
        holder.f(R.id.hvbv, HomeVideoBrowseView.class).setCommentCount(comments);
        return this;
    }
}
