/*
 * Draws the update and install prompt as a vertical layout inflated from a fixed layout resource,
 * showing title, content, confirm and cancel texts taken from an UpdateTipsViewInfo. The
 * constructors run init, which sets the orientation, renders the texts and wires both buttons to
 * this view's click handler. setConfigTipsInfo and setViewInfo change the info and re-render
 * through initLayout, while updateCancelView only toggles the cancel button. Clicks are forwarded
 * to the DialogActionListener when one is set.
 */
package net.kd.businessyunxiupdate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessyunxiupdate.R;
import net.kd.businessyunxiupdate.bean.UpdateTipsViewInfo;
import net.kd.businessyunxiupdate.listener.DialogActionListener;
import net.kd.modelyunxiupdate.UpdateInfo;

/**
 * 更新、安装提示：标题、内容、确认与取消按钮
 */
public class UpdateTipsView extends LinearLayout implements IWidget<WidgetHolder>, IBaseViewInfoData<UpdateTipsViewInfo>,
        View.OnClickListener {
    private UpdateTipsViewInfo mViewInfo = new UpdateTipsViewInfo();
    /**
     * Field initialisers run after super(...) returns and before init(attrs), so this first
     * getHolder call receives a null mHolder, and its result is stored for the later calls.
     */
    private WidgetHolder mHolder = getHolder();
    private DialogActionListener mDialogActionListener;

    public UpdateTipsView(Context context) {
        this(context, null);
    }

    public UpdateTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.update_widget_update_tips, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(this.mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        setOrientation(VERTICAL);
    }

    @Override
    public void initLayout() {
        // Each text is passed with a hasSetAttribute flag computed from the same value, so the
        // holder can tell whether to apply it.
        getHolder().$(R.id.tv_title).text(ViewInfo.hasSetAttribute(mViewInfo.titleText), mViewInfo.titleText);
        getHolder().$(R.id.tv_content).text(ViewInfo.hasSetAttribute(mViewInfo.contentText), mViewInfo.contentText);
        getHolder().$(R.id.tv_confirm).text(ViewInfo.hasSetAttribute(mViewInfo.confirmText), mViewInfo.confirmText);
        getHolder().$(R.id.tv_cancel).text(ViewInfo.hasSetAttribute(mViewInfo.cancelText), mViewInfo.cancelText);
        // Keeps the cancel button's visibility in step with the info after every full redraw.
        updateCancelView();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_confirm).listener(this);
        getHolder().$(R.id.tv_cancel).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public UpdateTipsViewInfo getViewInfo() {
        return mViewInfo;
    }

    @Override
    public UpdateTipsView setViewInfo(UpdateTipsViewInfo viewInfo) {
        // A null info is ignored and the current one kept, so mViewInfo never becomes null.
        if (viewInfo == null) {
            return this;
        }
        this.mViewInfo = viewInfo;
        initLayout();
        return this;
    }

    /**
     * 以弹窗文案配置更新显示，配置为null时保持原样
     */
    public UpdateTipsView setConfigTipsInfo(UpdateInfo.ConfigTipsInfo tipsInfo) {
        // A null config leaves the texts unchanged. Otherwise all four texts are overwritten, even
        // with nulls from the config, and isShowCancelBtn keeps its value.
        if (tipsInfo == null) {
            return this;
        }
        mViewInfo.titleText = tipsInfo.title;
        mViewInfo.contentText = tipsInfo.content;
        mViewInfo.confirmText = tipsInfo.confirmText;
        mViewInfo.cancelText = tipsInfo.cancelText;
        initLayout();
        return this;
    }

    public void updateCancelView() {
        getHolder().$(R.id.tv_cancel).visible(mViewInfo.isShowCancelBtn);
    }

    public UpdateTipsView setDialogActionListener(DialogActionListener listener) {
        this.mDialogActionListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are dropped; only the confirm and cancel ids trigger
        // callbacks, and onClose is never called from here.
        if (mDialogActionListener == null) {
            return;
        }
        if (v.getId() == R.id.tv_confirm) {
            mDialogActionListener.onConfirm();
        } else if (v.getId() == R.id.tv_cancel) {
            mDialogActionListener.onCancel();
        }
    }
}
