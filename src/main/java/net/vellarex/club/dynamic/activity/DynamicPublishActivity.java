/*
 * Runs the screen where a user writes and publishes a post made of text plus either images or one
 * video, and can also save it as a draft. On start it restores an existing post (by id) or the
 * saved draft through presenter requests, and their replies arrive in onBind, which fills the
 * editor, address, chamber, cards and media. Mentions of friends, official accounts and one topic
 * live in the editor as character ranges kept in lists on DynamicEditTextView2; the text watcher
 * shifts or drops those ranges on every edit. On save, getDynamicContentHtml turns the text and
 * ranges into HTML links, and setDynamicChooseData parses that same HTML back into the editor on
 * reload. A picked video gets a cover frame, is uploaded with the Alibaba VOD SDK, and reports
 * progress to the handler, while AI text is requested as a task code, polled until done, and then
 * merged into the editor.
 */
package net.vellarex.club.dynamic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.HandlerUtils;
import net.kd.baseutils.utils.RegularUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionalivideo.player.constants.VideoPlayerConfig;
import net.kd.functionalivideo.player.manager.VideoManager;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.libraryluban.utils.LuBanUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commondynamic.bean.DynamicAigcTextInfo;
import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;
import net.vellarex.club.commondynamic.bean.DynamicShareAigcSuccessGetCount;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.request.DynamicPromptRequest;
import net.vellarex.club.commondynamic.request.DynamicSaveRequest;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonmedia.bean.AliVideoCallback;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.commonscommon.bean.CommonDepartmentListInfo;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonscommon.bean.CommonTopicPublishInfo;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
import net.vellarex.club.commonscommon.bean.DynamicAddressInfo;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonscommon.bean.TopicVOInfo;
import net.vellarex.club.commontopic.intent.TopicIntent;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.UriUtils;
import net.vellarex.club.commonysh.utils.UrlUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.bean.CommonOfficialInfo;
import net.vellarex.club.dynamic.listener.OnAiEditViewClickListener;
import net.vellarex.club.dynamic.listener.OnDynamicConditionListener;
import net.vellarex.club.dynamic.listener.OnDynamicSwitchPublishTypeListener;
import net.vellarex.club.dynamic.utils.DynamicInfoUtils;
import net.vellarex.club.dynamic.widget.DynamicAigcEditView;
import net.vellarex.club.dynamic.widget.DynamicCardView;
import net.vellarex.club.dynamic.widget.DynamicChamberView;
import net.vellarex.club.dynamic.widget.DynamicEditTextView2;
import net.vellarex.club.dynamic.widget.DynamicLocationView;
import net.vellarex.club.dynamic.widget.DynamicPictureVideoView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo.ListDTO;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

import top.zibin.luban.OnCompressListener;

/**
 * 动态相关发布界面
 * （图片，视频，纯文字）
 */
public class DynamicPublishActivity extends BaseActivity<CommonHolder> implements OnCameraListener, OnKeyBoardListener {
    /**
     * Set once from the intent in initData. It picks video mode in the picture view and the
     * contentType "2" or "1" on save, hides AI writing, blocks topics, and decides whether a
     * restored draft of the other kind is thrown away.
     */
    private boolean isVideo;
    private DynamicEditTextView2 mDynamicEditTextView;
    private DynamicLocationView mDynamicLocationView;
    private CardContactAddressInfo mAddressInfo;
    private DynamicChamberView mDynamicChamberView;
    private DynamicPictureVideoView mDynamicPictureVideoView;
    /**
     * Used only by setInputTextLength to print the counter. The colour span there assumes this
     * value prints as four digits.
     */
    public int mInputMaxLength = 2000;
    /**
     * Set only when the screen opened with an id and the detail reply came back. While it is set,
     * isEditDynamic always returns true, and saveDynamic takes the address from it when neither a
     * picked address nor a draft is present.
     */
    private DynamicDetailsInfo mDynamicDetailsInfo;
    /**
     * The server draft being restored. setDynamicDraftData sets it back to null when its content
     * type does not match isVideo, so a draft of the wrong kind adds nothing to later saves or to
     * isEditDynamic.
     */
    private DynamicInfo.ListDTO mListDTO;
    /**
     * Non-empty means an existing post is being edited. initData loads it by this id, saveDynamic
     * sends it as the request id ("" for a new post), and uploadVideo puts it in the VOD callback
     * data ("0" for a new post).
     */
    private String mDynamicId;
    /**
     * Written only by the switch-type listener, which also passes the value on to the picture
     * view.
     */
    private int mResidueDegree;
    /**
     * Set in initData to "--" plus a string resource and appended after every AI result placed in
     * the editor. The merge and rewrite paths search for this exact text so they can strip it
     * before appending new content.
     */
    private String mAigcResultTips;
    /**
     * Poster image passed in the intent. Its file path is resolved once in initData and uploaded
     * like a picked image.
     */
    private Uri mPosterUri;
    private String mPosterPath;
    /**
     * The Uri and absolute path of the frame that getVideoCover saves. uploadVideo sends
     * mConvertPath as the cover image of the video upload session.
     */
    private Uri mConvertUri;
    private String mConvertPath;
    /**
     * Topic of a restored draft or post. It has to be set before setDynamicChooseData runs,
     * because a topic link in the HTML is rebuilt from this object and not from the link text.
     */
    private TopicVOInfo mTopicVO;
    /**
     * Filled by the VOD success callback or read from a restored draft or post. The delete events
     * clear it. checkDynamicData needs both this and mVideoPath before it will publish a video
     * post that has no text.
     */
    private String mVideoId;
    /**
     * Local video file from request 1002 or 1003. getVideoCover reads it, and uploadVideo sends it
     * as the session's video path.
     */
    private String mVideoPath;
    /**
     * Message codes that the upload callbacks post to the activity handler. onHandler treats all
     * three the same way, except that Uploading keeps the publish button disabled.
     */
    private static final int UploadSuccess = 0;
    private static final int UploadFailed = 1;
    private static final int Uploading = 3;
    /**
     * Created on the first uploadVideo call and reused after that. The Dynamic_Delete_Upload_Video
     * event cancels it.
     */
    private VODSVideoUploadClient mClient;
    /**
     * Expiry value passed to refreshSTSToken when the SDK reports that the token has expired.
     */
    private final String mExpiredTime = "3600";
    /**
     * Image entries (type 1) held by the activity. Uploads insert new entries at the front and
     * then hand the whole list to the picture view. updatePictureList replaces it with a fresh
     * list after a delete or a sort in the view.
     */
    private List<DynamicPictureVideoInfo> mDynamicPictureInfo = new ArrayList<>();

    /**
     * Latest AI result, set by Generate_Text or by a finished task poll. publishContentAddAiSuffix
     * and the cover/merge dialog listener read it.
     */
    private String mAigcContent = "";
    private String mLastAigcContent = "";//AI写作 上一次生成的结果
    private boolean mIsAddAiSuffix = false;//是否选择AI上屏

