/*
 * Lets the user write and send a friend request to the user whose id arrives in the launching
 * intent. initData asks UserPresenter for that user's profile and InterpersonalPresenter for the
 * message templates. Both answers come back through onBind, which fills the header and the
 * template list and may prefill the message. Picking a template copies its text into the message
 * field, while the first row opens the custom-template screen. Sending is checked in onClick,
 * issued by applyAddFriend and settled in onBind, and mIsSend blocks a second send while one is
 * pending.
 */
package net.vellarex.club.interpersonal.activity;

import android.content.Intent;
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
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalAddFriendTemplateInfo;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.request.InterpersonalApplyAddFriendRequest;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonuser.bean.UserDetailInfoV2;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonwidget.bean.ImageToastType;
import net.vellarex.club.commonwidget.util.ImageToastManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalTemplateItemView;

/**
 * 好友申请
 */
public class InterpersonalApplyAddFriendActivityV2 extends BaseActivity<CommonHolder> {

    /**
     * Target user id from the intent, also set as the recipient on the request; when it is null or
     * empty, no profile is requested.
     */
    private String mUserId;
    /**
     * When true, the typed text is wrapped in the supply-demand string resource before sending; it
     * is false if the extra is missing.
     */
    private boolean isSupplyDemand;
    /**
     * Raised in applyAddFriend and cleared in onBind, either on failure or after the delayed
     * finish on success; while it is set, taps on send are ignored.
     */
    private boolean mIsSend = false;

