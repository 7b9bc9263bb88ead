/*
 * Holds state for videos found in a web page and the native players shown for them, as one shared
 * instance from getInstance. setVideoInfos stores the video list and builds one WebPlayerView per
 * entry; startReplaceVideoPlugTask then attaches those views and starts their measuring, and
 * updateVidoInfos copies cover and duration data into entries and views by index. onScrollChange
 * pauses a playing player once it leaves the screen.
 */
package net.kd.functionalivideo.player.manager;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.HashMap;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionalivideo.player.bean.H5VideoInfo;
import net.kd.functionalivideo.player.bean.VideoInfo;
import net.kd.functionalivideo.player.utils.VideoUtils;
import net.kd.functionalivideo.player.widget.MediaPlayer;
import net.kd.functionalivideo.player.widget.PlayerRenderView;
import net.kd.functionalivideo.player.widget.WebPlayerView;

/**
 * H5中拦截短视频的管理类
 */

public class EmbeddedVideoManager {

    /**
     * Filled by addMediaPlayer and read by onScrollChange, which skips null entries.
     */
    private ArrayList<MediaPlayer> mMediaPlayerViews;
    private ArrayList<WebPlayerView> mWebContentViews;
    /**
     * Static, and it is the caller's own list rather than a copy, so clear() and getVideoInfos()
     * act on that same list.
     */
    private static ArrayList<H5VideoInfo> mVideoInfos;

    /**
     * Screen size, read on the first scroll event; 0 in scrW means not yet read.
     */
    private int scrW;
    private int scrH;

    /**
     * Lazily creates the single instance; synchronized so two first calls cannot both construct
     * one.
     */
    public static synchronized EmbeddedVideoManager getInstance() {
        if (null == instance) {
            instance = new EmbeddedVideoManager();
        }
        return instance;
    }

    private static EmbeddedVideoManager instance = null;

    /**
     * 启动网页内容测量完成，插入原生播放组件
     * @param contentView 网页显示的 ContentView
     */
    public void startReplaceVideoPlugTask(ViewGroup contentView) {
        // Does nothing until setVideoInfos has built views; every view gets the same parent.
        if (mWebContentViews != null && mWebContentViews.size() > 0) {
            for (WebPlayerView view : mWebContentViews) {
                view.setParentView(contentView);
                view.startVideoWebMeasure();
            }
        }
    }

    /**
     * 记录页面播放器
     * @param mediaPlay 播放组件
     */
    public void addMediaPlayer(MediaPlayer mediaPlay) {
        if (null == mMediaPlayerViews) {
            mMediaPlayerViews = new ArrayList<>();
        }
        mMediaPlayerViews.add(mediaPlay);
    }

    /**
     * 请求vid 换取视频的token
     */
    public void requestStsToken() {
        VideoManager.getInstance().requestVideoInfos();
    }

    /**
     * 记录网页中对应的视频信息
     * @param webview WebView
     * @param videoInfos H5视频信息对象
     */
    public void setVideoInfos(WebView webview, ArrayList<H5VideoInfo> videoInfos) {
        // Stored before the emptiness check, so a null or empty list makes hasVideo false but
        // leaves previously built views in place.
        mVideoInfos = videoInfos;
        if (mVideoInfos != null && mVideoInfos.size() > 0) {
            // Views are rebuilt in the order of the infos so that view i belongs to info i, which
            // updateVidoInfos relies on.
            if (mWebContentViews != null) {
                mWebContentViews.clear();
            } else {
                mWebContentViews = new ArrayList<>();
            }
            Context cox = webview.getContext();

            for (H5VideoInfo info : mVideoInfos) {
                WebPlayerView itemView = new WebPlayerView(cox);
                itemView.setWebView(webview);
                itemView.setH5VideoInfo(info);
                mWebContentViews.add(itemView);
            }
        }
    }

    /**
     * 页面滑动事件
     * @param scrollView NestedScrollView
     * @param x X
     * @param y Y
     * @param oldx oldX
     * @param oldy oldY
     */
    public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrW == 0) {
            scrW = ResUtils.getScreenWidth();
            scrH = ResUtils.getScreenHeight();
        }

        if (mMediaPlayerViews != null && mMediaPlayerViews.size() > 0) {
            for (MediaPlayer mp : mMediaPlayerViews) {
                if (mp == null) {
                    continue;
                }
                // getLocalVisibleRect overwrites the rect and returns false when no part of the
                // view is visible, so a fresh rect is made per player.
                Rect rect = new Rect(0, 0, scrW, scrH);
                int[] pos = new int[2];
                mp.getLocationInWindow(pos);
                //视图是否完全离开屏幕可视区域
                if (!mp.getLocalVisibleRect(rect)) {
                    //如果当前播放器正在播放中
                    if (mp.isCurrentPlay()) {
                        // Returning ends the scan after the first pause, so later players are not
                        // checked on this event.
                        MediaManager.pause();
                        VideoPlayerManager.getCurrentJzvd().onStatePause();
                        return;
                    }
                }
            }
        }
    }

    /**
     * 该网页因为H5有视频标签
     * @return T or F
     */
    public boolean hasVideo() {
        return mVideoInfos != null && mVideoInfos.size() > 0;
    }

    /**
     * 返回键事件
     */
    public void onBackPressed() {
        PlayerRenderView.backPress();
    }

    /**
     * 更新vid 对应的视频信息
     * @param vidMapInfos vidMap VideoInfos
     */
    public void updateVidoInfos(HashMap<String, VideoInfo> vidMapInfos) {
        if (mVideoInfos != null && mVideoInfos.size() > 0) {
            // i counts every entry, matched or not, to stay aligned with mWebContentViews; with
            // infos A, B without id and C, and only C's id in the map, only info C and view 2 are
            // updated.
            int i = 0;
            for (H5VideoInfo info : mVideoInfos) {
                if (info.videoId != null) {
                    if(vidMapInfos != null && vidMapInfos.containsKey(info.videoId)) {
                        VideoInfo vinfo = vidMapInfos.get(info.videoId);
                        if (!TextUtils.isEmpty(vinfo.coverURL)) {
                            info.coverUrl = vinfo.coverURL;
                        }
                        if (vinfo.duration > 0) {
                            // The cast binds to duration before multiplying by 1000; e.g. 75 is
                            // passed as 75000.
                            info.totalTips = VideoUtils.stringForTime((int)vinfo.duration * 1000);
                        }
                        // The info is updated even when no view exists at that index.
                        if (mWebContentViews != null && mWebContentViews.size() > i) {
                            WebPlayerView itemView = mWebContentViews.get(i);
                            itemView.refreshPlayerCover(info.coverUrl, info.totalTips);
                        }
                    }
                }
                i++;
            }
        }
    }

    /**
     * 获取网页中对应的视频信息
     * @return H5VideoInfo 对象
     */
    public ArrayList<H5VideoInfo> getVideoInfos() {
        // Returns the stored list itself, so a caller's changes affect hasVideo and
        // updateVidoInfos.
        return mVideoInfos;
    }

    public void onPause() {
        PlayerRenderView.releaseAllVideos();
    }

    /**
     * 清空该管理器中缓存数据
     */
    public void clear() {
        // Lists are emptied but kept and the instance survives; the list passed to setVideoInfos
        // is emptied too.
        if (mVideoInfos != null && mVideoInfos.size() > 0) {
            mVideoInfos.clear();
        }
        if (mMediaPlayerViews != null && mMediaPlayerViews.size() > 0) {
            mMediaPlayerViews.clear();
        }

        if (mWebContentViews != null && mWebContentViews.size() > 0) {
            mWebContentViews.clear();
        }
    }

}
