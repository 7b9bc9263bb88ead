/*
 * Renders the chat messages chosen in the intent as a poster and saves it as a JPEG image.
 * initLayout caches the three poster sections and sets up the message list. initData fills the
 * list from the intent, loads the header image and requests a QR code, which onBind places into
 * iv_qr_code. Tapping save first asks for storage permission. On grant, save() stitches the
 * sections into one bitmap with getLongPicBitmap and writes it through FileAccessFactory. On
 * success the screen closes, and in dynamic-share mode it then opens the publish screen with the
 * saved image's Uri.
 */
package net.vellarex.club.appmessage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.adapter.MessageAiAssistantAdapter;
import net.vellarex.club.appmessage.widget.MessageAiAssistantReceiveView;
import net.vellarex.club.appmessage.widget.MessageAiAssistantSendView;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonmessage.bean.MessageAiAssistantInfo;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * Description ：消息海报
 */
public class MessagePosterActivity extends BaseActivity<CommonHolder> {
    /**
     * initData replaces this with the intent extra, so it can become null when the extra is
     * absent.
     */
    private List<MessageAiAssistantInfo.ChatListDTO> mChatList = new ArrayList<>();

    /**
     * These three views are the sections, from top to bottom, that getLongPicBitmap draws. They
     * are set in initLayout and must be laid out before a save.
     */
    private RelativeLayout mRlMsgView;
    private RoundSketchImageView mIvTitle;
    private ConstraintLayout mCslBottom;

    /**
     * This remote header image is loaded into iv_title in initData and becomes the poster's top
     * strip.
     */
    private static final String Top_Title =
            "https://cdn.example/app/common_ic_message_poster_title2.png";

