/*
 * Shows a chamber's enterprise-information completion card, made of a total rate, a
 * low/centre/high pie chart, a tips toggle and a share button. setValue stores the ckey and
 * chamber name and, for a non-empty ckey, asks WorkbenchPresenter to generate a link. The result
 * comes back through onBind under the "Generate_Url" tag and is kept in mShareUrl, which the share
 * click later passes to ShareUtils.shareUrlToWeChat; until that callback arrives, mShareUrl stays
 * null. setData formats the total and either fills the chart or swaps in the empty placeholder.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.modelshare.bean.ShareItemInfo;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonworkbench.bean.WorkBenchCompanyBusinessPercentageInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchGenerateUrlInfo;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.request.WorkbenchGenerateUrlRequest;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

/*************************************************
 * <p>工作台 商会数据-查询</p>
 *************************************************/
public class WorkbenchBusinessQueryChamberView extends RelativeLayout implements IView<WidgetHolder>,
        View.OnClickListener, OnNetWorkBindListener {

    private PieChart pieChart;
    /**
     * Shown in place of the chart when all three percentages are "0".
     */
    private View pieChartEmpty;
    /**
     * This value is passed as both image arguments of the WeChat share call.
     */
    private String Share_Picture_Url = "https://cdn.example/app/workbench/common_ic_share_more_company.png";
    private WidgetHolder mHolder = getHolder();
    private List<ShareItemInfo> mShareItemInfoList;
    /**
     * Tracks whether the tips image is shown, and is flipped on each tap of iv_question.
     */
    private boolean mIsShowTips;
    private String mShareUrl;
    private String mChamberName = "";
    private String mCkey = "";

    public WorkbenchBusinessQueryChamberView(Context context ) {
        this(context, null);
    }

    public WorkbenchBusinessQueryChamberView(Context context, AttributeSet attrs ) {
        this(context, attrs, 0);
    }

    public WorkbenchBusinessQueryChamberView(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent ) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_business_query_chamber, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extra ) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // Both views are looked up once here, and setChartData uses them without null checks; the
        // constructor always runs initLayout before any setData call is possible.
        pieChart = mHolder.f(R.id.pie_chart, PieChart.class);
        pieChartEmpty = mHolder.f(R.id.pie_chart_empty);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ll_share).listener(this);
        getHolder().$(R.id.iv_question).listener(this);
        getHolder().$(R.id.cl).listener(this);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success ) {
        // Only the "Generate_Url" tag with a WorkbenchGenerateUrlInfo payload is handled; every
        // other tag or payload leaves mShareUrl unchanged.
        if ("Generate_Url".equals(tag) && data instanceof WorkbenchGenerateUrlInfo) {
            mShareUrl = ((WorkbenchGenerateUrlInfo) data).getLinkUrl();
        }
        return false;
    }

    @Override
    public void onClick(View view ) {
        int id = view.getId();
        if (R.id.ll_share == id) {
            // The share and the T098 click log both run inside the callback passed to
            // LoginUtils.goLoginPage. The title is formatted with whatever chamber name setValue
            // stored most recently.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                String title = ResUtils.getString(R.string.common_improve_enterprise_information, mChamberName);
                ShareUtils.shareUrlToWeChat(title, "", mShareUrl, Share_Picture_Url, Share_Picture_Url, null);
                WorkBenchLogUtils.sendT098ClickLog(mCkey);
            });
        } else if (R.id.iv_question == id) {
            mIsShowTips = !mIsShowTips;
            getHolder().$(R.id.iv_tips).visible(mIsShowTips);
        } else if (R.id.cl == id) {
            // Tapping the card area hides the tips image without changing mIsShowTips.
            getHolder().$(R.id.iv_tips).visible(false);
        }
    }

    /**
     * The name and ckey are stored even when ckey is empty, but a link request is only sent for a
     * non-empty ckey.
     */
    public WorkbenchBusinessQueryChamberView setValue(String ckey, String chamberName) {
        mCkey = ckey;
        mChamberName = chamberName;
        if (!TextUtils.isNull(ckey)) {
            WorkbenchGenerateUrlRequest request = new WorkbenchGenerateUrlRequest(mCkey, "1", "");
            getHolder().$(WorkbenchPresenter.class).generateUrl(request);
        }
        return this;
    }

    public WorkbenchBusinessQueryChamberView setData(WorkBenchCompanyBusinessPercentageInfo businessInfo) {
        // A zero total reaches String.valueOf as "0.0" and is shown as "0%". Every other value
        // goes through setTotal.
        getHolder().$(R.id.tv_total_rate).text(TextUtils.isNull(String.valueOf(businessInfo.getTotalCount())) || "0.0".equals(String.valueOf(businessInfo.getTotalCount()))
                ? "0%" : setTotal(businessInfo));
        // The chart is rebuilt on every setData call, so new data replaces the previous slices.
        setChartData(3, 100, businessInfo);//显示饼状图

        return this;
    }

    /**
     * The total is treated as a fraction and scaled to a percentage rounded half-up to one decimal
     * place, and the decimal is dropped when it is zero. For example, 0.456 becomes 45.6 and shows
     * "45.6%", while 0.25 becomes 25.0 and shows "25%".
     */
    private String setTotal(WorkBenchCompanyBusinessPercentageInfo businessInfo) {
        if (!TextUtils.isNull(String.valueOf(businessInfo.getTotalCount()))) {
            //总值 x100
            BigDecimal bigDecimalTotal = new BigDecimal(businessInfo.getTotalCount() * 100).setScale(1, BigDecimal.ROUND_HALF_UP);
            float total = bigDecimalTotal.floatValue();
            // This is the distance to the nearest integer, which is zero only when the one-decimal
            // value is a whole number.
            float DecimalTotal = Math.round(total) - total;
            return DecimalTotal == 0f ? new BigDecimal(total).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() + "%" : bigDecimalTotal.toPlainString() + "%";
        }
        return "0";
    }


    private void setChartData(int cout, float range, WorkBenchCompanyBusinessPercentageInfo companyBusinessInfo ) {
        // The three percentages are compared as strings. When all are exactly "0", the placeholder
        // is shown and no data is given to the chart.
        if ("0".equals(companyBusinessInfo.getLowPercentage()) && "0".equals(companyBusinessInfo.getCentrePercentage()) && "0".equals(companyBusinessInfo.getHighPercentage())) {
            pieChartEmpty.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.GONE);
            return;
        }
        // The visibility is reset on each call, so moving from all-zero data to real data brings
        // the chart back.
        pieChartEmpty.setVisibility(View.GONE);
        pieChart.setVisibility(View.VISIBLE);

        //隐藏中间文字
        pieChart.setDrawCenterText(false);
        //隐藏描述信息
        pieChart.getDescription().setEnabled(false);
        //关闭旋转
        pieChart.setRotationEnabled(false);
        //关闭点击事件
        pieChart.setTouchEnabled(false);
        //隐藏底部提示view
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        //设置中心孔和透明圆的半径
        pieChart.setHoleRadius(75f);
        pieChart.setTransparentCircleRadius(78f);

        List<PieEntry> entries = new ArrayList<>();

        // Each percentage must be an integer string, because Integer.parseInt throws
        // NumberFormatException on anything else, such as "12.5". The slices are added in low,
        // centre, high order.
        PieEntry entrie1 = new PieEntry(Integer.parseInt(companyBusinessInfo.getLowPercentage()));//低
        entries.add(entrie1);

        PieEntry entrie2 = new PieEntry(Integer.parseInt(companyBusinessInfo.getCentrePercentage()));//中
        entries.add(entrie2);

        PieEntry entrie3 = new PieEntry(Integer.parseInt(companyBusinessInfo.getHighPercentage()));//高
        entries.add(entrie3);

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(0.3f);

        // Colors are applied to slices by index, so low gets theme_main, centre gets green and
        // high gets blue, matching the order of the entries.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(ResUtils.getColor(R.color.theme_main));//低
        colors.add(ResUtils.getColor(R.color.green_19E195));//中
        colors.add(ResUtils.getColor(R.color.blue_09A4F9));//高
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        //不显示数值
        PieData data = new PieData(dataSet);
        // Turning values off removes the number labels drawn on the slices.
        data.setDrawValues(false);

        pieChart.setData(data);
        //清除选中值
        pieChart.highlightValues(null);
        // highlightValues(null) on the line above clears any highlighted slice, and invalidate
        // then redraws the chart with the new data.
        pieChart.invalidate();
    }

}
