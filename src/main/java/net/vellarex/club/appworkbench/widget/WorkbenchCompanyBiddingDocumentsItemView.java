/*
 * Shows one tendering or bidding notice as a card. It has a title, five key-value rows built from
 * ImageTwoTextView (purchaser, supplier, bidding amount, province and publish date) and a status
 * label taken from the information type. Each row takes its key from a string resource and its
 * value from TextUtils.getPlaceholderText applied to the matching field. bindView reads every view
 * through getHolder() rather than the holder argument.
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
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyTenderingBiddingInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

@SuppressLint("ViewConstructor")
public class WorkbenchCompanyBiddingDocumentsItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<WorkbenchCompanyTenderingBiddingInfo.TenderingBiddingListInfo, CommonHolder> {
    /**
     * Assigned once in the constructor and passed back into WidgetHolder.getHolder on each call.
     */
    private WidgetHolder mHolder;

    public WorkbenchCompanyBiddingDocumentsItemView(Context context) {
        this(context, null);
    }

    public WorkbenchCompanyBiddingDocumentsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here with null attrs and style 0.
     */
    public WorkbenchCompanyBiddingDocumentsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates the bidding documents item layout into this view.
        return WidgetHolder.initRootView(R.layout.workbench_widget_company_bidding_documents_item, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position,WorkbenchCompanyTenderingBiddingInfo.TenderingBiddingListInfo data) {
        getHolder().$(R.id.tv_title).text(data.getTitleName());
        // Each row sets both key and value on every bind, so a recycled card shows only the
        // current notice's data.
        ImageTwoTextView imageTwoTextView = getHolder().f(R.id.imgtv_buyer, ImageTwoTextView.class);
        imageTwoTextView.setKey( ResUtils.getString(R.string.common_purchaser));
        imageTwoTextView.setValue(TextUtils.getPlaceholderText(data.getPurchaser()));
        ImageTwoTextView imageTwoTextView1 = getHolder().f(R.id.imgtv_supplier, ImageTwoTextView.class);
        imageTwoTextView1.setKey( ResUtils.getString(R.string.common_supplier));
        imageTwoTextView1.setValue(TextUtils.getPlaceholderText(data.getSupplier()));
        ImageTwoTextView imageTwoTextView2 = getHolder().f(R.id.imgtv_sum, ImageTwoTextView.class);
        imageTwoTextView2.setKey( ResUtils.getString(R.string.common_bidding_amount));
        imageTwoTextView2.setValue(TextUtils.getPlaceholderText(data.getBiddingAmount()));


        // The region row labels the province field with the common_province_4 string.
        ImageTwoTextView imageTwoTextView3 = getHolder().f(R.id.imgtv_region, ImageTwoTextView.class);
        imageTwoTextView3.setKey( ResUtils.getString(R.string.common_province_4));
        imageTwoTextView3.setValue(TextUtils.getPlaceholderText(data.getProvince()));
        ImageTwoTextView imageTwoTextView4 = getHolder().f(R.id.imgtv_date_issued, ImageTwoTextView.class);
        imageTwoTextView4.setKey( ResUtils.getString(R.string.common_pushTs));
        imageTwoTextView4.setValue(TextUtils.getPlaceholderText(data.getPushTs()));

        // The status is the raw information type text; no placeholder is applied, unlike the rows
        // above.
        getHolder().$(R.id.tv_status).text(data.getInformationType());
    }

    @Override
    public void init(Object attrs) {

    }


    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }
}
