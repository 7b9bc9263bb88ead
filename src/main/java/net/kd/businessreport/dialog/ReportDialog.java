/*
 * Shows a report form in a dialog: the ReportView inside gets the report presenter, the report
 * info and the reason items, and the surrounding layout is rebuilt for landscape or portrait. In
 * landscape the form is a 320dp side panel at the end with a close button. In portrait it sits at
 * the bottom, 380dp tall, and grows while the soft keyboard is open. Keyboard and navigation-bar
 * callbacks are registered with ResUtils when the dialog is shown, and the isShowKeyBord flag they
 * share carries keyboard state into later orientation changes. Taps on the root outside the form,
 * or on the close icon, dismiss it.
 */
package net.kd.businessreport.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.DialogProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.GestureUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businessreport.R;
import net.kd.businessreport.listener.OnReportListener;
import net.kd.businessreport.widget.ReportView;
import net.kd.modelreport.listener.IReportInfo;
import net.kd.modelreport.listener.IReportItemInfo;
import net.kd.modelreport.listener.IReportReasonInfo;
import net.kd.servicereport.ReportManager;

/**
 * <p>功能描述：举报视图的弹窗</p>
 * <p>显示样式分两种：1 横屏；2 竖屏</p>
 */
public class ReportDialog extends BaseDialog<CommonHolder> {

    /**
     * Reason items handed to the view in initData; null until setReportItemInfos is called.
     */
    private List<IReportItemInfo<? extends IReportReasonInfo>> mItemInfos;
    private IReportInfo<?, ?> mReportInfo;
    /**
     * Handles results from ReportView: after a report request finishes it may show a toast, then
     * closes the dialog whether or not the request succeeded.
     */
    private OnReportListener<IReportReasonInfo, Object, Object> mOnReportListener = new OnReportListener<IReportReasonInfo, Object, Object>() {

        @Override
        public boolean onReportBefore(IReportInfo<IReportReasonInfo, Object> info) {
            return false;
        }

        @Override
        public void onReportFinish(IReportInfo<IReportReasonInfo, Object> info
                , NetWorkBindInfo<?> wrapResponse
                , Response<Object> response, boolean isSuccess) {
            // A toast appears only when a wrapped response exists and asks for a tip; a String tip
            // is shown as it is, and any other tip falls back to the default finish message.
            if (wrapResponse != null && wrapResponse.getNeedTip()) {
                ToastUtils.showToast(wrapResponse.getTip() instanceof String ? (String) wrapResponse.getTip() : R.string.business_report_finish);
            }
            dismiss();
        }

        @Override
        public void onQueryReportReasonsFinish(IReportInfo<IReportReasonInfo, Object> info
                , NetWorkBindInfo<?> wrapResponse
                , Response<Object> response, boolean isSuccess) {

        }
    };

