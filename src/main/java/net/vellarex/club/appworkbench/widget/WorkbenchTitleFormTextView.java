/*
 * Shows one read-only form field in a list item as a title and a content line, choosing how to
 * render the first value by field type. bindView writes into the adapter's CommonHolder. Type 9
 * joins province, city and area names with hyphens, types 8 and 13 show the value, and types 1 and
 * 3 show the label. Other types leave the content untouched. Any handled type with a null or empty
 * value list clears the content.
 */
package net.vellarex.club.appworkbench.widget;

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
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchFormInfo;

public class WorkbenchTitleFormTextView extends RelativeLayout implements IView<WidgetHolder>, IBindView<WorkbenchFormInfo.FromDataDTO, CommonHolder> {
    /**
     * The first getHolder call passes the still-null field, and its result is kept for later
     * calls.
     */
    private final WidgetHolder mHolder = getHolder();

    public WorkbenchTitleFormTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WorkbenchTitleFormTextView(Context context) {
        this(context, null);
    }

    public WorkbenchTitleFormTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_title_form_text_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchFormInfo.FromDataDTO fromDataDTO) {
        holder.$(R.id.tv_title).text(fromDataDTO.getTitle());
        // Only the first entry of getVal is read. For example, province A, city B and area C show
        // as "A-B-C".
        if (fromDataDTO.getType()==9){//省市区
            if (fromDataDTO.getVal()!=null&&fromDataDTO.getVal().size()>0){
                holder.$(R.id.tv_content).text(fromDataDTO.getVal().get(0).getProvinceName()+"-"+
                        fromDataDTO.getVal().get(0).getCityName()+"-"+fromDataDTO.getVal().get(0).getAreaName());
            }else {
                holder.$(R.id.tv_content).text("");
            }
        }else if (fromDataDTO.getType()==8||fromDataDTO.getType()==13){
            if (fromDataDTO.getVal()!=null&&fromDataDTO.getVal().size()>0){
                holder.$(R.id.tv_content).text(fromDataDTO.getVal().get(0).getValue());
            }else {
                holder.$(R.id.tv_content).text("");
            }
        }else if(fromDataDTO.getType()==1||fromDataDTO.getType()==3){
            if (fromDataDTO.getVal()!=null&&fromDataDTO.getVal().size()>0){
                holder.$(R.id.tv_content).text(fromDataDTO.getVal().get(0).getLabel());
            }else {
                holder.$(R.id.tv_content).text("");
            }
        }

    }

}
