/*
 * Draws one sign-in entry as a card whose look depends on whether the item is in search mode.
 * bindView reads isSearch once and uses it to cap the name width, choose the margins and paddings
 * on cl_root, and decide whether the sign status label is shown. The status itself picks the
 * label's color, text and background.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchSignInfo;

public class WorkbenchSignItemView extends FrameLayout
        implements
        IView<WidgetHolder>,
        IBindView<WorkbenchSignInfo, CommonHolder> {

    public WorkbenchSignItemView(Context context) {
        this(context, null);
    }

    public WorkbenchSignItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchSignItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_sign_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initEvent();
        initData();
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
     * In list mode only position 0 gets a 12 dp top margin, every card gets a 12 dp bottom margin
     * and 16 dp side margins, and padding is 12 dp. Search mode drops all margins and uses 16 dp
     * padding on each side.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchSignInfo itemInfo) {
        boolean search = itemInfo.isSearch();
        getHolder().$(R.id.iv_avatar).image(itemInfo.getAvatar());
        getHolder().$(R.id.tv_name).text(itemInfo.getName());
        // The name is capped at screen width minus 215 dp in search mode or 240 dp in list mode.
        // For example, on a 1080 px screen where 240 dp converts to 720 px, the cap is 360 px.
        getHolder().f(R.id.tv_name, TextView.class)
                .setMaxWidth((int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(search ? 215 : 240)));
        getHolder().$(R.id.tv_phone).text(itemInfo.getPhone());
        //搜索模式与列表模式使用不同的边距
        getHolder().$(R.id.cl_root)
                .marginTopDp(!search && position == 0 ? 12 : 0)
                .marginBottomDp(search ? 0 : 12)
                .marginLeftDp(search ? 0 : 16)
                .marginRightDp(!search ? 16 : 0)
                .paddingTopDp(search ? 16 : 12)
                .paddingBottomDp(search ? 16 : 12)
                .paddingLeftDp(search ? 16 : 12)
                .paddingRightDp(search ? 16 : 12)
        ;
        // Only the string "1" counts as signed; null or any other value shows the red not-signed
        // label, and the label is hidden outside search mode.
        boolean signed = "1".equals(itemInfo.getSignStatus());
        getHolder().$(R.id.tv_sign_status)
                .visible(search)
                .textColor(ResUtils.getColor(signed ? R.color.green_14DDC8 : R.color.red_FF5B3E))
                .text(signed ? R.string.workbench_signed : R.string.workbench_not_sign)
                .bgRes(signed ? R.drawable.workbench_shape_signed_label_bg : R.drawable.workbench_shape_not_sign_label_bg);
    }
}
