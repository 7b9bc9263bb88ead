/*
 * A search bar variant with an embedded SearchView and an add-friend entry. Taps on the ll
 * container or on sv both fire onSearchClick, and tv_add_friend fires onAddFriendClick. Each fires
 * only once a listener has been set with setListener. setSearchText writes the same value to the
 * tv label and to the SearchView hint, keeping the two in step.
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
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.listener.OnInterpersonalSearchClickListener;

/**
 * 描述：通讯录-搜索-页面
 */
public class InterpersonalSearchViewV2 extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;
    /**
     * Null until setListener is called, and both callbacks check for it, so taps before then do
     * nothing.
     */
    private OnInterpersonalSearchClickListener mListener;

    public InterpersonalSearchViewV2(Context context) {
        this(context, null);
    }

    public InterpersonalSearchViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalSearchViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_search_v2, this);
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
        // sv shares this click handler, so a tap on the embedded field starts the same search flow
        // as a tap on the bar.
        getHolder().$(R.id.sv).listener(this);
        getHolder().$(R.id.tv_add_friend).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two search ids share one branch. For example, tapping ll or sv both lead to
        // onSearchClick, while tv_add_friend leads only to onAddFriendClick.
        if (R.id.ll == id || R.id.sv == id){
            if (mListener != null){
                mListener.onSearchClick();
            }
        }else if (R.id.tv_add_friend == id){
            if (mListener != null){
                mListener.onAddFriendClick();
            }
        }
    }

    /**
     * 设置搜索文本
     */
    public InterpersonalSearchViewV2 setSearchText(Object _searchText) {
        getHolder().$(R.id.tv).text(_searchText);
        // sv is looked up typed as SearchView so that setHint can take the same value written to
        // the label above.
        getHolder().f(R.id.sv, SearchView.class).setHint(_searchText);
        return this;
    }

    /**
     * set监听
     */
    public void setListener(OnInterpersonalSearchClickListener _listener) {
        mListener = _listener;
    }

}
