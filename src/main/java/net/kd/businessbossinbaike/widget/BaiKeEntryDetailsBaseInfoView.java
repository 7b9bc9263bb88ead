/*
 * Shows a company's basic facts as five label/value rows. Each row is an included layout with a
 * tv_baseinfo_tag label and a tv_baseinfo_desc value. initData fills the five labels from string
 * resources once, at construction. setInfo or setCompanyInfo later fill the values in the same row
 * order: name, established time, legal representative, registered capital and location. initLayout
 * sets the view GONE, and no method in this class changes its visibility.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.R;
import net.kd.modelbossinbaike.BaikeCompanyInfo;
import net.kd.servicebossinbaike.presenter.BaiKePresenter;

public class BaiKeEntryDetailsBaseInfoView extends FrameLayout implements IView<WidgetHolder>,
        View.OnClickListener, OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Last company passed to setCompanyInfo. Calling setInfo directly does not update it.
     */
    private BaikeCompanyInfo mCompanyInfo;

    public BaiKeEntryDetailsBaseInfoView(Context context) {
        this(context, null);
    }

    public BaiKeEntryDetailsBaseInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiKeEntryDetailsBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_entry_details_baseinfo,
                this);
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
        setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        // Item listeners are attached to the CommonAdapter looked up by class alone, with no key.
        mHolder.$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Every row reuses the same child id, so each lookup pairs the include id with
        // tv_baseinfo_tag to reach the right row.
        mHolder.$(R.id.include_baike_baseinfo1, R.id.tv_baseinfo_tag)
                .text(ResUtils.getString(R.string.baike_entry_details_baseinfo_desc1));
        mHolder.$(R.id.include_baike_baseinfo2, R.id.tv_baseinfo_tag)
                .text(ResUtils.getString(R.string.baike_entry_details_baseinfo_desc2));
        mHolder.$(R.id.include_baike_baseinfo3, R.id.tv_baseinfo_tag)
                .text(ResUtils.getString(R.string.baike_entry_details_baseinfo_desc3));
        mHolder.$(R.id.include_baike_baseinfo4, R.id.tv_baseinfo_tag)
                .text(ResUtils.getString(R.string.baike_entry_details_baseinfo_desc4));
        mHolder.$(R.id.include_baike_baseinfo5, R.id.tv_baseinfo_tag)
                .text(ResUtils.getString(R.string.baike_entry_details_baseinfo_desc5));
    }

    public void setUniqueCode(String code) {
        // Only starts the presenter request by code. No text in this view changes here.
        mHolder.$(BaiKePresenter.class).getCompanyAndAssociationByCode(code);
    }

    /**
     * Writes each field into the matching row's tv_baseinfo_desc, so info must be non-null.
     * Returns this for chaining.
     */
    public BaiKeEntryDetailsBaseInfoView setInfo(BaikeCompanyInfo info) {
        //set摘要。
        mHolder.$(R.id.include_baike_baseinfo1, R.id.tv_baseinfo_desc)
                .text(info.name);
        mHolder.$(R.id.include_baike_baseinfo2, R.id.tv_baseinfo_desc)
                .text(info.establishedTime);
        mHolder.$(R.id.include_baike_baseinfo3, R.id.tv_baseinfo_desc)
                .text(info.legalRepresentativeName);
        mHolder.$(R.id.include_baike_baseinfo4, R.id.tv_baseinfo_desc)
                .text(info.registeredCapital);
        mHolder.$(R.id.include_baike_baseinfo5, R.id.tv_baseinfo_desc)
                .text(info.location);
        return this;
    }

    /**
     * Records the company and then renders it, so mCompanyInfo matches what the rows show.
     */
    public void setCompanyInfo(BaikeCompanyInfo companyInfo) {
        mCompanyInfo = companyInfo;
        this.setInfo(companyInfo);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }
}
