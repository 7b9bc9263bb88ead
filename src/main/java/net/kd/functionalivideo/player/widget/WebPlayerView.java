/*
 * Places a native MediaPlayer over a video element in a WebView. After setWebView, setParentView
 * and setH5VideoInfo, startVideoWebMeasure runs a script that finds the element whose id equals
 * the video ID and returns its page rectangle in CSS pixels. The callback scales it to device
 * pixels, offsets it by the WebView's left and top, and adds this view to the parent view at that
 * spot, then registers the player with EmbeddedVideoManager. refreshPlayerCover later swaps in the
 * cover and duration returned by the on-demand service.
 */
package net.kd.functionalivideo.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import net.kd.baselog.LogUtils;
import net.kd.functionalivideo.player.bean.H5VideoInfo;
import net.kd.functionalivideo.player.manager.EmbeddedVideoManager;

/**
 * 网页中一个视频标签的位置上覆盖的原生播放组件：量出标签在网页中的位置后，把 {@link MediaPlayer} 放到父布局的同一位置
 */
public class WebPlayerView extends FrameLayout {
    private static final String Tag = "function-alivideo";
    private final MediaPlayer mMediaPlayer;
    private WebView mWebView;
    private ViewGroup mParentView;
    private H5VideoInfo mH5VideoInfo;

    public WebPlayerView(@NonNull Context context) {
        super(context);
        mMediaPlayer = new MediaPlayer(context);
        addView(mMediaPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    public void setParentView(ViewGroup parentView) {
        mParentView = parentView;
    }

    public void setH5VideoInfo(H5VideoInfo info) {
        mH5VideoInfo = info;
        // info must not be null; the cover call keeps an earlier cover or label when a field is
        // empty.
        mMediaPlayer.setUp(info.videoId);
        mMediaPlayer.setCover(info.coverUrl, info.totalTips);
    }

    /**
     * 量出网页中id为视频ID的标签的位置(css像素)，换算为父布局中的位置后插入播放组件
     */
    public void startVideoWebMeasure() {
        // All three setters must have run and the ID must be non-empty, otherwise nothing is
        // measured.
        if (mWebView == null || mParentView == null || mH5VideoInfo == null || TextUtils.isEmpty(mH5VideoInfo.videoId)) {
            return;
        }
        // JSONObject.quote turns the ID into an escaped JavaScript string literal, and adding
        // scrollX and scrollY makes the rectangle relative to the page, not the viewport.
        String js = "(function(){var e=document.getElementById(" + JSONObject.quote(mH5VideoInfo.videoId) + ");"
                + "if(!e)return null;var r=e.getBoundingClientRect();"
                + "return {left:r.left+window.scrollX,top:r.top+window.scrollY,width:r.width,height:r.height};})()";
        mWebView.evaluateJavascript(js, value -> {
            try {
                // evaluateJavascript returns the result JSON-encoded, so a missing element arrives
                // as the text null.
                if (TextUtils.isEmpty(value) || "null".equals(value)) {
                    return;
                }
                JSONObject rect = new JSONObject(value);
                // At density 2.0, an element 160 CSS px wide at left 20 becomes 320 px wide with
                // leftMargin equal to the WebView's left plus 40.
                float density = getResources().getDisplayMetrics().density;
                LayoutParams params = new LayoutParams((int) (rect.optDouble("width") * density),
                        (int) (rect.optDouble("height") * density));
                params.leftMargin = mWebView.getLeft() + (int) (rect.optDouble("left") * density);
                params.topMargin = mWebView.getTop() + (int) (rect.optDouble("top") * density);
                // Detaching from any earlier parent lets a repeated measure move this view, since
                // addView rejects a child that already has a parent.
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(this);
                }
                mParentView.addView(this, params);
                // Registered only after a successful placement, so elements that are not found
                // never reach EmbeddedVideoManager.
                EmbeddedVideoManager.getInstance().addMediaPlayer(mMediaPlayer);
            } catch (Exception e) {
                LogUtils.e(Tag, e);
            }
        });
    }

    /**
     * 换上点播服务返回的封面与时长
     */
    public void refreshPlayerCover(String coverUrl, String totalTips) {
        mMediaPlayer.setCover(coverUrl, totalTips);
    }
}
