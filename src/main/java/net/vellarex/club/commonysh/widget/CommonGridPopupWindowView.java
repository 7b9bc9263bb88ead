/*
 * Renders one option cell of a grid popup. bindView reads the selected flag and name of a
 * CommonGridPopupWindowInfo and styles the single tv child. The constructor only sets up the
 * WidgetHolder and runs the empty init hooks.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonGridPopupWindowInfo;
import net.vellarex.club.commonysh.R;

public class CommonGridPopupWindowView extends FrameLayout implements IView<WidgetHolder>, IBindView<CommonGridPopupWindowInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    public CommonGridPopupWindowView(Context context) {
        this(context, null);
    }

    public CommonGridPopupWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonGridPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null at this call, so WidgetHolder.getHolder receives null plus this
        // view; later getHolder calls pass the stored holder.
        mHolder = getHolder();
        init(attrs);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.widget_grid_popup, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, CommonGridPopupWindowInfo data) {
        // data must not be null, since isSelected is read without a check. A selected item gets
        // the theme_main text colour and the shape_4_solid_ffe9e3 background, and an unselected
        // one gets black_333333 and shape_4_solid_f6f6f6. Both are set on every bind, so a cell
        // bound again never keeps its previous look.
        boolean selected = data.isSelected();
        int colorId = selected ? R.color.theme_main : R.color.black_333333;
        int drawableId = selected ? R.drawable.shape_4_solid_ffe9e3 : R.drawable.shape_4_solid_f6f6f6;
        getHolder().$(R.id.tv)
                .text(data.getName())
                .textColor(ResUtils.getColor(colorId))
                .bg(ResUtils.getDrawable(drawableId));
    }
}
