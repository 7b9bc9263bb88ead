/*
 * Renders one row of the friend-application list and lets the user accept, ignore, chat with the
 * applicant or view the applicant's avatar. An adapter calls bindView, which keeps the record in
 * mFriendsApplyInfo and passes its status fields to checkStatus to decide which buttons and
 * captions show. Accepting goes through checkAuthStatus. It either posts an approval through the
 * presenter or, when the user has joined no chamber, shows a prompt whose confirm button opens the
 * chamber application page. Ignoring posts a refusal directly. When a successful
 * Post_Process_Friend_Requests result arrives, onBind writes the new status into the stored record
 * and runs checkStatus again, so the row updates in place. onClick and onBind both dereference the
 * stored record, so bindView must run first.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendApplicationInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalIdentityInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.request.InterpersonalApplyAddFriendRequest;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 好友申请
 */
public class InterpersonalAddFriendView extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalFriendApplicationInfo, CommonHolder>, View.OnClickListener, OnNetWorkBindListener {

    //<editor-fold desc="static融合变量区">
    private final static String Image_Url = "https://media-cdn.example/app/interpersonal/interpersonal_ic_quick_contact.gif";
    //</editor-fold>

    //<editor-fold desc="final融合变量区">
    private final WidgetHolder mHolder = this.getHolder();
    //</editor-fold>

    //<editor-fold desc="public间融合变量区">
    private InterpersonalFriendApplicationInfo mFriendsApplyInfo;
    //</editor-fold>

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        // Confirm button of the join-chamber prompt: opens the chamber application page with no
        // extra data.
        @Override
        public void onRight(Object data) {
            //跳转申请商协
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
        }

