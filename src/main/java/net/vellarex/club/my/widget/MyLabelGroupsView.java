/*
 * Shows one group title over a wrapping grid of labels that can each be switched on and off.
 * bindView sets the title and hands the group's labels to a nested CommonAdapter laid out by
 * FlexboxLayoutManager. A tap on a label flips isSelected on that label object and refreshes only
 * its item, and updateViewOfLabelChild redraws the style from the flag. The selection lives in the
 * MyLabelGroupInfo objects, so it survives a rebind of the same data.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyLabelGroupInfo;
import net.vellarex.club.my.R;

/**
 * 标签组
 */
public class MyLabelGroupsView extends RelativeLayout implements IView<WidgetHolder>, IBindView<MyLabelGroupInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();
    private MyLabelGroupInfo groupInfo;
    /**
     * Fields are set before any constructor body calls init, so initLayout and initEvent always
     * find this adapter created.
     */
    private CommonAdapter<MyLabelGroupInfo.LabelVOS> mLabelsAdapter = createLabelGroupAdapter();

    public MyLabelGroupsView(Context context) {
        super(context);
        init(null);
    }

    public MyLabelGroupsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyLabelGroupsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_recycle_item_label_group, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The child layout is set on the adapter before the adapter is attached to the
        // RecyclerView.
        mLabelsAdapter.layout(R.layout.my_recycle_item_label_child);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        // Removing the item animator makes notifyItemChanged redraw a toggled label in place, with
        // no change animation.
        getHolder().f(R.id.rv_label_group, RecyclerView.class).setItemAnimator(null);
        getHolder().$(R.id.rv_label_group)
                .layoutManager(manager)
                .adapter(mLabelsAdapter);
    }

    @Override
    public void initEvent() {
        // The clicked position is used straight as an index into groupInfo.labelVOS, so the
        // adapter's items must stay in the same order as that list.
        mLabelsAdapter.setOnItemClickListener((v, position, o) -> updateViewOnSelectOfLabelChild(position));
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, MyLabelGroupInfo myLabelGroupInfo) {
        groupInfo = myLabelGroupInfo;
        getHolder().$(R.id.tv_label_group).text(groupInfo.name);
        // The same label objects given here are the ones the toggle later changes.
        mLabelsAdapter.putItems(true, groupInfo.labelVOS);
    }

    public CommonAdapter<MyLabelGroupInfo.LabelVOS> createLabelGroupAdapter() {
        return new CommonAdapter<MyLabelGroupInfo.LabelVOS>() {
            @Override
            public void bindView(CommonHolder holder, int viewType, View view, int position, MyLabelGroupInfo.LabelVOS labelVOS) {
                updateViewOfLabelChild(holder, labelVOS);
            }
        };
    }

    private void updateViewOnSelectOfLabelChild(int index) {
        // groupInfo is null until the first bindView, so this needs a bind before any tap. A label
        // tapped once becomes selected, and a second tap clears it.
        groupInfo.labelVOS.get(index).isSelected = !groupInfo.labelVOS.get(index).isSelected;
        mLabelsAdapter.notifyItemChanged(index);
    }

    private void updateViewOfLabelChild(CommonHolder holder, MyLabelGroupInfo.LabelVOS labelVOS) {
        // Selected draws the selected background with bold theme_main text; unselected draws the
        // normal background with regular 88979B text.
        int background = labelVOS.isSelected ? R.drawable.my_shape_expert_label_selected_item_bg : R.drawable.my_shape_expert_label_normal_item_bg;
        int typeface = labelVOS.isSelected ? Typeface.BOLD : Typeface.NORMAL;
        int colorRes = labelVOS.isSelected ? R.color.theme_main : R.color.black_88979B;

        holder.$(R.id.tv_label_child).text(labelVOS.name);
        holder.$(R.id.tv_label_child).textStyle(typeface);
        holder.$(R.id.tv_label_child).textColorRes(colorRes);
        holder.$(R.id.tv_label_child).bgRes(background);
    }

}
