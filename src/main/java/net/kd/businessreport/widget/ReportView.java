/*
 * Builds a user-report panel: a three-column grid of report reasons, a free-text box for extra
 * detail, and a submit button. The constructor inflates the layout through the holder, wires the
 * listeners, and sets up the grid. It asks for the reason list only once a presenter class is set
 * through setReportPresenter. Network results come back through onBind, which fills the view info
 * and refreshes the grid. Item clicks and text changes update the shared ReportViewInfo and the
 * submit button's enabled state. submit checks the same rules before it hands reportInfo to the
 * presenter.
 */
package net.kd.businessreport.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessreport.R;
import net.kd.businessreport.bean.ReportViewInfo;
import net.kd.businessreport.decoration.SpaceItemDecoration;
import net.kd.businessreport.listener.OnReportListener;
import net.kd.servicereport.listener.IReportPresenter;

/**
 * describe: 用户举报公共组件
 */
public class ReportView extends LinearLayout implements IView<WidgetHolder>, IBaseViewInfoData<ReportViewInfo>,
        OnNetWorkBindListener, OnAdapterListener, View.OnClickListener {
    /**
     * Field initializers run before any constructor body, so mViewInfo is still null here and
     * getViewInfo returns a fresh ReportViewInfo. setViewInfo ignores null, so after this the
     * field never becomes null again.
     */
    private ReportViewInfo mViewInfo = getViewInfo();
    /**
     * Runs after mViewInfo is set but before init, so the holder exists when initRootView and the
     * init steps reach for views.
     */
    private WidgetHolder mHolder = getHolder();
    private CommonAdapter mCommonAdapter = new CommonAdapter();
    /**
     * Stays null until setReportPresenter is called, so every network call and onBind is a no-op
     * until then.
     */
    private Class<? extends IReportPresenter<?, ?, ?>> mReportPresenter;
    private OnReportListener mOnReportListener;
    /**
     * Guards updateRecyclerView, which runs again from setViewInfo. Without it, each call would
     * stack another spacing decoration and widen the gaps.
     */
    private boolean mIsSpaceDecorationAdded;

    //******************************* init view **********************************

    public ReportView(Context context) {
        this(context, null);
    }

    public ReportView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr and leaves the style choice to the LinearLayout constructor.
        this(context, attrs, -1);
    }

    public ReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs reach init(Object), which ignores its argument.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.business_report_widget, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    // ***************************** init code ****************************

    @Override
    public void init(Object data) {
        // The order matters. Layout builds the grid and adapter before initEvent attaches
        // listeners to them, and initData runs last.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        updateRecyclerView();
        updateViewWithSelectItem();
        updateViewWithOtherReason();
    }

    @Override
    public void initEvent() {
        mCommonAdapter.setOnAdapterListener(this);
        mCommonAdapter.setOnItemListeners();
        getHolder().$(R.id.et_other_report_reason).listener(mOtherReasonTextWatcher);
        getHolder().$(R.id.tv_submit).listener(this);
    }

    @Override
    public void initData() {
        // During construction mReportPresenter is always null, so the first reason query really
        // comes from setReportPresenter.
        if (mReportPresenter == null) {
            return;
        }
        getHolder().$(mReportPresenter).queryReportReasonList(mViewInfo.reportInfo);
    }

    // *********************** set & get method ******************************

    @Override
    public ReportViewInfo getViewInfo() {
        return mViewInfo == null ? new ReportViewInfo() : mViewInfo;
    }

    @Override
    public ReportView setViewInfo(ReportViewInfo viewInfo) {
        // A null argument keeps the current info and skips the layout refresh.
        if (viewInfo == null) {
            return this;
        }
        mViewInfo = viewInfo;
        // Re-runs the layout steps but does not re-query reasons or push new items to the adapter.
        initLayout();
        return this;
    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> netWorkBindInfo,
                          Object data, Object responseInfo, boolean isSuccess) {
        // Always returns false, whether or not the api matches either presenter check.
        if (mReportPresenter == null) {
            return false;
        }
        if (getHolder().$(mReportPresenter).isQueryReportReasonListApi(api)) {
            if (isSuccess) {// 这里获取reportReasonList
                // Only on success are the transformed reasons stored and shown. The listener hears
                // about both outcomes, including the raw response.
                List itemInfos = getHolder().$(mReportPresenter).transformReportReasonList((Response) responseInfo);
                mViewInfo.setReportItemInfos(itemInfos);
                updateViewWithUpdateItems();
            }
            if (mOnReportListener != null) {
                mOnReportListener.onQueryReportReasonsFinish(mViewInfo.reportInfo, netWorkBindInfo, (Response) responseInfo, isSuccess);
            }
        } else if (getHolder().$(mReportPresenter).isReportApi(api)) {
            if (mOnReportListener != null) {
                mOnReportListener.onReportFinish(mViewInfo.reportInfo, netWorkBindInfo, (Response) responseInfo, isSuccess);
            }
        }
        return false;
    }

    @Override
    public void onClickItemView(int position, Object itemInfo, int viewType, View itemView, Object adapter, View listView) {
        // Selection lives in mViewInfo. The refresh then switches the text box and redraws items,
        // and the button is enabled only when both submit checks pass.
        mViewInfo.selectItem(position);

        updateViewWithSelectItem();
        getHolder().f(R.id.tv_submit, TextView.class).setEnabled(!unableSubmit());
    }

    @Override
    public void onClickItemChildView(int position, Object itemInfo, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submit();
        }
    }

    public ReportView setReportPresenter(Class<? extends IReportPresenter<?, ?, ?>> reportPresenterClazz) {
        // Class objects are compared by reference. Setting the same class again does not re-query,
        // while any real change, null included, calls initData, which returns early for null.
        boolean isChanged = mReportPresenter != reportPresenterClazz;
        mReportPresenter = reportPresenterClazz;
        if (isChanged) {
            initData();
        }
        return this;
    }

    public ReportView setOnReportListener(OnReportListener onReportListener) {
        mOnReportListener = onReportListener;
        return this;
    }

    public void submit() {
        // The checks run in a fixed order: a missing reason is reported first. The
        // extra-description rule is checked only once a reason is picked.
        if (mViewInfo.isNoneSelectReason()) {
            ToastUtils.showToast(R.string.business_report_none_select_reason_tip);
            return;
        } else if (mViewInfo.isNoneMoreDescribe()) {
            ToastUtils.showToast(R.string.business_report_none_other_reason_tip);
            return;
        }

        if (mReportPresenter == null) {
            return;
        }

        // A listener returning true from onReportBefore cancels the report after validation has
        // passed.
        if (mOnReportListener != null && mOnReportListener.onReportBefore(mViewInfo.reportInfo)) {
            return;
        }

        getHolder().$(mReportPresenter).report(mViewInfo.reportInfo);
    }

    // *********************** recyclerView ***************************

    /**
     * 更新 RecyclerView 的属性
     */
    public void updateRecyclerView() {
        mCommonAdapter.layout(ReportItemView.class);
        // Three items per row. The same count goes to SpaceItemDecoration, which receives a
        // spacing of 5 alongside it.
        int column = 3;
        getHolder().$(R.id.rv_report_reason).gridManager(true, column).adapter(mCommonAdapter);
        if (!mIsSpaceDecorationAdded) {
            getHolder().$(R.id.rv_report_reason).addItemDecoration(new SpaceItemDecoration(5, column));
            mIsSpaceDecorationAdded = true;
        }
    }

    public void updateViewWithUpdateItems() {
        // Mirrors the text-box part of updateViewWithSelectItem. It then replaces the adapter's
        // items with the newly fetched list.
        getHolder().$(R.id.et_other_report_reason).inputType(mViewInfo.isSelectNeedMoreDescribe(), 1, 0);
        // Reapplied after the input type call so the box stays multi-line whichever type was
        // chosen.
        getHolder().f(R.id.et_other_report_reason, EditText.class).setSingleLine(false);
        getHolder().f(R.id.et_other_report_reason, View.class).setSelected(mViewInfo.isSelectNeedMoreDescribe());
        mCommonAdapter.setItems(mViewInfo.itemInfos);
    }

    public void updateViewWithKeyBordShowOrHide(boolean isShow) {
        getHolder().$(R.id.v_holder_keybord).visible(isShow);
    }

    public void updateViewWithSelectItem() {
        getHolder().$(R.id.et_other_report_reason).inputType(mViewInfo.isSelectNeedMoreDescribe(), 1, 0);
        getHolder().f(R.id.et_other_report_reason, EditText.class).setSingleLine(false);
        // When the selected reason needs no extra text, the keyboard is hidden using the edit
        // text's window token. A disabled box then does not leave the keyboard open.
        if (!mViewInfo.isSelectNeedMoreDescribe()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getHolder().f(R.id.et_other_report_reason, EditText.class).getWindowToken(), 0);
            }
        }
        // The selected state follows the same flag as the input type, so the drawable state shows
        // whether the box is active.
        getHolder().f(R.id.et_other_report_reason, View.class).setSelected(mViewInfo.isSelectNeedMoreDescribe());

        mCommonAdapter.notifyDataSetChanged();
    }

    public void updateViewWithOtherReason() {
        // The text is read before the hint changes. The typed value is then copied into mViewInfo,
        // which the isNoneMoreDescribe check reads.
        String otherDescribeText = getHolder().$(R.id.et_other_report_reason).text();
        // Uses the default hint string when the view info reports no hint for the selected reason.
        // Otherwise it shows that reason's own hint.
        getHolder().$(R.id.et_other_report_reason).hint(mViewInfo.isNoneSelectMoreDescribeHint(),
                R.string.business_other_report_reason_hint, mViewInfo.getSelectMoreDescribeHint());
        mViewInfo.setMoreDescribe(otherDescribeText);
        mCommonAdapter.notifyDataSetChanged();
    }

    public void updateViewBySubmitStatus() {
        // Picks the unable-submit background whenever unableSubmit is true, so the look follows
        // the same rule as the enabled flag.
        getHolder().$(R.id.tv_submit).bgRes(unableSubmit(),
                R.drawable.business_report_shape_reason_unable_submit_bg, R.drawable.business_report_shape_reason_submit_bg);
    }

    private boolean unableSubmit() {
        // Mirrors the two checks at the start of submit, so a button enabled by this test will not
        // hit either validation toast.
        return mViewInfo.isNoneSelectReason() || mViewInfo.isNoneMoreDescribe();
    }

    public void onLandscape() {
        // In landscape, removing BELOW lets the scroll view start at the top of the parent. The
        // 56dp top padding keeps its content clear of the title, which gets a theme background so
        // it stays readable above scrolled content.
        RelativeLayout.LayoutParams nestedScrollViewParams = getHolder().$(R.id.nsv).relativeLayoutParams();
        nestedScrollViewParams.removeRule(RelativeLayout.BELOW);
        getHolder().$(R.id.nsv).paddingTopDp(56);
        getHolder().f(R.id.nsv, NestedScrollView.class).setLayoutParams(nestedScrollViewParams);

        RelativeLayout.LayoutParams viewHeightParams = getHolder().$(R.id.v_height_weight_1).relativeLayoutParams();
        viewHeightParams.removeRule(RelativeLayout.BELOW);
        // Dropping both anchors frees the spacer view from sitting between the scroll area and the
        // submit button.
        viewHeightParams.removeRule(RelativeLayout.ABOVE);
        getHolder().f(R.id.v_height_weight_1, View.class).setLayoutParams(viewHeightParams);

        RelativeLayout.LayoutParams reportReasonTitleParams = getHolder().$(R.id.tv_report_reason_title).relativeLayoutParams();
        reportReasonTitleParams.topMargin = 0;
        getHolder().f(R.id.tv_report_reason_title, TextView.class).setLayoutParams(reportReasonTitleParams);
        getHolder().f(R.id.tv_report_reason_title, TextView.class).setBackgroundColor(getThemeColorRes(R.attr.ReportTitleBg));

        getHolder().$(R.id.et_other_report_reason).marginTopDp(0);
    }

    public void onPortrait() {
        // Undoes onLandscape step by step: it restores the BELOW and ABOVE anchors and the 6dp
        // margins, and makes the title background transparent.
        RelativeLayout.LayoutParams nestedScrollViewParams = getHolder().$(R.id.nsv).relativeLayoutParams();
        nestedScrollViewParams.addRule(RelativeLayout.BELOW, R.id.tv_report_reason_title);
        getHolder().$(R.id.nsv).paddingTopDp(0);
        getHolder().f(R.id.nsv, NestedScrollView.class).setLayoutParams(nestedScrollViewParams);

        RelativeLayout.LayoutParams viewHeightParams = getHolder().$(R.id.v_height_weight_1).relativeLayoutParams();
        viewHeightParams.addRule(RelativeLayout.BELOW, R.id.nsv);
        viewHeightParams.addRule(RelativeLayout.ABOVE, R.id.tv_submit);
        getHolder().f(R.id.v_height_weight_1, View.class).setLayoutParams(viewHeightParams);

        RelativeLayout.LayoutParams reportReasonTitleParams = getHolder().$(R.id.tv_report_reason_title).relativeLayoutParams();
        reportReasonTitleParams.topMargin = (int) ResUtils.dpToPx(6);
        getHolder().f(R.id.tv_report_reason_title, TextView.class).setLayoutParams(reportReasonTitleParams);

        getHolder().$(R.id.tv_report_reason_title).bg(R.color.black_00000000);

        getHolder().$(R.id.et_other_report_reason).marginTopDp(6);
    }

    private int getThemeColorRes(int attr) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to the final value, and data holds the
        // color int. When the attribute is missing the method returns -1, which as an ARGB int is
        // 0xFFFFFFFF, opaque white.
        if (getContext().getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue.data;
        }
        return -1;
    }

    private int getThemeDrawableRes(int attr) {
        TypedValue typedValue = new TypedValue();
        // Same lookup as getThemeColorRes, but it returns the resource id of the resolved value.
        // It gives -1 when the attribute is not in the theme.
        if (getContext().getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue.resourceId;
        }
        return -1;
    }

    // ************************* listener ****************************

    private SimpleTextWatcher mOtherReasonTextWatcher = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Edits are ignored unless the selected reason needs a description. Otherwise the text
            // is synced into mViewInfo and the submit button is re-checked on every change.
            if (!mViewInfo.isSelectNeedMoreDescribe()) {
                return;
            }
            updateViewWithOtherReason();
            TextView tvSubmit = getHolder().f(R.id.tv_submit, TextView.class);
            tvSubmit.setEnabled(!unableSubmit());
        }
    };
}
