// Stand-in for StateView (com.github.nukc.stateview): a placeholder view that inflates loading, empty and retry
// layouts into its parent at its own place and shows one of them, or none (the content).
package com.github.nukc.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public class StateView extends View {

    private int mEmptyResource;
    private int mRetryResource;
    private int mLoadingResource;
    private View mEmptyView;
    private View mRetryView;
    private View mLoadingView;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads nothing from attrs, so empty, retry and loading layouts set in XML are ignored here;
     * the library takes them from those attributes.
     */
    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    /** Puts a StateView over the view: inside it when it is a ViewGroup that can overlap, else beside it in a frame. */
    public static StateView inject(View view) {
        StateView stateView = new StateView(view.getContext());
        if (view instanceof ViewGroup && !(view instanceof LinearLayout) && !(view instanceof ScrollView)
                && !(view instanceof NestedScrollView)) {
            ((ViewGroup) view).addView(stateView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return stateView;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            throw new IllegalStateException("view has no parent to take the StateView");
        }
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        parent.removeView(view);
        FrameLayout frame = new FrameLayout(view.getContext());
        frame.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(stateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, lp);
        return stateView;
    }

    /** Height of the theme's action bar (android:actionBarSize), 0 when the theme has none. */
    public int getActionBarHeight() {
        android.util.TypedValue tv = new android.util.TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return android.util.TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** Moves the view below the action bar: its top margin becomes the action bar height. */
    public void setTopMargin() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = getActionBarHeight();
        }
    }

    public void setEmptyResource(int emptyResource) {
        this.mEmptyResource = emptyResource;
    }

    public void setRetryResource(int retryResource) {
        this.mRetryResource = retryResource;
    }

    public void setLoadingResource(int loadingResource) {
        this.mLoadingResource = loadingResource;
    }

    public View showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflate(mEmptyResource);
        }
        showView(mEmptyView);
        return mEmptyView;
    }

    /**
     * The shown retry view gets no click handling here, while the library calls its retry listener
     * when that view is tapped.
     */
    public View showRetry() {
        if (mRetryView == null) {
            mRetryView = inflate(mRetryResource);
        }
        showView(mRetryView);
        return mRetryView;
    }

    public View showLoading() {
        if (mLoadingView == null) {
            mLoadingView = inflate(mLoadingResource);
        }
        showView(mLoadingView);
        return mLoadingView;
    }

    public void showContent() {
        setGone(mEmptyView);
        setGone(mRetryView);
        setGone(mLoadingView);
    }

    private static void setGone(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    private void showView(View view) {
        for (View v : new View[]{mEmptyView, mRetryView, mLoadingView}) {
            if (v != null) {
                v.setVisibility(v == view ? VISIBLE : GONE);
            }
        }
    }

    private View inflate(int layoutResource) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            throw new IllegalStateException("StateView must have a non-null ViewGroup viewParent");
        }
        // A resource of 0 gives a blank FrameLayout here, where the library falls back to its own
        // bundled empty, retry and loading layouts.
        View view = layoutResource != 0
                ? LayoutInflater.from(getContext()).inflate(layoutResource, parent, false)
                : new FrameLayout(getContext());
        int index = parent.indexOfChild(this);
        view.setClickable(true);
        view.setVisibility(GONE);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            parent.addView(view, index, lp);
        } else {
            parent.addView(view, index);
        }
        return view;
    }
}
