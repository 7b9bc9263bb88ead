/*
 * Shows one notification's details: the title, sender name, logo and send time, the HTML body in a
 * web view, and an image grid. The details either come as a serialized item in the launching
 * intent, which is rendered at once with an exit-preview button, or are fetched by id through
 * NotificationPresenter and rendered when onBind receives the result. After the body finishes
 * loading, NotificationWebViewClient calls back into this activity to inject a script that makes
 * each image tappable. Taps reach JavaScriptInterface, which opens a media viewer over the image
 * URLs extracted from the same HTML.
 */
package net.vellarex.club.notification.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonnotification.bean.NotificationDetailsInfo;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.GridImageView;
import net.vellarex.club.commonysh.widget.NewsArticleDetailsAuthorView;
import net.vellarex.club.commonysh.widget.NewsWebView;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.utils.NotificationLogUtils;

public class NotificationDetailsActivity extends BaseActivity<CommonHolder> {
    private String mId;
    private NotificationDetailsInfo mItem;
    private NewsWebView mNewsWebView;
    private NewsArticleDetailsAuthorView mAuthorView;
    private GridImageView mGridImageView;
    /**
     * Created along with this activity and given a reference to it, so onPageFinished can call
     * isClear and loadWebLookPicture on it.
     */
    private final WebViewClient mWebViewClient = new NotificationWebViewClient(this);
    /**
     * Image URLs taken from the rendered body; null when the body has no matching img tag, and
     * passed as-is to the media viewer.
     */
    private List<String> mPictureList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.notification_activity_details;
    }

    @Override
    public void initLayout() {
        CommonHolderView ysh_commonHolderView = $(CommonHolderView.class);
        ysh_commonHolderView.show(1);
        // Kept for initGridImageViewInfo, which runs later from initView and needs this reference.
        mGridImageView = f(R.id.giv, GridImageView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_exit_preview).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(NotificationIntent.Id);
            mItem = (NotificationDetailsInfo) intent.getSerializableExtra(NotificationIntent.Item);
        }

        // An item in the intent takes priority over the id. A network fetch is made only without
        // one, and its result arrives in onBind.
        if (mItem == null) {
            $(NotificationPresenter.class).getDetailById(mId);
        } else {
            CommonHolderView ysh_commonHolderView = $(CommonHolderView.class);
            ysh_commonHolderView.show(3);
            initView();
            $(R.id.tv_exit_preview).visible(true);
        }
        // Sent on both paths, before any fetched data has arrived.
        NotificationLogUtils.sendNotificationDetailsActivityEnterPageLog(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_exit_preview == id) {
            finish();
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if ("Get_Detail_By_Id".equals(action)) {
            CommonHolderView ysh_commonHolderView = $(CommonHolderView.class);
            ysh_commonHolderView.show(3);
            // The holder state is switched whatever type the data has; the content views are
            // filled only for a NotificationDetailsInfo.
            if (data instanceof NotificationDetailsInfo) {
                mItem = (NotificationDetailsInfo) data;
                initView();
            }
        }
        return super.onBind(action, sender, info, data, extra, success);
    }

    /**
     * Requires mItem to be non-null, because each step reads its own fields from it.
     */
    private void initView() {
        initTittleView(mItem.getTitle());
        initAuthorView(mItem.getChamberName(), mItem.getSendTs());
        initNewsWebView(mItem.getContent());
        initGridImageViewInfo();
    }

    private void initTittleView(String title) {
        boolean isShow = !TextUtils.isEmpty(title);
        $(R.id.tv_title).visible(isShow);
        if (isShow) {
            $(R.id.tv_title).text(title);
        }
    }

    private void initAuthorView(String authorName, String authorTime) {
        mAuthorView = f(R.id.av, NewsArticleDetailsAuthorView.class);
        $(R.id.av).visible(true);
        mAuthorView.setAvatar(mItem.getChamberLogo());
        mAuthorView.setName(authorName);
        mAuthorView.setTime(getDisplayTime(authorTime));
        mAuthorView.showFollowView(false);
    }

    private String getDisplayTime(String authorTime) {
        // A null or empty time gives an empty string. Otherwise the value must parse as a decimal
        // long, or Long.parseLong throws NumberFormatException.
        return TextUtils.isEmpty(authorTime) ? "" : TimeUtils.getFormatYmdHhMmSs(Long.parseLong(authorTime));
    }

    private void initNewsWebView(String content) {
        $(R.id.nwv).visible(true);
        mNewsWebView = f(R.id.nwv, NewsWebView.class);
        mNewsWebView.setWebViewClient(mWebViewClient);
        // The URL list is taken from the same formatted HTML that is loaded, so it reflects the
        // markup actually displayed.
        String formatHtmlToMobile = RichTextUtils.formatHtmlToMobile(RichTextUtils.getHTMLContent(content));
        mPictureList = returnImageUrlsFromHtml(formatHtmlToMobile);
        // The name jsCallJavaObj must match the window.jsCallJavaObj reference in the script
        // injected by loadWebLookPicture.
        mNewsWebView.addJavascriptInterface(new JavaScriptInterface(), "jsCallJavaObj");
        mNewsWebView.loadDataWithBaseURL(null, formatHtmlToMobile, "text/html", "UTF-8", null);
    }

    final void loadWebLookPicture(WebView webView) {
        // Gives every img element its index among all img elements in the page, and routes clicks
        // to openImage with the element's src and that index.
        webView.loadUrl("javascript:(function(){" +
                "var imgs=document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "imgs[i].pos = i;" +
                "imgs[i].onclick=function(){" +
                "window.jsCallJavaObj.openImage(this.src,this.pos);" +
                "}}" +
                "})()");
    }

    public class JavaScriptInterface {
        @JavascriptInterface
        public void openImage(String imageUrl, final int pos) {
            // JavascriptInterface methods run on a WebView background thread, so the activity
            // launch is posted to the UI thread. pos is used as the index into mPictureList; the
            // clicked src is not passed on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //跳转查看图片
                    MediaRouteUtil.goMediaImageViewActivity(NotificationDetailsActivity.this, pos, mPictureList);
                }
            });
        }
    }

    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> imgSrcList = new ArrayList<String>();
        // Group 1 is the optional opening quote and group 2 is the src value, which ends at a
        // listed image extension or at a word boundary; matching ignores case.
        Matcher matcher = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);

        String quote = null;
        while (matcher.find()) {
            quote = matcher.group(1);
            // 无引号的 src 只取第一个空白之前的部分
            imgSrcList.add(quote != null && quote.trim().length() != 0 ? matcher.group(2) : matcher.group(2).split("\\s+")[0]);
        }
        // An empty result is returned as null rather than as an empty list.
        if (imgSrcList.size() == 0) {
            return null;
        } else {
            return imgSrcList;
        }
    }

    private void initGridImageViewInfo() {
        if (mItem == null) {
            return;
        }
        List<NotificationDetailsInfo.YshImgVOSDTO> data = mItem.getYshImgVOS();

        // A null or empty image list leaves the grid untouched.
        if (null ==data || data.isEmpty()){
            return;
        }

        List<String> imgs = new ArrayList<>();
        for (NotificationDetailsInfo.YshImgVOSDTO dto : data){
            imgs.add(dto.getImg());
        }

        mGridImageView.setList(imgs);
    }

}
