/*
 * Displays one guest card with a nickname, an avatar loaded through PLVImageLoader and an optional
 * HTML introduction. The introduction is rendered in a web view inside rl_guest_intro, created on
 * first use. updateViewWithData fills each part only when its value is non-empty, and loadWebView
 * restyles the intro HTML with Jsoup before loading it. One web view instance is reused across
 * updates and is released by onDestroy, which the guest list layout calls.
 */
package com.easefun.polyv.liveecommerce.modules.guide.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.utils.imageloader.PLVImageLoader;
import com.easefun.polyv.livecommon.ui.util.PLVHtmlUtil;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVSafeWebView;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVWebViewContentUtils;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVWebViewHelper;
import com.easefun.polyv.liveecommerce.R;

import net.kd.polyvlivemodel.bean.CLLiveRoleInfo;

import org.jsoup.Jsoup;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class PLVECLiveGuestView extends RelativeLayout {
    private TextView nickTv;
    private ImageView avatarIv;
    private RelativeLayout introRl;
    private HtmlTextView introTv;
    private PLVSafeWebView introWebView;

    public PLVECLiveGuestView(Context context) {
        this(context, null);
    }

    public PLVECLiveGuestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVECLiveGuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true returns this view itself, so the lookups below search
        // the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.plvec_guest_view, this, true);
        nickTv = view.findViewById(R.id.tv_guest_nick);
        avatarIv = view.findViewById(R.id.iv_guest_avatar);
        introRl = view.findViewById(R.id.rl_guest_intro);
    }

    public void updateViewWithData(CLLiveRoleInfo info) {
        // A null info leaves the card as it was. Likewise, any empty field below keeps its earlier
        // text or image rather than clearing it.
        if (info == null) {
            return;
        }
        if (nickTv != null && !TextUtils.isEmpty(info.nickname)) {
            nickTv.setText(info.nickname);
        }
        if (avatarIv != null && !TextUtils.isEmpty(info.avatar)) {
            // The default avatar is given for both fallback drawable arguments of the loader.
            PLVImageLoader.getInstance().loadImageNoDiskCache(
                    getContext(),
                    info.avatar,
                    R.drawable.plv_default_avatar,
                    R.drawable.plv_default_avatar,
                    avatarIv);
        }
        if (!TextUtils.isEmpty(info.intro)) {
            // The intro is wrapped as web content with #B2B2B8 text. An empty intro leaves any
            // earlier web view content in place.
            loadWebView(PLVWebViewContentUtils.toWebViewContent(info.intro, "#B2B2B8"));
        }
    }

    /**
     * 加载简介Web数据
     */
    private void loadWebView(String content) {
        // Jsoup parsing lets the default colour and the 13px font size be applied to the document
        // before it is turned back into HTML.
        org.jsoup.nodes.Document document = Jsoup.parse(content);
        document = PLVHtmlUtil.setDefaultColor(document, "#B2B2B8");
        document = PLVHtmlUtil.setDefaultFontSize(document, "13px");
        content = document.html();
        if (introWebView == null) {
            introWebView = new PLVSafeWebView(getContext());
            introWebView.clearFocus();
            introWebView.setFocusable(false);
            introWebView.setFocusableInTouchMode(false);
            // A colour of 0 is fully transparent ARGB, so the card background shows through the
            // page.
            introWebView.setBackgroundColor(0);
            introWebView.setHorizontalScrollBarEnabled(false);
            introWebView.setVerticalScrollBarEnabled(false);
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            introWebView.setLayoutParams(layoutParams);
            // The view is attached before initWebView and the first load. Later calls take the
            // else branch instead of creating another web view.
            introRl.addView(introWebView);
            PLVWebViewHelper.initWebView(getContext(), introWebView);
            // With a null base URL the page gets about:blank as its base. The charset in the MIME
            // type has the web view decode the string as UTF-8.
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        } else {
            // Detaching first is needed because addView throws IllegalStateException for a child
            // that already has a parent. The same instance is then re-added to introRl and
            // reloaded.
            if (introWebView.getParent() != null) {
                ((ViewGroup) introWebView.getParent()).removeView(introWebView);
            }
            introRl.addView(introWebView);
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        }
    }

    public void onDestroy() {
        if (introWebView != null) {
            // Clearing the field after destroy means a later update builds a fresh web view rather
            // than using the destroyed one.
            introWebView.destroy();
            introWebView = null;
        }
    }
}
