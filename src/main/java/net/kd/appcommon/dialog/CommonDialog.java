package net.kd.appcommon.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.R;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.proxy.DialogProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarydialog.DialogManager;

/**
 * <p>
 *     通用的【Dialog】类
 *     可通过【layoutId】或者【View】设置【Dialog】布局
 *     可设置【Dialog】上的内容，比如文字、点击事件、设置整体的背景
 *     【Dialog】放置的位置、大小也可以设置
 * </p>
 */
public class CommonDialog extends BaseDialog<CommonHolder> {

    //Id对应的Action集合
    private Map<Integer, String> mActions = new HashMap<>();
    //Id对应的Listener集合
    private Map<String, Map<Integer, OnDialogListener>> mListeners = new HashMap<>();
    //在点击后隐藏Dialog的Id集合
    private List<Integer> mDismissIds = new ArrayList<>();
    //Id对应的Watcher集合
    private Map<Integer, SimpleTextWatcher> mWatchers = new HashMap<>();

    //横屏展示宽度
    private int    mLandscapeWidthViewId = -1;
    /**
     * A value of -1 means unset; updateLandscapeView only acts once both the view id and the width
     * are above zero, so a width of 0 also disables it.
     */
    private float  mLandscapeWidth       = -1;
    //横屏展示高度
    private float  mLandscapeHeight      = -1;
    /**
     * A value of -1 means unset; updatePortraitView only acts once both this id and
     * mLandscapeHeight are above zero.
     */
    private int    mLandscapeHeightViewId = -1;
    //竖屏展示宽度
    private float mPortraitWidth = -1;
    //竖屏展示高度
    private float mPortraitHeight = -1;
    //当前是否已应用横屏宽度
    private boolean mLandscapeWidthApplied = false;
    //当前是否已应用横屏高度
    private boolean mLandscapeHeightApplied = false;

