/*
 * Small floating window used while joined to a link mic session. It holds a container for the
 * rendered mic view inside a draggable floating view, plus a fold button. The constructor inflates
 * the layout, gives the floating view its portrait and landscape start positions, sizes it for the
 * current orientation and wires touch and click handling; onConfigurationChanged resizes it when
 * the orientation changes. show() and hide() toggle visibility, with show() suppressed under
 * low-latency pure RTC watching. The fold button hides the window and notifies
 * OnLinkFloatingFoldListener, and addLinkView and removeLinkView swap the rendered view in the
 * container.
 */
package com.easefun.polyv.livecloudclass.modules.linkmic.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecommon.module.modules.ppt.contract.IPLVLiveFloatingContract;
import com.easefun.polyv.livecommon.ui.widget.PLVLinkTouchFloatingView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.plv.foundationsdk.log.PLVCommonLog;
import com.plv.foundationsdk.utils.PLVScreenUtils;
import com.plv.livescenes.linkmic.manager.PLVLinkMicConfig;
import com.plv.thirdpart.blankj.utilcode.util.ScreenUtils;

import net.kd.baseutils.utils.ResUtils;

/**
 * 加入连麦时，小窗内嵌自定义父布局：播放器 + 拖动按钮
 *
 */
public class PLVLCLinkMicFloatingLayout extends FrameLayout implements IPLVLiveFloatingContract.IPLVLiveFloatingView {

    private static final String TAG = PLVLCLinkMicFloatingLayout.class.getSimpleName();

    // <editor-fold defaultstate="collapsed" desc="变量">
    //连麦画面容器
    private FrameLayout mLinkContainer;
    //隐藏按钮
    private ImageView mLinkFloatingFoldView;
    //可拖动的浮窗
    private PLVLinkTouchFloatingView floatingView;
    //浮窗收起/显示回调
    private OnLinkFloatingFoldListener onLinkFloatingFoldListener;
    //整个小窗点击事件
    private OnClickListener onFloatingViewClickListener;
    private TextView tvTeacherName;
    private PLVSwitchViewAnchorLayout switchViewAnchorLayout;
    /**
     * This flag is read from PLVLinkMicConfig once, when the view is built; setIsLowLatencyWatch
     * can overwrite it later, and show() checks it together with the config's pure RTC flag.
     */
    private boolean isLowLatencyWatch = PLVLinkMicConfig.getInstance().isLowLatencyWatchEnabled();
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="常量">

    private static final int DP_FLOATING_PPT_WIDTH_PORT = 154;

    /**
     * Sizes and margins are in dp and are converted to px with PLVScreenUtils.dip2px where they
     * are used; in both orientations the link container is set 10 dp narrower than the floating
     * view.
     */
    private static final int DP_FLOATING_PPT_HEIGHT_PORT = 81;
    private static final int DP_FLOATING_PPT_WIDTH_LAND = 226;
    private static final int DP_FLOATING_PPT_HEIGHT_LAND = 122;

    /**
     * This gives a landscape starting y of 16 dp in initView.
     */
    private static final int DP_ORIGIN_MARGIN_TOP_LANDSCAPE = 15 + 1;
    private static final int DP_ORIGIN_MARGIN_TOP_PORTRAIT = 114;
    private static final int DP_ORIGIN_MARGIN_RIGHT_LANDSCAPE = 15;

    private static final int DP_EXPAND_TOP_MARGIN_LANDSCAPE = 62;

    private static final int DP_EXPAND_TOP_MARGIN_PORTRAIT = 250 / 2;


    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造">
    public PLVLCLinkMicFloatingLayout(Context context) {
        this(context, null);
    }