    public ReportDialog(Context context) {
        super(context, R.style.ReportFullscreenTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.business_report_dialog;
    }

    @Override
    public void initLayout() {
        // Window setup through the proxy runs before the orientation-specific sizing of the inner
        // views.
        updateViewWithUnBindLifeCycleProxy();
        updateViewWithOrientation();
    }

    @Override
    public void initEvent() {
        // The root is registered for clicks so onClick can dismiss on taps outside the form.
        $(R.id.ll_root).listener(this);

        $(R.id.iv_close).listener(this);

        f(R.id.rv_report, ReportView.class)
                .setOnReportListener(mOnReportListener);


        // For the same gesture this touch listener runs before the click and records whether the
        // point lies inside the report view; returning false lets the touch go on to produce the
        // click that onClick then checks.
        $(R.id.ll_root).listener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouchReportView = GestureUtils.isTouchPointInView(f(R.id.rv_report, ReportView.class), event);
                return false;
            }
        });
    }

    @Override
    public void initData() {
        f(R.id.rv_report, ReportView.class)
                .setReportPresenter(ReportManager
                        .INSTANCE
                        .service()
                        .getPresenter());
        // The two fields are read only here, so setReportInfo and setReportItemInfos must be
        // called before initData runs; later calls change the fields but not the view.
        f(R.id.rv_report, ReportView.class)
                .getViewInfo()
                .setReportInfo(mReportInfo)
                .setReportItemInfos(mItemInfos);
        // The view info filled in above is handed back to the view through its setter.
        f(R.id.rv_report, ReportView.class)
                .setViewInfo(f(R.id.rv_report, ReportView.class)
                        .getViewInfo());
    }

    /**
     * Set on each touch of the root; true when the touch falls inside rv_report, which stops a tap
     * on the form from closing the dialog.
     */
    private boolean isTouchReportView;
    /**
     * Last keyboard state reported by onKeyboardListener; updateViewWithOrientation reads it so
     * that a rotation to portrait keeps the extra height while the keyboard is open.
     */
    private boolean isShowKeyBord;

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // A click on the root closes the dialog only when the touch before it was outside the
        // report view; the close icon closes it every time.
        if (v.getId() == R.id.ll_root && !isTouchReportView) {
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Both ResUtils listeners are set before the window is shown, so keyboard and navigation
        // changes during display reach this dialog.
        ResUtils.setListener2(onNavigationStateListener2);
        ResUtils.setListener(onKeyboardListener);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The listener cleanup call on ResUtils does not link and always fails here
        throw new IncompatibleClassChangeError();
    }

    private void updateViewWithUnBindLifeCycleProxy() {
        // The window is set up here only when isUnAbleBindLifeProxy returns true: centered, full
        // width and height, transparent navigation bar, and the root fitted to the status and
        // navigation bars.
        if (isUnAbleBindLifeProxy()) {
            $(DialogProxy.class)
                    .setGravity(Gravity.CENTER)
                    .setFullWidth()
                    .setFullHeight()
                    .setTransparentNavigationBar();

            $(DialogProxy.class)
                    .fitFullScreenStatusBarAndNavigation(getRootView());
        }
    }

    /**
     * Resizes the form as the soft keyboard opens or closes. In landscape neither callback resizes
     * anything: hiding only updates the view, and showing only records the flag.
     */
    private ResUtils.OnKeyboardListener onKeyboardListener = new ResUtils.OnKeyboardListener() {
        @Override
        public void keybordHide() {
            isShowKeyBord = false;
            ReportView v = f(R.id.rv_report, ReportView.class);
            v.updateViewWithKeyBordShowOrHide(false);

            if (ScreenUtils.isLandscape(getContext())) {
            } else {
                // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT; the portrait height
                // drops back to the base 380dp.
                getHolder()
                        .$(R.id.rv_report)
                        .sizePx(-1
                                , ResUtils.dpToPx(380));
            }
        }

        @Override
        public void keybordVisible() {
            isShowKeyBord = true;
            if (ScreenUtils.isLandscape(getContext())) {
            } else {
                f(R.id.rv_report, ReportView.class).updateViewWithKeyBordShowOrHide(true);

                // Height is 380dp plus the keyboard height minus 60dp, with the extra floored at
                // zero. For example, if dpToPx(380) is 1140 and dpToPx(60) is 180, a 900px
                // keyboard gives 1140 + 720 = 1860, while a 150px keyboard gives 150 - 180 < 0 and
                // so stays at 1140.
                getHolder()
                        .$(R.id.rv_report)
                        .sizePx(-1
                                , ResUtils.dpToPx(380)
                                        + (isShowKeyBord
                                        && (ResUtils.getCurrentKeyBordHeight()
                                        - ResUtils.dpToPx(60)
                                        < 0 ? false : true) ?
                                        ResUtils.getCurrentKeyBordHeight()
                                                - ResUtils.dpToPx(60)
                                        : 0.0F));
            }
        }
    };

    /**
     * Reacts only to orientation changes; visibility, mode, first-call flag and insets are
     * ignored.
     */
    private ResUtils.OnNavigationStateListener2 onNavigationStateListener2 = new ResUtils.OnNavigationStateListener2() {
        @Override
        public void onNavigationState2(boolean isShow, int mode
                , boolean isOrientationChange
                , boolean isFirst, WindowInsets insets) {

            if (isOrientationChange) {
                updateViewWithOrientation();
            }
        }
    };

    /**
     * Lays out the panel for the current orientation; called from initLayout and again on each
     * orientation change.
     */
    private void updateViewWithOrientation() {
        if (ScreenUtils.isLandscape(getContext())) {
            f(R.id.rv_report, ReportView.class).updateViewWithKeyBordShowOrHide(false);

            // v_holder collapses to zero width in landscape and to zero height in portrait; -1 and
            // -2 are the MATCH_PARENT and WRAP_CONTENT values.
            getHolder()
                    .$(R.id.v_holder)
                    .sizePx(0, -1);

            getHolder()
                    .$(R.id.fl_report)
                    .sizePx(-2, -1);

            // Padding equal to the current navigation bar height goes on the right here and on the
            // bottom in portrait; neither branch clears the padding set by the other.
            getHolder()
                    .$(R.id.fl_report)
                    .paddingRightPx(ResUtils.getCurrentNavigationBarHeight());

            ((LinearLayout.LayoutParams) ((getHolder())
                    .f(R.id.fl_report, FrameLayout.class))
                    .getLayoutParams()).gravity = Gravity.END;

            // In landscape the form is a fixed 320dp column of full height.
            getHolder()
                    .$(R.id.rv_report)
                    .sizePx(ResUtils.dpToPx(320)
                            , -1);

            // getThemeDrawableRes yields -1 when the theme lacks the attribute, and that value is
            // passed on to bgRes.
            getHolder()
                    .$(R.id.fl_report)
                    .bgRes(getThemeDrawableRes(R.attr.ReportLandBg));

            f(R.id.rv_report, ReportView.class)
                    .onLandscape();

            // The close icon is visible only in landscape; in portrait a tap outside the form
            // closes the dialog instead.
            $(R.id.iv_close).visible(true);

        } else {
            // Keyboard state is reapplied from the flag, because the landscape branch always shows
            // the view as keyboard-hidden.
            f(R.id.rv_report, ReportView.class).updateViewWithKeyBordShowOrHide(isShowKeyBord);

            getHolder()
                    .$(R.id.v_holder)
                    .sizePx(-1, 0);

            getHolder()
                    .$(R.id.fl_report)
                    .sizePx(-1, -2);

            getHolder()
                    .$(R.id.fl_report)
                    .paddingBottomPx(ResUtils.getCurrentNavigationBarHeight());

            ((LinearLayout.LayoutParams) ((getHolder())
                    .f(R.id.fl_report, FrameLayout.class))
                    .getLayoutParams()).gravity = Gravity.BOTTOM;

            // Same 380dp-plus-keyboard height as in keybordVisible; with the keyboard closed the
            // height is 380dp.
            getHolder()
                    .$(R.id.rv_report)
                    .sizePx(-1
                            , ResUtils.dpToPx(380)
                                    + (isShowKeyBord
                                    && (ResUtils.getCurrentKeyBordHeight()
                                    - ResUtils.dpToPx(60)
                                    < 0 ? false : true) ?
                                    ResUtils.getCurrentKeyBordHeight()
                                            - ResUtils.dpToPx(60)
                                    : 0.0F));

            getHolder()
                    .$(R.id.fl_report)
                    .bgRes(getThemeDrawableRes(R.attr.ReportPortBg));

            f(R.id.rv_report, ReportView.class)
                    .onPortrait();

            $(R.id.iv_close).visible(false);
        }
    }

    /**
     * Resolves a theme attribute, following references to the final resource id, and returns -1
     * when the theme does not define it.
     */
    private int getThemeDrawableRes(int attr) {
        TypedValue typedValue = new TypedValue();
        boolean isHave = getContext().getTheme().resolveAttribute(attr, typedValue, true);
        return isHave ? typedValue.resourceId : -1;
    }

    /**
     * @param reportInfo 举报信息
     * @param <R>        举报原因类型
     * @param <O>        举报对象的类型
     */
    public <R extends IReportReasonInfo, O> ReportDialog setReportInfo(IReportInfo<R, O> reportInfo) {
        this.mReportInfo = reportInfo;
        return this;
    }

    /**
     * @param itemInfos 设置item信息
     */
    public ReportDialog setReportItemInfos(List<IReportItemInfo<? extends IReportReasonInfo>> itemInfos) {
        this.mItemInfos = itemInfos;
        return this;
    }
}
