/*
 * Renders one row of a department picker list, taking either a department group or a single
 * department and styling it to match. The row inflates its layout through WidgetHolder and runs
 * empty init hooks. All visual changes happen in bindView, which an adapter calls for each
 * position. A department row shows an arrow and is gray when selected or in the theme color
 * otherwise; a group row hides the arrow and always uses the theme color.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonDepartmentInfo;
import net.vellarex.club.dynamic.R;

public class DynamicDepartmentView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    /**
     * Holder that caches the inflated child views; bindView looks views up through it rather than
     * through the holder argument.
     */
    private final WidgetHolder mHolder;

    public DynamicDepartmentView(Context context) {
        this(context, null);
    }

    public DynamicDepartmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDepartmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null at this call, so getHolder passes null to WidgetHolder.getHolder;
        // the result is stored once and reused by later calls.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        Object rootView = WidgetHolder.initRootView(R.layout.dynamic_widget_department, this);
        return rootView;
    }

    @Override
    public WidgetHolder getHolder() {
        WidgetHolder widgetHolder = WidgetHolder.getHolder(mHolder, this);
        return widgetHolder;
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
    public void bindView(CommonHolder widgetHolder, int viewType, View itemView, int position, T t) {
        // The nested department type is tested first; any other object falls through both branches
        // and leaves the row as it was last bound.
        if (t instanceof CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) {
            CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO item = (CommonDepartmentInfo.DynamicDepartmentList.DepartmentRespListDTO) t;
            boolean select = item.isSelect();
            getHolder().$(R.id.iv_arrow).visible(true);
            // One condition drives both arrow tint and text color: select true gives gray_999999
            // for both, and false gives theme_main.
            getHolder().f(R.id.iv_arrow, ImageView.class).setBackgroundTintList(select ? ColorStateList.valueOf(ResUtils.getColor(R.color.gray_999999)) : ColorStateList.valueOf(ResUtils.getColor(R.color.theme_main)));
            getHolder().$(R.id.tv_department).text(item.getDepartmentName()).textColor(select ? ResUtils.getColor(R.color.gray_999999) : ResUtils.getColor(R.color.theme_main));
        } else if (t instanceof CommonDepartmentInfo.DynamicDepartmentList) {
            CommonDepartmentInfo.DynamicDepartmentList item = (CommonDepartmentInfo.DynamicDepartmentList) t;
            // Group rows show only the name, so an arrow shown by an earlier department binding of
            // this recycled row is hidden again.
            getHolder().$(R.id.iv_arrow).visible(false);
            getHolder().$(R.id.tv_department).text(item.getName()).textColor(ResUtils.getColor(R.color.theme_main));
        }
    }

}
