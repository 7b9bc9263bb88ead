/*
 * Turns a text view into a button that asks a verification presenter for a code and then counts
 * down by the second before it can be pressed again. The presenter is found through the holder by
 * the class given to setPresenterClass, and its network result comes back through onBind. A
 * successful get-code result starts the countdown, which ticks through the holder's handler as
 * message 1 every 1000 ms until the view info reports it finished. Status, account, interval,
 * current count and both style sets live in one GetVerifyCodeViewInfo. Progress reaches
 * OnGetVerifyCodeListener as numbered events 1 to 5.
 */
package net.kd.functionwidget.verify.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.utils.ViewInfoUtils;
import net.kd.basebind.listener.OnHandlerListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.IBaseOnNetworkBindListenerData;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.HandlerUtils;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.functionwidget.R;
import net.kd.functionwidget.verify.bean.GetVerifyCodeViewInfo;
import net.kd.functionwidget.verify.bean.GetVerifyCodeViewStyleInfo;
import net.kd.functionwidget.verify.listener.OnGetVerifyCodeListener;
import net.kd.serviceverify.listener.IVerifyPresenter;

public class GetVerifyCodeView extends AppCompatTextView implements IWidget<WidgetHolder>,
        IBaseViewInfoData<GetVerifyCodeViewInfo>,
        View.OnClickListener, OnNetWorkBindListener, OnHandlerListener, IBaseOnNetworkBindListenerData, OnDestroyListener {

    private WidgetHolder        mHolder;
    private GetVerifyCodeViewInfo      mViewInfo;

    public GetVerifyCodeView(Context context) {
        this(context, null);
    }
    public GetVerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GetVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        // This must run before init: getViewInfo returns a fresh object while mViewInfo is null,
        // so without this assignment every value written in initAttr would land on a discarded
        // instance.
        mViewInfo = getViewInfo();
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(this);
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
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GetVerifyCodeView);

        // The interval defaults to 60 and status to 0; only status 1 is treated as counting down.
        getViewInfo().interval = mTypedArray.getInteger(R.styleable.GetVerifyCodeView_gvcv_interval, 60);
        getViewInfo().status = mTypedArray.getInteger(R.styleable.GetVerifyCodeView_gvcv_status, 0);

        // Each state gets its own text, color, size and background; the drawable and color
        // background ids are merged into one bg value by ViewInfoUtils.drawableOrColorRes.
        int doNothingText = mTypedArray.getResourceId(R.styleable.GetVerifyCodeView_gvcv_doNothingText, R.string.verify_do_nothing);
        int doNothingTextColor = mTypedArray.getResourceId(R.styleable.GetVerifyCodeView_gvcv_doNothingTextColor, -666);
        int doNothingTextSize = ViewInfoUtils.pxTodp((int)mTypedArray.getDimension(R.styleable.GetVerifyCodeView_gvcv_doNothingTextSize, -666));
        int doNothingBgDrawable = mTypedArray.getResourceId(R.styleable.GetVerifyCodeView_gvcv_doNothingBgDrawable, -666);
        int doNothingBgColor = mTypedArray.getResourceId(R.styleable.GetVerifyCodeView_gvcv_doNothingBgColor, -666);
        getViewInfo().doNothingStyleInfo = new GetVerifyCodeViewStyleInfo(
                doNothingText, doNothingTextColor, doNothingTextSize,
                ViewInfoUtils.drawableOrColorRes(doNothingBgDrawable, doNothingBgColor));

        int countDownText = mTypedArray.getResourceId(R.styleable.GetVerifyCodeView_gvcv_countDownTemplateText, R.string.verify_count_down);
        int countDownTextColor = mTypedArray.getResourceId(R.styleable.GetVerifyCodeView_gvcv_countDownTextColor, -666);
        int countDownTextSize = ViewInfoUtils.pxTodp((int)mTypedArray.getDimension(R.styleable.GetVerifyCodeView_gvcv_countDownTextSize, -666));
        int countDownBgDrawable = mTypedArray.getResourceId(R.styleable.GetVerifyCodeView_gvcv_countDownBgDrawable, -666);
        int countDownBgColor = mTypedArray.getResourceId(R.styleable.GetVerifyCodeView_gvcv_countDownBgColor, -666);
        getViewInfo().countDownStyleInfo = new GetVerifyCodeViewStyleInfo(
                countDownText, countDownTextColor, countDownTextSize,
                ViewInfoUtils.drawableOrColorRes(countDownBgDrawable, countDownBgColor));
    }

    @Override
    public void initLayout() {
        LogUtils.d("function-widget", getViewInfo());
        // A view created or given an info with status 1 gets the countdown look here, but no tick
        // is scheduled.
        if (isCountDown()) {
            updateCountDownView();
        }else {
            updateDoNothingView();
        }
    }

    @Override
    public void initEvent() {
        setOnClickListener(GetVerifyCodeView.this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Presses during a countdown are ignored; the countdown does not start here, only after a
        // successful get-code result reaches onBind.
        if (isCountDown()) return;
        getVerifyCode();
        onGetVerifyCodeListener(1);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Only results the presenter reports as its get-code call are handled; the extra bind
        // listener sees them whether they succeeded or not. On success, reStartCountDown reports
        // onStartCountDown before onSuccessGetVerifyCode fires. False is always returned.
        if (getHolder().$(verifyPresenterClass).isGetVerifyCodeApi(tag)) {
            if (bindListener != null) {
                bindListener.onBind(tag, sender, bindInfo, data, extra, isSuccess);
            }
            if (isSuccess) {
                reStartCountDown();
                onGetVerifyCodeListener(2);
            }
        }
        return false;
    }

    @Override
    public void onHandler(Message msg) {
        // After onDestroy clears the holder, a tick still queued is dropped here, which ends the
        // chain.
        if (getHolder().isClear()) return;
        switch (msg.what) {
            case 1:
                /**倒计时处理*/
                getViewInfo().countDown();
                onGetVerifyCodeListener(4);
                if (getViewInfo().isCountDownFinish()) {//倒计时结束
                    stopCountDown();
                    onGetVerifyCodeListener(5);
                }else {
                    updateViewByStyleInfo(getViewInfo().countDownStyleInfo);
                    // The countdown continues only because each tick schedules the next; the
                    // redraw just before it shows the new count.
                    HandlerUtils.delay(getHolder().getHandler(), 1, 1000l);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        getHolder().onClear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public GetVerifyCodeViewInfo getViewInfo() {
        // Never returns null, but while mViewInfo is null the returned object is not stored, so
        // changes made to it are lost.
        return mViewInfo == null ? new GetVerifyCodeViewInfo() : mViewInfo;
    }

    @Override
    public GetVerifyCodeView setViewInfo(GetVerifyCodeViewInfo viewInfo) {
        // A null info is ignored; a new one is redrawn at once, but no tick is scheduled even if
        // its status is 1.
        if (viewInfo == null) return this;
        this.mViewInfo = viewInfo;
        initLayout();
        return this;
    }

    protected OnNetWorkBindListener bindListener;

    @Override
    public OnNetWorkBindListener getOnNetWorkBindListener() {
        return bindListener;
    }

    @Override
    public GetVerifyCodeView setOnNetWorkBindListener(OnNetWorkBindListener l) {
        bindListener = l;
        return this;
    }

    protected Class<? extends IVerifyPresenter> verifyPresenterClass;

    public void setPresenterClass(Class<? extends IVerifyPresenter> presenterClass) {
        this.verifyPresenterClass = presenterClass;
    }

    public boolean isCountDown() {
        return getViewInfo().status == 1;
    }

    public GetVerifyCodeView setAccount(String areaCode, String account) {
        return setAccountAndVerifyCodeType(areaCode, account, 0);
    }

    public GetVerifyCodeView setAccountAndVerifyCodeType(String areaCode, String account, int verifyCodeType) {
        getViewInfo().areaCode = areaCode;
        getViewInfo().account = account;
        getViewInfo().verifyCodeType = verifyCodeType;
        return this;
    }

    public GetVerifyCodeView setCountDownInterval(int interval) {
        getViewInfo().interval = interval;
        return this;
    }

    public GetVerifyCodeView getVerifyCode() {
        // setPresenterClass and an account setter must be called first, because the request reads
        // verifyPresenterClass, areaCode, account and verifyCodeType at call time.
        getHolder().$(verifyPresenterClass)
                .getVerifyCode(getViewInfo().areaCode, getViewInfo().account, getViewInfo().verifyCodeType);
        return this;
    }

    public void reStartCountDown() {
        // Removing any queued tick first stops a second chain from running beside the old one;
        // startCountDown and resumeCountDown begin the same way.
        HandlerUtils.remove(getHolder().getHandler(), 1);
        getViewInfo().resetCountDown();
        getViewInfo().updateStatusToCountDown();
        updateViewByStyleInfo(getViewInfo().countDownStyleInfo);
        HandlerUtils.delay(getHolder().getHandler(), 1, 1000l);
        onGetVerifyCodeListener(3);
    }

    /** 开始倒计时
     * @param lastGetVerifyCodeTime 上个获取验证码的时间
     * */
    public void startCountDown(long lastGetVerifyCodeTime) {
        if (lastGetVerifyCodeTime <= 0) return;

        // Example: with an interval of 60 and a last request 45,500 ms ago, 45 seconds have
        // elapsed, leaving a 15-second countdown; at 60 or more seconds the remainder is not
        // positive and nothing starts.
        int countDown = (int)((System.currentTimeMillis() - lastGetVerifyCodeTime)/1000l);
        startCountDown(getViewInfo().interval-countDown);
    }

    /** 开始倒计时
     * @param countDownCount 倒计时多少秒
     * */
    public void startCountDown(int countDownCount) {
        if (countDownCount <= 0) return;

        HandlerUtils.remove(getHolder().getHandler(), 1);

        // The count is set directly, and the status is set before the redraw because
        // updateViewByStyleInfo chooses its text by status; onStartCountDown still receives the
        // interval, not this count.
        getViewInfo().currentCount = countDownCount;
        getViewInfo().updateStatusToCountDown();

        updateViewByStyleInfo(getViewInfo().countDownStyleInfo);
        HandlerUtils.delay(getHolder().getHandler(), 1, 1000l);
        onGetVerifyCodeListener(3);
    }

    public void resumeCountDown() {
        HandlerUtils.remove(getHolder().getHandler(), 1);

        // Keeps the current count, so the countdown continues where it stopped, and reports a tick
        // (event 4) rather than a start.
        getViewInfo().updateStatusToCountDown();

        updateViewByStyleInfo(getViewInfo().countDownStyleInfo);
        HandlerUtils.delay(getHolder().getHandler(), 1, 1000l);
        onGetVerifyCodeListener(4);
    }

    public void stopCountDown() {
        HandlerUtils.remove(getHolder().getHandler(), 1);

        getViewInfo().updateStatusToDoNothing();

        updateViewByStyleInfo(getViewInfo().doNothingStyleInfo);
    }

    public void updateDoNothingView() {
        updateViewByStyleInfo(getViewInfo().doNothingStyleInfo);
    }

    public void updateCountDownView() {
        updateViewByStyleInfo(getViewInfo().countDownStyleInfo);
    }

    protected OnGetVerifyCodeListener getVerifyCodeListener;

    public GetVerifyCodeView setOnGetVerifyCodeListener(OnGetVerifyCodeListener l) {
        this.getVerifyCodeListener = l;
        return this;
    }

    private void updateViewByStyleInfo(GetVerifyCodeViewStyleInfo info) {
        LogUtils.d(this, "isCountDown()="+isCountDown());
        LogUtils.d(this, "styleInfo.text="+info.text);
        LogUtils.d(this, "R.string.verify_do_nothing="+R.string.verify_do_nothing);

        // This branch follows the status, not which style info was passed, so callers set the
        // status first. The countdown text is a format resource filled with currentCount, and
        // falls back to verify_count_down when the style has none.
        if (isCountDown()) {
            int text = ViewInfo.hasSetAttribute(info.text) ? (Integer) info.text : R.string.verify_count_down;
            LogUtils.d(this, "text="+text);
            setText(getContext().getString(text, getViewInfo().currentCount));
        }else {
            getHolder().text(ViewInfoUtils.toString(info.text, R.string.verify_do_nothing));
        }
        LogUtils.d(this, "styleInfo.textColor="+info.textColor);
        getHolder().textColorRes(ViewInfo.hasSetAttribute(info.textColor), info.textColor);
        getHolder().textSize(ViewInfo.hasSetAttribute(info.textSize), info.textSize);
        getHolder().bgRes(ViewInfo.hasSetAttribute(info.bg), (int)info.bg);
    }

    private void onGetVerifyCodeListener(int type) {
        // The field is read once into a local, so the null check and the call use the same
        // listener. Events: 1 click, 2 success, 3 start (with the interval), 4 tick (with the
        // current count), 5 finish; any other value does nothing.
        OnGetVerifyCodeListener listener = getVerifyCodeListener;
        if (listener == null) return;

        if (type == 1) {
            listener.onClickGetVerifyCode();
        }else if (type == 2) {
            listener.onSuccessGetVerifyCode();
        }else if (type == 3) {
            listener.onStartCountDown(getViewInfo().interval);
        }else if (type == 4) {
            listener.onCountDowning(getViewInfo().currentCount);
        }else if (type == 5) {
            listener.onFinishCountDown();
        }
    }
}
