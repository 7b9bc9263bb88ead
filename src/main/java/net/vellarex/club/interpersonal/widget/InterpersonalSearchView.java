/*
 * A tappable search bar that does no searching itself. A tap on the ll container is forwarded to
 * an OnInterpersonalSearchClickListener that the owner sets with setListener. setSearchText
 * changes the shown label and returns this for chaining. Here init runs initEvent before initData
 * and is passed the attrs, not defStyleAttr.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.listener.OnInterpersonalSearchClickListener;

/**
 * 描述：会客厅-搜索-页面
 */
public class InterpersonalSearchView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;
    /**
     * Null until setListener is called. Until then taps are dropped, setting a new listener
     * replaces the old one, and passing null stops forwarding.
     */
    private OnInterpersonalSearchClickListener mListener;

    public InterpersonalSearchView(Context context) {
        this(context, null);
    }

    public InterpersonalSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_search, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ll).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the ll container has this listener, so every other id falls through with no action.
        if (R.id.ll == id){
            if (mListener != null){
                mListener.onSearchClick();
            }
        }
    }

    /**
     * 设置搜索文本
     */
    public InterpersonalSearchView setSearchText(Object _searchText) {
        // Only the label changes; click handling is unaffected. Because this returns this, calls
        // such as setSearchText(hint).setListener(l) can be chained.
        getHolder().$(R.id.tv).text(_searchText);
        return this;
    }

    /**
     * set监听
     */
    public void setListener(OnInterpersonalSearchClickListener _listener) {
        mListener = _listener;
    }

}
