/*
 * Builds and submits a form for a supply or demand post: industry tags, a cooperation amount, a
 * province and city, a validity period, a title, an introduction, an ordered list of heading,
 * paragraph and image blocks, and at most one attached file. initData reads an optional post id
 * and a draft flag from the intent. If an id is given, it asks the presenter for the saved draft,
 * which comes back through onBind and fills the form in setSupplyDemandInfo. Pickers, dialogs and
 * child screens report back through onDialog, onActivityResult and the listener fields. Each
 * stores its choice in a member field, which saveSupplyDemand (validated submit) and saveDraft
 * (unvalidated draft post) later read. Leaving a form that has any input opens a draft dialog,
 * which either discards the form or posts it as a draft.
 */
package net.vellarex.club.appsupplydemand.activity;

import ando.file.core.FileOpener;
import ando.file.core.FileUri;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandCooperationAmountDialog;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandDraftDialog;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandCooperationAmountListener;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandDraftListener;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandUploadFileListener;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandContentItemView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandImageItemView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandOperateItemView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandReleaseCoverView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandTitleItemView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandUploadFileView;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandContentInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCooperationAmountInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDraftDetailInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo;
import net.vellarex.club.commonsupplydemand.event.SupplyDemandEvent;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandReleaseRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonupload.bean.UploadFileInfo;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ExtendMixedHorizontalView;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.bean.AreaSelectInfo;
import net.vellarex.club.commonwidget.dialog.PickerCityDialog;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.dialog.PickerTimeDialog;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FileUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

/**
 * Description:供需发布
 */
public class SupplyDemandReleaseActivity extends BaseActivity<CommonHolder> implements OnCameraListener, OnKeyBoardListener {
    /** 选择日期弹窗 */
    private static final String SelectDateDialog = "SelectDateDialog";
    /** 选择城市弹窗 */
    private static final String SelectCityDialog = "SelectCityDialog";
    /** 供需id */
    private String mSupplyDemandId;
    /** 合作金额 */
    private final String[] mData = {"10万以下", "10-50万" , "50-100万", "100-500万", "500万以上"};
    /** 文件类型 */
    private final String[] FILE_TYPE = {"pdf", "word", "excel", "ppt", "txt"};
    private final String[] PICTURE_TYPE = {"bmp", "jpg", "png", "jpeg"};
    /** 选择的媒体类型布局对象（相册/拍摄) */
    private SelectActionView mSelectMediaView;
    /** 图片操作的索引位置 */
    private int mPosition;
    /** 键盘的高度 */
    private int mKeyboardHeight = 0;
    /**
     * Starts as an empty SupplyDemand so getIndustryInfo and the back-press check can read it
     * before anything is picked. It is replaced by the result of the tag screen (request 2039) or
     * filled from a draft's trade list.
     */
    private SupplyDemand mSelectIndustryTag = new SupplyDemand();
    /** 合作金额 */
    private SupplyDemandCooperationAmountInfo mCooperationAmountInfo;
    /** 合作地址 */
    private AreaSelectInfo mAreaSelectInfo;
    /** 选择日期 */
    private String mSelectTime;
    /** 是否草稿 */
    private boolean isDraft;
    /** 附件文件的本地路径 */
    private String mFilePath;

