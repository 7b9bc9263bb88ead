/*
 * Adapter row that shows a title, a required-star icon and a nested InvestmentFileSelectView grid
 * for one SignKeyVOSDTOInfo. The constructor inflates and looks up the nested file view through
 * init. bindView then fills the title and star and passes the record's file list and the row's
 * layout position to the nested view. That position is later stamped onto the nested view's upload
 * and delete events.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commoninvestment.bean.SignKeyVOSDTOInfo;
import net.vellarex.club.investment.R;

public class InvestmentFileSelectTitleView extends RelativeLayout implements
        IView<WidgetHolder>, OnAdapterListener, IBindView<SignKeyVOSDTOInfo, CommonHolder> {

    /**
     * Field initializers run after super() returns and before the constructor body, so this field
     * is assigned before init(attrs) runs.
     */
    private final WidgetHolder mHolder = getHolder();
    private InvestmentFileSelectView mUploadFileView;

    public InvestmentFileSelectTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public InvestmentFileSelectTitleView(Context context) {
        this(context, null);
    }

    public InvestmentFileSelectTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.investment_widget_file_select_title, this);
    }

    @Override
    public void init(Object object) {
        // initLayout comes first because bindView depends on mUploadFileView, which is resolved
        // there. initData and initEvent do nothing in this class.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Finds the nested file grid by the ifsv id in the inflated layout. A layout without that
        // id leaves nothing usable for bindView.
        mUploadFileView = getHolder().f(R.id.ifsv, InvestmentFileSelectView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void onClickItemView(int position, Object object, int outSide_ViewType, View itemView, Object data, View view) {

    }

    @Override
    public void onClickItemChildView(int position, Object object, int outSide_ViewType, View view, Object data, View listView) {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, SignKeyVOSDTOInfo signKeyVOSDTOInfo) {
        mHolder.$(R.id.tv_title).text(signKeyVOSDTOInfo.title);
        // The star shows only when the record is checked and its title is non-empty.
        mHolder.$(R.id.iv_star_right)
                .visible(signKeyVOSDTOInfo.checked && !TextUtils.isEmpty(signKeyVOSDTOInfo.title));
        // The layout position, not the bind position argument, becomes the nested view's outer
        // position for upload and delete events.
        mUploadFileView.setImageList(signKeyVOSDTOInfo.uploadFile, commonHolder.getLayoutPosition());
    }

}
