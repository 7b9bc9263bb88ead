/*
 * Binds one department row: its name, plus a member-count line whose text and colour depend on
 * aitCount. Construction runs init, whose three steps are empty here, so all the work happens in
 * bindView on each bind.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonDepartmentInfo;
import net.vellarex.club.dynamic.R;

public class DynamicChamberDepartmentView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO, CommonHolder> {

    /**
     * The field initializer sets this before the constructor body runs init.
     */
    private final WidgetHolder mHolder = getHolder();

    public DynamicChamberDepartmentView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicChamberDepartmentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicChamberDepartmentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_chamber_department,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object paramObj) {
        initLayout();
        initData();
        initEvent();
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO data) {
        getHolder().$(R.id.tv_department).text(data.getDepartmentName());

        // A positive aitCount switches the count to an aitCount/peopleCount ratio in theme_main;
        // zero or a negative value shows peopleCount alone in gray_999999.
        int aitCount = data.getAitCount();
        if(aitCount > 0){
            // For example, aitCount 3 and peopleCount 12 give "3/12", which is then formatted into
            // the dynamic_department string.
            String msg = aitCount+"/"+data.getPeopleCount();
            getHolder().$(R.id.tv_department_size)
                    .text(ResUtils.getString(R.string.dynamic_department,msg))
                    .textColor(ResUtils.getColor(R.color.theme_main));
        }else{
            // Both branches set text and colour, so a recycled row never keeps the other branch's
            // colour.
            getHolder().$(R.id.tv_department_size)
                    .text(ResUtils.getString(R.string.dynamic_department,data.getPeopleCount()))
                    .textColor(ResUtils.getColor(R.color.gray_999999));
        }
    }
}
