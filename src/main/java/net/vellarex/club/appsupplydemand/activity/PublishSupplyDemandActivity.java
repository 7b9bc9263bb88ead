/*
 * Lets the user write and submit a supply or demand post, either new or as an edit of an existing
 * post when the intent carries an id. A post carries either up to nine uploaded images or one
 * video. The images sit in a three-column grid that ends with an add-placeholder cell. For a
 * video, a frame is saved as a cover, compressed, and then sent with the video through the VOD
 * upload client; the client's callbacks reach the UI only through a Handler. Labels, industry,
 * city, chamber and date choices return from child activities or dialogs, and setLabel, setTrade,
 * setCity and setChamber turn them into id lists and display text. submitContent validates the
 * form, and the confirmation dialog's right button builds the request; server replies come back to
 * onBind, keyed by a string.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionalivideo.player.constants.VideoPlayerConfig;
import net.kd.functionalivideo.player.manager.VideoManager;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.adapter.PublishSupplyDemandImageAdapter;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandSelectChamberDialog;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandSelectCityDialog;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandStatementDialog;
import net.vellarex.club.appsupplydemand.widget.AddImageView;
import net.vellarex.club.appsupplydemand.widget.SingleImageView;
import net.vellarex.club.commonmedia.bean.AliVideoCallback;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonsupplydemand.bean.EditSupplyDemandInfo;
import net.vellarex.club.commonsupplydemand.bean.PulishSupplyDemandRequestInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandChamber;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCity;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;
import net.vellarex.club.commonsupplydemand.bean.UploadImageInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandPresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ExtendMixedHorizontalView;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.dialog.PickerTimeDialog;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.utils.UriUtils;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;

import top.zibin.luban.OnCompressListener;

/**
 * Implements OnCameraListener so that a photo taken through CameraProxy comes back in
 * onGetCameraPhoto and is uploaded like an album pick.
 */