    /**
     * Keeps the clear button and the send button in step with the message field: both are shown or
     * enabled only while the field is non-empty, so emptying the field disables sending.
     */
    private final SimpleTextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            $(R.id.tv_clear).visible(!TextUtils.isNull($(R.id.et_remark).text()));
            f(R.id.tv_send, Button.class).setEnabled(!TextUtils.isNull($(R.id.et_remark).text()));
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_activity_apply_add_friend_v2;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_template).linearManager(false).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InterpersonalTemplateItemView.class);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_clear, R.id.tv_send);
        $(CommonAdapter.class).setOnItemListeners();
        f(R.id.et_remark, EditText.class).addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra(InterpersonalIntents.User_Id);
            isSupplyDemand = intent.getBooleanExtra(InterpersonalIntents.Is_Supply_Demand, false);
            if (!TextUtils.isNull(mUserId)) {
                $(UserPresenter.class).getUserDetailInfo(mUserId);
            }
        }
        // Templates are requested whether or not a user id was found, so the template list loads
        // even without a target user.
        $(InterpersonalPresenter.class).getAddFriendTemplate();
        InterpersonalLogUtils.sendInterpersonalApplyAddFriendActivityV2EnterPageLog(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_send == id) {
            LogUtils.d(this,"mIsSend->" + mIsSend);
            // Guards against a double submission while a request is pending.
            if (mIsSend) {
                return;
            }
            // The bounds are inclusive. Seven characters show the minimum tip, 8 through 300 pass,
            // and 301 show the maximum tip. Both checks run on the raw field text, before any
            // supply-demand wrapping.
            if ($(R.id.et_remark).text().length() < MIN_LENGTH) {
                ToastUtils.showToast(R.string.interpersonal_add_friend_content_min_tip);
                return;
            }
            if ($(R.id.et_remark).text().length() > MAX_LENGTH) {
                ToastUtils.showToast(R.string.interpersonal_add_friend_content_max_tip);
                return;
            }
            applyAddFriend();
        } else if (R.id.tv_clear == id) {
            // Emptying the field lets the text watcher hide the clear button and disable send.
            $(R.id.et_remark).text("");
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object data, View itemChildView) {
        if (item instanceof InterpersonalAddFriendTemplateInfo.TemplateInfo) {
            InterpersonalAddFriendTemplateInfo.TemplateInfo templateInfo = (InterpersonalAddFriendTemplateInfo.TemplateInfo) item;
            // Row 0 is the custom-template entry that onBind prepends, so it navigates instead of
            // copying its empty content; any other row replaces the message text with that
            // template's content.
            if (position == 0) {
                InterpersonalRouteUtil.gotoInterpersonalCustomTemplateActivity(this, 2067);
            } else {
                $(R.id.et_remark).text(templateInfo.getContent());
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo,
                          Object data, Object extra, boolean isOK) {
        if ("Post_Add_Friend".equals(action)) {
            if (isOK) { // 发送申请成功
                ImageToastManager.getInstance().show(this, ImageToastType.Success, R.string.common_send_success);
                // Closing is deferred 1500 ms so the success toast is seen first. Then
                // Update_Friend_States is broadcast, RESULT_OK is set for the caller and the
                // screen finishes.
                getHandler().postDelayed(() -> {
                    EventManager.send(InterpersonalEvent.Update_Friend_States);
                    setResult(RESULT_OK);
                    finish();
                    mIsSend = false;
                }, 1500);
            } else { // 发送申请失败
                // Dismisses the loading toast shown by applyAddFriend and allows another send.
                ImageToastManager.getInstance().cancelToast();
                mIsSend = false;
            }
        } else if ("Get_Add_Friend_Template".equals(action)) {
            if (data instanceof InterpersonalAddFriendTemplateInfo) {
                InterpersonalAddFriendTemplateInfo info = (InterpersonalAddFriendTemplateInfo) data;
                String usedContent = info.getUsedContent();
                // A previously used message that contains the supply-demand marker text is
                // prefilled with every occurrence of the marker removed. For example, marker M and
                // used content "Hello M" prefill "Hello ". Used content without the marker is not
                // prefilled.
                if (!TextUtils.isNull(usedContent) && usedContent.contains(ResUtils.getString(R.string.interpersonal_from_supply_demand))) {
                    $(R.id.et_remark).text(usedContent.replaceAll(ResUtils.getString(R.string.interpersonal_from_supply_demand), ""));
                }
                // Send is enabled from the used content exactly as the server returned it, whether
                // or not the field was prefilled.
                f(R.id.tv_send, Button.class).setEnabled(!TextUtils.isNull(info.getUsedContent()));
                List<InterpersonalAddFriendTemplateInfo.TemplateInfo> list = info.getTemplateVOS();
                // Prepends the custom-template row that onClickItemView handles specially at
                // position 0; this changes the list held by the info object itself.
                list.add(0, new InterpersonalAddFriendTemplateInfo.TemplateInfo(ResUtils.getString(R.string.interpersonal_custom_template), ""));
                $(CommonAdapter.class).setItems(list);
            }
        } else if ("Get_User_Detail_Info_V2".equals(action)) {
            if (data instanceof UserDetailInfoV2) {
                UserDetailInfoV2 info = (UserDetailInfoV2) data;
                $(R.id.tv_name).text(info.getUname());
                $(R.id.iv_avatar).image(info.getUavatar());
                UserDetailInfoV2.IdentityVOInfo identityVO = info.getIdentityVO();
                if (identityVO != null) {
                    String post = identityVO.getPost();
                    boolean b = !android.text.TextUtils.isEmpty(post);
                    String unit = identityVO.getUnit();
                    // Joins post and unit with a separator: post "Manager" and unit "Sales" give
                    // "Manager | Sales". Without a post only the unit is shown, and the line is
                    // hidden when the result is empty. Nothing changes when identityVO is null.
                    if (b) unit = post + " | " + unit;
                    $(R.id.tv_post).text(unit).visible(!android.text.TextUtils.isEmpty(unit));
                }
            }
        }
        // Every action, handled here or not, still reaches the base class handler.
        return super.onBind(action, sender, bindInfo, data, extra, isOK);
    }

    private static final int MAX_LENGTH = 300;
    private static final int MIN_LENGTH = 8;

    public void applyAddFriend() {
        // The flag is raised before the request goes out, so a quick second tap returns early in
        // onClick.
        mIsSend = true;
        ImageToastManager.getInstance().show(this, ImageToastType.Loading, R.string.common_sending);
        InterpersonalApplyAddFriendRequest request = new InterpersonalApplyAddFriendRequest();
        String content = $(R.id.et_remark).text();
        // In supply-demand mode the typed text is passed as the argument of the supply-demand
        // string resource; otherwise it is sent unchanged.
        request.setTemplateValue(isSupplyDemand ? ResUtils.getString(R.string.interpersonal_from_supply_demand1, content) : content);
        request.setToUserId(mUserId);
        $(InterpersonalPresenter.class).postAddFriend(request);
        // Logs the request serialized to JSON.
        InterpersonalLogUtils.sendT037ClickLog(GsonUtils.creatJsonString(request));
    }
}