    /**
     * Every instance uses R.style.DialogTheme; the root view is not built here and comes later
     * from setLayout.
     */
    public CommonDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returning null leaves the root view empty at build time; the content is supplied
        // afterwards through setLayout with a layout id or a View.
        return null;
    }

    @Override
    public void initLayout() {
        // The default window settings are applied only when the base class reports it cannot bind
        // a lifecycle proxy and a root view already exists.
        if (isUnAbleBindLifeProxy() && getRootView() != null) {
            obtainProxySettings();
        }
        //View绘制完成后，按横、竖屏适配【View】
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                //初始化化横屏设置的View，判断横、竖屏
                updateLandscapeView(isLandscape());
                //初始化化竖屏设置的View，判断横、竖屏
                updatePortraitView(isLandscape());
            }
        });
    }

    private void obtainProxySettings() {
        // Default window: centered, full width and height, with a transparent navigation bar.
        $(DialogProxy.class).setGravity(Gravity.CENTER).setFullWidth().setFullHeight().setTransparentNavigationBar();
        $(DialogProxy.class).fitFullScreenStatusBarAndNavigation(getRootView());
    }

    @Override
    public void onOrientationChange(boolean isLand, int current, boolean running) {
        super.onOrientationChange(isLand, current, running);
        // Width is handled before height, the same order as in initLayout; each method keeps its
        // own stored portrait size.
        updateLandscapeView(isLand);
        updatePortraitView(isLand);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClear() {
        // Guards against running the cleanup twice, so watchers are removed only once.
        if (isClear()) {
            return;
        }

        super.onClear();
        //清理【EditText】输入文本监听
        for (Map.Entry<Integer, SimpleTextWatcher> entry : mWatchers.entrySet()) {
            // Every TextWatcher registered through setTextWatcher is detached from its view, keyed
            // by the view id saved in mWatchers.
            $(entry.getKey().intValue()).remove(entry.getValue());
        }
    }

    @Override
    public void onClick(View view) {
        // The base handling runs first; the action lookup then may dismiss the dialog, so anything
        // the base class needs from the open dialog happens before that.
        super.onClick(view);
        //处理每个对应View的点击事件
        disposeDialogAction(view, null);
    }

    @Override
    public CommonDialog setOwnerActivitySelf(Activity activity) {
        super.setOwnerActivitySelf(activity);
        return this;
    }

    /**
     * 通过横屏、竖屏更新界面
     *
     * @param isLandscape 是否是横屏
     */
    protected void updateLandscapeView(boolean isLandscape) {
        //横屏的View Id与宽度有一个异常，不处理
        if (mLandscapeWidthViewId <= 0 || mLandscapeWidth <= 0) {
            LogUtils.w(this, "The landscapeViewId or landscapeWidth is <= 0!");
            return;
        }

        //找不到View，不处理
        if ($(mLandscapeWidthViewId) == null) {
            LogUtils.w(this, "The landscapeViewId is not find!");
            return;
        }

        //竖屏时取出View参数
        if (!isLandscape && !mLandscapeWidthApplied) {
            // In portrait, while no landscape width is applied, the current width is read back
            // before it is reapplied, so the next switch back from landscape restores this size.
            mPortraitWidth = $(mLandscapeWidthViewId).width();
        }
        mLandscapeWidthApplied = isLandscape;

        //设置View参数
        if (isLandscape) {
            // Landscape always uses the fixed width set through setLandscapeWidthPx or
            // setLandscapeWidthDp.
            $(mLandscapeWidthViewId).widthPx(true, mLandscapeWidth);
        }else {
            $(mLandscapeWidthViewId).widthPx(true, mPortraitWidth);
        }
    }

    /**
     * 通过横屏、竖屏更新界面
     *
     * @param isLandscape 是否是横屏
     */
    protected void updatePortraitView(boolean isLandscape) {
        //横屏的View Id与高度有一个异常，不处理
        if (mLandscapeHeightViewId <= 0 || mLandscapeHeight <= 0) {
            LogUtils.w(this, "The mLandscapeHeightViewId or landscapeHeight is <= 0!");
            return;
        }

        //找不到View，不处理
        if ($(mLandscapeHeightViewId) == null) {
            LogUtils.w(this, "The mLandscapeHeightViewId is not find!");
            return;
        }

        //竖屏时取出View参数
        if (!isLandscape && !mLandscapeHeightApplied) {
            // In portrait, while no landscape height is applied, the current height is read back
            // first, so leaving landscape later restores this height.
            mPortraitHeight = $(mLandscapeHeightViewId).height();
        }
        mLandscapeHeightApplied = isLandscape;

        //设置View参数
        if (isLandscape) {
            $(mLandscapeHeightViewId).heightPx(true, mLandscapeHeight);
        }else {
            $(mLandscapeHeightViewId).heightPx(true, mPortraitHeight);
        }
    }

    //----------------------------- 基础方法 -----------------------------

    /**
     * 显示对话框
     *
     * @param show 是否显示
     * @return 【Dialog】对象
     */
    public CommonDialog show(Boolean show) {
        // Nothing happens for false, and the same instance is returned so calls can still be
        // chained.
        if (show) {
            show();
        }
        return this;
    }

    /**
     * 设置对话框需要展示内容
     *
     * @param layout 布局文件Id或者【View】对象
     * @return 【Dialog】对象
     */
    public CommonDialog setLayout(Object layout) {
        return setLayout(layout, Gravity.CENTER);
    }

    /**
     * 设置对话框需要展示内容
     *
     * @param layout 布局文件Id或者【View】对象
     * @param gravity View位置
     * @return 【Dialog】对象
     */
    public CommonDialog setLayout(Object layout, int gravity) {
        View itemView = null;
        if (layout instanceof Integer) {
            // An Integer is treated as a layout resource id and inflated with no parent; any other
            // value is cast to View, so other types throw ClassCastException.
            itemView = LayoutInflater.from(getContext()).inflate((int) layout, null);
        }else {
            itemView = (View) layout;
        }

        // The root view must be set before the proxy calls below, which work on the dialog's
        // window and this view.
        setRootView(itemView);

        //设置展示位置
        $(DialogProxy.class).setGravity(gravity);
        //去除【StatusBar】影响
        $(DialogProxy.class).fitFullScreenStatusBarAndNavigation(itemView);
        return this;
    }

    /**
     * 清理总点击事件
     *
     * @return 【Dialog】对象
     */
    public CommonDialog clearClicks() {
        // Only the action-to-listener map is emptied; mActions and mDismissIds keep their entries,
        // so a click on an old id still dismisses if it was registered to.
        mListeners.clear();
        return this;
    }

    /**
     * 设置总点击事件
     *
     * @param action 方法名称，自定义的方法
     * @param listener 接收的监听
     * @param dismiss 是否点击消失，默认true，点击消失
     * @param idRes Id集合
     * @return 【Dialog】对象
     */
    public CommonDialog setClicks(String action, OnDialogListener listener, boolean dismiss, int... idRes) {
        saveClickIds(action, listener, dismiss, idRes);
        return this;
    }

    /**
     * 设置总点击事件
     *
     * @param action 方法名称，自定义的方法
     * @param idRes Id集合
     * @return 【Dialog】对象
     */
    public CommonDialog setClicks(String action, int... idRes) {
        return setClicks(action, true, idRes);
    }

    /**
     * 设置总点击事件
     *
     * @param action 方法名称，自定义的方法
     * @param dismiss 是否点击消失，默认true，点击消失
     * @param idRes Id集合
     * @return 【Dialog】对象
     */
    public CommonDialog setClicks(String action, boolean dismiss, int... idRes) {
        // Falls back to the dialog's default listener from getOnDialogListener.
        return setClicks(action, getOnDialogListener(), dismiss, idRes);
    }

    /**
     * 设置总点击事件
     *
     * @param action 方法名称，自定义的方法
     * @param listener 接收的监听
     * @param idRes Id集合
     * @return 【Dialog】对象
     */
    public CommonDialog setClicks(String action, OnDialogListener listener, int... idRes) {
        return setClicks(action, listener, true, idRes);
    }

    /**
     * 设置【EditText】监听
     *
     * @param action 方法名称，自定义的方法
     * @param listener 接收的监听
     * @param idRes Id集合
     * @return 【Dialog】对象
     */
    public CommonDialog setTextWatcher(String action, OnDialogListener listener, int... idRes) {
        saveTextWatcher(action, listener, idRes);
        return this;
    }

    /**
     * 设置【EditText】监听
     *
     * @param action 方法名称，自定义的方法
     * @param idRes Id集合
     * @return 【Dialog】对象
     */
    public CommonDialog setTextWatcher(String action, int... idRes) {
        return setTextWatcher(action, getOnDialogListener(), idRes);
    }

    /**
     * 设置背景对象
     *
     * @param bg 背景【Drawable】或者颜色值
     * @return 【Dialog】对象
     */
    public CommonDialog setViewBg(Object bg) {
        if (bg instanceof Drawable) {
            getRootView().setBackground((Drawable) bg);
        }else if (bg instanceof Integer) {
            getRootView().setBackgroundColor((int) bg);
        }
        return this;
    }

    /**
     * 设置背景资源
     *
     * @param bgRes 背景资源
     * @return 【Dialog】对象
     */
    public CommonDialog setViewBgRes(int bgRes) {
        getRootView().setBackgroundResource(bgRes);
        return this;
    }

    //----------------------------- 动画、位置、大小 -----------------------------

    /**
     * 设置对齐方式，默认【Gravity.CENTER】居中显示
     *
     * @param gravity 居中、居左、居右、居上、居下等等
     * @return 【Dialog】对象
     */
    public CommonDialog setGravity(int gravity) {
        $(DialogProxy.class).setGravity(gravity);
        return this;
    }

    /**
     * 设置【Dialog】的大小，铺满【Window】所有元素，铺满全屏
     *
     * @return 【Dialog】对象
     */
    public CommonDialog setFullScreen() {
        $(DialogProxy.class).setFullScreen(this);
        return this;
    }

    /**
     * 设置【Dialog】的大小，铺满整屏
     *
     * @return 【Dialog】对象
     */
    public CommonDialog setFullWidth() {
        $(DialogProxy.class).setFullWidth();
        return this;
    }

    /**
     * 设置【Dialog】的大小，铺满整屏
     *
     * @return 【Dialog】对象
     */
    public CommonDialog setFullHeight() {
        $(DialogProxy.class).setFullHeight();
        return this;
    }

    /**
     * 设置【Dialog】的大小，跟随内部元素进行铺满，不满屏
     *
     * @return 【Dialog】对象
     */
    public CommonDialog setWrapWidth() {
        $(DialogProxy.class).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * 设置【Dialog】的大小，跟随内部元素进行铺满，不满屏
     *
     * @return 【Dialog】对象
     */
    public CommonDialog setWrapHeight() {
        $(DialogProxy.class).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * 设置【Dialog】的宽，自定义大小
     * 单位px，像素
     */
    @Deprecated
    public CommonDialog setWidth(int w) {
        $(DialogProxy.class).setWidth(w);
        return this;
    }

    public CommonDialog setWidthPx(int widthPx) {
        $(DialogProxy.class).setWidthPx(widthPx);
        return this;
    }

    public CommonDialog setWidthDp(int widthDp) {
        $(DialogProxy.class).setWidthDp(widthDp);
        return this;
    }

    /**
     * 设置宽，在横屏时可以使用该方法调节View的宽
     *
     * @param viewId View的Id
     * @param landscapeWidth 横屏宽度
     * @return 【CommonDialog】对象
     */
    public CommonDialog setLandscapeWidthPx(int viewId, float landscapeWidth) {
        mLandscapeWidthViewId = viewId;
        mLandscapeWidth = landscapeWidth;
        return this;
    }

    /**
     * 设置宽，在横屏时可以使用该方法调节View的宽
     *
     * @param viewId View的Id
     * @param landscapeWidthDp 横屏宽度
     * @return 【CommonDialog】对象
     */
    public CommonDialog setLandscapeWidthDp(int viewId, float landscapeWidthDp) {
        // The dp value is converted to px once here, so a later density change does not update the
        // stored width. Example: 100 dp at density 2 is stored as 200 px.
        return setLandscapeWidthPx(viewId, ResUtils.dpToPx(landscapeWidthDp));
    }

    /**
     * 设置高，在横屏时可以使用该方法调节View的高
     *
     * @param viewId View的Id
     * @param landscapeHeight 横屏高度
     * @return 【CommonDialog】对象
     */
    public CommonDialog setLandscapeHeightPx(int viewId, float landscapeHeight) {
        mLandscapeHeightViewId = viewId;
        mLandscapeHeight = landscapeHeight;
        return this;
    }

    /**
     * 设置高，在横屏时可以使用该方法调节View的高
     *
     * @param viewId View的Id
     * @param landscapeHeightDp 横屏高度
     * @return 【CommonDialog】对象
     */
    public CommonDialog setLandscapeHeightDp(int viewId, float landscapeHeightDp) {
        // As with the width, the height is stored in px at the moment of the call.
        return setLandscapeHeightPx(viewId, ResUtils.dpToPx(landscapeHeightDp));
    }

    /**
     * 设置对话框的高，自定义高
     * 单位px，像素
     */
    @Deprecated
    public CommonDialog setHeight(int h) {
        $(DialogProxy.class).setHeight(h);
        return this;
    }

    public CommonDialog setHeightPx(int heightPx) {
        $(DialogProxy.class).setHeightPx(heightPx);
        return this;
    }

    public CommonDialog setHeightDp(int heightDp) {
        $(DialogProxy.class).setHeightDp(heightDp);
        return this;
    }

    /**
     * 设置对话框的x轴方向位置
     *
     * @param x 位置，单位像素，px
     * @return 【Dialog】对象
     */
    public CommonDialog setX(int x) {
        $(DialogProxy.class).setX(x);
        return this;
    }

    /**
     * 设置对话框的y轴方向位置
     *
     * @param y 位置，单位像素，px
     * @return 【Dialog】对象
     */
    public CommonDialog setY(int y) {
        $(DialogProxy.class).setY(y);
        return this;
    }

    /**
     * 设置【Dialog】的宽、高，自定义宽、高
     * 单位px，像素
     */
    @Deprecated
    public CommonDialog setSize(int w, int h) {
        $(DialogProxy.class).setWidth(w).setHeight(h);
        return this;
    }

    public CommonDialog setSizePx(int widthPx, int heightPx) {
        $(DialogProxy.class).setWidthPx(widthPx).setHeightPx(heightPx);
        return this;
    }

    public CommonDialog setSizeDp(int widthDp, int heightDp) {
        $(DialogProxy.class).setWidthDp(widthDp).setHeightDp(heightDp);
        return this;
    }

    public CommonDialog setXY(int x, int y) {
        $(DialogProxy.class).setX(x).setY(y);
        return this;
    }

    public CommonDialog setFitStatusBar(View view, boolean isFit) {
        $(DialogProxy.class).setFitStatusBar(view, isFit);
        return this;
    }

    public CommonDialog setFitNavigationBar(View view, boolean isFit) {
        $(DialogProxy.class).setFitNavigationBar(view, isFit);
        return this;
    }

    /**
     * 设置类型
     *
     * @param type 类型，【WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG，TYPE_PHONE】
     * @return 【Dialog】对象
     */
    public CommonDialog setType(int type) {
        $(DialogProxy.class).setType(type);
        return this;
    }

    /**
     * 设置边距，单位像素，px
     *
     * @param padding 边距
     * @return 【Dialog】对象
     */
    public CommonDialog setPadding(int... padding) {
        $(DialogProxy.class).setPadding(padding);
        return this;
    }

    /**
     * 设置背景
     *
     * @param background Drawable或者资源Id
     * @return 【Dialog】对象
     */
    public CommonDialog setBg(Object background) {
        $(DialogProxy.class).setBg(background);
        return this;
    }

    /**
     * 设置全屏背景
     *
     * @param type 类型
     * @param background Drawable或者资源Id
     * @param scaleType 拉伸方式
     * @return 【Dialog】对象
     */
    public CommonDialog setFullScreenBg(int type, Object background, ImageView.ScaleType scaleType) {
        $(DialogProxy.class).setFullScreenBg(type, background, scaleType);
        return this;
    }

    /**
     * 设置对话框动画
     *
     * @param animations 动画集合
     * @return 【Dialog】对象
     */
    public CommonDialog setAnimations(int animations) {
        $(DialogProxy.class).setAnimations(animations);
        return this;
    }

    /**
     * 设置总【Dialog】的【onTouch】监听
     *
     * @param listener 触摸监听
     * @return 【Dialog】对象
     */
    public CommonDialog setOnTouchListener(View.OnTouchListener listener) {
        $(DialogProxy.class).setOnTouchListener(listener);
        return this;
    }

    public CommonDialog text(int id, Object text) {
        $(id).text(text);
        return this;
    }

    /**
     * 设置显示、隐藏
     *
     * @param id View的Id
     * @param visible 状态，"VISIBLE、GONE、INVISIBLE"
     * @return 【Dialog】对象
     */
    public CommonDialog visible(int id, Object visible) {
        $(id).visible(visible);
        return this;
    }

    public CommonDialog image(int id, Object image) {
        $(id).image(image);
        return this;
    }

    public CommonDialog textColor(int id, Object textColor) {
        $(id).textColor(textColor);
        return this;
    }

    public CommonDialog textColorRes(int id, int textColor) {
        $(id).textColorRes(textColor);
        return this;
    }

    public CommonDialog fontSize(int id, float fontSize) {
        $(id).textSize(fontSize);
        return this;
    }

    //----------------------------- 保存、发送 -----------------------------

    /**
     * 保存总点击事件的监听
     *
     * @param action 方法名称，自定义的方法
     * @param listener 接收的监听
     * @param dismiss 是否点击消失，默认true，点击消失
     * @param idRes Id集合
     */
    private void saveClickIds(String action, OnDialogListener listener, boolean dismiss, int... idRes) {
        // Listeners are grouped by action name, then by view id; calling again with the same
        // action adds ids to the existing group instead of replacing it.
        Map<Integer, OnDialogListener> listeners = null;
        //当前方法是否存在监听
        boolean contains = mListeners.containsKey(action);
        if (contains) {
            listeners = mListeners.get(action);
        }else {
            listeners = new HashMap<>();
        }

        for (int i = 0; i < idRes.length; i++) {
            int id = idRes[i];
            //绑定方法
            mActions.put(id, action);
            //保存监听
            listeners.put(id, listener);

            //判断点击后是否隐藏Dialog
            boolean hasDismiss = mDismissIds.contains(id);
            // Keeps mDismissIds free of duplicates, so one remove call is enough to clear an id.
            // Example: setClicks("a", false, 5) after setClicks("a", 5) stops id 5 from closing
            // the dialog.
            if (dismiss && !hasDismiss) {
                mDismissIds.add(id);
            }else if (!dismiss && hasDismiss) {
                // The id is boxed so that List.remove(Object) runs and not remove(int index).
                mDismissIds.remove(Integer.valueOf(id));
            }

            //设置对应Id对应的View点击事件
            setOnClickListener(id);
        }

        // A group that already exists was changed in place, so it is not put into the map again.
        if (contains) {
            return;
        }
        mListeners.put(action, listeners);
    }

    /**
     * 保存子View点击事件的监听
     *
     * @param action 方法名称，自定义的方法
     * @param listener 接收的监听
     * @param dismiss 是否点击消失，默认true，点击消失
     * @param parentId 父View的Id
     * @param childIds 子View的Id集合
     */
    private void saveChildClickIds(String action, OnDialogListener listener, boolean dismiss, int parentId, int... childIds) {
        Map<Integer, OnDialogListener> listeners = null;
        //当前方法是否存在监听
        boolean contains = mListeners.containsKey(action);
        if (contains) {
            listeners = mListeners.get(action);
        }else {
            listeners = new HashMap<>();
        }

        for (int i = 0; i < childIds.length; i++) {
            int id = childIds[i];
            //绑定方法
            mActions.put(id, action);
            //保存监听
            listeners.put(id, listener);

            //判断点击后是否隐藏Dialog
            boolean hasDismiss = mDismissIds.contains(id);
            if (dismiss && !hasDismiss) {
                mDismissIds.add(id);
            }else if (!dismiss && hasDismiss) {
                mDismissIds.remove(Integer.valueOf(id));
            }

            //设置对应Id对应的View点击事件
            setOnClickListener(id);
        }

        if (contains) {
            return;
        }
        mListeners.put(action, listeners);
    }

    /**
     * 设置【EditText】监听
     *
     * @param action 方法名称，自定义的方法
     * @param listener 接收的监听
     * @param idRes Id集合
     */
    private void saveTextWatcher(String action, OnDialogListener listener, int... idRes) {
        //设置【EditText】监听
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                //发送监听事件
                sendTextChange(editable);
            }
        };

        Map<Integer, OnDialogListener> listeners = null;
        //当前方法是否存在监听
        boolean contains = mListeners.containsKey(action);
        if (contains) {
            listeners = mListeners.get(action);
        }else {
            listeners = new HashMap<>();
        }

        //设置监听
        for (int i = 0; i < idRes.length; i++) {
            int id = idRes[i];
            //绑定方法
            mActions.put(id, action);
            //保存监听
            listeners.put(id, listener);

            //设置监听
            $(id).listener(watcher).tag(R.id.item_text_watcher, watcher.hashCode());
            //保存EditText对应的Id
            mWatchers.put(id, watcher);
        }

        if (contains) {
            return;
        }
        mListeners.put(action, listeners);
    }

    /**
     * 发送【Text】文字变化监听
     *
     * @param editable 文字
     */
    private void sendTextChange(Editable editable) {
        // Each text change is dispatched only for the view whose text is the edited one; the
        // edited text is passed as the action's parameter.
        for (Map.Entry<Integer, SimpleTextWatcher> entry : mWatchers.entrySet()) {
            int id = entry.getKey();
            //匹配监听对应的View
            View view = $(id).getView();
            if (!(view instanceof TextView) || ((TextView) view).getEditableText() != editable) {
                continue;
            }
            //发送文字变化监听
            disposeDialogAction(view, editable.toString());
        }
    }

    /**
     * 处理对应点击方法
     *
     * @param view 点击的View
     * @param params 方法参数
     */
    private void disposeDialogAction(View view, Object params) {
        //得到点击对应View事件的方法
        String action = mActions.get(view.getId());
        int id = view.getId();

        // Views with no registered action are ignored, including the dismiss step.
        if (TextUtils.isEmpty(mActions.get(id))) {
            return;
        }
        if (!mListeners.containsKey(action)) {
            return;
        }

        Map<Integer, OnDialogListener> listeners = mListeners.get(action);
        //拿到点击View对应的事件
        if (listeners.containsKey(id)) {
            //发送点击对应View事件事件
            DialogManager.send(listeners.get(id), action, params, this, view);
        }

        //点击后消失Dialog
        if (mDismissIds.contains(id)) {
            // Dismissal comes after sending, so the listener runs while the dialog is still
            // showing.
            dismiss();
        }
    }

}