public class PublishSupplyDemandActivity extends BaseActivity<CommonHolder> implements OnCameraListener {
    private static final String TAG = "PublishSupplyDemandActivity";
    /**
     * Modes passed to updataMediaDisplyStatus: the empty upload prompt, the image grid, or the
     * video preview. Each mode also sets mContentType.
     */
    private static final int Display_Upload = 0;
    private static final int DisPlay_Image = 1;
    private static final int Display_Video = 2;
    /**
     * Message what-values posted to mHandler by the upload callbacks, so UI changes run on the
     * Handler's thread instead of the SDK's callback thread.
     */
    private static final int UploadSuccess = 0;
    private static final int UploadFailed = 1;
    private static final int Uploading = 3;
    private ArrayList<UploadImageInfo> mImageUploadList = new ArrayList<>();
    /**
     * The single placeholder item (layout_type 2) that sits at the end of the grid. This same
     * object is re-added, replaced and removed as images come and go, so its statusText carries
     * the grid's current prompt.
     */
    private UploadImageInfo mAddImageInfo;
    /**
     * Two choosers share the bottom sheet. The first picks image or video, and the second picks
     * album or camera. The second one's button texts are rewritten according to the first choice.
     */
    private SelectActionView mSelectActionView;
    private SelectActionView mSelectMediaView;
    /**
     * Either "Image" or "Video". It must be set before the permission callback and gotoAlbum read
     * it, which is why every path that shows mSelectMediaView assigns it first.
     */
    private String mMediaType;
    /**
     * Local path of the picked or recorded video. getVideoCover and uploadVideo both read it.
     */
    private String mVideoPath;
    /**
     * Uri and absolute path of the cover JPEG saved from the video's frame. uploadVideo sends the
     * path as the image part of the upload.
     */
    private Uri mConverUri;
    private String mConverPath;
    /**
     * Tags that tell dialog instances apart, both when they are looked up with $(...) and when
     * onDialog checks which dialog sent an event.
     */
    private static final String SelectDateDialog = "SelectDateDialog";
    private static final String SelectCityDialog = "SelectCityDialog";
    private static final String SelectChamberDialog = "SelectChamberDialog";
    /**
     * Formatted date string from the picker or the edit data. It is empty until a date is chosen,
     * and submit rejects that when the custom time type is active.
     */
    private String mSelectTime = "";
    /**
     * Default region codes that setCity overwrites. mCity changes only when the chosen list has a
     * second entry.
     */
    private String mCity = "110100";
    private String mProvince = "110000";
    /**
     * Empty or null for a new post. A non-empty id switches the screen to edit mode: details are
     * loaded in initData, and submit calls pulishEditSupplyDemand.
     */
    private String mId="";
    private EditSupplyDemandInfo mSupplyDemandInfo;
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.supplydemand_activity_publish;
    }

    @Override
    public void initData() {
        // Starts empty so that submit and the request see an empty chamber list, not null, until a
        // chamber is chosen or loaded.
        mChamber=new ArrayList<>();
        mId=getIntent().getStringExtra(SupplyDemandIntent.Supply_Demand_Id);
        // The placeholder is the first and only item at start. Layout type 2 maps to AddImageView
        // in initLayout, so the grid always opens with the add cell.
        mAddImageInfo = new UploadImageInfo();
        mAddImageInfo.statusText = ResUtils.getString(R.string.supply_demand_upload_tip);
        mAddImageInfo.layout_type = 2;
        $(PublishSupplyDemandImageAdapter.class).addItem(mAddImageInfo);
        // In edit mode, the chambers come from the detail response's chamberVOList. The
        // pending-chamber request is made only for a new post.
        if(!android.text.TextUtils.isEmpty(mId)){
            $(SupplyDemandPresenter.class).editSupplyDemandDetails(mId);
        }else{
            $(ChamberSocialOrganizationDirectoryPresenter.class).getPendingChamberPerson();
        }
    }

    @Override
    public void initEvent() {
        $(PublishSupplyDemandImageAdapter.class).setOnItemListeners();
        $(R.id.rl_upload).listener(this);
        $(R.id.tv_submit).listener(this);
        $(R.id.mhv_select_supplydemand).listener(this);
        $(R.id.mhv_select_industry).listener(this);
        $(R.id.mhv_select_province).listener(this);
        $(R.id.iv_play).listener(this);
        $(R.id.iv_video_delete).listener(this);
        $(R.id.tv_statement).listener(this);
        $(R.id.mhv_select_chamber).listener(this);
        // Content is a scrollable text box inside a scrolling screen, so its touches need the
        // parent-intercept handling in onTouchListener.
        f(R.id.let_content, LimitEditText.class).getEditText().setOnTouchListener(onTouchListener);

    }

    @Override
    public void initLayout() {
        // Grid with three columns. Each cell gets a 10dp bottom gap, with no other spacing.
        $(R.id.rv_upload).gridManager(true, 3).adapter($(PublishSupplyDemandImageAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom =(int) ResUtils.dpToPx(10);
            }
        });
        // Layout type 1 is an uploaded image (SingleImageView) and type 2 is the add placeholder
        // (AddImageView). Every item's layout_type must be one of these two.
        $(PublishSupplyDemandImageAdapter.class).layout(SingleImageView.class, 1)
                .layout(AddImageView.class, 2);
        // The radio is checked before its listener is attached, so updataSupplyDemandType does not
        // run here. For that reason mType is set to 1 by hand to match.
        f(R.id.rb_supply, RadioButton.class).setChecked(true);
        mType=1;
        // Only rb_supply has a listener. Its checked flag true gives type 1 (supply) and false
        // gives type 2 (demand), so this one callback covers both buttons.
        f(R.id.rb_supply, RadioButton.class).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updataSupplyDemandType(b);
            }
        });
        // Same order as for the type radio: check first, then attach the listener, with mTimeType
        // set to 1 (permanent) by hand.
        f(R.id.rb_all_time, RadioButton.class).setChecked(true);
        mTimeType=1;
        f(R.id.rb_all_time, RadioButton.class).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updataSelectTime(b);
            }
        });
        $(R.id.tv_custom_time).listener(this);
        initSelectActionView();
        // Service accounts never see the chamber row. submitContent likewise skips the chamber
        // requirement for them.
        if(MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())){
            $(R.id.mhv_select_chamber).visible(false);
        }else{
            $(R.id.mhv_select_chamber).visible(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the bottom sheet with the image-or-video chooser. Its choice swaps in the
        // album-or-camera chooser in the same sheet.
        if (v.getId() == R.id.rl_upload) {
            $(SingleButtonBottomDialog.class).setCenterView(mSelectActionView)
                    .setSingleButton(R.string.cancel).show();
        } else if (v.getId() == R.id.tv_submit) {
            submitContent();
        } else if (v.getId() == R.id.mhv_select_supplydemand) {
            // Null-guarded so the label screen always gets a selection object. Its result returns
            // to onActivityResult under request code 2037. The industry screen uses 2039.
            if(mSelectSupplyDemandTag==null) mSelectSupplyDemandTag=new SupplyDemand();
            SupplyDemandRouteUtil.goSupplyDemandSelectLabelActivity(mSelectSupplyDemandTag, this, 2037);
        } else if (v.getId() == R.id.mhv_select_industry) {
            if(mSelectIndustryTag==null) mSelectIndustryTag=new SupplyDemand();
            SupplyDemandRouteUtil.goSupplyDemandSelectIndustryLabelActivity(mSelectIndustryTag, this, 2039);
        } else if (v.getId() == R.id.mhv_select_province) {
            // The current city selection is passed in. The dialog's confirm comes back through
            // onDialog with the new selection as the item view's tag.
            $(SupplyDemandSelectCityDialog.class,SelectCityDialog).setSelectList(mSelectCity).show();
        } else if (v.getId() == R.id.tv_custom_time) {
            $(PickerTimeDialog.class,SelectDateDialog).show();
        } else if (v.getId() == R.id.iv_play) {
            MediaRouteUtil.goMediaVideoPlayActivity(this, mVideoPath, false, 0, 1);
        } else if (v.getId() == R.id.iv_video_delete) {
            // Clearing the video id and cover URL means a later submit sends empty media fields.
            // Switching to the upload mode also resets mContentType to 1.
            mAliImageUri="";
            mAliVideoId="";
            updataMediaDisplyStatus(Display_Upload);
            $(R.id.tv_upload_status).text(ResUtils.getString(R.string.supply_demand_upload_tip));
        }else if(v.getId()==R.id.tv_statement){
            $(SupplyDemandStatementDialog.class).show();
        }else if(v.getId()==R.id.mhv_select_chamber){//选择商协会
            $(SupplyDemandSelectChamberDialog.class,SelectChamberDialog).setSelectList(mSelectChamber).show();
        }
    }

    /**
     * While a finger is down on the content box, the parent may not intercept, so dragging scrolls
     * the text instead of the page. ACTION_UP gives interception back. Returning false leaves
     * normal EditText touch handling in place.
     */
    private View.OnTouchListener onTouchListener =new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            f(R.id.let_content, LimitEditText.class).getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with ACTION_MASK removes the pointer-index bits, so multi-touch variants of
            // an action still match the case labels.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    f(R.id.let_content, LimitEditText.class).getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        }
    };

    /**
     * Top button means image and bottom means video. Each relabels the media chooser and puts it
     * in the sheet that is already showing, without opening a new dialog.
     */
    private OnSelectActionListener onSelectActionListener = new OnSelectActionListener() {
        @Override
        public void onViewImage() {

        }

        @Override
        public void onTopClick() {
            mMediaType = "Image";
            mSelectMediaView.setText(ResUtils.getString(R.string.common_choose_from_album), ResUtils.getString(R.string.common_take_image));
            $(SingleButtonBottomDialog.class).setCenterView(mSelectMediaView);
        }

        @Override
        public void onBottonClick() {
            mMediaType = "Video";
            //实现相册视频
            mSelectMediaView.setText(ResUtils.getString(R.string.common_choose_from_album), ResUtils.getString(R.string.common_shooting_video));
            $(SingleButtonBottomDialog.class).setCenterView(mSelectMediaView);
        }

        @Override
        public void onAiDraw() {

        }
    };

    /**
     * Album needs storage permission and shooting needs camera permission. When permission is
     * granted, mOnPermissionStateListener continues by request code.
     */
    private OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override
        public void onViewImage() {

        }

        @Override
        public void onTopClick() {//相册
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        public void onBottonClick() { //拍摄
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onAiDraw() {

        }
    };

    /**
     * Storage grant opens the album. Camera grant opens the camera for images or the recorder for
     * video, based on mMediaType. A denial does nothing, so the sheet stays open.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (requestCode == Permissions.Storage_Request_Code) {
                gotoAlbum();
                $(SingleButtonBottomDialog.class).dismiss();
            } else if (requestCode == Permissions.Camera_Storage_Request_Code) {
                if (mMediaType.equals("Image")) {
                    $(CameraProxy.class).openCamera();
                }
                if (mMediaType.equals("Video")) {
                    // The recorded video comes back to onActivityResult under request code 1003,
                    // with its path in the Media_Video extra.
                    RouteManager.start("/net_vellarex_media/activity/RecordVideoActivity", PublishSupplyDemandActivity.this, 1003);
                }
                $(SingleButtonBottomDialog.class).dismiss();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };
    /**
     * Pixel height of the default display, read through DisplayMetrics.
     */
    private int getWindowHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
    /**
     * A Handler built with no Looper argument binds to the thread that creates the activity, so
     * these UI updates run there even though the upload callbacks post from elsewhere.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // mAliImageUri has already been set by onUploadSucceed before this message was
                // sent, so the preview loads the server-side cover URL.
                case UploadSuccess:
                    $(LoadingProxy.class).close();
                    updataMediaDisplyStatus(Display_Video);
                    $(R.id.iv_video_cover).image(mAliImageUri);
                    break;
                // The display stays in upload mode and only the status text reports the failure,
                // so the user can pick media again.
                case UploadFailed:
                    $(LoadingProxy.class).close();
                    $(R.id.tv_upload_status).text(ResUtils.getString(R.string.supply_demand_upload_fail));
                    break;
                // Each progress callback posts one of these messages. Only the status text
                // changes, and it shows no percentage.
                case Uploading:
                    $(R.id.tv_upload_status).text(ResUtils.getString(R.string.supply_demand_loading_tip));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Only successful responses are handled, each told apart by its key string. Every response,
     * success or not, still reaches the superclass.
     */
    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo info, Object data, Object response, boolean success) {
        if(success){
            if(key.equals("Get_Supply_Demand_Edit_Content")){
                mSupplyDemandInfo=(EditSupplyDemandInfo)data;
                updataSupplyDemandInfo();
            }else if(key.equals("Pulish_Supply_Demand_Content")){
                ToastUtils.showToast(ResUtils.getString(R.string.common_pubulish_success));
                $(LoadingProxy.class).close();
                setResult(RESULT_OK);
                finish();
            }else if(key.equals("Get_Supply_Demand_Chamber_List")){
                List<SupplyDemandChamber> chamberList=(List<SupplyDemandChamber>)data;
                if(chamberList!=null&&chamberList.size()>0){
                    setChamber((ArrayList<SupplyDemandChamber>) chamberList);
                    mSelectChamber.setChamberList(chamberList);
                }
            }else if("My_Passable_Chamber_List".equals(key)){
                //可发送链接
                if (data instanceof List<?>) {
                    // Each ChamberInfo is copied into a SupplyDemandChamber, keeping ckey, id and
                    // name. An empty result hides the chamber row, and setChamber still runs,
                    // clearing mChamber and hiding the summary text.
                    List<ChamberInfo> chamberInfoList = (List<ChamberInfo>) data;
                    ArrayList<SupplyDemandChamber> chamberList=new ArrayList<>();
                    if (chamberInfoList == null || chamberInfoList.size() == 0) {
                       $(R.id.mhv_select_chamber).visible(false);
                    } else {
                        for(ChamberInfo chamberInfo:chamberInfoList){
                            SupplyDemandChamber chamber =new SupplyDemandChamber();
                            chamber.setCkey(chamberInfo.getCkey());
                            chamber.setId(chamberInfo.getId());
                            chamber.setName(chamberInfo.getName());
                            chamberList.add(chamber);
                        }
                        $(R.id.mhv_select_chamber).visible(true);
                    }
                    setChamber(chamberList);
                    mSelectChamber.setChamberList(chamberList);
                }else{
                    $(R.id.mhv_select_chamber).visible(false);
                }
            }

        }
        return super.onBind(key, bind, info, data, response, success);
    }

    @Override
    public void onDialog(IEvent event, View itemView, Dialog dialog) {
        super.onDialog(event, itemView, dialog);
        if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(SupplyDemandSelectCityDialog.class, SelectCityDialog))) {
            // The tag replaces the stored city selection first. A missing or empty city list then
            // returns early, leaving the displayed text and region codes as they were.
            mSelectCity = (SupplyDemand) itemView.getTag();
            if (mSelectCity == null || mSelectCity.getCityList() == null || mSelectCity.getCityList().size() == 0) {
                return;
            }
            setCity(mSelectCity.getCityList());
        } else if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(PickerTimeDialog.class, SelectDateDialog))) {//自定义时间
            // The picked date is kept as text. It becomes a timestamp only at submit, through
            // formatDate2Timestamp. Black text marks the field as filled.
            mSelectTime = (String) itemView.getTag();
            f(R.id.tv_custom_time, TextView.class).setText(mSelectTime);
            f(R.id.tv_custom_time, TextView.class).setTextColor(ResUtils.getColor(R.color.black_000000));
        } else   if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(SupplyDemandSelectChamberDialog.class, SelectChamberDialog))) {//选择商协会
            // Same pattern as the city branch: the tag replaces mSelectChamber, and an empty list
            // ends the handling before setChamber runs.
            mSelectChamber= (SupplyDemand) itemView.getTag();
            if (mSelectChamber == null || mSelectChamber.getChamberList() == null || mSelectChamber.getChamberList().size() == 0)
                return;
            setChamber((ArrayList<SupplyDemandChamber>) mSelectChamber.getChamberList());
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        UploadImageInfo uploadImageInfo = (UploadImageInfo) item;
        if (uploadImageInfo.layout_type == 2) {
            mMediaType = "Image";
            $(SingleButtonBottomDialog.class).setCenterView(mSelectMediaView).show();
        } else if (uploadImageInfo.layout_type == 1) {
            MediaRouteUtil.goMediaImageViewActivity(this, position, getUpLoadImage());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // When the last item is an image, the grid holds nine images and no placeholder, so after
        // the removal the placeholder is appended again. For example, nine images become eight
        // images plus the add cell.
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
        int size = $(PublishSupplyDemandImageAdapter.class).getItemCount();
        if ($(PublishSupplyDemandImageAdapter.class).getItem(size - 1).layout_type == 1) {
            $(PublishSupplyDemandImageAdapter.class).removeItem(position);
            mAddImageInfo.statusText = ResUtils.getString(R.string.supply_demand_pubish);
            mAddImageInfo.layout_type = 2;
            $(PublishSupplyDemandImageAdapter.class).addItem(mAddImageInfo);
        } else {
            $(PublishSupplyDemandImageAdapter.class).removeItem(position);
        }
        // When only the placeholder remains, the screen returns to the upload prompt, so the user
        // may choose a video again.
        if ($(PublishSupplyDemandImageAdapter.class).getItemCount() == 1 && $(PublishSupplyDemandImageAdapter.class).getItem($(PublishSupplyDemandImageAdapter.class).getItemCount() - 1).layout_type == 2) {
            $(R.id.tv_upload_status).text(ResUtils.getString(R.string.supply_demand_upload_tip));
            updataMediaDisplyStatus(Display_Upload);
        }
        updataImageCount();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {//图片选择回调
                // The picked image paths are uploaded at once. The status text shows loading until
                // the upload callbacks update the grid.
                ArrayList<String> imgListString = data.getStringArrayListExtra(MediaIntent.Media_Type);
                updataImageUploadList(imgListString);
                $(R.id.tv_upload_status).text(ResUtils.getString(R.string.supply_demand_loading_tip));
            } else if (requestCode == 1002) {//视频选择回调
                // An album video and a recorded video (1003) follow the same path: extract a cover
                // frame, compress it, then upload both.
                mVideoPath = data.getStringExtra(MediaIntent.Media_Type);
                getVideoCover();
            }else if(requestCode==2037){//供需标签选择
                LogUtils.d(this,"---------"+data.getSerializableExtra(SupplyDemandIntent.Supply_Demand));
                // The returned selection replaces the old one entirely. setSupplyDemandInfo
                // refreshes the row only if the new list is non-empty.
                mSelectSupplyDemandTag=(SupplyDemand) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
                setSupplyDemandInfo();
            }else if(requestCode==2039){
                mSelectIndustryTag=(SupplyDemand) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
                setIndustryInfo();
            } else if (requestCode == 1003) { //视频拍摄回调
                LogUtils.d(this,"---------"+data.getStringExtra(MediaIntent.Media_Video));
                mVideoPath=data.getStringExtra(MediaIntent.Media_Video);
                getVideoCover();
            }
        }
    }

    /**
     * Grabs a frame with MediaMetadataRetriever and saves it as a JPEG in the Images location
     * under a timestamp name. The saved Uri is resolved to an absolute path. The path then goes
     * through LuBan compression, and only a successful compression starts uploadVideo. A
     * compression error stops the flow with no upload and no message.
     */
    private void getVideoCover() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(mVideoPath);
        Bitmap bitmap = mmr.getFrameAtTime();
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest request = new MedieResouceRequest(file);
        request.setPath("Images");
        request.setDisplayName(System.currentTimeMillis() + "");
        request.setMimeType("image/jpeg");
        request.setFile(file);
        mConverUri = FileAccessFactory.getIFile(request).saveImage(this, request, bitmap, null);
        LogUtils.d(this, "---------" + UriUtils.getFileAbsolutePath(this, mConverUri));
        //上传封面图
        mConverPath=UriUtils.getFileAbsolutePath(this, mConverUri);
        LuBanUtils.uploadPhoto(this, mConverPath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressFile) {
                LogUtils.d(PublishSupplyDemandActivity.class.getName(), "---------" + compressFile);
                uploadVideo();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    public void onGetAlbum(Uri uri) {
    }

    @Override
    public void onGetCameraPhoto(File file) {
        ArrayList<String> image = new ArrayList<>();
        image.add(file.getPath());
        updataImageUploadList(image);
    }

    /**
     * Only a non-empty label list updates the row. Otherwise the previous text and mLabel stay as
     * they were.
     */
    private void setSupplyDemandInfo(){
        if(mSelectSupplyDemandTag!=null&&mSelectSupplyDemandTag.getLabelList()!=null&&mSelectSupplyDemandTag.getLabelList().size()!=0)
            setLabel((ArrayList<SupplyDemandLabel>) mSelectSupplyDemandTag.getLabelList());
    }

    /**
     * Same rule for the industry row. The returned list must be non-empty before setTrade rebuilds
     * mTag and the row text.
     */
    private void setIndustryInfo(){
        if(mSelectIndustryTag!=null&&mSelectIndustryTag.getIndustryLabelList()!=null&&mSelectIndustryTag.getIndustryLabelList().size()!=0)
            setTrade((ArrayList<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO>) mSelectIndustryTag.getIndustryLabelList());
    }

    /**
     * Fills the form from the edit response in this order: title and content, media, labels,
     * industry, region, type, validity, then chambers. Nothing happens if the response body is
     * null.
     */
    private void updataSupplyDemandInfo() {
        if(mSupplyDemandInfo==null) return;
        if(mSupplyDemandInfo.yshContentEditVO!=null){
            f(R.id.let_title, LimitEditText.class).setContent(mSupplyDemandInfo.yshContentEditVO.title);
            f(R.id.let_content, LimitEditText.class).setContent(mSupplyDemandInfo.yshContentEditVO.content);
            setMediaDisplay();
            if(mSupplyDemandInfo.yshContentEditVO.labelVOList!=null){
                // setTrade builds its text from getTypeName, so each trade's name is copied into
                // typeName before display.
                for (int i=0;mSupplyDemandInfo.yshContentEditVO.tradeVOList!=null&&i<mSupplyDemandInfo.yshContentEditVO.tradeVOList.size();i++){
                    mSupplyDemandInfo.yshContentEditVO.tradeVOList.get(i).setTypeName(mSupplyDemandInfo.yshContentEditVO.tradeVOList.get(i).getName());
                }
                setLabel(mSupplyDemandInfo.yshContentEditVO.labelVOList);
                setSelectSupplyDemandTag(); //供需标签
            }
            if(mSupplyDemandInfo.yshContentEditVO.tradeVOList!=null){
                setTrade(mSupplyDemandInfo.yshContentEditVO.tradeVOList);
                setSelectIndustryTag();//行业标签
            }
            // Province goes first and city second, so setCity takes the province code from index 0
            // and the city code from index 1.
            ArrayList<SupplyDemandCity> cityList=new ArrayList<>();
            if(mSupplyDemandInfo.yshContentEditVO.province!=null) cityList.add(mSupplyDemandInfo.yshContentEditVO.province);
            if(mSupplyDemandInfo.yshContentEditVO.city!=null) cityList.add(mSupplyDemandInfo.yshContentEditVO.city);
            mSelectCity.setCityList(cityList);
            setCity(mSelectCity.getCityList());
            //供给需求显示
            if(mSupplyDemandInfo.yshContentEditVO.tarType==2){
                // tarType 2 means demand and any other value means supply. mType is set explicitly
                // alongside the radio state so the request matches what is shown.
                mType=2;
                f(R.id.rb_demand, RadioButton.class).setChecked(true);
            }else{
                mType=1;
                f(R.id.rb_supply, RadioButton.class).setChecked(true);
            }
            //时间
            if(mSupplyDemandInfo.yshContentEditVO.validType==1){
                // validType 1 means permanent. Any other value shows the custom date from
                // validEndTs and also fills mSelectTime, so submit's date check passes and the
                // timestamp is recomputed from that text.
                mTimeType=1;
                f(R.id.rb_all_time, RadioButton.class).setChecked(true);
                f(R.id.tv_custom_time, TextView.class).setVisibility(View.GONE);
            }else{
                mTimeType=2;
                f(R.id.rb_customTime, RadioButton.class).setChecked(true);
                f(R.id.tv_custom_time, TextView.class).setVisibility(View.VISIBLE);
                f(R.id.tv_custom_time, TextView.class).setText(TimeUtils.getFormatDate(mSupplyDemandInfo.yshContentEditVO.validEndTs));
                mSelectTime=TimeUtils.getFormatDate(mSupplyDemandInfo.yshContentEditVO.validEndTs);
            }
            //选择地点
            setSelectCityTag();
        }
        //选择商协会
        if(mSupplyDemandInfo.chamberVOList!=null){
            // Chambers saved with the post become both the dialog's selection and the mChamber id
            // list that is sent.
            mSelectChamber.setChamberList(mSupplyDemandInfo.chamberVOList);
            setChamber(mSupplyDemandInfo.chamberVOList);
        }

    }

    /**
     * contentType 2 shows the video preview and keeps the stored video id and cover URL, so
     * resubmitting without changes sends the same video. Each stored image URL is appended through
     * updataImageList, which switches to image mode.
     */
    private void setMediaDisplay(){
        if(mSupplyDemandInfo.yshContentEditVO.contentType==2) {
            updataMediaDisplyStatus(Display_Video);
            mAliImageUri=mSupplyDemandInfo.yshContentEditVO.vcover;
            mAliVideoId=mSupplyDemandInfo.yshContentEditVO.vid;
            $(R.id.iv_video_cover).image(mAliImageUri);
        }
        if(mSupplyDemandInfo.yshContentEditVO.imgs!=null){
            for(int i=0;i<mSupplyDemandInfo.yshContentEditVO.imgs.size();i++){
                updataImageList(mSupplyDemandInfo.yshContentEditVO.imgs.get(i));
            }
        }
    }

    /**
     * Makes sure mSelectCity exists when the edit data has content, so later null checks on it in
     * submit do not fail.
     */
    private  void setSelectCityTag(){
        if(mSupplyDemandInfo.yshContentEditVO==null) return;
        if(mSelectCity==null){
            mSelectCity=new SupplyDemand();
        }
        ArrayList<SupplyDemandCity> cityList=new ArrayList<>();
        if(mSupplyDemandInfo.yshContentEditVO.province!=null) cityList.add(mSupplyDemandInfo.yshContentEditVO.province);
        if(mSupplyDemandInfo.yshContentEditVO.city!=null) cityList.add(mSupplyDemandInfo.yshContentEditVO.city);

    }

    /**
     * Mirrors the loaded trades into the selection holder, so submit's validation and the industry
     * screen both see the existing choice.
     */
    private void setSelectIndustryTag(){
        if(mSelectIndustryTag==null){
            mSelectIndustryTag=new SupplyDemand();
        }
        mSelectIndustryTag.setIndustryLabelList(mSupplyDemandInfo.yshContentEditVO.tradeVOList);

    }

    /**
     * Same mirroring for the supply/demand labels, which feed submit's label check and the label
     * screen.
     */
    private void setSelectSupplyDemandTag(){
        if(mSelectSupplyDemandTag==null){
            mSelectSupplyDemandTag=new SupplyDemand();
            mSelectSupplyDemandTag=new SupplyDemand();
        }
        mSelectSupplyDemandTag.setLabelList(mSupplyDemandInfo.yshContentEditVO.labelVOList);
    }

    /**
     * Rebuilds mChamber from the given ids and joins the names with commas after a tip prefix. For
     * example, chambers A and B give the prefix followed by "A,B". An empty list hides the summary
     * and leaves mChamber empty.
     */
    private void setChamber(ArrayList<SupplyDemandChamber> list){
        int len=list.size();
        String chamberName="";
        mChamber=new ArrayList<>();
        for(int i=0;i<len;i++){
            mChamber.add(list.get(i).getId());
            if(i==0){
                chamberName=list.get(i).getName();
            }else{
                chamberName=chamberName+","+list.get(i).getName();
            }
        }
        if(!chamberName.isEmpty()){
            $(R.id.tv_chamber).text(ResUtils.getString(R.string.supply_demand_select_chamber_tip2) +chamberName).visible(true);
        }else {
            $(R.id.tv_chamber).text("").visible(false);
        }
    }

    /**
     * Rebuilds mLabel from the ids and joins the names with commas. An empty list restores the
     * grey prompt. A filled list shows black text with the row's right text width capped at 189.
     */
    private void setLabel(ArrayList<SupplyDemandLabel> list) {
        int len=list.size();
        String label="";
        mLabel = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            mLabel.add(list.get(i).getId());
           if(i==0){
               label=list.get(i).getName();
           }else{
               label=label+","+list.get(i).getName();
           }
        }

        if(label.isEmpty()){
            f(R.id.mhv_select_supplydemand, ExtendMixedHorizontalView.class).updateRightTextView(ResUtils.getString(R.string.supply_demand_select_tag));
            f(R.id.mhv_select_supplydemand, ExtendMixedHorizontalView.class).setRightTextColor(ResUtils.getColor(R.color.gray_7f7f7f));
        }else{
            f(R.id.mhv_select_supplydemand, ExtendMixedHorizontalView.class).updateRightTextView(label);
            f(R.id.mhv_select_supplydemand, ExtendMixedHorizontalView.class).setRightTextMaxWidth(189);
            f(R.id.mhv_select_supplydemand, ExtendMixedHorizontalView.class).setRightTextColor(ResUtils.getColor(R.color.black_000000));
        }
    }

    /**
     * Same as setLabel but for trades. It fills mTag and reads getTypeName, which is why
     * updataSupplyDemandInfo copies names into typeName first.
     */
    private void setTrade(ArrayList<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> list) {
        int len=list.size();
        String label="";
        mTag = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            mTag.add(list.get(i).getId());
            if(i==0){
                label=list.get(i).getTypeName();
            }else {
                label=label+","+list.get(i).getTypeName();
            }
        }

        LogUtils.d(this,"---------------"+len);
        if(label.isEmpty()){
            f(R.id.mhv_select_industry, ExtendMixedHorizontalView.class).updateRightTextView(ResUtils.getString(R.string.supply_demand_select_tag));
            f(R.id.mhv_select_industry, ExtendMixedHorizontalView.class).setRightTextColor(ResUtils.getColor(R.color.gray_7f7f7f));
        }else{
            f(R.id.mhv_select_industry, ExtendMixedHorizontalView.class).updateRightTextView(label);
            f(R.id.mhv_select_industry, ExtendMixedHorizontalView.class).setRightTextMaxWidth(189);
            f(R.id.mhv_select_industry, ExtendMixedHorizontalView.class).setRightTextColor(ResUtils.getColor(R.color.black_000000));
        }
    }

    /**
     * Index 0 sets the province code and name. Index 1 sets the city code and appends " - " and
     * its name. Index 2 appends only a name, and anything after that is ignored. For example, [P,
     * C, D] shows "P - C - D" with mProvince from P and mCity from C. A one-item list leaves mCity
     * unchanged.
     */
    private void setCity(List<SupplyDemandCity> cityList) {
        String cityContent = "";
        for (int i = 0; i < cityList.size(); i++) {
            if (i == 0) {
                mProvince = cityList.get(i).getCode();
                cityContent = cityList.get(i).getName();
            }
            if (i == 1) {
                mCity = cityList.get(i).getCode();
                cityContent += cityContent.isEmpty() ? cityList.get(i).getName() : " - " + cityList.get(i).getName();
            }
            if (i == 2) {
                cityContent += cityContent.isEmpty() ? cityList.get(i).getName() : " - " + cityList.get(i).getName();
            }
        }
        if (cityContent.isEmpty()) {
            f(R.id.mhv_select_province, ExtendMixedHorizontalView.class).updateRightTextView(ResUtils.getString(R.string.supply_demand_select_province));
            f(R.id.mhv_select_province, ExtendMixedHorizontalView.class).setRightTextColor(ResUtils.getColor(R.color.gray_7f7f7f));
        } else {
            f(R.id.mhv_select_province, ExtendMixedHorizontalView.class).updateRightTextView(cityContent);
            f(R.id.mhv_select_province, ExtendMixedHorizontalView.class).setRightTextMaxWidth(189);
            f(R.id.mhv_select_province, ExtendMixedHorizontalView.class).setRightTextColor(ResUtils.getColor(R.color.black_000000));
        }
    }

    /**
     * Reads all fields, then checks them in order and shows a toast for the first failure only:
     * title, content, labels, industry, region, custom date, then chamber (skipped for service
     * accounts). Integer.parseInt throws if the stored user id is not numeric.
     */
    private void submitContent() {
        mTitle = f(R.id.let_title, LimitEditText.class).getContentAll();
        mContent = f(R.id.let_content, LimitEditText.class).getContent();
        mUserId = Integer.parseInt(UserInfoManager.getId());
        mImages = getUpLoadImage();

        if (mTitle.isEmpty()) {
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_input_title));
        } else if (mContent.isEmpty()) {
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_input_content));
        } else if (mSelectSupplyDemandTag.getLabelList() == null || mSelectSupplyDemandTag.getLabelList().size() == 0) {
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_label_select));
        } else if(mSelectIndustryTag.getIndustryLabelList()==null||mSelectIndustryTag.getIndustryLabelList().size()==0){
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_indestry_label));
        }else if(mSelectCity.getCityList()==null||mSelectCity.getCityList().size()==0){
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_select_address));
        } else if (mTimeType == 2 && TextUtils.isNull(mSelectTime)) {
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_select_time));
        }else if(!MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())&&(mChamber==null||mChamber.size()==0)){//选择商协会
            ToastUtils.showToast(ResUtils.getString(R.string.supply_demand_select_chamber));
        }
        else {
            // The timestamp is computed only for a custom date. With a permanent date, mTimestamp
            // keeps its earlier value, 0 unless a custom date was used before.
            if(mTimeType==2) {
                mTimestamp = TimeUtils.formatDate2Timestamp(mSelectTime);
            }
            // Nothing is sent here. The request is built only when the user confirms through
            // mConfirmCustomBaseDialogListener.
            DialogUtils.show(this, R.string.supply_demand_publish_confirm,
                    null, mConfirmCustomBaseDialogListener, null, R.string.cancel, null);
        }
    }

    private final CustomBaseDialogListener mConfirmCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object arg) {
            // Shows the spinner that onBind closes on publish success. The request bundles every
            // field that submit and the media paths have collected. An empty mId means a new post,
            // and any other value means an edit.
            $(LoadingProxy.class).show(false);
            int status=2;
            PulishSupplyDemandRequestInfo supplyDemandRequestInfo = new PulishSupplyDemandRequestInfo(mChamber, mCity, mContent,
                    mContentType, 0, mId, mImages, mLabel,
                    mProvince, mType, mTitle, mTag, status,
                    mUserId, mTimestamp, mTimeType,mAliImageUri,mAliVideoId);
            if(TextUtils.isNull(mId)){
                $(SupplyDemandPresenter.class).pulishSupplyDemand(supplyDemandRequestInfo);
            }
            else{
                $(SupplyDemandPresenter.class).pulishEditSupplyDemand(supplyDemandRequestInfo);
            }
            //发送点击埋点统计
            INewsProvider newsProvider = $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider");
            newsProvider.sendT006ClickLog(9,mId);
        }

        @Override
        public void onLeft(Object arg) {
        }
    };

    /**
     * 1 is supply and 2 is demand, kept in step with the radio buttons by updataSupplyDemandType
     * and the edit loader.
     */
    private int mType;
    /**
     * 1 is permanent validity and 2 is a custom end date. Only 2 requires mSelectTime and computes
     * mTimestamp.
     */
    private int mTimeType;
    /**
     * 1 for images or no media, 2 for video. Only updataMediaDisplyStatus changes it.
     */
    private int mContentType=1;
    /**
     * Cover URL and video id returned by the upload or the edit data. The video delete button
     * clears them, and they go into the request as they are.
     */
    private String mAliImageUri;
    private String mAliVideoId;
    private long mTimestamp=0;
    private int mUserId;
    private ArrayList<String> mChamber;//商协会
    private ArrayList<String> mLabel;
    private ArrayList<String> mTag;  //所属行业
    private String mTitle;
    private String mContent;
    private ArrayList<String> mImages;
    private SupplyDemand mSelectSupplyDemandTag=new SupplyDemand(); //所选供需标签
    private SupplyDemand mSelectIndustryTag=new SupplyDemand();     //所选行业标签
    private SupplyDemand mSelectChamber=new SupplyDemand();         //所选商协会
    private SupplyDemand mSelectCity=new SupplyDemand();         //所选城市
    /**
     * Expiry string passed both to the upload session and to the STS refresh call.
     */
    private String mExpriedTime="3600";

    /**
     * Collects the URLs of every non-placeholder item in grid order. That order is the image order
     * sent in the request and shown in the viewer.
     */
    private ArrayList<String> getUpLoadImage() {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < $(PublishSupplyDemandImageAdapter.class).getItems().size(); i++) {
            if ($(PublishSupplyDemandImageAdapter.class).getItem(i).layout_type != 2) {
                images.add($(PublishSupplyDemandImageAdapter.class).getItem(i).iamgeUrl);
            }
        }
        return images;
    }

    /**
     * Videos open the album with request code 1002 and no count limit. For images the limit is
     * nine minus the images already present, assuming one placeholder: 3 images plus the
     * placeholder is 4 items, so 9 - 3 = 6 more may be picked.
     */
    private void gotoAlbum() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(MediaIntent.Media_Type, mMediaType);
        if (mMediaType.equals("Video")) {
            RouteManager.start("/net_vellarex_media/activity/AlbumActivity", params, this, 1002);
        } else {
            int picture_count = 9 - ($(PublishSupplyDemandImageAdapter.class).getItemCount() - 1);//最大选图图片
            params.put(MediaIntent.Picture_Count, picture_count);
            RouteManager.start("/net_vellarex_media/activity/AlbumActivity", params, this, 1001);
        }
    }

    /**
     * Both choosers are created once and reused. The media chooser starts with generic picture and
     * shooting labels, and onSelectActionListener later relabels it.
     */
    private void initSelectActionView() {
        mSelectActionView = new SelectActionView(this);
        mSelectActionView.setOnSelectActionListener(onSelectActionListener);
        mSelectMediaView = new SelectActionView(this);
        mSelectMediaView.setText(ResUtils.getString(R.string.common_picture), ResUtils.getString(R.string.common_shooting));
        mSelectMediaView.setOnSelectActionListener(onSelectMediaListener);

    }

    /**
     * Uploads the local paths under the "demand" category. Each success casts arg to one URL and
     * appends it to the grid. A failure leaves the grid unchanged, and a token error only closes
     * the spinner.
     */
    private void updataImageUploadList(final ArrayList<String> imagesPaths) {
        $(UploadPresenter.class).uploadMultiImgage(imagesPaths, "demand", new OnNetWorkCallback() {
            @Override
            public void onSuccess(String apiUrl, Object arg, Response<?> response) {
                String url = (String) arg;
                updataImageList(url);
                // This runs after updataImageList has set the publish text, so after each success
                // the placeholder shows the loading tip instead.
                mAddImageInfo.statusText = ResUtils.getString(R.string.supply_demand_loading_tip);
                $(PublishSupplyDemandImageAdapter.class).replaceItem(mAddImageInfo);
            }

            @Override
            public void onFailed(String apiUrl, int errCode, String errMsg, Response<?> response) {

            }

            @Override
            public void onTokenError(String errCode, String errMsg, Response<?> response) {
                $(LoadingProxy.class).close();
            }
        });
    }

    /**
     * Inserts the new image just before the placeholder, at count minus one, e.g. position 0 when
     * only the placeholder exists. If the count was 9 before inserting (eight images plus the
     * placeholder), the placeholder is removed so the grid caps at nine images.
     */
    private void updataImageList(String imageUrl) {
        updataMediaDisplyStatus(DisPlay_Image);
        int position = $(PublishSupplyDemandImageAdapter.class).getItemCount();
        UploadImageInfo uploadImageInfo = new UploadImageInfo();
        uploadImageInfo.layout_type = 1;
        uploadImageInfo.iamgeUrl = imageUrl;
        $(PublishSupplyDemandImageAdapter.class).addItem(uploadImageInfo, position - 1);
        mAddImageInfo.statusText = ResUtils.getString(R.string.supply_demand_pubish);
        $(PublishSupplyDemandImageAdapter.class).replaceItem(mAddImageInfo);
        if (position == 9) {//移除添加图标
            $(PublishSupplyDemandImageAdapter.class).removeItem(mAddImageInfo);
        }
        updataImageCount();
    }

    /**
     * Exactly one of the upload prompt, image grid and video preview is visible for a known mode,
     * and mContentType follows the choice. Any other value changes nothing.
     */
    private void updataMediaDisplyStatus(int displayType) {
        LogUtils.d(this, "updataMediaDisplyStatus" + displayType);
        if (displayType == Display_Upload) {
            $(R.id.rl_upload).visible(true);
            $(R.id.rl_image_container).visible(false);
            $(R.id.rl_video).visible(false);
            mContentType = 1;
        } else if (displayType == DisPlay_Image) {
            $(R.id.rl_upload).visible(false);
            $(R.id.rl_image_container).visible(true);
            $(R.id.rl_video).visible(false);
            mContentType = 1;

        } else if (displayType == Display_Video) {
            $(R.id.rl_upload).visible(false);
            $(R.id.rl_image_container).visible(false);
            $(R.id.rl_video).visible(true);
            mContentType = 2;
        }
    }

    /**
     * Subtracts one when the last item is the placeholder. For example, 4 items ending in the add
     * cell read as 3, and nine images with no placeholder read as 9.
     */
    public void updataImageCount() {
        int size = $(PublishSupplyDemandImageAdapter.class).getItemCount();
        if ($(PublishSupplyDemandImageAdapter.class).getItem(size - 1).layout_type == 2) {
            $(R.id.tv_image_count).text((size - 1) + ResUtils.getString(R.string.supply_demand_image_count));
        } else {
            $(R.id.tv_image_count).text(size + ResUtils.getString(R.string.supply_demand_image_count));
        }
    }

    /**
     * The two buttons swap filled and outlined backgrounds and white and grey text, so exactly one
     * looks selected. mType ends as 1 for supply and 2 for demand.
     */
    private void updataSupplyDemandType(boolean isSupplyDemand) {//供需类型
        ((RadioButton) $(R.id.rb_supply).bg(ResUtils.getDrawable(isSupplyDemand ? R.drawable.shape_4_solid_main : R.drawable.shape_4_stroke_d7d7d7)).getView())
                .setTextColor(ResUtils.getColor(isSupplyDemand ? R.color.white_FFFFFF : R.color.gray_666666));
        ((RadioButton) $(R.id.rb_demand).bg(ResUtils.getDrawable(!isSupplyDemand ? R.drawable.shape_4_solid_main : R.drawable.shape_4_stroke_d7d7d7)).getView())
                .setTextColor(ResUtils.getColor(!isSupplyDemand ? R.color.white_FFFFFF : R.color.gray_666666));
        mType=isSupplyDemand?1:2;
    }

    /**
     * The custom date text is shown only for the custom type. Switching back to permanent keeps
     * mSelectTime, but submit ignores it then.
     */
    private void updataSelectTime(boolean isAllTime) {
        mTimeType=isAllTime?1:2;
        if (isAllTime) {
            $(R.id.tv_custom_time).visible(false);
        } else {
            $(R.id.tv_custom_time).visible(true);
        }
    }

    /**
     * 上传
     */
    private void uploadVideo() {
        // A new upload client is created per upload, with 10 retries and 15-second connect and
        // socket timeouts. The callback user data is JSON with the fixed bizsource and groupid
        // values. The static player config fields are written before requestStsToken, and the
        // token callback then reads the STS credentials from them.
        $(LoadingProxy.class).show(false);
        String title = String.valueOf(System.currentTimeMillis());
        VODSVideoUploadClient uploader = new VODSVideoUploadClientImpl(getApplicationContext());
        uploader.setRegion(AppGradles.videoRegion);
        uploader.init();

        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(10)
                .setConnectionTimeout(15 * 1000)  //网络连接超时时间
                .setSocketTimeout(15 * 1000)      //Socket超时时间
                .build();
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(title);
        // The user data id is "0" for a new post and mId in edit mode.
        String userId=0+"";
        if(!android.text.TextUtils.isEmpty(mId)){
            userId=mId;
        }
        String postg = AppGradles.videoServerUrl + "vod/image/callback";
        String bizsource="4";
        String groupid="2";
        AliVideoCallback videoCallback = new AliVideoCallback(postg, "https", userId,bizsource,groupid);
        svideoInfo.setUserData(GsonUtils.creatJsonString(videoCallback));
        VideoPlayerConfig.mServerUrl = AppGradles.videoServerUrl;
        VideoPlayerConfig.mStsAction = "vod/medio/token";
        VideoPlayerConfig.mRegion = AppGradles.videoRegion;
        $(R.id.tv_upload_status).text(ResUtils.getString(R.string.supply_demand_loading_tip));

        VideoManager.getInstance().requestStsToken(stsTokenInfo -> {
            // A missing category id becomes 0 rather than being parsed. A non-numeric value would
            // make Integer.parseInt throw inside this callback.
            svideoInfo.setCateId(!android.text.TextUtils.isEmpty(VideoPlayerConfig.mCateId) ? Integer.parseInt(VideoPlayerConfig.mCateId) : 0);
            VodSessionCreateInfo videoInfo = new VodSessionCreateInfo.Builder()
                    .setImagePath(mConverPath)
                    .setVideoPath(mVideoPath)
                    .setAccessKeyId(VideoPlayerConfig.mStsAccessKeyId)
                    .setAccessKeySecret(VideoPlayerConfig.mStsAccessKeySecret)
                    .setSecurityToken(VideoPlayerConfig.mStsSecurityToken)
                    .setExpriedTime(mExpriedTime)
                    .setIsTranscode(true)
                    .setTemplateGroupId(VideoPlayerConfig.mTemplateGroupId)
                    .setSvideoInfo(svideoInfo)
                    .setVodHttpClientConfig(vodHttpClientConfig)
                    .build();
            // These callbacks only set fields and post Handler messages. Any view change happens
            // in handleMessage.
            uploader.uploadWithVideoAndImg(videoInfo, new VODSVideoUploadCallback() {
                @Override
                public void onUploadSucceed(String videoId, String imageUrl) {
                    LogUtils.d(this, "onUploadSucceed->videoId:" + videoId + ",imageUrl" + imageUrl);
                    mAliVideoId = videoId;
                    mAliImageUri = imageUrl;
                    mHandler.sendEmptyMessage(UploadSuccess);
                }

                @Override
                public void onUploadFailed(String code, String message) {
                    LogUtils.d(this, "onUploadFailed->code:" + code + ",message:" + message);
                    mHandler.sendEmptyMessage(UploadFailed);
                }

                @Override
                public void onUploadProgress(long uploaded, long total) {
                    // The logged percentage uses long integer division. For example, 512 of 2048
                    // bytes gives 25. A total of 0 would throw ArithmeticException.
                    LogUtils.d(this, "onUploadProgress->" + (uploaded * 100 / total));
                    mHandler.sendEmptyMessage(Uploading);
                }

                @Override
                public void onSTSTokenExpried() {
                    LogUtils.d(this, "onSTSTokenExpried");
                    uploader.refreshSTSToken(VideoPlayerConfig.mStsAccessKeyId, VideoPlayerConfig.mStsAccessKeySecret, VideoPlayerConfig.mStsSecurityToken, mExpriedTime);
                }

                @Override
                public void onUploadRetry(String code, String message) {
                    LogUtils.d(this, "onUploadRetry->code" + code + "message" + message);
                }

                @Override
                public void onUploadRetryResume() {
                    LogUtils.d(this, "onUploadRetryResume");
                }
            });
        });
    }


}
