/*
 * A card item bound from an InterpersonalYsCardInfo by a list adapter. bindView sets its outer
 * margins from its place in the list, switches the background between selected and unselected
 * shapes, chooses a level icon and shows the price. All child views are reached through
 * getHolder(), and the init hooks are empty.
 */
package net.vellarex.club.interpersonal.widget;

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
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalYsCardInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalYsCardItemView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<InterpersonalYsCardInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalYsCardItemView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalYsCardItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalYsCardItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_yscard_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, InterpersonalYsCardInfo info) {
        boolean isSelect = info.isSelect();
        // Edge items get 16dp on their outer side and 6dp elsewhere. In a three-item list the
        // first item gets left 16 and right 6, the middle gets 6 and 6, and the last gets 6 and
        // 16. A single item that is both first and last gets 16 and 16.
        getHolder().<CommonHolder>$(R.id.cv).marginLeftDp(0 == position ? 16 : 6)
                .marginRightDp(!info.isLast() ? 6 : 16);
        getHolder().<CommonHolder>$(R.id.ll).bgRes(isSelect ? R.drawable.shape_8_stroke_fc5522_gradient_fff5f1_ffebe2 : R.drawable.shape_8_solid_ffffff);
        // Only levels 3 to 6 have an icon. Any other level leaves iv with whatever image it
        // already had, including one set by an earlier bind.
        int level = info.getLevel();
        if (3 == level){
            getHolder().$(R.id.iv).image(R.drawable.interpersonal_ic_yscard_v3);
        } else if (4 == level){
            getHolder().$(R.id.iv).image(R.drawable.interpersonal_ic_yscard_v4);
        } else if (5 == level){
            getHolder().$(R.id.iv).image(R.drawable.interpersonal_ic_yscard_v5);
        } else if (6 == level){
            getHolder().$(R.id.iv).image(R.drawable.interpersonal_ic_yscard_v6);
        }
        // The price is passed to text() as returned, with no formatting.
        getHolder().<CommonHolder>$(R.id.tv).text(info.getPrice());
    }
}
