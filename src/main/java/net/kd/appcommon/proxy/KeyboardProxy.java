/*
 * Detects the soft keyboard opening and closing for the entrusted Activity by watching global
 * layout passes on its window's decor view. init registers the layout listener, and onDestroy or
 * onDetach removes it. On each layout pass the listener compares the visible window frame with the
 * root view height and takes the landscape or portrait branch. That branch records keyboard
 * heights in ResUtils and MMKV. It notifies the Activity, if it implements OnKeyBoardListener, and
 * any listener given to setListener, but only when the shown state flips. mIsShowKeyBoard holds
 * that shared shown state, which isShow also returns.
 */
package net.kd.appcommon.proxy;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.proxy.impl.IKeyboardProxy;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.constantkey.key.CommonKeyboardKey;
import net.kd.librarymmkv.MMKVManager;

/**
 * des:键盘代理
 */
public class KeyboardProxy<T extends Activity> extends BaseProxy<T> implements IKeyboardProxy {

    /**
     * True after a layout pass judged the keyboard open; show and hide callbacks fire only when
     * this flips, not on every layout pass.
     */
    private boolean mIsShowKeyBoard;
    private View mRootView;
    @Deprecated
    private OnKeyBoardListener mKeyBoardListener;
    /**
     * Read once when the proxy is constructed and subtracted from the root height so the
     * comparison leaves out the status bar area.
     */
    private int mStatusBarHeight = ResUtils.getStatusBarHeight();

    /**
     * Each orientation keeps its own last visible height, so after a rotation a landscape frame is
     * not compared against a portrait baseline.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        int portraitVisibleHeight = 0;//竖屏可见高度
        int landscapeVisibleHeight = 0;//横屏可见高度

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            // Fills rect with the window area still visible, which shrinks when the soft keyboard
            // covers part of it.
            mRootView.getWindowVisibleDisplayFrame(rect);
            if (ScreenUtils.isLandscape(getEntrust()))
                landscapeDispose(rect);
            else portraitDispose(rect);
        }

        /**
         * 横屏处理
         */
        private void landscapeDispose(Rect screenRect) {
            int screenHeight = mRootView.getRootView().getHeight();
            // In landscape the status bar height is removed only when ScreenUtils.isFullScreen3
            // reports the window as not full screen.
            if (!ScreenUtils.isFullScreen3(getEntrust().getWindow()))
                screenHeight = screenHeight - mStatusBarHeight;//是否需要减去状态栏的高度
            int visibleHeight = screenRect.height();
            // Hidden height is the expected height minus the visible frame height; bottom - top
            // equals screenRect.height().
            int keyBordHeight = screenHeight - (screenRect.bottom - screenRect.top);
            // The first pass only records a baseline and reports nothing, so a keyboard already
            // open at that moment is announced only after the visible height next changes.
            if (0 == landscapeVisibleHeight) {
                landscapeVisibleHeight = visibleHeight;
                return;
            }
            // An unchanged visible height means nothing moved, so repeated layout passes skip all
            // updates and callbacks.
            if (landscapeVisibleHeight == visibleHeight) {
                return;
            }
            landscapeVisibleHeight = visibleHeight;
            // Example: screenHeight 1080 gives a threshold of 180, so a hidden height of 400
            // counts as shown, while 100 counts as hidden and sets the current height to 0.
            if (keyBordHeight > screenHeight / 6) {
                //当前键盘高度
                ResUtils.setCurrentKeyBoardHeight(keyBordHeight);
                if (keyBordHeight > 0) {
                    ResUtils.setLandscapeKeyBordHeight(keyBordHeight);
                    MMKVManager.put(CommonKeyboardKey.Keybord_Landscape_Height, keyBordHeight);
                }
                //键盘显示
                if (!mIsShowKeyBoard) {
                    // The Activity itself is notified first when it implements OnKeyBoardListener,
                    // then the listener given to setListener.
                    if (getEntrust() instanceof OnKeyBoardListener)
                        ((OnKeyBoardListener) getEntrust()).onKeyBoardShow();
                    if (null != mKeyBoardListener)
                        mKeyBoardListener.onKeyBoardShow();
                }
                //记录变量
                mIsShowKeyBoard = true;
            } else {
                //当前键盘高度
                ResUtils.setCurrentKeyBoardHeight(0);
                //键盘隐藏
                if (mIsShowKeyBoard) {
                    if (getEntrust() instanceof OnKeyBoardListener)
                        ((OnKeyBoardListener) getEntrust()).onKeyBoardHide();
                    if (null != mKeyBoardListener)
                        mKeyBoardListener.onKeyBoardHide();
                }
                //记录变量
                mIsShowKeyBoard = false;
            }
        }

