/*
 * Lets the user edit one text value in a single LimitEditText and then either returns it to the
 * caller or saves it through a presenter. initData reads an EditInfo from the launching intent and
 * sets up the field; a delayed task then applies the input type, focus, caret and soft keyboard.
 * onClick picks a save path from mEditType; network paths finish only when onBind reports one of
 * the listed binds as successful. Back and the nav left button ask for confirmation whenever the
 * field is not empty.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.commoncard.bean.UserPhoneDTOInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardBaseInfoRequest;
import net.vellarex.club.commoncard.request.SaveCardPhone;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.presenter.PersonEditInfoPresenter;
import net.vellarex.club.commonuser.request.ModifyUserRequest;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class EditInfoActivity extends BaseActivity<CommonHolder> implements View.OnClickListener {
    private EditInfo mEditInfo;
    private String mHint = "";
    private String mContent = "";
    private String mTitle = "";
    private boolean isShowDel = false;
    private int mInputLength;
    /**
     * Empty means edit types 2 and 4 simply hand the text back; otherwise it is sent as the card
     * update type, and "cardEmail" routes the text into the email field instead of the full name.
     */
    private String mCardInfoType = "";
    /**
     * For edit types 3 and 5 an empty card id sends the phone to the user's own info, otherwise to
     * this card.
     */
    private String mCardId = "";
    private String mPhoneId = "";
    private boolean mIsEditIntroduce;
    private boolean mIsCardEdit = false;
    /**
     * Chooses the branch in onClick: 1 and 6 send a user profile change, 2 and 4 return the text
     * or update card info, 3 and 5 save a phone number, and any other value validates email input
     * before returning the text.
     */
    private int mEditType = 0;
    /**
     * Applied to the edit text only in the delayed task of initData; checkEmail also compares
     * against it, so it must be exactly TYPE_TEXT_VARIATION_EMAIL_ADDRESS for validation to run.
     */
    private int mInputTextType = InputType.TYPE_CLASS_TEXT;

    /**
     * 导航栏点击事件
     */
    private OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {

        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo itemViewInfo) {

            // Returning true when the field has text consumes the click and shows the exit
            // confirmation; with an empty field false is returned and the nav bar's own handling
            // runs.
            String edit_info = f(R.id.let_info, LimitEditText.class).getContent();
            if (!TextUtils.isNull(edit_info)) {
                showExitDialog();
                return true;
            }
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
        public boolean onCenterClick(View view, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo itemViewInfo) {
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
    };
    private TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String text) {
            // The submit button is enabled only while the field holds non-empty text, so an empty
            // value cannot be submitted once the user has typed.
            if (TextUtils.isNull(text)) {
                $(R.id.tv_submit).isEnabled(false);
            } else {
                $(R.id.tv_submit).isEnabled(true);
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.user_activity_edit_info;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // All configuration comes from this one serializable EditInfo; when the intent is null
            // every field keeps its declared default.
            mEditInfo = (EditInfo) intent.getSerializableExtra(UserIntents.Edit_Info);
            mHint = mEditInfo.getHintText();
            mContent = mEditInfo.getContentText();
            mTitle = mEditInfo.getTitle();
            isShowDel = mEditInfo.isShowDelete();
            mInputLength = mEditInfo.getInputLength();
            mEditType = mEditInfo.getEditType();
            mInputTextType = mEditInfo.getInputType();

            mCardId = mEditInfo.getCardId();
            mCardInfoType = mEditInfo.getCommitCardInfoType();
            mPhoneId = mEditInfo.getPhoneId();
        }
        NavBarView nbv_bar = f(R.id.nbv_bar, NavBarView.class);
        nbv_bar.setCenterText(mTitle);

        // Style and length limit are set before content, so the initial content is shown under
        // mInputLength.
        f(R.id.let_info, LimitEditText.class).updataUIStyle("vertical",
                isShowDel, mInputLength);
        if (!TextUtils.isNull(mContent)) {
            f(R.id.let_info, LimitEditText.class).setContent(mContent);
        }
        if (!TextUtils.isNull(mHint)) {
            f(R.id.let_info, LimitEditText.class).setHint(mHint);
        }
        // Runs on the handler 200 ms later, after the style, content and hint above have been
        // applied, so these edit text settings take effect on top of them.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                f(R.id.let_info, LimitEditText.class).getEditText().setInputType(mInputTextType);
                f(R.id.let_info, LimitEditText.class).getEditText().setSingleLine(false);
                f(R.id.let_info, LimitEditText.class).getEditText().setFocusable(true);
                f(R.id.let_info, LimitEditText.class).getEditText().setFocusableInTouchMode(true);
                f(R.id.let_info, LimitEditText.class).getEditText().requestFocus();

                // The caret goes to the end of the initial text but no further than the limit; for
                // example 30 characters of content with mInputLength 20 puts it at 20.
                int selectNub = TextUtils.isNull(mContent) ? 0 : mContent.length();
                if (selectNub > mInputLength) {
                    selectNub = mInputLength;
                }
                f(R.id.let_info, LimitEditText.class).getEditText().setSelection(selectNub);
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(
                        f(R.id.let_info, LimitEditText.class).getEditText(),
                        InputMethodManager.SHOW_FORCED);

            }
        }, 200);

        // Only limits above 2000 characters get a taller content area, sized from 800 through
        // ResUtils.pxTodp, plus a vertical height of 250.
        if (mInputLength > 2000) {
            ((LimitEditText) $(R.id.let_info).getView()).setContentHeight((int) ResUtils.pxTodp(800));
            f(R.id.let_info, LimitEditText.class).setVerticalHeight(250);
        }

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.tv_submit).listener(this);
        f(R.id.let_info, LimitEditText.class).setTextChangeListener(mTextChangeListener);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(onNavBarItemClickListener);
    }

    @Override
    public void onBackPressed() {
        String edit_info = f(R.id.let_info, LimitEditText.class).getContent();
        if (!TextUtils.isNull(edit_info)) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showExitDialog(){
        DialogUtils.show(EditInfoActivity.this, R.string.common_edit_back_tip, mCustomBaseDialogListener,
                null, R.string.cancel, R.string.common_exit);
        // Hides the soft keyboard so it does not stay over the confirmation dialog.
        InputMethodUtils.close(f(R.id.let_info, LimitEditText.class).getEditText());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_submit) {
            LogUtils.d(this,"onClick "+mEditType);
            if (mEditType == 4
                    || mEditType == 2) {
                // With no card info type there is nothing to save remotely and the text is
                // returned at once.
                if (TextUtils.isNull(mCardInfoType)) {
                    submitContent();
                } else {
                    updateCardInfo(f(R.id.let_info, LimitEditText.class).getContent(), mCardInfoType);
                }
            } else if (mEditType == 1) {//编辑个人信息
                // Only the introduction field and updateType "introduction" are set; the request
                // is also logged as JSON. The screen finishes later in onBind.
                ModifyUserRequest mModifyUserRequest = new ModifyUserRequest();
                ModifyUserRequest.WxUserDTODTO wxUserDTODTO = new ModifyUserRequest.WxUserDTODTO();
                wxUserDTODTO.introduction = f(R.id.let_info, LimitEditText.class).getContent();
                mModifyUserRequest.wxUserDTO = wxUserDTODTO;
                mModifyUserRequest.updateType = "introduction";
                $(PersonEditInfoPresenter.class).modifyUserInfo(mModifyUserRequest);
                UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(mModifyUserRequest));
            } else if (mEditType == 5) {
                String edit_info = f(R.id.let_info, LimitEditText.class).getContent();
                // No card id means the number belongs to the user's own info; a card id routes it
                // to that card together with mPhoneId.
                if (TextUtils.isNull(mCardId)){//名片为空 保存个人信息
                    CardPresenter presenter = $(CardPresenter.class);
                    presenter.savePhoneNumberListForUserInfo(edit_info);

                }else {//保存名片信息
                    SaveCardPhone saveCardPhone = new SaveCardPhone(mCardId, mPhoneId, edit_info);
                    CardPresenter presenter = $(CardPresenter.class);
                    presenter.savePhoneNumberListForCard(saveCardPhone);
                }
            } else if (mEditType == 3) {
                String edit_info = f(R.id.let_info, LimitEditText.class).getContent();
                if (TextUtils.isNull(mCardId)){//名片为空 保存个人信息
                    // Unlike type 5, the user branch modifies the existing phone entry identified
                    // by mPhoneId.
                    UserPhoneDTOInfo dtoInfo = new UserPhoneDTOInfo(edit_info);
                    CardPresenter presenter = $(CardPresenter.class);
                    presenter.modifyPhoneNumberListForUserInfo(mPhoneId, dtoInfo);

                }else {//保存名片信息
                    SaveCardPhone saveCardPhone = new SaveCardPhone(mCardId, mPhoneId, edit_info);
                    CardPresenter presenter = $(CardPresenter.class);
                    presenter.savePhoneNumberListForCard(saveCardPhone);
                }
            } else if (mEditType == 6) {
                ModifyUserRequest mModifyUserRequest = new ModifyUserRequest();
                ModifyUserRequest.WxUserDTODTO wxUserDTODTO = new ModifyUserRequest.WxUserDTODTO();
                // Same request shape as type 1, but fills uname with updateType "uname".
                wxUserDTODTO.uname = f(R.id.let_info, LimitEditText.class).getContent();
                mModifyUserRequest.wxUserDTO = wxUserDTODTO;
                mModifyUserRequest.updateType = "uname";
                $(PersonEditInfoPresenter.class).modifyUserInfo(mModifyUserRequest);
                UserLogUtils.sendT014ClickLog(GsonUtils.creatJsonString(mModifyUserRequest));

            } else {
                // Any other edit type returns the text directly; checkEmail passes automatically
                // unless the input type is the email variation.
                if (checkEmail()) {
                    submitContent();
                } else {
                    ToastUtils.showToast(ResUtils.getString(R.string.check_email_error_tips));
                }
            }

        }
    }

    /**
     * Hands the current field text back under UserIntents.EditContent with RESULT_OK and closes
     * the screen; both the direct paths and the successful network callbacks end here.
     */
    private void submitContent() {
        Intent intent = new Intent();
        intent.putExtra(UserIntents.EditContent, f(R.id.let_info, LimitEditText.class).getContent());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private boolean checkEmail() {
        boolean result = true;
        // For every other input type the result stays true, so no validation happens.
        if (mInputTextType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            result = validateEmail(f(R.id.let_info, LimitEditText.class).getContent());
        }
        return result;
    }

    private boolean validateEmail(String email) {
        String reg = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Matcher matcher = Pattern.compile(reg).matcher(email);
        return matcher.matches();
    }

    private void updateCardInfo(String cardInfo, String type) {
        // Exactly one of the two fields is filled: "cardEmail" sets cardEmail, any other type sets
        // fullName, and the other stays null.
        String fullName = null;
        String cardEmail = null;
        if (type.equals("cardEmail")) {
            cardEmail = cardInfo;
        } else {
            fullName = cardInfo;
        }

        CardBaseInfoRequest.CardBaseInfoDTO dto = new CardBaseInfoRequest.CardBaseInfoDTO(fullName, cardEmail);
        CardBaseInfoRequest request = new CardBaseInfoRequest(type, dto);
        CardPresenter presenter = $(CardPresenter.class);
        // The update targets mCardId; the screen closes only when onBind later reports
        // "Update_Card_Base_Info" as successful.
        presenter.updateCardInfo(mCardId, request);


    }

    @Override
    public boolean onBind(String bindName, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {

        // A failed request leaves the screen open with the typed text and passes handling to the
        // base class.
        if (!isSuccess) {
            return super.onBind(bindName, bind, bindInfo, data, response, isSuccess);
        }
        // These five bind names cover the network save paths of onClick; a success on any of them
        // returns the field text and finishes.
        if (bindName.equals("Modify_User_Detail_Info")
                || bindName.equals("Update_Card_Base_Info")
                || bindName.equals("Save_Phone_Number_For_User")
                || bindName.equals("Save_Phone_Number_For_Card")
                || bindName.equals("Modify_Phone_Number_For_User")) {
            submitContent();

        }

        return super.onBind(bindName, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * 点击事件
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object result) {

        }

        @Override
        public void onRight(Object result) {
            // Confirming exit finishes without setting a result, so the edited text is dropped.
            finish();
        }
    };
}
