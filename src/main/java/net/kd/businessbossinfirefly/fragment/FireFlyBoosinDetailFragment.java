/*
 * Loads one article by the id in the fragment arguments and shows it. initData asks
 * FireFlyPresenter for the detail. On the Get_Content_Detail reply, onBind fills the bottom bar,
 * title and author view, then renders the formatted HTML body in the WebView. Rendering also
 * collects the body's image URLs into mPictureList and registers JavaScriptInterface as
 * jsCallJavaObj. When the page finishes, the WebView client calls loadWebLookPicture, whose script
 * makes each tapped image call openImage. openImage opens the image viewer on mPictureList at that
 * position.
 */
package net.kd.businessbossinfirefly.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.businessbossinfirefly.FFPgcManager;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.activity.FireFlyDetailsActivity;
import net.kd.businessbossinfirefly.util.FireFlyRichTextUtils;
import net.kd.businessbossinfirefly.widget.FireFlyDetailsBottomView;
import net.kd.businessbossinfirefly.widget.FireFlyPlatformAuthorView;
import net.kd.businessbossinfirefly.widget.FireFlyWebView;
import net.kd.modelbossinfirefly.FireFlyContentDetailInfo;
import net.kd.servicebossinfirefly.data.FireFlyApis;
import net.kd.servicebossinfirefly.intent.FireFlyIntent;
import net.kd.servicebossinfirefly.presenter.FireFlyPresenter;
import net.kd.servicebossinfirefly.proxy.IFireFlyProxy;

/**
 * 内容详情页：标题、作者信息，正文用 WebView 展示
 */
public class FireFlyBoosinDetailFragment extends BaseFragment<CommonHolder> {
    public static final String TAG = "FireFlyBoosinDetailFragment";
    /**
     * Set only after a successful detail reply; null until then.
     */
    private FireFlyContentDetailInfo mDetailInfo;

