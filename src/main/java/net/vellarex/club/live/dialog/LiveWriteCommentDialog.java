/*
 * A bottom input dialog for writing a comment, optionally with up to nine images, on a live replay
 * or as a reply to another comment. When the dialog shows, it focuses the text field and opens the
 * keyboard after a short delay. While the keyboard is up, the input area is resized to the
 * keyboard height, and when the keyboard hides the dialog closes unless a focus request or album
 * launch set mIsRequestFocus. Sending runs behind a login check, builds a request from the text,
 * images and reply target, and passes it to LivePresenter. onBind handles the result and notifies
 * the listener. On dismiss, the listener receives the unsent draft.
 */
package net.vellarex.club.live.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.appcommon.proxy.KeyboardProxy;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonlive.bean.LiveCommentInfo;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.presenter.LivePresenter;
import net.vellarex.club.commonlive.request.LiveWriteCommentRequest;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveWriteCommentListener;
import net.vellarex.club.live.utils.LiveCommentImgItemDecoration;
import net.vellarex.club.live.widget.LiveWriteCommentImgItemView;

public class LiveWriteCommentDialog extends BaseDialog<CommonHolder> implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, OnKeyBoardListener {
    /**
     * 最大图片数量
     */
    private static final int MAX_IMG_COUNT = 9;
    /**
     * 发送颜色状态
     */
    private final static int[][] Send_Text_Color_Status = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}};
    /**
     * 发送颜色对应值
     */
    private final static int[] Send_Text_Color = new int[]{ResUtils.getColor(R.color.black_999999),
            ResUtils.getColor(R.color.white_FFFFFF)};
    /**
     * 图片列表
     */
    private List<String> mImgList;
    /**
     * 评论输入框
     */
    private EditText mEditView;
    /**
     * 请求焦点
     */
    private boolean mIsRequestFocus = false;
    /**
     * 评论输入框写内容回调
     */
    private OnLiveWriteCommentListener mWriteCommentListener;
    /**
     * 直播回放信息
     */
    private LiveInfo mLiveInfo;
    /**
     * 回复的评论信息
     */
    private LiveCommentInfo mReplyCommentInfo;
    /**
     * 回复位置
     */
    private int mPosition = 0;
    /**
     * 正在发送中状态
     */
    private boolean mIsSending = false;
    /**
     * 整个键盘布局
     */
    private LinearLayout mLlKeyboard;


    public LiveWriteCommentDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.live_dialog_write_comment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        //图片列表布局
        $(R.id.rv_img)
                .linearManager(false)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new LiveCommentImgItemDecoration());

        // Images are shown through CommonAdapter with LiveWriteCommentImgItemView as the item
        // view.
        f(R.id.rv_img, RecyclerView.class).setHorizontalScrollBarEnabled(false);

        //Item View
        $(CommonAdapter.class).layout(LiveWriteCommentImgItemView.class);

        mLlKeyboard = f(R.id.ll_keyboard, LinearLayout.class);

        mEditView = f(R.id.et_comment, EditText.class);


        // The send text color now follows the enabled state. The button starts disabled and is
        // enabled only by updateSendStatus.
        ColorStateList colorStateList = new ColorStateList(Send_Text_Color_Status, Send_Text_Color);
        f(R.id.tv_send, TextView.class).setTextColor(colorStateList);

        $(R.id.tv_send).isEnabled(false);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_select_img, R.id.tv_send, R.id.rl_root, R.id.cl);

        //delete
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_delete);
        // Clicks on iv_delete inside an item are routed to onClickItemChildView.
        $(CommonAdapter.class).setOnItemListeners();

        mEditView.addTextChangedListener(mTextWatcher);
        mEditView.setOnEditorActionListener(onEditorActionListener);

        setOnShowListener(this);
        setOnDismissListener(this);

        // The keyboard show and hide callbacks drive the layout resizing and the auto-dismiss
        // below.
        $(KeyboardProxy.class).setListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.iv_select_img == viewId) {
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (R.id.tv_send == viewId) {
            LoginUtils.goLoginPage(getActivityData(), aBoolean -> {
                // The check runs inside the login callback, which blocks a second send while a
                // request is in flight. The keyboard send action uses the same check.
                if (mIsSending) {
                    return;
                }
                sendComment();
            });
        } else if (R.id.rl_root == viewId) {
            // Tapping outside the content closes the keyboard and the dialog. The R.id.cl branch
            // exists so that taps on the content itself do not fall through to this one.
            hideDialog();
        } else if (R.id.cl == viewId) {
            // clicks on the content area do nothing
        }
    }

    @Override
    public void onClickItemChildView(int index, Object item, int parentIndex, View view, Object parentObj, View childView) {
        super.onClickItemChildView(index, item, parentIndex, view, parentObj, childView);

        int viewId = view.getId();
        if (R.id.iv_delete == viewId) {
            // The item is removed from both the adapter and mImgList so they stay aligned. For
            // example, removing the last image with empty text disables send again.
            $(CommonAdapter.class).removeItem(item);
            mImgList.remove(item);

            updateSendStatus();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        LogUtils.d(this, "onShow");
        requestFocus();
    }

    @Override
    public void onKeyBoardShow() {
        LogUtils.d(this, "onKeyBoardShow");
        // Resizing on every show picks up the latest measured keyboard height.
        updateKeyboardLayout();
    }

    @Override
    public void onKeyBoardHide() {
        LogUtils.d(this, "onKeyBoardHide-mIsRequestFocus->" + mIsRequestFocus);
        // When mIsRequestFocus is false, the keyboard closed on its own (for example, the user
        // dismissed it), and the dialog closes with it.
        if (!mIsRequestFocus) {//解决打开相册的时候关闭弹窗
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtils.d(this, "onDismiss");

        if (null != mWriteCommentListener) {
            // The listener gets the current draft with the reply position attached, or null when
            // both the text and the image list are empty.
            LiveWriteCommentRequest request = getWriteCommentRequest();
            if (null != request) {
                request.setPosition(mPosition);
            }
            mWriteCommentListener.dismiss(request);
        }
        hideInputMethod();
    }

    @Override
    public boolean onBind(String api, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object response, boolean success) {
        // Only the write-comment api is handled here. A LiveCommentInfo result counts as success:
        // the dialog shows a toast, reports a click log (code 15) with the live id, clears the
        // draft, hands the new comment and mPosition to the listener, and closes.
        if ("Write_Live_Comment".equals(api)) {
            if (result instanceof LiveCommentInfo) {
                LiveCommentInfo commentInfo = (LiveCommentInfo) result;
                ToastUtils.showToast(R.string.common_send_success);
                //发送成功后，统计日志上报
                RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT002ClickLog(15, mLiveInfo.getId());

                clearContent();
                if (null != mWriteCommentListener) {
                    mWriteCommentListener.sendComment(commentInfo, mPosition);
                }
                hideDialog();
            }
            mIsSending = false;
        }
        return super.onBind(api, bind, netWorkBindInfo, result, response, success);
    }

    /**
     * 清除评论框内容
     */
    public LiveWriteCommentDialog clearContent() {
        // Clears the adapter, the image list and the text. setText also fires the text watcher,
        // and the explicit updateSendStatus leaves the send button disabled.
        $(CommonAdapter.class).clear();

        if (null != mImgList) {
            mImgList.clear();
        }

        mEditView.setText("");

        updateSendStatus();
        return this;
    }

    /**
     * 设置评论操作回调
     *
     * @param listener 回调
     * @return LiveWriteCommentDialog
     */
    public LiveWriteCommentDialog setWriteCommentDialogListener(OnLiveWriteCommentListener listener) {
        mWriteCommentListener = listener;
        return this;
    }

    /**
     * 设置提示语
     *
     * @param resId 提示语资源id
     * @return LiveWriteCommentDialog
     */
    public LiveWriteCommentDialog setCommentHintRes(int resId) {
        getHolder().f(R.id.et_comment, EditText.class).setHint(resId);
        return this;
    }

    /**
     * 设置图片
     *
     * @param imgs 图片
     * @return LiveWriteCommentDialog
     */
    public LiveWriteCommentDialog setCommentImgs(List<String> imgs) {
        // imgs must not be null, because its size is read immediately. New images are appended to
        // any already chosen rather than replacing them, and the list is created on first use.
        LogUtils.d(this, "setCommentImgs->" + imgs.size());
        if (null == mImgList) {
            mImgList = new ArrayList<>();
        }
        mImgList.addAll(imgs);

        $(CommonAdapter.class).addItems(imgs);

        updateSendStatus();
        return this;
    }

    /**
     * 设置评论信息， 区分是普通回复还是回复评论的回复
     *
     * @param info     评论信息
     * @param position 如果是回复的回复，保存回复时顶级评论的位置，否则为0
     * @return LiveWriteCommentDialog
     */
    public LiveWriteCommentDialog setReplyCommentInfo(LiveCommentInfo info, int position) {
        // A null info makes the next send a plain comment on the live. Otherwise it is a reply
        // whose root and parent ids are worked out in getWriteCommentRequest.
        mReplyCommentInfo = info;
        this.mPosition = position;
        return this;
    }

    /**
     * 更新删除状态
     *
     * @param commentInfo 当前评论
     * @return LiveWriteCommentDialog
     */
    public LiveWriteCommentDialog updateDelete(LiveCommentInfo commentInfo) {
        if (null == mReplyCommentInfo) {
            return this;
        }

        // If the target comment or its top-level comment was deleted, the dialog falls back to a
        // plain comment and drops the draft. Both this commentInfo's id and the reply target's id
        // must be non-null for these comparisons.
        if (mReplyCommentInfo.getId().equals(commentInfo.getId())//回复的评论被删除
                || commentInfo.getId().equals(mReplyCommentInfo.getRootCommentId())//回复的顶级评论被删除
        ) {
            //关闭输入框
            mReplyCommentInfo = null;
            mPosition = 0;
            clearContent();
        }

        return this;
    }

    /**
     * 设置直播信息
     *
     * @param info 直播信息
     * @return LiveWriteCommentDialog
     */
    public LiveWriteCommentDialog setLiveInfo(LiveInfo info) {
        mLiveInfo = info;
        return this;
    }

    private void updateKeyboardLayout() {
        RelativeLayout.LayoutParams layoutManager = (RelativeLayout.LayoutParams) mLlKeyboard.getLayoutParams();
        LogUtils.d(this, "getKeyBordHeight->" + ResUtils.getKeyBordHeight() + ", getCurrentKeyBordHeight->" + ResUtils.getCurrentKeyBordHeight());
        // When a keyboard height is known, the layout height is that height plus the navigation
        // bar. For example, 800 px plus 120 px gives 920 px. Otherwise it falls back to 302 dp.
        layoutManager.height = (int) (ResUtils.getKeyBordHeight() > 0 ? ResUtils.getKeyBordHeight() + ResUtils.getCurrentNavigationBarHeight() : ResUtils.dpToPx(302));
        mLlKeyboard.setLayoutParams(layoutManager);
    }

    private void hideDialog() {
        // The keyboard is closed before dismissing so that it does not stay open over the screen
        // underneath.
        hideInputMethod();
        dismiss();
    }

    /**
     * 关闭键盘
     */
    public void hideInputMethod() {
        LogUtils.d(this, "hideInputMethod");
        InputMethodUtils.close(mEditView);
    }

    /**
     * 请求焦点
     */
    public void requestFocus() {
        LogUtils.d(this, "requestFocus");

        mEditView.setFocusable(true);
        mEditView.setFocusableInTouchMode(true);
        mEditView.requestFocus();
        mIsRequestFocus = true;

        // The keyboard opens 100 ms after focus is requested, and the flag is cleared only then. A
        // keyboard-hide callback inside that window leaves the dialog open.
        mEditView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(this, "requestFocus-InputMethodUtils.show");
                InputMethodUtils.show(mEditView);
                mIsRequestFocus = false;
            }
        }, 100);
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // The live info is checked first and shows a toast when it is missing. An empty draft
        // returns null from the builder and is skipped silently, leaving mIsSending false.
        if (null == mLiveInfo) {
            ToastUtils.showToast("未传直播回放信息");
            return;
        }
        LiveWriteCommentRequest request = getWriteCommentRequest();
        if (null == request) {
            return;
        }
        mIsSending = true;
        $(LivePresenter.class).writeLiveComment(request);
    }

    /**
     * 创建评论请求信息
     *
     * @return LiveWriteCommentRequest
     */
    private LiveWriteCommentRequest getWriteCommentRequest() {
        String content = $(R.id.et_comment).text();
        //1 判断发送的内容是否为空
        if (TextUtils.isNull(content)) {
            if (null == mImgList || mImgList.isEmpty()) {
                return null;
            }
        }

        LiveWriteCommentRequest request = new LiveWriteCommentRequest();
        request.setCommentContent(content);
        //2 判断是否有图片
        if (null != mImgList && mImgList.size() > 0) {
            request.setCommentImgs(mImgList);
        }
        //登录用户信息
        request.setFromWxId(UserInfoManager.getId());
        //直播回放id
        request.setTarId(mLiveInfo.getId());
        //类型
        request.setType(5);
        //3 判断是回复评论还是回复评论的回复
        request.setRootCommentId(null == mReplyCommentInfo ?
                "0" :
                hasRootComment(mReplyCommentInfo.getRootCommentId()) ?
                        mReplyCommentInfo.getRootCommentId() :
                        mReplyCommentInfo.getId());
        request.setParentCommentId(null != mReplyCommentInfo && hasRootComment(mReplyCommentInfo.getRootCommentId()) ?
                mReplyCommentInfo.getId() :
                "0");
        // The reply goes to the author of the comment being answered. A plain comment leaves this
        // unset.
        if (null != mReplyCommentInfo) {
            request.setToWxId(mReplyCommentInfo.getFromWxId());
        }
        return request;
    }

    private boolean hasRootComment(String id) {
        // This is false when TextUtils.isNull reports the id as absent or when it equals the
        // LiveCommentInfo.Empty_Id placeholder, which marks a top-level comment.
        return !TextUtils.isNull(id) && !LiveCommentInfo.Empty_Id.equals(id);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The send button state is re-evaluated on every edit, including the programmatic
            // clear in clearContent.
            updateSendStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard search action also triggers a send, with the same login check and
            // sending guard used by the send button.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                LoginUtils.goLoginPage(getActivityData(), aBoolean -> {
                    if (mIsSending) {
                        return;
                    }
                    sendComment();
                });
                return true;
            }
            return false;
        }
    };


    /**
     * 动态权限处理，结果监听
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // The camera-and-storage request opens the camera, and the storage-only request opens
            // the album.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                $(CameraProxy.class).openCamera();
            } else if (Permissions.Storage_Request_Code == requestCode) {
                hideInputMethod();

                // This is set so that the keyboard hiding here does not close the dialog. It stays
                // set even when the image limit blocks the album.
                mIsRequestFocus = true;
                // For example, with nine images already chosen, only the limit toast is shown.
                if (null != mImgList && mImgList.size() >= MAX_IMG_COUNT) {
                    ToastUtils.showToast(ResUtils.getString(R.string.live_image_max_count_tip, MAX_IMG_COUNT));
                    return;
                }
                gotoAlbum();
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> deniedPerms) {

        }
    };

    /**
     * 跳转图集界面
     */
    private void gotoAlbum() {
        HashMap<String, Object> param = new HashMap<>();
        param.put(MediaIntent.Media_Type, "Image");
        // Only the remaining slots are offered. For example, with 3 images already in the adapter,
        // the album allows 6 more.
        param.put(MediaIntent.Picture_Count, MAX_IMG_COUNT - $(CommonAdapter.class).getItemCount());
        param.put(MediaIntent.Is_Limit_Size, true);
        param.put(MediaIntent.Limit_Size, 10);

        // The album is started with request code 1001.
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", param, this, 1001);
    }

    /**
     * 更新发送按钮状态
     */
    private void updateSendStatus() {
        boolean editIsEmpty = TextUtils.isNull(mEditView.getText().toString().trim());//输入框为空
        boolean imgIsEmpty = null == mImgList || mImgList.isEmpty();//图片为空
        // Send is enabled when the trimmed text is non-empty or at least one image is chosen, so
        // whitespace alone keeps it disabled.
        getHolder().$(R.id.tv_send).isEnabled(!editIsEmpty || !imgIsEmpty);
    }
}
