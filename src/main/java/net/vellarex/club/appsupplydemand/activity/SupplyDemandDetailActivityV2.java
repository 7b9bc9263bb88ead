/*
 * Shows the detail page of one supply-demand post and handles its actions. initData reads the post
 * id from the intent, requests the detail and posts a view record. Each server result comes back
 * through onBind under a string key: the detail result fills the header views, the content list,
 * the status tip and the bottom bar, and the later like, collect and close results update the
 * shared mItem in place. Bottom bar, attachment and dialog callbacks start those requests, so
 * almost every action depends on mItem being loaded first. Attachments go through a storage
 * permission check, are downloaded into an app folder, then opened. Scrolling fades the navigation
 * bar from transparent to opaque white.
 */
package net.vellarex.club.appsupplydemand.activity;

import ando.file.core.FileOpener;
import ando.file.core.FileUri;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.nav.bean.NavBarViewInfo;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandSelectEditDialog;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandSuccessfulCooperationDialog;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandDetailBottomClickListener;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandDetailFileClickListener;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandSelectEditListener;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDetailBottomView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDetailCooperateView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDetailEnterpriseInformationView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDetailFileView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDetailHeadView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDetailIntroductionView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDetailItemImageView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDetailItemTitleView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandDetailItemView;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonshare.data.ShareArticleRequest;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandContentInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandCloseRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRecordRequest;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;

/**
 * 供需详情（V2.0）
 */
public class SupplyDemandDetailActivityV2 extends BaseActivity<CommonHolder> {

    /**
     * Banner images used by getBg when the post has no cover of its own.
     */
    private static final String Background_Url = "https://cdn.example/app/demand/common_ic_supply_demand_banner_bg.png";
    private static final String Background_Url2 = "https://cdn.example/app/demand/common_ic_supply_demand_banner_bg2.png";
    private static final String Background_Url3 = "https://cdn.example/app/demand/common_ic_supply_demand_banner_bg3.png";
    /**
     * Adapter view types; mOnGetItemViewTypeListener maps each parsed content block's "type"
     * string to one of these.
     */
    public static final int Title = 1, Item = 2, Image = 3;
    private static final String Share_Picture_Url = "https://cdn.example/app/demand/share_supply_demand.png";

    /**
     * Post id taken from the launching intent; used by the detail, record, share and close
     * requests and by the logs.
     */
    private String mId;
    private SupplyDemandDetailHeadView mHeadView;
    private String mCover;
    private SupplyDemandDetailIntroductionView mIntroductionView;
    /**
     * Detail returned by the server; null until the Get_SupplyDemand_Detail result arrives, which
     * is why most click handlers return early on null. The like, collect and close results change
     * it locally instead of fetching it again.
     */
    private SupplyDemandDetailInfo mItem;
    private SupplyDemandDetailCooperateView mCooperateView;
    private SupplyDemandDetailEnterpriseInformationView mEnterpriseInformationView;
    private SupplyDemandDetailFileView mFileView;
    /**
     * Set by postCloseSupplyDemand before the close request is sent, then read in onBind to tell a
     * terminated post (status 4) from a successfully completed one (status 3).
     */
    private boolean mIsTerminate;

