/*
 * Single tile in the file grid. bindView draws a picture icon or a file icon and the entry's file
 * name. Everything else is inflating the shared form file layout, and the init steps do nothing
 * here.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninvestment.bean.InvestmentFileSelectInfo;
import net.vellarex.club.investment.R;

public class InvestmentFileView extends RelativeLayout implements
        IView<WidgetHolder>, IBindView<InvestmentFileSelectInfo, CommonHolder> {

    /**
     * Set by a field initializer, so it is assigned before the constructor body runs init(attrs).
     */
    private final WidgetHolder mHolder = getHolder();

    public InvestmentFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public InvestmentFileView(Context context) {
        this(context, null);
    }

    public InvestmentFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.common_widget_form_file, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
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

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * View type 1 shows the picture icon. Every other type, in practice 2 for "file", shows the
     * file icon. The name comes straight from getFileName.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, InvestmentFileSelectInfo investUploadFileDTOInfo) {
        getHolder().$(R.id.iv_image)
                .image(viewType == 1 ? R.drawable.common_ic_form_picture : R.drawable.common_ic_form_file);
        getHolder().$(R.id.tv_file_name)
                .text(investUploadFileDTOInfo.getFileName());
    }

}
