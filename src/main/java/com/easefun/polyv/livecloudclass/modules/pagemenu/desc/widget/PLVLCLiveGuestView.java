/*
 * Renders one guest as a nickname, an avatar and an HTML introduction. updateViewWithData fills
 * each part only when its field is non-empty, so missing values leave the inflated defaults in
 * place. The introduction is wrapped for a web view with a grey default colour and 13px size, then
 * loaded into one lazily created PLVSafeWebView that is reused on later updates. onDestroy
 * destroys that web view and clears the reference, so a later update builds a new one.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.desc.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecommon.module.utils.imageloader.PLVImageLoader;
import com.easefun.polyv.livecommon.ui.util.PLVHtmlUtil;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVSafeWebView;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVWebViewContentUtils;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVWebViewHelper;

import net.kd.polyvlivemodel.bean.CLLiveRoleInfo;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PLVLCLiveGuestView extends RelativeLayout {

    //<editor-fold defaultstate="collapsed" desc="变量">
    // 变量

    private TextView nickTv;
    private ImageView avatarIv;
    private RelativeLayout introRl;
    private HtmlTextView introTv;
    /**
     * Created on the first non-empty intro rather than in initView, so guests without an intro
     * never allocate a web view.
     */
    private PLVSafeWebView introWebView;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="构造器">
    // 构造器

    public PLVLCLiveGuestView(Context context) {
        this(context, null);
    }

    public PLVLCLiveGuestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVLCLiveGuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="初始化">
    // 初始化

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.plvlc_guest_view, this, true);
        nickTv = root.findViewById(R.id.tv_guest_nick);
        avatarIv = root.findViewById(R.id.iv_guest_avatar);
        // introRl is the container that loadWebView adds the web view into.
        introRl = root.findViewById(R.id.rl_guest_intro);
    }

    public void updateViewWithData(final CLLiveRoleInfo guestsVO) {
        // A null guest leaves the view untouched.
        if (guestsVO == null) {
            return;
        }
        if (nickTv != null && !TextUtils.isEmpty(guestsVO.nickname)) {
            nickTv.setText(guestsVO.nickname);
        }
        if (avatarIv != null && !TextUtils.isEmpty(guestsVO.avatar)) {
            PLVImageLoader.getInstance().loadImageNoDiskCache(getContext(),guestsVO.avatar, R.drawable.plv_default_avatar, R.drawable.plv_default_avatar, avatarIv);
        }
        // An empty intro skips loading, so a web view from an earlier guest keeps its old content.
        if (!TextUtils.isEmpty(guestsVO.intro)) {
            loadWebView(PLVWebViewContentUtils.toWebViewContent(guestsVO.intro, "#B2B2B8"));
        }
    }

    private void loadWebView(String content) {
        // The content is parsed and its default colour and 13px font size are set on the document
        // before it is serialised back to HTML.
        Document document = Jsoup.parse(content);
        // 设置默认字体颜色
        document = PLVHtmlUtil.setDefaultColor(document, "#B2B2B8");
        // 设置默认字体大小
        document = PLVHtmlUtil.setDefaultFontSize(document, "13px");
        content = document.html();

        // The first load builds and styles the web view: no focus, transparent background, no
        // scroll bars, full width and height wrapping its content.
        if (introWebView == null) {
            introWebView = new PLVSafeWebView(getContext());
            introWebView.clearFocus();
            introWebView.setFocusable(false);
            introWebView.setFocusableInTouchMode(false);
            introWebView.setBackgroundColor(0);
            introWebView.setHorizontalScrollBarEnabled(false);
            introWebView.setVerticalScrollBarEnabled(false);
            LayoutParams layoutParams = new LayoutParams(-1, -2);
            introWebView.setLayoutParams(layoutParams);
            introRl.addView(introWebView);
            // initWebView runs after the view is attached and before the first load, so the
            // settings apply to that load.
            PLVWebViewHelper.initWebView(getContext(), introWebView);
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        } else {
            // A reused web view is detached from any parent first; adding a view that still has a
            // parent throws IllegalStateException.
            if (introWebView.getParent() != null) {
                ((ViewGroup) introWebView.getParent()).removeView(introWebView);
            }
            introRl.addView(introWebView);
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        }
    }

    /**
     * Destroying and nulling the web view means the next intro update goes through the creation
     * branch again.
     */
    public void onDestroy() {
        if (introWebView != null) {
            introWebView.destroy();
            introWebView = null;
        }
    }
    //</editor-fold>
}