        // Cancel has no action of its own here.
        @Override
        public void onLeft(Object data) {
        }
    };

    public InterpersonalAddFriendView(Context context) {
        this(context, null);
    }

    public InterpersonalAddFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalAddFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is handed to init, which does not read it. init runs after the holder field is
        // assigned.
        this.init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_add_friend, this);
    }

    @Override
    public void init(Object data) {
        this.initLayout();
        this.initData();
        this.initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // All four targets share this view as their listener, and onClick tells them apart by id.
        this.getHolder().$(R.id.ll_chat)
                .listener(this);
        this.getHolder().$(R.id.tv_agree)
                .listener(this);
        this.getHolder().$(R.id.tv_ignore)
                .listener(this);
        this.getHolder().$(R.id.iv_avatar)
                .listener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.ll_chat == id) { //聊天
            // Chat only routes for an accepted request (status "1"). When pending, the same button
            // is the fast-contact entry and does nothing here.
            // Like bindView, a row without a user block is allowed; the tap then does nothing.
            if ("1".equals(mFriendsApplyInfo.getStatus()) && mFriendsApplyInfo.getWxUserVO() != null) {
                // Uses the applicant's user name and id from the stored record, then sends the
                // click log.
                MessageRouteUtil.goPrivateLetterActivity(getContext(), mFriendsApplyInfo.getWxUserVO().getUserName(), mFriendsApplyInfo.getWxUserVO().getUserId());

                //埋点
                InterpersonalLogUtils.sendT041ClickLog(12, 0);
            }

        } else if (R.id.tv_agree == id) { //同意/验证
            // Acceptance is gated on chamber membership inside checkAuthStatus, so a tap may show
            // a prompt instead of sending anything.
            checkAuthStatus(mFriendsApplyInfo);

        } else if (R.id.tv_ignore == id) { //忽略
            // Ignoring has no membership check and posts audit status "2" at once.
            refuseFriendRequest(mFriendsApplyInfo);

        } else if (R.id.iv_avatar == id) { //查看头像
            // A missing user block or an empty avatar URL makes the tap do nothing. Otherwise the
            // viewer opens at index 0 of a one-item list.
            final String url = mFriendsApplyInfo.getWxUserVO() == null ? null : mFriendsApplyInfo.getWxUserVO().getAvatar();
            if (!TextUtils.isNull(url)) {
                MediaRouteUtil.goMediaImageViewActivity(this.getContext(), 0, Arrays.asList(url));
            }

        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int type, final InterpersonalFriendApplicationInfo info) {
        // Kept so later clicks and network callbacks act on the record this row currently shows.
        // Each bind of a recycled view replaces it.
        mFriendsApplyInfo = info;

        //处理第一项
        final boolean first = info.isFirst();
        // The divider and section title are set both ways on every bind, so a recycled view that
        // once showed the first item hides them again.
        this.getHolder().$(R.id.line_top).visible(first);
        this.getHolder().$(R.id.tv_friend_application).visible(first);

        //检查状态
        checkStatus(info);

        // The user block may be absent. Name and avatar are written only when it exists.
        final InterpersonalUserInfo uInfo = info.getWxUserVO();
        if (uInfo != null) {
            //名称
            this.getHolder().$(R.id.tv_name).text(uInfo.getUserName());

            //头像
            this.getHolder().$(R.id.iv_avatar)
                    .image(uInfo.getAvatar());

        }

        final InterpersonalIdentityInfo idInfo = info.getIdentityVO();
        if (idInfo != null) {
            final String job = idInfo.getPost();
            final String company = idInfo.getUnit();

            // Both values are needed: post "Director" with unit "Trade Office" shows "Director |
            // Trade Office", while either one empty hides the line.
            if (!TextUtils.isNull(job) && !TextUtils.isNull(company)) {
                this.getHolder().$(R.id.tv_company).text(job + " | " + company);
                this.getHolder().$(R.id.tv_company).visible(true);
            } else {
                this.getHolder().$(R.id.tv_company).visible(false);
            }
        } else {
            this.getHolder().$(R.id.tv_company).visible(false);
        }
    }

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Only successful Post_Process_Friend_Requests results whose take data is a String are
        // handled, and that string becomes the row's new status.
        if ("Post_Process_Friend_Requests".equals(type) && success && bindInfo.getTakeData() instanceof String) { //消息状态变化
            final String status = (String) bindInfo.getTakeData();

            LogUtils.d(this, "status->" + status);

            //设置状态
            mFriendsApplyInfo.setStatus(status);

            //状态检查
            checkStatus(mFriendsApplyInfo);
        }
        // Every path returns false.
        return false;
    }

    /**
     * 检查状态变化
     *
     * @param info
     */
    private void checkStatus(InterpersonalFriendApplicationInfo info) {
        final String auditStatus = info.getAuditStatus();
        final String viewStatus = info.getStatus();

        // If either status is empty, the method returns before touching any view, so the row keeps
        // what it showed before.
        if (TextUtils.isNull(viewStatus) || TextUtils.isNull(auditStatus)) {
            return;
        }

        // Each flag is a string compare, so null or unexpected values count as false. fastContact
        // "1" shows the animated contact icon, while "2" is checked separately for pending rows.
        final boolean audited = "1".equals(auditStatus);
        final boolean needDelay = "1".equals(info.getFastContact());

        //同意/忽略
        this.getHolder().$(R.id.tv_agree)
                .visible(!audited && "0".equals(viewStatus));
        this.getHolder().$(R.id.tv_ignore)
                .visible(!audited && "0".equals(viewStatus));

        //快速触达
        this.getHolder().$(R.id.iv_contact)
                .visible(needDelay);
        // The GIF is loaded only when the icon is visible.
        if (needDelay) {

            //快速触达icon
            this.getHolder().$(R.id.iv_contact)
                    .imageGif(Image_Url);
        }

        // Statuses outside "0" to "3" match no branch and leave ll_chat and tv_status as they
        // were.
        if ("0".equals(viewStatus)) { //等待验证
            // For pending rows, fastContact "2" turns ll_chat into a gray fast-contact button. The
            // waiting caption shows only when the request is audited and neither fastContact flag
            // is set, for example auditStatus "1" with fastContact "0".
            final boolean needDelay1 = "2".equals(info.getFastContact());
            //快速触达
            this.getHolder().$(R.id.ll_chat)
                    .visible(needDelay1);
            if (needDelay1) {
                //icon
                this.getHolder().$(R.id.iv_chat)
                        .image(R.drawable.interpersonal_ic_gray_speed_contact);

                //文案
                this.getHolder().$(R.id.tv_chat)
                        .text(R.string.interpersonal_fast_contact)
                        .marginRightDp(0);

                //背景
                this.getHolder().$(R.id.ll_chat)
                        .bgRes(R.drawable.shape_13_solid_66f93809);
            }

            //等待验证文案
            this.getHolder().$(R.id.tv_status)
                    .visible(audited && !needDelay && !needDelay1)
                    .text(R.string.interpersonal_waiting_verification)
                    .textColor(ResUtils.getColor(R.color.theme_main));

        } else if ("1".equals(viewStatus)) { //已通过
            //文案聊天
            this.getHolder().$(R.id.ll_chat)
                    .visible(true)
                    .bgRes(R.drawable.shape_13_solid_f93809);

            // Icon, text and right margin are all set again here, because the same ll_chat also
            // serves as the fast-contact button with margin 0.
            this.getHolder().$(R.id.iv_chat)
                    .image(R.drawable.interpersonal_ic_have_chat);

            this.getHolder().$(R.id.tv_chat)
                    .text(R.string.common_chat).marginRightDp(2);

            //隐藏文案
            this.getHolder().$(R.id.tv_status)
                    .visible(false);

        } else if ("2".equals(viewStatus)) { //已忽略
            // Ignored and expired rows hide the chat button and show a dark status caption
            // instead.
            this.getHolder().$(R.id.ll_chat)
                    .visible(false);

            //已忽略
            this.getHolder().$(R.id.tv_status)
                    .visible(true)
                    .text(R.string.interpersonal_ignored)
                    .textColor(ResUtils.getColor(R.color.black_333333));

        } else if ("3".equals(viewStatus)) { //已过期
            this.getHolder().$(R.id.ll_chat)
                    .visible(false);

            //已过期
            this.getHolder().$(R.id.tv_status)
                    .visible(true)
                    .text(R.string.interpersonal_expired)
                    .textColor(ResUtils.getColor(R.color.black_333333));
        }

        //文案
        final String content = info.getTemplate();
        // Accepted rows replace the application text with a green accepted badge. All other
        // statuses show the request template.
        if ("1".equals(viewStatus)) { //已通过
            //显示icon
            Drawable drawable = ResUtils.getDrawable(R.drawable.interpersonal_ic_adopt);
            // 设置Drawable的大小
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            // 将Drawable设置到TextView的右侧
            TextView textView = this.getHolder().f(R.id.tv_content, TextView.class);
            // setCompoundDrawables uses the drawable's existing bounds, which is why the bounds
            // are set to its minimum size first. With empty bounds the icon would draw nothing
            // visible.
            textView.setCompoundDrawables(null, null, drawable, null);

            //字体样式
            this.getHolder().$(R.id.tv_content)
                    .text(R.string.interpersonal_adopt)
                    .textColorRes(R.color.green_58A605)
                    .bgRes(R.drawable.shape_2_solid_f5faf0)
                    .visible(true);

        } else { //非已通过
            //不需要icon
            TextView textView = this.getHolder().f(R.id.tv_content, TextView.class);
            // The right-hand icon is cleared explicitly because a recycled row may still carry the
            // accepted badge. Audited rows wrap the template in the remark format string,
            // unaudited rows show it raw, and an empty template hides the text.
            textView.setCompoundDrawables(null, null, null, null);

            //正常的字体样式
            this.getHolder().$(R.id.tv_content)
                    .text(audited ? ResUtils.getString(R.string.interpersonal_add_friend_remark, content) : content)
                    .visible(!TextUtils.isNull(content))
                    .textColorRes(R.color.black_999999)
                    .bgRes(R.drawable.shape_2_solid_f2f2f2);
        }
    }

    /**
     * With joinNum above zero, sends audit status "1" for the applicant. Otherwise, zero included,
     * it shows the join prompt and sends nothing.
     */
    public void checkAuthStatus(InterpersonalFriendApplicationInfo info) {
        final int joinNum = UserInfoManager.getJoinNum();

        if (joinNum > 0) {//已加入商协
            final InterpersonalUserInfo uInfo = info.getWxUserVO();
            // Without a user block there is no target id, so nothing is sent and no prompt is
            // shown.
            if (uInfo == null) {
                return;
            }
            InterpersonalApplyAddFriendRequest request = new InterpersonalApplyAddFriendRequest();

            request.setToUserId(uInfo.getUserId());
            // The same code "1" is also passed as the second argument of the presenter call below.
            request.setAuditStatus("1");
            //申请理由
            request.setTemplateValue(info.getTemplate());

            //同意申请
            getHolder().$(InterpersonalPresenter.class).postProcessFriendRequests(request, "1");
        } else {
            //提示加入商协

            showChamberCommerceDialog();
        }
    }

    /**
     * 拒绝申请
     */
    public void refuseFriendRequest(InterpersonalFriendApplicationInfo info) {
        // Builds the same request as acceptance, but with audit status "2" and no membership
        // check. A missing user block sends nothing.
        final InterpersonalUserInfo uInfo = info.getWxUserVO();
        if (uInfo == null) {
            return;
        }
        InterpersonalApplyAddFriendRequest request = new InterpersonalApplyAddFriendRequest();
        request.setToUserId(uInfo.getUserId());
        request.setAuditStatus("2");
        //申请理由
        request.setTemplateValue(info.getTemplate());

        //拒绝申请
        getHolder().$(InterpersonalPresenter.class).postProcessFriendRequests(request, "2");
    }


    /**
     * 提示加入商协
     */
    private void showChamberCommerceDialog() {
        // The message is the join-chamber tip, the left label is cancel and the right label is the
        // join text. Only the right button acts, through mCustomBaseDialogListener.
        DialogUtils.show(getContext(), R.string.interpersonal_join_chamber_commerce_tips, null, mCustomBaseDialogListener, null, R.string.cancel, R.string.common_to_join_chamber_association);
    }
}
