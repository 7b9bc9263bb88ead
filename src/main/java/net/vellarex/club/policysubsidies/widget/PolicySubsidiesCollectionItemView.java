/*
 * Shows one saved entry in the "my collection" list with its name and creation time, plus a delete
 * icon whose visibility follows a class-wide edit flag. The three-argument constructor, which the
 * others chain into, fetches the holder and runs the init hooks, which are all empty here. All
 * content comes from bindView.
 */
package net.vellarex.club.policysubsidies.widget;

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
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesMyCollectionInfo;
import net.vellarex.club.policysubsidies.R;

/**
 * @describe 政策补贴-我的收藏
 */
public class PolicySubsidiesCollectionItemView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<PolicySubsidiesMyCollectionInfo.MyCollectionItemInfo, CommonHolder> {

    /**
     * This field is static and mutable, so one value is shared by every instance, and a change
     * reaches a row only when it is bound again.
     */
    public static boolean EditModel = false;

    public PolicySubsidiesCollectionItemView(Context context) {
        this(context, null);
    }

    public PolicySubsidiesCollectionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private WidgetHolder mHolder;
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.policysubsidies_widget_collect_item, this);
    }

    /**
     * The holder is stored in mHolder before init runs, so later getHolder calls pass it back to
     * WidgetHolder.getHolder.
     */
    public PolicySubsidiesCollectionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object attrs) {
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

    /**
     * The delete icon is shown when EditModel is true and hidden otherwise.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View itemView, int position, PolicySubsidiesMyCollectionInfo.MyCollectionItemInfo bean) {
        getHolder().$(R.id.tv_title).text(bean.getName());
        getHolder().$(R.id.tv_time).text(bean.getCreatedTs());
        getHolder().$(R.id.iv_delete).visible(EditModel);
    }
}
