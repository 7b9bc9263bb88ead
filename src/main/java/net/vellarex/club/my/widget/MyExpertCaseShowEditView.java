/*
 * Shows the two editable case sections and a switch icon that flips the expert detail's selected
 * flag. setMyExpertDetailInfo stores the detail, marks it as new when its id is null, pushes it
 * into both child views with section keys 10 and 9, and then starts a network query for
 * identities. That query's success callback sets hadAuditIdentity and redraws the switch. Tapping
 * a section routes to the input edit screen with that section's key. Tapping the switch flips
 * selected and notifies the listener, but only when the detail has an id and the query found at
 * least one identity.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.UserIdentityRequest;
import net.vellarex.club.my.R;

/**
 * 经验的案例文件: 代表性案例, 案例效果和影响
 */
public class MyExpertCaseShowEditView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Field initializers run after the FrameLayout constructor returns and before init, so mHolder
     * is set before initLayout uses getHolder(); at this point getHolder() still receives a null
     * mHolder.
     */
    private WidgetHolder mHolder = getHolder();
    // 代表性案例
    private MyExpertCaseShowView representativeCasesView;
    // 案例效果和影响
    private MyExpertCaseShowView caseResultsImpactView;
    // 专家认证信息详情
    protected MyExpertDetailInfo detailInfo;
    // 是否是新的身份申请
    protected boolean isNewIdentity;
    // 是否已经有审核通过的身份
    protected boolean hadAuditIdentity;
    /**
     * Receives the same mutated detail object after each accepted switch toggle; it may stay null,
     * and then toggles only update the icon.
     */
    private MyExpertCaseShowEditView.OnListener mListener;

    public MyExpertCaseShowEditView(Context context) {
        super(context);
        // init ignores its argument, so passing null here or attrs in the other constructors
        // behaves the same.
        init(null);
    }

    public MyExpertCaseShowEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyExpertCaseShowEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_expert_case_show_edit, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // initLayout must run first because initEvent dereferences the two child views it looks
        // up.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        representativeCasesView = (MyExpertCaseShowView) getHolder().f(R.id.mecsv_representative_cases);
        caseResultsImpactView = (MyExpertCaseShowView) getHolder().f(R.id.mecsv_case_results_impact);
    }

    @Override
    public void initEvent() {
        representativeCasesView.setOnListener(()->editRepresentativeCase());
        caseResultsImpactView.setOnListener(()->editCaseResultsImpact());
        // The cast gives the lambda its target type for the holder's listener call.
        getHolder().$(R.id.iv_switch).listener((View.OnClickListener) v -> editSetDefIdentity());
    }

    @Override
    public void initData() { }

    /**
     * Only onSuccess is overridden, so a failed request leaves hadAuditIdentity at its previous
     * value (false at first), and the switch stays dimmed and ignores taps.
     */
    public void checkExpertIdentityStatus() {
        UserIdentityRequest request = new UserIdentityRequest();
        request.setAuditStatus("2");// 2: 审核通过
        request.setIdentityType("4");// 4:专家
        request.setPage(1);
        // Only the first page of up to 10 items is requested, which is enough because the callback
        // only checks that the list is non-empty.
        request.setPageSize(10);
        // 查询我的所有审核通过的专家身份
        getHolder().$(UserPresenter.class).postUserIdentityManagementList(request, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String apiPath, Object result, Response<?> response) {
                // Any result that is not a CommonUserIdentityInfo is treated as null, which makes
                // hadAuditIdentity false.
                CommonUserIdentityInfo userIdentityInfo = result instanceof CommonUserIdentityInfo ? (CommonUserIdentityInfo) result : null;
                // ------------------------------- 判断是否已经有数据 --------------------------------
                hadAuditIdentity = userIdentityInfo != null && userIdentityInfo.getList() != null && userIdentityInfo.getList().size() > 0;
                // Reads detailInfo.getSelected(), so it relies on the detail stored before the
                // request was sent.
                updateViewOnSwitchChange();
            }
        });
    }

    public void setMyExpertDetailInfo(MyExpertDetailInfo detailInfo) {
        this.detailInfo = detailInfo;
        // A null detail is still stored, but the children and the switch keep showing the previous
        // data.
        if (this.detailInfo == null) return;
        // A detail without an id counts as a new identity, which keeps the switch dimmed and
        // disabled.
        this.isNewIdentity = this.detailInfo.getId() == null;
        // --------------------------------------------------------- 更新UI --------------------------------------------
        updateView();
    }

    private void updateView() {
        // Both sections are shown expanded and editable with the same -1 file limit; only the
        // section key differs (10 here, 9 below).
        representativeCasesView.setMyExpertDetailInfo(detailInfo, true, true, 10, -1);
        caseResultsImpactView.setMyExpertDetailInfo(detailInfo, true, true, 9, -1);
        // Runs after the children are filled; the switch icon and alpha change only when the
        // response arrives.
        checkExpertIdentityStatus();
    }

    private void updateViewOnSwitchChange() {
        // getSelected() of 0 picks my_ic_expert_switch_no, and any other value picks the yes icon.
        boolean selected = detailInfo.getSelected() == 0;

        int iconRes = selected ? R.drawable.my_ic_expert_switch_no : R.drawable.my_ic_expert_switch_yes;
        // For example, a detail with id null gives 0.2 whatever the query returned, and a detail
        // with an id plus three listed identities gives 1.
        float alpha = isNewIdentity || !hadAuditIdentity ? 0.2f : 1f;

        getHolder().$(R.id.iv_switch).image(iconRes);
        getHolder().f(R.id.iv_switch).setAlpha(alpha);
    }

    // ---------------------------------------------- 编辑代表性案例 ----------------------------------------------
    public void editRepresentativeCase() {
        // Key 10 matches the key passed to representativeCasesView in updateView; every edit route
        // in these widgets passes the same 2091 value.
        MyRouteUtils.goMyExpertInputEditActivity(getContext(), detailInfo, 10, 2091);
    }

    // ---------------------------------------------- 编辑案例效果和影响 ------------------------------------------
    public void editCaseResultsImpact() {
        MyRouteUtils.goMyExpertInputEditActivity(getContext(), detailInfo, 9, 2091);
    }

    // ---------------------------------------------- 编辑设置默认身份 ---------------------------------------------
    private void editSetDefIdentity() {
        // This is the same condition that sets alpha to 0.2, so a dimmed switch never toggles.
        if (isNewIdentity || !hadAuditIdentity) return;
        // 0 becomes 1 and every other value becomes 0; for example, 2 becomes 0.
        detailInfo.setSelected(detailInfo.getSelected() == 0 ? 1 : 0);
        updateViewOnSwitchChange();
        if (mListener != null) mListener.onUpdate(detailInfo);
    }

    public void setOnListener(MyExpertCaseShowEditView.OnListener listener) {
        this.mListener = listener;
    }

    public interface OnListener {
        void onUpdate(MyExpertDetailInfo detailInfo);
    }
}