        /**
         * 竖屏处理
         */
        private void portraitDispose(Rect screenRect) {
            // Unlike the landscape branch, portrait always subtracts the status bar height.
            int screenHeight = mRootView.getRootView().getHeight() - mStatusBarHeight;
            int visibleHeight = screenRect.height();
            int keyBordHeight = screenHeight - (screenRect.bottom - screenRect.top);
            if (0 == portraitVisibleHeight) {
                portraitVisibleHeight = visibleHeight;
                return;
            }
            if (portraitVisibleHeight == visibleHeight) {
                return;
            }
            portraitVisibleHeight = visibleHeight;
            // Example: root height 2000 and status bar 80 give screenHeight 1920 and threshold
            // 320; a visible frame of 1100 leaves 820, which passes, and with a 120 navigation bar
            // shown the stored height becomes 700.
            if (keyBordHeight > screenHeight / 6) {//计算高度如果大于屏幕的 1/6 表示为键盘弹出
                //修正键盘高度
                keyBordHeight = keyBordHeight - (ResUtils.isShowNavigation ? ResUtils.getNavigationBarHeight() : 0);
                //当前键盘高度
                ResUtils.setCurrentKeyBoardHeight(keyBordHeight);
                // The navigation bar correction can bring the value to zero or below, so only
                // positive heights are stored and persisted, while the current height is set
                // either way.
                if (keyBordHeight > 0) {
                    ResUtils.setKeyBordHeight(keyBordHeight);
                    MMKVManager.put(CommonKeyboardKey.Keybord_Height, keyBordHeight);
                }
                //键盘显示
                if (!mIsShowKeyBoard) {
                    if (getEntrust() instanceof OnKeyBoardListener)
                        ((OnKeyBoardListener) getEntrust()).onKeyBoardShow();
                    if (null != mKeyBoardListener)
                        mKeyBoardListener.onKeyBoardShow();
                }
                //记录变量
                mIsShowKeyBoard = true;
            } else {
                //当前键盘高度
                ResUtils.setCurrentKeyBoardHeight(0);
                //键盘隐藏
                if (mIsShowKeyBoard) {
                    if (getEntrust() instanceof OnKeyBoardListener)
                        ((OnKeyBoardListener) getEntrust()).onKeyBoardHide();
                    if (null != mKeyBoardListener)
                        mKeyBoardListener.onKeyBoardHide();
                }
                //记录变量
                mIsShowKeyBoard = false;
            }
        }
    };

    @Override
    public void init() {
        // Needs the Activity's window, so init must run after the Activity has one; listening
        // starts with the next layout pass.
        mRootView = getEntrust().getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    public void onDestroy() {
        // Lets onDestroy run before init or a second time from onDetach without failing.
        if (null != mRootView) {
            ViewTreeObserver viewTreeObserver = mRootView.getViewTreeObserver();
            if (null != viewTreeObserver) {
                viewTreeObserver.removeOnGlobalLayoutListener(mLayoutListener);
            }
        }
    }

    @Override
    public void onDetach() {
        // Removes the layout listener before the base class detaches.
        onDestroy();
        super.onDetach();
    }

    @Override
    public void setListener(OnKeyBoardListener l) {
        // Only one extra listener is kept; a later call replaces it and null removes it.
        mKeyBoardListener = l;
    }

    @Deprecated
    @Override
    public boolean isShow() {
        // Reflects the last judgment made on a layout pass and stays false until the visible
        // height first changes after the baseline.
        return mIsShowKeyBoard;
    }

    @Deprecated
    @Override
    public int getHeight() {
        // Delegates to ResUtils; the portrait branch writes its positive heights through
        // ResUtils.setKeyBordHeight.
        return ResUtils.getKeyBordHeight();
    }

    @Deprecated
    @Override
    public int getCurrentHeight() {
        // Delegates to ResUtils, which both branches update on each change of visible height,
        // writing 0 when the keyboard is judged hidden.
        return ResUtils.getCurrentKeyBordHeight();
    }
}
