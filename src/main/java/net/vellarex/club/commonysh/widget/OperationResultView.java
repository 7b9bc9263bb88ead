/*
 * Shows the result of an operation as an icon, a tip line, up to two secondary lines, two text
 * buttons and an exclusive-event image. The setOperation* methods pick a drawable and, except for
 * the three-argument success variant, a string resource for the tip. They then pass these to one
 * of two showCommonLayout overloads, which hide each secondary line when TextUtils.isNull is true
 * for its text. Taps become CommonOperationEvent values sent through EventManager, show and hide
 * toggle cl_operation, and every setter returns this for chaining.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 操作结果展示
 */

public class OperationResultView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;
    private final String Activity_Exclusive_Event_Entrance_Bg="https://cdn.example/app/activity/activity_exclusive_event_entrance_bg.png";

    public OperationResultView(@NonNull Context context) {
        this(context, null);
    }

    public OperationResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_operation_result, this);
    }

    public OperationResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before init so every later getHolder call passes the stored holder instead of
        // null.
        mHolder = getHolder();
        init(attrs);
    }


    /**
     * 获取holder
     *
     * @return holder
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    /**
     * 初始化layout，比如某些颜色的设置可以在这里实现
     */
    @Override
    public void initLayout() {
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_operate).listener(this);
        getHolder().$(R.id.tv_other_operate).listener(this);
        getHolder().$(R.id.iv_exclusive_event).listener(this);
    }

    /**
     * 初始化数据）
     */
    @Override
    public void initData() {
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These are the same three events that OperationResultV2View sends, so a listener cannot
        // tell from the event alone which panel was tapped.
        if (R.id.tv_operate == id) {
            EventManager.send(CommonOperationEvent.Operate);
        } else if (R.id.tv_other_operate == id) {
            EventManager.send(CommonOperationEvent.Other_Operate);
        }else if (R.id.iv_exclusive_event == id) {
            EventManager.send(CommonOperationEvent.Exclusive_Event);
        }
    }

    public OperationResultView show() {
        getHolder().$(R.id.cl_operation).visible(true);
        return this;
    }

    public OperationResultView hide() {
        getHolder().$(R.id.cl_operation).visible(false);
        return this;
    }

    public OperationResultView setMainOperate(String mainOperateContent, boolean isShow) {
        getHolder().$(R.id.tv_operate).text(mainOperateContent).visible(isShow);
        return this;
    }

    public OperationResultView setOtherOperate(String mainOperateContent, boolean isShow) {
        getHolder().$(R.id.tv_other_operate).text(mainOperateContent).visible(isShow);
        return this;
    }

    /**
     * UI描述-操作成功
     *
     * @param titleContent 副标题内容，为空时隐藏
     */
    public OperationResultView setOperationSuccess(final String titleContent) {
        // When TextUtils.isNull is true for titleContent, the secondary line is hidden. Otherwise
        // that text is shown under the tip.
        showCommonLayout(R.drawable.common_ic_operation_success, ResUtils.getString(R.string.common_operation_success), titleContent);
        return this;
    }

    /**
     * The caller supplies the tip text itself. The other two strings fill tv_secondary and
     * tv_bottom, and each is hidden on its own when TextUtils.isNull holds for it.
     */
    public OperationResultView setOperationSuccess(final String titleContent_success, final String titleContent_main, final String titleContent_other) {
        showCommonLayout(R.drawable.common_ic_operation_success, titleContent_success, titleContent_main, titleContent_other);
        return this;
    }

    /**
     * UI描述-申请中
     *
     * @param titleContent 副标题内容，为空时隐藏
     */
    public OperationResultView setOperationPending(final String titleContent) {
        // Same flow as setOperationSuccess, with the pending drawable and string.
        showCommonLayout(R.drawable.common_ic_operation_pending, ResUtils.getString(R.string.common_operation_pending), titleContent);
        return this;
    }

    /**
     * UI描述-警告
     *
     * @param titleContent 副标题内容，为空时隐藏
     */
    public OperationResultView setOperationWarning(final String titleContent) {
        showCommonLayout(R.drawable.common_ic_operation_warning, ResUtils.getString(R.string.common_operation_warning), titleContent);
        return this;
    }

    /**
     * UI描述-认证失败
     *
     * @param titleContent 副标题内容，为空时隐藏
     */
    public OperationResultView setOperationFail(final String titleContent) {
        // Pairs the fail drawable with the common_authenticatio_failure string.
        showCommonLayout(R.drawable.common_ic_operation_fail, ResUtils.getString(R.string.common_authenticatio_failure), titleContent);
        return this;
    }


    /**
     * This three-argument form leaves tv_bottom untouched. Text set earlier by the four-argument
     * form stays visible until that form is called again with text for which TextUtils.isNull is
     * true.
     */
    public void showCommonLayout(Object iv, String tvTipContent, String tvSecondaryContent) {
        getHolder().$(R.id.iv_load).image(iv);
        getHolder().$(R.id.tv_tip).text(tvTipContent);
        (getHolder().$(R.id.tv_secondary).text(tvSecondaryContent)).visible(!TextUtils.isNull(tvSecondaryContent));
    }

    public void showCommonLayout(Object iv, String tvTipContent, String tvSecondaryContent, String tvOtherSecondaryContent) {
        getHolder().$(R.id.iv_load).image(iv);
        getHolder().$(R.id.tv_tip).text(tvTipContent);
        // The text is written before visibility is decided, so a hidden line still holds the last
        // value passed.
        getHolder().$(R.id.tv_secondary).text(tvSecondaryContent).visible(!TextUtils.isNull(tvSecondaryContent));
        getHolder().$(R.id.tv_bottom)
                .text(tvOtherSecondaryContent).visible(!TextUtils.isNull(tvOtherSecondaryContent));
    }

}
