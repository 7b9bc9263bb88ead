/*
 * Shows the details of one investment promotion item, whose id comes from the launching intent,
 * and lets the user exchange a business card, call an assistant, open attachments and share the
 * item. Data arrives through a chain of presenter requests whose answers all return to onBind,
 * keyed by URL string: the details response triggers the card exchange state request, and that
 * state decides how the two bottom buttons look and act. Sending a card starts from the card list,
 * or from a chooser dialog whose pick comes back through onEvent, and each send refreshes the
 * exchange state. Attachment taps pass through a storage permission check before download or open.
 * The share button loads the logo bitmap before sharing, and the call button needs CALL_PHONE
 * first.
 */
package net.vellarex.club.investment.activity;

import ando.file.core.FileOpener;
import ando.file.core.FileUri;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.businessyunxiupdate.util.FileUtils;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.provider.IChooseBusinessCardDialogProvider;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionAttachmentInfo;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionInfo;
import net.vellarex.club.commoninvestment.bean.ExchangeCardInfo;
import net.vellarex.club.commoninvestment.bean.ExchangeCardStateInfo;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.widget.InvestmentAttachmentView;
import net.vellarex.club.investment.widget.InvestmentView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 投资促进信息详情
 */
public class InvestmentInformationDetailsActivity extends BaseActivity<CommonHolder> {
    /**
     * Replaced by the intent extra when an intent exists, and sent with every details, exchange
     * state and exchange card request.
     */
    private String mId = "";
    /**
     * Set only by the details response; updateInfo and both share methods read it.
     */
    private ChamberInvestmentPromotionInfo.ListDTO mDetailsInfo;
    private InvestmentView mInvestmentView;
    private NavBarView mNavBarView;
    /**
     * Latest exchange state response; it is read by onClick, showCallPhoneDialog and the call
     * dialog listener, and replaced after each card send.
     */
    private ExchangeCardStateInfo mExChangeCardStateInfo;
    private ExchangeCardInfo mExchangeCardInfo;
    private final String[] mPermissionList = {Manifest.permission.CALL_PHONE};
    /**
     * Lets onRequestPermissionsResult pick out the answer to the CALL_PHONE request made in
     * onClick.
     */
    private final int Request_Call_Phone_Permission_Code = 10010;
    private String mExChangeCardId = "";
    private boolean sendBusinessCard = false;

