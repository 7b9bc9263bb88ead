/*
 * Shows an activity's detail page as a list whose header holds the host card, an HTML introduction
 * in a web view and an optional agenda, whose rows are downloadable attachments, and whose footer
 * holds recommended contacts. initLayout builds the detached header and registers the page as the
 * web view's "YshApp" bridge, and initData then fills each section and attaches the header only if
 * some section is shown. Introduction HTML is rewritten so tapped images and links call back into
 * openImage and goToPage. Tapping an attachment checks storage permission, then reuses a file
 * already on disk or downloads it before opening it with a viewer.
 */
package net.vellarex.club.activity.fragment;

import ando.file.core.FileOpener;
import ando.file.core.FileUri;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.kd.servicebossinfirefly.listener.FireFlyActionSelectListener;
import net.kd.servicebossinfirefly.util.FireFlyHtmlJsUtils;
import net.kd.thirdumeng.UmengManager;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityProcessView;
import net.vellarex.club.activity.widget.ActvityAttachmentFileView;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonweb.proxy.AndroidBridgeProxy;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.club.commonysh.bean.CommonHostInfo;
import net.vellarex.club.commonysh.utils.UrlUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.commonysh.widget.CommonDynamicView;
import net.vellarex.club.commonysh.widget.CommonHostInfoView;
import net.vellarex.club.commonysh.widget.CommonRecommendFriendView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ActivityDetailsFragmentV2 extends BaseFragment<CommonHolder> implements AndroidBridgeProxy {

    /**
     * Header widgets live in headView, which is inflated outside the layout and only enters the
     * list through addHeaderView in initData.
     */
    private ActivityProcessView mActivityProcessView;
    private TextView mTvAttachment;
    private ArticleWebView mAwv;
    private View headView;
    private boolean mIsPreView;
    private ActivityNewInfo mDetailsInfo;
    private CommonHostInfoView mHostInfoView;
    private TextView mTvIntroduce;
    /**
     * Running image index written into each onclick handler; it advances in step with mImageList
     * so that a handler's index points at its own URL.
     */
    private int mPosition;
    private List<String> mImageList = new ArrayList<>();

    /**
     * Visibility flags for the header sections; the set methods overwrite these before initData
     * reads them to decide whether the header is added.
     */
    private boolean mIsShowHost = true;
    private boolean mIsShowIntroduce = true;
    private boolean mIsShowFile = true;

    private boolean isShowAgenda = false;
    private String mAgendaType;

    private String mSelectShareContent;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_fragment_detail;
    }

    @Override
    public void initLayout() {
        // Inflated with a null parent, so the view stays detached until the adapter takes it as a
        // header.
        headView = View.inflate(getContext(), R.layout.activity_include_activity_new_details, null);
        mHostInfoView = headView.findViewById(R.id.chiv);
        mActivityProcessView = headView.findViewById(R.id.apv);
        mAwv = headView.findViewById(R.id.awv);

        FireFlyHtmlJsUtils.getInstance().linkJSInterface(mAwv);
        FireFlyHtmlJsUtils.getInstance().setActionSelectListener(mActionSelectListener);

        // The bridge name must match the "window.YshApp" prefix written into the onclick handlers
        // by addOpenImageFunction.
        mAwv.addJavascriptInterface(this, "YshApp");

        $(R.id.rv_attachment).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).layout(ActvityAttachmentFileView.class);

        mTvAttachment = headView.findViewById(R.id.tv_attachment);
        mTvIntroduce = headView.findViewById(R.id.tv_title);

        // Loads the host card's background asynchronously; the drawable is applied only once it is
        // ready, so the card first shows without it.
        Glide.with(getActivity())
                .asDrawable()
                .load("https://cdn.example/test/activity/host-bg.png")
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        mHostInfoView.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDetailsInfo = (ActivityNewInfo) bundle.getSerializable(ActivityIntents.Activity_Details);
            mIsPreView = bundle.getBoolean(ActivityIntents.Activity_Preview, false);
            mAgendaType = bundle.getString(ActivityIntents.Activity_Agenda_Type);
        }
        // Without the details bean nothing is filled and no header or footer is added.
        if (mDetailsInfo == null) {
            return;
        }
        // These calls must run before the header check below, because each one updates the flag
        // that check reads.
        setHostInfo();
        setIntroduce();
        setAttachmentFile();
        if (!mIsPreView) {
            addFootView();
        }

        // Agenda type "1" loads the outline for this activity's id; any other value, or none,
        // leaves the process view hidden.
        if ("1".equals(mAgendaType)) {
            mActivityProcessView.activityProgramOutline(mDetailsInfo.getActivityInfo().getId());
            isShowAgenda = true;
        }

        mActivityProcessView.setVisibility(isShowAgenda ? View.VISIBLE : View.GONE);

        if (mIsShowHost || mIsShowIntroduce || mIsShowFile || isShowAgenda) {
            $(CommonQuickAdapter.class).addHeaderView(headView);
        }
    }

    @Override
    public void initEvent() {
        $(CommonQuickAdapter.class).setOnItemListeners();

    }

    private ActivityNewInfo.AttachmentInfo mCurrentAttachInfo;

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        Object object = item;
        if (object instanceof ActivityNewInfo.AttachmentInfo) {
            // Remembered in a field because the file is fetched only after the asynchronous
            // permission callback, which has no access to the tapped item.
            mCurrentAttachInfo = (ActivityNewInfo.AttachmentInfo) object;
            download();
        }
    }

    /**
     * Parses the introduction with Jsoup and returns only the body's inner HTML, without
     * pretty-printing so whitespace in the text is kept. Images without an id get full width and,
     * unless directly inside a link, an openImage handler. For images A (no id), B (with id), C
     * (no id, inside a link) and D (no id), A gets index 0, B is skipped, C gets no handler but
     * uses index 1, and D gets index 2, leaving mImageList as [A, C, D].
     */
    private String addOpenImageFunction() {
        Document doc = Jsoup.parse(mDetailsInfo.getActivityInfo().getIntroduce());
        doc.outputSettings(new Document.OutputSettings().prettyPrint(false));
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("style","width:100%; height:auto");
            String src = element.attr("src");
            String id = element.attr("id");
            Element parentElement = element.parent();
            if (TextUtils.isEmpty(id)) {
                if (parentElement == null || !parentElement.tagName().equals("a")){
                    element.attr("onclick", "window.YshApp.openImage('" + escapeJsString(src) + "'," + mPosition + ")");
                }
                mPosition = mPosition + 1;
                mImageList.add(src);
            }
        }
        // Each link's target is moved into a goToPage call and its href is neutralised, so the web
        // view never navigates itself.
        Elements aElements = doc.getElementsByTag("a");
        for (Element a : aElements) {
            String src = a.attr("href");
            a.attr("href", "javascript:void(0);");
            a.attr("rel", "external nofollow");
            a.attr("onclick", "window.YshApp.goToPage('" + escapeJsString(src) + "')");
        }
        return doc.body().html();
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '&'
                    || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The actual save runs only from onPermissionsGranted; a denial leaves the tap without effect.
     */
    private void download() {
        $(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));

    }

    private void saveFile() {
        if (mCurrentAttachInfo == null) {
            return;
        }
        String url = mCurrentAttachInfo.getAttachment();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The loading indicator shown here is closed on each exit that follows: an existing file,
        // or a download that completes or fails.
        $(LoadingProxy.class).show(false);
        String filePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Falls back to the external cache directory when the downloads path is empty.
        if (TextUtils.isEmpty(filePath)) {
            filePath = getActivity().getExternalCacheDir().getAbsolutePath();
        }
        filePath = filePath + "/" + url.substring(url.lastIndexOf('/') + 1);
        // A file already at that path is opened directly instead of being downloaded again.
        if (FileUtils.checkFileExists(filePath)) {
            $(LoadingProxy.class).close();
            viewFiles(filePath);
        }else {
            // The downloader is set up on each call, before the task is created and started.
            FileDownloader.setup(getContext());
            FileDownloader.getImpl().create(url).setPath(filePath).setListener(mFileDownloadListener).start();

        }
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> grantPermissions) {
            saveFile();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {

        }
    };

    /**
     * Attachments become the list's item rows; the header only shows their title, and only when
     * the list is non-empty.
     */
    private void setAttachmentFile() {
        if (mDetailsInfo.getActivityInfo() == null || mDetailsInfo.getActivityInfo().getYshAttachmentVOList() == null || mDetailsInfo.getActivityInfo().getYshAttachmentVOList().size() <= 0) {
            mIsShowFile = false;
            return;
        }
        mTvAttachment.setVisibility(View.VISIBLE);
        mIsShowFile = true;
        // Fixed title text for the attachment section.
        mTvAttachment.setText("活动附件");
        $(CommonQuickAdapter.class).addItems(mDetailsInfo.getActivityInfo().getYshAttachmentVOList());
    }

    private void setIntroduce() {
        // With no activity info or an introduction for which isNull holds, the web view content
        // stays empty and the title is hidden.
        if (mDetailsInfo.getActivityInfo() == null || net.vellarex.club.commonysh.utils.TextUtils.isNull(mDetailsInfo.getActivityInfo().getIntroduce())) {
            mIsShowIntroduce = false;
            mTvIntroduce.setVisibility(View.GONE);
            return;
        }
        mTvIntroduce.setVisibility(View.VISIBLE);
        mIsShowIntroduce = true;
        String information = addOpenImageFunction();
        mAwv.loadData(information);

    }

    private void setHostInfo() {
        boolean isCollaborator = false;
        if (mDetailsInfo.getActivityInfo() != null) {
            // A data type of "5" sets isCollaborator, which keeps the card shown even without a
            // ckey and hides its follow control.
            isCollaborator = "5".equals(mDetailsInfo.getActivityInfo().getDataType());
        }

        // The host card is hidden when chamber info is missing, or when a non-collaborator
        // activity has no ckey.
        if (mDetailsInfo.getChamberInfo() == null || (!isCollaborator && net.vellarex.club.commonysh.utils.TextUtils.isNull(mDetailsInfo.getChamberInfo().getCkey()))) {
            mHostInfoView.setVisibility(View.GONE);
            mIsShowHost = false;
            return;
        }
        mIsShowHost = true;
        ActivityNewInfo.ChamberInfo chamberInfo = mDetailsInfo.getChamberInfo();
        mHostInfoView.setIsActivityClassify(false);
        CommonHostInfo details = new CommonHostInfo(chamberInfo.getCkey(), chamberInfo.getCkeyName(),
                chamberInfo.getChamberId(), chamberInfo.getSystemLogo(), chamberInfo.getChamberNum(),
                chamberInfo.isFollowChamber());
        mHostInfoView.setDetails(details);

        if (isCollaborator) {
            mHostInfoView.hideFollowView();
        }

        mHostInfoView.setType("2");
    }

    /**
     * Runs only outside preview mode; the footer shows recommended contacts under a fixed title
     * and keeps its dynamic view hidden.
     */
    private void addFootView() {
        if (mDetailsInfo.getActivityInfo() != null) {
            mDetailsInfo.getActivityInfo().getId();
        }
        if (mDetailsInfo.getChamberInfo() != null) {
            mDetailsInfo.getChamberInfo().getChamberId();
            mDetailsInfo.getChamberInfo().getCkeyName();
        }
        View view = View.inflate(getContext(), R.layout.activity_widget_details_foot_view, null);
        View viewContainer = view.findViewById(R.id.ll_root);
        viewContainer.setBackgroundColor(ResUtils.getColor(R.color.gray_F3F3F3));
        CommonRecommendFriendView commonRecommendFriendView = view.findViewById(R.id.crfv);
        commonRecommendFriendView.updateTitle("优秀人脉");
        LogUtils.d(this,"addFootView-setInterpersonalInformation");
        commonRecommendFriendView.setInterpersonalInformation();
        CommonDynamicView commonDynamicView = view.findViewById(R.id.cdv);
        commonDynamicView.setVisibility(View.GONE);
        $(CommonQuickAdapter.class).addFooterView(view);
    }

    @Override
    public void share() {

    }

    @Override
    public void shareUrl(String json) {

    }

    @JavascriptInterface
    @Override
    public void closePage() {

    }

    /**
     * Reached from link onclick handlers built in addOpenImageFunction. URLs starting with "http"
     * open in the in-app web page; otherwise only the protocol value "wechatApp" is handled,
     * opening the mini program named by miniAppId with the decoded path, or the mall mini program
     * when miniAppId is empty. Other protocols are ignored.
     */
    @JavascriptInterface
    @Override
    public void goToPage(String url) {
        if (url.startsWith("http")) {
            WebRouteUtil.goWebActivity(getActivity(), "", url, false);
        } else {
            String value = UrlUtils.getProtocolFieldValue(url);
            switch (value) {
                case "wechatApp":
                    String path = UrlUtils.getFieldValue(url, "path");
                    path = UrlUtils.decode(path);
                    String miniProgramId = UrlUtils.getFieldValue(url, "miniAppId");
                    if (net.vellarex.club.commonysh.utils.TextUtils.isNull(miniProgramId)) {
                        WeChatUtils.openMallMiniProgram(getActivity(), path);
                    } else {
                        WeChatUtils.openMiniProgram(getActivity(), miniProgramId, path);
                    }
                    break;
            }

        }
    }

    /**
     * Only completion and error are acted on; both close the loading indicator, and completion
     * also opens the downloaded file.
     */
    private final FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            $(LoadingProxy.class).close();
            viewFiles(task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            $(LoadingProxy.class).close();
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }
    };

    /**
     * Opens the file in an external viewer through a content URI built from its path; an empty
     * path or a path that yields no URI returns without opening anything.
     */
    private void viewFiles(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Uri uri = FileUri.INSTANCE.getUriByPath(filePath);
        if (uri == null) {
            return;
        }
        FileOpener.INSTANCE.openFile(this, uri, null);
    }

    @JavascriptInterface
    @Override
    public void getToken() {

    }

    @Override
    public void requestPermissions(String json) {

    }

    /**
     * Runs when a share action is chosen in the web content: it stores the chosen text, records an
     * analytics event, schedules the loading indicator 2 ms later through the handler, and
     * requests a share QR code from the presenter.
     */
    private FireFlyActionSelectListener mActionSelectListener = (type, share) -> {
        mSelectShareContent = share;
        UmengManager.onEventObject(getActivity(), "hand_picked_share");
        getHandler().postDelayed(() -> {
            $(LoadingProxy.class).show(true);
        }, 2);
        $(ActivityPresenter.class).getActivityShareQrCodeCustom("");
    };

    /**
     * Sets the list's bottom padding to the given height in pixels.
     */
    public void setCountDownHeight(int height) {
        $(R.id.rv_attachment).paddingBottomPx(height);
    }

    /**
     * Called from an image's onclick handler. JavaScript interface methods run off the main
     * thread, so opening the image viewer is posted to the UI thread. The viewer receives the full
     * mImageList and starts at position, which addOpenImageFunction set to the image's index in
     * that list.
     */
    @JavascriptInterface
    @Override
    public void openImage(String url, int position) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MediaRouteUtil.goMediaImageViewActivity(ActivityDetailsFragmentV2.this.getActivity(),
                        position, mImageList);
            }
        });
    }


}
