/*
 * Shows the result panel of a finished operation in its newer layout: an icon, a tip line, two
 * text buttons and an optional exclusive-event image. Callers configure it through chained setters
 * that each return this, and use show and hide to toggle the cl_content container. Taps on the two
 * buttons and the image become CommonOperationEvent values sent through EventManager, so the view
 * keeps no click state and other code decides what each tap does.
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

/**
 * 操作结果展示（新版界面）
 */

public class OperationResultV2View extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;
    /**
     * Remote image that setExclusiveEvent loads into iv_exclusive_event; OperationResultView holds
     * the same address.
     */
    private final String Activity_Exclusive_Event_Entrance_Bg="https://cdn.example/app/activity/activity_exclusive_event_entrance_bg.png";

    public OperationResultV2View(@NonNull Context context) {
        this(context, null);
    }

    public OperationResultV2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_operation_result_v2, this);
    }

    public OperationResultV2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null when getHolder runs here, so this first call passes null to
        // WidgetHolder.getHolder. init must come after this assignment because its steps reach the
        // holder through getHolder.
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
        // Passes this view, as the OnClickListener, for each of the three targets, so onClick gets
        // their ids.
        getHolder().$(R.id.tv_back_activity).listener(this);
        getHolder().$(R.id.tv_share_activity).listener(this);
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
        // Any id not matched below sends no event.
        int id = v.getId();
        if (R.id.tv_back_activity == id) {
            EventManager.send(CommonOperationEvent.Operate);
        } else if (R.id.tv_share_activity == id) {
            EventManager.send(CommonOperationEvent.Other_Operate);
        }else if (R.id.iv_exclusive_event == id) {
            EventManager.send(CommonOperationEvent.Exclusive_Event);
        }
    }

    public OperationResultV2View show() {
        getHolder().$(R.id.cl_content).visible(true);
        return this;
    }

    public OperationResultV2View hide() {
        getHolder().$(R.id.cl_content).visible(false);
        return this;
    }

    /**
     * When isShow is false the text is still written, so a later call with true shows the newest
     * text.
     */
    public OperationResultV2View setMainOperate(String mainOperateContent, boolean isShow) {
        getHolder().$(R.id.tv_back_activity).text(mainOperateContent).visible(isShow);
        return this;
    }

    public OperationResultV2View setOtherOperate(String mainOperateContent, boolean isShow) {
        getHolder().$(R.id.tv_share_activity).text(mainOperateContent).visible(isShow);
        return this;
    }

    /**
     * UI描述-申请成功
     */
    public OperationResultV2View setOperationSuccess(final String titleContent) {
        // Fills the shared icon-and-tip layout with the v2 success drawable and the
        // common_apply_success_v2 string; no secondary line exists in this layout.
        showCommonLayout(R.drawable.common_ic_operation_success_v2, ResUtils.getString(R.string.common_apply_success_v2));
        return this;
    }


    /**
     * Public, so callers can set any icon and tip directly. The icon is an Object passed straight
     * to image; setOperationSuccess passes a drawable resource id.
     */
    public void showCommonLayout(Object iv, String tvContent) {
        getHolder().$(R.id.iv).image(iv);
        getHolder().$(R.id.tv_tip_content).text(tvContent);
    }

    /**
     * 显示专属活动入口图片
     */
    public OperationResultV2View setExclusiveEvent(final String titleContent ) {
        // Makes the image visible on each call, and nothing in this class hides it again. hide()
        // changes only cl_content, so the image's own visibility is left as it was.
        getHolder().$(R.id.iv_exclusive_event).image(Activity_Exclusive_Event_Entrance_Bg).visible(true);

        return this;
    }
}
