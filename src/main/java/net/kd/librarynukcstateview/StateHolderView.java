/*
 * Manages numbered state views such as loading and empty layered over a content area, built on
 * StateView. Callers register a layout or a ready view per type with setLayout or setInfo, place
 * the holder with inject or wrapView, then call show and hide with type numbers. Every show and
 * hide call writes the type into mCurrentType, which later picks the animator used for visibility
 * changes. Views are inflated lazily on first show, inserted into the holder's parent and cached
 * in mViewMap, which the click listener, the visibility methods and hideViews all read. An
 * OnHolderListener can take over any show or hide by returning true.
 */
package net.kd.librarynukcstateview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;

import com.github.nukc.stateview.StateView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.kd.baseholder.bean.HolderInfo;
import net.kd.baseholder.listener.IHolder;
import net.kd.baseholder.listener.IHolderAnimator;
import net.kd.baseholder.listener.IHolderBindInterceptProxy;
import net.kd.baseholder.listener.OnHolderListener;
import net.kd.baselog.LogUtils;

/**
 * Type numbers handled here: -1 shows content through showContent, 3 hides every cached state
 * view, -2 hides every cached view when passed to hide, and 1 and 2 are also passed to StateView
 * as its loading and empty resources. Every setter ignores type -1.
 */
public class StateHolderView extends StateView implements IHolder {