    /**
     * Scroll distance at which the nav bar turns fully opaque. It is measured on the first scroll
     * event with a nonzero dy; while null, scroll events are ignored.
     */
    private Integer mNavBarViewBottom;
    /**
     * Running total of vertical scroll, built from every dy the RecyclerView reports.
     */
    private int mDistanceY;
    private boolean mRecycleViewScroll;
    /**
     * Set to true only when the hide animation ends; showFloatingButton reads it to choose whether
     * to delay.
     */
    private boolean mAnimatorEnd;
    /**
     * Attachment the user last tapped; it is kept here because the download starts later, from the
     * permission callback.
     */
    private SupplyDemandDetailInfo.AttachmentListDTO mAttachment;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.supply_demand_activity_detail;
    }

    @Override
    public void initLayout() {
        // The list shows the post's content blocks below the header views added at the end of this
        // method.
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonQuickAdapter.class));

        // One item view is registered per view type, and the listener decides the type for each
        // item.
        $(CommonQuickAdapter.class)
                .layout(SupplyDemandDetailItemTitleView.class, Title)
                .layout(SupplyDemandDetailItemView.class, Item)
                .layout(SupplyDemandDetailItemImageView.class, Image)
                .setOnGetDefItemViewTypeListener(mOnGetItemViewTypeListener);

        // The five detail sections are added as header views in this order, ahead of the content
        // items.
        mHeadView = new SupplyDemandDetailHeadView(this);
        $(CommonQuickAdapter.class).addHeaderView(mHeadView);

        mIntroductionView = new SupplyDemandDetailIntroductionView(this);
        $(CommonQuickAdapter.class).addHeaderView(mIntroductionView);

        mCooperateView = new SupplyDemandDetailCooperateView(this);
        $(CommonQuickAdapter.class).addHeaderView(mCooperateView);

        mEnterpriseInformationView = new SupplyDemandDetailEnterpriseInformationView(this);
        $(CommonQuickAdapter.class).addHeaderView(mEnterpriseInformationView);

        mFileView = new SupplyDemandDetailFileView(this);
        // Hidden until onBind finds a non-empty attachment list; nothing in this class hides it
        // again.
        mFileView.setVisibility(View.GONE);
        $(CommonQuickAdapter.class).addHeaderView(mFileView);
    }

    @Override
    public void initEvent() {
        // The scroll listener drives the nav bar fade. The bottom bar listener handles share,
        // favorite, like and the right-hand button.
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        f(R.id.dbv, SupplyDemandDetailBottomView.class)
                .setListener(mOnSupplyDemandDetailBottomClickListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent, mId stays null and is still passed to the requests below.
        if (intent != null) {
            mId = intent.getStringExtra(SupplyDemandIntent.Id);
        }
        $(SupplyDemandDetailPresenter.class).getSupplyDemandDetail(mId);
        // The view record is posted straight away and does not wait for the detail result.
        mSupplyDemandRecordRequest = new SupplyDemandRecordRequest("", "SupplyDemand", mId, 2);
        $(SupplyDemandDetailPresenter.class).postSupplyDemandRecord(mSupplyDemandRecordRequest);

        SupplyDemandLogUtils.sendSupplyDemandDetailActivityV2EnterPageLog(this, mId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Results are matched by key, and every branch falls through to super.onBind, so the base
        // class still sees each result.
        if ("Get_SupplyDemand_Detail".equals(key)) {
            // A detail result whose data is not a SupplyDemandDetailInfo is ignored.
            if (data instanceof SupplyDemandDetailInfo) {
                mItem = ((SupplyDemandDetailInfo) data);

                // A browse log is reported each time a detail result arrives.
                $(CommonYshPresenter.class).reportLog("DEMAND_BROWSE", mItem.getId(), mItem.getCkey());

                // An empty cover is replaced by a random banner. mCover also serves share() as a
                // fallback image, so the shared picture can be that banner.
                mCover = mItem.getCoverLink();
                if (TextUtils.isEmpty(mCover)) {
                    mCover = getBg();
                }
                $(R.id.iv).image(mCover);

                mHeadView.initView(mItem);

                String introduction = mItem.getIntro();
                // The introduction section is hidden when the text is empty.
                mIntroductionView.initView(introduction).setVisibility(TextUtils.isEmpty(introduction) ? View.GONE : View.VISIBLE);

                mCooperateView.initView(mItem.getMoney(), mItem.getProvinceVO(), mItem.getCityVO(), mItem.getNationalTradeVOS());

                String uId = mItem.getUserId();
                mEnterpriseInformationView.initView(mItem.getUavatar(), mItem.getUname(), mItem.getYshContentCompanyVO(), mItem.getCity(), mItem.isLegalPerson(), uId);
                List<SupplyDemandDetailInfo.AttachmentListDTO> list = mItem.getAttachmentList();
                // The file section is shown only for a non-empty list. Its view and download taps
                // both go to mOnSupplyDemandDetailFileClickListener.
                if (list != null && !list.isEmpty()) {
                    mFileView.initView(list).setListener(mOnSupplyDemandDetailFileClickListener).setVisibility(View.VISIBLE);
                }

                //内容
                String content = mItem.getContent();
                // Content is a JSON array of blocks. If parsing throws, list1 stays null and that
                // null is still passed to setItems.
                if (!TextUtils.isEmpty(content)) {
                    List<SupplyDemandContentInfo> list1 = null;
                    try {
                        list1 = GsonUtils.creatArray(content, SupplyDemandContentInfo.class);
                    } catch (Exception ignored) {
                    }
                    $(CommonQuickAdapter.class).setItems(list1);
                }

                // Picks one status tip. freezeStatus 2 is checked before status, so freezeStatus 2
                // with status 3 shows the freeze tip. Only the freeze tip and the status 2 tip
                // have variants for the post's own author. b records whether any tip was chosen,
                // and it also disables the bottom bar.
                Integer reason = null;
                int status = mItem.getStatus();
                int freezeStatus = mItem.getFreezeStatus();
                boolean b = false;
                // If the post carries no user id, the viewer is never treated as its author.
                boolean isMe = !TextUtils.isEmpty(uId) ? uId.equals(UserInfoManager.getId()) : false;
                if (2 == freezeStatus) {
                    reason = isMe ? R.string.supply_demand_freeze_tip_me : R.string.supply_demand_freeze_tip;
                    b = true;
                } else if (2 == status) {
                    reason = isMe ? R.string.supply_demand_tip3_me : R.string.supply_demand_tip3;
                    b = true;
                } else if (3 == status) {
                    reason = R.string.supply_demand_tip4;
                    b = true;
                } else if (4 == status) {
                    reason = R.string.supply_demand_tip5;
                    b = true;
                }

                // When no case matches, reason stays null and the tip view is hidden.
                getHolder().$(R.id.tv_status).text(reason)
                        .visible(b);

                // The right-hand button depends on whether the viewer is the publisher and on both
                // status values.
                f(R.id.dbv, SupplyDemandDetailBottomView.class)
                        .setFavorite(mItem.isCollect())
                        .setLike(mItem.isLike(), mItem.getLikeNum())
                        .setRight(mItem.isPublisher(), status, freezeStatus)
                        .setDisables(b);
            }
        } else if ("Supply_Demand_Collect".equals(key)) {
            // The loading overlay opened by onFavorite is closed whatever the outcome.
            $(LoadingProxy.class).close();
            if (success) {
                // On success the local flag is simply flipped rather than re-fetched; this assumes
                // mItem has not changed since the request was sent.
                boolean b = !mItem.isCollect();
                mItem.setCollect(b);
                f(R.id.dbv, SupplyDemandDetailBottomView.class)
                        .setFavorite(b);
            }
        } else if ("Supply_Demand_Like".equals(key)) {
            $(LoadingProxy.class).close();
            if (success) {
                // The like state is flipped and the count adjusted. For example, liked with 5
                // likes becomes unliked with 4, and an unlike from 0 is held at 0 instead of going
                // to -1.
                boolean b = !mItem.isLike();
                int i = mItem.getLikeNum();
                if (b) {
                    ++i;
                } else {
                    --i;
                    if (i < 0) {
                        i = 0;
                    }
                }
                mItem.setLike(b);
                mItem.setLikeNum(i);
                f(R.id.dbv, SupplyDemandDetailBottomView.class)
                        .setLike(b, i);
                // The new like state (1 or 0) is broadcast so other screens can update the same
                // post.
                EventManager.send(MyEvent.Like_Status_Change, new LikeAndCollectRequest(b ? 1 : 0, mItem.getId(), 2));
            }
        } else if ("Post_Close_Supply_Demand".equals(key)) {
            $(LoadingProxy.class).close();
            if (success) {
                // A terminated post gets status 4 and a toast; a completed one gets status 3 and
                // the cooperation dialog. The right-hand button is hidden in both cases. The new
                // status also makes showCustomDialog refuse to close the post again.
                if (mIsTerminate) {
                    mItem.setStatus(4);
                    ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_finish));
                } else {
                    mItem.setStatus(3);
                    $(SupplyDemandSuccessfulCooperationDialog.class).show();
                }
                f(R.id.dbv, SupplyDemandDetailBottomView.class)
                        .showRight(false);
            } else {
                ToastUtils.showToast(R.string.common_operation_failed);
            }
        }
        return super.onBind(key, bind, info, data, response, success);
    }

    private SupplyDemandRecordRequest mSupplyDemandRecordRequest;

    /**
     * nextInt(3) returns 0, 1 or 2, so each of the three banners is equally likely. A new Random
     * is created on every call.
     */
    private String getBg() {

        String uRL = null;
        Random random = new Random();
        int i = random.nextInt(3);
        switch (i) {
            case 0:
                uRL = Background_Url3;
                break;
            case 1:
                uRL = Background_Url;
                break;
            case 2:
                uRL = Background_Url2;
                break;
            default:
                uRL = Background_Url3;
                break;
        }
        return uRL;
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The threshold is the nav bar's bottom edge minus the status bar height, measured
            // once when scrolling first moves.
            if (dy != 0 && mNavBarViewBottom == null) {
                mNavBarViewBottom = f(R.id.nbv_bar, NavBarView.class).getBottom() - ResUtils.getStatusBarHeight();
            }

            if (mNavBarViewBottom == null) {
                return;
            }

            Object colorId = R.color.white_FFFFFF;
            Object backId = R.drawable.common_ic_left_arrow_white;
            // The running total grows on downward scrolls and shrinks on upward ones, so the fade
            // reverses when the user scrolls back.
            mDistanceY += dy;
            if (mDistanceY <= mNavBarViewBottom) {

                // Alpha grows in proportion to distance. With a threshold of 200 and 50 scrolled,
                // scale is 0.25 and alpha is 63. Up to the threshold the title and back arrow stay
                // white over the fading background.
                float scale = (float) mDistanceY / mNavBarViewBottom;
                int alpha = (int) (scale * 255);
                int color = Color.argb(alpha, 255, 255, 255);
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(color);

            } else {
                // Past the threshold the bar is opaque white, so the title and back arrow switch
                // to dark resources to stay visible.
                colorId = R.color.black_333333;
                backId = R.drawable.function_nav_ic_back_black;
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(Color.argb(255, 255, 255, 255));
            }


            // Runs on every scroll event, so the nav bar view info is rewritten each time.
            setNavBarView(colorId, backId);
        }
    };


    /**
     * Changes the current view info object in place and applies it again; it does nothing if the
     * nav bar view is not found.
     */
    private void setNavBarView(Object colorId, Object backId) {
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        if (navBarView != null) {
            NavBarViewInfo viewInfo = navBarView.getViewInfo();
            viewInfo.centerInfo.textColor = colorId;
            viewInfo.left1Info.contentRes = backId;
            navBarView.setViewInfo(viewInfo);
        }
    }

    public void showFloatingButton() {
        // Slides the floating button back to its resting position over 600 ms.
        ObjectAnimator pvhZ = ObjectAnimator.ofFloat(f(R.id.iv_floating, ImageView.class), "translationX", 0);
        pvhZ.setDuration(600);
        // The 1200 ms delay is skipped only when a hide animation has finished. It still applies
        // if none has run or one is still running.
        if (!mAnimatorEnd) {
            pvhZ.setStartDelay(1200);
        }
        pvhZ.start();
    }

    /**
     * 将悬浮按钮向右平移隐藏
     */
    public void hideFloatingButton() {
        // Cleared here and set again by mAnimatorListener when the slide finishes.
        mAnimatorEnd = false;
        // Pushes the button 50 dp to the right of its resting position.
        ObjectAnimator pvhZ = ObjectAnimator.ofFloat(f(R.id.iv_floating, ImageView.class), "translationX", (float) ResUtils.dpToPx(50));
        pvhZ.setDuration(600);
        pvhZ.addListener(mAnimatorListener);
        pvhZ.start();
    }

    private final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Only a finished animation sets the flag; a cancelled one leaves it false.
            mAnimatorEnd = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * View and download behave the same way: both store the attachment and run the permission and
     * download flow, which ends by opening the file.
     */
    private final OnSupplyDemandDetailFileClickListener mOnSupplyDemandDetailFileClickListener = new OnSupplyDemandDetailFileClickListener() {
        @Override
        public void onView(SupplyDemandDetailInfo.AttachmentListDTO dto) {
            mAttachment = dto;
            download();
        }

        @Override
        public void onDownload(SupplyDemandDetailInfo.AttachmentListDTO dto) {
            mAttachment = dto;
            download();
        }
    };

    private void download() {
        // The listener is set before the check, so a granted storage permission calls
        // startDownload for mAttachment.
        $(PermissionProxy.class)
                .setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Only the storage request code starts a download. A denied permission does nothing,
            // and the stored attachment stays set.
            if (Permissions.Storage_Request_Code == requestCode) {
                startDownload();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    private void startDownload() {
        if (mAttachment == null) {
            return;
        }

        // The loading overlay shown here is closed on every exit: an empty link, a rejected path,
        // a file already on disk, and the download's completed and error callbacks.
        $(LoadingProxy.class).show(false);
        String attachment = mAttachment.getAttachment();
        if (TextUtils.isEmpty(attachment)) {
            $(LoadingProxy.class).close();
            return;
        }

        // Files go into the app's external Downloads folder, or into the external cache folder
        // when that path is empty.
        String externalFile = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        if (TextUtils.isEmpty(externalFile)) {
            externalFile = getExternalCacheDir().getAbsolutePath();
        }

        // The file name comes from the server. isInsideFolder rejects names that resolve outside
        // the folder, such as "../a.pdf".
        String path = externalFile + "/" + mAttachment.getFileName();
        if (!isInsideFolder(new File(externalFile), new File(path))) {
            $(LoadingProxy.class).close();
            return;
        }
        // A file with the same name already on disk is opened as it is and not downloaded again.
        if (FileUtils.checkFileExists(path)) {
            $(LoadingProxy.class).close();
            viewFiles(path);
        } else {
            // The downloader is set up before each download; when it completes, its listener opens
            // the file at the task's path.
            FileDownloader.setup(this);
            FileDownloader.getImpl().create(attachment)
                    .setPath(path)
                    .setListener(mFileDownloadListener).start();
        }
    }

    /**
     * Canonical paths resolve "..", "." and links before comparing. The separator is appended so
     * that a sibling folder such as "Download2" does not match a base of "Download", and the base
     * folder itself fails. Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private final FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Opens the downloaded file at the path the task was given.
            $(LoadingProxy.class).close();
            viewFiles(task.getPath());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // A failed download only closes the overlay; the user sees no message.
            $(LoadingProxy.class).close();
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }
    };

    /**
     * The path is turned into a Uri through FileUri. If no Uri can be built, the method returns
     * without any message.
     */
    private void viewFiles(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        Uri uri = FileUri.INSTANCE.getUriByPath(path);
        if (uri == null) {
            return;
        }
        FileOpener.INSTANCE.openFile(this, uri, null);
    }

    private final OnGetDefItemViewTypeListener mOnGetItemViewTypeListener = new OnGetDefItemViewTypeListener() {
        @Override
        public <T> int getDefItemViewType(int position, Object obj, CommonQuickAdapter<T> adapter) {
            // "title" maps to Title, "img" to Image, and any other value, including null, to Item.
            // Objects that are not content blocks get type 0.
            int type = 0;
            if (obj instanceof SupplyDemandContentInfo) {
                String type1 = ((SupplyDemandContentInfo) obj).getType();
                if ("title".equals(type1)) {
                    type = Title;
                } else if ("img".equals(type1)) {
                    type = Image;
                } else {
                    type = Item;
                }
            }

            return type;
        }
    };

    private final OnSupplyDemandDetailBottomClickListener mOnSupplyDemandDetailBottomClickListener = new OnSupplyDemandDetailBottomClickListener() {
        @Override
        public void onShare() {
            // Repeated taps inside FastClickUtil's window are dropped.
            if (FastClickUtil.isFastClick()) return;

            ShareArticleRequest request = new ShareArticleRequest();
            request.setTarId(mId);
            request.setType(2);
            // The share record is posted before the share sheet opens, whether or not the user
            // finishes sharing.
            $(SharePresenter.class).postSupplyDemandShare(request);

            share();

            $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(9, mId);
        }

        @Override
        public void onFavorite() {
            // Ignored until the detail has loaded.
            if (mItem == null) return;

            $(LoadingProxy.class).show(false);
            // The request asks for the opposite of the current state: 0 when the post is already
            // collected, 1 otherwise. The result arrives under Supply_Demand_Collect.
            LikeAndCollectRequest request = new LikeAndCollectRequest(mItem.isCollect() ? 0 : 1, mItem.getId(), 2);
            $(SupplyDemandDetailPresenter.class).supplyDemandCollect(request);

            $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT005ClickLog(9, mItem.getId());
        }

        @Override
        public void onLike() {
            if (mItem == null) return;

            $(LoadingProxy.class).show(false);
            // Same toggle rule as onFavorite; the result arrives under Supply_Demand_Like.
            LikeAndCollectRequest request = new LikeAndCollectRequest(mItem.isLike() ? 0 : 1, mItem.getId(), 2);
            $(SupplyDemandDetailPresenter.class).supplyDemandLike(request);

            $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT001ClickLog(9, mItem.getId());
        }

        @Override
        public void onRight() {
            if (mItem == null) return;

            // The publisher gets the edit and close menu; anyone else is sent to a private message
            // with the publisher.
            if (mItem.isPublisher()) {
                $(SupplyDemandSelectEditDialog.class).setOnSupplyDemandSelectEditListener(mOnSupplyDemandSelectEditListener).show();
            } else {
                MessageRouteUtil.goPrivateLetterActivity(SupplyDemandDetailActivityV2.this, mItem.getUname(), mItem.getUserId(), mItem.getId());

                SupplyDemandLogUtils.sendT056ClickLog(-666,mItem.getId(),mItem.getUserId(),false);
            }
        }
    };

    private final OnShareCommonResultListener mShareResultListener = new OnShareCommonResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
        }

        @Override
        public void onComplete(ShareInfo shareInfo, int platform, HashMap<String, Object> data) {
            // Only a completed share reports the share log; cancelled shares and disposeShare do
            // nothing.
            if (mItem == null) return;
            $(CommonYshPresenter.class).reportLog("DEMAND_SHARE", mItem.getId(), mItem.getCkey());
        }

        @Override
        public void onCancel(ShareInfo shareInfo, int platform) {
        }
    };

    /**
     * The share image is the first "img" block in the content, falling back to the cover, which
     * may be the random banner. The loading overlay is closed when the bitmap is ready or when the
     * image load fails; a failed load shares nothing.
     */
    private void share() {
        if (mItem == null) return;

        $(LoadingProxy.class).show(false);
        String title = mItem.getTitle();
        String image = null;
        String content = mItem.getContent();
        if (!TextUtils.isEmpty(content)) {
            List<SupplyDemandContentInfo> list = null;
            try {
                // Parsed separately from onBind. A parse failure just leaves no content image, so
                // the cover is used.
                list = GsonUtils.creatArray(content, SupplyDemandContentInfo.class);
            } catch (Exception ignored) {
            }

            if (list != null && !list.isEmpty()) {
                for (SupplyDemandContentInfo o : list) {
                    if ("img".equals(o.getType())) {
                        image = o.getSrc();
                        break;
                    }
                }
            }
        }

        if (TextUtils.isEmpty(image)) {
            image = mCover;
        }

        // Glide loads the bitmap asynchronously, so the share sheet opens only after the image is
        // ready.
        Glide.with(this)
                .asBitmap()
                .load(image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The same bitmap is passed as both image arguments.
                ShareUtils.shareSupplyDemandV2(title, resource, resource, mId, mShareResultListener);
                $(LoadingProxy.class).close();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                $(LoadingProxy.class).close();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Edit and delete do nothing here. Completing and terminating open confirmation dialogs and
     * log with codes 1 and 2.
     */
    private final OnSupplyDemandSelectEditListener mOnSupplyDemandSelectEditListener = new OnSupplyDemandSelectEditListener() {
        @Override
        public void onEdit() {

        }

        @Override
        public void onSuccessClose() {
            showCustomDialog(R.string.common_whether_to_complete_supply_demand, mSuccessCustomBaseDialogListener);
            SupplyDemandLogUtils.sendT057ClickLog(1);
        }

        @Override
        public void onFinishClose() {
            showCustomDialog(R.string.common_whether_to_close_supply_demand, mTerminateCustomBaseDialogListener);
            SupplyDemandLogUtils.sendT057ClickLog(2);
        }

        @Override
        public void onDelete() {

        }
    };

    private void showCustomDialog(Object id, CustomBaseDialogListener listener) {
        // Closing is allowed only while the status is 1. Because onBind sets 3 or 4 after a close,
        // a second attempt only shows a toast.
        if (1 != mItem.getStatus()) {
            ToastUtils.showToast(R.string.supply_demand_tip11);
            return;
        }
        // The confirm button goes to the given listener's onRight; cancel does nothing.
        DialogUtils.show(this, id, null, listener, null, R.string.cancel, null);
    }

    private final CustomBaseDialogListener mSuccessCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object tag) {
            // Confirmed completion sends a close request of type Success with mIsTerminate set to
            // false.
            postCloseSupplyDemand(false, SupplyDemandCloseRequest.Success);
        }

        @Override
        public void onLeft(Object tag) {

        }
    };

    private final CustomBaseDialogListener mTerminateCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object tag) {
            // Confirmed termination sends a close request of type Finish with mIsTerminate set to
            // true.
            postCloseSupplyDemand(true, SupplyDemandCloseRequest.Finish);
        }

        @Override
        public void onLeft(Object tag) {

        }
    };

    private void postCloseSupplyDemand(boolean isTerminate, int type) {
        $(LoadingProxy.class).show(false);
        // Stored before the request so onBind can choose the status and feedback when
        // Post_Close_Supply_Demand returns.
        mIsTerminate = isTerminate;
        $(SupplyDemandDetailPresenter.class).postCloseSupplyDemand(new SupplyDemandCloseRequest("",mId,"",type));
    }
}
