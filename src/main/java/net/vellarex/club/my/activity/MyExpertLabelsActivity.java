/*
 * Lists either an expert's labels or trade entries from the record passed in the intent, with a
 * title that includes the expert's name. editType 2 selects the industry title and any other value
 * the label title. Only editType 5 lists labels and every other value lists trades, so 2 shows
 * trades. The adapter is built in initLayout, and initData then fills it. Each row shows a name
 * and hides its divider on the last row.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonmy.bean.MyExpertDetailInfo;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.my.R;

public class MyExpertLabelsActivity extends BaseActivity<CommonHolder> {

    protected int editType;
    protected MyExpertDetailInfo detailInfo;
    /**
     * Created in initLayout; updateLabelListView in initData relies on it already existing.
     */
    private CommonAdapter<Object> mLabelsAdapter;

    @Override
    public Object initRootView(LayoutInflater inflater,
            ViewGroup decoVesw) {
        return R.layout.my_activity_expert_labels;
    }

    @Override
    public void initLayout() {
        initLabelListView();
    }

    @Override
    public void initData() {
        detailInfo = (MyExpertDetailInfo) getIntent().getSerializableExtra(MyIntent.Expert_Detail_Info);
        // Defaults to 5 when absent, which lists labels under the label title.
        editType = getIntent().getIntExtra(MyIntent.Expert_Edit_Type, 5);
        updateNavBarView();
        updateLabelListView();
    }

    @Override
    public void initEvent() {

    }

    private void initLabelListView() {
        mLabelsAdapter = createLabelAdapter();
        mLabelsAdapter.layout(R.layout.my_recycle_item_label);
        $(R.id.rv_label)
                .linearManager(true)
                .adapter(mLabelsAdapter);
    }

    private void updateNavBarView() {
        boolean isIndustryExp = editType == 2;
        String centerText = ResUtils.getString(isIndustryExp ?
                        R.string.my_industry_page_title : R.string.my_label_page_title,
                detailInfo.getName());
        NavBarView index = f(R.id.nbv_bar, NavBarView.class);
        index.setCenterText(centerText);
    }

    private void updateLabelListView() {
        boolean isLabel = editType == 5;
        // A raw List, because labels and trades have different element types and the adapter holds
        // Object.
        List labels = isLabel ? detailInfo.getLabels() : detailInfo.getTradeList();
        mLabelsAdapter.putItems(true, labels);
    }

    private void updateLabelView(CommonHolder itemHolder,
            int dataPosition,
            Object data) {
        // The last row hides its divider; for example, with three items, dataPosition 2 equals 3 −
        // 1.
        boolean isLast = dataPosition == mLabelsAdapter.getItemCount() - 1;
        // Items of any other type show an empty name.
        String name = "";
        if (data instanceof MyExpertDetailInfo.Label) {
            name = ((MyExpertDetailInfo.Label) data).getLabel();
        } else if (data instanceof MyExpertDetailInfo.Trade) {
            name = ((MyExpertDetailInfo.Trade) data).getName();
        }

        itemHolder.$(R.id.tv_label_child).text(name);
        itemHolder.$(R.id.v_interval_line).visible(!isLast);
    }

    private CommonAdapter<Object> createLabelAdapter() {
        return new CommonAdapter<Object>() {
            @Override
            public void bindView(CommonHolder itemHolder,
                    int viewType,
                    View itemView,
                    int dataPosition,
                    Object data) {
                updateLabelView(itemHolder, dataPosition, data);
            }
        };
    }
}
