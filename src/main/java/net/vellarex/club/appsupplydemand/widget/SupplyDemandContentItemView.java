/*
 * Renders one editable content entry in a list. bindView shows or hides the add button and the
 * operate sections from two flags on the bound item. It then fills the EditText with the item's
 * content and attaches a TextWatcher that writes every edit back into that item. Only one watcher
 * is kept in mContentWatcher, so each bind detaches the previous watcher before the new text is
 * set.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandContentInfo;

/**
 * 供需内容节点
 */
public class SupplyDemandContentItemView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<SupplyDemandContentInfo, CommonHolder> {

    /**
     * Assigned after the RelativeLayout super constructor returns and before the constructor body
     * calls init, so init and every later call can use it.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * 当前绑定内容的输入监听
     */
    private TextWatcher mContentWatcher;

    public SupplyDemandContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs initLayout, initEvent and initData in that order; all three are empty here, so
        // the real work happens in bindView.
        init(attrs);
    }

    public SupplyDemandContentItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_content_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SupplyDemandContentInfo item) {
        //是否显示添加按钮
        boolean showAdd = item.isShowAdd();
        //是否显示操作布局
        boolean showOperate = item.isShowOperate();

        // The container stays visible if either flag is set. For example, showAdd true and
        // showOperate false keeps it shown with only iv_add visible, while both false hide it
        // entirely.
        getHolder().$(R.id.cl).visible(showAdd || showOperate);

        getHolder().$(R.id.ll_headings).visible(showOperate);
        getHolder().$(R.id.ll_content).visible(showOperate);
        getHolder().$(R.id.ll_picture).visible(showOperate);
        getHolder().$(R.id.iv_add).visible(showAdd);

        String content = item.getContent();
        // The view can be rebound to another item, and setText fires any attached watchers.
        // Removing the old watcher first stops the setText below from writing this item's content
        // into the previously bound item.
        if (mContentWatcher != null) {
            getHolder().f(R.id.et, EditText.class).removeTextChangedListener(mContentWatcher);
        }
        //数据显示
        getHolder().$(R.id.et).text(TextUtils.isEmpty(content) ? "" : content);
        //修改或添加输入监听
        getHolder().f(R.id.et, EditText.class)
                .addTextChangedListener(mContentWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //数据内容改变，则赋值到对象
                        item.setContent(s.toString());
                    }
                });
    }
}