    @NonNull
    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return R.layout.investment_activity_information_details;
    }

    /**
     * Only the first right item does any work; every handler returns false.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo itemViewInfo) {
            // Taps that FastClickUtil flags as too quick are ignored, so a repeated tap does not
            // start a second logo load and share.
            if (FastClickUtil.isFastClick()) {
                return false;
            }
            // The loading dialog is closed by the share flow, also when it returns early (no
            // details, no investment info, empty logo URL) or the logo fails to load.
            $(LoadingProxy.class).show(false);
            shareInvestmentPromotionInformation();
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo itemViewInfo) {
            return false;
        }
    };

    @Override
    public void initLayout() {
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        mNavBarView.setOnNavBarItemClickListener(mOnNavBarItemClickListener);
        mInvestmentView = f(R.id.ipv, InvestmentView.class);
        // Rows of the attachment list are built with InvestmentAttachmentView; updateInfo adds the
        // items once details arrive.
        $(R.id.rv_attachment).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InvestmentAttachmentView.class);
    }

    /**
     * Only completed and error act, and both close the loading dialog opened in startDownload;
     * completed opens the file at the path set with setPath.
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
            String localPath = task.getPath();
            viewFiles(localPath);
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
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }
    };

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, mId keeps its empty default and the details request below still
            // runs; the answer reaches onBind as "Get_Investment_Information_Details".
            mId = intent.getStringExtra(InvestmentIntent.Invite_Investment_Information_Id);
        }
        //获取详情
        $(ChamberInvestmentPromotionPresenter.class)
                .getInvestmentInformationDetails(mId);
    }

    @Override
    public void initEvent() {
        // Item listeners route attachment taps to onClickItemView; the two bottom buttons route to
        // onClick.
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_business).listener(this);
        $(R.id.tv_call).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // The state "0" asks for the card list, whose answer onBind handles as "Get_Card_List",
        // and "2" opens the business card mini program; any other state, such as "1" where
        // updateBottomStatus disables the button, does nothing.
        if (R.id.tv_business == vId) {//换名片
            String exchangeCardState = mExChangeCardStateInfo.exchangeCardState;
            if ("0".equals(exchangeCardState)) {//未发送
                $(CardPresenter.class).getCardList();
            } else if ("2".equals(exchangeCardState)) {//已查看
                WeChatUtils.openMiniProgram(this, AppGradles.Ip_Business_Card_Path);
            }
        } else if (R.id.tv_call == vId) {//助理电话
            // With the permission already granted the dialog shows at once; otherwise the request
            // result decides in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                showCallPhoneDialog();
            } else {
                //未获取权限, 进行权限请求
                ActivityCompat.requestPermissions(this, mPermissionList,
                        Request_Call_Phone_Permission_Code);
            }
        }
    }

    /**
     * 电话提示框
     */
    private void showCallPhoneDialog() {
        // Does nothing until the exchange state has loaded. When phoneServiceStatus is true the
        // dialog shows outPhone with cancel and call buttons, and call goes to
        // mCustomBaseDialogListener; otherwise it shows the autoRecovery text with a single
        // acknowledge button and no listener.
        if (mExChangeCardStateInfo == null) {
            return;
        }
        if (mExChangeCardStateInfo.phoneServiceStatus) {//助理电话
            DialogUtils.show(this, R.string.common_tips,
                    mExChangeCardStateInfo.outPhone, mCustomBaseDialogListener,
                    null, R.string.cancel, R.string.common_call);
        } else {//暂无助理电话提示
            DialogUtils.show(this, R.string.common_tips,
                    mExChangeCardStateInfo.autoRecovery, null,
                    null, null, R.string.common_i_see);
        }
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object t) {

        }

        @Override
        public void onRight(Object t) {
            // ACTION_CALL dials at once without a dialer screen, which is why onClick checks
            // CALL_PHONE before this dialog can open.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + mExChangeCardStateInfo.outPhone);
            intent.setData(data);
            startActivity(intent);
        }
    };

    @Override
    public void onClickItemView(int position, @NonNull Object object, int viewType, View view, Object tag, View targetView) {
        // Only attachment rows react. The item is kept in a field because the permission answer
        // arrives later and startDownload reads it from there.
        if (object instanceof ChamberInvestmentPromotionAttachmentInfo) {
            mCurrentDownLoadInfo = (ChamberInvestmentPromotionAttachmentInfo) object;
            download();
        }
    }

    private ChamberInvestmentPromotionAttachmentInfo mCurrentDownLoadInfo;

    /**
     * 下載操作
     */
    private void download() {
        // A grant carrying Storage_Request_Code calls startDownload; a denial does nothing.
        $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Nothing happens if no attachment was tapped; once the loading dialog shows, the later
        // steps open an existing file or start a download.
        if (mCurrentDownLoadInfo == null) {
            return;
        }
        $(LoadingProxy.class).show(false);
        String ossUrl = mCurrentDownLoadInfo.getOssUrl();
        if (TextUtils.isEmpty(ossUrl)) {
            return;
        }
        //获取下载的文件目录
        File f = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String primaryPath = f.getAbsolutePath();
        if (TextUtils.isEmpty(primaryPath)) {
            primaryPath = getExternalCacheDir().getAbsolutePath();
        }
        String name = ossUrl.substring(ossUrl.lastIndexOf('/') + 1);
        name = primaryPath + "/" + name;
        // A file already at that path is opened without downloading again, so URLs ending in the
        // same segment share one local file.
        if (FileUtils.checkFileExists(name)) {
            $(LoadingProxy.class).close();
            viewFiles(name);
        } else {
            //初始化文件下载器
            FileDownloader.setup(this);
            FileDownloader.getImpl()
                    .create(ossUrl)
                    .setPath(name)
                    .setListener(mFileDownloadListener)
                    .start();
        }
    }

    /**
     * 打开文件
     */
    private void viewFiles(String name) {
        // Turns the local path into a Uri through FileUri and hands it to FileOpener; an empty
        // path or a null Uri does nothing.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        Uri uri = FileUri.INSTANCE.getUriByPath(name);
        if (uri == null) {
            return;
        }
        FileOpener.INSTANCE.openFile(this, uri, null);
    }

    private String mDefaultBusinessCardId;

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // The chooser dialog opened from the "Get_Card_List" branch posts this event; the picked
        // card becomes the default and is sent, and the reply reaches onBind as "Exchange_Card".
        if (event.isIt(CardEvent.Card_Choose_Business_Card)) {
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) event.getData();
            mDefaultBusinessCardId = cardDetailsInfo.getCardId();
            LogUtils.d("Card_Investment_Business_Card", "   " + cardDetailsInfo.getCardId());
            $(ChamberInvestmentPromotionPresenter.class)
                    .exchangeCard(mId,
                            String.valueOf(1),
                            mDefaultBusinessCardId);// 发送名片
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions,
                                           @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked because only CALL_PHONE was requested. A denial
        // opens this app's system settings page instead of asking again.
        if (Request_Call_Phone_Permission_Code == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用call_phone权限
                showCallPhoneDialog();
            } else {
                //用户拒绝权限，跳转到应用设置页
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 0);
            }
        }
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (requestCode == Permissions.Storage_Request_Code) {
                startDownload();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    @Override
    public boolean onBind(String url, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Each branch checks the payload type, so an unexpected type changes nothing, except in
        // "Get_Card_List". super.onBind always runs last with the same arguments, and its result
        // is returned.
        if (url.equals("Get_Investment_Information_Details")) {//获取详情
            if (data instanceof ChamberInvestmentPromotionInfo.ListDTO) {
                mDetailsInfo = (ChamberInvestmentPromotionInfo.ListDTO) data;
                // The exchange state request is sent only after the details are shown, so the
                // bottom buttons stay hidden until both responses have arrived.
                mDetailsInfo.setIdentifier(2);//设置标识为详情
                mInvestmentView.initView(mDetailsInfo);
                mInvestmentView.setVisibility(View.VISIBLE);
                updateInfo();
                //获取换取名片状态
                $(ChamberInvestmentPromotionPresenter.class)
                        .getExchangeCardState(mId, String.valueOf(1));
            }
        } else if (url.equals("Exchange_Card_State")) {//换取名片状态
            if (data instanceof ExchangeCardStateInfo) {
                mExChangeCardStateInfo = (ExchangeCardStateInfo) data;
                mExChangeCardId = mExChangeCardStateInfo.cardId;
                updateBottomStatus();
            }
        } else if (url.equals("Exchange_Card")) {//发送名片
            if (data instanceof ExchangeCardInfo) {
                mExchangeCardInfo = (ExchangeCardInfo) data;
                // The toast appears only when autoReturnStatus is true, but the state is fetched
                // again in any case so the bottom button leaves the "0" state.
                if (mExchangeCardInfo.autoReturnStatus) {
                    ToastUtils.showToast(R.string.common_business_card_sent_successfully);
                }
                //拿取状态
                $(ChamberInvestmentPromotionPresenter.class)
                        .getExchangeCardState(mId, String.valueOf(1));
            }
        } else if ("Get_Card_List".equals(url)) {//获取名片列表
            if (data instanceof List<?>) {
                List<CardDetailsInfo> cards = (List<CardDetailsInfo>) data;
                // One card is sent at once; two or more open a chooser dialog looked up by route
                // path through IChooseBusinessCardDialogProvider; an empty list or a payload that
                // is not a list opens the card list screen.
                if (cards.size() > 0) {
                    if (cards.size() == 1) {//一张名片   直接发送
                        mDefaultBusinessCardId = cards.get(0).getCardId();
                        $(ChamberInvestmentPromotionPresenter.class)
                                .exchangeCard(mId,
                                        String.valueOf(1),
                                        mDefaultBusinessCardId);// 发送名片
                    } else {//多张名片  选卡
                        $(IChooseBusinessCardDialogProvider.class,
                                new Object[]{"/ysh_club_card/dialog/CardChooseBusinessCardDialog"})
                                .getChooseBusinessCardDialog(this, cards)
                                .show();
                    }
                } else {//无名片
                    CardRouteUtil.goCardListActivity(this);
                }
            } else {
                CardRouteUtil.goCardListActivity(this);
            }
        }
        return super.onBind(url, sender, info, data, extra, success);
    }

    /**
     * 更新信息
     */
    private void updateInfo() {
        // The web view gets the content only when the project's TextUtils.isNull reports it
        // non-null; the attachment heading shows and rows are appended only for a non-empty list.
        if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(mDetailsInfo.content)) {
            ArticleWebView awv = f(R.id.awv, ArticleWebView.class);
            awv.loadData(mDetailsInfo.content);
        }
        if (mDetailsInfo.attachment != null && mDetailsInfo.attachment.size() > 0) {
            $(R.id.tv_attachment).visible(true);
            $(CommonAdapter.class).addItems(mDetailsInfo.attachment);
        }
    }

    /**
     * 更新底部状态
     */
    private void updateBottomStatus() {
        // "0" gives the exchange text, enabled, with the call button hidden; "1" gives the sent
        // text, disabled; "2" gives the view text, enabled, with the call button shown. Any other
        // value leaves an empty, disabled label, and the business button is made visible in every
        // case.
        if (mExChangeCardStateInfo == null) {
            return;
        }
        String exchangeCardState = mExChangeCardStateInfo.exchangeCardState;
        String businessCardText = "";
        boolean businessEnable = false;
        boolean visibilityCall = false;
        switch (exchangeCardState) {
            case "0"://未发送
                businessCardText = ResUtils.getString(R.string.common_exchange_business_cards);
                businessEnable = true;
                break;
            case "1"://已发送
                businessCardText = ResUtils.getString(R.string.common_has_been_sent);
                businessEnable = false;
                break;
            case "2"://已查看
                visibilityCall = true;
                businessCardText = ResUtils.getString(R.string.common_view_business_cards);
                businessEnable = true;
                break;
        }
        $(R.id.tv_business).text(businessCardText).
                isEnabled(businessEnable).visible(true);
        $(R.id.tv_call).visible(visibilityCall);
    }

    /**
     * 分享投资促进信息
     */
    private void shareInvestmentPromotionInformation() {
        // Every exit closes the loading dialog opened in onRight1Click: here when there are no
        // details, no investment info or no logo URL, in onLoadFailed, or in the bitmap overload
        // on success.
        if (mDetailsInfo == null) {
            $(LoadingProxy.class).close();
            return;
        }

        // The logo comes from the investment info, so without that info nothing is shared.
        ChamberInvestmentPromotionInfo.ListDTO.InvestmentInfoVODTO mInvestmentInfoVO = mDetailsInfo.getInvestmentInfoVO();
        if (mInvestmentInfoVO == null) {//分享的需要公告的logo ,如没有投资促进信息,则不分享
            $(LoadingProxy.class).close();
            return;
        }
        String logoUrl = mInvestmentInfoVO.getLogoUrl();
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(this)
                    .asBitmap()
                    .load(logoUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            shareInvestmentPromotionInformation(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            $(LoadingProxy.class).close();
                        }
                    });
        } else {
            $(LoadingProxy.class).close();
        }
    }

    private void shareInvestmentPromotionInformation(Bitmap bitmap) {
        // The loaded logo bitmap is passed in both bitmap parameters, together with the user's
        // nickname and the item's title and id.
        $(LoadingProxy.class).close();
        ShareUtils
                .shareInvestmentPromotionInformation(UserInfoManager.getNickName(),
                        mDetailsInfo.getTitle(), bitmap, bitmap, mDetailsInfo.getId(), null);
    }
}
