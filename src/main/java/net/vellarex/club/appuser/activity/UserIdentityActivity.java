/*
 * A form for adding or editing one identity: organization type, unit name, post and whether it is
 * the default. Intent extras decide the title, the state of the default checkbox and whether
 * Delete shows. When an id is present, the stored identity is fetched and the form is filled in
 * onBind. Save checks the fields, builds an IdentityRequest and asks for confirmation. On confirm
 * it sends putIdentity when editing or postIdentity when adding. The responses either show a
 * follow-up dialog, after a first identity, or close the screen with RESULT_OK through done.
 */
package net.vellarex.club.appuser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.UserIdentityDialog;
import net.vellarex.club.commonuser.bean.IdentityInfo;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.IdentityRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;

public class UserIdentityActivity extends BaseActivity<CommonHolder> {

    private NavBarView mNavBarView;
    private RadioGroup mRadioGroup;
    private LimitEditText mCompany;
    private LimitEditText mPost;
    private LimitEditText mInstitution;
    private LimitEditText mInstitutionPost;
    /**
     * Info dialog from the default-identity icon; built once on first tap and reused.
     */
    private UserIdentityDialog mTipsIdentityDialog;
    private CheckBox mCheckBox;
    /**
     * Dialog shown after a first identity is posted. onDialog answers only its buttons.
     */
    private UserIdentityDialog mIdentityDialog;
    /**
     * Id of the identity being edited. It is sent with the save request and used for delete, and a
     * fetch happens only when it is non-empty.
     */
    private String mId;
    private boolean mIsEdit;
    /**
     * True when this is the user's first identity. The default box is then pre-checked, and a
     * successful post shows mIdentityDialog instead of closing.
     */
    private boolean mIsFirst;
    /**
     * Set from the loaded identity's selected flag; when true the checkbox is hidden but stays
     * checked, so the identity stays default on save.
     */
    private boolean mIsDefaultIdentity;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.user_activity_identity;
    }

    @Override
    public void initLayout() {
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        mRadioGroup = f(R.id.rg, RadioGroup.class);
        // Set before any data loads, so mRadioGroup.check in onBind also switches which field
        // group is visible.
        mRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mCompany = f(R.id.let_company, LimitEditText.class);
        mPost = f(R.id.let_post, LimitEditText.class);
        mInstitution = f(R.id.let_institution, LimitEditText.class);
        mInstitutionPost = f(R.id.let_institution_post, LimitEditText.class);
        mCheckBox = f(R.id.cb, CheckBox.class);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_default_identity).listener(this);
        $(R.id.tv_delete).listener(this);
        $(R.id.tv_save).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Each flag falls back to false and the id to null when the extra is absent.
            mIsFirst = intent.getBooleanExtra(UserIntents.Is_First, false);
            mId = intent.getStringExtra(UserIntents.Id);
            mIsEdit = intent.getBooleanExtra(UserIntents.Is_Edit, false);
        }
        mNavBarView.setCenterText(mIsEdit ? R.string.user_edit_identity : R.string.common_add_identity);

        // A first identity is pre-checked and labelled with the formatted tip. Other adds show the
        // checkbox with the plain tip. Edits get their label once the identity loads.
        if (mIsFirst) {
            mCheckBox.setChecked(true);
            $(R.id.tv_default_identity).text(String.format(ResUtils.getString(R.string.user_default_identity_tips_format), ResUtils.getString(R.string.user_default_identity_tips)));
        } else if (!mIsEdit) {
            $(R.id.cb).visible(true);
            $(R.id.tv_default_identity).text(ResUtils.getString(R.string.user_default_identity_tips));
        }

        $(R.id.tv_delete).visible(mIsEdit);

        // The fetch depends only on the id being present, not on the edit flag.
        if (!TextUtils.isEmpty(mId)) {
            $(UserPresenter.class).getIdentityById(mId);
        }
    }

    @Override
    public void onDialog(IEvent iEvent, View customView, Dialog dialog) {
        if (iEvent.isIt(CommonTipEvent.Right_Button)) {
            // Right goes to personal details and then closes; left only closes. Events from the
            // tips dialog are ignored here.
            if (iEvent.isSender(mIdentityDialog)) {
                UserRouteUtils.goPersonalDetailsActivity(this);
                done();
            }
        } else if (iEvent.isIt(CommonTipEvent.Left_Button)) {
            if (iEvent.isSender(mIdentityDialog)) {
                done();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_default_identity == id) {
            if (mTipsIdentityDialog == null) {
                mTipsIdentityDialog = new UserIdentityDialog(this);
                mTipsIdentityDialog
                        .setTitleText(R.string.user_default_identity)
                        .setContent(R.string.user_want_to_show_identity)
                        .setCloseView(true);
            }
            mTipsIdentityDialog.show();
        } else if (R.id.tv_delete == id) {
            // The loading view shown here is closed in the Delete_Identity branch of onBind,
            // whether or not the delete succeeds.
            $(LoadingProxy.class).show(false);
            $(UserPresenter.class).deleteIdentity(mId);
        } else if (R.id.tv_save == id) {
            IdentityRequest identityRequest = new IdentityRequest();
            identityRequest.setId(mId);

            // If neither radio button is checked, type stays 0, unit stays null and the empty
            // toast text is shown before returning.
            int type = 0;
            String unit = null;
            String post = null;
            String toastText = "";
            int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
            // Type 1 reads the company fields and type 2 the institution fields; the hidden
            // group's text is never sent.
            if (R.id.rb_commercial_organization == checkedRadioButtonId) {
                type = 1;
                unit = mCompany.getContent();
                post = mPost.getContent();
                toastText = String.format(ResUtils.getString(R.string.user_please_fill_out_format), ResUtils.getString(R.string.user_company_name));
            } else if (R.id.rb_non_commercial_organization == checkedRadioButtonId) {
                type = 2;
                unit = mInstitution.getContent();
                post = mInstitutionPost.getContent();
                toastText = String.format(ResUtils.getString(R.string.user_please_fill_out_format), ResUtils.getString(R.string.user_institution_name));
            }

            identityRequest.setType(type);
            // Unit is checked before post, so when both are empty only the unit prompt appears.
            if (TextUtils.isEmpty(unit)) {
                ToastUtils.showToast(toastText);
                return;
            }
            identityRequest.setUnit(unit);

            if (TextUtils.isEmpty(post)) {
                ToastUtils.showToast(String.format(ResUtils.getString(R.string.user_please_fill_out_format), ResUtils.getString(R.string.common_post)));
                return;
            }
            identityRequest.setPost(post);

            // "1" marks the identity as default and "2" as not default.
            identityRequest.setSelected(mCheckBox.isChecked() ? "1" : "2");

            // The built request is passed to the dialog and comes back as the value of onRight, so
            // nothing is sent until the user confirms.
            DialogUtils.show(this, mIsEdit ? R.string.user_whether_to_save_the_identity2 : R.string.user_whether_to_save_the_identity, mSaveCustomBaseDialogListener, identityRequest, R.string.common_return, R.string.common_confirm_changes);
        }
    }

    @Override
    public boolean onBind(String apiId, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if ("Get_Identity_By_Id".equals(apiId)) {
            if (data instanceof IdentityInfo) {
                IdentityInfo identityInfo = (IdentityInfo) data;
                Integer type = identityInfo.getType();

                // A null type or any value other than 2 shows the commercial group.
                int checkedId = R.id.rb_commercial_organization;
                if (type != null && 2 == type) {
                    checkedId = R.id.rb_non_commercial_organization;
                }
                mRadioGroup.check(checkedId);

                String unit = identityInfo.getUnit();
                // Both groups get the same unit and post, so switching the radio button keeps the
                // text in view.
                mCompany.setContent(unit);
                mInstitution.setContent(unit);

                String post = identityInfo.getPost();
                mPost.setContent(post);
                mInstitutionPost.setContent(post);

                mIsDefaultIdentity = "1".equals(identityInfo.getSelected());
                $(R.id.cb).visible(!mIsDefaultIdentity);
                mCheckBox.setChecked(mIsDefaultIdentity);
                
                String tips = mIsDefaultIdentity ? String.format(ResUtils.getString(R.string.user_default_identity_tips_format), ResUtils.getString(R.string.user_default_identity_tips)) : ResUtils.getString(R.string.user_default_identity_tips);

                $(R.id.tv_default_identity).text(tips);
            }
        } else if ("Post_Identity".equals(apiId)) {
            // A failed post leaves the form open and shows nothing here.
            if (success) {
                if (mIsFirst) {
                    if (mIdentityDialog == null) {
                        mIdentityDialog = new UserIdentityDialog(this);
                        mIdentityDialog
                                .setLeft(true)
                                .setRight(true);
                    }
                    mIdentityDialog.show();
                } else {
                    done();
                }
            }
        } else if ("Delete_Identity".equals(apiId)) {
            $(LoadingProxy.class).close();
            if (success) {
                ToastUtils.showToast(R.string.common_delete_successful);
                done();
            } else {
                // Shows the server's message with a single button and no listener, and keeps the
                // screen open.
                DialogUtils.show(this, netWorkBindInfo.getMsg(), null, null, null, null, R.string.common_see);
            }
        } else if ("Put_Identity".equals(apiId)) {
            if (success) {
                done();
            }
        }
        // Every response, matched or not, is still passed to the base class.
        return super.onBind(apiId, sender, netWorkBindInfo, data, response, success);
    }

    private final RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (R.id.rb_commercial_organization == checkedId) {
                showCommercialOrganization(true);
                showNonCommercialOrganization(false);
            } else if (R.id.rb_non_commercial_organization == checkedId) {
                showCommercialOrganization(false);
                showNonCommercialOrganization(true);
            }
        }
    };

    private final CustomBaseDialogListener mSaveCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object value) {
            if (value instanceof IdentityRequest) {
                IdentityRequest request = (IdentityRequest) value;
                if (mIsEdit) {
                    $(UserPresenter.class).putIdentity(request);
                } else {
                    $(UserPresenter.class).postIdentity(request);
                }
            }
        }

        // Going back from the confirm dialog sends nothing and leaves the form as it was.
        @Override
        public void onLeft(Object value) {

        }
    };

    private void showCommercialOrganization(boolean visible) {
        // INVISIBLE keeps the hidden commercial fields' space in the layout.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        f(R.id.tv_company).setVisibility(visibility);
        f(R.id.let_company).setVisibility(visibility);
        f(R.id.v_company).setVisibility(visibility);
        f(R.id.tv_post).setVisibility(visibility);
        f(R.id.let_post).setVisibility(visibility);
    }

    private void showNonCommercialOrganization(boolean visible) {
        $(R.id.tv_institution).visible(visible);
        $(R.id.let_institution).visible(visible);
        $(R.id.v_institution).visible(visible);
        $(R.id.tv_institution_post).visible(visible);
        $(R.id.let_institution_post).visible(visible);
    }

    private void done() {
        // RESULT_OK tells the caller that an identity was added, changed or deleted.
        setResult(RESULT_OK);
        finish();
    }
}
