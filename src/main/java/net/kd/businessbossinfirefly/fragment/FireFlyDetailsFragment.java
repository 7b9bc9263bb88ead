/*
 * Shows one article's detail page: initData asks the presenter for the article by id and for its
 * recommendations, and onBind fills the title, author, web body, labels and recommend list as each
 * result arrives. The article HTML is rendered in a web view whose client injects a script after
 * loading, so that tapping an image calls JavaScriptInterface, which opens an image viewer over
 * the URLs taken from the same HTML. Selecting text in the page triggers mActionSelectListener,
 * which stores the selection and requests a share QR code. The QR result in onBind then shares the
 * stored text with the loaded article's title and author, so the detail must have arrived before a
 * share completes.
 */
package net.kd.businessbossinfirefly.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.businessbossinfirefly.FFPgcManager;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.activity.FireFlyDetailsActivity;
import net.kd.businessbossinfirefly.util.FireFlyRichTextUtils;
import net.kd.businessbossinfirefly.util.FireFlyUtils;
import net.kd.businessbossinfirefly.widget.FireFlyDetailsBottomView;
import net.kd.businessbossinfirefly.widget.FireFlyDetailsLabelView;
import net.kd.businessbossinfirefly.widget.FireFlyDetailsRecommendView;
import net.kd.businessbossinfirefly.widget.FireFlyPlatformAuthorView;
import net.kd.businessbossinfirefly.widget.FireFlyWebView;
import net.kd.modelbossinfirefly.FireFlyCreateQrCodeInfo;
import net.kd.modelbossinfirefly.FireFlyDetailInfo;
import net.kd.servicebossinfirefly.data.FireFlyApis;
import net.kd.servicebossinfirefly.data.FireFlyConfigs;
import net.kd.servicebossinfirefly.data.FireFlyYSHApis;
import net.kd.servicebossinfirefly.intent.FireFlyIntent;
import net.kd.servicebossinfirefly.listener.FireFlyActionSelectListener;
import net.kd.servicebossinfirefly.presenter.FireFlyPresenter;
import net.kd.servicebossinfirefly.util.FireFlyHtmlJsUtils;

import org.greenrobot.eventbus.Subscribe;

public class FireFlyDetailsFragment extends BaseFragment<CommonHolder> {
    public static final String TAG = "FireFlyDetailsFragment";
    //文章ID
    private String mArticleId;
    //web
    private FireFlyWebView mNewsWebView;
    /**
     * Text chosen in the page and handed over by mActionSelectListener, kept until the QR code
     * result arrives in onBind, where it becomes the share body.
     */
    private String mSelectShareContent;

    private Bitmap mDefaultImageBitmap;
    /**
     * Image URLs taken from the formatted HTML in page order, indexed by the position the injected
     * click script passes to openImage; null when the HTML has no matching img tag.
     */
    private List<String> mPictureList;
    /**
     * Set only when the detail request returns a FireFlyDetailInfo; the share listener checks it
     * before requesting a QR code, and the QR branch reads its title and author.
     */
    private FireFlyDetailInfo mNewsArticleDetails;
    private FireFlyPlatformAuthorView mPlatformAuthorView;
    private FireFlyDetailsLabelView mLabelView;
    private ConsecutiveScrollerLayout mConsecutiveScrollerLayout;
    private boolean isPosterShare;

    @Override public void initLayout() {
    }

