/*
 * Builds and sends either a friend request or a "fast contact" message; the mode is fast contact
 * only when the Send_Friend_Message_Type extra is "1". initData reads the intent extras, requests
 * the message templates, and also requests the remaining fast-contact count in fast-contact mode,
 * then initView sets up the views for the mode. The templates fill a horizontal list with a
 * custom-template entry added at position 0. Tapping that entry opens the custom template screen
 * with request code 2067, and an OK result reloads the templates. Sending checks the text length
 * and, for fast contact, the remaining count, then sets mIsSend and posts the request; onBind
 * clears the flag on failure or finishes with RESULT_OK 1.5 s after success.
 */
package net.vellarex.club.interpersonal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalAddFriendTemplateInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalSendFastContactInfo;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.request.InterpersonalApplyAddFriendRequest;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonwidget.bean.ImageToastType;
import net.vellarex.club.commonwidget.util.ImageToastManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.widget.InterpersonalTemplateItemView;

/**
 * 申请添加朋友界面
 */
public class InterpersonalApplyAddFriendActivity extends BaseActivity<CommonHolder> {
    private String mUserId;
    private String mType;
    private String mUserAvatar;
    private String mUserName;
    private String mPhone;
    /**
     * True from the moment a send starts until it fails or the screen finishes, so repeated taps
     * cannot send twice.
     */
    private boolean mIsSend = false;
    /**
     * Stays 0 until a count response parses, so fast contact is refused until a positive count
     * arrives.
     */
    private int mCanFastContactNum;
    /**
     * Inclusive length bounds for the message: 7 characters is rejected and 8 accepted; 300 is
     * accepted and 301 rejected.
     */
    private static final int MIN_LENGTH = 8;
    private static final int MAX_LENGTH = 300;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_activity_apply_add_friend;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_template).linearManager(false).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InterpersonalTemplateItemView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mUserId = intent.getStringExtra(InterpersonalIntents.User_Id);
            mType = intent.getStringExtra(InterpersonalIntents.Send_Friend_Message_Type);
            mUserAvatar = intent.getStringExtra(InterpersonalIntents.User_Avatar);
            mUserName = intent.getStringExtra(InterpersonalIntents.User_Name);
            mPhone = intent.getStringExtra(InterpersonalIntents.User_Phone);
        }
        // The remaining-count request is made only in fast-contact mode.
        if ("1".equals(mType)) {//快速联系人
            $(InterpersonalPresenter.class).getFastContactNumber();
        }
        $(InterpersonalPresenter.class).getAddFriendTemplate();
        initView();
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_clear, R.id.tv_send, R.id.iv_avatar, R.id.tv_name);
        $(CommonAdapter.class).setOnItemListeners();
        f(R.id.et_remark, EditText.class).addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_send == id) {
            LogUtils.d(this, "mIsSend->" + mIsSend);
            // Ignores the tap while a send is still in progress.
            if (mIsSend) {
                return;
            }
            if (!($(R.id.et_remark).text().length() >= MIN_LENGTH)) {
                ToastUtils.showToast(R.string.interpersonal_add_friend_content_min_tip);
                return;
            }
            if (!($(R.id.et_remark).text().length() <= MAX_LENGTH)) {
                ToastUtils.showToast(R.string.interpersonal_add_friend_content_max_tip);
                return;
            }
            if ("1".equals(mType)) {//快速联系人
                // This check applies only in fast-contact mode; an unparsable count was stored as
                // 0 and so also fails here.
                if (mCanFastContactNum < 1) {
                    ToastUtils.showToast(R.string.interpersonal_fast_contact_over_tip);
                    return;
                }
                sendFastContact();
            } else {//申请加好友
                applyAddFriend();
            }
        } else if (R.id.tv_clear == id) {
            $(R.id.et_remark).text("");
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int childPosition, View childView, Object itemChild, View listView) {
        if (item instanceof InterpersonalAddFriendTemplateInfo.TemplateInfo) {
            InterpersonalAddFriendTemplateInfo.TemplateInfo info = (InterpersonalAddFriendTemplateInfo.TemplateInfo) item;
            // Position 0 is always the custom-template entry added in onBind; any other position
            // copies that template's content into the message field.
            if (position == 0) {//自定义模板
                InterpersonalRouteUtil.gotoInterpersonalCustomTemplateActivity(this, 2067);
            } else {
                $(R.id.et_remark).text(info.getContent());
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object extra, boolean isSuccess) {
        if ("Post_Add_Friend".equals(tag) || "Fast_Contact".equals(tag)) {
            if (isSuccess) {//发送成功
                ImageToastManager.getInstance().show(this, ImageToastType.Success, R.string.common_send_success);
                (getHandler()).postDelayed(() -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                    mIsSend = false;
                }, 1500);
            } else {
                // On failure the loading toast is dismissed and mIsSend cleared, so the user can
                // send again.
                ImageToastManager.getInstance().cancelToast();
                mIsSend = false;
            }
        } else if ("Get_Add_Friend_Template".equals(tag)) {//模板
            if (result instanceof InterpersonalAddFriendTemplateInfo) {
                InterpersonalAddFriendTemplateInfo info = (InterpersonalAddFriendTemplateInfo) result;
                $(R.id.et_remark).text(info.getUsedContent());
                // Fills the message with the template in use and enables sending only if that
                // content is non-empty.
                f(R.id.tv_send, Button.class).setEnabled(!TextUtils.isNull(info.getUsedContent()));
                List<InterpersonalAddFriendTemplateInfo.TemplateInfo> templateVOS = info.getTemplateVOS();
                // Inserts a placeholder with empty content at index 0 of the response's own list;
                // it becomes the custom-template entry.
                templateVOS.add(0, new InterpersonalAddFriendTemplateInfo.TemplateInfo(ResUtils.getString(R.string.interpersonal_custom_template), ""));
                $(CommonAdapter.class).setItems(templateVOS);
            }
        } else if ("Get_Fast_Contact_Number".equals(tag)) {//快速联系剩余次数
            if (result instanceof String) {
                String contentNum = (String) result;
                try {
                    mCanFastContactNum = Integer.parseInt(contentNum);
                } catch (Exception ignored) {
                    // Non-numeric text from the server counts as zero remaining contacts.
                    mCanFastContactNum = 0;
                }
                // The coloured span runs from the end of the tip's prefix to prefix length plus
                // count length plus 2. Example: a 5-character prefix and count "12" colour
                // characters 5 to 9, which is the count and the two characters after it.
                int length = ResUtils.getString(R.string.interpersonal_fast_contact_tip_start).length() + contentNum.length() + 2;
                SpannableString spannableString = new SpannableString(ResUtils.getString(R.string.interpersonal_fast_contact_tip, contentNum));
                spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.black_222222)), ResUtils.getString(R.string.interpersonal_fast_contact_tip_start).length(), length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                $(R.id.tv_fast_contact_tip).text(spannableString);
            }
        }
        return super.onBind(tag, request, netWorkBindInfo, result, extra, isSuccess);
    }

    private SimpleTextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            $(R.id.tv_clear).visible(!TextUtils.isNull($(R.id.et_remark).text()));
            // Send is enabled only while the message field is non-empty; the length limits are
            // checked on tap.
            f(R.id.tv_send, Button.class).setEnabled(!TextUtils.isNull($(R.id.et_remark).text()));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // 2067 matches the request code passed when opening the custom template screen.
            if (2067 == requestCode) {
                $(InterpersonalPresenter.class).getAddFriendTemplate();
            }
        }
    }

    private void initView() {
        boolean isFastContact = "1".equals(mType);
        $(R.id.iv_avatar).visible(isFastContact);
        $(R.id.tv_name).visible(isFastContact);
        $(R.id.tv_send_message_tip).visible(isFastContact);
        $(R.id.tv_fast_contact_tip).visible(isFastContact);
        $(R.id.tv_tip).visible(!isFastContact);
        f(R.id.nbv_bar, NavBarView.class).setCenterText(isFastContact ? R.string.interpersonal_fast_contact : R.string.interpersonal_apply_add_friends);
        $(R.id.tv_send).text(isFastContact ? R.string.interpersonal_send_fast_contact : R.string.common_person_send);
        // In fast-contact mode Send starts disabled until text or a template is present; in
        // request mode it starts enabled until the template response sets it from the content.
        f(R.id.tv_send, Button.class).setEnabled(!isFastContact);
        if (isFastContact) {
            $(R.id.iv_avatar).image(mUserAvatar);
            $(R.id.tv_name).text(mUserName);
        }
    }

    /**
     * 申请添加好友
     */
    public void applyAddFriend() {
        // Set before the request is posted so a second tap is ignored right away.
        mIsSend = true;
        ImageToastManager.getInstance().show(this, ImageToastType.Loading, R.string.common_sending);
        InterpersonalApplyAddFriendRequest request = new InterpersonalApplyAddFriendRequest();
        request.setTemplateValue($(R.id.et_remark).text());
        request.setToUserId(mUserId);
        $(InterpersonalPresenter.class).postAddFriend(request);
    }

    /**
     * 快速联系
     */
    public void sendFastContact() {
        mIsSend = true;
        ImageToastManager.getInstance().show(this, ImageToastType.Loading, R.string.common_sending);
        // Fast contact sends the message text with the phone number from the intent, not the user
        // id.
        $(InterpersonalPresenter.class).fastContact(new InterpersonalSendFastContactInfo($(R.id.et_remark).text(), mPhone));
    }
}
