/*
 * Form screen that adds or edits a real-name participant. initData looks for participant info in
 * the intent; if it is there, the screen switches to edit mode, fills in the name and ID, and
 * changes the title. On submit, the name, ID and consent tick are checked, a request is built and
 * sent through ActivityPresenter. A successful "Edit_Real_Name_Participant" bind then returns
 * RESULT_OK and closes the screen. The consent text holds a coloured, clickable part that opens
 * the notice page.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleClickableSpan;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityRealNameParticipantRequest;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;

/**
 * Describe：真实信息参与人
 */
public class ActivityAddRealNameParticipantActivity extends BaseActivity<CommonHolder> {

    /**
     * Consent tick state. It starts false, so the user must tap iv_select before a submit can pass
     * validation.
     */
    private boolean mIsSelect = false;
    /**
     * Participant passed in for editing; its id is copied into the request on submit.
     */
    private ActivityRealNameParticipantInfo mEditParticipantInfo;
    /**
     * True only when the intent carried participant info.
     */
    private boolean mIsEdit = false;


    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.activity_activity_add_real_name_participant;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.cb_submit).listener(this);
        $(R.id.iv_select).listener(this);
        f(R.id.et_name, EditText.class).addTextChangedListener(mTextWatcher);
    }


    @Override
    public void initData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            // A missing extra leaves the screen in add mode with empty fields and the default
            // title.
            ActivityRealNameParticipantInfo participantInfo = intent.getParcelableExtra(ActivityIntents.Read_Name_Participant_Info);
            if (participantInfo != null) {
                mIsEdit = true;
                mEditParticipantInfo = participantInfo;

                $(R.id.et_name).text(participantInfo.getName());
                $(R.id.et_id).text(participantInfo.getIdentityNumber());

                NavBarView nbvBar = f(R.id.nbv_bar, NavBarView.class);
                nbvBar.setCenterText(ResUtils.getString(R.string.activity_edit_new_real_name_participant));
            }
        }
        // Runs in both add and edit mode.
        setConsentStyle();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.cb_submit == id) {
            String name = $(R.id.et_name).text();
            // isEmpty catches only null or zero length, so a name made only of spaces passes.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(R.string.activity_name_cannot_empty);
                return;
            }
            String id_num = $(R.id.et_id).text();
            if (TextUtils.isEmpty(id_num)) {
                ToastUtils.showToast(R.string.activity_id_cannot_empty);
                return;
            }
            // Consent is checked last, so only the first failing check shows a toast: for example,
            // an empty name with consent unticked shows only the name message.
            if (!mIsSelect) {
                ToastUtils.showToast(R.string.activity_consent_real_name_notice_tip);
                return;
            }

            // The constructor takes the ID number first and the name second.
            ActivityRealNameParticipantRequest request = new ActivityRealNameParticipantRequest(id_num, name);
            // In add mode the request carries no id; in edit mode it carries the existing
            // participant's id.
            if (mIsEdit && mEditParticipantInfo != null) {
                request.setId(mEditParticipantInfo.getId());
            }

            // The result comes back through onBind under the "Edit_Real_Name_Participant" bind.
            $(ActivityPresenter.class).editRealNameParticipant(request);

        } else if (R.id.iv_select == id) {
            // Each tap flips the state and swaps the icon to match it.
            mIsSelect = !mIsSelect;
            $(R.id.iv_select).image(mIsSelect ? R.drawable.activity_ic_real_name_participant_selected : R.drawable.activity_ic_real_name_participant_un_select);
        }
    }

    @Override
    public boolean onBind(String bind, Object sender, NetWorkBindInfo<?> info, Object data,
            Object realData, boolean success) {
        // A failed bind does not close the screen; it falls through to super like every other
        // bind.
        if ("Edit_Real_Name_Participant".equals(bind) && success) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onBind(bind, sender, info, data, realData, success);
    }

    /**
     * 参会协议说明
     */
    public void setConsentStyle(){
        String realNameNotice = ResUtils.getString(R.string.activity_consent_real_name_notice);
        SpannableString spannableString = new SpannableString(realNameNotice);
        String aboutTeamOfficial = ResUtils.getString(R.string.activity_real_name_notice_skip_str);
        // The link text must occur inside the notice text. Both spans cover indexOf up to indexOf
        // plus the link length: for example, a 6-character link found at index 20 spans 20 to 25.
        int indexOf = realNameNotice.indexOf(aboutTeamOfficial);
        spannableString.setSpan(new SimpleClickableSpan(new int[]{0, 1}) {
            @Override
            public void onClick(View v) {
                ActivityRouteUtil.goActivityRealNameNoticeActivity(ActivityAddRealNameParticipantActivity.this);
            }
        }, indexOf, indexOf+aboutTeamOfficial.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colours exactly the same range as the clickable span, so the highlighted text is the
        // tappable text.
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.blue_385080)),
                indexOf, indexOf+aboutTeamOfficial.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        getHolder().$(R.id.tv_consent).text(spannableString);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 20 on every change: for example, typing five
            // characters shows "5/20".
            $(R.id.tv_name_limit).text(s.length() + "/20");
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

}