    /** 文件附件信息 */
    private UploadFileInfo mSubFileInfo;
    /** 供需草稿详情 */
    private SupplyDemandDraftDetailInfo mDetailInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // The page layout is given to the base class as a resource id.
        return R.layout.supply_demand_activity_release;
    }

    @Override
    public void initLayout() {
        // Marks the three required rows with a star and caps their right-hand text width before
        // any content is set.
        initExtendMixedHorizontalView();
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // These view-type numbers must match the ones returned by mOnGetItemViewTypeListener: 0 is
        // the operate row, 1 an image, 2 a paragraph and 3 a heading. If the two get out of step,
        // rows inflate the wrong item view.
        $(CommonAdapter.class).layout(SupplyDemandContentItemView.class, 2).layout(SupplyDemandImageItemView.class, 1).layout(SupplyDemandOperateItemView.class, 0).layout(SupplyDemandTitleItemView.class, 3).setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
        // Switching validity options shows or hides the custom date row through initTime.
        f(R.id.rg_time, RadioGroup.class).setOnCheckedChangeListener(mOnCheckedChangeListener);
        // Each of these views sends its clicks to onClick in this activity, which tells them apart
        // by id.
        $(R.id.mhv_label).listener(this);
        $(R.id.mhv_money).listener(this);
        $(R.id.mhv_address).listener(this);
        $(R.id.tv_time).listener(this);
        $(R.id.iv_arrow).listener(this);
        $(R.id.cb_save).listener(this);
        $(R.id.cl_guide1).listener(this);
        $(R.id.rl_guide2).listener(this);
        $(R.id.rl_guide3).listener(this);
        $(R.id.iv_next).listener(this);
        $(R.id.iv_next2).listener(this);
        $(R.id.iv_next3).listener(this);
        f(R.id.sdufv, SupplyDemandUploadFileView.class).setOnSupplyDemandUploadFileListener(mOnSupplyDemandUploadFileListener);
        // Taps on these child ids inside list rows go to onClickItemChildView, which acts on them
        // only when the row item is a SupplyDemandContentInfo.
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_clear, R.id.ll_headings, R.id.ll_content, R.id.ll_picture, R.id.iv_add);
        // Both watchers refresh the character counters under the title and introduction boxes
        // after every edit.
        f(R.id.et_title, EditText.class).addTextChangedListener(mTitleSimpleTextWatcher);
        f(R.id.et_introduction, EditText.class).addTextChangedListener(mIntroductionSimpleTextWatcher);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSupplyDemandId = intent.getStringExtra(SupplyDemandIntent.Supply_Demand_Id);
            // When the draft flag is true, saveSupplyDemand hands the request back to the caller
            // as a result instead of going on to the enterprise information screen.
            isDraft = intent.getBooleanExtra(SupplyDemandIntent.Is_Draft, false);
            // A draft fetch starts only when a non-empty id was passed. Its result arrives in
            // onBind under the tag "Get_SupplyDemand_Draft_Detail".
            if (!TextUtils.isNull(mSupplyDemandId)) {
                $(SupplyDemandDetailPresenter.class).getSupplyDemandDraftDetail(mSupplyDemandId);
            }
        }
        // The default operate row and the 0/40 and 0/80 counters are set up at once, without
        // waiting for the draft. If the draft has content blocks, setSupplyDemandInfo replaces
        // this list.
        initOperateInfo();
        // Asked on every open. The boolean reply in onBind decides whether the three-step guide is
        // shown.
        $(SupplyDemandDetailPresenter.class).getSupplyDemandShowGuide();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.mhv_label) {
            // Passes the current selection so the tag screen can show it. The picked tags return
            // in onActivityResult with request code 2039.
            SupplyDemandRouteUtil.goSupplyDemandSelectIndustryLabelActivity(mSelectIndustryTag, this, true, 2039);
        } else if (viewId == R.id.mhv_money) {
            // The dialog is preset with the current amount label, or with an empty string when
            // none has been chosen yet.
            String money = "";
            if (mCooperationAmountInfo != null) {
                money = mCooperationAmountInfo.getContent();
            }
            $(SupplyDemandCooperationAmountDialog.class).initAmount(money).setOnSupplyDemandCooperationAmountListener(mOnSupplyDemandCooperationAmountListener).show();
        } else if (viewId == R.id.mhv_address) {
            // The dialog is looked up under the SelectCityDialog key, so onDialog can tell its
            // confirm event apart from the date picker's.
            $(PickerCityDialog.class, SelectCityDialog).show();
        } else if (viewId == R.id.tv_time || viewId == R.id.iv_arrow) {
            // The text and the arrow both open the same date picker, keyed by SelectDateDialog.
            $(PickerTimeDialog.class, SelectDateDialog).show();
        } else if (viewId == R.id.cb_save) {
            // The save button runs the full validation and either returns or forwards the request.
            // It does not post a draft.
            saveSupplyDemand();
        } else if (viewId == R.id.iv_next || viewId == R.id.cl_guide1) {
            // The guide has three steps: tapping a step or its next button hides that step and
            // shows the following one.
            $(R.id.cl_guide1).visible(false);
            $(R.id.rl_guide2).visible(true);
        } else if (viewId == R.id.iv_next2 || viewId == R.id.rl_guide2) {
            $(R.id.rl_guide2).visible(false);
            $(R.id.rl_guide3).visible(true);
        } else if (viewId == R.id.iv_next3 || viewId == R.id.rl_guide3) {
            // The last step's work is posted to the scroll view's queue. It hides the overlay,
            // scrolls back to the top and re-enables nested scrolling, which initGuideInfo turned
            // off.
            f(R.id.nsv_scroll, NestedScrollView.class).post(() -> {
                $(R.id.rl_guide3).visible(false);
                f(R.id.nsv_scroll, NestedScrollView.class).smoothScrollTo(0, 0);
                f(R.id.nsv_scroll, NestedScrollView.class).setNestedScrollingEnabled(true);
            });
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Either update event closes this form. That includes the draft event this page sends
        // itself after a successful draft post, which also calls finish directly.
        if (event.isIt(SupplyDemandEvent.Update_Supply_Demand_Draft) || event.isIt(SupplyDemandEvent.Update_Supply_Demand)) {
            finish();
        }
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        super.onDialog(event, view, dialog);
        // Only the right-button event matters, and the sender check ties it to the date picker
        // instance held under SelectDateDialog.
        if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(PickerTimeDialog.class, SelectDateDialog))) {
            // The picker passes the chosen date as the view's tag. The text is kept as shown, and
            // saveSupplyDemand turns it into a timestamp with TimeUtils.formatDate2Timestamp.
            this.mSelectTime = (String) view.getTag();
            TextView textView = f(R.id.tv_time, TextView.class);
            textView.setText(mSelectTime);
        } else if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(PickerCityDialog.class, SelectCityDialog))) {
            Object data = view.getTag();
            // A tag that is not an AreaSelectInfo is ignored, so the previous region stays
            // selected.
            if (data instanceof AreaSelectInfo) {
                mAreaSelectInfo = (AreaSelectInfo) data;
                // Shown as "province-city". For example, a province name P and a city name C
                // display as "P-C".
                String address = mAreaSelectInfo.getProvinceName() + "-" + mAreaSelectInfo.getCityName();
                setViewContent(f(R.id.mhv_address, ExtendMixedHorizontalView.class), address);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
        int viewId = view.getId();
        if (item instanceof SupplyDemandContentInfo) {
            SupplyDemandContentInfo info = (SupplyDemandContentInfo) item;
            // Only this row's operate buttons are revealed, so only this position is redrawn.
            if (R.id.iv_add == viewId) {
                info.setShowOperate(true);
                $(CommonAdapter.class).notifyItemChanged(position);
            } else if (R.id.ll_headings == viewId) {
                // New blocks go after the tapped row. The position rule is explained in
                // addSupplyDemandContentInfo.
                addSupplyDemandContentInfo("title", position, "");
            } else if (R.id.ll_content == viewId) {
                addSupplyDemandContentInfo("content", position, "");
            } else if (R.id.ll_picture == viewId) {
                // The position is kept because the picture arrives much later, after the album or
                // camera, compression and upload. onBind then inserts the uploaded URL at this
                // position.
                this.mPosition = position;
                // The selection view and its dialog content are built once. Later taps only show
                // the same SingleButtonBottomDialog again.
                if (mSelectMediaView == null) {
                    mSelectMediaView = new SelectActionView(this);
                    mSelectMediaView.setText(ResUtils.getString(R.string.common_picture), ResUtils.getString(R.string.common_shooting));
                    mSelectMediaView.setOnSelectActionListener(onSelectMediaListener);
                    $(SingleButtonBottomDialog.class).setCenterView(mSelectMediaView).show();
                } else {
                    $(SingleButtonBottomDialog.class).show();
                }
            } else if (R.id.iv_clear == viewId) {
                // After a block is removed, the add and operate flags are recomputed, because a
                // different row may now be second to last.
                $(CommonAdapter.class).removeItem(item);
                updateSupplyDemandContentInfo();
            }
        }
    }

    @Override
    public void onGetCameraPhoto(File imgFile) {
        // Camera photos are compressed before upload, and onCompressListener uploads the
        // compressed file.
        LuBanUtils.uploadPhoto(SupplyDemandReleaseActivity.this, imgFile.getPath(), onCompressListener);
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object extras, boolean isSuccess) {
        // Network results are routed by tag. The attachment upload uses this tag, and the view's
        // state 3 is the same state used when a draft's attachment is restored.
        if ("type_single_file_upload_2".equals(tag)) {
            if (isSuccess) {
                $(LoadingProxy.class).close();
                // The upload result is kept as the single attachment. It replaces any earlier one
                // and is sent with both submit and draft requests.
                mSubFileInfo = (UploadFileInfo) data;
                f(R.id.sdufv, SupplyDemandUploadFileView.class).setFileName(mSubFileInfo.filename).setUploadStates(3);
            }
        } else if ("type_single_file_upload".equals(tag)) {
            // An image upload succeeds only when the data is a URL string. Any other data adds no
            // block.
            if (data instanceof String) {
                // Inserted relative to mPosition, the row that was tapped when the picture choice
                // was opened.
                addSupplyDemandContentInfo("img", mPosition, (String) data);
            }
        } else if ("Post_Supply_Demand_Draft".equals(tag)) {
            if (isSuccess) {
                // A successful draft post tells other screens to refresh and closes this page. On
                // failure the form stays open.
                ToastUtils.showToast(ResUtils.getString(R.string.common_saved_to_draft));
                EventManager.send(SupplyDemandEvent.Update_Supply_Demand_Draft);
                finish();
            }
        } else if ("Get_SupplyDemand_Draft_Detail".equals(tag)) {
            if (data instanceof SupplyDemandDraftDetailInfo) {
                // Kept so that a later submit can pass the draft details on to the enterprise
                // information screen.
                mDetailInfo = (SupplyDemandDraftDetailInfo) data;
                setSupplyDemandInfo(mDetailInfo);
            }
        } else if ("Get_Supply_Demand_Show_Guide".equals(tag)) {
            if (data instanceof Boolean) {
                boolean isShow = (boolean) data;
                // A false flag starts the guide, and a true flag leaves it hidden.
                if (!isShow) {
                    initGuideInfo();
                }
            }
        }
        // Every tag, handled or not, is still passed to the base class, whose return value is
        // used.
        return super.onBind(tag, bind, info, data, extras, isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous selections stay in place.
        if (RESULT_OK == resultCode) {
            if (2039 == requestCode) {
                // The tag screen returns the whole SupplyDemand, which replaces the current
                // selection before the label row is refreshed.
                mSelectIndustryTag = (SupplyDemand) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
                setIndustryInfo();
            } else if (requestCode == 2064) {
                // Clearing the local path makes the view action offer a download of the new
                // attachment, not open a file downloaded earlier.
                mFilePath = "";
                FileUtils.uploadFile(SupplyDemandReleaseActivity.this, requestCode, resultCode, data);
            } else if (requestCode == 1001) {
                // Returned by the album started in gotoAlbum. Only the first path is used,
                // matching the picture count of 1 requested there.
                ArrayList<String> list = data.getStringArrayListExtra(MediaIntent.Media_Type);
                if (list != null && list.size() > 0) {
                    LuBanUtils.uploadPhoto(this, list.get(0), onCompressListener);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The form counts as untouched only when there are no tags, no amount and no region, no
        // custom validity is checked without a date, the title and introduction are empty, there
        // is no attachment, and the list holds one row or fewer (the operate row). Any other state
        // opens the draft dialog instead of leaving.
        if (getIndustryInfo().isEmpty() && mCooperationAmountInfo == null && mAreaSelectInfo == null && (!f(R.id.rb_custom_time, RadioButton.class).isChecked() || !TextUtils.isNull(mSelectTime)) && TextUtils.isNull($(R.id.et_title).text()) && TextUtils.isNull($(R.id.et_introduction).text()) && mSubFileInfo == null && $(CommonAdapter.class).getItemCount() <= 1) {
            super.onBackPressed();
        } else {
            $(SupplyDemandDraftDialog.class).showDraft(false).setOnSupplyDemandDraftListener(mOnSupplyDemandDraftListener).show();
        }
    }

    @Override
    public void onKeyBoardShow() {
        // The save bar is hidden while typing, and the content frame is lifted by the keyboard
        // height so the focused field stays above it.
        $(R.id.rl_save).visible(false);
        // The height is measured on the first show and cached. A result of zero or less is
        // measured again on the next show, and ResUtils' stock keyboard height is used meanwhile.
        if (mKeyboardHeight <= 0) {
            mKeyboardHeight = getKeyboardHeight();
        }
        $(R.id.fl).marginBottomPx(mKeyboardHeight <= 0 ? ResUtils.getKeyBordHeight() : mKeyboardHeight);
    }

    @Override
    public void onKeyBoardHide() {
        $(R.id.fl).marginBottomPx(0);
        $(R.id.rl_save).visible(true);
    }

    /**
     * Measures the strip of the window hidden below the visible display frame. For example, with a
     * 2000 px decor view and a visible bottom of 1200, the strip runs from 1200 to 2000 and is 800
     * high. With a 120 px navigation bar showing, the result is 680.
     */
    public int getKeyboardHeight() {
        final View decorView = getWindow().getDecorView();
        final Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        final Rect outRect = new Rect();
        final int navigationBarHeight = ResUtils.getNavigationBarHeight();
        // When nothing covers the window, top, bottom and right stay 0, so the height is 0 and
        // onKeyBoardShow falls back to the stock height.
        outRect.top = decorView.getHeight() - r.bottom > 0 ? r.bottom : 0;
        outRect.bottom = outRect.top > 0 ? decorView.getBottom() : 0;
        outRect.left = 0;
        outRect.right = outRect.top > 0 ? decorView.getWidth() : 0;
        if (ResUtils.isShowNavigationBar()) {
            return outRect.height() - navigationBarHeight;
        }
        return outRect.height();
    }

    /** 添加默认的操作项 */
    private void initOperateInfo() {
        // The operate row carries the buttons for adding blocks. It stays last, while setShowAdd
        // and setShowOperate on each row decide which controls that row shows.
        SupplyDemandContentInfo simpleInfo = new SupplyDemandContentInfo();
        simpleInfo.setShowAdd(false);
        simpleInfo.setShowOperate(true);
        simpleInfo.setType("operate");
        $(CommonAdapter.class).addItem(simpleInfo);
        // Sets the counters to "0/40" for the title and "0/80" for the introduction before any
        // text is typed.
        setLimitInfo("", true);
        setLimitInfo("", false);
    }

    /** 初始化引导页内容 */
    private void initGuideInfo() {
        // Posted so that scrolling runs after layout. The page is scrolled to the bottom and
        // nested scrolling is turned off while the guide overlay shows, and the last guide step
        // turns it back on.
        f(R.id.nsv_scroll, NestedScrollView.class).post(() -> {
            f(R.id.nsv_scroll, NestedScrollView.class).fullScroll(View.FOCUS_DOWN);
            f(R.id.nsv_scroll, NestedScrollView.class).setNestedScrollingEnabled(false);
            $(R.id.cl_guide1).visible(true);
        });
    }

    /** 获取所属行业标签信息 */
    private List<String> getIndustryInfo() {
        // Builds the list of selected industry codes. It is empty when nothing is picked, and both
        // the request and the back-press check rely on that empty case.
        List<String> list = new ArrayList<>();
        List<SupplyUserIndustryLabelInfo.ChildDTO> beanList = mSelectIndustryTag.getChildDTOList();
        if (beanList != null && !beanList.isEmpty()) {
            for (SupplyUserIndustryLabelInfo.ChildDTO bean : beanList) {
                list.add(bean.getCode());
            }
        }
        return list;
    }

    /** 保存供需 */
    private void saveSupplyDemand() {
        // Checks run in a fixed order: tags, amount, region, custom date, title, introduction,
        // then content blocks. The first failure shows its toast and stops, so only one message
        // appears at a time.
        if (mSelectIndustryTag != null && mSelectIndustryTag.getChildDTOList() != null && mSelectIndustryTag.getChildDTOList().size() != 0) {
            if (mCooperationAmountInfo == null) {
                ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_cooperation_amount_tips));
                return;
            }
            if (mAreaSelectInfo == null) {
                ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_cooperation_address_tips));
                return;
            }
            RadioButton radioButton = f(R.id.rb_custom_time, RadioButton.class);
            // A date is required only when the custom validity option is checked. The all-time
            // option needs nothing.
            if (radioButton.isChecked() && TextUtils.isNull(mSelectTime)) {
                ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_period_of_validity_tips));
                return;
            }
            String title = $(R.id.et_title).text();
            if (TextUtils.isNull(title)) {
                ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_input_title));
                return;
            }
            String introduction = $(R.id.et_introduction).text();
            if (TextUtils.isNull(introduction)) {
                ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_project_introduction_tips));
                return;
            }
            List<SupplyDemandContentInfo> beanList = $(CommonAdapter.class).getItems();
            boolean isEmptyHeading = false;
            boolean isEmptyContent = false;
            List<SupplyDemandContentInfo> urlList = new ArrayList<>();
            // The loop stops at the first heading or paragraph with empty content. Image blocks
            // are never checked, and the operate row is left out of the serialized list.
            for (SupplyDemandContentInfo info : beanList) {
                String type = info.getType();
                String content = info.getContent();
                if ("title".equals(type) && TextUtils.isNull(content)) {
                    isEmptyHeading = true;
                    break;
                }
                if ("content".equals(type) && TextUtils.isNull(content)) {
                    isEmptyContent = true;
                    break;
                }
                if (!"operate".equals(type)) {
                    urlList.add(info);
                }
            }

            if (isEmptyHeading) {
                ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_paragraph_title_hint));
                return;
            }
            if (isEmptyContent) {
                ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_content_hint));
                return;
            }

            SupplyDemandReleaseRequest request = new SupplyDemandReleaseRequest();
            // The request's type "2" and content type "1" are fixed here and repeated the same way
            // in saveDraft.
            request.setType("2");
            request.setContentType("1");
            request.setCoverUrl(f(R.id.sdrcv, SupplyDemandReleaseCoverView.class).getCoverUrl());
            RadioButton rbSupply = f(R.id.rb_supply, RadioButton.class);
            // The supply button gives target type 1. Anything else, including the demand button,
            // gives 2.
            String tarType = rbSupply.isChecked() ? "1" : "2";
            request.setTarType(Integer.parseInt(tarType));
            request.setTradeCodes(getIndustryInfo());
            request.setMoney(mCooperationAmountInfo.getId());
            request.setProvince(mAreaSelectInfo.getProvinceCode());
            request.setCity(mAreaSelectInfo.getCityCode());
            // Validity type 2 means a custom end date and 1 means no end. The end value is the
            // picked date converted to a timestamp string, or empty when there is none.
            String validType = radioButton.isChecked() ? "2" : "1";
            request.setValidType(Integer.parseInt(validType));
            String validEndTs = radioButton.isChecked() ? "" + TimeUtils.formatDate2Timestamp(mSelectTime) : "";
            request.setValidEndTs(validEndTs);
            request.setTitle(title);
            request.setIntro(introduction);
            // The blocks are sent as a JSON array, or as an empty string when only the operate row
            // exists.
            String content = urlList.isEmpty() ? "" : GsonUtils.creatJsonString(urlList);
            request.setContent(content);
            request.setUserId(UserInfoManager.getId());
            // At most one attachment is sent, marked with target type "5", using the URL and file
            // name from the upload or restored draft.
            if (mSubFileInfo != null) {
                SupplyDemandReleaseRequest.AttachmentsInfo attachmentsInfo = new SupplyDemandReleaseRequest.AttachmentsInfo();
                attachmentsInfo.setAttachment(mSubFileInfo.url);
                attachmentsInfo.setFileName(mSubFileInfo.filename);
                attachmentsInfo.setTarType("5");
                request.setAttachments(Arrays.asList(attachmentsInfo));
            }
            // When opened as a draft editor, the page returns the built request to its caller and
            // closes. Otherwise the request, the post id and the loaded draft detail go on to the
            // enterprise information screen.
            if (isDraft) {
                Intent intent = new Intent();
                intent.putExtra(SupplyDemandIntent.Supply_Demand_Request, request);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                SupplyDemandRouteUtil.goSupplyDemandEnterpriseInformationActivity(SupplyDemandReleaseActivity.this, request, mSupplyDemandId, mDetailInfo);
            }
            // The click log is sent only after validation passes, on both paths.
            SupplyDemandLogUtils.sendT051ClickLog(6);
        } else {
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_label_select));
        }
    }

    /** 保存至成草稿 */
    private void saveDraft() {
        // A draft is posted with no validation. Missing values are sent as empty strings, except
        // the amount, which is left unset when none was chosen.
        SupplyDemandReleaseRequest request = new SupplyDemandReleaseRequest();
        request.setType("2");
        request.setContentType("1");
        request.setCoverUrl(f(R.id.sdrcv, SupplyDemandReleaseCoverView.class).getCoverUrl());
        RadioButton rbSupply = f(R.id.rb_supply, RadioButton.class);
        String tarType = rbSupply.isChecked() ? "1" : "2";
        request.setTarType(Integer.parseInt(tarType));
        request.setTradeCodes(getIndustryInfo());
        if (mCooperationAmountInfo != null) {
            request.setMoney(mCooperationAmountInfo.getId());
        }
        if (mAreaSelectInfo != null) {
            request.setProvince(mAreaSelectInfo.getProvinceCode());
            request.setCity(mAreaSelectInfo.getCityCode());
        } else {
            request.setProvince("");
            request.setCity("");
        }
        RadioButton radioButton = f(R.id.rb_custom_time, RadioButton.class);
        String validType = radioButton.isChecked() ? "2" : "1";
        request.setValidType(Integer.parseInt(validType));
        // Unlike the submit path, the draft keeps the picked date text as it is, not as a
        // timestamp, and sends an empty string when none is picked.
        String validEndTs = radioButton.isChecked() && !TextUtils.isNull(mSelectTime) ? mSelectTime : "";
        request.setValidEndTs(validEndTs);
        String title = $(R.id.et_title).text();
        String introduction = $(R.id.et_introduction).text();
        request.setTitle(TextUtils.isNull(title) ? "" : title);
        request.setIntro(TextUtils.isNull(introduction) ? "" : introduction);
        List<SupplyDemandContentInfo> beanList = $(CommonAdapter.class).getItems();
        List<SupplyDemandContentInfo> urlList = new ArrayList<>();
        for (SupplyDemandContentInfo info : beanList) {
            String type = info.getType();
            if (!"operate".equals(type)) {
                urlList.add(info);
            }
        }
        String content = urlList.isEmpty() ? "" : GsonUtils.creatJsonString(urlList);
        request.setContent(content);
        request.setUserId(UserInfoManager.getId());
        // The existing post id is sent when the page was opened with one, and an empty string
        // otherwise.
        request.setId(!TextUtils.isNull(mSupplyDemandId) ? mSupplyDemandId : "");
        if (mSubFileInfo != null) {
            SupplyDemandReleaseRequest.AttachmentsInfo attachmentsInfo = new SupplyDemandReleaseRequest.AttachmentsInfo();
            attachmentsInfo.setAttachment(mSubFileInfo.url);
            attachmentsInfo.setFileName(mSubFileInfo.filename);
            attachmentsInfo.setTarType("5");
            request.setAttachments(Arrays.asList(attachmentsInfo));
        }
        request.setPage(1);
        // The reply arrives in onBind under "Post_Supply_Demand_Draft". This page closes only on
        // success.
        $(SupplyDemandDetailPresenter.class).postSupplyDemandDraft(request);
        SupplyDemandLogUtils.sendT052ClickLog(3);
    }

    /**
     * Fills the form from a loaded draft. Each part is restored only when its data is present, and
     * nothing happens when the draft has no edit content.
     */
    private void setSupplyDemandInfo(SupplyDemandDraftDetailInfo info) {
        SupplyDemandDraftDetailInfo.YshContentEditVOInfo content = info.getYshContentEditVO();
        if (content == null) {
            return;
        }

        String coverUrl = content.getCoverUrl();
        if (!TextUtils.isNull(coverUrl)) {
            f(R.id.sdrcv, SupplyDemandReleaseCoverView.class).setCover(coverUrl);
        }

        int tarType = content.getTarType();
        RadioButton rbSupply = f(R.id.rb_supply, RadioButton.class);
        RadioButton rbDemand = f(R.id.rb_demand, RadioButton.class);
        // Each radio button is set from its own comparison, so a target type other than 1 or 2
        // leaves both unchecked.
        rbSupply.setChecked(tarType == 1);
        rbDemand.setChecked(tarType == 2);

        List<SupplyDemandDraftDetailInfo.TradeBridgeVOListInfo> list = content.getTradeBridgeVOList();
        if (list != null && !list.isEmpty()) {
            List<SupplyUserIndustryLabelInfo.ChildDTO> childList = new ArrayList<>();
            for (SupplyDemandDraftDetailInfo.TradeBridgeVOListInfo bean : list) {
                // Rebuilds the tag selection from trade codes and names, so getIndustryInfo, the
                // label row and the tag screen all see the draft's tags.
                SupplyUserIndustryLabelInfo.ChildDTO childDTO = new SupplyUserIndustryLabelInfo.ChildDTO();
                childDTO.setCode(bean.getTradeCode());
                childDTO.setLbmc(bean.getTradeName());
                childList.add(childDTO);
            }
            mSelectIndustryTag.setChildDTOList(childList);
            setTrade(childList);
        }

        Integer money = content.getMoney();
        // The saved money code is used directly as an index into mData, so only codes 0 to 4 are
        // restored; a draft saved without an amount has none. Example: money 2 gives the label
        // "50-100万", and its id becomes "2".
        if (money != null && money >= 0 && money < mData.length) {
            mCooperationAmountInfo = new SupplyDemandCooperationAmountInfo(String.valueOf(money), mData[money]);
            setViewContent(f(R.id.mhv_money, ExtendMixedHorizontalView.class), mCooperationAmountInfo.getContent());
        }

        SupplyDemandDraftDetailInfo.ProvinceInfo provinceInfo = content.getProvince();
        SupplyDemandDraftDetailInfo.CityInfo cityInfo = content.getCity();
        // The region is restored only when both the province and the city are present. Otherwise
        // the address row keeps its placeholder.
        if (provinceInfo != null && cityInfo != null) {
            String city = cityInfo.getName();
            String province = provinceInfo.getName();
            mAreaSelectInfo = new AreaSelectInfo();
            mAreaSelectInfo.setCityName(city);
            mAreaSelectInfo.setCityCode(cityInfo.getCode());
            mAreaSelectInfo.setProvinceName(province);
            mAreaSelectInfo.setProvinceCode(provinceInfo.getCode());
            String address = province + "-" + city;
            setViewContent(f(R.id.mhv_address, ExtendMixedHorizontalView.class), address);
        }

        int validType = content.getValidType();
        RadioButton rbToday = f(R.id.rb_all_time, RadioButton.class);
        // The all-time option is type 1 and the custom option type 2. For type 2, the stored end
        // timestamp is formatted back into the date text shown and later re-parsed on submit.
        rbToday.setChecked(validType == 1);
        f(R.id.rb_custom_time, RadioButton.class).setChecked(validType == 2);
        if (validType == 2) {
            mSelectTime = TimeUtils.getFormatDate(content.getValidEndTs());
            $(R.id.tv_time).text(mSelectTime).visible(true);
        }

        String title = content.getTitle();
        $(R.id.et_title).text(TextUtils.isNull(title) ? "" : title);

        String intro = content.getIntro();
        $(R.id.et_introduction).text(!TextUtils.isNull(intro) ? intro : "");

        String contentInfo = content.getContent();
        if (!TextUtils.isNull(contentInfo)) {
            // Saved content never includes the operate row, so one is added at the end before the
            // parsed blocks replace the adapter's list. An empty array keeps the default list from
            // initOperateInfo.
            List<SupplyDemandContentInfo> beanList = GsonUtils.creatArray(contentInfo, SupplyDemandContentInfo.class);
            if (!beanList.isEmpty()) {
                SupplyDemandContentInfo simpleInfo = new SupplyDemandContentInfo();
                simpleInfo.setShowAdd(false);
                simpleInfo.setShowOperate(true);
                simpleInfo.setType("operate");
                beanList.add(simpleInfo);
                $(CommonAdapter.class).setItems(beanList);
                updateSupplyDemandContentInfo();
            }
        }

        List<SupplyDemandDraftDetailInfo.AttachmentsInfo> attachmentsList = content.getAttachments();
        if (attachmentsList != null && !attachmentsList.isEmpty()) {
            // Only the first attachment is restored, matching the single attachment this page
            // sends, and the view is put into the same state 3 as after an upload.
            SupplyDemandDraftDetailInfo.AttachmentsInfo attachmentsInfo = attachmentsList.get(0);
            mSubFileInfo = new UploadFileInfo();
            mSubFileInfo.filename = attachmentsInfo.getFileName();
            mSubFileInfo.url = attachmentsInfo.getAttachment();
            f(R.id.sdufv, SupplyDemandUploadFileView.class).setFileName(mSubFileInfo.filename).setUploadStates(3);
        }
    }

    /**
     * @param type 标题或段落
     * @param position 在哪个索引添加
     * @param content 段落的内容 / 图片url
     */
    private void addSupplyDemandContentInfo(String type, int position, String content) {
        // The list is changed in place, and the whole adapter is then redrawn.
        List<SupplyDemandContentInfo> list = $(CommonAdapter.class).getItems();
        int size = list.size();
        SupplyDemandContentInfo info = new SupplyDemandContentInfo();
        info.setType(type);
        // Heading and paragraph blocks start with an empty src. Image blocks carry the uploaded
        // URL here.
        info.setSrc(TextUtils.isNull(content) ? "" : content);
        // Tapping any row but the last inserts after it. Tapping the last row, the operate row,
        // inserts just before it. For example, with [heading, operate], tapping either row inserts
        // at index 1, giving [heading, new, operate].
        list.add(position != size - 1 ? position + 1 : position, info);
        for (int i = 0; i < list.size(); i++) {
            SupplyDemandContentInfo simpleInfo = list.get(i);
            // The row just before the last one hides both its add and operate controls, and every
            // other row shows its add control. For example, in a three-row list only index 1 is
            // hidden.
            if (i == list.size() - 2) {
                simpleInfo.setShowAdd(false);
                simpleInfo.setShowOperate(false);
            } else {
                simpleInfo.setShowAdd(true);
            }
        }
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    private void updateSupplyDemandContentInfo() {
        List<SupplyDemandContentInfo> list = $(CommonAdapter.class).getItems();
        // The same flag rule as in addSupplyDemandContentInfo. It is skipped when one row or fewer
        // is left, but the adapter is still redrawn.
        if (list != null && list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                SupplyDemandContentInfo info = list.get(i);
                if (i == list.size() - 2) {
                    info.setShowAdd(false);
                    info.setShowOperate(false);
                } else {
                    info.setShowAdd(true);
                }
            }
        }
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 设置字数限制
     * @param content 输入的内容
     * @param isTitle true:标题 false: 简介
     */
    private void setLimitInfo(String content, boolean isTitle) {
        // Builds counter text such as "12/40". The colour span covers the typed count's digits:
        // one character for 0 to 9 and two for 10 and above, so "12/40" colours "12" and "7/80"
        // colours "7".
        int length = TextUtils.isNull(content) ? 0 : content.length();
        String limit = length + (isTitle ? "/40" : "/80");
        SpannableString ss = new SpannableString(limit);
        ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.text_1));
        ss.setSpan(span, 0, length > 9 ? 2 : 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (isTitle) {
            $(R.id.tv_title_limit).text(ss);
        } else {
            $(R.id.tv_introduction_limit).text(ss);
        }
    }

    /** 设置所属行业标签信息 */
    private void setIndustryInfo() {
        // When no tags are selected, the label row keeps whatever text it already shows.
        if (mSelectIndustryTag != null && mSelectIndustryTag.getChildDTOList() != null && mSelectIndustryTag.getChildDTOList().size() != 0) {
            List<SupplyUserIndustryLabelInfo.ChildDTO> beatList = mSelectIndustryTag.getChildDTOList();
            setTrade(beatList);
        }
    }

    private void setTrade(List<SupplyUserIndustryLabelInfo.ChildDTO> beatList) {
        // Joins the tag names with commas in list order. For example, names A and B display as
        // "A,B", and a single name shows alone.
        int industrySize = beatList.size();
        String industry = "";
        for (int i = 0; i < industrySize; i++) {
            if (i == 0) {
                industry = beatList.get(i).getLbmc();
            } else {
                industry = industry + "," + beatList.get(i).getLbmc();
            }
        }
        setViewContent(f(R.id.mhv_label, ExtendMixedHorizontalView.class), industry);
    }

    private void setViewContent(ExtendMixedHorizontalView view, String content) {
        // Empty text is ignored, so the row keeps its earlier text and colour. Set text is shown
        // in black.
        if (!TextUtils.isNull(content)) {
            view.updateRightTextView(content);
            view.setRightTextColor(ResUtils.getColor(R.color.black_000000));
        }
    }

    /** 初始化扩展横向布局 */
    private void initExtendMixedHorizontalView() {
        f(R.id.mhv_label, ExtendMixedHorizontalView.class).setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        f(R.id.mhv_money, ExtendMixedHorizontalView.class).setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        f(R.id.mhv_address, ExtendMixedHorizontalView.class).setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        f(R.id.mhv_label, ExtendMixedHorizontalView.class).setRightTextMaxWidth(220);
        f(R.id.mhv_money, ExtendMixedHorizontalView.class).setRightTextMaxWidth(220);
        f(R.id.mhv_address, ExtendMixedHorizontalView.class).setRightTextMaxWidth(220);
    }

    // ==========================有效期选择监听器=================================
    private final RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = (group, checkedId) -> initTime();

    private void initTime() {
        // The date text and its arrow are visible only while the custom validity option is
        // checked.
        boolean isChecked = f(R.id.rb_custom_time, RadioButton.class).isChecked();
        $(R.id.tv_time).visible(isChecked);
        $(R.id.iv_arrow).visible(isChecked);
    }

    // ==========================附件下载监听器=================================

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onRight(Object data) {
            if (mSubFileInfo == null) {
                return;
            }
            $(LoadingProxy.class).show(false);
            // A restored or uploaded attachment with an empty URL stops here.
            String url = mSubFileInfo.url;
            if (android.text.TextUtils.isEmpty(url)) {
                return;
            }
            // Files go to the app's external downloads folder, or to the external cache folder
            // when that path is empty.
            String folderPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            folderPath = android.text.TextUtils.isEmpty(folderPath) ? getExternalCacheDir().getAbsolutePath() : folderPath;
            // The local file is named after the URL's last path segment. For example,
            // ".../files/report.pdf" is saved as "report.pdf" in that folder.
            String srcPath = folderPath + "/" + url.substring(url.lastIndexOf('/') + 1);
            boolean isExist = net.kd.businessyunxiupdate.util.FileUtils.checkFileExists(srcPath);
            // The path is remembered before any download, so a later tap on view opens this file
            // directly.
            mFilePath = srcPath;
            if (isExist) {
                $(LoadingProxy.class).close();
                // A file already on disk is opened at once, after the storage permission check in
                // mFileOnPermissionStateListener.
                $(PermissionProxy.class).setOnPermissionStateListener(mFileOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
            } else {
                // The downloader is set up with this activity before the task is created, then the
                // task writes to srcPath and reports to mFileDownloadListener.
                FileDownloader.setup(SupplyDemandReleaseActivity.this);
                FileDownloader.getImpl().create(url).setPath(srcPath).setListener(mFileDownloadListener).start();
            }
        }

        @Override
        public void onLeft(Object data) {

        }
    };

    private final FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // After a download completes, the loader closes and the same storage check then opens
            // the file.
            $(LoadingProxy.class).close();
            $(PermissionProxy.class).setOnPermissionStateListener(mFileOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            // A failed download only closes the loader. No message is shown.
            $(LoadingProxy.class).close();
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }
    };

    /** 标题栏返回按钮：有未保存内容时弹出草稿提示 */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo info) {
            // Keep this test identical to the one in onBackPressed so the toolbar back button and
            // the system back key treat the same form state alike.
            if (getIndustryInfo().isEmpty() && mCooperationAmountInfo == null && mAreaSelectInfo == null && (!f(R.id.rb_custom_time, RadioButton.class).isChecked() || !TextUtils.isNull(mSelectTime)) && TextUtils.isNull($(R.id.et_title).text()) && TextUtils.isNull($(R.id.et_introduction).text()) && mSubFileInfo == null && $(CommonAdapter.class).getItemCount() <= 1) {
                return false;
            }
            // Returns true after opening the draft dialog. An untouched form returns false.
            $(SupplyDemandDraftDialog.class).showDraft(false).setOnSupplyDemandDraftListener(mOnSupplyDemandDraftListener).show();
            return true;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo info) {
            return false;
        }
    };

    /** 草稿弹窗回调 */
    private final OnSupplyDemandDraftListener mOnSupplyDemandDraftListener = new OnSupplyDemandDraftListener() {
        @Override
        public void onBackListener() {
            // Discard closes the page without saving anything.
            finish();
        }

        @Override
        public void onSaveDraftListener() {
            // The page stays open until the draft post succeeds in onBind.
            saveDraft();
        }
    };

    private final OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override
        public void onTopClick() {
            // The album needs storage permission. mOnPermissionStateListener tells this result
            // apart from the camera's by request code.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        public void onAiDraw() {
        }

        @Override
        public void onBottonClick() {
            // The camera is opened only after the camera and storage request succeeds.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onViewImage() {

        }
    };

    /** 上传文件监听 */
    private final OnSupplyDemandUploadFileListener mOnSupplyDemandUploadFileListener = new OnSupplyDemandUploadFileListener() {
        @Override
        public void onUploadListener() {
            // Uploading and editing both open the file manager, and the pick is handled in
            // onActivityResult under request code 2064.
            FileUtils.openFileManager(SupplyDemandReleaseActivity.this);
        }

        @Override
        public void onCancelListener() {
            // Cancelling clears both the uploaded attachment and any downloaded path, and the
            // view's state 1 is used for the empty attachment state.
            mFilePath = "";
            mSubFileInfo = null;
            f(R.id.sdufv, SupplyDemandUploadFileView.class).setUploadStates(1);
        }

        @Override
        public void onEditListener() {
            FileUtils.openFileManager(SupplyDemandReleaseActivity.this);
        }

        @Override
        public void onViewListener() {
            // A file downloaded on this page is opened directly. Otherwise, when an attachment is
            // uploaded or restored, the user is offered a download.
            if (!TextUtils.isNull(mFilePath)) {
                $(PermissionProxy.class).setOnPermissionStateListener(mFileOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
            } else if (mSubFileInfo != null) {
                DialogUtils.show(SupplyDemandReleaseActivity.this, "", ResUtils.getString(R.string.supply_demand_view_file_tips), mCustomBaseDialogListener, null, R.string.cancel, R.string.supply_demand_go_download);
            }
        }
    };

    /** 文件管理权限申请回调 */
    private final OnPermissionStateListener mFileOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Opens whatever local path is stored. When no Uri can be made from it, nothing opens.
            Uri uri = FileUri.INSTANCE.getUriByPath(mFilePath);
            if (uri == null) {
                return;
            }
            FileOpener.INSTANCE.openFile(SupplyDemandReleaseActivity.this, uri, null);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    // ==========================拍照权限回调=================================

    /** 存储和相机权限的回调 */
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            /** 判断是否是存储权限的回调 */
            if (requestCode == (Permissions.Storage_Request_Code)) {
                gotoAlbum();
            } else if (requestCode == (Permissions.Camera_Storage_Request_Code)) {
                /** 判断是否是相机权限的回调 */
                $(CameraProxy.class).openCamera();
            }
            /** 关闭选择框 */
            $(SingleButtonBottomDialog.class).dismiss();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    /** 编辑框监听器 */
    private final SimpleTextWatcher mTitleSimpleTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Reads the box's current text, not the Editable passed in, and updates the
            // 40-character counter.
            String content = $(R.id.et_title).text();
            setLimitInfo(content, true);
        }
    };

    private final SimpleTextWatcher mIntroductionSimpleTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Updates the 80-character introduction counter the same way.
            String content = $(R.id.et_introduction).text();
            setLimitInfo(content, false);
        }
    };

    /** 不同样式的位置返回 */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> commonAdapter) {
            // Paragraph, image and heading blocks map to 2, 1 and 3. The operate row, unknown
            // types and items of any other class all fall back to 0.
            if (data instanceof SupplyDemandContentInfo){
                SupplyDemandContentInfo simpleInfo = (SupplyDemandContentInfo) data;
                String type = simpleInfo.getType();
                if ("content".equals(type)) {
                    return 2;
                } else if ("img".equals(type)) {
                    return 1;
                } else if ("title".equals(type)) {
                    return 3;
                }
            }
            return 0;
        }
    };

    /** 合作金额回调 */
    private final OnSupplyDemandCooperationAmountListener mOnSupplyDemandCooperationAmountListener = info -> {
        // The chosen amount replaces the old one, and its label appears in the amount row.
        // saveSupplyDemand later sends its id.
        mCooperationAmountInfo = info;
        setViewContent(f(R.id.mhv_money, ExtendMixedHorizontalView.class), mCooperationAmountInfo.getContent());
    };

    // ==============================选择媒体或相机获取图片回调接口===================================

    /** 图片压缩完成后上传 */
    private final OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            $(UploadPresenter.class).upload(file, "identity");
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    @Override
    public void onGetAlbum(Uri uri) {

    }

    private void gotoAlbum() {
        // Asks the album for one image only, and onActivityResult reads the first path from the
        // result.
        HashMap<String, Object> data = new HashMap<>();
        data.put(MediaIntent.Media_Type, "Image");
        data.put(MediaIntent.Picture_Count, 1);
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", data, SupplyDemandReleaseActivity.this, 1001);
    }
}
