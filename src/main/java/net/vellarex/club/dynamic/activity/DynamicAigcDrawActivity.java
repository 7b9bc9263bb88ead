/*
 * Runs a screen where the user types a prompt and gets AI-generated images back, tracking how many
 * generations remain. initData reads the remaining count and the selected-image count from the
 * intent, then asks the presenter for the server's remaining count and for the share-reward info.
 * A submitted prompt either opens a share dialog (count exhausted) or requests a task code. onBind
 * then polls the task result every three seconds until it finishes and shows the images in a
 * picker dialog. mResidueDegree is written by the intent, the remaining-count response, the update
 * event and each finished generation.
 */
package net.vellarex.club.dynamic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.vellarex.club.commondynamic.bean.DynamicAiPictureInfo;
import net.vellarex.club.commondynamic.bean.DynamicAigcImageInfo;
import net.vellarex.club.commondynamic.bean.DynamicShareAigcSuccessGetCount;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.request.DynamicPromptRequest;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.dialog.DynamicAiPictureDialog;
import net.vellarex.club.dynamic.listener.OnDynamicGeneratingRequirementInputListener;
import net.vellarex.club.dynamic.widget.DynamicGeneratingRequirementInputView;

import org.greenrobot.eventbus.Subscribe;

public class DynamicAigcDrawActivity extends BaseActivity<CommonHolder> {

    /**
     * Assigned in initLayout; initEvent dereferences it, so it relies on initLayout having run
     * first.
     */
    private DynamicGeneratingRequirementInputView mDgrivInput;

    /**
     * mResidueDegree holds the generations left, where -1 from the server means unlimited.
     * mSelectedImageCount is only handed on to the picture dialog.
     */
    private int mResidueDegree = 0, mSelectedImageCount = 0;
    /**
     * Kept as a field so each delayed poll queries the same task.
     */
    private String mImgeTaskCode;
    private Boolean mIsOpenAigc = false;

