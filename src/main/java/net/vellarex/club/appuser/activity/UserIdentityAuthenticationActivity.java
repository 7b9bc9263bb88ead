/*
 * Lists the ways to verify an identity of the type given in the intent, one row per method. Each
 * row is an IdentityTypeInfo holding a title, a tip and a method code from 2 to 5. Tapping a row
 * opens enterprise certification with this identity's id, the method code, the identity type and
 * the new-identity flag, then logs the click. The screen closes when an Authentication_Ok event
 * arrives.
 */
package net.vellarex.club.appuser.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.appuser.widget.UserAuthenticationMethodView;
import net.vellarex.club.commonuser.bean.IdentityTypeInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.utils.UserRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class UserIdentityAuthenticationActivity extends BaseActivity<CommonHolder> {

    /**
     * Defaults to -1 when the extra is missing, and then no rows are added.
     */
    private int mIdentityType;
    private String mIdentityId;
    /**
     * Passed unchanged to the certification screen.
     */
    private boolean isNewIdentity = false;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.user_activity_identity_authentication;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(UserAuthenticationMethodView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mIdentityType = intent.getIntExtra(UserIntents.Identity_Type, -1);
            mIdentityId = intent.getStringExtra(UserIntents.Id);
            isNewIdentity = intent.getBooleanExtra(UserIntents.New_Identity, false);
        }

        // Types 1 and 3 offer all four methods, codes 2, 3, 4 and 5. Type 2 offers only codes 4
        // and 5, and any other type leaves the list empty.
        if (mIdentityType == 1) {
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_method_wechat_title), ResUtils.getString(R.string.user_authentication_method_wechat_tip), 2));
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_method_dingding_title), ResUtils.getString(R.string.user_authentication_method_dingding_tip), 3));
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_work_card_title), ResUtils.getString(R.string.user_authentication_work_card_tip), 4));
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_chamber_title), ResUtils.getString(R.string.user_authentication_chamber_tip), 5));
        }

        if (mIdentityType == 2) {
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_work_card_title), ResUtils.getString(R.string.user_authentication_work_card_tip), 4));
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_chamber_title), ResUtils.getString(R.string.user_authentication_chamber_tip), 5));
        }

        if (mIdentityType == 3) {
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_method_wechat_title), ResUtils.getString(R.string.user_authentication_method_wechat_tip), 2));
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_method_dingding_title), ResUtils.getString(R.string.user_authentication_method_dingding_tip), 3));
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_work_card_title), ResUtils.getString(R.string.user_authentication_work_card_tip), 4));
            $(CommonAdapter.class).addItem(initIdentityType(ResUtils.getString(R.string.user_authentication_chamber_title), ResUtils.getString(R.string.user_authentication_chamber_tip), 5));
        }

        //个人信息-身份认证页读取埋点
        UserLogUtils.sendUserIdentityAuthenticationActivityEnterPageLog(this);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);

        // The cast holds because initData adds only IdentityTypeInfo rows.
        IdentityTypeInfo typeInfo = (IdentityTypeInfo) item;
        int type = typeInfo.getType();

        // The two zero arguments are fixed here for every method.
        UserRouteUtils.goUserEnterpriseCertificationActivity(this, mIdentityId, type, 0, mIdentityType, isNewIdentity, 0);

        // The log source is the method code minus one, so code 4 logs source 3; any other code
        // logs 0. The click is logged after navigation starts, with a fixed first argument of 18.
        int source = 0;
        if (2 == type) {
            source = 1;
        } else if (3 == type) {
            source = 2;
        } else if (4 == type) {
            source = 3;
        } else if (5 == type) {
            source = 4;
        }
        //身份认证方式点击埋点
        UserLogUtils.sendT050ClickLog(18, source);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Closes on any Authentication_Ok event from the event bus, whichever screen sent it.
        if (event.isIt(UserEvent.Authentication_Ok)) {
            finish();
        }
    }

    private IdentityTypeInfo initIdentityType(String typeName, String typeTag, int type) {
        return new IdentityTypeInfo(typeName, typeTag, type);
    }
}
