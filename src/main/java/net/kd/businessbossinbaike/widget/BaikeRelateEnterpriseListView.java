/*
 * Shows a related companies section: a heading with the count and a list driven by
 * BaikeRelateEnterpriseAdapter. The view starts hidden and becomes visible only when
 * setRelateEnterpriseList supplies data.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.adapter.BaikeRelateEnterpriseAdapter;
import net.kd.modelbossinbaike.BaikeCompanyInfo;

public class BaikeRelateEnterpriseListView extends FrameLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder;

    public BaikeRelateEnterpriseListView(Context context) {
        this(context, null);
    }

    public BaikeRelateEnterpriseListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BaikeRelateEnterpriseListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mHolder = getHolder();
        // The context is passed as init's argument, and init does not use it.
        init(context);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_relate_enterprise_list, this);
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
        setVisibility(GONE);
        // Hidden until data arrives. The list gets a linear manager and an adapter taken from the
        // holder by class, which setRelateEnterpriseList looks up again to set items.
        mHolder.$(R.id.rv_enterprise).linearManager(true).adapter(mHolder.$(BaikeRelateEnterpriseAdapter.class));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public void setRelateEnterpriseList(List<BaikeCompanyInfo> companyInfos) {
        // The list size is formatted into the heading string, so the list must not be null.
        String text = getContext().getString(R.string.baike_relate_enterprise_and_count, companyInfos.size());
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.blue_2D72F1));
        // Colors characters from index 6 to the end, e.g. a 10-character heading gets characters 6
        // to 9 colored. The heading has to be at least 6 characters long.
        ss.setSpan(colorSpan, 6, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mHolder.$(R.id.tv_relate_enterprise).text(ss);
        mHolder.$(BaikeRelateEnterpriseAdapter.class).setItems(companyInfos);
        // Shown whenever this is called, even for an empty list, where the heading carries a count
        // of 0.
        setVisibility(VISIBLE);
    }
}
