/*
 * A selectable label button laid out from widget_button_select, bound to a
 * SelectViewButtonViewInfo through a CommonHolder as a list item. The constructors all funnel into
 * init, which runs the attribute, layout, data and event setup hooks in that order. bindView sets
 * the label and the selected or unselected background and text colour from the data. For positions
 * 3 and 4 it also pins the item to the right or left edge, and caches the resulting layout params
 * in the data.
 */
package net.vellarex.club.commonwidget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.bean.SelectViewButtonViewInfo;

public class CommonSelectButton extends RelativeLayout  implements IWidget<WidgetHolder> , IBindView<SelectViewButtonViewInfo, CommonHolder> {
    /**
     * This initializer runs before any constructor body, so getHolder receives mHolder while it is
     * still null.
     */
    private final WidgetHolder mHolder = getHolder();
    private boolean isSelect = true;

    public CommonSelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CommonSelectButton(Context context) {
        this(context, null);
    }

    public CommonSelectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        //设置布局
        return WidgetHolder.initRootView(R.layout.widget_button_select, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initAttr(AttributeSet attrs) {

    }

    @Override
    public void init(Object params) {
        // The single-argument constructor passes a null AttributeSet; casting null is allowed, so
        // initAttr receives null.
        initAttr((AttributeSet) params);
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
    public void bindView(CommonHolder holder, int viewType, View view, int position, SelectViewButtonViewInfo data) {
        //设置内容
        TextView tvItem = holder.f(R.id.tv_item, TextView.class);
        tvItem.setText(data.label);
        RelativeLayout itemView = holder.f(R.id.item_view, RelativeLayout.class);
        // Selection comes only from data.isSelect. A selected item gets the orange background with
        // white text, and any other gets the light grey background with dark text.
        if (data.isSelect) {
            tvItem.setBackgroundResource(R.drawable.shape_8_solid_f93809);
            tvItem.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));
        } else {//加载未选中的界面
            tvItem.setBackgroundResource(R.drawable.shape_8_solid_f6f6f6);
            tvItem.setTextColor(ResUtils.getColor(R.color.black_222222));
        }
        LogUtils.d("CommonSelectButton",position+"--->"+isSelect);
        //首先重置原本参数问题，如果为居右则初始化位置
        if (position == 3) {
            // Cached params from an earlier bind are reapplied as they are, so the alignment is
            // computed once per data object.
            if (data.params != null) {
                itemView.setLayoutParams(data.params);
            }else {
                RelativeLayout.LayoutParams params = (LayoutParams) itemView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                itemView.setLayoutParams(params);
                // The mutated params object is stored on the data. Rebinding the same item then
                // takes the branch above instead of adding the rule again.
                data.params =params;
            }
        } else if (position == 4) {
            //设置居左
            if (data.params != null) {
                itemView.setLayoutParams(data.params);
            }else {
                RelativeLayout.LayoutParams params = (LayoutParams) itemView.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT ,RelativeLayout.TRUE);
                itemView.setLayoutParams(params);
                data.params =params;
            }
        }
    }
}