    /**
     * Read from the Is_Dynamic extra, this flag swaps the save button's icon and decides what
     * follows a successful save.
     */
    private boolean isShareDynamic;//是否是分享动态

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.message_activity_poster;
    }

    @Override
    public void initLayout() {
        mRlMsgView = f(R.id.rl_content, RelativeLayout.class);
        mIvTitle = f(R.id.iv_title, RoundSketchImageView.class);
        mCslBottom = f(R.id.csl_bottom, ConstraintLayout.class);

        // The close button sits 15dp below the status bar, since its top margin adds the status
        // bar height.
        float height = ResUtils.dpToPx(15) + ResUtils.getStatusBarHeight();
        $(R.id.iv_close).marginTopPx(height);

        $(R.id.rv).linearManager(true).adapter(
                        $(MessageAiAssistantAdapter.class));
        // Each view type comes from a MessageAiAssistantInfo constant and is matched by
        // mOnGetItemViewTypeListener through the message role.
        $(MessageAiAssistantAdapter.class)
                .layout(MessageAiAssistantSendView.class,
                        MessageAiAssistantInfo.Send_Message_Type)
                .layout(MessageAiAssistantReceiveView.class,
                        MessageAiAssistantInfo.Receive_Message_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        $(R.id.iv_title).image(Top_Title);

        Intent intent = getIntent();
        if (intent != null) {
            isShareDynamic = intent.getBooleanExtra(MessageIntent.Is_Dynamic, false);
            // This is an unchecked cast of a Serializable extra. A missing or empty list leaves
            // the adapter without rows.
            mChatList = (List<MessageAiAssistantInfo.ChatListDTO>) intent.getSerializableExtra(
                    MessageIntent.Choose_Message_Generate_Poster);
            if (mChatList != null && !mChatList.isEmpty()) {
                $(MessageAiAssistantAdapter.class).setItems(mChatList);
            }

            if (isShareDynamic) {
                $(R.id.iv_save).image(ResUtils.getDrawable(R.drawable.message_ic_share_dynamics));
            }
        }

        // The QR code is requested on every start, and its result arrives in onBind under the
        // "Get_Index_Qrcode" tag.
        $(MessagePresenter.class).getIndexQrcode();
    }

    @Override
    public void initEvent() {
        $(R.id.iv_save).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_save == id) {
            // Saving waits for storage permission. On grant the listener calls save(); a denial
            // does nothing.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (R.id.iv_close == id) {
            finish();
        }
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            save();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    /**
     * 保存图片
     */
    private void save() {
        // A null bitmap means drawing failed, and getLongPicBitmap has already shown a toast.
        Bitmap longPicBitmap = getLongPicBitmap();
        if (longPicBitmap == null) {
            return;
        }
        // The file name comes from the current time. setPath places the image under "Images" with
        // a JPEG MIME type.
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest medieResouceRequest = new MedieResouceRequest(file);
        medieResouceRequest.setPath("Images");
        medieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
        medieResouceRequest.setMimeType("image/jpeg");
        medieResouceRequest.setFile(file);

        FileAccessFactory.getIFile(medieResouceRequest).saveImage(this, medieResouceRequest, longPicBitmap,
                new SaveStatusLisenter() {
                    @Override
                    public void onSaveSuccess(Uri uri) {
                        // In normal mode a toast is shown and the screen closes. In share mode the
                        // screen closes first, and then the publish screen opens with the saved
                        // Uri.
                        if (!isShareDynamic) {
                            ToastUtils.showToast(R.string.common_saved_to_album);
                            finish();
                        } else {
                            finish();
                            DynamicRouteUtil.goDynamicPublish(MessagePosterActivity.this, false, uri, true);
                        }
                    }

                    @Override
                    public void onFail() {
                        // On failure the activity stays open, so the user can tap save again.
                        ToastUtils.showToast(R.string.common_failed_to_save_please_try_again);
                    }
                });
    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> bindInfo,
                          Object data, Object result, boolean isSuccess) {
        if ("Get_Index_Qrcode".equals(tag)) {
            // Only String data is used as the image source; any other result leaves the QR view
            // unchanged.
            if (data instanceof String) {
                $(R.id.iv_qr_code).image(data);
            }
        }
        return super.onBind(tag, request, bindInfo, data, result, isSuccess);
    }

    private Bitmap getLongPicBitmap() {
        try {
            // Each section is drawn at its current on-screen size. A view with zero width or
            // height makes createBitmap throw, which the catch below handles.
            Bitmap topView = Bitmap.createBitmap(mIvTitle.getWidth(), mIvTitle.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas topCanvas = new Canvas(topView);
            mIvTitle.draw(topCanvas);

            Bitmap middleView = Bitmap.createBitmap(mRlMsgView.getWidth(), mRlMsgView.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas middleCanvas = new Canvas(middleView);
            mRlMsgView.draw(middleCanvas);

            Bitmap bottomView =
                    Bitmap.createBitmap(mCslBottom.getWidth(), mCslBottom.getHeight(),
                            Bitmap.Config.RGB_565);
            Canvas bottomCanvas = new Canvas(bottomView);
            mCslBottom.draw(bottomCanvas);

            // The width comes from the title view, and the height is the sum of the sections. For
            // example, 300 + 800 + 200 gives a 1300-pixel-tall canvas.
            Bitmap scrollBitmap =
                    Bitmap.createBitmap(mIvTitle.getWidth(),
                            topView.getHeight() + middleView.getHeight() + bottomView.getHeight(),
                            Bitmap.Config.RGB_565);
            Canvas scrollCanvas = new Canvas(scrollBitmap);
            scrollCanvas.drawBitmap(topView, 0f, 0f, null);
            // The middle section is drawn 1dp higher, so it overlaps the bottom edge of the title.
            // The bottom section keeps its full summed offset.
            scrollCanvas.drawBitmap(middleView, 0f,
                    topView.getHeight() - ResUtils.dpToPx(1), null);
            scrollCanvas.drawBitmap(bottomView, 0f, topView.getHeight() + middleView.getHeight(),
                    null);
            return scrollBitmap;
        } catch (Exception e) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_get_long_pic_fail));
            return null;
        }
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener =
            new OnGetItemViewTypeListener() {
                @Override
                public <T> int getItemViewType(int position, Object item,
                                               CommonAdapter<T> commonAdapter) {
                    // Role "0" maps to the receive view and any other non-empty role to the send
                    // view. An empty role, or an item that is not a ChatListDTO, yields -1.
                    if (item instanceof MessageAiAssistantInfo.ChatListDTO) {
                        MessageAiAssistantInfo.ChatListDTO aiAssistantDTO =
                                (MessageAiAssistantInfo.ChatListDTO) item;
                        String role = aiAssistantDTO.getRole();
                        if (!TextUtils.isNull(role)) {
                            if ("0".equals(role)) {
                                return MessageAiAssistantInfo.Receive_Message_Type;
                            } else {
                                return MessageAiAssistantInfo.Send_Message_Type;
                            }
                        }
                    }
                    return -1;
                }
            };
}
