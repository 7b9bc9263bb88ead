/*
 * Renders one row of a bottom selection list. bindView writes the row's name and a text colour
 * chosen from its flags, then shows or hides view_line according to isShowDivider. The view has no
 * click handling or init work of its own, so the selected look comes entirely from the
 * SelectListBottomViewInfo passed in.
 */
package net.vellarex.club.commonysh.widget;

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
import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;
import net.vellarex.club.commonysh.R;

public class SelectListBottomView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SelectListBottomViewInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    public SelectListBottomView(@NonNull Context context) {
        this(context, null);
    }

    public SelectListBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_select_list_bottom, this);
    }

    public SelectListBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }


    /**
     * 获取holder
     *
     * @return holder
     */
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

    /**
     * 初始化layout，比如某些颜色的设置可以在这里实现
     */
    @Override
    public void initLayout() {
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {

    }

    /**
     * 初始化数据）
     */
    @Override
    public void initData() {
    }


    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View view, int position, SelectListBottomViewInfo data) {
        // Goes through setName, which uses this view's own holder rather than the viewHolder
        // argument. The colour and divider updates below do the same.
        setName(data.getName());
        // Priority is disabled first, then delete, then select. Disabled and selected gives
        // black_66000000. Delete but not disabled gives theme_main even when not selected. With
        // neither flag, a selected row gives theme_main and any other row black_000000.
        int textColor = 0;
        if (data.isDisabled()) {
            textColor = ResUtils.getColor(R.color.black_66000000);
        } else {
            if (data.isDelete()) {
                textColor = ResUtils.getColor(R.color.theme_main);
            } else {
                textColor = data.isSelect() ? ResUtils.getColor(R.color.theme_main) : ResUtils.getColor(R.color.black_000000);
            }
        }
        getHolder().$(R.id.tv).textColor(textColor);
        getHolder().$(R.id.view_line).visible(data.isShowDivider());
    }

    /**
     * Public and chainable, so the name can also be set outside bindView.
     */
    public SelectListBottomView setName(Object content) {
        getHolder().$(R.id.tv).text(content);
        return this;
    }
}