    private FireFlyWebView mNewsWebView;
    private long mContentId;
    //图片列表，给图片查看器
    private List<String> mPictureList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_bossinfirefly_fragment_baike_detail;
    }

    @Override
    public void initLayout() {
    }


    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the id stays 0 and 0 is still requested; a missing or non-numeric
            // id string makes Long.parseLong throw.
            mContentId = Long.parseLong(arguments.getString(FireFlyIntent.Article_Id));
        }
        $(FireFlyPresenter.class).getContentDetail(mContentId);
    }

    @Override
    public boolean onBind(String serviceApi, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        if (serviceApi.equals(FireFlyApis.Get_Content_Detail)) {
            FireFlyContentDetailInfo contentDetailInfo = (FireFlyContentDetailInfo) data;
            // The host must be a FireFlyDetailsActivity; both branches use it to switch the holder
            // view.
            FireFlyDetailsActivity detailsActivity = (FireFlyDetailsActivity) getActivity();
            // A null payload is handled like a failed request.
            if (contentDetailInfo != null && isSuccess) {
                mDetailInfo = contentDetailInfo;
                //设置 文章id
                f(R.id.bv, FireFlyDetailsBottomView.class).setArticleId(mContentId + "");
                //设置 评论各种信息
                f(R.id.bv, FireFlyDetailsBottomView.class).setDetailsInfo(mDetailInfo);
                //设置界面一般信息
                detailsActivity.showCommonHolderView(3);
                //设置标题
                initTittleView(mDetailInfo.contentArticleDTO.title);
                //设置作者信息
                initAuthorView(mDetailInfo.nickName, String.valueOf(mDetailInfo.createTime));
                //设置Webview 内容
                initNewsWebView(mDetailInfo.contentArticleDTO.content);
            } else {
                detailsActivity.showCommonHolderView(2);
            }
        }
        // The superclass sees every reply too, whichever api it belongs to.
        return super.onBind(serviceApi, bind, bindInfo, data, response, isSuccess);
    }

    @Override
    public void initEvent() {
    }


    /**
     * 设置标题
     */
    private void initTittleView(String tittle) {
        // A null or empty title hides the view instead of showing blank text.
        boolean textVisible = !TextUtils.isEmpty(tittle);
        $(R.id.tv_title).visible(textVisible);
        if (textVisible) {
            $(R.id.tv_title).text(tittle);
        }
    }

    /**
     * 设置作者信息
     */
    private void initAuthorView(String authorName, String time) {
        $(R.id.pav).visible(true);
        f(R.id.pav, FireFlyPlatformAuthorView.class).setName(authorName);
        f(R.id.pav, FireFlyPlatformAuthorView.class).setTime(time);
    }

    /**
     * 设置Webview 内容
     */
    private void initNewsWebView(String elements) {
        $(R.id.nwv).visible(true);
        mNewsWebView = f(R.id.nwv, FireFlyWebView.class);
        // Set before loading so this load gets the image click script and the request
        // interception.
        mNewsWebView.setWebViewClient(mWebViewClient);
        String htmlMobile = FireFlyRichTextUtils.formatHtmlToMobile(FireFlyRichTextUtils.getHTMLContent(elements));
        //获取img标签列表
        mPictureList = FireFlyBoosinDetailFragment.returnImageUrlsFromHtml(htmlMobile);
        // Registered before loading; the name must match window.jsCallJavaObj in the script from
        // loadWebLookPicture.
        mNewsWebView.addJavascriptInterface(new JavaScriptInterface(), "jsCallJavaObj");
        mNewsWebView.loadDataWithBaseURL(null, htmlMobile, "text/html", "UTF-8", null);
    }

    private final WebViewClient mWebViewClient = new FireFlyBoosinDetailFragment$1(this);

    final boolean isAvilablePic(String imgUrl) {
        boolean is = false;
        if (TextUtils.isEmpty(imgUrl)) return false;
        if (imgUrl.toLowerCase().endsWith("png") || imgUrl.toLowerCase().endsWith("jpg") || imgUrl.toLowerCase().endsWith("bmp") ||
                imgUrl.toLowerCase().endsWith("dib") || imgUrl.toLowerCase().endsWith("jpeg") || imgUrl.toLowerCase().endsWith("jfif") ||
                imgUrl.toLowerCase().endsWith("jpe") || imgUrl.toLowerCase().endsWith("tif") || imgUrl.toLowerCase().endsWith("tiff") ||
                imgUrl.toLowerCase().endsWith("gif") || imgUrl.toLowerCase().endsWith("swf") || imgUrl.toLowerCase().endsWith("svg"))
            is = true;
        else
            is = false;
        return is;
    }

    /**
     * Plain substring match, so any host containing either text, subdomains included, gets the
     * extra Referer.
     */
    final boolean isNeed(String host) {
        return host.contains("dev.example") || host.contains("app.example");
    }

    /**
     * Numbers every img in document order and makes its click pass its src and that number to
     * openImage; it relies on the interface registered in initNewsWebView.
     */
    final void loadWebLookPicture(WebView webView) {
        webView.loadUrl(
                "javascript:(function(){"
                        + "var imgs=document.getElementsByTagName(\"img\");"
                        + "for(var i=0;i<imgs.length;i++){"
                        + "imgs[i].pos = i;"
                        + "imgs[i].onclick=function(){window.jsCallJavaObj.openImage(this.src,this.pos);}"
                        + "}})()");
    }

    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> imgSrcList = new ArrayList<>();
        String IMGURL_REG = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|" +
                "\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern pattern = Pattern.compile(IMGURL_REG, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            String quote = matcher.group(1);
            String src = (quote == null || quote.trim().length() == 0) ? matcher
                    .group(2).split("//s+")[0] : matcher.group(2);
            imgSrcList.add(src);
        }
        // Callers get null, not an empty list, when nothing matched.
        if (imgSrcList.size() == 0) {
            return null;
        }
        return imgSrcList;
    }

    public class JavaScriptInterface {
        /**
         * WebView calls this on its own background thread, so the viewer is opened from a Runnable
         * posted to the UI thread.
         */
        @JavascriptInterface
        public void openImage(String img, int pos) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //查看图片的接口
                    IFireFlyProxy proxy = $(FFPgcManager.getInstance().getProxy());
                    proxy.openImageViewer(getContext(), mPictureList, pos);
                }
            });
        }
    }
}
