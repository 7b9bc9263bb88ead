/*
 * Shows a teacher card: it fills the nickname, title and avatar from a role info object, and
 * renders the HTML intro in a web view that is created on first use and reused after that.
 * updateViewWithData is the entry point. It sizes the background image by whether an intro exists
 * and passes the intro to loadWebView. onDestroy releases the web view, and a later intro load
 * builds a fresh one.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.desc.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.utils.imageloader.PLVImageLoader;
import com.easefun.polyv.livecommon.ui.util.PLVHtmlUtil;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVSafeWebView;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVWebViewContentUtils;
import com.easefun.polyv.livecommon.ui.widget.webview.PLVWebViewHelper;
import com.easefun.polyv.livecloudclass.R;

import net.kd.baseutils.utils.ResUtils;
import net.kd.polyvlivemodel.bean.CLLiveRoleInfo;

import org.jsoup.Jsoup;

/**
 * 云课堂的讲师卡片：昵称、头衔、头像和 HTML 简介
 */
public class PLVLCLiveTeacherView extends FrameLayout {
    private TextView nickTv, actorTv;
    private ImageView avatarIv;
    private RelativeLayout introRl;
    private ImageView infoBgIv;
    /**
     * Created by loadWebView rather than found in the layout; null until the first non-empty
     * intro, and null again after onDestroy.
     */
    private PLVSafeWebView introWebView;

    public PLVLCLiveTeacherView(Context context) {
        this(context, null);
    }

    public PLVLCLiveTeacherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVLCLiveTeacherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true returns this FrameLayout itself, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.plvec_teacher_view, this, true);
        nickTv = view.findViewById(R.id.tv_teacher_nick);
        actorTv = view.findViewById(R.id.tv_teacher_actor);
        avatarIv = view.findViewById(R.id.iv_teacher_avatar);
        introRl = view.findViewById(R.id.rl_teacher_intro);
        infoBgIv = view.findViewById(R.id.iv_teacher_info_bg);
    }

    /**
     * A null info hides the whole card and returns. Otherwise each text or avatar field is written
     * only when non-empty, so an empty field leaves whatever the view showed before.
     */
    public void updateViewWithData(CLLiveRoleInfo info) {
        if (info == null) {
            setVisibility(GONE);
            return;
        }
        if (nickTv != null && !TextUtils.isEmpty(info.nickname)) {
            nickTv.setText(info.nickname);
        }
        if (actorTv != null && !TextUtils.isEmpty(info.actor)) {
            actorTv.setText(info.actor);
        }
        if (avatarIv != null && !TextUtils.isEmpty(info.avatar)) {
            PLVImageLoader.getInstance().loadImageNoDiskCache(
                    getContext(),
                    info.avatar,
                    R.drawable.plv_default_avatar,
                    R.drawable.plv_default_avatar,
                    avatarIv);
        }
        // The background height follows the intro: 100dp with an intro and 46dp without, converted
        // to pixels and written into the existing layout params.
        if (!TextUtils.isEmpty(info.intro)) {
            loadWebView(PLVWebViewContentUtils.toWebViewContent(info.intro, "#B2B2B8"));
            infoBgIv.getLayoutParams().height = (int) ResUtils.dpToPx(100);
        } else {
            infoBgIv.getLayoutParams().height = (int) ResUtils.dpToPx(46);
        }
    }

    /**
     * 加载简介Web数据
     */
    private void loadWebView(String content) {
        // The content goes through Jsoup so the default color and font size can be applied to the
        // parsed document before it is serialized back to HTML for loading.
        org.jsoup.nodes.Document document = Jsoup.parse(content);
        document = PLVHtmlUtil.setDefaultColor(document, "#B2B2B8");
        document = PLVHtmlUtil.setDefaultFontSize(document, "13px");
        content = document.html();
        // On the first call the web view is built non-focusable, transparent and without scroll
        // bars, so it reads as plain content inside the intro layout; it fills the width and wraps
        // its height.
        if (introWebView == null) {
            introWebView = new PLVSafeWebView(getContext());
            introWebView.clearFocus();
            introWebView.setFocusable(false);
            introWebView.setFocusableInTouchMode(false);
            introWebView.setBackgroundColor(0);
            introWebView.setHorizontalScrollBarEnabled(false);
            introWebView.setVerticalScrollBarEnabled(false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            introWebView.setLayoutParams(layoutParams);
            introRl.addView(introWebView);
            PLVWebViewHelper.initWebView(getContext(), introWebView);
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        } else {
            // addView throws if the child already has a parent, so the reused web view is detached
            // first and then added back before the new content loads.
            if (introWebView.getParent() != null) {
                ((ViewGroup) introWebView.getParent()).removeView(introWebView);
            }
            introRl.addView(introWebView);
            introWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", null, null);
        }
    }

    public void onDestroy() {
        if (introWebView != null) {
            // destroy() frees the web view, and clearing the field makes the next loadWebView
            // create a new one instead of using the destroyed instance.
            introWebView.destroy();
            introWebView = null;
        }
    }
}
