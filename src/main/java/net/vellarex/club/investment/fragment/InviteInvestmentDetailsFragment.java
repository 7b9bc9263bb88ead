/*
 * Shows an investment activity's details from a serialized argument: the HTML introduction in a
 * web view, an optional chamber info block, and a list of downloadable attachments. Tapping an
 * attachment stores it and asks for storage permission; once it is granted, a loading dialog shows
 * and extracted either opens a copy already on disk or downloads the file with FileDownloader. The
 * download listener closes the dialog and hands the finished path to viewFiles, which opens it
 * with FileOpener. mAwv and the attachment adapter are set up in initLayout and used by initData.
 */
package net.vellarex.club.investment.fragment;

import ando.file.core.FileOpener;
import ando.file.core.FileUri;

import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionAttachmentInfo;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.widget.InvestmentAttachmentView;
import net.vellarex.club.investment.widget.InviteInvestmentChamberInfoView;
import net.vellarex.commonchamber.intent.ChamberIntents;

/**
 * describe 商会招商活动详情（UI）
 */
public class InviteInvestmentDetailsFragment extends BaseFragment<CommonHolder> {
    /**活动详情**/
    private ChamberInvestmentPromotionActivitiesInfo.ListDTO mDetailsInfo;
    private ArticleWebView mAwv;
    private String htmlContent = "";
    /**是否是商会活动**/
    private boolean isChamberActivity = false;
    /**
     * Attachment last tapped; download stores it so the permission callback and extracted can read
     * it later.
     */
    private ChamberInvestmentPromotionAttachmentInfo chamberInvestmentPromotionAttachmentInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.investment_fragment_invite_investment_details;
    }

    @Override
    public void initData() {
        // Without arguments nothing is loaded and the attachment views keep their layout defaults.
        if(getArguments() == null){
            return;
        }
        mDetailsInfo = (ChamberInvestmentPromotionActivitiesInfo.ListDTO) getArguments().getSerializable(ChamberIntents.Invite_Investment_Details);
        isChamberActivity = getArguments().getBoolean(ChamberIntents.Is_ChamberActivity,false);
        LogUtils.d("initData",mDetailsInfo);
        if(mDetailsInfo != null){
            if(!TextUtils.isNull(mDetailsInfo.introduce)){
                // mAwv is assigned in initLayout, so that must have run before this point.
                mAwv.loadData(mDetailsInfo.introduce);
            }
            // The chamber info block shows only for chamber activities whose ckey name differs
            // from the app name string.
            if(isChamberActivity && !mDetailsInfo.getCkeyName().equals(ResUtils.getString(R.string.app_name))){
                f(R.id.iiviv, InviteInvestmentChamberInfoView.class).setDetails(mDetailsInfo).setVisibility(View.VISIBLE);
            }
            // The title view is visible only for chamber activities.
            $(R.id.tv_title).visible(isChamberActivity);

            setAttachment();
        }
    }

    /**
     * Chamber activities take their attachments from getYshAttachmentVOList, overwriting the list
     * on the details object; a null or empty list hides both the list and its label.
     */
    private void setAttachment() {
        if(isChamberActivity){
            mDetailsInfo.yshInvesActivityAttachmentVOList=mDetailsInfo.getYshAttachmentVOList();
        }
        if(mDetailsInfo.yshInvesActivityAttachmentVOList == null || mDetailsInfo.yshInvesActivityAttachmentVOList.size() == 0){
            $(R.id.rv_attachment).visible(false);
            $(R.id.tv_attachment).visible(false);
        }else {
            $(R.id.rv_attachment).visible(true);
            $(R.id.tv_attachment).visible(true);
            // Each item's ossUrl is copied from attachment because extracted reads the download
            // URL through getOssUrl.
            for (int i = 0; i < mDetailsInfo.yshInvesActivityAttachmentVOList.size(); i++) {
                mDetailsInfo.yshInvesActivityAttachmentVOList.get(i).ossUrl = mDetailsInfo.yshInvesActivityAttachmentVOList.get(i).attachment;
            }
            $(CommonAdapter.class).addItems(mDetailsInfo.yshInvesActivityAttachmentVOList);
        }
    }

    @Override
    public void initEvent() {
        // Turns on item click callbacks so taps on attachments reach onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initLayout() {
        mAwv = f(R.id.awv,ArticleWebView.class);
        $(R.id.rv_attachment).linearManager(true).adapter($(CommonAdapter.class));
        //item视图
        $(CommonAdapter.class).layout(InvestmentAttachmentView.class);
    }

    @Override
    public void onClickItemView(int pos1, Object item1, int pos2, View itemView, Object item2, View listView) {
        // Only attachment items start a download; other item types are ignored.
        if(item1 instanceof ChamberInvestmentPromotionAttachmentInfo) {
            download((ChamberInvestmentPromotionAttachmentInfo) item1);
        }
    }

    /**
     * 点击下载
     */
    private void download(ChamberInvestmentPromotionAttachmentInfo chamberInvestmentPromotionAttachmentInfo) {
        this.chamberInvestmentPromotionAttachmentInfo = chamberInvestmentPromotionAttachmentInfo;
        // The listener shows the loading dialog and runs extracted(): right away when storage
        // permission is already granted, otherwise once it is.
        if(!$(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage))){
            return;
        }
        if(chamberInvestmentPromotionAttachmentInfo == null){
            return;
        }
    }

    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // The dialog is closed by extracted's empty-URL return, by its already-downloaded
            // branch, or by the download's completed or error callback.
            $(LoadingProxy.class).show(false);
            extracted();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    private void extracted() {
        String url = chamberInvestmentPromotionAttachmentInfo.getOssUrl();

        // An empty URL closes the dialog and stops before any file work.
        if(android.text.TextUtils.isEmpty(url)){
            $(LoadingProxy.class).close();
            return;
        }
        // Files go to the app's external Downloads directory, falling back to the external cache
        // directory when that path is empty.
        String targetFileDirectory = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if(android.text.TextUtils.isEmpty(targetFileDirectory)){
            targetFileDirectory = getActivity().getExternalCacheDir().getAbsolutePath();
        }

        // Example: a URL ending in /docs/plan.pdf gives the directory plus /plan.pdf; a URL with
        // no '/' gives lastIndexOf -1, so the whole URL becomes the file name.
        String targetFilePath= targetFileDirectory+"/"+url.substring(url.lastIndexOf('/')+1);
        //已下载过则直接打开
        if(FileUtils.checkFileExists(targetFilePath)){
            $(LoadingProxy.class).close();
            viewFiles(targetFilePath);
        }else{
            // setup is called before getImpl on every download, as FileDownloader needs a context
            // before creating tasks.
            FileDownloader.setup(getContext());
            FileDownloader.getImpl().create(url)
                    .setPath(targetFilePath)
                    .setListener(mFileDownloadListener).start();
        }

    }


    //------------------------------------------------------------------------------------
    /**下载回调**/
    private final FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        // The other callbacks do nothing; only completed and error close the loading dialog.
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            $(LoadingProxy.class).close();
            // Opens the path the task wrote to, which is the targetFilePath set in extracted.
            viewFiles(task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // Failure only closes the dialog; no message is shown and nothing is opened.
            $(LoadingProxy.class).close();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }
    };

    /**
     * 查看文件
     */
    private void viewFiles(String path) {
        if(android.text.TextUtils.isEmpty(path)){
            return;
        }

        // A path FileUri cannot turn into a Uri ends here without opening anything.
        Uri uri =FileUri.INSTANCE.getUriByPath(path);

        if (uri == null) {
            return;
        }

        // FileOpener opens the Uri from this fragment.
        FileOpener.INSTANCE.openFile(this, uri, null);
    }
}
