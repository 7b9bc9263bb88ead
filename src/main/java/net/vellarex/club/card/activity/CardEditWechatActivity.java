/*
 * Edits the WeChat number and QR code image attached to a card. initData loads the saved values
 * for the card ID from the intent, or closes at once when there is none. The loaded number and QR
 * URL are kept as a snapshot, and the overridden finish compares the screen against it to ask
 * before discarding edits. A picked image is uploaded, and its returned URL is shown in the QR
 * view. Save sends the text, the URL and the intent's WeChat ID. superFinish closes without the
 * check, after a successful save or a confirmed exit.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardUploadWxQrCodeListener;
import net.vellarex.club.card.widget.CardUploadQrCodeView;
import net.vellarex.club.commoncard.bean.CardWechatInfo;
import net.vellarex.club.commoncard.data.CardApis;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonscommon.bean.CommonImageInfo;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CardEditWechatActivity extends BaseActivity<CommonHolder> {
    private String mCardId;
    /**
     * Passed through unchanged to the save call with the edited values.
     */
    private String mWxId;
    /**
     * Loaded number and QR URL, kept as the baseline that finish compares against.
     */
    private String mWxNumber;
    private String mQrCodeUrl;
    /**
     * Confirming the exit prompt closes through superFinish so finish does not prompt again;
     * cancelling keeps the page.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object obj) {

        }

        @Override
        public void onRight(Object obj) {
            superFinish();
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_edit_wechat;
    }

    private final SimpleTextWatcher mSimpleTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateBtUI();
        }
    };

    @Override
    public void initEvent() {
        setOnClickListener(
                R.id.bt_save,
                R.id.iv_clear);
        f(R.id.et, EditText.class)
                .addTextChangedListener(mSimpleTextWatcher);

        f(R.id.cuqv, CardUploadQrCodeView.class)
                .setWxQrCodeListener(mWxQrCodeListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCardId = intent.getStringExtra(CardIntent.Card_ID);
            mWxId = intent.getStringExtra(CardIntent.Wx_Id);
        }

        // Without a card ID nothing can be loaded or saved, so the page closes without the prompt.
        if (!TextUtils.isNull(mCardId)) {
            $(CardPresenter.class).getCardWechatInfo(mCardId);
        } else {
            superFinish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Intercepts every close to check for unsaved changes against the loaded values.
        String str = $(R.id.et).text();

        String qrCodeUrl = f(R.id.cuqv, CardUploadQrCodeView.class).getQrCodeUrl();
        boolean isEidtText = false;
        boolean isEidtQrCode = false;

        // A null baseline counts as changed only if the field now holds text. For example,
        // baseline "abc" with text "abc" is unchanged, and baseline null with text "abc" is
        // changed.
        if (TextUtils.isNull(mWxNumber)) {
            if (!TextUtils.isNull(str)) {
                isEidtText = true;
            }
        } else {
            if (!str.equals(mWxNumber)) {
                isEidtText = true;
            }
        }

        if (TextUtils.isNull(mQrCodeUrl)) {
            if (!TextUtils.isNull(qrCodeUrl)) {
                isEidtQrCode = true;
            }
        } else {
            if (!mQrCodeUrl.equals(qrCodeUrl)) {
                isEidtQrCode = true;
            }
        }

        // Either change brings up the confirm dialog instead of closing.
        if (isEidtText || isEidtQrCode) {
            DialogUtils.show(
                    this,
                    R.string.card_edit_exit_tip,
                    null,
                    mCustomBaseDialogListener,
                    null,
                    R.string.cancel,
                    R.string.confirm);
        } else {
            super.finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (R.id.bt_save == id) {
            String wid = $(R.id.et).text();
            String qr = f(R.id.cuqv, CardUploadQrCodeView.class).getQrCodeUrl();
            // The save result arrives in onBind under Save_Wechat_Info.
            $(CardPresenter.class).saveWechatInfo(mCardId, wid, qr, mWxId);
        } else if (R.id.iv_clear == id) {
            $(R.id.et).text("");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        // Upload result: the returned URL replaces the QR image, and it now differs from the
        // baseline, so leaving prompts.
        if ("type_single_file_upload".equals(action)) {
            if (data instanceof String) {
                String url = (String) data;
                f(R.id.cuqv, CardUploadQrCodeView.class).setQrCodeUrl(url);
            }
        } else if ("Save_Wechat_Info".equals(action)) {
            if (isSuccess) {
                ToastUtils.showToast(R.string.common_save_success_tip);
                // Notifies listeners that the WeChat info changed, then closes without the
                // unsaved-change prompt.
                EventManager.send(CardEvent.Card_Wechat_Info_Save);
                superFinish();
            }
        } else if (CardApis.Get_Card_Wechat_Info.equals(action)) {
            if (data instanceof List && !((List<?>) data).isEmpty()) {
                List<CardWechatInfo> list = (List<CardWechatInfo>) data;
                // Only a server result holding at least one item reaches here, so get(0) is safe.
                // An empty list leaves the fields as they are.
                CardWechatInfo item = list.get(0);
                mWxNumber = item.getWxNumber();
                mQrCodeUrl = item.getWxUrl();
                $(R.id.et).text(mWxNumber);
                f(R.id.cuqv, CardUploadQrCodeView.class).setQrCodeUrl(mQrCodeUrl);
            }
        }
        return super.onBind(action, bind, bindInfo, data, response, isSuccess);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first picked image under request code 2082 is uploaded.
        if (RESULT_OK == resultCode && 2082 == requestCode) {
            List<CommonImageInfo> imageInfoList = (List<CommonImageInfo>) data.getSerializableExtra(PictureLiveIntent.Image_List);
            if (imageInfoList != null && imageInfoList.size() != 0) {
                CommonImageInfo item = imageInfoList.get(0);
                String path = item.getPath();
                uploadImage(path);
            }
        }
    }

    private void uploadImage(String path) {
        File file = new File(path);
        // Upload result comes back through onBind as type_single_file_upload.
        $(UploadPresenter.class).upload(file, "wechat-qr-code");
    }

    //根据输入内容显示清除按钮
    private void updateBtUI() {
        String wechat = $(R.id.et).text();
        // The clear button is shown only while the field has text.
        boolean isNotEmpty = TextUtils.isNull(wechat) ? false : true;
        $(R.id.iv_clear).visible(isNotEmpty);

        String qrCodeUrl = f(R.id.cuqv, CardUploadQrCodeView.class).getQrCodeUrl();
    }

    /**
     * Closes through the base class, skipping the unsaved-change check in finish.
     */
    private void superFinish() {
        super.finish();
    }

    /**
     * Deleting the QR image refreshes the clear button state the same way typing does.
     */
    private OnCardUploadWxQrCodeListener mWxQrCodeListener = new OnCardUploadWxQrCodeListener() {
        @Override
        public void delete() {
            updateBtUI();
        }
    };

    @Override
    public void initLayout() {

    }
}
