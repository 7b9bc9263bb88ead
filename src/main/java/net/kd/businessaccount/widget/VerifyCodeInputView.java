/*
 * Code entry made of one TextView box for each expected character, plus an embedded
 * GetVerifyCodeView. inputVerifyCode appends characters to the bean's StringBuilder and
 * deleteVerifyCodeInput removes the last one. Both redraw the boxes, and reaching the bean's count
 * fires the finish listener. initLayout and setViewInfo rebuild the boxes to match
 * verifyCodeCount, and onDestroy is forwarded to the embedded control.
 */
package net.kd.businessaccount.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businessaccount.R;
import net.kd.businessaccount.bean.VerifyCodeInputViewInfo;
import net.kd.businessaccount.listener.OnVerifyCodeInputFinishListener;
import net.kd.functionwidget.verify.widget.GetVerifyCodeView;

/**
 * @描述:验证码输入框，每位一格，输入满位数时回调；内含获取验证码控件
 */
public class VerifyCodeInputView extends LinearLayout implements IWidget<WidgetHolder>,
        IBaseViewInfoData<VerifyCodeInputViewInfo>, OnDestroyListener {
    /** 代理 */
    private WidgetHolder mHolder = getHolder();
    /**
     * Assigned during field initialisation, before init builds the boxes from it.
     */
    private VerifyCodeInputViewInfo mViewInfo = getViewInfo();
    /**
     * May stay null; completion is then only visible through the bean.
     */
    private OnVerifyCodeInputFinishListener mInputFinishListener;

    public VerifyCodeInputView(Context context) {
        this(context, null);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after the field initialisers, so initLayout can read the default count of 4.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_account_widget_verify_code_input, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
        // Reads no XML attributes; it only sets vertical stacking.
        setOrientation(VERTICAL);
    }

    @Override
    public void initLayout() {
        // Builds the boxes at construction, which the input methods need before they can display
        // anything.
        updateVerifyCodeInputView();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Forwards teardown to the embedded GetVerifyCodeView.
        getGetVerifyCodeView().onDestroy();
    }

    @Override
    public VerifyCodeInputViewInfo getViewInfo() {
        // Returns a new bean that is not kept while mViewInfo is still unassigned during field
        // initialisation.
        return mViewInfo == null ? new VerifyCodeInputViewInfo() : mViewInfo;
    }

    @Override
    public VerifyCodeInputView setViewInfo(VerifyCodeInputViewInfo viewInfo) {
        // A null bean is ignored and the current boxes stay.
        if (viewInfo == null) {
            return this;
        }
        mViewInfo = viewInfo;
        // The new bean's code shows at once, since the rebuild ends by refilling the boxes.
        initLayout();
        return this;
    }

    public VerifyCodeInputView setOnVerifyCodeInputFinishListener(OnVerifyCodeInputFinishListener listener) {
        // A listener set after the code is complete is not called for that code.
        this.mInputFinishListener = listener;
        return this;
    }

    public GetVerifyCodeView getGetVerifyCodeView() {
        // Requires a GetVerifyCodeView under this id in the layout, or the cast throws
        // ClassCastException.
        return (GetVerifyCodeView) getHolder().f(R.id.gvcv_get_verify_code);
    }

    /**
     * 输入一位或多位验证码，超出位数的部分丢弃；满位数时回调一次
     */
    public VerifyCodeInputView inputVerifyCode(String code) {
        // Ignored once the code is complete, so the listener fires only on a call that completes
        // the code; after a delete it can fire again.
        if (code == null || getViewInfo().isInputFinish()) {
            return this;
        }
        // Example: with a count of 4 and 2 characters entered, input "789" appends 7 and 8 and
        // drops 9.
        for (int i = 0; i < code.length() && !getViewInfo().isInputFinish(); i++) {
            getViewInfo().verifyCode.append(code.charAt(i));
        }
        // Boxes are redrawn before the listener runs, so they are already full when it is called.
        updateVerifyCodeBoxes();
        if (getViewInfo().isInputFinish() && mInputFinishListener != null) {
            mInputFinishListener.onInputFinish(getViewInfo().verifyCode.toString());
        }
        return this;
    }

    /**
     * 删除最后一位验证码
     */
    public VerifyCodeInputView deleteVerifyCodeInput() {
        // Edits the live builder held by the bean, not a copy.
        StringBuilder code = getViewInfo().verifyCode;
        // On an empty code nothing is removed, but the boxes are still redrawn.
        if (code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
        }
        updateVerifyCodeBoxes();
        return this;
    }

    /**
     * 按位数重建输入格
     */
    public void updateVerifyCodeInputView() {
        LinearLayout boxes = (LinearLayout) getHolder().f(R.id.ll_code_boxes);
        // Old boxes are removed first so that repeated rebuilds don't stack them.
        boxes.removeAllViews();
        // A count of 0 or less leaves no boxes at all.
        for (int i = 0; i < getViewInfo().verifyCodeCount; i++) {
            TextView box = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.business_account_item_verify_code_box, boxes, false);
            box.setGravity(Gravity.CENTER);
            boxes.addView(box);
        }
        // Refills from the current code so input survives a rebuild; with a smaller count the
        // extra characters stay in the builder but are not shown.
        updateVerifyCodeBoxes();
    }

    /**
     * 获取验证码控件的设置在其自身的 ViewInfo 中，此处只需刷新
     */
    public void updateGetVerifyCodeView() {
        // Sets the control's own bean again to make it redraw.
        getGetVerifyCodeView().setViewInfo(getGetVerifyCodeView().getViewInfo());
    }

    private void updateVerifyCodeBoxes() {
        LinearLayout boxes = (LinearLayout) getHolder().f(R.id.ll_code_boxes);
        String code = getViewInfo().verifyCode.toString();
        // Loops over the boxes, not the characters, so boxes past the code length are cleared.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            // Masked mode shows the masking character for each entered character, otherwise the
            // character itself; boxes beyond the input get "".
            String text = i < code.length()
                    ? (getViewInfo().isSecurityInputType ? "\u2022" : String.valueOf(code.charAt(i)))
                    : "";
            ((TextView) boxes.getChildAt(i)).setText(text);
        }
    }
}
