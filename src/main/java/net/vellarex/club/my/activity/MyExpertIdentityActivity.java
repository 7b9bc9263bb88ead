/*
 * Shows a user's expert profile in three custom views: base info, industry experience and case
 * showcase. initLayout finds the views, initData picks the user id and requests the detail from
 * MyPresenter, and the success callback pushes that one detail object into all three views. An
 * Update_Expert_Identity_Info event repeats the same request, so the views are refilled whenever
 * that event is posted.
 */
package net.vellarex.club.my.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.Response;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.my.R;
import net.vellarex.club.my.widget.MyExpertBaseInfoView;
import net.vellarex.club.my.widget.MyExpertCaseShowView;
import net.vellarex.club.my.widget.MyExpertIndustryExpView;

import org.greenrobot.eventbus.Subscribe;

/**
 * description 专家身份活动
 **/
public class MyExpertIdentityActivity extends BaseActivity<CommonHolder> {

    protected String userId;
    protected MyExpertDetailInfo detailInfo;
    protected MyExpertBaseInfoView baseInfoView;
    protected MyExpertIndustryExpView industryExpView;
    protected MyExpertCaseShowView caseShowView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_expert_identity;
    }

    @Override
    public void initLayout() {
        baseInfoView = findViewById(R.id.mebiev_base_info);
        industryExpView = findViewById(R.id.miev_industry_exp);
        caseShowView = findViewById(R.id.mcsv_case_show);
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra(MyIntent.UserId);
        // Falls back to the signed-in user's id when the extra is null or empty.
        userId = TextUtils.isEmpty(userId) ? UserInfoManager.getId() : userId;
        getExpertDetailInfo();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if(event.isIt(MyEvent.Update_Expert_Identity_Info)) {
            getExpertDetailInfo();
        }
    }

    private void getExpertDetailInfo() {
        $(MyPresenter.class).getExpertDetailInfo(userId, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String tag, Object data, Response<?> response) {
                // Any result that is not a MyExpertDetailInfo becomes null, and all three views
                // are still updated with that null.
                detailInfo = (data instanceof MyExpertDetailInfo) ? (MyExpertDetailInfo) data : null;
                // 基础信息视图
                updateBaseInfoView();
                // 行业经验视图
                updateIndustryExpView();
                // 行业项目视图
                updateCaseProjectView();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    private void updateBaseInfoView() {
        // The user id is set before the detail info.
        baseInfoView.setUserId(userId);
        baseInfoView.setMyExpertDetailInfo(detailInfo);
    }

    private void updateIndustryExpView() {
        industryExpView.setMyExpertDetailInfo(detailInfo, true,false,  false, -1);
        // Both list views are set to show all entries and an arrow, with the split line hidden.
        industryExpView.showAll(true).showArrow(true).showSpiltLine(false);
    }

    private void updateCaseProjectView() {
        caseShowView.setMyExpertDetailInfo(detailInfo, true, false, -1, -1);
        caseShowView.showAll(true).showArrow(true).showSpiltLine(false);
    }
}
