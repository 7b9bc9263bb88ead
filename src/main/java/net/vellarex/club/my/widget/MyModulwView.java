/*
 * Renders one module entry of a list: initRootView inflates the module item layout into this
 * frame, and bindView, called by an adapter with a CommonHolder for the row, fills that row's
 * name, logo and count from a ModuleInfo. The view's lifecycle hooks do no work beyond init
 * calling initLayout, initEvent and initData in turn.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;
import net.vellarex.club.my.bean.ModuleInfo;

public class MyModulwView extends FrameLayout implements IView<WidgetHolder>, IBindView<ModuleInfo, CommonHolder> {

    /**
     * 外部所持有的布局层级类
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * 只传上下文的构造函数
     * @param context
     */
    public MyModulwView(Context context) {
        super(context);
    }

    /**
     * 有参数的构造函数
     * @param context
     * @param attrs
     */
    public MyModulwView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化
        init(attrs);
    }

    /**
     * 有参数的构造函数
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public MyModulwView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化
        init(attrs);
    }

    /**
     * 初始化根视图
     * @param layoutInflater
     * @param root
     * @return
     */
    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup root) {
        // Inflation goes through WidgetHolder, with this frame as the parent of the module item
        // layout.
        return WidgetHolder.initRootView(R.layout.my_recycle_item_module, this);
    }

    /**
     * 获取自己的层级访问类
     *
     * @return
     */
    @Override
    public WidgetHolder getHolder() {
        // While the mHolder field initializer runs, mHolder is still null, so that first call
        // passes null to WidgetHolder.getHolder; later calls pass the stored holder.
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * 初始化操作
     *
     * @param attrs 属性集合
     */
    @Override
    public void init(Object attrs) {
        // 初始化布局
        initLayout();
        // 初始化事件集合
        initEvent();
        // 初始化数据集合
        initData();
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ModuleInfo info) {
        holder.$(R.id.tv_module_name).text(info.moduleTitle);
        // The logo is set from the drawable resource id held in ModuleLogoRes.
        holder.$(R.id.iv_module_logo).setImageResource(R.id.iv_module_logo,info.ModuleLogoRes);

        // The count becomes text through string concatenation, and the badge is shown only when
        // the count is non-zero: a count of 5 shows "5", while a count of 0 hides it.
        holder.$(R.id.tv_count).text(""+info.count).visible(info.count != 0);
    }

    /**
     * 初始化事件触发
     */
    @Override
    public void initEvent() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

}