    /**
     * Stays null until the share-reward response arrives; the share dialog then falls back to "0"
     * for its button text.
     */
    private DynamicShareAigcSuccessGetCount mShareSuccessInfo;
    /**
     * Set to true only when the server reports -1 and never reset, so one unlimited response lifts
     * the limit for this screen's lifetime.
     */
    private boolean mCountUnlimited = false;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dynamic_activity_aigc_draw;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to 0, which makes a prompt open the share dialog until a
            // remote count replaces it.
            mResidueDegree = intent.getIntExtra(DynamicIntent.Dynamic_AI_Residue_Degree, 0);
            mSelectedImageCount = intent.getIntExtra(DynamicIntent.Dynamic_Selected_Image_Count, 0);
        }
        //判断AIGC是否开启
        mIsOpenAigc = MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch, false);
        if (mIsOpenAigc) {
            // The remote count is requested only when the stored switch is on; otherwise the
            // intent value is all the screen has.
            $(DynamicPresenter.class).aigcRemainCount();
        }
        $(DynamicPresenter.class).shareAigcSuccessGetCount();

    }

    @Override
    public void initEvent() {
        mDgrivInput.setDynamicGeneratingRequirementInputListener(mOnDynamicGeneratingRequirementInputListener);
    }

    @Override
    public void initLayout() {
        mDgrivInput = f(R.id.dgriv, DynamicGeneratingRequirementInputView.class);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        // Dispatches on the request tag. Each branch ignores data of an unexpected type, and every
        // path except an empty remaining count ends in super.onBind.
        if ("Generate_Image".equals(tag)) {
            $(LoadingProxy.class).close();
            if (data instanceof List) {
                // Unchecked cast; the elements are assumed to be image URL strings.
                List<String> picList = (List<String>) data;
                setAigcImage(picList);
            }
        } else if ("Share_Aigc_Get_Count".equals(tag)) {
            if (data instanceof DynamicShareAigcSuccessGetCount) {
                mShareSuccessInfo = (DynamicShareAigcSuccessGetCount) data;
            }
        } else if ("Get_Image_Task_Code".equals(tag)) {
            if (data instanceof String) {
                mImgeTaskCode = (String) data;
                // The loading indicator is shown again before polling starts. It is closed when
                // the task is no longer waiting.
                $(LoadingProxy.class).show(false);
                $(DynamicPresenter.class).imageTaskResult(mImgeTaskCode);
            }else {
                $(LoadingProxy.class).close();
            }
        } else if ("Image_Task_Code_Result".equals(tag)) {
            if (data instanceof DynamicAigcImageInfo) {
                DynamicAigcImageInfo dynamicAigcImageInfo = (DynamicAigcImageInfo) data;
                // Status "1" means done, "0" means still running, and any other value ends the
                // task.
                if ("1".equals(dynamicAigcImageInfo.getStatus())) {
                    $(LoadingProxy.class).close();
                    setAigcImage(dynamicAigcImageInfo.getImgUrls());
                } else if ("0".equals(dynamicAigcImageInfo.getStatus())) {
                    // 任务未完成，3秒后再次查询结果
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            $(DynamicPresenter.class).imageTaskResult(mImgeTaskCode);
                        }
                    }, 3000);
                } else {
                    // Any other status ends the task without images, so polling stops here.
                    $(LoadingProxy.class).close();
                }
            } else {
                // A failed result request schedules no further poll, so loading is closed here.
                $(LoadingProxy.class).close();
            }
        } else if ("Aigc_Remain_Count".equals(tag)) {
            if (data instanceof String) {
                String countString = (String) data;
                // A null or empty count returns false without reaching super.onBind.
                if (TextUtils.isNull(countString)) {
                    return false;
                }
                // A non-numeric string throws NumberFormatException here.
                mResidueDegree = Integer.parseInt(countString);
                // For example, "-1" sets the unlimited flag, so later generations skip the
                // decrement and the zero check.
                if (mResidueDegree == -1) {
                    mCountUnlimited = true;
                }
                // This activity's own onEvent receives this event and writes the same value back
                // into mResidueDegree.
                EventManager.send(DynamicEvent.Dynamic_Update_Residue_Degree, mResidueDegree);
            }
        }
        return super.onBind(tag, sender, netWorkBindInfo, data, extra, success);
    }

    /**
     * Spends one generation per batch, however many images it holds. For example, a count of 3
     * with four returned images becomes 2. An empty list still spends one and opens the dialog
     * with no items.
     */
    private void setAigcImage(List<String> picList) {
        if (!mCountUnlimited) {
            mResidueDegree--;
            EventManager.send(DynamicEvent.Dynamic_Residue_Degree, false);
        }
        List<DynamicAiPictureInfo> aiPictureInfoList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            // The first image starts out selected and the rest start unselected.
            if (i == 0) {
                aiPictureInfoList.add(initImageItem(true, picList.get(i)));
            } else {
                aiPictureInfoList.add(initImageItem(false, picList.get(i)));
            }
        }
        $(DynamicAiPictureDialog.class).setImageList(aiPictureInfoList).setCurrentSelectedImageCount(mSelectedImageCount)
                .show();
    }

    //初始化图片Item
    private DynamicAiPictureInfo initImageItem(boolean isSelected, String picPath) {
        return new DynamicAiPictureInfo(isSelected, picPath);
    }


    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // The event data is cast straight to Integer, so a sender with any other payload throws
        // ClassCastException.
        if (event.isIt(DynamicEvent.Dynamic_Update_Residue_Degree)) {
            mResidueDegree = (Integer) event.getData();
        }
    }

    private final OnDynamicGeneratingRequirementInputListener mOnDynamicGeneratingRequirementInputListener = new OnDynamicGeneratingRequirementInputListener() {
        @Override
        public void onAiGeneratesContent(String content) {

            // Unlimited users go straight to requesting a task code, with no count check.
            if (mCountUnlimited) {
                $(LoadingProxy.class).show(false);
                DynamicPromptRequest dynamicGenerateImgRequest = new DynamicPromptRequest(content);
                $(DynamicPresenter.class).getImageTaskCode(dynamicGenerateImgRequest);
            } else {
                String shareCount = "0";
                if (mShareSuccessInfo != null) {
                    shareCount = mShareSuccessInfo.getShareAddUseQuota();
                }
                // Only exactly zero opens the share prompt; any other value, negative included,
                // proceeds to generation.
                if (mResidueDegree == 0) {
                    // The right button's label is filled in with the reward quota from the share
                    // info.
                    DialogUtils.show(DynamicAigcDrawActivity.this, R.string.dynamic_aigc_share_tip, null, mCustomBaseDialogListener, null, R.string.dynamic_aigc_share_left_bt,
                            ResUtils.getString(R.string.dynamic_aigc_share_right_bt, shareCount));
                } else {
                    $(LoadingProxy.class).show(false);
                    DynamicPromptRequest dynamicGenerateImgRequest = new DynamicPromptRequest(content);
                    $(DynamicPresenter.class).getImageTaskCode(dynamicGenerateImgRequest);
                }
            }
        }
    };

    /**
     * The left button has no action of its own.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object tag) {

        }

        //去分享
        @Override
        public void onRight(Object tag) {
            // Closed again either in shareAigc or in onLoadFailed.
            $(LoadingProxy.class).show(false);
            // The share cover is loaded as a bitmap first, and the share sheet opens only after it
            // is ready. The loading shown above is closed in shareAigc, or when the load fails.
            Glide.with(DynamicAigcDrawActivity.this).asBitmap().load("https://cdn.example/test/aigc/aigc_share_cover.png").into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // 新加载的图片资源已准备好
                    // 在这里处理已加载的图片资源 Bitmap 对象
                    shareAigc(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // Without this, a failed cover load would leave the loading indicator open,
                    // since shareAigc is never reached.
                    $(LoadingProxy.class).close();
                }
            });
        }
    };

    /**
     * The same bitmap is passed for both image arguments of the share call.
     */
    private void shareAigc(Bitmap resource) {
        ShareUtils.shareAigcIntroduce(ResUtils.getString(R.string.dynamic_share_title), resource, resource, new OnShareCommonResultListener() {
            @Override
            public void onComplete(ShareInfo shareInfo, int requestCode, HashMap<String, Object> data) {
                LogUtils.d("分享AIGC", "onComplete");
                // Sends true, where a finished generation sends false; this activity does not
                // handle that event itself.
                EventManager.send(DynamicEvent.Dynamic_Residue_Degree, true);

            }

            @Override
            public void onCancel(ShareInfo shareInfo, int requestCode) {
                LogUtils.d("分享AIGC", "onCancel");

            }

            @Override
            public void disposeShare(ShareInfo shareInfo, Object object, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {

            }
        });
        // Closes the loading right after the share call is made, not when the share completes or
        // is cancelled.
        $(LoadingProxy.class).close();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