    // 当前类型
    private int mCurrentType;
    // 类型与布局的Map
    private HashMap<Integer, Integer> mLayoutResMap = new HashMap<>();
    // 类型与是否需要重试的Map
    private HashMap<Integer, Integer> mRetryMap = new HashMap<>();
    // 类型与需要显示的时间的Map
    private HashMap<Integer, Long> mShowTimeMap = new HashMap<>();
    // 类型与需要最小显示时间的Map
    private HashMap<Integer, Long> mMinShowTimeMap = new HashMap<>();
    // 类型与动画接口的Map
    private HashMap<Integer, IHolderAnimator> mAnimatorMap = new HashMap<>();
    // 类型与控件的Map
    private HashMap<Integer, View> mViewMap = new HashMap<>();
    // 类型与延迟显示时间的Map
    private HashMap<Integer, Long> mDelayShowTimeMap = new HashMap<>();
    // 类型与延时隐藏时间的Map
    private HashMap<Integer, Long> mDelayHideTimeMap = new HashMap<>();
    // 点击事件
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mHolderListener == null) {
                return;
            }
            // Maps the clicked view back to its type and reports only the first match. A match is
            // either the cached view itself or a cached NestedScrollView whose child was clicked,
            // because a NestedScrollView state view gets its listener on its first child. Without
            // a listener, clicks are dropped.
            for (Map.Entry<Integer, View> map : mViewMap.entrySet()) {
                if (map.getValue() == v) {
                    mHolderListener.onHolderClick(map.getKey(), v, StateHolderView.this);
                    break;
                } else if (v.getParent() instanceof NestedScrollView &&
                        map.getValue() == v.getParent()) {
                    mHolderListener.onHolderClick(map.getKey(), (View) v.getParent(), StateHolderView.this);
                    break;
                }
            }
        }
    };
    // 绑定拦截代理
    private IHolderBindInterceptProxy mInterceptProxy;
    // 状态监听
    private OnHolderListener mHolderListener;
    //inflate工厂
    private LayoutInflater mInflater;
    //Relative布局参数
    private RelativeLayout.LayoutParams mLayoutParamsRelative;
    //Constrain布局参数
    private ConstraintLayout.LayoutParams mLayoutParamsConstrain;

    public StateHolderView(Context context) {
        this(context, null);
    }

    public StateHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without XML attributes both parameter sets fill the parent. With attributes they are parsed
     * from the holder's own XML, so views inflated later under a RelativeLayout or
     * ConstraintLayout take the holder's declared placement rules.
     */
    public StateHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            mLayoutParamsRelative = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutParamsConstrain = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mLayoutParamsRelative = new RelativeLayout.LayoutParams(context, attrs);
            mLayoutParamsConstrain = new ConstraintLayout.LayoutParams(context, attrs);
        }
    }

    @Override
    public View showLoading() {
        // Returns null without calling StateView unless a layout is registered for type 1, so an
        // unregistered loading state never shows.
        if (!containTypeRes(1)) {
            return null;
        }
        View view = super.showLoading();
        // For a NestedScrollView result the listener goes on its first child; the click listener
        // then matches the clicked view through its parent.
        if (view instanceof NestedScrollView && ((NestedScrollView) view).getChildCount() > 0) {
            View child = ((NestedScrollView) view).getChildAt(0);
            child.setOnClickListener(mClickListener);
        } else {
            view.setOnClickListener(mClickListener);
        }
        // Caching the view under type 1 lets later show and hide calls find it, and hideViews then
        // keeps only this view visible.
        mViewMap.put(1, view);
        hideViews(view);
        return view;
    }

    @Override
    public View showEmpty() {
        // Same flow as showLoading, for type 2.
        if (!containTypeRes(2)) {
            return null;
        }
        View view = super.showEmpty();
        if (view instanceof NestedScrollView && ((NestedScrollView) view).getChildCount() > 0) {
            View child = ((NestedScrollView) view).getChildAt(0);
            child.setOnClickListener(mClickListener);
        } else {
            view.setOnClickListener(mClickListener);
        }
        mViewMap.put(2, view);
        hideViews(view);
        return view;
    }

    @Override
    public void setVisibility(int visibility) {
        // Field initializers run only after the superclass constructor returns, so a call made
        // during super construction would see this map as null.
        if (mViewMap == null) return;
        for (Map.Entry<Integer, View> map : mViewMap.entrySet()) {
            try {
                // Each view goes through the animated path, using the animator of the current type
                // rather than the animator of that view's own type.
                setVisibility(map.getValue(), visibility);
            } catch (Exception e) {
                LogUtils.e("-library-nukcstateview", e);
            }
        }
    }

    @Override
    public View getRootView() {
        // Returns the holder itself instead of the window's root view.
        return this;
    }

    @Override
    public View getView(int type) {
        // Null until the type's view has been inflated by show or supplied through setLayout.
        return mViewMap.get(type);
    }

    @Override
    public int getCurrentType() {
        return mCurrentType;
    }

    @Override
    public IHolderBindInterceptProxy getInterceptProxy() {
        return mInterceptProxy;
    }

    @Override
    public int getDefaultType() {
        // Type 3 is the case in show that hides every cached state view.
        return 3;
    }

    @Override
    public boolean containTypeRes(int type) {
        // Presence of a key here is what allows lazy inflation in show and the StateView calls in
        // showLoading and showEmpty.
        return mLayoutResMap.containsKey(type);
    }

    @Override
    public boolean isRetryType(int type) {
        // Only key presence counts; the stored value is just the type again.
        return mRetryMap.containsKey(type);
    }

    @Override
    public OnHolderListener getOnHolderListener() {
        return mHolderListener;
    }

    @Override
    public HolderInfo getInfo(int type) {
        return null;
    }

    @Override
    public IHolder get() {
        return this;
    }

    @Override
    public IHolder setBindInterceptProxy(Class<? extends IHolderBindInterceptProxy> holderProxy) {
        if (holderProxy == null) return this;
        // Needs an accessible no-argument constructor. On failure the error is logged and the
        // previous proxy is kept.
        try {
            mInterceptProxy = holderProxy.newInstance();
        } catch (Exception e) {
            LogUtils.e("-library-nukcstateview", e);
        }
        return this;
    }

    @Override
    public StateHolderView setDefaultType(int type) {
        // Writes the same field that show and hide overwrite, so the default lasts only until the
        // next show or hide call.
        this.mCurrentType = type;
        return this;
    }

    @Override
    public StateHolderView setInfo(HolderInfo info) {
        // A state view given in info replaces the type's layout; without one the layout stays.
        if (info.view != null) {
            setLayout(info.type, info.view);
        }
        // Retry is only ever added here; a false needRetry does not clear an earlier registration.
        if (info.needRetry) {
            setNeedRetryType(info.type);
        }
        setShowTime(info.type, info.showTime);
        setMinShowTime(info.type, info.minShowTime);
        setDelayShowTime(info.type, info.delayShowTime);
        setDelayHideTime(info.type, info.delayHideTime);
        return this;
    }

    @Override
    public StateHolderView setLayout(int type, int layoutRes) {
        if (type == -1) {
            return this;
        }
        // A non-positive resource unregisters the type and drops its cached view, so show then
        // finds nothing to inflate.
        if (layoutRes <= 0) {
            mLayoutResMap.remove(type);
            mViewMap.remove(type);
        } else {
            // Types 2 and 1 are also passed to StateView so that its own showEmpty and showLoading
            // use the same resources.
            if (type == 2) {
                setEmptyResource(layoutRes);
            } else if (type == 1) {
                setLoadingResource(layoutRes);
            }
            Integer lastLayoutRes = mLayoutResMap.get(type);
            // Re-registering the same resource keeps the cached view. For example, calling
            // setLayout(1, r) twice leaves the first inflated view in place, while a different
            // resource drops it so the next show inflates the new layout.
            boolean needRemove = lastLayoutRes == null ? false : layoutRes == lastLayoutRes;
            mLayoutResMap.put(type, layoutRes);
            if (needRemove) {
                return this;
            }
            mViewMap.remove(type);
        }
        return this;
    }

    @Override
    public IHolder setLayout(int type, View layout) {
        if (type == -1) {
            return this;
        }
        if (layout == null) {
            mLayoutResMap.remove(type);
            mViewMap.remove(type);
        } else {
            // Passes the view by name to setField for types 2 and 1, alongside caching it in
            // mViewMap.
            if (type == 2) {
                setField(layout, "mEmptyView");
            } else if (type == 1) {
                setField(layout, "mLoadingView");
            }
            // Passing the view already cached for this type changes nothing further.
            boolean needRemove = layout == mViewMap.get(type);
            mViewMap.put(type, layout);
            if (needRemove) {
                return this;
            }
            // The view's source layout id is recorded, so containTypeRes reports the type even
            // though show will use the cached view and never inflate.
            mLayoutResMap.remove(type);
            mLayoutResMap.put(type, layout.getSourceLayoutResId());
        }
        return this;
    }

    @Override
    public StateHolderView setNeedRetryType(int type) {
        if (type == -1) {
            return this;
        }
        mRetryMap.put(type, type);
        return this;
    }

    @Override
    public StateHolderView setShowTime(int type, long showTime) {
        if (type == -1) {
            return this;
        }
        mShowTimeMap.put(type, showTime);
        return this;
    }

    @Override
    public StateHolderView setMinShowTime(int type, long minShowTime) {
        if (type == -1) {
            return this;
        }
        mMinShowTimeMap.put(type, minShowTime);
        return this;
    }

    @Override
    public StateHolderView setDelayShowTime(int type, long delayShowTime) {
        if (type == -1) {
            return this;
        }
        mDelayShowTimeMap.put(type, delayShowTime);
        return this;
    }

    @Override
    public StateHolderView setDelayHideTime(int type, long delayHideTime) {
        if (type == -1) {
            return this;
        }
        mDelayHideTimeMap.put(type, delayHideTime);
        return this;
    }

    @Override
    public StateHolderView setAnimator(int type, IHolderAnimator animator) {
        if (type == -1) {
            return this;
        }
        if (animator == null) {
            mAnimatorMap.remove(type);
        } else {
            mAnimatorMap.put(type, animator);
            // Every cached view, not only this type's view, gets its translation, alpha, rotation
            // and scale reset, so leftovers from an earlier animation do not carry into the new
            // one.
            Iterator<Map.Entry<Integer, View>> it = mViewMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, View> entry = it.next();
                reset(entry.getValue());
            }
        }
        return this;
    }

    @Override
    public void setOnHolderListener(OnHolderListener listener) {
        this.mHolderListener = listener;
    }

    @Override
    public StateHolderView inject(Object host, boolean... isAddMarginTop) {
        LogUtils.d(this, "inject-host=" + host);
        // Only the first optional flag is read; with no flag, no top margin is added.
        boolean addMargin = isAddMarginTop.length != 0 && isAddMarginTop[0];
        // An Activity injects into its android.R.id.content container, a ViewGroup into itself,
        // and any other view into its parent when that parent is a ViewGroup.
        if (host instanceof Activity) {
            injectSelf(this, (ViewGroup) ((Activity) host).getWindow().getDecorView().findViewById(android.R.id.content), addMargin);
        } else if (host instanceof View) {
            View content = (View) host;
            if (content instanceof ViewGroup) {
                injectSelf(this, (ViewGroup) content, addMargin);
            } else {
                ViewParent viewParent = content.getParent();
                if (viewParent instanceof ViewGroup) {
                    injectSelf(this, (ViewGroup) viewParent, addMargin);
                } else {
                    LogUtils.e(this, "view or view.getParent() must be ViewGroup");
                }
            }
        }
        return this;
    }

    @Override
    public StateHolderView wrapView(View originalView) {
        try {
            wrapSelf(this, originalView);
        } catch (Exception e) {
            LogUtils.e("-library-nukcstateview", e);
        }
        return this;
    }

    @Override
    public StateHolderView show(int... status) {
        // With no types, the last shown or hidden type is shown again. A single int argument
        // resolves to the private show(int), not back to this varargs method, so the call does not
        // recurse.
        if (status.length == 0) {
            show(getCurrentType());
        } else {
            // Types are applied in order, and each one overwrites mCurrentType, so the last one
            // decides the current type.
            for (int type : status) {
                show(type);
            }
        }
        return this;
    }

    @Override
    public StateHolderView hide(int... status) {
        // Mirrors show: with no types, the current type is hidden through the private hide(int).
        if (status.length == 0) {
            hide(getCurrentType());
        } else {
            for (int type : status) {
                hide(type);
            }
        }
        return this;
    }

    /**
     * Restores the neutral transform that an animator may have left on the view, so later
     * animations start from the same state.
     */
    private void reset(View view) {
        if (view != null) {
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setAlpha(1);
            view.setRotation(0);
            view.setScaleX(1);
            view.setScaleY(1);
        }
    }

    private void setField(View view, String fieldName) {
        Field loadingView;
        try {
            // Looks up the field among those declared by the runtime class, then makes it
            // accessible and assigns the view to it; any failure is only logged.
            loadingView = getClass().getDeclaredField(fieldName);
            loadingView.setAccessible(true);
            loadingView.set(this, view);
        } catch (Exception e) {
            LogUtils.e("-library-nukcstateview", e);
        }
    }

    private void show(int type) {
        // The type is recorded before anything else, so the animator lookup in setVisibility uses
        // the type being shown.
        this.mCurrentType = type;
        if (type == -1) {
            boolean shouldReturn = checkHolderListener(type, true);
            if (shouldReturn) return;
            showContent();
        } else if (type == 3) {
            boolean shouldReturn = checkHolderListener(type, true);
            if (shouldReturn) return;
            // Hides every cached view rather than showing one.
            setVisibility(View.GONE);
        } else {
            View view = mViewMap.get(type);
            // Lazy inflation happens only for a registered type that has no cached view yet. A
            // non-positive stored id, such as a 0 recorded from a view's source layout, returns
            // without showing.
            if (view == null && containTypeRes(type)) {
                try {
                    Integer layoutRes = mLayoutResMap.get(type);
                    if (layoutRes != null && layoutRes > 0) {
                        view = inflate(layoutRes, type);
                        if (view != null) {
                            mViewMap.put(type, view);
                        }
                    } else return;
                } catch (Exception e) {
                    LogUtils.e("-library-nukcstateview", e);
                }
            }
            LogUtils.d(this, "show-view=" + view + "-type=" + type);
            if (view == null) {
                return;
            }
            LogUtils.d(this, "show-mHolderListener=" + mHolderListener + "-type=" + type);
            // The click listener is attached on every show because a view supplied through
            // setLayout(type, View) has not had one set yet.
            if (view instanceof NestedScrollView && ((NestedScrollView) view).getChildCount() > 0) {
                View child = ((NestedScrollView) view).getChildAt(0);
                child.setOnClickListener(mClickListener);
            } else {
                view.setOnClickListener(mClickListener);
            }

            // The listener sees the view after inflation. If it returns true, the view stays in
            // whatever state it had, which is GONE for a freshly inflated one.
            boolean shouldReturn = checkHolderListener(type, true);
            if (shouldReturn) return;

            try {
                // setVisibility may animate the view in, and hideViews then sets every other
                // cached view GONE at once, without animation, while keeping this one visible.
                setVisibility(view, View.VISIBLE);
                hideViews(view);
            } catch (Exception e) {
                LogUtils.e("-library-nukcstateview", e);
            }
        }
    }

    private View inflate(int layoutRes, int type) {
        ViewGroup parent;
        // State views are siblings of the holder, so the holder must already be attached to a
        // ViewGroup; otherwise null is returned and an error is logged.
        ViewParent viewParent = getParent();
        LogUtils.d(this, "inflate-viewType=" + type);
        LogUtils.d(this, "inflate-viewParent=" + viewParent);
        if (viewParent instanceof ViewGroup) {
            parent = (ViewGroup) viewParent;

            if (layoutRes != 0) {
                LayoutInflater factory = mInflater != null ? mInflater : LayoutInflater.from(getContext());
                final View view = factory.inflate(layoutRes, parent, false);
                // Inserting at the holder's index places the new view just before the holder,
                // pushing the holder one position later among its siblings.
                final int childIndex = parent.indexOfChild(this);
                // Clickable stops touches from falling through to the content beneath. The view
                // starts GONE, so show alone decides when it appears.
                view.setClickable(true);
                view.setVisibility(View.GONE);
                //获取当前根布局参数，分为相对布局和约束布局处理
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    // Under a RelativeLayout the same parameter object, carrying the holder's
                    // margins, is used for every inflated view. The cast assumes the holder's own
                    // parameters carry margins.
                    if (parent instanceof RelativeLayout) {
                        ViewGroup.MarginLayoutParams oldParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        mLayoutParamsRelative.setMargins(oldParams.leftMargin, oldParams.topMargin, oldParams.rightMargin, oldParams.bottomMargin);
                        parent.addView(view, childIndex, mLayoutParamsRelative);
                    } else if (parent instanceof androidx.constraintlayout.widget.ConstraintLayout) {
                        // Under a ConstraintLayout the parameters parsed in the constructor are
                        // used, so the holder's XML constraints apply to the state view.
                        parent.addView(view, childIndex, mLayoutParamsConstrain);
                    } else {
                        // In any other parent the state view shares the holder's own LayoutParams
                        // object.
                        parent.addView(view, childIndex, layoutParams);
                    }
                } else {
                    parent.addView(view, childIndex);
                }
                return view;
            } else {
                LogUtils.e(this, "StateView must have a valid layoutResource");
            }
        } else {
            LogUtils.e(this, "StateView must have a non-null ViewGroup viewParent");
        }
        return null;
    }

    private void setVisibility(View view, int visibility) {
        // A view that is null or already at the requested visibility is left untouched, so no
        // animation replays.
        if (view == null || (visibility == view.getVisibility())) {
            return;
        }

        // The animator is chosen by the current type, not by the type of the view being changed.
        IHolderAnimator animator = mAnimatorMap.get(getCurrentType());
        if (animator != null) {
            startAnimation(animator, view);
        } else {
            view.setVisibility(visibility);
        }
    }

    private void startAnimation(IHolderAnimator animator, View view) {
        // The direction comes from the view's current visibility: GONE means show, and any other
        // value means hide. For example, a VISIBLE view asked to become INVISIBLE animates out and
        // ends GONE.
        final boolean toShow = view.getVisibility() == (View.GONE);
        Animator anim = toShow ? animator.show(view) : animator.hide(view);
        // An animator that returns null for this direction makes the change immediate.
        if (anim == null) {
            view.setVisibility(toShow ? View.VISIBLE : View.GONE);
            return;
        }

        // Showing turns the view VISIBLE when the animation starts so that the animation can be
        // seen. Hiding turns it GONE only at the end so that the exit plays out.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!toShow) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (toShow) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        anim.start();
    }

    private void hide(int type) {
        // As in show, the type is recorded first, so hiding a single view uses that type's
        // animator.
        this.mCurrentType = type;
        if (type == -2) {
            boolean shouldReturn = checkHolderListener(type, false);
            if (shouldReturn) return;
            // Type -2 sets every cached view GONE directly, with no animation.
            hideViews(null);
        } else {
            View view = mViewMap.get(type);
            // The listener receives the cached view, which may be null if the type was never
            // shown; a null view makes the following setVisibility call a no-op.
            boolean shouldReturn = checkHolderListener(type, false);
            if (shouldReturn) return;
            setVisibility(view, View.GONE);
        }
    }

    private void hideViews(View except) {
        // Every cached view is set directly, without animators: the excepted view becomes VISIBLE
        // and all others GONE. Passing null hides them all.
        Iterator<Map.Entry<Integer, View>> it = mViewMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, View> next = it.next();
            next.getValue().setVisibility(next.getValue() == except ? View.VISIBLE : View.GONE);
        }
    }

    private boolean checkHolderListener(int type, boolean isShow) {
        if (mHolderListener != null) {
            // A true result means the listener handled the change, and the caller skips its own
            // show or hide. Without a listener the default handling always runs.
            return mHolderListener.onHolderShowHide(type, mViewMap.get(type), StateHolderView.this, isShow);
        }
        return false;
    }

    /**
     * Linear, scroll, adapter and nested-scrolling containers get a FrameLayout so that the holder
     * can overlay their content; any other parent receives the holder directly. Exceptions are
     * logged, not thrown.
     */
    private void injectSelf(StateHolderView self, ViewGroup parent, boolean needAddTopMargin) {
        LogUtils.d(this, "injectSelf-before-parent=" + parent);
        try {
            // 滚动容器时为屏幕高度，否则为0
            int height = 0;
            // Linear, scrolling, adapter and refresh containers (a refresh layout is a nested-scrolling
            // parent that lays out only its header, footer and content) cannot stack an overlay over
            // their content, so the holder is placed in a FrameLayout instead.
            if (parent instanceof LinearLayout
                    || parent instanceof ScrollView
                    || parent instanceof AdapterView
                    || (parent instanceof ScrollingView && parent instanceof NestedScrollingChild)
                    || parent instanceof NestedScrollingParent) {

                ViewParent viewParent = parent.getParent();
                LogUtils.d(this, "injectSelf-viewParent=" + viewParent);
                // A parent with no parent of its own cannot be swapped out in place, so the
                // wrapper is built inside it instead and the content is moved into the wrapper.
                if (viewParent == null) {
                    FrameLayout wrapLayout = new FrameLayout(parent.getContext());
                    wrapLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    if (parent instanceof LinearLayout) {
                        LogUtils.d(this, "injectSelf-parent is LinearLayout");
                        LinearLayout linearLayout = new LinearLayout(parent.getContext());
                        if (parent.getLayoutParams() != null) {
                            linearLayout.setLayoutParams(parent.getLayoutParams());
                        }
                        linearLayout.setOrientation(((LinearLayout) parent).getOrientation());
                        // The count is taken once before the loop. Index 0 is read each time
                        // because every removal shifts the remaining children down; for example,
                        // three children move over in their original order.
                        int childCount = parent.getChildCount();
                        View child;
                        for (int i = 0; i < childCount; i++) {
                            child = parent.getChildAt(0);
                            parent.removeView(child);
                            linearLayout.addView(child);
                        }
                        LogUtils.d(this, "injectSelf-wrapLayout=" + linearLayout);
                        wrapLayout.addView(linearLayout);
                    } else if (parent instanceof ScrollView ||
                            parent instanceof ScrollingView) {
                        LogUtils.d(this, "injectSelf-parent is ScrollView");
                        // Logs when the child count is not one, but child 0 is still moved into
                        // the wrapper.
                        if (parent.getChildCount() != 1) {
                            LogUtils.e(this, "the ScrollView does not have one direct child");
                        }
                        View originLayout = parent.getChildAt(0);
                        parent.removeView(originLayout);
                        wrapLayout.addView(originLayout);
                        // Inside a scroll container the holder gets the screen height in pixels,
                        // since filling a scrolling parent gives no usable height.
                        WindowManager wm = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics metrics = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(metrics);
                        height = metrics.heightPixels;
                    } else if (parent instanceof NestedScrollingParent && parent instanceof NestedScrollingChild) {
                        LogUtils.d(this, "injectSelf-parent is NestedScrollingParent");
                        // With exactly two children, the second one is treated as the content and
                        // moved into the wrapper, leaving the first child in the parent.
                        if (parent.getChildCount() == 2) {
                            View originLayout = parent.getChildAt(1);
                            parent.removeView(originLayout);
                            wrapLayout.addView(originLayout);
                        } else if (parent.getChildCount() > 2) {
                            LogUtils.e(this, "the parent is not refresh layout? parent = " + parent);
                        }
                    } else {
                        LogUtils.e(this, "the parent does not have parent, parent = " + parent);
                    }
                    // The wrapper becomes the last child of the original container, and the holder
                    // is added to the wrapper below.
                    parent.addView(wrapLayout);
                    LogUtils.d(this, "injectSelf-center-parent=" + wrapLayout);
                    parent = wrapLayout;
                } else {
                    // The wrapper takes the parent's place: it copies the parent's layout
                    // parameters and index in the grandparent, and the parent fills the wrapper.
                    FrameLayout wrapLayout = new FrameLayout(parent.getContext());
                    if (parent.getLayoutParams() != null) {
                        wrapLayout.setLayoutParams(parent.getLayoutParams());
                    }
                    parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    if (viewParent instanceof ViewGroup) {
                        int index = ((ViewGroup) viewParent).indexOfChild(parent);
                        ((ViewGroup) viewParent).removeView(parent);
                        ((ViewGroup) viewParent).addView(wrapLayout, index);
                    }
                    wrapLayout.addView(parent);
                    parent = wrapLayout;
                }
            }
            LogUtils.d(this, "injectSelf-after-parent=" + parent);
            if (height > 0) {
                // Only the scroll case sets a height. With a top margin the action bar height is
                // subtracted, so for example 2000 pixels minus an action bar of 168 gives 1832.
                parent.addView(self, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, needAddTopMargin ? (height - self.getActionBarHeight()) : height));
            } else {
                parent.addView(self);
            }
            if (needAddTopMargin) {
                self.setTopMargin();
            }
            // These are set after addView and after the top margin, so the holder ends at
            // MATCH_PARENT width, and MATCH_PARENT height unless a screen height was set above.
            self.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (height <= 0) {
                self.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        } catch (Exception e) {
            LogUtils.e(this, e);
        }
    }

    public void wrapSelf(StateHolderView self, View originalView) {
        // Throws if the view has no parent or its parent is not a ViewGroup; wrapView catches this
        // and logs it. The wrapper takes the view's original index and layout parameters, and the
        // view fills the wrapper.
        ViewGroup viewParent = (ViewGroup) originalView.getParent();
        int index = viewParent.indexOfChild(originalView);
        ViewGroup.LayoutParams originalParams = originalView.getLayoutParams();
        viewParent.removeView(originalView);

        FrameLayout wrapLayout = new FrameLayout(originalView.getContext());
        wrapLayout.addView(originalView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // After the previous addView, originalView.getLayoutParams() returns the MATCH_PARENT
        // parameters just set, so the holder shares that object and also fills the wrapper, drawn
        // above the original view.
        wrapLayout.addView(self, originalView.getLayoutParams());

        viewParent.addView(wrapLayout, index, originalParams);
    }
}
