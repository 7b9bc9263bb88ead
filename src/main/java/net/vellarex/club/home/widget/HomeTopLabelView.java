/*
 * A selectable label chip for the top of the home page, inflated from home_widget_top_label_item
 * and filled by an adapter through bindView with a HomeTopLabelInfo. The constructors chain to the
 * three-argument form, which calls init once; its hooks are empty. All per-item styling happens in
 * bindView, so a reused view is fully restyled on every bind.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeTopLabelInfo;
import net.vellarex.club.home.R;

/**
 * @desc: 首页顶部标签模块
 */
public class HomeTopLabelView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeTopLabelInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeTopLabelView (@NonNull Context context) {
        this(context, null);
    }

    public HomeTopLabelView (@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopLabelView (
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rvRoot) {
        return WidgetHolder.initRootView(R.layout.home_widget_top_label_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init (Object baseData) {
        this.initLayout();
        this.initData();
        this.initEvent();
    }

    @Override
    public void initLayout () {

    }

    @Override
    public void initData () {

    }

    @Override
    public void initEvent () {

    }

    /**
     * Selection drives the text colour and background together, and the length of the name drives
     * the text size.
     */
    @Override
    public void bindView (CommonHolder holder, int viewType, View view, int position, HomeTopLabelInfo data) {
        boolean isSelected = data.isSelect();
        String name = data.getName();

        // An unselected label uses black_333333 on shape_4_solid_f6f6f6, and a selected one uses
        // theme_main on shape_4_solid_fff0f3.
        this.getHolder().$(R.id.tv).<CommonHolder>text(name).
                textColor(!isSelected ? ResUtils.getColor(R.color.black_333333): ResUtils.getColor(R.color.theme_main)).
                bg( // 设置背景色
                        !isSelected ? ResUtils.getDrawable(R.drawable.shape_4_solid_f6f6f6) : ResUtils.getDrawable(R.drawable.shape_4_solid_fff0f3)
                );

        // Longer names get a smaller size: a four-character name stays at 15, while a
        // five-character name drops to 14.
        this.getHolder().$(R.id.tv).<CommonHolder>textSize(name.length() >= 5 ? 14 : 15);
    }


}