    public PLVLCLinkMicFloatingLayout(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVLCLinkMicFloatingLayout(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.plvlc_linkmic_floating_layout, this, true);
        floatingView = findViewById(R.id.plvlc_ppt_floating_view);
        mLinkFloatingFoldView = findViewById(R.id.iv_link_floating_fold);
        mLinkContainer = findViewById(R.id.fl_container);

        // Width and height are taken as the short and long screen sides, so the start positions
        // come out the same whether the view is built in portrait or landscape.
        int screenWidth = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        int screenHeight = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

        PLVCommonLog.d(TAG, "screenHeight->" + screenHeight + ","+(screenHeight - PLVScreenUtils.dip2px(DP_FLOATING_PPT_WIDTH_LAND) - PLVScreenUtils.dip2px(DP_ORIGIN_MARGIN_RIGHT_LANDSCAPE)));
        PLVCommonLog.d(TAG, "" + (ResUtils.dpToPx(DP_FLOATING_PPT_WIDTH_LAND) + ", " + ResUtils.dpToPx(DP_ORIGIN_MARGIN_RIGHT_LANDSCAPE)));

        // The portrait start is x = short side minus 154 dp, y = 114 dp; the landscape start is x
        // = long side minus 226 dp minus 15 dp, y = 16 dp. On a 1080 x 2340 px screen at density
        // 3, this gives portrait (618, 342) and landscape (1617, 48).
        floatingView.setInitLocation(screenWidth - PLVScreenUtils.dip2px(DP_FLOATING_PPT_WIDTH_PORT), PLVScreenUtils.dip2px(DP_ORIGIN_MARGIN_TOP_PORTRAIT),
                screenHeight - PLVScreenUtils.dip2px(DP_FLOATING_PPT_WIDTH_LAND) - PLVScreenUtils.dip2px(DP_ORIGIN_MARGIN_RIGHT_LANDSCAPE), PLVScreenUtils.dip2px(DP_ORIGIN_MARGIN_TOP_LANDSCAPE));
        floatingView.setIsInterceptTouchEvent(false);

        // This sizing covers the first layout only; later rotations are handled by
        // onConfigurationChanged.
        if (PLVScreenUtils.isLandscape(getContext())) {
            setLandscape();
        } else {
            setPortrait();
        }
        setClickListener();
    }

    // </editor-fold>

    public void show() {
        PLVCommonLog.d(TAG, "show");
        // The window opens only when low-latency pure RTC watching is not in effect. If both the
        // config flag and isLowLatencyWatch are true, show() changes nothing and the listener is
        // not told.
        boolean canOpen = PLVLinkMicConfig.getInstance().isLowLatencyPureRtcWatch() && isLowLatencyWatch;
        if (!canOpen) {
            setVisibility(VISIBLE);
            if (onLinkFloatingFoldListener != null) {
                onLinkFloatingFoldListener.show();
            }
        }
    }

    /**
     * 设置一下是否开启低延迟观看
     * @param lowLatencyWatch 是否开启低延迟
     */
    public void setIsLowLatencyWatch(boolean lowLatencyWatch) {
        isLowLatencyWatch = lowLatencyWatch;
    }

    public void hide() {
        PLVCommonLog.d(TAG, "hide");
        // Only visibility changes here; unlike the fold button, this does not call
        // onLinkFloatingFoldListener.fold().
        setVisibility(GONE);
    }

