/*
 * A row view for one friend-application entry: it shows the applicant's profile details and,
 * according to the audit status, agree and ignore buttons, a chat icon or a status label. bindView
 * stores the bound item in mFriendsApplyInfo, which onClick and the request methods later read.
 * Tapping agree or ignore records the chosen status in mStatus and posts a request through
 * InterpersonalPresenter; when a successful bind callback with the matching tag arrives, onBind
 * writes mStatus into the item, redraws the buttons through checkStatus and broadcasts
 * Update_Friend_States. The flow needs bindView to have run before any click.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalNewFriendListInfo;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.request.InterpersonalApplyAddFriendRequest;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.activity.InterpersonalNewFriendActivityV2;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class InterpersonalNewFriendItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalNewFriendListInfo.ListInfo, CommonHolder>,  View.OnClickListener, OnBindListener{
    public InterpersonalNewFriendItemView(Context context) {
        this(context, null);
    }

    public InterpersonalNewFriendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalNewFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs here and registers the click listeners through initEvent; the field
        // initializers below have already run by then, because Java executes them right after
        // super returns.
        init(defStyleAttr);
    }
    private final WidgetHolder mHolder = getHolder();
    /**
     * Replaced on every bindView call and read by click handling and onBind; each handler that
     * reads it expects a bind to have happened first.
     */
    private InterpersonalNewFriendListInfo.ListInfo mFriendsApplyInfo;
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener(){
        @Override
        public void onLeft(Object object) {
        }

        @Override
        public void onRight(Object object) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
        }
    };

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_new_friend_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // All three buttons share this view as their listener; onClick tells them apart by view
        // id.
        getHolder().$(R.id.iv_chat).listener(this);
        getHolder().$(R.id.tv_agree).listener(this);
        getHolder().$(R.id.tv_ignore).listener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(R.id.iv_chat == vId){
            // Opens a private chat with the applicant using their name and sender id. The click
            // log below is sent only when the hosting context is InterpersonalNewFriendActivityV2,
            // so rows placed elsewhere log nothing.
            MessageRouteUtil.goPrivateLetterActivity(getContext(), mFriendsApplyInfo.getUname(), mFriendsApplyInfo.getFromUserId());
            if(getContext() instanceof InterpersonalNewFriendActivityV2){
                InterpersonalLogUtils.sendT041ClickLog(12, 3);
            }
        }else if(R.id.tv_agree == vId){
            checkAuthStatus(mFriendsApplyInfo);
        }else if(R.id.tv_ignore == vId){
            refuseFriendRequest(mFriendsApplyInfo);
        }
    }

    /**
     * Holds the audit status of the last agree or ignore request, "1" or "2"; onBind applies it on
     * success, so if two requests are posted before replies arrive, both replies apply the later
     * status.
     */
    private String mStatus;
    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean success) {
        // Only a successful callback with the friend-request tag is acted on; any other tag or a
        // failure leaves the row unchanged, and the method returns false in all cases.
        if("Post_Process_Friend_Requests".equals(tag) && success){
            mFriendsApplyInfo.setAuditStatus(mStatus);
            checkStatus(mFriendsApplyInfo);
            // The success toast appears only after agreeing ("1"); ignoring just updates the row.
            if("1".equals(mStatus)){
                ToastUtils.showToast(ResUtils.getString(R.string.common_add_friend_success_tips, mFriendsApplyInfo.getUname()));
            }
            // Sent after either outcome so listeners elsewhere can refresh their friend state.
            EventManager.send(InterpersonalEvent.Update_Friend_States);
        }
        return false;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int type, InterpersonalNewFriendListInfo.ListInfo mFriendsApplyInfo) {
        this.mFriendsApplyInfo = mFriendsApplyInfo;
        getHolder().$(R.id.line).visible(mFriendsApplyInfo.isShowLine());
        checkStatus(mFriendsApplyInfo);
        boolean isRealNameAuth = mFriendsApplyInfo.isRealNameAuth(),
                isIdentityAuth = mFriendsApplyInfo.isIdentityAuth();
        getHolder().$(R.id.iv_real_name).visible(isRealNameAuth);
        getHolder().$(R.id.iv_identity).visible(isIdentityAuth);
        // Same location rule as the guest row: a city of up to three characters is shown, a longer
        // city is replaced by the province, and an empty city leaves the location empty and
        // hidden.
        String location = "", city = mFriendsApplyInfo.getCity(), province = mFriendsApplyInfo.getProvince();
        if(!TextUtils.isNull(city)){
            if(city.length() <= 3){
                location = TextUtils.isNull(city) ? "" : city;
            }else {
                location = TextUtils.isNull(province) ? "" : province;
            }
        }
        SpannableStringUtils.addSpannableDrawable(getHolder().f(R.id.tv_location, TextView.class), location, R.drawable.common_ic_location, (int) ResUtils.dpToPx(13), (int) ResUtils.dpToPx(13));
        getHolder().$(R.id.tv_location).visible(!TextUtils.isNull(location));
        String tradeName = mFriendsApplyInfo.getTradeName();
        getHolder().$(R.id.tv_industry).text(TextUtils.isNull(tradeName) ? "" : tradeName).visible(!TextUtils.isNull(tradeName));

        String uname = mFriendsApplyInfo.getUname();
        getHolder().$(R.id.tv_name).text(TextUtils.isNull(uname) ? "" : uname);

        getHolder().$(R.id.iv_avatar).image(mFriendsApplyInfo.getUavatar());

        String post = mFriendsApplyInfo.getPost();
        // A non-empty post is joined in front of the unit as "post | unit"; otherwise the unit
        // alone is used, and an empty result hides tv_post.
        boolean isPush = !android.text.TextUtils.isEmpty(post);
        String postUnit = mFriendsApplyInfo.getUnit();
        if(isPush){
            postUnit = post + " | " + postUnit;
        }
        getHolder().$(R.id.tv_post).text(postUnit).visible(!android.text.TextUtils.isEmpty(postUnit));

        String remark = mFriendsApplyInfo.getTemplate();
        remark = TextUtils.isNull(remark) ? "" : remark;
        String fromSuppleDemand = ResUtils.getString(R.string.interpersonal_from_supply_demand);
        // When the template contains the supply-demand marker, the gray span always starts at
        // index 0 and covers as many characters as the marker has, e.g. indices 0 to 5 for a
        // six-character marker.
        if(remark.contains(fromSuppleDemand)){
            SpannableString spannableString = new SpannableString(remark);
            spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.black_666666)), 0, fromSuppleDemand.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getHolder().$(R.id.tv_content).text(spannableString);
        }else {
            // For any other template, a request the current user sent is wrapped in the add-friend
            // remark format, while a received request shows the template as is.
            boolean isSend = UserInfoManager.getId().equals(mFriendsApplyInfo.getFromUserId());
            getHolder().$(R.id.tv_content).text(isSend ? ResUtils.getString(R.string.interpersonal_add_friend_remark, remark) : remark);
        }
        // Visibility follows the raw remark, so an empty template hides tv_content even when the
        // sender format would add words around it.
        getHolder().$(R.id.tv_content).visible(!TextUtils.isNull(remark));
    }

    /**
     * Maps the audit status to the button area: "0" (pending) shows agree and ignore to the
     * receiver but a waiting label to the sender, "1" shows only the chat icon, "2" an ignored
     * label and "3" an expired label. An empty or unknown status changes no visibility, so views
     * keep the state left by the previous bind.
     */
    private void checkStatus(InterpersonalNewFriendListInfo.ListInfo mFriendsApplyInfo) {
        if(!TextUtils.isNull(mFriendsApplyInfo.getAuditStatus())){
            // The row counts as sent when the logged-in user's id equals the application's
            // fromUserId.
            boolean isSend = UserInfoManager.getId().equals(mFriendsApplyInfo.getFromUserId());
            String auditStatus = mFriendsApplyInfo.getAuditStatus();
            if(!TextUtils.isNull(auditStatus)){
                if("0".equals(auditStatus)){
                    getHolder().$(R.id.tv_agree).visible(!isSend);
                    getHolder().$(R.id.tv_ignore).visible(!isSend);
                    getHolder().$(R.id.iv_chat).visible(false);
                    getHolder().$(R.id.tv_status).visible(isSend);
                    if(isSend){
                        getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.interpersonal_waiting_verification));
                        getHolder().$(R.id.tv_status).textColor(ResUtils.getColor(R.color.theme_main));
                    }
                }else if("1".equals(auditStatus)){
                    getHolder().$(R.id.iv_chat).visible(true);
                    getHolder().$(R.id.tv_status).visible(false);
                    getHolder().$(R.id.tv_agree).visible(false);
                    getHolder().$(R.id.tv_ignore).visible(false);
                }else if("2".equals(auditStatus)){
                    getHolder().$(R.id.iv_chat).visible(false);
                    getHolder().$(R.id.tv_status).visible(true);
                    getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.interpersonal_ignored));
                    getHolder().$(R.id.tv_agree).visible(false);
                    getHolder().$(R.id.tv_ignore).visible(false);
                    getHolder().$(R.id.tv_status).textColor(ResUtils.getColor(R.color.black_333333));
                }else if(("3").equals(auditStatus)){
                    getHolder().$(R.id.iv_chat).visible(false);
                    getHolder().$(R.id.tv_status).visible(true);
                    getHolder().$(R.id.tv_status).text(ResUtils.getString(R.string.interpersonal_expired2));
                    getHolder().$(R.id.tv_agree).visible(false);
                    getHolder().$(R.id.tv_ignore).visible(false);
                    getHolder().$(R.id.tv_status).textColor(ResUtils.getColor(R.color.black_333333));
                }
            }
        }
    }

    /**
     * Ignores the application: the request targets the applicant (fromUserId) with audit status
     * "2" and the original template, and mStatus is set first so onBind can apply "2" once the
     * post succeeds.
     */
    public void refuseFriendRequest(InterpersonalNewFriendListInfo.ListInfo mFriendsApplyInfo) {
        InterpersonalApplyAddFriendRequest request = new InterpersonalApplyAddFriendRequest();
        request.setToUserId(mFriendsApplyInfo.getFromUserId());
        this.mStatus = "2";
        request.setAuditStatus("2");
        request.setTemplateValue(mFriendsApplyInfo.getTemplate());
        getHolder().$(InterpersonalPresenter.class).postProcessFriendRequests(request, "2");
    }

    /**
     * Accepts the application the same way with status "1", which onBind later turns into the chat
     * icon and the success toast.
     */
    public void checkAuthStatus(InterpersonalNewFriendListInfo.ListInfo mFriendsApplyInfo) {
        InterpersonalApplyAddFriendRequest request = new InterpersonalApplyAddFriendRequest();
        request.setToUserId(mFriendsApplyInfo.getFromUserId());
        this.mStatus = "1";
        request.setAuditStatus("1");
        request.setTemplateValue(mFriendsApplyInfo.getTemplate());
        getHolder().$(InterpersonalPresenter.class).postProcessFriendRequests(request, "1");
    }

    private void showChamberCommerceDialog() {
        DialogUtils.show(getContext(), R.string.interpersonal_join_chamber_commerce_tips, null, mCustomBaseDialogListener, null, R.string.cancel, R.string.common_to_join_chamber_association);
    }
}
