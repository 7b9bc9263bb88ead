/*
 * Collects a chamber membership application for either an organization or an individual, then
 * submits it through the presenter. The organization radio button sets mIsOrganizetion, and
 * changeUIStatus shows the fields for that mode. Tapping the post row asks the presenter for
 * posts. On success, onBind opens a post dialog, and its right button reports the chosen post to
 * onDialog, which stores mPostId and mPostName. Submitting first blocks service accounts, then
 * checks the active mode's fields in order and stops at the first gap with a fading tip. If every
 * check passes, it sends one request; a successful submit broadcasts a refresh event and closes
 * with RESULT_OK.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.functionwidget.editcell.widget.EditCellView;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.librarynetwork.utils.GsonUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.dialog.ChamberPostDialog;
import net.vellarex.club.appchamber.listener.OnPostListViewItemListener;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.widget.PostListView;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ExtendMixedHorizontalView;
import net.vellarex.club.commonysh.utils.AnimationUtil;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberPostInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ApplyForChamberPresenter;
import net.vellarex.commonchamber.request.SubmitApplyForMembershipRequest;

/**
 * 描述 : 申请加入商会
 */
public class ApplyForChamberActivity extends BaseActivity<CommonHolder> implements View.OnClickListener {

    private static final String TAG = "ApplyForChamberActivity";