    @Override
    public void updateTeacherInfo(String teacherNick, String teacherAvatar) {

    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        // Any orientation other than landscape, including undefined, gets the portrait size.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscape();
        } else {
            setPortrait();
        }
    }

    /**
     * In landscape the floating view is 226 x 122 dp and the link container is 216 x 122 dp.
     */
    private void setLandscape() {
        ViewGroup.LayoutParams layoutParams = floatingView.getLayoutParams();
        layoutParams.width = PLVScreenUtils.dip2px(DP_FLOATING_PPT_WIDTH_LAND);
        layoutParams.height = PLVScreenUtils.dip2px(DP_FLOATING_PPT_HEIGHT_LAND);
        floatingView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams mLinkContainerLayoutParams = mLinkContainer.getLayoutParams();
        mLinkContainerLayoutParams.width = PLVScreenUtils.dip2px(DP_FLOATING_PPT_WIDTH_LAND - 10);
        mLinkContainerLayoutParams.height = PLVScreenUtils.dip2px(DP_FLOATING_PPT_HEIGHT_LAND);
        mLinkContainer.setLayoutParams(mLinkContainerLayoutParams);
    }

    /**
     * In portrait the floating view is 154 x 81 dp; the link container gets 144 dp width and the
     * landscape height of 122 dp.
     */
    private void setPortrait() {
        ViewGroup.LayoutParams layoutParams = floatingView.getLayoutParams();
        layoutParams.width = PLVScreenUtils.dip2px(DP_FLOATING_PPT_WIDTH_PORT);
        layoutParams.height = PLVScreenUtils.dip2px(DP_FLOATING_PPT_HEIGHT_PORT);
        floatingView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams mLinkContainerLayoutParams = mLinkContainer.getLayoutParams();
        mLinkContainerLayoutParams.width = PLVScreenUtils.dip2px(DP_FLOATING_PPT_WIDTH_PORT - 10);
        mLinkContainerLayoutParams.height = PLVScreenUtils.dip2px(DP_FLOATING_PPT_HEIGHT_LAND);
        mLinkContainer.setLayoutParams(mLinkContainerLayoutParams);
    }

    private void setClickListener() {
        //浮窗单击手势识别
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onFloatingViewClickListener != null) {
                    onFloatingViewClickListener.onClick(floatingView);
                }
                return true;
            }
        });
        floatingView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event is fed to the detector, and returning false leaves the event
                // unconsumed, so the floating view's own touch handling, such as dragging, still
                // receives it.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        mLinkFloatingFoldView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is hidden first, then the listener is told it was folded.
                hide();
                if (onLinkFloatingFoldListener != null) {
                    onLinkFloatingFoldListener.fold();
                }
            }
        });
    }

    public void setOnLinkFloatingFoldListener(OnLinkFloatingFoldListener onLinkFloatingFoldListener) {
        this.onLinkFloatingFoldListener = onLinkFloatingFoldListener;
    }

    public void setOnFloatingViewClickListener(OnClickListener onFloatingViewClickListener) {
        this.onFloatingViewClickListener = onFloatingViewClickListener;
    }


    /**
     * 填充连麦渲染画面的视图
     */
    public void addLinkView(View view){
        // The container holds at most one link view. If the view is already in the container,
        // removeAllViews detaches it and it is added back. If it sits in another parent, it is
        // removed from there first. In both cases it ends up as the only visible child.
        mLinkContainer.removeAllViews();
        if (view.getParent() != null && view.getParent() != mLinkContainer){
            ((ViewGroup)view.getParent()).removeView(view);
        }
        // This check guards addView, which throws if the view still has a parent.
        if (view.getParent() == null){
            mLinkContainer.addView(view);
            view.setVisibility(VISIBLE);
        }
    }

    public void removeLinkView(View view){

        mLinkContainer.removeView(view);
    }

    /**
     * 设置 ppt view在屏幕中的位置
     *
     * @param rightX             ppt view 意向位置x坐标,屏幕最大值为屏幕宽度
     * @param centerY            ppt view 意向位置y坐标,屏幕最大值为屏幕高度
     */
    public void setFloatingViewRightViewLocation(int rightX, int centerY) {
        int x = rightX - floatingView.getWidth() - (int)ResUtils.dpToPx(DP_ORIGIN_MARGIN_TOP_LANDSCAPE) - ResUtils.getStatusBarHeight();
        PLVCommonLog.d(TAG, "setFloatingViewRightViewLocation-" + x + ", floatingView.getWidth()->" + floatingView.getWidth());
        floatingView.getX();
        ResUtils.getStatusBarHeight();
        // Only the landscape position is changed here. centerY is passed first, then x = rightX
        // minus 226 dp, minus 15 dp, minus the status bar height. With rightX 2340, density 3 and
        // a 72 px status bar, x = 2340 - 678 - 45 - 72 = 1545.
        floatingView.setLandScapeLocation(centerY, rightX - PLVScreenUtils.dip2px(DP_FLOATING_PPT_WIDTH_LAND) - PLVScreenUtils.dip2px(DP_ORIGIN_MARGIN_RIGHT_LANDSCAPE) - ResUtils.getStatusBarHeight());
    }

    //----------- start interface
    public interface OnLinkFloatingFoldListener {

        /**
         * Called from show() only when the window is actually made visible.
         */
        void show();

        /**
         * Called after the fold button has hidden the window.
         */
        void fold();

    }
    //----------- end interface
}