    /**
     * Returned by Get_Text_Task_Code and reused for every polling call to textTaskResult until the
     * status is no longer "0".
     */
    private String mTextTaskCode;
    /**
     * Come from the intent or from a restored topic link. whenDelText sets them to "" when the
     * topic tag is deleted, and after that saveDynamic and the HTML builders leave the topic out.
     */
    private String mTopicId;
    private String mTopicTitle;
    private DynamicAigcEditView mAiEditView;
    /**
     * Its share quota is shown on the right button of the out-of-uses dialog in generateText. When
     * it has not loaded, that button shows "0".
     */
    private DynamicShareAigcSuccessGetCount mShareSuccessInfo;
    /**
     * The exact text that insertTopic put in the editor. The HTML builders look for this string in
     * the content to decide whether to swap in a topic link, so it has to match the editor text
     * character for character.
     */
    private String mTopicTag = "";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dynamic_activity_publish;
    }

    @Override
    public void initLayout() {
        mDynamicEditTextView = f(R.id.detv, DynamicEditTextView2.class);
        mDynamicLocationView = f(R.id.dlv, DynamicLocationView.class);
        mDynamicChamberView = f(R.id.dcv, DynamicChamberView.class);
        mDynamicPictureVideoView = f(R.id.dpvv, DynamicPictureVideoView.class);
        mAiEditView = f(R.id.saev, DynamicAigcEditView.class);
    }

    @Override
    public void initData() {
        // Reads every launch extra first and then takes one loading path. An id loads that post
        // for editing. Otherwise the draft of the matching kind ("2" for video, "1" for pictures)
        // is requested, or, when Is_Get is false, only the card list is fetched.
        Intent intent = getIntent();
        if (null != intent) {
            isVideo = intent.getBooleanExtra(DynamicIntent.IsVideo, false);
            String chamberId = intent.getStringExtra(DynamicIntent.Dynamic_Chamber_Id);
            String chamberName = intent.getStringExtra(DynamicIntent.Dynamic_Chamber_Name);
            mDynamicId = intent.getStringExtra(DynamicIntent.Id);
            mPosterUri = intent.getParcelableExtra(DynamicIntent.Dynamic_Chat_Poster);
            String sharePath = intent.getStringExtra(DynamicIntent.Dynamic_Share_Path);
            mTopicId = intent.getStringExtra(TopicIntent.Topic_Id);
            mTopicTitle = intent.getStringExtra(TopicIntent.Topic_Title);
            if (!android.text.TextUtils.isEmpty(chamberId)) {
                // A chamber id passed by the caller preselects that single chamber in the chamber
                // view.
                mDynamicChamberView.setChamberId(Arrays.asList(chamberId), chamberId);
            }
            if (!android.text.TextUtils.isEmpty(chamberName)) {
                mDynamicChamberView.setChamberInfo(chamberName);
                // A chamber name from the intent is shown as the current choice and switches the
                // view to its changeable state.
                mDynamicChamberView.enableChangeChamber();
            }
            // The mode must be set before restored media or finished uploads reach the picture
            // view, since both go through it.
            mDynamicPictureVideoView.setMode(isVideo);
            boolean isGet = intent.getBooleanExtra(DynamicIntent.Is_Get, true);
            if (!android.text.TextUtils.isEmpty(mDynamicId)) {
                $(DynamicPresenter.class).getDynamicById(mDynamicId);
            } else {
                if (isGet) {
                    $(DynamicPresenter.class).getDynamicDraftDetail(isVideo ? "2" : "1");
                } else {
                    $(CardPresenter.class).getCardList();
                }
                // A topic passed in the intent is inserted only for a new picture post. For an
                // edited post or a draft, the topic comes back from the stored HTML instead.
                if (!isVideo && !TextUtils.isNull(mTopicId) && !TextUtils.isNull(mTopicTitle)) {
                    insertTopic();//插入话题
                }
            }
            if (!android.text.TextUtils.isEmpty(sharePath)) {
                // A shared image path goes through the same upload as an album pick, so it appears
                // as a type 1 image.
                uploadImage(sharePath);
            }
            if (null != mPosterUri) {
                mPosterPath = UriUtils.getFileAbsolutePath(this, mPosterUri);
                uploadImage(mPosterPath);
            }
            mAigcResultTips = "--" + ResUtils.getString(R.string.common_aigc_content_result_tips);
        }
        // Shows the counter before any edit fires the text watcher. With an empty editor it reads
        // 0/2000.
        setInputTextLength();
        // The share-count reply fills mShareSuccessInfo for the AI dialog, and AI writing exists
        // only in picture mode.
        if (!isVideo) {
            $(DynamicPresenter.class).shareAigcSuccessGetCount();
        }
        if (isVideo) {//视频不展示AI写作
            mAiEditView.updateViewByShowAigc(false);
        }
    }

    @Override
    public void initEvent() {
        $(R.id.tv_publish).listener(this);
        mDynamicLocationView.setOnDynamicConditionListener(mOnDynamicConditionListener);
        mDynamicPictureVideoView.setOnDynamicConditionListener(mOnDynamicConditionListener);
        // The watcher keeps the mention and topic ranges in step with each edit and refreshes the
        // counter.
        mDynamicEditTextView.addTextChangedListener(mTextWatcher);
        mDynamicEditTextView.setOnFocusChangeListener(mOnFocusChangeListener);
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        navBarView.setOnNavBarItemClickListener(mOnNavBarItemClickListener);
        mAiEditView.setOnAiEditViewClickListener(mOnAiEditViewClickListener);
    }

    @Override
    public void onHandler(Message msg) {
        super.onHandler(msg);
        // These messages come from the VOD upload callbacks, and the picture view is updated here
        // from the handler instead of from those callbacks. The publish button stays off while
        // Uploading messages arrive and is turned back on by success or failure.
        switch (msg.what) {
            case UploadSuccess:
            case UploadFailed:
            case Uploading:
                DynamicPictureVideoInfo dynamicPictureVideoInfo = (DynamicPictureVideoInfo) msg.obj;
                if (null != dynamicPictureVideoInfo) {
                    $(R.id.tv_publish).setEnabled(R.id.tv_publish, Uploading != msg.what);
                    mDynamicPictureVideoView.setVideoData(dynamicPictureVideoInfo);
                }
                break;
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Removing a video that is still uploading cancels the client and forgets the local file
        // but keeps mVideoId. Removing a finished video also clears mVideoId, so with no text
        // checkDynamicData then requires a new video.
        if (event.isIt(DynamicEvent.Dynamic_Delete_Upload_Video)) {
            if (mClient != null) {
                mClient.cancel();
            }
            mVideoPath = null;
            mConvertUri = null;
        } else if (event.isIt(DynamicEvent.Dynamic_Delete_Video)) {
            mVideoId = null;
            mVideoPath = null;
            mConvertUri = null;
        } else if (event.isIt(DynamicEvent.Dynamic_View_Picture)) {
            if (isVideo) {
                return;
            }
            // The event data is the index of the tapped image. The viewer opens with the URLs
            // currently in the picture view, and the event is ignored in video mode.
            if (!(event.getData() instanceof Integer)) {
                return;
            }
            Integer position = (Integer) event.getData();
            List<String> list = getChoosePictureVideoData();
            if (list.isEmpty()) {
                return;
            }
            MediaRouteUtil.goMediaImageViewActivity(this, position, list);
        } else if (event.isIt(DynamicEvent.Dynamic_Residue_Degree)) {
            // The event data is a boolean. True reports the share to the server and reloads the AI
            // view. False only refreshes the remaining-uses display.
            boolean isSuccess = (boolean) event.getData();
            if (isSuccess) {
                $(DynamicPresenter.class).shareAigc();
                mAiEditView.initData();
            } else {
                mAiEditView.updateResidueDegree(false);
            }
        } else if (event.isIt(CardEvent.Card_Save)) {
            // After a card is saved elsewhere, the list is fetched again so the new card can be
            // selected here.
            $(CardPresenter.class).getCardList();
        }
    }

    /**
     * Opens the share sheet with the bitmap as both image and thumbnail. When the share completes,
     * the presenter reports it, and the Share_Aigc reply in onBind reloads the AI view. Loading is
     * closed as soon as the share call returns, not when the share finishes.
     */
    private void shareAigc(Bitmap bitmap) {
        ShareUtils.shareAigcIntroduce(ResUtils.getString(R.string.dynamic_share_title), bitmap, bitmap, new OnShareCommonResultListener() {
            @Override
            public void onComplete(ShareInfo share, int platform, HashMap<String, Object> data) {
                LogUtils.d("分享AIGC", "onComplete");
                $(DynamicPresenter.class).shareAigc();
            }

            @Override
            public void onCancel(ShareInfo share, int platform) {
                LogUtils.d("分享AIGC", "onCancel");
            }

            @Override
            public void disposeShare(ShareInfo share, Object data, OnShareResultListener listener,
                                     OnDialogListener dialogListener) {
            }
        });
        $(LoadingProxy.class).close();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_publish == id) {
            // Drops rapid repeat taps so that one tap starts only one save request.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            checkDynamicData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Each request code carries a different result: 1000 a
        // location, 1001 and 2068 lists of image paths, 1002 and 1003 a video path under different
        // extra keys, 2063 the chosen friends, and 2089 the chosen official accounts.
        if (RESULT_OK == resultCode) {
            if (1000 == requestCode) {
                mAddressInfo = (CardContactAddressInfo) data.getSerializableExtra(ChamberIntents.Type_Location_Data);
                if (null == mAddressInfo) {
                    return;
                }
                // The shown address joins province, city, area, street and detail in that order,
                // with no separators.
                String address = StringUtils.getContent(mAddressInfo.getProvince());
                address += StringUtils.getContent(mAddressInfo.getCity());
                address += StringUtils.getContent(mAddressInfo.getArea());
                address += StringUtils.getContent(mAddressInfo.getStreet());
                address += StringUtils.getContent(mAddressInfo.getAddress());
                mDynamicLocationView.setAddressInfo(address);
            } else if (1001 == requestCode) {
                ArrayList<String> list = data.getStringArrayListExtra(MediaIntent.Media_Type);
                uploadImageList(list);
            } else if (1002 == requestCode) {
                mVideoPath = data.getStringExtra(MediaIntent.Media_Type);
                // getVideoCover reads mVideoPath, so the field has to be assigned first.
                getVideoCover();
            } else if (1003 == requestCode) {
                mVideoPath = data.getStringExtra(MediaIntent.Media_Video);
                getVideoCover();
            } else if (2063 == requestCode) {
                List<CommonFriendInfo> list = (List<CommonFriendInfo>) data.getSerializableExtra(DynamicIntent.Dynamic_Choose_Friend_Data);
                // The result is the full selection, not just the changes. deleteCancelChooseFriend
                // removes mentions that are no longer chosen and inserts the new ones.
                deleteCancelChooseFriend(list);
            } else if (2068 == requestCode) {
                ArrayList<String> list = data.getStringArrayListExtra(MediaIntent.Media_Type);
                // The picker dialog is closed even when no list comes back.
                mDynamicPictureVideoView.closeDialog();
                if (null == list) {
                    return;
                }
                uploadImageList(list);
            } else if (2089 == requestCode) {
                IOfficialAccountProvider iOfficialAccountProvider = $(IOfficialAccountProvider.class,
                        "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider");
                // The provider's checked list is converted to CommonOfficialInfo and then
                // reconciled the same way as friends.
                List<CommonOfficialInfo> list = DynamicInfoUtils.transformsOfficialInfoList(
                        iOfficialAccountProvider.getActivityResult().getCheckedFollowList(data, requestCode));
                deleteCancelChooseOfficial(list);
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object message, boolean success) {
        // A draft save closes the screen on success and shows the server message on failure. In
        // both cases it closes the loading that saveDynamic opened.
        if ("Post_Dynamic_Draft".equals(action)) {
            $(LoadingProxy.class).close();
            if (success) {
                finish();
            } else if (bindInfo != null) {
                ToastUtils.showToast(bindInfo.getMsg());
            }
        } else if ("Get_Dynamic_Draft".equals(action)) {
            // When the reply holds no draft, this is a fresh post, so chamber candidates and the
            // card list are loaded instead.
            if (data instanceof DynamicInfo.ListDTO) {
                mListDTO = (DynamicInfo.ListDTO) data;
                setDynamicDraftData();
            } else {
                $(ChamberSocialOrganizationDirectoryPresenter.class).getPendingChamberPerson();
                $(CardPresenter.class).getCardList();
            }
        } else if ("Get_Social_Org_Join_List_Audited_List".equals(action)) {
            // The audited join list supplies chamber names for the ids restored from a draft or
            // post, or a single preselection.
            ChamberSocialOrganizationMyJoinListInfo info = (ChamberSocialOrganizationMyJoinListInfo) data;
            setDynamicDraftChamberData(info.getList());
        } else if ("Get_Dynamic_By_Id".equals(action)) {
            if (data instanceof DynamicDetailsInfo) {
                mDynamicDetailsInfo = (DynamicDetailsInfo) data;
                setDynamicDetailData();
            }
        } else if ("Post_Save_Dynamic".equals(action)) {
            $(LoadingProxy.class).close();
            if (success) {
                if (data instanceof String) {
                    // The details screen opens with the id returned by the server. Dynamic_Update
                    // is broadcast 500 ms later, and the screen reports RESULT_OK and finishes.
                    getHandler().postDelayed(() -> EventManager.send(DynamicEvent.Dynamic_Update), 500);
                    DynamicRouteUtil.goDynamicDetails(this, (String) data);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        } else if ("Generate_Text".equals(action)) {
            $(LoadingProxy.class).close();
            // A direct text result skips polling and goes straight into the editor merge.
            if (data instanceof String) {
                mAigcContent = (String) data;
                publishContentAddAiSuffix();
            }
        } else if ("Share_Aigc".equals(action)) {
            mAiEditView.initData();
        } else if ("Share_Aigc_Get_Count".equals(action)) {
            if (data instanceof DynamicShareAigcSuccessGetCount) {
                mShareSuccessInfo = (DynamicShareAigcSuccessGetCount) data;
            }
        } else if ("Get_Text_Task_Code".equals(action)) {
            // A task code starts the polling chain. Any other reply closes loading, because no
            // poll will run.
            if (data instanceof String) {
                mTextTaskCode = (String) data;
                $(DynamicPresenter.class).textTaskResult(mTextTaskCode);
            } else {
                $(LoadingProxy.class).close();
            }
        } else if ("Text_Task_Code_Result".equals(action)) {
            if (data instanceof DynamicAigcTextInfo) {
                DynamicAigcTextInfo dynamicAigcTextInfo = (DynamicAigcTextInfo) data;
                if ("1".equals(dynamicAigcTextInfo.getStatus())) {//已完成
                    $(LoadingProxy.class).close();
                    mAigcContent = dynamicAigcTextInfo.getText();
                    // Refreshes the remaining-uses display after a finished generation, before the
                    // text is merged.
                    mAiEditView.updateResidueDegree(false);
                    publishContentAddAiSuffix();
                } else if ("0".equals(dynamicAigcTextInfo.getStatus())) {//未完成
                    // Polls every 3 s while status is "0". Nothing limits the number of retries,
                    // and a loading dialog stays open meanwhile.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            $(DynamicPresenter.class).textTaskResult(mTextTaskCode);
                        }
                    }, 3000);
                } else {
                    // Any other status ends the task without text, so polling stops here.
                    $(LoadingProxy.class).close();
                }
            } else {
                // A failed result request schedules no further poll, so loading is closed here.
                $(LoadingProxy.class).close();
            }
        } else if ("My_Passable_Chamber_List".equals(action)) {
            // Each chamber is converted to a ListDTO so setDynamicDraftChamberData can treat it
            // like the audited list. settledStatus becomes auditStatus and name becomes
            // chamberName. An empty list or a reply that is not a list hides the chamber view.
            if (data instanceof List) {
                List<ChamberInfo> chamberInfoList = (List<ChamberInfo>) data;
                List<ListDTO> listDTOList = new ArrayList<>();
                if (chamberInfoList != null && chamberInfoList.size() > 0) {
                    for (ChamberInfo chamberInfo : chamberInfoList) {
                        ListDTO listDTO = new ListDTO();
                        listDTO.setAuditStatus(chamberInfo.getSettledStatus());
                        listDTO.setChamberName(chamberInfo.getName());
                        listDTO.setCkey(chamberInfo.getCkey());
                        listDTO.setChamberId(chamberInfo.getId());
                        listDTO.setSystemLogo(chamberInfo.getSystemLogo());
                        listDTOList.add(listDTO);
                    }
                    mDynamicChamberView.setVisibility(View.VISIBLE);
                    setDynamicDraftChamberData(listDTOList);
                } else {
                    //隐藏商会
                    mDynamicChamberView.setVisibility(View.GONE);
                }
            } else {
                //隐藏商会
                mDynamicChamberView.setVisibility(View.GONE);
            }
        } else if ("Get_Card_List".equals(action)) {
            // The card list goes to the card view. The selected ids come separately from the draft
            // or post restore.
            if (data instanceof List) {
                List cardInfoList = (List) data;
                DynamicCardView cardView = f(R.id.dcv_card, DynamicCardView.class);
                cardView.setCardList(cardInfoList);
            }
        }
        return super.onBind(action, sender, bindInfo, data, message, success);
    }

    @Override
    public void onGetCameraPhoto(File file) {
        List<String> list = new ArrayList<>();
        list.add(file.getPath());
        uploadImageList(list);
    }

    @Override
    public void onGetAlbum(Uri uri) {
    }

    @Override
    public void onKeyBoardShow() {
        // Raises the AI view by the keyboard height so it sits just above the keyboard.
        // onKeyBoardHide hides it again.
        int height = getKeyboardHeight();
        $(R.id.saev).marginBottomPx(height).visible(true);
    }

    @Override
    public void onKeyBoardHide() {
        $(R.id.saev).visible(false);
    }

    /**
     * 获取键盘高度
     *
     * @return 键盘高度
     */
    public int getKeyboardHeight() {
        // The keyboard top is taken as the bottom of the visible frame, and the keyboard bottom as
        // the decor view's bottom. For example, a decor height of 2400 and a visible bottom of
        // 1500 give 900, or 780 with a 120-pixel navigation bar. When the visible bottom reaches
        // the decor height, the result is 0.
        View content = getWindow().getDecorView();
        //计算可见高度
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Rect outRect = new Rect();
        int navBaHeight = ResUtils.getNavigationBarHeight();
        outRect.top = (content.getHeight() - rect.bottom) > 0 ? rect.bottom : 0;
        //键盘的底部始终=屏幕底部
        outRect.bottom = outRect.top > 0 ? content.getBottom() : 0;
        outRect.left = 0;
        outRect.right = outRect.top > 0 ? content.getWidth() : 0;
        //键盘高度需要考虑导航栏
        return ResUtils.isShowNavigationBar() ? outRect.height() - navBaHeight : outRect.height();
    }

    /**
     * 检查发布需要的数据
     */
    public void checkDynamicData() {
        // Text alone is enough to publish. With empty text, video mode needs both the local path
        // and the uploaded id, so a video still uploading blocks publishing, and picture mode
        // needs at least one image in mDynamicPictureInfo.
        if (android.text.TextUtils.isEmpty($(R.id.detv).text())) {
            if (isVideo) {
                if (android.text.TextUtils.isEmpty(mVideoPath) || android.text.TextUtils.isEmpty(mVideoId)) {
                    ToastUtils.showToast(ResUtils.getString(R.string.dynamic_publish_tips));
                    return;
                }
            } else {
                if (null == mDynamicPictureInfo || mDynamicPictureInfo.isEmpty()) {
                    ToastUtils.showToast(ResUtils.getString(R.string.dynamic_publish_tips));
                    return;
                }
            }
        }
        saveDynamic(false);
    }

    /**
     * Builds one request for both the draft and the publish path; isDraft only picks which
     * presenter call sends it. The address is taken from the picked address first, then the
     * draft's address, and then the edited post's address.
     */
    private void saveDynamic(boolean isDraft) {
        DynamicSaveRequest request = new DynamicSaveRequest();
        if (null != mAddressInfo) {
            request.setAdressDTO(getChooseAddress());
        } else if (null != mListDTO) {
            DynamicAddressInfo dynamicAddressInfo = mListDTO.getAddressVO();
            if (dynamicAddressInfo != null) {
                request.setAdressDTO(dynamicAddressInfo);
            }
        } else if (null != mDynamicDetailsInfo) {
            request.setAdressDTO(getDynamicDetailAddress());
        }
        // The type is "6" when no chamber is selected and "7" when at least one is.
        List<String> chamberId = mDynamicChamberView.getChamberId();
        request.setId(android.text.TextUtils.isEmpty(mDynamicId) ? "" : mDynamicId);
        request.setChamberIds(chamberId);
        request.setType(null == chamberId || chamberId.isEmpty() ? "6" : "7");
        request.setContentType(isVideo ? "2" : "1");
        // Sends image URLs, or the uploaded video's cover URL. A local cover that is not yet
        // uploaded (type 4) is not included.
        request.setUrlArr(getChoosePictureVideoData());
        request.setVid(android.text.TextUtils.isEmpty(mVideoId) ? "" : mVideoId);
        request.setTitle("");
        if (!isVideo && !TextUtils.isNull(mTopicId) && !TextUtils.isNull(mTopicTitle)) {
            request.setTopicId(mTopicId);
            request.setTopicTitle(mTopicTitle);
        }
        DynamicCardView cardView = f(R.id.dcv_card, DynamicCardView.class);
        request.setCardIds(cardView.getSelectCardIds());
        // Fills contentHtml and the mention id lists from the current editor state.
        getDynamicContentHtml(request);
        // Stays open until onBind receives Post_Dynamic_Draft or Post_Save_Dynamic.
        $(LoadingProxy.class).show(false);
        if (isDraft) {
            $(DynamicPresenter.class).postDynamicDraft(request);
        } else {
            $(DynamicPresenter.class).postSaveDynamic(request);
        }
        JSONObject jsonObject = new JSONObject();
        if (!isVideo && null != chamberId && !chamberId.isEmpty()) {
        }
        INewsProvider newsProvider = $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider");
        // Sent right after the request is dispatched, not after the server replies. The last
        // argument is 1 for video and 2 for pictures.
        newsProvider.sendT006ClickLog(23, isVideo ? 1 : 2);
    }

    /**
     * 获取输入内容的Html格式数据
     */
    private void getDynamicContentHtml(DynamicSaveRequest request) {
        // Wraps the content in a fixed div and p, and passes every piece of user text through
        // escapeHtml. For example, hi <b> becomes hi &lt;b&gt;. The mention lists are read from
        // the editor view, and a missing friend or official list is treated as empty.
        String content = $(R.id.detv).text();
        List<CommonFriendInfo> chooseFriendList = mDynamicEditTextView.getDynamicFriendList();
        chooseFriendList = null == chooseFriendList ? new ArrayList<>() : chooseFriendList;
        List<CommonOfficialInfo> officialAccountList = mDynamicEditTextView.getOfficialAccountList();
        List<CommonOfficialInfo> chooseOfficialList = null == officialAccountList ? new ArrayList<>() : officialAccountList;
        List<CommonTopicPublishInfo> topicList = mDynamicEditTextView.getTopicPublishList();

        StringBuilder buffer = new StringBuilder();
        buffer.append("<div class=\"content\" style=\"padding: 0rpx;\">");
        buffer.append("<p class=\"text\" style=\"font-size: 16px; line-height: 34px;letter-spacing: 2px;white-space: pre-wrap;\">");

        DynamicSaveRequest.DynamicMention dynamicMention = new DynamicSaveRequest.DynamicMention();
        List<String> usersArray = new ArrayList<>();
        List<String> officialIds = new ArrayList<>();
        List<String> wxUserIds = new ArrayList<>();

        // Without any mention, the whole text is escaped in one piece, and only the topic range is
        // replaced.
        if (chooseFriendList.isEmpty() && chooseOfficialList.isEmpty()) {
            if (!android.text.TextUtils.isEmpty(content)) {
                String contentHtml = escapeHtml(content);
                // The tag is replaced only when a topic entry exists, mTopicTag is non-empty and
                // the content contains it. The text searched for is the escaped editor substring
                // at the first topic entry's range.
                if (!topicList.isEmpty() && content.contains(mTopicTag) && !TextUtils.isNull(mTopicTag)) {
                    StringBuilder builder = new StringBuilder();
                    // In video mode, or without both a topic id and a title, the builder stays
                    // empty, so the tag text is removed from the HTML instead of being linked.
                    if (!isVideo && !TextUtils.isNull(mTopicId) && !TextUtils.isNull(mTopicTitle)) {
                        builder.append("<a href=\"topic?")
                                .append("id=")
                                .append(escapeHtml(mTopicId))
                                .append("&type=")
                                .append("topic")
                                .append("\"")
                                .append("style=")
                                .append("\"text-decoration:none;color:#2F71F3;margin-right:8rpx;\">")
                                .append(escapeHtml(mTopicTag))
                                .append("</a>");
                    }
                    contentHtml = contentHtml.replaceAll(escapeHtml(content.substring(topicList.get(0).getStart(), topicList.get(0).getEnd())), builder.toString());
                }
                buffer.append(contentHtml)
                        .append("</p></div>");
            } else {
                buffer.append("</p></div>");
            }
            request.setContentHtml(buffer.toString());
        } else {
            // Mentions are written in list order. The plain text between the previous mention's
            // end and the next mention's start goes through getTopicContentHtml, and then the link
            // is appended. Text after the last mention is appended before the AI suffix and the
            // closing tags.
            int lastEndIndex = 0;
            boolean isAddTopicContent = false;
            for (CommonFriendInfo friendBean : chooseFriendList) {
                int start = friendBean.getStart();
                // Text before a mention is written only when the mention does not start at 0 and
                // begins after the previous mention's end.
                if (start > 0) {
                    if (start > lastEndIndex) {
                        isAddTopicContent = true;
                        buffer = getTopicContentHtml(buffer, content, topicList, lastEndIndex, start);
                    }
                }
                List<CommonDepartmentListInfo> departmentList = friendBean.getDepartmentList();
                String encodeDepartmentJson = "";
                // The department list is turned into Gson JSON and then URL-encoded into the href,
                // so that resetFriendData can decode it again when the HTML is reloaded.
                if (null != departmentList && !departmentList.isEmpty()) {
                    String departmentListJson = new Gson().toJson(departmentList);
                    encodeDepartmentJson = UrlUtils.encode(departmentListJson);
                }
                CommonUserInfo wxUserVO = friendBean.getWxUserVO();
                String wxUserId = friendBean.getWxUserId();
                String chatId = friendBean.getId();
                // A mention's id comes from the first source present: wxUserVO's userId, then
                // wxUserId, then id. The first two go to wxUserIds and the last to memberIds. A
                // friend with none of them gets no link, but its range still moves lastEndIndex.
                if (null != wxUserVO) {//说明是微信好友
                    String id = wxUserVO.getUserId();
                    if (!android.text.TextUtils.isEmpty(id)) {
                        //发布时需要的字段
                        wxUserIds.add(id);
                        buffer.append("<a href=\"userHomePage?");
                        buffer.append("id=")
                                .append(escapeHtml(id))
                                .append("&departmentList=")
                                .append(encodeDepartmentJson)
                                .append("&type=")
                                .append(escapeHtml(friendBean.getType()))
                                .append("&name=")
                                .append(escapeHtml(wxUserVO.getUserName()))
                                .append("\"")
                                .append("style=")
                                .append("\"color: #6C353D\"")
                                .append(">")
                                .append(escapeHtml(friendBean.getAitContent()))
                                .append("</a>");
                    }
                } else if (!android.text.TextUtils.isEmpty(wxUserId)) {//说明是通讯录好友
                    wxUserIds.add(wxUserId);
                    buffer.append("<a href=\"userHomePage?");
                    buffer.append("id=")
                            .append(escapeHtml(wxUserId))
                            .append("&departmentList=")
                            .append(encodeDepartmentJson)
                            .append("&type=")
                            .append(escapeHtml(friendBean.getType()))
                            .append("&name=")
                            .append(escapeHtml(friendBean.getName()))
                            .append("\"")
                            .append("style=")
                            .append("\"color: #6C353D\"")
                            .append(">")
                            .append(escapeHtml(friendBean.getAitContent()))
                            .append("</a>");
                } else if (!android.text.TextUtils.isEmpty(chatId)) {//说明是通讯录好友
                    usersArray.add(chatId);
                    buffer.append("<a href=\"userHomePage?");
                    buffer.append("id=")
                            .append(escapeHtml(chatId))
                            .append("&departmentList=")
                            .append(encodeDepartmentJson)
                            .append("&type=")
                            .append(escapeHtml(friendBean.getType()))
                            .append("&name=")
                            .append(escapeHtml(friendBean.getName()))
                            .append("\"")
                            .append("style=")
                            .append("\"color: #6C353D\"")
                            .append(">")
                            .append(escapeHtml(friendBean.getAitContent()))
                            .append("</a>");
                }
                // The next gap is measured from the furthest mention end so far. If mentions are
                // not sorted by start, a later gap can have start at or below lastEndIndex and is
                // then left out.
                lastEndIndex = Math.max(lastEndIndex, friendBean.getEnd());
            }
            // Official mentions are written after all friend links. Each id is added to both
            // wxUserIds and officialIds.
            for (CommonOfficialInfo commonOfficialInfo : chooseOfficialList) {
                int start = commonOfficialInfo.getStart();
                if (start > 0) {
                    if (start > lastEndIndex) {
                        buffer = getTopicContentHtml(buffer, content, topicList, lastEndIndex, start);
                    }
                }
                String id = "" + commonOfficialInfo.getOfficialBean().getWxUserId();
                if (!android.text.TextUtils.isEmpty(id)) {
                    wxUserIds.add(id);
                    //发布时需要的字段
                    officialIds.add(id);
                    buffer.append("<a href=\"official?");
                    buffer.append("id=")
                            .append(escapeHtml(id))
                            .append("&name=")
                            .append(escapeHtml(commonOfficialInfo.getOfficialBean().getUname()))
                            .append("\"")
                            .append("style=")
                            .append("\"color: #6C353D\"")
                            .append(">")
                            .append(escapeHtml(commonOfficialInfo.getAitContent()))
                            .append("</a>");
                }
                lastEndIndex = Math.max(lastEndIndex, commonOfficialInfo.getEnd());
            }
            // Appends whatever text follows the furthest mention end, for example the characters
            // after index 12 in a 20-character text.
            if (lastEndIndex < content.length()) {
                buffer = getTopicContentHtml(buffer, content, topicList, lastEndIndex, content.length());
            }
            // The AI suffix is appended only in this mention branch, after the trailing text.
            if (mIsAddAiSuffix) {
                buffer.append(ResUtils.getString(R.string.dynamic_aigc_suffix));
            }
            request.setContentHtml(buffer.append("</p></div>").toString());
        }
        // The mention DTO is built in both branches. In the branch without mentions its id lists
        // stay empty.
        dynamicMention.setContentType("1");
        dynamicMention.setMemberIds(usersArray);
        dynamicMention.setOfficialIds(officialIds);
        dynamicMention.setWxUserIds(wxUserIds);
        dynamicMention.setDevice("2");

        request.setMentionDTO(dynamicMention);
    }

    /**
     * Appends the text from start up to end, escaped. The topic tag inside it is replaced by a
     * link, or by nothing, under the same conditions as the branch without mentions. It returns
     * the same builder it was given, so callers can reassign it safely.
     */
    private StringBuilder getTopicContentHtml(StringBuilder buffer,
                                              String text,
                                              List<CommonTopicPublishInfo> topicList,
                                              int start,
                                              int end) {
        if (!topicList.isEmpty() && text.contains(mTopicTag) && !TextUtils.isNull(mTopicTag)) {
            StringBuilder builder = new StringBuilder();
            if (!isVideo && !TextUtils.isNull(mTopicId) && !TextUtils.isNull(mTopicTitle)) {
                builder.append("<a href=\"topic?")
                        .append("id=")
                        .append(escapeHtml(mTopicId))
                        .append("&type=")
                        .append("topic")
                        .append("\"")
                        .append("style=")
                        .append("\"text-decoration:none;color:#2F71F3;margin-right:8rpx;\">")
                        .append(escapeHtml(mTopicTag))
                        .append("</a>");
            }
            String sub = escapeHtml(text.substring(start, end));
            // The replacement changes this gap only when the whole tag text falls inside the gap.
            sub = sub.replaceAll(escapeHtml(text.substring(topicList.get(0).getStart(), topicList.get(0).getEnd())), builder.toString());
            CharSequence charSequence = sub;
            buffer.append(charSequence);
        } else {
            CharSequence charSequence = escapeHtml(text.substring(start, end));
            buffer.append(charSequence);
        }
        return buffer;
    }

    /**
     * Escapes the five characters that are significant in HTML text and attribute values. For
     * example, a<"b" becomes a&lt;&quot;b&quot;. Returns null for null, and StringBuilder.append
     * then writes "null".
     */
    private static String escapeHtml(String text) {
        if (null == text) {
            return null;
        }
        // Starts at the input length, and the builder grows when entities make the output longer.
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
                    break;
            }
        }
        return escaped.toString();
    }

    /**
     * 设置动态草稿详情
     */
    private void setDynamicDraftData() {
        //1-图文,2-视频
        String contentType = mListDTO.getContentType();
        // A draft of the other kind is thrown away before anything is restored, so the editor
        // stays empty and later saves ignore it.
        if ("2".equals(contentType)) {//视频
            if (!isVideo) {
                mListDTO = null;
                return;
            }
        } else if ("1".equals(contentType)) {//图文
            if (isVideo) {
                mListDTO = null;
                return;
            }
        }
        // Restores fields in order: address, then topic, then content. The topic has to come first
        // because setDynamicChooseData rebuilds the topic link from mTopicVO.
        DynamicAddressInfo dynamicAddressInfo = mListDTO.getAddressVO();
        String address = "";
        if (null != dynamicAddressInfo) {
            address = StringUtils.getContent(dynamicAddressInfo.getProvince());
            address += StringUtils.getContent(dynamicAddressInfo.getCity());
            address += StringUtils.getContent(dynamicAddressInfo.getArea());
            address += StringUtils.getContent(dynamicAddressInfo.getStreet());
            address += StringUtils.getContent(dynamicAddressInfo.getAddress());
        }
        mDynamicLocationView.setAddressInfo(address);
        mTopicVO = mListDTO.getTopicVO();
        String contentHtml = mListDTO.getContentHtml();
        if (!android.text.TextUtils.isEmpty(contentHtml)) {
            setDynamicChooseData(contentHtml);
        }
        List<String> chamberIds = mListDTO.getChamberIds();
        if (null != chamberIds && !chamberIds.isEmpty()) {
            // Chamber names are not in the draft, so the join list is fetched and
            // setDynamicDraftChamberData matches the draft's ids against it when the reply
            // arrives.
            $(ChamberSocialOrganizationDirectoryPresenter.class).getPendingChamberPerson();
        }
        // The vid is restored so that the save request sends the same video id.
        mVideoId = mListDTO.getVid();
        setPictureVideoData();
        DynamicCardView cardView = f(R.id.dcv_card, DynamicCardView.class);
        cardView.setSelectIds(mListDTO.getCardIds());
    }

    /**
     * Does the same restore as setDynamicDraftData, but from the post's article and without a
     * content-type check. With no article, nothing is restored.
     */
    private void setDynamicDetailData() {
        DynamicDetailsInfo.ArticleDTO articleDTO = mDynamicDetailsInfo.getArticle();
        if (null == articleDTO) {
            return;
        }
        DynamicDetailsInfo.AddressVODTO addressVODTO = articleDTO.getAddressVO();
        String address = "";
        if (null != addressVODTO) {
            address = StringUtils.getContent(addressVODTO.getProvince());
            address += StringUtils.getContent(addressVODTO.getCity());
            address += StringUtils.getContent(addressVODTO.getArea());
            address += StringUtils.getContent(addressVODTO.getStreet());
            address += StringUtils.getContent(addressVODTO.getAddress());
        }
        mDynamicLocationView.setAddressInfo(address);
        mTopicVO = articleDTO.getTopicVO();
        if (!android.text.TextUtils.isEmpty(articleDTO.getContentHtml())) {
            setDynamicChooseData(articleDTO.getContentHtml());
        }
        List<String> chamberIds = articleDTO.getChamberIds();
        if (null != chamberIds && !chamberIds.isEmpty()) {
            $(ChamberSocialOrganizationDirectoryPresenter.class).getPendingChamberPerson();
        }
        mVideoId = articleDTO.getVid();
        setPictureVideoData();
        DynamicCardView cardView = f(R.id.dcv_card, DynamicCardView.class);
        cardView.setSelectIds(articleDTO.getCardIds());
    }

    /**
     * 设置商会
     */
    private void setDynamicDraftChamberData(List<ListDTO> list) {
        // The ids to show come from the draft first, then from the edited post. For a fresh post,
        // a user who has joined exactly one chamber gets the first listed chamber preselected, and
        // the method then returns because chamberIds is still empty.
        List<String> chamberIds = new ArrayList<>();
        LogUtils.d("UserInfoManager.getJoinNum()", "  " + UserInfoManager.getJoinNum());
        if (null != mListDTO) {
            //草稿箱
            chamberIds = mListDTO.getChamberIds();
        } else {
            if (null != mDynamicDetailsInfo) {
                //动态详情
                DynamicDetailsInfo.ArticleDTO articleDTO = mDynamicDetailsInfo.getArticle();
                if (null != articleDTO) {
                    chamberIds = articleDTO.getChamberIds();
                }
            } else {
                if (UserInfoManager.getJoinNum() == 1 && null != list && !list.isEmpty()) {
                    ListDTO listDTO = list.get(0);
                    LogUtils.d("ChamberSocialOrganizationMyJoinListInfo", "  " + listDTO.getChamberName());

                    if (null != listDTO) {
                        mDynamicChamberView.setChamberId(Arrays.asList(listDTO.getChamberId()), null);
                        mDynamicChamberView.setChamberInfo(listDTO.getChamberName());
                    }
                }
            }
        }
        if (chamberIds.isEmpty()) {
            return;
        }
        // Names are joined with commas in chamberIds order. Ids with no match add nothing. For
        // example, ids [a, c] with a named X and c named Z give X,Z.
        if (null != list && !list.isEmpty()) {
            StringBuilder chamberName = new StringBuilder();
            for (String chamberId : chamberIds) {
                for (ListDTO listDTO : list) {
                    if (chamberId.equals(listDTO.getChamberId())) {
                        if (android.text.TextUtils.isEmpty(chamberName.toString())) {
                            chamberName.append(listDTO.getChamberName());
                        } else {
                            chamberName.append(",").append(listDTO.getChamberName());
                        }
                        break;
                    }
                }
            }
            mDynamicChamberView.setChamberId(chamberIds, null);
            mDynamicChamberView.setChamberInfo(chamberName.toString());
        }
    }

    /**
     * 设置图片视频
     */
    private void setPictureVideoData() {
        // The image list comes from the draft, or else from the post's article. With no images,
        // nothing is shown.
        List<String> imageList = new ArrayList<>();
        DynamicDetailsInfo.ArticleDTO articleDTO = null;
        if (null != mListDTO) {
            imageList = mListDTO.getImgLst();
        } else if (null != mDynamicDetailsInfo) {
            articleDTO = mDynamicDetailsInfo.getArticle();
            if (null != articleDTO) {
                imageList = articleDTO.getImgList();
            }
        }
        if (null == imageList || imageList.isEmpty()) {
            return;
        }
        // In video mode only the first image is used, as the cover of one type 3 entry, with the
        // vid, duration and source address from the same source.
        if (isVideo) {
            DynamicPictureVideoInfo dynamicPictureVideoInfo = new DynamicPictureVideoInfo();
            dynamicPictureVideoInfo.setType(3);//视频
            dynamicPictureVideoInfo.setVideoCoverUrl(imageList.get(0));
            if (null != mListDTO) {
                dynamicPictureVideoInfo.setVideoId(mListDTO.getVid());
                dynamicPictureVideoInfo.setVideoTime(mListDTO.getTimes());
                dynamicPictureVideoInfo.setVideoPath(mListDTO.getSourceAddr());
            } else if (null != articleDTO) {
                dynamicPictureVideoInfo.setVideoId(articleDTO.getVid());
                dynamicPictureVideoInfo.setVideoTime(articleDTO.getTimes());
                dynamicPictureVideoInfo.setVideoPath(articleDTO.getSourceAddr());
            }
            mDynamicPictureVideoView.setVideoData(dynamicPictureVideoInfo);
        } else {
            // Each URL becomes a type 1 entry appended to mDynamicPictureInfo, after any images
            // already uploaded during initData.
            for (String url : imageList) {
                DynamicPictureVideoInfo dynamicPictureVideoInfo = new DynamicPictureVideoInfo();
                dynamicPictureVideoInfo.setType(1);
                dynamicPictureVideoInfo.setUrl(url);
                mDynamicPictureInfo.add(dynamicPictureVideoInfo);
            }
            mDynamicPictureVideoView.addImage(mDynamicPictureInfo);
        }
    }

    private void setDynamicChooseData(String html) {
        if (android.text.TextUtils.isEmpty(html)) {
            return;
        }
        // Walks the children of every p element. Text nodes are inserted as plain text and links
        // are turned back into mentions. Each piece goes in at the current selection start, so the
        // text is rebuilt in document order only if the cursor follows each insertion.
        Document document = Jsoup.parse(html);
        Elements elements = document.getElementsByTag("p");
        Editable editable = mDynamicEditTextView.getEditableText();
        for (Element element : elements) {
            List<Node> nodeList = element.childNodes();
            for (Node node : nodeList) {
                if (node instanceof TextNode) {
                    String text = ((TextNode) node).text();
                    LogUtils.d("UrlUtils", text);
                    editable.insert(mDynamicEditTextView.getSelectionStart(), text);
                } else {
                    if (node instanceof Element) {
                        Element linkElement = ((Element) node);
                        if ("a".equals(linkElement.tagName())) {
                            String url = linkElement.attr("href");
                            String content = linkElement.text();
                            // The topic is rebuilt from mTopicVO, not from the link's href or
                            // text. Its id and title are copied into the fields so that the next
                            // save keeps the topic.
                            if (url.contains("topic") && mTopicVO != null && !TextUtils.isNull(mTopicVO.getId()) && !TextUtils.isNull(mTopicVO.getTitle())) {
                                mTopicId = mTopicVO.getId();
                                mTopicTitle = mTopicVO.getTitle();
                                insertTopic();//插入话题
                            } else if (url.contains("userHomePage")) {
                                resetFriendData(url, content);
                            } else if (url.contains("official")) {
                                resetOfficialData(url, content);
                            }
                            LogUtils.d("UrlUtils", url + "--->" + content);
                        }
                    }
                }
            }
        }
        // Refreshes the counter once after the whole rebuild.
        setInputTextLength();
    }

    private void resetFriendData(String url, String content) {
        CommonFriendInfo contactsBean = new CommonFriendInfo();
        String id = UrlUtils.getFieldValue(url, "id");
        String encodeDepartmentJson = UrlUtils.getFieldValue(url, "departmentList");
        String type = UrlUtils.getFieldValue(url, "type");
        String name = UrlUtils.getFieldValue(url, "name");
        contactsBean.setAitContent(content);
        contactsBean.setType(type);

        if ("1".equals(type)) {
            contactsBean.setWxUserId(id);
        } else {
            contactsBean.setId(id);
        }
        contactsBean.setName(name);

        if (!android.text.TextUtils.isEmpty(encodeDepartmentJson)) {
            String department = UrlUtils.decode(encodeDepartmentJson);
            if (!android.text.TextUtils.isEmpty(department)) {
                List<CommonDepartmentListInfo> commonDepartmentListInfoList = new Gson().fromJson(department,
                        new TypeToken<List<CommonDepartmentListInfo>>() {
                        }.getType());
                if (!encodeDepartmentJson.isEmpty()) {
                    contactsBean.setDepartmentList(commonDepartmentListInfoList);
                }
            }
        }
        insertFriend(Arrays.asList(contactsBean));
    }

    /**
     * Rebuilds an official mention from the href. A numeric id is parsed to long, and anything
     * else gives 0. insertOfficial writes the text again as @ plus the name field plus a space.
     */
    private void resetOfficialData(String url, String content) {
        CommonOfficialInfo officialInfo = new CommonOfficialInfo();
        String id = UrlUtils.getFieldValue(url, "id");
        String name = UrlUtils.getFieldValue(url, "name");
        OfficialAccountFollowSearchBean bean = new OfficialAccountFollowSearchBean(0L,
                RegularUtils.isNumber(id) ? Long.parseLong(id) : 0L,
                "",
                "",
                name,
                0,
                false);
        officialInfo.setAitContent(content);
        officialInfo.setOfficialBean(bean);
        insertOfficial(Arrays.asList(officialInfo));
    }

    /**
     * Reads the picture view's entries in view order. Type 1 contributes its URL and type 3 its
     * uploaded cover URL. Type 4, a local cover still uploading, contributes nothing. The result
     * is empty when the view has no entries.
     */
    private List<String> getChoosePictureVideoData() {
        List<String> list = new ArrayList<>();
        List<DynamicPictureVideoInfo> pictureVideoData = mDynamicPictureVideoView.getDynamicPictureInfo();
        if (null == pictureVideoData || pictureVideoData.isEmpty()) {
            return list;
        }
        for (DynamicPictureVideoInfo data : pictureVideoData) {
            int type = data.getType();
            if (1 == type) {
                list.add(data.getUrl());
            } else if (3 == type) {
                list.add(data.getVideoCoverUrl());
            }
        }
        return list;
    }

    /**
     * Copies the picked address, including latitude and longitude. With nothing picked it returns
     * an empty object instead of null.
     */
    private DynamicAddressInfo getChooseAddress() {
        DynamicAddressInfo addressInfo = new DynamicAddressInfo();
        if (null == mAddressInfo) {
            return addressInfo;
        }
        addressInfo.setAddress(mAddressInfo.getAddress());
        addressInfo.setArea(mAddressInfo.getArea());
        addressInfo.setCity(mAddressInfo.getCity());
        addressInfo.setLatitude(mAddressInfo.getLatitude());
        addressInfo.setLongitude(mAddressInfo.getLongitude());
        addressInfo.setProvince(mAddressInfo.getProvince());
        addressInfo.setStreet(mAddressInfo.getStreet());
        return addressInfo;
    }

    /**
     * Copies the edited post's address. With no article or no address it returns an empty object
     * instead of null.
     */
    private DynamicAddressInfo getDynamicDetailAddress() {
        DynamicAddressInfo addressInfo = new DynamicAddressInfo();
        DynamicDetailsInfo.ArticleDTO articleDTO = mDynamicDetailsInfo.getArticle();
        if (null == articleDTO) {
            return addressInfo;
        }
        DynamicDetailsInfo.AddressVODTO dynamicDetailAddress = articleDTO.getAddressVO();
        if (null == dynamicDetailAddress) {
            return addressInfo;
        }
        addressInfo.setAddress(dynamicDetailAddress.getAddress());
        addressInfo.setArea(dynamicDetailAddress.getArea());
        addressInfo.setCity(dynamicDetailAddress.getCity());
        addressInfo.setLatitude(dynamicDetailAddress.getLatitude());
        addressInfo.setLongitude(dynamicDetailAddress.getLongitude());
        addressInfo.setProvince(dynamicDetailAddress.getProvince());
        addressInfo.setStreet(dynamicDetailAddress.getStreet());
        return addressInfo;
    }

    private void showExitDialog() {
        // The left button finishes without saving and the right button saves a draft, both through
        // mSaveCustomBaseDialogListener.
        DialogUtils.show(this,
                R.string.common_publish_dynamic_keep_edit,
                mSaveCustomBaseDialogListener,
                null,
                R.string.common_no_keep,
                R.string.common_keep);
    }

    private void getVideoCover() {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(mVideoPath);
        // Takes a frame from mVideoPath, saves it as a JPEG through FileAccessFactory, and keeps
        // both the Uri and the absolute path for the upload that follows.
        Bitmap bitmap = mmr.getFrameAtTime();
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest request = new MedieResouceRequest(file);
        request.setPath("Images");
        request.setDisplayName("" + System.currentTimeMillis());
        request.setMimeType("image/jpeg");
        request.setFile(file);
        mConvertUri = FileAccessFactory.getIFile(request).saveImage(this, request, bitmap, null);
        LogUtils.d(this, "---------" + UriUtils.getFileAbsolutePath(this, mConvertUri));
        mConvertPath = UriUtils.getFileAbsolutePath(this, mConvertUri);
        DynamicPictureVideoInfo dynamicPictureVideoInfo = new DynamicPictureVideoInfo();
        dynamicPictureVideoInfo.setType(4);
        dynamicPictureVideoInfo.setVideoCoverUrl(mConvertPath);
        dynamicPictureVideoInfo.setCover(bitmap);
        dynamicPictureVideoInfo.setVideoPath(mVideoPath);
        String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (!android.text.TextUtils.isEmpty(duration)) {
            // The duration metadata is in milliseconds and is shown in whole seconds, so 65432
            // becomes "65".
            dynamicPictureVideoInfo.setVideoTime(String.valueOf(Integer.parseInt(duration) / 1000));
        }
        // The entry is shown at once as type 4, using the local bitmap, before the upload starts.
        mDynamicPictureVideoView.setVideoData(dynamicPictureVideoInfo);
        // The upload starts only after compression succeeds. On a compression error nothing is
        // uploaded and the type 4 entry stays. uploadVideo reads mConvertPath and mVideoPath from
        // the fields, not from the compressed file.
        LuBanUtils.uploadPhoto(this, mConvertPath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                LogUtils.d(DynamicPublishActivity.class.getName(), "---------" + file);
                uploadVideo(dynamicPictureVideoInfo);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void uploadVideo(DynamicPictureVideoInfo dynamicPictureVideoInfo) {
        String videoName = String.valueOf(System.currentTimeMillis());
        if (mClient == null) {
            mClient = new VODSVideoUploadClientImpl(getApplicationContext());
        }
        // The region and init are applied on every call, including retries from the picture view.
        mClient.setRegion(AppGradles.videoRegion);
        mClient.init();
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(10)
                .setConnectionTimeout(15 * 1000)
                .setSocketTimeout(15 * 1000)
                .build();
        SvideoInfo svideoInfo = new SvideoInfo();
        svideoInfo.setTitle(videoName);
        String id = "0";
        if (!android.text.TextUtils.isEmpty(mDynamicId)) {
            id = mDynamicId;
        }
        // The callback user data carries the edited post's id, or "0" for a new post.
        AliVideoCallback callback = new AliVideoCallback(AppGradles.videoServerUrl + "vod/image/callback",
                "https", id, "4", "1");
        String jsonParam = GsonUtils.creatJsonString(callback);
        svideoInfo.setUserData(jsonParam);
        VideoPlayerConfig.mServerUrl = AppGradles.videoServerUrl;
        VideoPlayerConfig.mStsAction = "vod/medio/token";
        VideoPlayerConfig.mRegion = AppGradles.videoRegion;
        // The session is built only after the STS token request answers. The credentials, template
        // group and category are read from VideoPlayerConfig inside that callback.
        VideoManager.getInstance().requestStsToken(tokenInfo -> {
            // An empty category id becomes 0.
            svideoInfo.setCateId(!android.text.TextUtils.isEmpty(VideoPlayerConfig.mCateId) ? Integer.parseInt(VideoPlayerConfig.mCateId) : 0);
            VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                    .setImagePath(mConvertPath)
                    .setVideoPath(mVideoPath)
                    .setAccessKeyId(VideoPlayerConfig.mStsAccessKeyId)
                    .setAccessKeySecret(VideoPlayerConfig.mStsAccessKeySecret)
                    .setSecurityToken(VideoPlayerConfig.mStsSecurityToken)
                    .setExpriedTime("3600")
                    .setIsTranscode(true)
                    .setTemplateGroupId(VideoPlayerConfig.mTemplateGroupId)
                    .setSvideoInfo(svideoInfo)
                    .setVodHttpClientConfig(vodHttpClientConfig)
                    .build();
            mClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
                @Override
                public void onUploadSucceed(String videoId, String imageUrl) {
                    LogUtils.d("VODSVideoUploadCallback", "onUploadSucceed->videoId:" + videoId + ",imageUrl" + imageUrl);
                    // Success stores the video id and replaces the local cover with the remote
                    // URL. It also changes the type to 3 so getChoosePictureVideoData sends the
                    // cover. The message reaches the handler 500 ms later.
                    mVideoId = videoId;
                    dynamicPictureVideoInfo.setVideoCoverUrl(imageUrl);
                    dynamicPictureVideoInfo.setUploadingSuccess(true);
                    dynamicPictureVideoInfo.setType(3);
                    HandlerUtils.delay(getHandler(), UploadSuccess, dynamicPictureVideoInfo, 500L);
                }

                @Override
                public void onUploadFailed(String code, String message) {
                    LogUtils.d("VODSVideoUploadCallback", "onUploadFailed->code:" + code + ",message:" + message);
                    // Failure marks the entry so the view can offer a retry, which calls
                    // uploadVideo again with the same info object.
                    dynamicPictureVideoInfo.setUploadingError(true);
                    HandlerUtils.send(getHandler(), UploadFailed, dynamicPictureVideoInfo);
                }

                @Override
                public void onUploadProgress(long uploadedSize, long totalSize) {
                    // Progress is a whole percentage. For example, 512 bytes of 2048 gives 25.
                    int progress = (int) (uploadedSize * 100 / totalSize);
                    LogUtils.d("VODSVideoUploadCallback", "onUploadProgress->" + progress);
                    dynamicPictureVideoInfo.setProgress(progress);
                    dynamicPictureVideoInfo.setUploading(true);
                    HandlerUtils.send(getHandler(), Uploading, dynamicPictureVideoInfo);
                }

                @Override
                public void onUploadRetry(String code, String message) {

                }

                @Override
                public void onUploadRetryResume() {
                    LogUtils.d("VODSVideoUploadCallback", "onUploadRetryResume");
                }

                @Override
                public void onSTSTokenExpried() {
                    LogUtils.d("VODSVideoUploadCallback", "onSTSTokenExpried");
                    // Refreshes using the credentials currently held in VideoPlayerConfig, with
                    // mExpiredTime as the expiry.
                    mClient.refreshSTSToken(VideoPlayerConfig.mStsAccessKeyId,
                            VideoPlayerConfig.mStsAccessKeySecret,
                            VideoPlayerConfig.mStsSecurityToken,
                            mExpiredTime);
                }
            });
        });
    }

    private void updatePictureList() {
        List<DynamicPictureVideoInfo> pictureVideoData = mDynamicPictureVideoView.getDynamicPictureInfo();
        // Replaces the list with a fresh one holding only the view's type 1 entries, in the view's
        // current order, so deletes and sorts made in the view carry through to later uploads.
        mDynamicPictureInfo = new ArrayList<>();
        if (null == pictureVideoData || pictureVideoData.isEmpty()) {
            return;
        }
        for (DynamicPictureVideoInfo data : pictureVideoData) {
            int type = data.getType();
            if (1 == type) {
                mDynamicPictureInfo.add(data);
            }
        }
    }

    private void uploadImageList(List<String> list) {
        List<DynamicPictureVideoInfo> infoList = new ArrayList<>();
        // One success callback arrives for each uploaded path, and each returned URL becomes a
        // type 1 entry.
        $(UploadPresenter.class).uploadMultiImgage(list, "demand", new OnNetWorkCallback() {
            @Override
            public void onSuccess(String tag, Object data, Response response) {
                String s = (String) data;
                infoList.add(new DynamicPictureVideoInfo(s, 1));
                // The list is published once every path has reported success. Results arrive in
                // callback order, not selection order. A failure ends the batch, and onFailed
                // shows the images uploaded before it.
                if (infoList.size() == list.size()) {
                    // New images are inserted before the ones already present. For example, two
                    // uploaded images are added in front of three existing ones, and all five go
                    // to the view.
                    mDynamicPictureInfo.addAll(0, infoList);
                    mDynamicPictureVideoView.addImage(mDynamicPictureInfo);
                }
            }

            @Override
            public void onFailed(String tag, int errorCode, String errorMessage, Response response) {
                // Closes any open loading and shows a toast. Images uploaded before the failure
                // are still added.
                $(LoadingProxy.class).close();
                ToastUtils.showToast(R.string.common_upload_fail);
                if (!infoList.isEmpty()) {
                    mDynamicPictureInfo.addAll(0, infoList);
                    mDynamicPictureVideoView.addImage(mDynamicPictureInfo);
                }
            }

            @Override
            public void onTokenError(String tag, String errorMessage, Response response) {
                $(LoadingProxy.class).close();
            }
        });
    }

    /**
     * A mention missing from the returned selection has its text deleted, from its start for the
     * length of its @ text, and is removed from the list, as long as it starts inside the current
     * text.
     */
    private void deleteCancelChooseFriend(List<CommonFriendInfo> chooses) {
        List<CommonFriendInfo> dynamicFriendInfos = mDynamicEditTextView.getDynamicFriendList();
        for (Iterator<CommonFriendInfo> iterator = dynamicFriendInfos.iterator(); iterator.hasNext(); ) {
            CommonFriendInfo bean = iterator.next();
            if (!chooses.contains(bean)) {
                int start = bean.getStart();
                if (start < $(R.id.detv).text().length()) {
                    int len = bean.getAitContent().length();
                    int end = start + len;
                    if (bean.isWrapped(start, end)) {
                        iterator.remove();
                        // Deleting the text also fires the text watcher, which shifts the ranges
                        // of later mentions by the removed length.
                        mDynamicEditTextView.getText().delete(start, end);
                    } else if (start >= end) {
                        bean.setOffset(-len);
                    }
                }
            }
        }
        // insertFriend skips entries whose end is above 0, so friends that stay selected are not
        // inserted twice.
        insertFriend(chooses);
    }

    /**
     * 插入@好友
     *
     * @param chooses 好友对象
     */
    public void insertFriend(List<CommonFriendInfo> chooses) {
        String userName = "";
        // Each new friend is inserted at the cursor as @name followed by a space, coloured, and
        // recorded with its range. WeChat-backed entries get type "1" and chat-id entries get type
        // "2".
        for (CommonFriendInfo contactsBean : chooses) {
            if (contactsBean.getEnd() > 0) {
                continue;
            }
            CommonUserInfo userInfo = contactsBean.getWxUserVO();
            String wxUserId = contactsBean.getWxUserId();
            String chatId = contactsBean.getId();
            if (null != userInfo) {
                contactsBean.setType("1");
                userName = userInfo.getUserName();
            } else if (!android.text.TextUtils.isEmpty(wxUserId)) {
                userName = contactsBean.getName();
                contactsBean.setType("1");
            } else if (!android.text.TextUtils.isEmpty(chatId)) {
                userName = contactsBean.getName();
                contactsBean.setType("2");
            }
            String aitContent = "@" + userName + " ";
            //首先获取光标当前位置
            int start = mDynamicEditTextView.getSelectionStart();
            int length = aitContent.length();
            // For example, @abc followed by a space is 5 characters, so with the cursor at 8 the
            // range is 8 to 13.
            int end = start + length;
            //然后插入文字
            Editable editable = mDynamicEditTextView.getText();
            editable.insert(start, aitContent);
            //设置前景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.gray_6C353D));
            // The exclusive span flags mean text typed right at either edge of the mention is not
            // coloured.
            editable.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contactsBean.setAitContent(aitContent);
            contactsBean.setStart(start);
            contactsBean.setEnd(end);
            mDynamicEditTextView.getDynamicFriendList().add(contactsBean);
        }
        setInputTextLength();
    }

    /**
     * Reconciles official mentions the same way as deleteCancelChooseFriend and then inserts any
     * new ones.
     */
    private void deleteCancelChooseOfficial(List<CommonOfficialInfo> chooses) {
        List<CommonOfficialInfo> dynamicOfficialInfos = mDynamicEditTextView.getOfficialAccountList();
        for (Iterator<CommonOfficialInfo> iterator = dynamicOfficialInfos.iterator(); iterator.hasNext(); ) {
            CommonOfficialInfo officialInfo = iterator.next();
            if (!chooses.contains(officialInfo)) {
                int start = officialInfo.getStart();
                if (start < $(R.id.detv).text().length()) {
                    int len = officialInfo.getAitContent().length();
                    int end = start + len;
                    if (officialInfo.isWrapped(start, end)) {
                        iterator.remove();
                        mDynamicEditTextView.getText().delete(start, end);
                    } else if (start >= end) {
                        officialInfo.setOffset(-len);
                    }
                }
            }
        }
        insertOfficial(chooses);
    }

    /**
     * 插入@公众号
     *
     * @param chooses 公众号对象
     */
    public void insertOfficial(List<CommonOfficialInfo> chooses) {
        // Each new account is inserted at the cursor as @ plus its uname plus a space, coloured,
        // and recorded with its range. Entries with an end above 0 are already placed and are
        // skipped.
        for (CommonOfficialInfo officalBean : chooses) {
            if (officalBean.getEnd() > 0) {
                continue;
            }
            String aitContent = "@" + officalBean.getOfficialBean().getUname() + " ";
            //首先获取光标当前位置
            int start = mDynamicEditTextView.getSelectionStart();
            int end = start + aitContent.length();
            //然后插入文字
            Editable editable = mDynamicEditTextView.getText();
            editable.insert(start, aitContent);
            //设置前景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.gray_6C353D));
            editable.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            officalBean.setAitContent(aitContent);
            officalBean.setStart(start);
            officalBean.setEnd(end);
            mDynamicEditTextView.getOfficialAccountList().add(officalBean);
        }
        setInputTextLength();
    }

    public void insertTopic() {
        // Stores the exact inserted tag, the formatted topic title plus a space, so that the HTML
        // builders can find it in the content later.
        mTopicTag = ResUtils.getString(R.string.common_topic_tag, mTopicTitle) + " ";
        CommonTopicPublishInfo commonTopicPublishInfo = new CommonTopicPublishInfo();
        int start = mDynamicEditTextView.getSelectionStart();
        int end = start + mTopicTag.length();
        //然后插入文字
        Editable editable = mDynamicEditTextView.getText();
        editable.insert(start, mTopicTag);
        //设置前景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.blue_2F71F3));
        editable.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        commonTopicPublishInfo.setAitContent(mTopicTag);
        commonTopicPublishInfo.setStart(start);
        commonTopicPublishInfo.setEnd(end);
        // Only the first entry in the topic list is used when HTML is built.
        mDynamicEditTextView.getTopicPublishList().add(commonTopicPublishInfo);
        setInputTextLength();
    }

    /**
     * 设置输入内容的限制长度
     */
    private void setInputTextLength() {
        String text = mDynamicEditTextView.getText().toString();
        StringBuilder inputText = new StringBuilder();
        inputText.append(text.length());
        inputText.append("/");
        inputText.append(mInputMaxLength);
        SpannableString spannableString = new SpannableString(inputText.toString());
        int length = spannableString.length();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.black_222222));
        // The span leaves out the last five characters, the slash and the four digits of the
        // maximum. For example, 37/2000 has length 7, so characters 0 to 2 colour 37.
        spannableString.setSpan(foregroundColorSpan, 0, length - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        $(R.id.tv_length).text(spannableString);
    }

    private void whenDelText(int start, int end, int count) {
        // Called before each edit with the replaced range and the length change. For example,
        // deleting 3 characters at 10 gives the range 10 to 13 and a change of -3, and typing 2
        // characters at 5 gives 5 to 5 and +2. Entries for which isWrapped is true for the range
        // are dropped, and entries starting at or after its end get setOffset with the change.
        Iterator<CommonFriendInfo> frinedIterator = mDynamicEditTextView.getDynamicFriendList().iterator();
        Iterator<CommonOfficialInfo> officalIterator = mDynamicEditTextView.getOfficialAccountList().iterator();
        Iterator<CommonTopicPublishInfo> topicIterator = mDynamicEditTextView.getTopicPublishList().iterator();

        while (frinedIterator.hasNext()) {
            CommonFriendInfo bean = frinedIterator.next();
            if (bean.isWrapped(start, end)) {
                frinedIterator.remove();
            } else if (bean.getStart() >= end) {
                bean.setOffset(count);
            }
        }

        while (officalIterator.hasNext()) {
            CommonOfficialInfo bean = officalIterator.next();
            if (bean.isWrapped(start, end)) {
                officalIterator.remove();
            } else if (bean.getStart() >= end) {
                bean.setOffset(count);
            }
        }

        while (topicIterator.hasNext()) {
            CommonTopicPublishInfo bean = topicIterator.next();
            if (bean.isWrapped(start, end)) {
                topicIterator.remove();
                // Deleting the topic clears the tag, id and title, so saves and HTML leave the
                // topic out from then on.
                mTopicTag = "";
                mTopicId = "";
                mTopicTitle = "";
            } else if (bean.getStart() >= end) {
                bean.setOffset(count);
            }
        }
    }

    private boolean isEditDynamic() {
        // An edited post always counts as changed. Otherwise the exit dialog appears only if there
        // is text, a picked address, a video, a draft or an image.
        if (null != mDynamicDetailsInfo) {
            return true;
        }
        if (android.text.TextUtils.isEmpty($(R.id.detv).text()) &&
                null == mAddressInfo &&
                android.text.TextUtils.isEmpty(mVideoId) &&
                android.text.TextUtils.isEmpty(mVideoPath) &&
                null == mListDTO &&
                (null == mDynamicPictureInfo || mDynamicPictureInfo.isEmpty())) {
            return false;
        }
        return true;
    }

    private void generateText(String prompt) {
        // With unlimited uses, or any uses left, loading is shown and a task code is requested.
        // The polling replies in onBind close the loading. With no uses left, a dialog offers
        // sharing for more uses.
        if (mAiEditView.isCountUnlimited()) {//无限次
            $(LoadingProxy.class).show(false);
            DynamicPromptRequest request = new DynamicPromptRequest(prompt);
            $(DynamicPresenter.class).getTextaskCode(request);
        } else {
            int residueTimes = mAiEditView.getResidueDegree();
            String shareTimes = "0";
            if (mShareSuccessInfo != null) {
                shareTimes = mShareSuccessInfo.getShareAddUseQuota();
            }
            if (residueTimes == 0) {//没有剩余次数
                DialogUtils.show(this,
                        R.string.dynamic_aigc_share_tip,
                        mAigcShareCustomBaseDialogListener,
                        null,
                        R.string.dynamic_aigc_share_left_bt,
                        ResUtils.getString(R.string.dynamic_aigc_share_right_bt, shareTimes));
            } else {
                $(LoadingProxy.class).show(false);
                DynamicPromptRequest request = new DynamicPromptRequest(prompt);
                $(DynamicPresenter.class).getTextaskCode(request);
            }
        }
    }

    private void publishContentAddAiSuffix() {
        String text = mDynamicEditTextView.getText().toString();
        StringBuilder builder = new StringBuilder();
        // The AI suffix flag is set only when the editor already held text before this result.
        mIsAddAiSuffix = !TextUtils.isNull(text);
        // An empty editor simply receives the result followed by the tips string.
        if (TextUtils.isNull(text)) {
            mDynamicEditTextView.setText(builder.append(mAigcContent)
                    .append(mAigcResultTips));
            mLastAigcContent = mAigcContent;
            if (!mAiEditView.isClickExamples()) {
                mAiEditView.setClickExamples(false);
                mAiEditView.setClickStart(false);
                mAiEditView.updateUIShowStatus(false, true, false);
            }
        } else {
            // After a fresh start over existing text, the user chooses in a dialog between
            // replacing the text (left) and appending to it (right).
            if (mAiEditView.isClickStart()) {
                DialogUtils.show(this,
                        R.string.common_publish_content_tip,
                        null,
                        mCustomBaseDialogListener,
                        null,
                        R.string.common_ai_cover,
                        R.string.common_ai_merge);
                if (mAiEditView.isClickStart()) {
                    mAiEditView.setClickStart(false);
                    mAiEditView.updateUIShowStatus(false, true, false);
                }
            } else {
                if (mAiEditView.isClickRewrite()) {//重新生成
                    //重新生成 上次的内容包含提示语
                    if (text.contains(mAigcResultTips)) {
                        int resultTipsIndex = text.lastIndexOf(mAigcResultTips);
                        String sub = text.substring(resultTipsIndex, resultTipsIndex + mAigcResultTips.length());
                        text = text.replaceAll(sub, "");
                    }
                    // A rewrite strips the tips string and the previous AI result from the end
                    // before appending. For example, HiABC plus the tips, with ABC as the last
                    // result, becomes Hi plus the new result plus the tips.
                    if (text.length() >= mLastAigcContent.length()) {
                        String lastText = mLastAigcContent;
                        if (text.substring(text.length() - lastText.length(), text.length()).equals(mLastAigcContent)) {
                            text = text.substring(0, text.length() - lastText.length());
                        }
                    }
                    String aigcText = text + mAigcContent;
                    mDynamicEditTextView.setText(builder.append(aigcText)
                            .append(mAigcResultTips));
                    mLastAigcContent = mAigcContent;
                    mAiEditView.setClickRewrite(false);
                } else {
                    DialogUtils.show(this,
                            R.string.common_publish_content_tip,
                            null,
                            mCustomBaseDialogListener,
                            null,
                            R.string.common_ai_cover,
                            R.string.common_ai_merge);
                }
            }
        }
    }

    private final OnDynamicConditionListener mOnDynamicConditionListener = new OnDynamicConditionListener() {
        @Override
        public void onDynamicClearLocationListener() {
            // Clearing the location drops both the picked address and the draft's address.
            mAddressInfo = null;
            if (null != mListDTO) {
                mListDTO.setAddressVO(null);
            }
        }

        @Override
        public void onDynamicDeletePictureListener() {
            // Deleting or sorting in the view rebuilds mDynamicPictureInfo from the view's type 1
            // entries.
            updatePictureList();
        }

        @Override
        public void onDynamicSortPictureListener() {
            updatePictureList();
        }

        @Override
        public void onDynamicRetryUploadVideoListener(DynamicPictureVideoInfo dynamicPictureVideoInfo) {
            // Retry restarts the upload with the same info object, which still holds the local
            // cover and path.
            uploadVideo(dynamicPictureVideoInfo);
        }
    };
    private OnDynamicSwitchPublishTypeListener mOnDynamicSwitchPublishTypeListener = new OnDynamicSwitchPublishTypeListener() {
        @Override
        public void setResidueDegree(int residue) {
            // Keeps the value and passes it to the picture view.
            mResidueDegree = residue;
            mDynamicPictureVideoView.setResidueDegree(mResidueDegree);
        }

        @Override
        public void onSwitch(boolean isPicture) {
        }
    };

    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focusing the editor while the AI view is in editing state switches the AI view's
            // display.
            if (hasFocus && mAiEditView.isIsAiEditStatus()) {
                mAiEditView.updateUIShowStatus(false, false, true);
            }
        }
    };
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // An edit at the very end cannot move any range, so whenDelText is skipped there.
            if (start < mDynamicEditTextView.getText().length()) {
                whenDelText(start, start + count, after - count);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setInputTextLength();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {
            // Replace: the text becomes the AI result plus the tips, with the topic tag kept in
            // front when a picture post has a topic.
            StringBuilder builder = new StringBuilder();
            if (isVideo || TextUtils.isNull(mTopicId) || TextUtils.isNull(mTopicTitle)) {
                mDynamicEditTextView.setText(builder.append(mAigcContent)
                        .append(mAigcResultTips));
            } else {
                mDynamicEditTextView.setText(builder.append(mTopicTag)
                        .append(mAigcContent)
                        .append(mAigcResultTips));
            }
            mLastAigcContent = mAigcContent;
        }

        @Override
        public void onRight(Object data) {
            // Merge: the tips string is removed and the result is appended. For example, Hi plus
            // the tips becomes Hi plus the result plus the tips.
            String text = mDynamicEditTextView.getText().toString();
            if (text.contains(mAigcResultTips)) {
                int resultTipsIndex = text.lastIndexOf(mAigcResultTips);
                String sub = text.substring(resultTipsIndex, resultTipsIndex + mAigcResultTips.length());
                text = text.replaceAll(sub, "");
            }
            text = text + mAigcContent;
            StringBuilder builder = new StringBuilder();
            mDynamicEditTextView.setText(builder
                    .append(text)
                    .append(mAigcResultTips));
            mLastAigcContent = mAigcContent;
        }
    };
    private OnAiEditViewClickListener mOnAiEditViewClickListener = new OnAiEditViewClickListener() {
        @Override
        public void onStart(String content) {
            // An empty prompt is rejected with a toast, before any quota check.
            if (TextUtils.isNull(content)) {
                ToastUtils.showToast("请输入主题内容");
                return;
            }
            generateText(content);
        }

        @Override
        public void onAtFriend() {
            // The friend picker receives the current mentions and answers through request 2063.
            DynamicRouteUtil.goDynamicFriendActivity(DynamicPublishActivity.this, mDynamicEditTextView.getDynamicFriendList(), 2063);
        }

        @Override
        public void onAtOfficialAccount() {
            IOfficialAccountProvider iOfficialAccountProvider = $(IOfficialAccountProvider.class,
                    "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider");
            // The follow search answers through request 2089, which onActivityResult reconciles.
            iOfficialAccountProvider.getRoute().goFollowSearchActivity(DynamicPublishActivity.this);
        }
    };
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo bean) {
            return false;
        }

        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo bean) {
            // The back arrow takes the same route as the system back key, including the exit
            // dialog.
            onBackPressed();
            return true;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo bean) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo bean) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo bean) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo bean) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo bean) {
            return false;
        }
    };
    private final CustomBaseDialogListener mSaveCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {
            // Left leaves without saving. Right saves a draft, and a successful save then finishes
            // the screen in onBind.
            finish();
        }

        @Override
        public void onRight(Object data) {
            saveDynamic(true);
        }
    };
    private final CustomBaseDialogListener mAigcShareCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {
        }

        @Override
        public void onRight(Object data) {
            // Loads the share cover as a bitmap before sharing. A failed load closes the loading,
            // and shareAigc closes it on success.
            $(LoadingProxy.class).show(false);
            Glide.with(DynamicPublishActivity.this)
                    .asBitmap()
                    .load("https://cdn.example/test/aigc/aigc_share_cover.png")
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            shareAigc(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            $(LoadingProxy.class).close();
                        }
                    });
        }
    };

    @Override
    public void onBackPressed() {
        // Asks whether to keep a draft only when isEditDynamic reports something to lose.
        if (isEditDynamic()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void uploadImage(String path) {
        // Wraps one path in a list so that single images use the same upload as batches.
        List<String> list = new ArrayList<>();
        list.add(path);
        uploadImageList(list);
    }
}