    @Override public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.business_bossinfirefly_fragment_details;
    }

    @Override public void initEvent() {
    }

    /**
     * Both requests go out only when the arguments carry a non-empty article id; otherwise nothing
     * is loaded and the page keeps its initial state.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArticleId = bundle.getString(FireFlyIntent.Article_Id);
        }
        if (!TextUtils.isEmpty(mArticleId)) {
            $(FireFlyPresenter.class).getDetailById(mArticleId);
            $(FireFlyPresenter.class).queryRecommendByArticleDetail(mArticleId);
        }
    }

    @Override @Subscribe public void onEvent(IEvent event) {
        super.onEvent(event);
    }

    @Override
    public boolean onBind(String api, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // The detail result arrives in the data parameter; anything that is not a
        // FireFlyDetailInfo is treated as a failed load and shows holder state 2.
        if (FireFlyApis.Get_Detail_By_Id.equals(api)) {
            // The cast requires the host to be FireFlyDetailsActivity, which owns the holder view
            // switched between states 3 and 2 below.
            FireFlyDetailsActivity activity = (FireFlyDetailsActivity) getActivity();
            if (data instanceof FireFlyDetailInfo) {
                activity.showCommonHolderView(3);
                //数据加载成功,显示内容
                mNewsArticleDetails = (FireFlyDetailInfo) data;
                f(R.id.bv, FireFlyDetailsBottomView.class).setArticleId(mArticleId);
                f(R.id.bv, FireFlyDetailsBottomView.class).setDetailsInfo(mNewsArticleDetails);
                initTittleView(mNewsArticleDetails.title);
                // createTime is turned into a string here and parsed back to a long by
                // getDisplayTime.
                initAuthorView(mNewsArticleDetails.author.nickname, String.valueOf(mNewsArticleDetails.createTime));
                initNewsWebView(mNewsArticleDetails.content);
                initLabelView(mNewsArticleDetails.channelList);
            } else {
                activity.showCommonHolderView(2);
            }
        } else if (FireFlyApis.Query_Recommend_By_Article_Detail.equals(api) && success) {
            List list = new ArrayList<>();
            list = (List) data;
            // The recommend view is made visible only when at least one item arrived; an empty
            // list leaves it as the layout set it.
            if (list.size() > 0) {
                $(R.id.ffdrv).visible(true);
                f(R.id.ffdrv, FireFlyDetailsRecommendView.class).setList(list);
            }
        } else if (api.equals(FireFlyYSHApis.Post_Create_Qr_Code) && success) {
            //获取二维码
            $(LoadingProxy.class).close();
            // The QR result is combined with the text saved by mActionSelectListener and the
            // current article's title and author nickname.
            FireFlyCreateQrCodeInfo tempInfo = (FireFlyCreateQrCodeInfo) data;
            String qrCodeInfo = tempInfo.getQrcode();
            String tittle = mNewsArticleDetails.title;
            //分享
            $(FFPgcManager.getInstance().getProxy()).shareCustom(mSelectShareContent, mNewsArticleDetails.author.nickname, tittle, qrCodeInfo);


        }
        return super.onBind(api, bind, info, data, response, success);
    }

    /*
     * 初始化标题
     */
    private void initTittleView(String tittle) {
        // A null or empty title hides the title view rather than showing blank text.
        boolean isVisible = !TextUtils.isEmpty(tittle);
        //正常页面
        $(R.id.tv_title).visible(isVisible);
        if (isVisible) {
            $(R.id.tv_title).text(tittle);
        }
    }

    /*
     * 初始化作者
     */
    private void initAuthorView(String authorName, String createTime) {
        mPlatformAuthorView = f(R.id.pav, FireFlyPlatformAuthorView.class);
        $(R.id.pav).visible(true);
        mPlatformAuthorView.setName(authorName);
        mPlatformAuthorView.setTime(getDisplayTime(createTime));
    }

    /*
     * 时间
     */
    private String getDisplayTime(String time) {
        // Empty input yields an empty string; any other text must parse as a long, or
        // Long.parseLong throws NumberFormatException.
        return !TextUtils.isEmpty(time) ? FireFlyUtils.getDisplayTime(Long.parseLong(time)) : "";
    }


    /**
     * Order matters: the client and JS hooks are set before loading, the picture list is taken
     * from the same formatted HTML that is loaded so its order matches the page's img elements,
     * and jsCallJavaObj is registered before the load so the script injected in onPageFinished can
     * reach it.
     */
    private void initNewsWebView(String content) {
        $(R.id.nwv).visible(true);
        mNewsWebView = f(R.id.nwv, FireFlyWebView.class);
        mNewsWebView.setWebViewClient(mWebViewClient);
        //link js
        FireFlyHtmlJsUtils.getInstance().linkJSInterface(mNewsWebView);
        FireFlyHtmlJsUtils.getInstance().setActionSelectListener(mActionSelectListener);
        //获取内容
        content = FireFlyRichTextUtils.getHTMLContent(content);
        //排版问题
        content = FireFlyRichTextUtils.formatHtmlToMobile(content);
        mPictureList = returnImageUrlsFromHtml(content);
        mNewsWebView.addJavascriptInterface(new JavaScriptInterface(), "jsCallJavaObj");
        // With a null base URL the web view uses about:blank as the base, so relative paths in the
        // HTML have no site to resolve against.
        mNewsWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /*
     * 分享
     * */
    private FireFlyActionSelectListener mActionSelectListener = (type, shareContent) -> {
        mSelectShareContent = shareContent;
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                $(LoadingProxy.class).show(true, R.drawable.ic_loading_gif);
            }
        }, 2);
        if (mNewsArticleDetails != null) {
            // The QR code target is the configured article address plus the share parameter
            // template with the article id formatted in.
            $(FFPgcManager.getInstance().getPresenter()).postCreateQrCode(FireFlyConfigs.Share_PGC_Article_Address, String.format(FireFlyConfigs.Share_Param, mArticleId));
        }
    };


    /**
     * The client holds this fragment so it can call isAvilablePic, isNeed, loadWebLookPicture and
     * isClear.
     */
    private final WebViewClient mWebViewClient = new FireFlyDetailsWebViewClient(this);

    /*
     * 是否是图片
     * */
    final boolean isAvilablePic(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean result = false;
        {
            if (url.toLowerCase().endsWith("png")) {
                result = true;
            } else if (url.toLowerCase().endsWith("jpg")) {
                result = true;
            } else if (url.toLowerCase().endsWith("bmp")) {
                result = true;
            } else if (url.toLowerCase().endsWith("dib")) {
                result = true;
            } else if (url.toLowerCase().endsWith("jpeg")) {
                result = true;
            } else if (url.toLowerCase().endsWith("jfif")) {
                result = true;
            } else if (url.toLowerCase().endsWith("jpe")) {
                result = true;
            }
            //tif文件(tiff)
            else if (url.toLowerCase().endsWith("tif")) {
                result = true;
            } else if (url.toLowerCase().endsWith("tiff")) {
                result = true;
            }
            //gif文件
            else if (url.toLowerCase().endsWith("gif")) {
                result = true;
            }
            //swf文件
            else if (url.toLowerCase().endsWith("swf")) {
                result = true;
            }
            //svg文件
            else if (url.toLowerCase().endsWith("svg")) {
                result = true;
            }
        }
        return result;
    }

    /*
     * 是否需要添加Referer
     * */
    final boolean isNeed(String url) {
        boolean result = false;
        {
            if (url.contains("media.example")) {
                result = true;
            } else if (url.contains("storage.example")) {
                result = true;
            }
        }
        return result;
    }

    /*
     * 添加点击
     * */
    final void loadWebLookPicture(WebView webView) {
        webView.loadUrl(
            "javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].pos = i;"
                + "imgs[i].onclick=function(){"
                + "window.jsCallJavaObj.openImage(this.src,this.pos);"
                + "}"
                + "}"
                + "})()");
    }

    public class JavaScriptInterface {
        // 在一个不是主要的线程上, 而是在后台线程 {@link android.webkit.WebViewCoreThread}
        @JavascriptInterface
        public void openImage(String src, int pos) {
            // The viewer opens on the UI thread with the whole picture list and the clicked index;
            // src is not used, so the image shown is mPictureList at pos.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    $(FFPgcManager.getInstance().getProxy()).openImageViewer(getContext(), mPictureList, pos);
                }
            });
        }
    }


    /*
     * 提取出html代码中的所有图片的url
     */
    public static List<String> returnImageUrlsFromHtml(String htmlCode) {
        List<String> imageSrcList = new ArrayList<String>();
        String IMGURL_REG = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\"
            + ".tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\"
            + ".tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern p = Pattern.compile(IMGURL_REG, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlCode);
        while (m.find()) {
            String quote = m.group(1);
            String src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0]
                : m.group(2);
            imageSrcList.add(src);
        }
        if (imageSrcList.size() == 0) {
            return null;
        }
        return imageSrcList;
    }

    /**
     * A null channel list leaves the label view untouched; an empty non-null list still makes it
     * visible.
     */
    private void initLabelView(List<FireFlyDetailInfo.ChannelListBean> channelList) {
        if (channelList != null) {
            $(R.id.lv).visible(true);
            mLabelView = f(R.id.lv, FireFlyDetailsLabelView.class);
            mLabelView.setList(channelList);
        }
    }
}
