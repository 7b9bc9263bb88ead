/*
 * Renders one row of a company business query list. bindView takes a
 * WorkBenchCompanyBusinessPageListInfo and fills the company name, an information-completeness
 * percentage, the newest news tip, the name, industry and scope lines, and the policy and tender
 * counts. Every value is written through the adapter's CommonHolder. Each optional field has its
 * own empty branch, so a recycled row never keeps text, color or visibility from an earlier item.
 * setTotal formats the percentage, and the init hooks run by the constructor do no work.
 */
package net.vellarex.club.appworkbench.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkBenchCompanyBusinessPageListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

@SuppressLint("ViewConstructor")
public class WorkbenchBusinessQueryItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<WorkBenchCompanyBusinessPageListInfo, CommonHolder>, View.OnClickListener {

    /**
     * Cached at construction and handed back into WidgetHolder.getHolder on every call; during the
     * constructor it is still null when getHolder first reads it.
     */
    private final WidgetHolder mHolder;

    public WorkbenchBusinessQueryItemView(Context context) {
        this(context, null);
    }

    public WorkbenchBusinessQueryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchBusinessQueryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_business_query_item,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkBenchCompanyBusinessPageListInfo data) {
        // The title is hidden when the company name is empty and shown again otherwise.
        holder.$(R.id.tv_title).text(data.getCompanyName()).visible(!TextUtils.isNull(data.getCompanyName()));
        // Shows 0% when the percentage prints as empty or as 0.0 (a zero float); any other value
        // goes through setTotal.
        holder.$(R.id.tv_rate).text(TextUtils.isNull(String.valueOf(data.getInformationPercentage())) ||
                "0.0".equals(String.valueOf(data.getInformationPercentage())) ? "0%" : setTotal(data));
        // Only the first opinion entity is shown; a null or empty list hides the whole tip block.
        if (null == data.getYshCompanyNewsOpinionEntities() || data.getYshCompanyNewsOpinionEntities().size() <= 0) {
            holder.$(R.id.ll_tip).visible(false);
        } else {
            holder.$(R.id.tv_tip_time).text(TextUtils.isNull(data.getYshCompanyNewsOpinionEntities().get(0).getPushTs()) ? "" : data.getYshCompanyNewsOpinionEntities().get(0).getPushTs());
            holder.$(R.id.tv_tip_name).text(data.getYshCompanyNewsOpinionEntities().get(0).getNewsTitle());
            holder.$(R.id.ll_tip).visible(true);
        }
        // Each of these three lines fills a string resource with the field or with an empty
        // string, so a missing field leaves only the label.
        holder.$(R.id.tv_products_name).text(ResUtils.getString(R.string.common_business_query_name, TextUtils.isNull(data.getCompanyName()) ? "" : data.getCompanyName()));
        holder.$(R.id.tv_industry).text(ResUtils.getString(R.string.common_business_query_industry, TextUtils.isNull(data.getTradeName()) ? "" : data.getTradeName()));
        holder.$(R.id.tv_industry_scope).text(ResUtils.getString(R.string.common_business_query_range, TextUtils.isNull(data.getBusinessScope()) ? "" : data.getBusinessScope()));
        // With no policy sum the count shows the deletion text in grey and the amount label is
        // hidden; the other branch shows it again.
        if (TextUtils.isNull(data.getSrdPolicySum())) {
            holder.$(R.id.tv_policy_title).textColor(ResUtils.getColor(R.color.black_999999));
            holder.$(R.id.tv_total_count).text(ResUtils.getString(R.string.common_deletion)).textColor(ResUtils.getColor(R.color.black_999999));
            holder.$(R.id.tv_amount_to).visible(false);
        } else {
            holder.$(R.id.tv_policy_title).textColor(ResUtils.getColor(R.color.text_1));
            holder.$(R.id.tv_total_count).text(ResUtils.getString(R.string.common_total_count,data.getSrdPolicySum())).textColor(ResUtils.getColor(R.color.text_1));
            holder.$(R.id.tv_amount_to).visible(true);
        }
        // The same grey or normal switch as the policy block, but the tender block has no amount
        // view to hide.
        if (TextUtils.isNull(data.getTenderSum())) {
            holder.$(R.id.tv_tender_to).textColor(ResUtils.getColor(R.color.black_999999));
            holder.$(R.id.tv_tender_count).text(ResUtils.getString(R.string.common_deletion)).textColor(ResUtils.getColor(R.color.black_999999));
        } else {
            holder.$(R.id.tv_tender_to).textColor(ResUtils.getColor(R.color.text_1));
            holder.$(R.id.tv_tender_count).text(ResUtils.getString(R.string.common_tender_count, data.getTenderSum())).textColor(ResUtils.getColor(R.color.text_1));
        }
    }

    /**
     * Turns the fraction into a percent with one decimal and drops a trailing .0. For 0.123 the
     * percent is 12.3, which rounds to 12, so the result is 12.3%. For 0.5 the percent is 50.0,
     * which equals its rounded value, so it is rescaled to no decimals and 50% is returned.
     */
    private String setTotal(WorkBenchCompanyBusinessPageListInfo data) {
        if (!TextUtils.isNull(String.valueOf(data.getInformationPercentage()))) {
            // Building a BigDecimal from the double keeps binary noise, so 12.3 becomes
            // 12.3000000000000007...; setScale(1, HALF_UP) cuts it back to 12.3.
            BigDecimal bigDecimal = new BigDecimal(data.getInformationPercentage()* 100).setScale(1, BigDecimal.ROUND_HALF_UP);
            float tempScore = bigDecimal.floatValue();
            float temp1 = Math.round(tempScore) - tempScore;
            if (temp1 == 0){
                BigDecimal bigDecimal1 = new BigDecimal(tempScore).setScale(0, BigDecimal.ROUND_HALF_UP);
                return bigDecimal1.toPlainString() + "%";
            }
            else {
                return bigDecimal.toPlainString() + "%";
            }
        } else {
            return "0";
        }
    }
}
