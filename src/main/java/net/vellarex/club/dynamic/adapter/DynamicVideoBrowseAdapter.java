/*
 * Binds DynamicVideoInfo items to DynamicVideoBrowseView rows and serves as the IVideoAdapter
 * through which an ICommonListVideoView pushes playback state back into the list. setListVideo
 * must run before any row is bound, because binding asks the list video for the player of each
 * position. Each callback finds the row's holder by position and forwards the change to that row's
 * view, doing nothing when no holder is found. One seek bar listener, shared by all rows, locks
 * list scrolling during a drag and hands the final progress to the list video.
 */
package net.vellarex.club.dynamic.adapter;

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
import net.vellarex.club.commondynamic.bean.DynamicVideoInfo;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.widget.DynamicVideoBrowseView;

public class DynamicVideoBrowseAdapter extends CommonAdapter<DynamicVideoInfo> implements IVideoAdapter {
    /**
     * Set only through setListVideo; bindView, the seek listener and onSingleClick all dereference
     * it.
     */
    private ICommonListVideoView mListVideo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return R.layout.dynamic_adapter_video_list;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, final DynamicVideoInfo item) {
        // Every row gets the same shared seek listener, so a drag on any row seeks the list
        // video's current player rather than one tied to this position.
        holder.f(R.id.sv_video, DynamicVideoBrowseView.class)
                .setVideoDetailInfo(item)
                .setPlayer(mListVideo, mListVideo.getPlayer(position))
                .setSeekbarChangeListener(mSeekBarChangeListener);
    }

    public void setListVideo(ICommonListVideoView listVideo) {
        mListVideo = listVideo;

        // Long-press speed-up and double-tap play toggling are switched off; single taps are
        // handled through onSingleClick instead.
        mListVideo.longClickSpeedUp(false);
        mListVideo.doubleClickChangePlayStatus(false);
    }

    /**
     * 当seekBar拖动的时候操作
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            /*拖动时锁定列表滚动*/
            mListVideo.setIsMove(true);
            // Scrolling is disabled so the vertical drag on the seek bar does not also move the
            // list.
            mListVideo.setCanScroll(false);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            LogUtils.d(this, "seekBar.getProgress()->" + seekBar.getProgress());

            mListVideo.setIsMove(false);
            // Scrolling is restored only in portrait; when the activity requested landscape the
            // list stays locked. This cast requires the adapter's context to be an Activity.
            mListVideo.setCanScroll(((Activity) getContext()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            // The seek is applied after scrolling is unlocked, using the bar's final progress
            // rather than the intermediate values from onProgressChanged.
            mListVideo.setSeekProgress(seekBar.getProgress());
        }
    };

    /**
     * 更新进度
     */
    @Override
    public IVideoAdapter setProgress(int position, int percent, String current, String total) {
        // A null holder means the row has no attached holder at that position, for example when it
        // is off screen, so the update is dropped and the chain continues.
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (null == holder) {
            return this;
        }

        holder.f(R.id.sv_video, DynamicVideoBrowseView.class).setProgress(percent, current, total);
        return this;
    }

    /**
     * 播放中,点击暂停
     */
    @Override
    public void pause(int position) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (null == holder) {
            return;
        }

        holder.f(R.id.sv_video, DynamicVideoBrowseView.class).setPlayStatus(false);
    }

    /**
     * 当前暂停中,点击播放
     */
    @Override
    public void play(int position) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (null == holder) {
            return;
        }

        holder.f(R.id.sv_video, DynamicVideoBrowseView.class).setPlayStatus(true);
    }

    /**
     * 加载中
     */
    @Override
    public IVideoAdapter setLoadVisible(int position, boolean isVisible) {
        // The visibility setters look the row up by layout position, while progress, play and
        // pause use adapter position; the two can differ while the adapter has pending updates.
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForLayoutPosition(position);
        if (null == holder) {
            return this;
        }

        holder.f(R.id.sv_video, DynamicVideoBrowseView.class).setLoadVisible(isVisible);
        return this;
    }

    /***
     * 播放失败提示
     */
    @Override
    public IVideoAdapter setRetryVisible(int position, boolean isVisible) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForLayoutPosition(position);
        if (null == holder) {
            return this;
        }

        holder.f(R.id.sv_video, DynamicVideoBrowseView.class).setRetryVisible(isVisible);
        return this;
    }

    /**
     * 播放按钮
     */
    @Override
    public IVideoAdapter setPlayIconVisible(int position, boolean isVisible) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForLayoutPosition(position);
        if (null == holder) {
            return this;
        }

        holder.f(R.id.sv_video, DynamicVideoBrowseView.class).setPlayIconVisible(isVisible);
        return this;
    }

    /**
     * 把视频和视频封面关联起来
     */
    @Override
    public void setPlayerAndView(View view, int position) {
        // A view can have only one parent, so the shared player view is detached from its previous
        // row first; adding it without this would throw.
        ViewParent vp = view.getParent();
        if (null != vp) {
            ((ViewGroup) vp).removeView(view);
        }

        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForLayoutPosition(position);
        if (null == holder) {
            return;
        }

        CommonHolder rootViewHolder = holder.$(R.id.fl_root);
        // Index 0 places the player beneath the row's other children so the cover and controls
        // stay drawn on top.
        rootViewHolder.addView(view, 0);

        // The cast expects the params assigned on adding to be FrameLayout ones; width and height
        // are then forced to fill the row.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public IVideoAdapter setIsHorizontal(boolean isHorizontal, int position) {
        return this;
    }

    @Override
    public IVideoAdapter resetUI(int position) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (null == holder) {
            return this;
        }
        holder.f(R.id.sv_video, DynamicVideoBrowseView.class).resetUI();
        return this;
    }

    @Override
    public void onSingleClick(int position) {
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (null == holder) {
            return;
        }

        // Taps are ignored while the row's view reports that touch may not toggle play, leaving
        // pause and play to other controls.
        if (!holder.f(R.id.sv_video, DynamicVideoBrowseView.class).canTouchOffPauseAndPlay()) {
            return;
        }

        mListVideo.onPauseClick();
    }

    @Override
    public void doubleClick(int position, float x, float y) {

    }

    @Override
    public void longClick(int position) {

    }

    @Override
    public void cancelLongClick(int position) {

    }

    @Override
    public IVideoAdapter hideControlView(int position) {
        return null;
    }

    public boolean isShowDialog(int position){
        // Off-screen rows report false, as if no dialog were shown.
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (null == holder) {
            return false;
        }
        return holder.f(R.id.sv_video, DynamicVideoBrowseView.class).isShowDialog();
    }

    public DynamicVideoBrowseAdapter setCommentNum(int position,String commentNum){
        CommonHolder holder = (CommonHolder) getListViewData().findViewHolderForAdapterPosition(position);
        if (null == holder) {
            return this;
        }
        // The count is written to the model as well as the view, so a later rebind of this row
        // shows the new value; both writes happen only when the holder is found.
        DynamicVideoInfo videoInfo = getItem(position);
        videoInfo.commentNums = commentNum;
        holder.f(R.id.sv_video, DynamicVideoBrowseView.class).setCommentCount(commentNum);
        return this;
    }

    public void checkUI(int even) {

    }
}
