/*
 * Feedback and complaint form: the user picks one of three categories, types text whose trimmed
 * length is shown live, and attaches pictures that are uploaded as soon as they come back from the
 * album result or the camera. Uploaded URLs are kept in mDynamicPictureInfo and mirrored into
 * CommonSelectPictureView, and that picker's list is what submit and preview read. Submitting
 * needs a category and at least one picture, then posts a request through MyPresenter. When onBind
 * reports that the post succeeded, the form is hidden, a result view with two follow-up buttons
 * appears, and a countdown closes the screen.
 */
package net.vellarex.club.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonactivity.bean.ActivityRejectedTypeInfo;
import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.request.MyFeedbackAndComplaintsRequest;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.listener.OnSelectPictureListener;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonSelectPictureView;
import net.vellarex.club.commonysh.widget.OperationResultView;
import net.vellarex.club.my.R;
import net.vellarex.club.my.adapter.MyComplaintsTypeAdapter;
import net.vellarex.club.my.utils.MyLogUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 问题反馈与投诉
 */
public class MyFeedbackAndComplaintsActivity extends BaseActivity<CommonHolder> implements OnCameraListener {

    /**
     * Picker widget that owns the attached-media list; its getDynamicPictureInfo is what submit
     * and the image viewer read.
     */
    private CommonSelectPictureView mCommonSelectPictureView;
    /**
     * Uploaded pictures (type 1) kept on this side. Each finished upload batch is prepended here
     * and the whole list is passed to the picker, and deletions in the picker rebuild it through
     * updatePictureList.
     */
    private List<DynamicPictureVideoInfo> mDynamicPictureInfo = new ArrayList<DynamicPictureVideoInfo>();
    /**
     * The three category rows built in initData, which are also the adapter's items, so selection
     * flags set here show after notifyDataSetChanged.
     */
    private List<ActivityRejectedTypeInfo> sortTypeInfo;
    /**
     * Selected category id, copied from the tapped row; 0 means nothing picked and blocks submit.
     */
    private int mSortType=0;//1 功能  2 内容   3 其他
    /**
     * Handle of the auto-close timer started after a successful post; it is disposed when a new
     * timer starts, in closeCountDown and in onDestroy.
     */
    private Disposable mCountDownSubscribe;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.my_activity_feedback_complaints;
    }

    @Override
    public void initLayout() {
        mCommonSelectPictureView = f(R.id.cspv, CommonSelectPictureView.class);
        // The type list reports row taps to this activity, where they arrive in onClickItemView.
        $(R.id.rv_type)
                .listener(this)
                .linearManager(false)
                .adapter($(MyComplaintsTypeAdapter.class));

        NavBarView mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        mNavBarView.setOnNavBarItemClickListener(mOnNavBarItemClickListener);
    }

    @Override
    public void initData() {

        // Ids 1, 2 and 3 become mSortType when picked; all rows start unselected, so no category
        // is chosen until the user taps one.
        sortTypeInfo = new ArrayList<>();
        sortTypeInfo.add(new ActivityRejectedTypeInfo(1, ResUtils.getString(R.string.common_feedback_complaints_function), false));
        sortTypeInfo.add(new ActivityRejectedTypeInfo(2, ResUtils.getString(R.string.common_feedback_complaints_content), false));
        sortTypeInfo.add(new ActivityRejectedTypeInfo(3, ResUtils.getString(R.string.common_feedback_complaints_other), false));
        $(MyComplaintsTypeAdapter.class).setItems(sortTypeInfo);
        mCommonSelectPictureView.setMode(false);
        // Seeds the counter with the current text length before the TextWatcher takes over; later
        // updates count the trimmed text.
        $(R.id.tv_limit).text(ResUtils.getString(R.string.my_feedback_complaints_lenght_hint, ($(R.id.et_content).text().length())));

        MyLogUtils.sendMyFeedbackAndComplaintsActivityEnterPageLog(this);
    }

    @Override
    public void initEvent() {
        f(R.id.et_content, EditText.class).addTextChangedListener(mTextChangeListener);
        $(R.id.tv_commit).listener(this);
        mCommonSelectPictureView.setOnSelectPictureListener(mOnSelectPictureListener);
        $(MyComplaintsTypeAdapter.class).setOnItemListeners();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Picture tap in the picker: the Integer payload is the tapped index, used as the start
        // position in a viewer over the same URL list that submit sends.
        if (event.isIt(DynamicEvent.Dynamic_View_Picture)) {
            if (event.getData() instanceof Integer) {

                int position = (int) event.getData();
                List<String> downloadList = getChoosePictureVideoData();
                // Nothing opens when the picker holds no picture or video cover.
                if (downloadList.isEmpty()) {
                    return;
                }

                MediaRouteUtil.goMediaImageViewActivity(this, position, downloadList);

            }
        }else if (event.isIt(CommonOperationEvent.Operate)){
            finish();
        }else if (event.isIt(CommonOperationEvent.Other_Operate)){
            MyRouteUtils.goMyFeedbackActivityV2(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_commit == id) {//提交
            // Checks run in order: category first, then at least one picture; the text itself is
            // sent as is, even when empty.
            if (mSortType==0){
                ToastUtils.showToast("需选择类型");
                return;
            }
            if (0==getChoosePictureVideoData().size()){
                ToastUtils.showToast("需上传截图材料");
                return;
            }
            feedBack();
        }
    }

    @Override
    public void onClickItemView(int position, Object action, int type, View view, Object object, View listView) {
        // Single choice: every row is cleared before the tapped one is marked, so at most one row
        // is selected and mSortType follows it.
        if (action instanceof ActivityRejectedTypeInfo) {
            ActivityRejectedTypeInfo activityRejectedTypeInfo = (ActivityRejectedTypeInfo) action;
            if (sortTypeInfo != null && sortTypeInfo.size() > 0) {
                for (ActivityRejectedTypeInfo typeInfo : sortTypeInfo) {
                    typeInfo.setSelect(false);
                }
            }

            activityRejectedTypeInfo.setSelect(true);
            mSortType = activityRejectedTypeInfo.id;

            $(MyComplaintsTypeAdapter.class).notifyDataSetChanged();

        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View rootView, Object item2, View extra) {
        super.onClickItemChildView(position, item, type, rootView, item2, extra);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Only a successful post with this tag swaps the form for the result view; other tags and
        // failures fall through, and the base class is called in every case.
        if ("Post_Feedback_And_Complaints".equals(tag) && isSuccess) {
            $(R.id.ll_content).visible(false);
            OperationResultView operationResultView = f(R.id.orv, OperationResultView.class);
            operationResultView.setOperationSuccess(ResUtils.getString(R.string.common_operation_success),
                    ResUtils.getString(R.string.common_feedback_complaints_secondary),
                    ResUtils.getString(R.string.common_feedback_complaints_bottom_tips))
                    .setMainOperate(ResUtils.getString(R.string.common_feedback_complaints_my_page), true)
                    .setOtherOperate(ResUtils.getString(R.string.common_my_feedback), true).show();


            // 5000 ms becomes 5 one-second ticks in countDown, after which the screen closes
            // unless a button closed it first.
            countDown("5000");

        }
        return super.onBind(tag, sender, bindInfo, data, extra, isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album pick result for request code 1001: the chosen file paths arrive in the Media_Type
        // string list extra and are uploaded as one batch.
        if (RESULT_OK == resultCode && 1001 == requestCode) {
            List<String> pathList = data.getStringArrayListExtra(MediaIntent.Media_Type);
            uploadImageList(pathList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that its completion no longer calls finish after the activity is
        // destroyed.
        if(mCountDownSubscribe != null){
            closeCountDown();
        }
    }

    @Override
    public void onGetAlbum(Uri uri) {
    }

    @Override
    public void onGetCameraPhoto(File file) {
        // A camera shot is uploaded as a batch of one path, so it takes the same route as album
        // picks.
        List<String> listPhoto = new ArrayList<>();
        listPhoto.add(file.getPath());
        uploadImageList(listPhoto);
    }


    // ----------------------------------------- 上传图片
    private final TextWatcher mTextChangeListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts the trimmed text, so spaces at either end are ignored; for example " ab "
            // shows 2.
            String trim = $(R.id.et_content).text().trim();
            int length = trim.length();
            $(R.id.tv_limit).text(ResUtils.getString(R.string.my_feedback_complaints_lenght_hint, length));

        }
    };

    /**
     * Runs after a delete in the picker: it rebuilds the local list from what the picker still
     * holds, keeping only pictures (type 1), so the next upload batch is merged with the remaining
     * pictures and not the deleted ones.
     */
    private void updatePictureList() {
        List<DynamicPictureVideoInfo> dynamicPictureInfo = mCommonSelectPictureView.getDynamicPictureInfo();
        // A fresh list is made before the empty check, so an empty picker leaves the local list
        // empty.
        mDynamicPictureInfo = new ArrayList<DynamicPictureVideoInfo>();
        if (dynamicPictureInfo == null || dynamicPictureInfo.isEmpty()) {
            return;
        }

        for (DynamicPictureVideoInfo data : dynamicPictureInfo) {
            int type = data.getType();
            if (1 == type) {
                mDynamicPictureInfo.add(data);
            }
        }
    }

    /**
     * Uploads the paths with the "demand" argument and collects the returned URLs in imageList,
     * which belongs to this one call, so two batches in flight fill separate lists.
     */
    private void uploadImageList(List<String> pathList) {
        final List<DynamicPictureVideoInfo> imageList = new ArrayList<DynamicPictureVideoInfo>();

        $(UploadPresenter.class).uploadMultiImgage(pathList, "demand", new OnNetWorkCallback() {

            @Override
            public void onSuccess(String tag, Object object, Response<?> response) {
                // Each success delivers one uploaded URL string, which is stored as a picture
                // (type 1).
                String img = (String) object;
                imageList.add(new DynamicPictureVideoInfo(img, 1));
                // Paths upload separately and each success adds one URL; the list is handed to the
                // picker when every path has come back. A failure ends the batch, and onFailed
                // hands over the images uploaded before it.
                if (imageList.size() == pathList.size()) {
                    // New pictures go before earlier ones: local [a] plus batch [b, c] gives [b,
                    // c, a], and the picker receives that full list.
                    mDynamicPictureInfo.addAll(0, imageList);
                    mCommonSelectPictureView.addImage(mDynamicPictureInfo);
                }
            }

            @Override
            public void onFailed(String tag, int code, String msg, Response<?> response) {
                // Closes the loading indicator before the failure toast.
                $(LoadingProxy.class).close();
                ToastUtils.showToast(R.string.common_upload_fail);
                if (!imageList.isEmpty()) {
                    mDynamicPictureInfo.addAll(0, imageList);
                    mCommonSelectPictureView.addImage(mDynamicPictureInfo);
                }
            }

            @Override
            public void onTokenError(String tag, String msg, Response<?> response) {
                // A token error only closes the loading indicator; pictures from this batch that
                // had already succeeded are not added.
                $(LoadingProxy.class).close();
            }

        });
    }

    /**
     * Only deletions are reported here, and each one resyncs the local picture list.
     */
    private final OnSelectPictureListener mOnSelectPictureListener = new OnSelectPictureListener() {

        @Override
        public void onDynamicDeletePictureListener() {
            updatePictureList();
        }
    };

    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {

        @Override
        public boolean onLeft1Click(View rootView, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View rootView, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View rootView, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onCenterClick(View rootView, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View rootView, NavBarItemViewInfo navBarItemViewInfo) {
            // The right button goes through LoginUtils.goLoginPage, whose callback opens the
            // feedback list.
            LoginUtils.goLoginPage(MyFeedbackAndComplaintsActivity.this,
                    loggedIn -> MyRouteUtils.goMyFeedbackActivityV2(MyFeedbackAndComplaintsActivity.this));

            return false;
        }

        @Override
        public boolean onRight2Click(View rootView, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View rootView, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };

    /**
     * 获取图片和视频参数
     */
    private List<String> getChoosePictureVideoData() {
        // Builds the URL list for the request and the viewer: picture URLs for type 1 and cover
        // URLs for type 3 videos, in picker order. Other types are skipped, and a null or empty
        // picker list gives an empty result.
        List<String> uploadImageList = new ArrayList<String>();
        List<DynamicPictureVideoInfo> dynamicPictureInfo = mCommonSelectPictureView.getDynamicPictureInfo();

        if (dynamicPictureInfo == null || dynamicPictureInfo.isEmpty()) {
            return uploadImageList;
        }

        for (DynamicPictureVideoInfo data : dynamicPictureInfo) {
            int type = data.getType();
            if (1 == type) {
                // 图片
                uploadImageList.add(data.getUrl());
            } else if (3 == type) {
                // 视频封面
                uploadImageList.add(data.getVideoCoverUrl());
            }
        }

        return uploadImageList;
    }

    // ----------------------------------------- 接口请求
    private void feedBack() {
        // Trimmed text, category id and the picker's URLs go into the request; success is handled
        // in onBind, which looks for the Post_Feedback_And_Complaints tag.
        String content = $(R.id.et_content).text().trim(); // 投诉内容
        MyFeedbackAndComplaintsRequest dynamicPublishInfo = new MyFeedbackAndComplaintsRequest();
        dynamicPublishInfo.setContent(content);
        dynamicPublishInfo.setType(mSortType);
        dynamicPublishInfo.setImgList(getChoosePictureVideoData());

        $(MyPresenter.class).postFeedbackAndComplaints(dynamicPublishInfo);
    }


    // -------------------------- 倒计时
    public void countDown(String introductionTimeLimit) {
        //倒计时的，刷新
        if (null != mCountDownSubscribe) {
            // Any earlier timer is disposed first, so only one timer can finish the screen.
            mCountDownSubscribe.dispose();
        }
        // When TextUtils.isNull flags the argument, the call only cancels the old timer.
        if (TextUtils.isNull(introductionTimeLimit)) {
            return;
        }
        // Converts milliseconds to whole seconds, truncating and dropping the sign: "5000" gives
        // 5, "-3000" gives 3 and "999" gives 0.
        int countSeconds = (int) (Long.parseLong(introductionTimeLimit) / 1000);
        countSeconds = Math.abs(countSeconds);
        // Emits count values one second apart starting at once, then completes on the main thread.
        // With 5 the last tick comes at 4 s, so finish runs about four seconds after the success
        // view appears; with 0 the stream completes at once.
        mCountDownSubscribe = Flowable.intervalRange(0, countSeconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong1) throws Exception {
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                        if (null != mCountDownSubscribe) {
                            mCountDownSubscribe.dispose();
                        }
                        finish();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != mCountDownSubscribe) {
                            mCountDownSubscribe.dispose();
                        }
                        LogUtils.d("countDown", "doOnError");
                    }
                })
                .subscribe();
    }

    /**
     * Disposes the timer and clears the handle, so later null checks see no timer.
     */
    public void closeCountDown() {

        if (null != mCountDownSubscribe) {
            mCountDownSubscribe.dispose();
            mCountDownSubscribe = null;
        }

    }

}
