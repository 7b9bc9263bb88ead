/*
 * Renders one order-information row as a name and a value, and for copyable rows adds a copy
 * control that puts the value on the clipboard and shows a toast. An adapter fills the row through
 * bindView, which also stores the item for a later click. The instance initializer sets the holder
 * field after the FrameLayout constructor and before init runs, and init then registers the click
 * listener.
 */
package net.vellarex.club.yscard.widget;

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
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardOrderListInfo;
import net.vellarex.club.commonysh.utils.CopyUtils;
import net.vellarex.club.yscard.R;

public class YSCardOrderInformationItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardOrderListInfo, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;

    //使用外部对象
    private YSCardOrderListInfo mItem;


    {
        mHolder = getHolder();
    }

    public YSCardOrderInformationItemView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one with a null attribute set and
        // defStyleAttr 0, so init runs exactly once per instance.
        this(context, null);
    }

    public YSCardOrderInformationItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardOrderInformationItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_order_information_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }
    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Only the copy control gets this view as its click listener, and onClick still filters on
        // that id.
        getHolder().$(R.id.tv_copy).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(R.id. tv_copy == id){
            // Copies the value of the item last passed to bindView, so a recycled row copies
            // whatever it currently shows.
            CopyUtils.copyText(getContext(), mItem.getInfo());
            ToastUtils.showToast(net.vellarex.club.commonysh.R.string.common_copy_successfully);
        }
    }
    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, YSCardOrderListInfo data) {
        mItem = data;
        getHolder().$(R.id.tv_name).text(data.getName());
        // The 5dp right margin leaves room for the copy control, which is shown only in the same
        // copyable case; a non-copyable row gets a 0 margin and no control.
        getHolder().$(R.id.tv_info).text(data.getInfo()).marginRightDp(data.isCanCopy() ? 5 : 0);
        getHolder().$(R.id.tv_copy).visible(data.isCanCopy());
    }
}
