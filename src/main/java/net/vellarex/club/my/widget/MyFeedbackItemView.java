/*
 * Displays one row of the user's feedback list: a category title, an audit-status tag, the
 * content, the creation time and a divider. bindView fills the row from MyFeedbackInfo. setTitle
 * and setAuditStatus map numeric codes to texts and styles, and a code they do not recognise
 * leaves that view unchanged. The lifecycle hooks are empty.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyFeedbackInfo;
import net.vellarex.club.my.R;

public class MyFeedbackItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<MyFeedbackInfo, CommonHolder>, View.OnClickListener {

    public MyFeedbackItemView(Context context) {
        this(context, null);
    }

    public MyFeedbackItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so init runs exactly once.
     */
    public MyFeedbackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_my_feedback_item, this);
    }

    private final WidgetHolder mHolder = getHolder();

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
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void bindView(CommonHolder holder, int type, View view, int location, MyFeedbackInfo info) {
        setTitle(info);
        setAuditStatus(info);
        holder.<CommonHolder>$(R.id.tv_content).text(info.getContent());
        // The creation timestamp is shown as the text the bean returns, with no formatting here.
        holder.<CommonHolder>$(R.id.tv_time).text(info.getCreatedTs());

        // The first row (location 0) has no divider, so lines appear only between rows.
        holder.<CommonHolder>$(R.id.view_line).visible(location != 0);

    }

    /**
     * 设置标题
     *
     * @param info 数据源
     */
    private void setTitle(MyFeedbackInfo info) {
        // Type 1 is shown as function, 2 as content and 3 as other. Any other value leaves the
        // title from a previous bind on a recycled view.
        if (info.getType() == 1) {
            mHolder.<CommonHolder>$(R.id.tv_title).text(ResUtils.getString(R.string.common_feedback_complaints_function));
        } else if (info.getType() == 2) {
            mHolder.<CommonHolder>$(R.id.tv_title).text(ResUtils.getString(R.string.common_feedback_complaints_content));
        } else if (info.getType() == 3) {
            mHolder.<CommonHolder>$(R.id.tv_title).text(ResUtils.getString(R.string.common_feedback_complaints_other));
        }
    }

    /**
     * 设置投诉状态
     *
     * @param info 数据源
     */
    private void setAuditStatus(MyFeedbackInfo info) {
        // Status 0 uses the "no" text in the theme color and 1 uses the "yes" text in blue, each
        // with its own background. Other values leave the tag as it was.
        if (info.getAuditStatus() == 0) {
            mHolder.<CommonHolder>$(R.id.tv_status)
                    .bgRes(R.drawable.shape_2_solid_ffe9e3)
                    .text(ResUtils.getString(R.string.common_feedback_audit_status_no))
                    .textColor(ResUtils.getColor(R.color.theme_main));
        } else if (info.getAuditStatus() == 1) {
            mHolder.<CommonHolder>$(R.id.tv_status)
                    .bgRes(R.drawable.shape_2_solid_d5ebff)
                    .text(ResUtils.getString(R.string.common_feedback_audit_status_yes))
                    .textColor(ResUtils.getColor(R.color.blue_319FFE));
        }
    }

    @Override
    public void onClick(View v) {

    }
}