    private RadioButton mRbPersonage;
    private RadioButton mRbOrganizetion;
    /**
     * Starts as true, so the form opens in organization mode. initLayout checks the organization
     * button to match.
     */
    private boolean mIsOrganizetion = true; //true 为组织， false 为个人
    private EditCellView mEcvOrganization, mEcvContacts, mEcvContactsPhone, mEcvMemberName;
    private MixedHorizontalView mMhvMemberPhon;
    private ExtendMixedHorizontalView mMhvPost;
    private String mCkey, mChamberName;
    /**
     * mPostId and mPostName are set only by the post dialog's confirm in onDialog. Both must pass
     * the TextUtils.isNull check before either mode can submit.
     */
    private String mPostId = "";
    private String mPostName = "";
    private PostListView mPostListView;
    /**
     * Key used with $ to fetch the same dialog instance, both when opening it and when matching
     * the sender in onDialog.
     */
    private static final String Post_Dialog = "Post_Dialog";
    private ArrayList<ChamberPostInfo> mPostInfos;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_apply_for_chamber;
    }

    @Override
    public void initLayout() {
        ResUtils.getDrawable(R.drawable.common_ic_rb_selected).setBounds(0, 0, 70, 70);
        mRbPersonage = f(R.id.cb_personage, RadioButton.class);
        mRbOrganizetion = f(R.id.cb_organization, RadioButton.class);
        mRbOrganizetion.setChecked(mIsOrganizetion);
        mRbOrganizetion = f(R.id.cb_organization, RadioButton.class);
        mEcvOrganization = f(R.id.ecv_organization, EditCellView.class);
        mEcvMemberName = f(R.id.ecv_member_name, EditCellView.class);
        mMhvPost = f(R.id.mhv_post, ExtendMixedHorizontalView.class);
        mEcvContacts = f(R.id.ecv_contacts, EditCellView.class);
        mMhvMemberPhon = f(R.id.mhv_contacts_phone, MixedHorizontalView.class);
        mEcvContactsPhone = f(R.id.ecv_contacts_phone, EditCellView.class);
        // The checked-change listener is attached only later, in initEvent, so the setChecked call
        // above does not fire it. This call applies the organization layout directly.
        changeUIStatus(true);
    }

    /**
     * Organization mode shows the organization name, contact and contact phone. Individual mode
     * shows the member name, the account phone row and the separator line. Every view is set both
     * ways on each call, so repeated switching always leaves exactly one set visible.
     */
    private void changeUIStatus(boolean isOrganization) {
        $(R.id.ecv_organization).visible(isOrganization);
        $(R.id.ecv_member_name).visible(!isOrganization);
        $(R.id.mhv_contacts_phone).visible(!isOrganization);
        $(R.id.v_line).visible(!isOrganization);
        $(R.id.ecv_contacts).visible(isOrganization);
        $(R.id.ecv_contacts_phone).visible(isOrganization);
    }

    @Override
    public void initEvent() {
        // Only the organization button has a listener, so the mode follows its checked state:
        // checked means organization and unchecked means individual.
        mRbOrganizetion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsOrganizetion = isChecked;
                changeUIStatus(mIsOrganizetion);
            }
        });
        $(R.id.mhv_post).listener(this);
        $(R.id.tv_submit).listener(this);
        $(R.id.tv_goto_contact_us).listener(this);
    }

    @Override
    public boolean onBind(String netWorkId, Object pkgItem, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // The post response data is not read here. Success only opens the post dialog, passing the
        // chamber key through setParams.
        if (netWorkId.equals("Type_Member_Post") && isSuccess) {
            $(ChamberPostDialog.class, Post_Dialog).setParams("", mCkey, true).show();
        } else if (netWorkId.equals("Type_Apply_For_Membership") && isSuccess) {
            EventManager.send(ChamberEvent.refresh_join_chamber_status);
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }
        return super.onBind(netWorkId, pkgItem, bindInfo, data, extra, isSuccess);
    }

    @Override
    public void onDialog(IEvent me, View button, Dialog dialog) {
        super.onDialog(me, button, dialog);
        // Reacts only to the right button of the dialog registered under Post_Dialog. The chosen
        // post comes from the button's tag, and a null tag keeps the previous choice.
        if (me.isIt(CommonTipEvent.Right_Button) && me.isSender($(ChamberPostDialog.class, Post_Dialog))) {
            ChamberPostInfo data = (ChamberPostInfo) button.getTag();
            if (data == null) return;
            mPostId = data.getId();
            mPostName = data.getPostName();
            mMhvPost.updateRightTextView(mPostName);
            // Switches the post row to the darker text color once a real post is chosen.
            mMhvPost.setRightTextColor(ResUtils.getColor(R.color.black_222222));
        }
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mCkey = getIntent().getStringExtra(ChamberIntents.Chamber_CKey);
            mChamberName = getIntent().getStringExtra(ChamberIntents.Chamber_Name);
            $(R.id.tv_chamber_name).text(mChamberName);
            // In individual mode, the phone shown here is the account's phone, and it is also the
            // one that gets submitted.
            mMhvMemberPhon.updateRightTextView(UserInfoManager.getPhoneNumber());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // If a post list is already held, it is shown in a bottom dialog. Otherwise the presenter
        // fetches the posts, and onBind then opens ChamberPostDialog.
        if (v.getId() == R.id.mhv_post) {
            if (mPostInfos != null) {
                $(SingleButtonBottomDialog.class).setCenterView(mPostListView).setSingleButton(R.string.chamber_confirm).show();
            } else {
                $(ApplyForChamberPresenter.class).getMemberPost(mCkey);
            }
        } else if (v.getId() == R.id.tv_goto_contact_us) {
            // Passes the chamber key to the contact page, with FromAgreement set to false.
            HashMap<String, Object> iit = new HashMap<>();
            iit.put(ChamberIntents.Chamber_CKey, mCkey);
            iit.put(ChamberIntents.FromAgreement, false);
            RouteManager.start("/net_vellarex_chamber/activity/ContactUsActivity", iit, this);
        } else if (v.getId() == R.id.tv_submit) {
            // Service accounts are rejected before any field is checked.
            if (MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())) {
                showTip(ResUtils.getString(R.string.chamber_toast_service_account_tips));
                return;
            }
            LogUtils.d(this, "onBind  " + mIsOrganizetion);
            // Checks run in a fixed order, and the first failure shows its prompt as the tip. For
            // example, in organization mode with a name filled but no post chosen, the post prompt
            // appears and the contact fields are not checked yet.
            if (mIsOrganizetion) {
                if (mEcvOrganization.getValue().isEmpty()) {
                    showTip(ResUtils.getString(R.string.chamber_oranization_name_placeholder));
                    return;
                } else if (TextUtils.isNull(mPostName) || TextUtils.isNull(mPostId)) {
                    showTip(ResUtils.getString(R.string.chamber_select_post));
                    return;
                } else if (mEcvContacts.getValue().isEmpty()) {
                    showTip(ResUtils.getString(R.string.chamber_contacts_name_placeholder));
                    return;
                } else if (mEcvContactsPhone.getValue().isEmpty()) {
                    showTip(ResUtils.getString(R.string.chamber_contacts_phone_placeholder));
                    return;
                }
            } else {
                if (mEcvMemberName.getValue().isEmpty()) {
                    showTip(ResUtils.getString(R.string.chamber_member_name_placeholder));
                    return;
                } else if (UserInfoManager.getPhoneNumber().isEmpty()) {
                    showTip(ResUtils.getString(R.string.chamber_member_phone_placeholder));
                    return;
                } else if (TextUtils.isNull(mPostName) || TextUtils.isNull(mPostId)) {
                    showTip(ResUtils.getString(R.string.chamber_select_post));
                    return;
                }
            }
            // Every slot the current mode does not use is sent as an empty string instead of
            // whatever text sits in the hidden fields. This way, switching modes before submitting
            // does not send the other mode's input.
            SubmitApplyForMembershipRequest requestBuilder = new SubmitApplyForMembershipRequest("4",
                    mCkey,
                    mIsOrganizetion ? mEcvOrganization.getValue() : "",//组织名称
                    "",
                    mIsOrganizetion ? mEcvContacts.getValue() : "",//联系人（组织）
                    mIsOrganizetion ? mEcvContactsPhone.getValue() : "",//联系电话（组织）
                    "",
                    "",
                    mPostName,//岗位名称
                    mPostId,//岗位id
                    mIsOrganizetion ? "" : mEcvMemberName.getValue(),//会员名称（个人）
                    mIsOrganizetion ? "" : UserInfoManager.getPhoneNumber(),//会员电话（个人）
                    "",
                    "10",
                    mIsOrganizetion ? "1" : "0");//1 组织入会， 0 个人入会
            $(ApplyForChamberPresenter.class).submitApplyForChamberData(requestBuilder);
            // Logs the same request object as JSON right after handing it to the presenter.
            ChamberLogUtils.sendT016ClickLog(GsonUtils.creatJsonString(requestBuilder));
        }
    }

    /**
     * The tip view is reused, so a new message replaces the old one and fades in again.
     */
    private void showTip(String tip) {
        f(R.id.tv_tip, TextView.class).setText(tip);
        AnimationUtil.fadeIn(f(R.id.tv_tip, TextView.class));
    }

    /**
     * Creates the list view on the first call and returns that same instance afterwards. Infos
     * passed on later calls are not applied, and tapping an item changes only the post row's text.
     */
    private PostListView initPostDialogContentView(ArrayList<ChamberPostInfo> infos) {
        if (mPostListView == null) {
            mPostListView = new PostListView(this);
            mPostListView.setPostData(infos);
            mPostListView.setOnPostListViewItemListener(new OnPostListViewItemListener() {
                @Override
                public void onPostListViewItemClick(ChamberPostInfo data, int position) {
                    mMhvPost.updateRightTextView(data.getPostName());
                }
            });
        }
        return mPostListView;
    }
}
