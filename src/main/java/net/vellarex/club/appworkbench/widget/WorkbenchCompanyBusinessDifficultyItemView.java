/*
 * Shows one company difficulty report. It has fixed titles for the difficulty and assistance
 * sections, their texts from DiffclutyListInfo with placeholder handling, and a handling status
 * label. The status text and its color depend only on whether handleStatus is "1".
 */
package net.vellarex.club.appworkbench.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyDiffclutyInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

@SuppressLint("ViewConstructor")
public class WorkbenchCompanyBusinessDifficultyItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<WorkbenchCompanyDiffclutyInfo.DiffclutyListInfo, CommonHolder> {
    private WidgetHolder mHolder;
    /**
     * The shorter constructors chain into this one. It caches the holder and runs init, which
     * calls the empty layout, event and data hooks in that order.
     */
    public WorkbenchCompanyBusinessDifficultyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public WorkbenchCompanyBusinessDifficultyItemView(Context context) {
        this(context,null);
    }

    public WorkbenchCompanyBusinessDifficultyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_company_business_difficulty_item,this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchCompanyDiffclutyInfo.DiffclutyListInfo data) {
        // The section titles are rewritten from string resources on every bind.
        getHolder().$(R.id.tv_title).text(ResUtils.getString(R.string.common_difficult_requirements));
        getHolder().$(R.id.tv_difficulty_content).text(data.getDifficultRequirements());
        // Both content views take their final text from getPlaceholderText, which replaces the raw
        // value written just before.
        getHolder().$(R.id.tv_difficulty_content).text(TextUtils.getPlaceholderText(data.getDifficultRequirements()));

        getHolder().$(R.id.tv_assist).text(ResUtils.getString(R.string.common_assistance_needed));
        getHolder().$(R.id.tv_assist_content).text(data.getAssistanceNeeded());
        getHolder().$(R.id.tv_assist_content).text(TextUtils.getPlaceholderText(data.getAssistanceNeeded()));

        // handle status "1" shows the finished state
        boolean isfinish = "1".equals(data.getHandleStatus());
        // Comparing against the constant first keeps a null handleStatus from throwing. "1" gives
        // the finish text in blue_266BCB; null or any other value gives the pass text in
        // theme_main.
        getHolder().$(R.id.tv_states).text(ResUtils.getString(isfinish ? R.string.common_company_difficulty_finish : R.string.common_company_difficulty_pass)).textColor(ResUtils.getColor(isfinish ? R.color.blue_266BCB : R.color.theme_main));

    }
}
