/*
 * Shows the blue book entry page for a chamber: it loads two remote images, finds out whether the
 * current user has already claimed the book, and lets them claim it, read it, or share the page.
 * Presenter requests started in initData and onClick answer asynchronously through onBind, keyed
 * by string, which updates mIsCheck and the button text or starts the next request. Claiming goes
 * through the own-chamber list and a join check before the add request. Reading fetches the file
 * info, asks for storage permission, then reuses an already saved copy or downloads one, and opens
 * it.
 */
package net.vellarex.club.appworkbench.activity;

import ando.file.core.FileOpener;
import ando.file.core.FileUri;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ClipboardUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonworkbench.bean.WorkbenchBlueBookFileInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchCheckChamberScoreInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.provider.IWorkbenchSelectedChamberDialogProvider;
import net.vellarex.club.commonworkbench.request.WorkbenchBlueBookAddRequest;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberOwnInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class MfWorkBenchBlueEnterActivity extends BaseActivity<CommonHolder> {

    //蓝皮书背景图
    private String Blue_Book_Bg = "https://cdn.example/app/workbench/workbench_blue_book_bg.png";
    //蓝皮书背景内容
    private String Blue_Book_Content = "https://cdn.example/app/workbench/workbench_blue_book_content.png";
    //微信分享图
    private String Blue_Share_Enter = "https://oss.example/app/workbench/ic_blue_book_share.png";
    //分享选项
    private List<ShareItemInfo> mShareItemInfoList;
    //是否可以领取
    private boolean mIsCanGet = true;
    //商会码
    private String mCkey = "";
    //商会名称
    private String mChamberName = "";
    /**
     * Default source tag, overwritten by the intent extra in initData even when that extra is
     * absent; both add requests in onBind fall back to the same literal when the field is null or
     * empty.
     */
    private String mBusinessSource = "blue_book_android";
    //是否已领取蓝皮书
    private boolean mIsCheck;
    /**
     * Set only when the claim button is tapped before the book is claimed, so the
     * Get_Own_Chamber_List response goes on to the join check; cleared after every list response
     * so the list request from initData never triggers it.
     */
    private boolean mIsClickGet = false;
    /**
     * Used by the chamber picker dialog when more than one workbench chamber comes back; it opens
     * the chosen chamber's workbench and sends the same click log as the single-chamber path in
     * onBind.
     */
    private WorkBenchSelectedChamberListener selectedChamberListener = info -> {
        WorkbenchRouteUtil.goMfWorkbenchActivity(MfWorkBenchBlueEnterActivity.this, info.getCkey(), info.getChamberName(), mBusinessSource);
        WorkBenchLogUtils.sendT064ClickLog(info.getCkey(), "2");
    };

    //关闭提示弹窗后跳转商会名录
    private final DialogInterface.OnDismissListener mOnDismissListener = dialog ->
            ChamberRouteUtils.goChamberSocialOrganizationDirectoryActivity(MfWorkBenchBlueEnterActivity.this);

    //权限监听
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            // The download only starts once storage access is granted, and it reads mFileInfo, so
            // download must have stored the file info before the permission check.
            saveFile();
        }

        // On denial nothing runs; the loading indicator is only shown inside saveFile, so there is
        // nothing to close here.
        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }
    };

    // 文档文件
    private WorkbenchBlueBookFileInfo mFileInfo;

    /**
     * 文件下载回调监听
     */
    private final FileDownloadListener mFileDownloadListener = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Closes the loading indicator shown in saveFile before opening the downloaded file at
            // the task's path.
            $(LoadingProxy.class).close();
            viewFiles(task.getPath());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // A failed download only hides the loading indicator; no file is opened and no message
            // is shown.
            $(LoadingProxy.class).close();
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue,
                                 int soFarBytes, int totalBytes) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }
    };

    //分享选项点击处理
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareModel, Object bindData, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
            // Dispatches on the media and action type strings of the tapped item; they must match,
            // character for character, the strings given to ShareItemInfo.build in onClick, or the
            // tap does nothing.
            String mediaType = shareModel.getMediaType();
            String actionType = shareModel.getActionType();
            if ("\u5fae\u4fe1".equals(mediaType)
                    //操作类型
                    && "\u5206\u4eab".equals(actionType)) {
                //微信-分享
                //分享图片
                Glide.with(MfWorkBenchBlueEnterActivity.this)
                        .asBitmap()
                        .load(Blue_Share_Enter)
                        .into(new CustomTarget<Bitmap>() {
                            // Runs only when the share image loads; CustomTarget's default
                            // onLoadFailed does nothing, so a failed image load shares nothing.
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                //分享标题
                                String title = ResUtils.getString(R.string.common_blue_enter_share_title);
                                ShareUtils.shareMfWorkBenchBlueEnter(title, resource, resource, mShareResultListener);
                                $(LoadingProxy.class).close();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            } else if ("\u5176\u5b83".equals(mediaType)
                    //操作类型
                    && "\u590d\u5236\u94fe\u63a5".equals(actionType)) {
                //复制链接
                String link;
                //有商会码时链接带上商会码和商会名称
                if (!TextUtils.isNull(mCkey)) {
                    // Fills the chamber link template's placeholders in order with mCkey and then
                    // mChamberName, so a chamber link carries both values.
                    link = String.format(AppGradles.wapUrl + AppGradles.Share_Work_Bench_Blue_Enter_Url_Chamber, mCkey, mChamberName);
                } else {
                    link = AppGradles.wapUrl + AppGradles.Share_Work_Bench_Blue_Enter_Url;
                }

                // Reads the clipboard back after copying and shows the success toast only when the
                // text matches the link exactly.
                ClipboardUtils.copy(null, link);
                String copiedText = ClipboardUtils.getText();
                if (copiedText.equals(link)) {
                    ToastUtils.showToast(ResUtils.getString(R.string.business_share_copy_link_success));
                }
            }
        }
    };

    //分享结果监听
    private final OnShareCommonResultListener mShareResultListener = new OnShareCommonResultListener() {
        @Override
        public void onCancel(ShareInfo shareInfo, int platform) {

        }

        @Override
        public void onComplete(ShareInfo shareInfo, int platform, HashMap<String, Object> data) {

        }

        @Override
        public void disposeShare(ShareInfo shareModel, Object bindData, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {

        }
    };

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.workbench_activity_blue_enter;
    }

    @Override
    public void initLayout() {
        // Presets the dialog with the not-joined-chamber tip; the Boolean branch of
        // Is_Join_Chamber in onBind shows it as set here, while other branches of onBind rewrite
        // its content before showing it.
        $(SingleButtonDialog.class)
                .setSubmit(ResUtils.getString(R.string.confirm))
                .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                .setContent(ResUtils.getString(R.string.common_blue_book_not_join_chamber_tips))
                .setContentColor(ResUtils.getColor(R.color.black_222222));
    }

    @Override
    public void initEvent() {
        $(R.id.tv_get_now).listener(this);
        $(R.id.ll_share).listener(this);
        // Dismissing this dialog opens the chamber directory page.
        $(SingleButtonDialog.class).setOnDismissListener(mOnDismissListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Extras missing from the intent leave mCkey, mChamberName and mBusinessSource null,
            // and mIsCanGet false.
            mCkey = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = intent.getStringExtra(WorkbenchIntent.Workbench_Chamber_Name);
            mBusinessSource = intent.getStringExtra(WorkbenchIntent.Workbench_Business_Source);
            mIsCanGet = intent.getBooleanExtra(WorkbenchIntent.Workbench_Can_Get_Blue_Book, false);
            // With a ckey that can claim, the claimed-state query goes out at once; otherwise the
            // own-chamber list is fetched, and its response sets mCkey and then makes the same
            // query.
            if (mIsCanGet) {
                //查询是否已领取蓝皮书
                $(WorkbenchPresenter.class).checkUseBlueBook(mCkey, UserInfoManager.getPhoneNumber());
            } else {
                //获取商会列表
                $(ChamberPresenter.class).getChamberOwnList(UserInfoManager.getId(), 1, 20);
                // Shows the claim label until a Check_Use_Blue_Book response changes it.
                $(R.id.tv_get_now).text(ResUtils.getString(R.string.common_get_now));
            }
        }

        //设置背景
        Glide.with(this).asDrawable().load(Blue_Book_Bg).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The background arrives asynchronously and is set as the view background, not as
                // an image source.
                $(R.id.iv_service_bottom_second_bg).bg(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        //设置内容头图
        Glide.with(this).asDrawable().load(Blue_Book_Content).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The content header image is also applied as a background once Glide delivers it.
                $(R.id.iv_blue_book_content).bg(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_get_now == id) {
            // 立即领取
            if (!mIsCheck) {
                // Claiming does not call the add request directly: the own-chamber list response
                // sees mIsClickGet and asks whether the user has joined a chamber, and only that
                // answer leads to the add request.
                mIsClickGet = true;
                $(ChamberPresenter.class).getChamberOwnList(UserInfoManager.getId(), 1, 20);
            } else {
                // Reading needs both mIsCheck and the read-now label on the button; onBind sets
                // the two together after each status or claim response.
                if (ResUtils.getString(R.string.common_read_now).equals($(R.id.tv_get_now).text()) && mIsCheck) {
                    $(WorkbenchPresenter.class).getBlueBookFile();
                }
            }

        } else if (R.id.ll_share == id) {
            // 分享
            LoginUtils.goLoginPage(this, isLogin -> {
                // Sharing requires login; the two share items are built once on the first tap and
                // the same list is reused on later taps.
                if (mShareItemInfoList == null) {
                    mShareItemInfoList = new ArrayList<>();
                    ShareItemInfo shareModelItem = ShareItemInfo.build(
                            "\u5fae\u4fe1",
                            "\u5206\u4eab",
                            net.vellarex.club.activity.R.drawable.common_ic_wechat_friends,
                            net.vellarex.club.activity.R.string.common_wechat_friends);
                    mShareItemInfoList.add(shareModelItem);
                    shareModelItem = ShareItemInfo.build(
                            "\u5176\u5b83",
                            "\u590d\u5236\u94fe\u63a5",
                            R.drawable.common_ic_copy_link,
                            R.string.common_copy_link);
                    mShareItemInfoList.add(shareModelItem);
                }
                // Item taps come back to mSimpleOnShareResultListener, which matches them by type
                // strings.
                ShareUtils.goSharePage(MfWorkBenchBlueEnterActivity.this, mShareItemInfoList, mSimpleOnShareResultListener);
            });
        }
    }


    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Every branch ends by returning super.onBind. Claim flow: Get_Own_Chamber_List, then
        // Is_Join_Chamber, then User_Blue_Book_Add; read flow: Get_Blue_Book_File, then download.
        if ("Is_Join_Chamber".equals(key)) {
            // 是否有加入过商会
            if (data instanceof Boolean) {
                boolean isJoin = (boolean) data;
                // Claims only when the user has joined and a ckey is known; a joined user without
                // a ckey still gets the not-joined dialog.
                if (isJoin && !TextUtils.isNull(mCkey)) {
                    //领取蓝皮书
                    WorkbenchBlueBookAddRequest addRequest = new WorkbenchBlueBookAddRequest(TextUtils.isNull(mBusinessSource) ? "blue_book_android" : mBusinessSource,
                            mCkey, UserInfoManager.getPhoneNumber());
                    $(WorkbenchPresenter.class).userBlueBookAdd(addRequest);
                } else {
                    //提示
                    $(SingleButtonDialog.class).show();

                }
            } else {
                //提示
                SingleButtonDialog dialog = $(SingleButtonDialog.class)
                        .setSubmit(ResUtils.getString(R.string.confirm))
                        .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                        .setContent(ResUtils.getString(R.string.common_not_join_chamber_tips))
                        .setContentColor(ResUtils.getColor(R.color.black_222222));
                // When the join answer is not a Boolean, a different not-joined tip is set on the
                // dialog and the directory redirect is attached again before showing it.
                dialog.setOnDismissListener(mOnDismissListener);
                dialog.show();
            }
        } else if ("Check_Use_Blue_Book".equals(key)) {
            //是否领用蓝皮书
            if (data instanceof Boolean) {
                // Keeps the flag and button label in step, because onClick's read path checks
                // both.
                mIsCheck = (boolean) data;
                $(R.id.tv_get_now)
                        .text(ResUtils.getString(!mIsCheck ? R.string.common_get_now : R.string.common_read_now));
            }
        } else if ("User_Blue_Book_Add".equals(key)) {
            //领取蓝皮书
            if (data instanceof Boolean) {
                // Whether the claim succeeded or failed, mIsCheck and the label follow the
                // server's answer, so a failed claim leaves the button on the claim label.
                boolean isCheck = (boolean) data;
                if (isCheck) {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_receiving_success));
                    mIsCheck = true;
                } else {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_receiving_fail));
                    mIsCheck = false;
                }
                $(R.id.tv_get_now)
                        .text(ResUtils.getString(!isCheck ? R.string.common_get_now : R.string.common_read_now));
            }
        } else if ("Get_Blue_Book_File".equals(key)) {
            //开始下载
            if (data instanceof WorkbenchBlueBookFileInfo) {
                // Any other data type for this key is ignored, so no download starts.
                download((WorkbenchBlueBookFileInfo) data);
            }
        } else if ("Check_Chamber_Score".equals(key)) {
            //是否可以领取
            if (data instanceof WorkbenchCheckChamberScoreInfo) {
                WorkbenchCheckChamberScoreInfo scoreInfo = (WorkbenchCheckChamberScoreInfo) data;
                // 空返回不操作
                if (TextUtils.isNull(scoreInfo.getScore()) || TextUtils.isNull(scoreInfo.getStandardScore())) {
                    return super.onBind(key, bind, bindInfo, data, response, success);
                }

                // Below the standard the dialog is shown; otherwise the book is claimed. For
                // example, score "85.50" against "90" gives 85.5 < 90, so the dialog shows; score
                // "95" against "90" sends the add request.
                boolean isCanGet = Float.parseFloat(scoreInfo.getScore())
                        < Float.parseFloat(scoreInfo.getStandardScore());
                if (!isCanGet) {
                    WorkbenchBlueBookAddRequest addRequest = new WorkbenchBlueBookAddRequest(TextUtils.isNull(mBusinessSource) ? "blue_book_android" : mBusinessSource,
                            mCkey, UserInfoManager.getPhoneNumber());
                    $(WorkbenchPresenter.class).userBlueBookAdd(addRequest);
                } else {
                    // Splits on a literal dot so a whole score prints without decimals: "85.00"
                    // becomes ["85", "00"] and shows "85", while "85.50" contains no ".00" and is
                    // shown as is.
                    String[] scoreStr = new String[0];
                    if (!TextUtils.isNull(scoreInfo.getScore())) {
                        scoreStr = scoreInfo.getScore().split("\\.");
                    }
                    // 提示当前商会评分
                    $(SingleButtonDialog.class)
                            .setSubmit(ResUtils.getString(R.string.confirm))
                            .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                            .setContent(String.format(ResUtils.getString(R.string.common_have_reach_receiving_level),
                                    scoreInfo.getScore().contains(".00") ? scoreStr[0] : scoreInfo.getScore(),
                                    scoreInfo.getStandardScore()))
                            .setContentColor(ResUtils.getColor(R.color.black_222222))
                            .show();
                }
            }
        } else if ("Get_Chamber_Workbench_List".equals(key)) {
            //获取商会工作台
            if (data instanceof List) {
                List<WorkbenchChamberInfo> chamberInfoList = (List<WorkbenchChamberInfo>) data;
                // One chamber opens its workbench directly, several open the picker dialog, and an
                // empty list opens the guide page.
                if (chamberInfoList.size() == 1) {
                    WorkbenchRouteUtil.goMfWorkbenchActivity(this, chamberInfoList.get(0).getCkey(), chamberInfoList.get(0).getChamberName(), mBusinessSource);
                    WorkBenchLogUtils.sendT064ClickLog(chamberInfoList.get(0).getCkey(), "2");
                } else if (chamberInfoList.size() > 1) {
                    $(IWorkbenchSelectedChamberDialogProvider.class,
                            new Object[]{"/net_vellarex_workbench/dialog/WorkbenchSelectedChamberDialog"})
                            .getWorkbenchSelectedChamberDialog(this, chamberInfoList, selectedChamberListener)
                            .show();
                } else {
                    WorkbenchRouteUtil.goMfWorkBenchBlueGuideActivity(this);
                }
            }
        } else if ("Get_Own_Chamber_List".equals(key)) {
            //获取商会列表
            if (data instanceof ChamberOwnInfo) {
                ChamberOwnInfo chamberOwnInfo = (ChamberOwnInfo) data;
                if (chamberOwnInfo.getList() != null && chamberOwnInfo.getList().size() > 0) {
                    // The first owned chamber replaces any ckey from the intent, and its claimed
                    // state is queried next.
                    mCkey = chamberOwnInfo.getList().get(0).getCkey();
                    //查询是否已领取蓝皮书
                    $(WorkbenchPresenter.class).checkUseBlueBook(mCkey, UserInfoManager.getPhoneNumber());
                }
            }
            // Runs even when the list is empty or not a ChamberOwnInfo, so a tapped claim always
            // reaches the join check.
            if (mIsClickGet) {
                //判断是否加入
                $(WorkbenchPresenter.class).isJoinChamber();
            }
            mIsClickGet = false;
        }

        return super.onBind(key, bind, bindInfo, data, response, success);
    }

    /**
     * 下载
     *
     * @param info 文件
     */
    private void download(WorkbenchBlueBookFileInfo info) {
        // Keeps the file info for saveFile, which runs later from the permission callback.
        mFileInfo = info;
        $(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    private void saveFile() {

        if (mFileInfo == null) {
            return;
        }
        // The config value is used both as the download URL and as the source of the saved file
        // name.
        String path = mFileInfo.getConfigValue();

        if (TextUtils.isNull(path)) {
            return;
        }
        $(LoadingProxy.class).show(true);

        // Saves into the app's own downloads folder and falls back to the external cache folder
        // when that path is empty.
        String downloadDir =
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (TextUtils.isNull(downloadDir)) {
            downloadDir = getExternalCacheDir().getAbsolutePath();
        }

        // Keeps only the text after the last slash: ".../docs/book.pdf" is saved as downloadDir +
        // "/book.pdf"; a value with no slash gives lastIndexOf -1, so the whole string is used.
        String savePath = downloadDir + "/" + path.substring(path.lastIndexOf('/') + 1);
        boolean isExists = FileUtils.checkFileExists(savePath);
        // An existing file with the same name is opened without downloading, so a changed file
        // under the same name is not fetched again.
        if (isExists) {
            $(LoadingProxy.class).close();
            viewFiles(savePath);
            return;
        }

        //下载
        FileDownloader.setup(this);
        // Completion and errors come back through mFileDownloadListener, which closes the loading
        // indicator.
        FileDownloader.getImpl()
                .create(path)
                .setPath(savePath)
                .setListener(mFileDownloadListener)
                .start();
    }

    /**
     * 打开文件阅读
     *
     * @param savePath 文件地址
     */
    private void viewFiles(String savePath) {
        //蓝皮书页面进入埋点
        WorkBenchLogUtils.sendMfWorkBenchBlueEnterActivityEnterPageLog(MfWorkBenchBlueEnterActivity.this);
        // The entry-page log is sent before this check, so it goes out even when the path is
        // empty.
        if (TextUtils.isNull(savePath)) {
            return;
        }
        // Stops quietly when no Uri can be made for the path.
        Uri fileUri = FileUri.INSTANCE.getUriByPath(savePath);
        if (null == fileUri) {
            return;
        }
        FileOpener fileOpener = FileOpener.INSTANCE;
        // Passes null as the third argument and lets FileOpener pick how the file is opened.
        fileOpener.openFile(this, fileUri, null);
    }

}
