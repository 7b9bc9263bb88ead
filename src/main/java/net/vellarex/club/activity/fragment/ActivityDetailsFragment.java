/*
 * Shows the details of one activity in a list whose header holds the title, chamber card,
 * attachment label and a web view with the introduction HTML, whose items are the attachments, and
 * whose footer holds recommendation and dynamic views. initData reads the activity from the
 * fragment arguments and fills views that initLayout found, so it must run after initLayout.
 * Images in the HTML get onclick handlers that call back through the "YshApp" bridge into
 * openImage with an index into mImageList. Tapping an attachment stores it, requests storage
 * permission, and on grant saves or reuses a local copy and opens it. Selecting text in the web
 * view requests a share QR code, and onBind turns the reply into a poster share dialog.
 */
package net.vellarex.club.activity.fragment;

import ando.file.core.FileOpener;
import ando.file.core.FileUri;

import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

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
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.kd.servicebossinfirefly.listener.FireFlyActionSelectListener;
import net.kd.servicebossinfirefly.util.FireFlyHtmlJsUtils;
import net.kd.thirdumeng.UmengManager;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionAttachmentInfo;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonweb.proxy.AndroidBridgeProxy;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.club.commonysh.dialog.CommonCustomPosterShareDialog;
import net.vellarex.club.commonysh.utils.HtmlUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.UrlUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.commonysh.widget.CommonDynamicView;
import net.vellarex.club.commonysh.widget.CommonRecommendFriendView;
import net.vellarex.club.investment.widget.InvestmentAttachmentView;
import net.vellarex.club.investment.widget.InviteInvestmentChamberInfoView;
import net.vellarex.commonchamber.intent.ChamberIntents;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ActivityDetailsFragment extends BaseFragment<CommonHolder> implements AndroidBridgeProxy {

    private ArticleWebView mAwv;

    private String htmlContent = "";
    private TextView titleTv;

    /**
     * Activity read from the arguments; when it is null, initData leaves every view unfilled.
     */
    private ChamberInvestmentPromotionActivitiesInfo.ListDTO mDetailsInfo;

    private boolean isChamberActivity = false;

    /**
     * Running index given to each clickable image; it advances in step with mImageList so each
     * onclick index points at its own URL.
     */
    private int mPosition;
    private TextView attachmentTv;

    private List<String> mImageList = new ArrayList<>();

    /**
     * Attachment remembered across the permission request, because the permission callback does
     * not carry the tapped item.
     */
    private ChamberInvestmentPromotionAttachmentInfo mCurrentAttachInfo;


    /**
     * A grant continues into saveFile; a denial does nothing, so that tap is simply dropped.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            saveFile();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.activity_fragment_detail;
    }


    private InviteInvestmentChamberInfoView inviteInvestmentChamberInfoView;

    @Override
    public void initLayout() {

        // The header is inflated on its own and added to the adapter as a header view, so the web
        // view scrolls together with the attachment items.
        View view = View.inflate(getContext(), R.layout.activity_widget_details_head_view, null);

        inviteInvestmentChamberInfoView = view.findViewById(R.id.iiviv);
        titleTv = view.findViewById(R.id.tv_title);
        attachmentTv = view.findViewById(R.id.tv_attachment);
        mAwv = view.findViewById(R.id.awv);
        mAwv.setIsActivity(true);
        // The bridge name "YshApp" must match the window.YshApp calls written by
        // addOpenImageFunction, or image taps stop reaching openImage.
        FireFlyHtmlJsUtils.getInstance().linkJSInterface(mAwv);
        FireFlyHtmlJsUtils.getInstance().setActionSelectListener(mActionSelectListener);
        mAwv.addJavascriptInterface(this, "YshApp");

        // Attachment rows use a linear layout manager and are drawn by InvestmentAttachmentView.
        $(R.id.rv_attachment).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).layout(InvestmentAttachmentView.class);

        $(CommonQuickAdapter.class).addHeaderView(view);

    }

    @Override
    public void initEvent() {
        $(CommonQuickAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Without arguments the fragment stays empty.
        if (getArguments() == null) return;
        mDetailsInfo = (ChamberInvestmentPromotionActivitiesInfo.ListDTO)
                getArguments().getSerializable(ChamberIntents.Invite_Investment_Details);
        isChamberActivity = getArguments().getBoolean(ChamberIntents.Is_ChamberActivity, false);
        LogUtils.d("initData", mDetailsInfo);

        if (mDetailsInfo != null) {
            // Rewriting the HTML also fills mPosition and mImageList, so running it a second time
            // would append duplicate images and shift the indices.
            if (!TextUtils.isNull(mDetailsInfo.introduce)) {
                String s = addOpenImageFunction();
                LogUtils.d("openimage", "  " + s);
                mAwv.loadData(HtmlUtils.addLinksClick(s));
            }


            if (isChamberActivity) {
                // The chamber card is shown only for chamber activities whose chamber name differs
                // from the app name string.
                if (!mDetailsInfo.getCkeyName().equals(ResUtils.getString(net.vellarex.club.investment.R.string.app_name)))
                    inviteInvestmentChamberInfoView.setDetails(mDetailsInfo).setVisibility(View.VISIBLE);
            }


            titleTv.setVisibility(isChamberActivity ? View.VISIBLE : View.GONE);

            setAttachment();


            addFootView();

        }

    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object params, boolean success) {
        // Loading is closed for any reply to this action, even when the payload is not a QR code
        // object.
        if ("Get_Activity_Share_Qr_Code_Custom".equals(action)) {
            $(LoadingProxy.class).close();
            if (data instanceof ActivityShareQrCodeInfo) {
                mItemCode = (ActivityShareQrCodeInfo) data;
                // A missing QR string falls back to empty, and the dialog is built only when there
                // is selected text to share.
                String qrCodeStr = "";
                if (mItemCode != null) {
                    if (mItemCode.getQrcodeStr() != null) {
                        qrCodeStr = mItemCode.getQrcodeStr();
                    }
                }
                if (!TextUtils.isNull(mSelectShareContent)) {
                    $(CommonCustomPosterShareDialog.class)
                            .setContent(mSelectShareContent)
                            .setName(mDetailsInfo.getCkeyName())
                            .setAvatar(TextUtils.isNull(mDetailsInfo.getCkey()) ? ResUtils.getDrawable(R.mipmap.ic_app_logo) : mDetailsInfo.getSystemLogo())
                            .setDes(ResUtils.getString(R.string.common_custom_share_dynamic_des, mDetailsInfo.getActivityName()))
                            .setMiniProgramCode(qrCodeStr);

                    // The dialog is shown 500 ms after it is filled rather than immediately.
                    getHandler().postDelayed(() -> $(CommonCustomPosterShareDialog.class).show(), 500);
                }

            }
        }

        // Every bind result, handled or not, is still passed on to the base class.
        return super.onBind(action, bind, bindInfo, data, params, success);
    }


    /**
     * Both footer views are keyed by the activity id with type "2"; the dynamic view also gets the
     * chamber id and name.
     */
    private void addFootView() {

        View viewFooter = View.inflate(getContext(), R.layout.activity_widget_details_foot_view, null);

        String articleId = mDetailsInfo.id;

        CommonRecommendFriendView commonRecommendFriendView = viewFooter.findViewById(R.id.crfv);
        LogUtils.d(this, "addFootView-setArticleActivityInformation");
        commonRecommendFriendView.setArticleActivityInformation(articleId, "2");


        CommonDynamicView commonDynamicView = viewFooter.findViewById(R.id.cdv);
        commonDynamicView.setArticleActivityInformation(articleId, "2").setChamberId(mDetailsInfo.getChamberId()).setChamberName(mDetailsInfo.getCkeyName());

        $(CommonQuickAdapter.class).addFooterView(viewFooter);
    }

    private void setAttachment() {
        // Chamber activities take their attachments from getYshAttachmentVOList, overwriting the
        // plain list, and relabel the header text.
        if (isChamberActivity) {
            mDetailsInfo.yshInvesActivityAttachmentVOList = mDetailsInfo.getYshAttachmentVOList();
        }
        if (isChamberActivity) {
            attachmentTv.setText(ResUtils.getString(R.string.activity_file));
        }
        // A null or empty list hides the label and adds no items.
        if (mDetailsInfo.yshInvesActivityAttachmentVOList == null || mDetailsInfo.yshInvesActivityAttachmentVOList.size() == 0) {
            attachmentTv.setVisibility(View.GONE);
            return;
        }

        attachmentTv.setVisibility(View.VISIBLE);

        // saveFile downloads from getOssUrl, so each attachment's address is copied into ossUrl
        // first.
        for (int i = 0; i < mDetailsInfo.yshInvesActivityAttachmentVOList.size(); i++) {
            mDetailsInfo.yshInvesActivityAttachmentVOList.get(i).ossUrl = mDetailsInfo.yshInvesActivityAttachmentVOList.get(i).attachment;
        }

        $(CommonQuickAdapter.class).addItems(mDetailsInfo.yshInvesActivityAttachmentVOList);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Only attachment items react to taps; other data types are ignored.
        if (data instanceof ChamberInvestmentPromotionAttachmentInfo)
            download((ChamberInvestmentPromotionAttachmentInfo) data);
    }


    /**
     * Only img tags without an id are counted. Those inside an a tag keep their link and get no
     * onclick, yet still use up an index and are listed. With three images where the second sits
     * in a link, the first gets index 0, the second none, and the third index 2, while mImageList
     * holds all three, so the indices still match the list.
     */
    private String addOpenImageFunction() {

        Document document = Jsoup.parse(mDetailsInfo.introduce);

        Elements elements = document.getElementsByTag("img");

        for (Element element : elements) {

            //获取图片链接
            String src = element.attr("src");
            String id = element.attr("id");

            Element parent = element.parent();
            //判断id不存在 , 添加图片点击事件
            if (android.text.TextUtils.isEmpty(id)) {
                //判断包含a标签，不添加
                if (parent == null || !parent.tagName().equals("a")) {
                    //添加图片点击事件(点击后调用openImage()函数)
                    element.attr("onclick", "window.YshApp.openImage('" + escapeJsString(src) + "'," + mPosition + ")");
                }
                mPosition++;
                //添加图片链接到ImageList
                mImageList.add(src);

            }
        }
        //返回处理后的HTML内容
        return document.toString();

    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }


    private void download(ChamberInvestmentPromotionAttachmentInfo itemInfo) {
        mCurrentAttachInfo = itemInfo;
        // The item is stored first because saveFile runs later from the permission listener.
        $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    private void saveFile() {
        // No remembered item or an empty URL ends here, before loading is shown.
        if (mCurrentAttachInfo == null) return;
        String downUrl = mCurrentAttachInfo.getOssUrl();

        if (android.text.TextUtils.isEmpty(downUrl)) return;
        $(LoadingProxy.class).show(false);

        // Target folder is the app's external Downloads directory; an empty path falls back to the
        // external cache directory.
        String savePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        if (android.text.TextUtils.isEmpty(savePath)) {
            savePath = getActivity().getExternalCacheDir().getAbsolutePath();
        }

        // The file name is the URL's last path segment; for example, a/b/report.pdf is saved as
        // <dir>/report.pdf.
        savePath += "/" + downUrl.substring(downUrl.lastIndexOf('/') + 1);

        String path = savePath;
        // An existing file with that name is opened directly instead of being downloaded again.
        if (FileUtils.checkFileExists(path)) {
            $(LoadingProxy.class).close();
            viewFiles(path);
            return;
        }
        // The downloader is set up with the context before the task is created and started.
        FileDownloader.setup(getContext());
        FileDownloader.getImpl().create(downUrl).setPath(path).setListener(mFileDownloadListener).start();
    }

    /**
     * Only completed and error act; both close the loading view, and completed also opens the
     * saved file by its task path.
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
     * Empty paths and paths with no URI are ignored; otherwise the file is opened with FileOpener,
     * passing null as the last argument.
     */
    private void viewFiles(String path) {
        if (android.text.TextUtils.isEmpty(path))
            return;
        Uri uri = FileUri.INSTANCE.getUriByPath(path);
        if (uri == null) return;
        FileOpener.INSTANCE.openFile(this, uri, null);
    }

    @JavascriptInterface
    @Override
    public void getToken() {

    }

    @JavascriptInterface
    @Override
    public void goToPage(String url) {
        // Only the "wechatApp" protocol is handled; any other value does nothing.
        String protocolName = UrlUtils.getProtocolFieldValue(url);

        switch (protocolName) {
            case "wechatApp":
                String path = UrlUtils.getFieldValue(url, "path");
                // The path is URL-decoded, and without a miniAppId the mall mini program is opened
                // with it instead of a named one.
                path = UrlUtils.decode(path);
                String miniAppId = UrlUtils.getFieldValue(url, "miniAppId");
                if (TextUtils.isNull(miniAppId)) {
                    WeChatUtils.openMallMiniProgram(getActivity(), path);
                } else {
                    WeChatUtils.openMiniProgram(getActivity(), miniAppId, path);
                }

                break;
        }

    }


    @JavascriptInterface
    @Override
    public void share() {

    }

    @JavascriptInterface
    @Override
    public void shareUrl(String url) {

    }

    private ActivityShareQrCodeInfo mItemCode;


    private String mSelectShareContent;
    /**
     * Stores the selected text, logs the Umeng event, shows loading after 2 ms, and requests the
     * QR code by activity id; onBind finishes the flow.
     */
    private FireFlyActionSelectListener mActionSelectListener = (type, content) -> {
        mSelectShareContent = content;
        // 友盟精选分享埋点
        UmengManager.onEventObject(getActivity(), "hand_picked_share");
        getHandler().postDelayed(() -> $(LoadingProxy.class).show(true), 2);
        $(ActivityPresenter.class).getActivityShareQrCodeCustom(mDetailsInfo.id);
    };

    @JavascriptInterface
    @Override
    public void openImage(String url, int position) {
        // Calls from JavaScript do not come in on the UI thread, so the viewer is started through
        // runOnUiThread; url is unused and position indexes mImageList.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 查看图片
                MediaRouteUtil.goMediaImageViewActivity(getActivity(), position, mImageList);
            }
        });

    }

    @Override
    public void requestPermissions(String url) {
    }

    @JavascriptInterface
    @Override
    public void closePage() {

    }


}
