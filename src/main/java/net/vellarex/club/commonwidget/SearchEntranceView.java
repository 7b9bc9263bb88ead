/*
 * A search entry box that only shows placeholder text. At construction it reads the
 * sev_placeholder_text attribute into a SearchEntranceViewInfo, then writes that value into the
 * tv_hint view of its layout. Each constructor runs init, which calls initAttr, then initLayout,
 * then initEvent; initLayout needs initAttr to have filled the info object first. No click
 * listener is registered anywhere, so onClick does nothing.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.bean.SearchEntranceViewInfo;

public class SearchEntranceView extends FrameLayout implements IWidget<WidgetHolder>, View.OnClickListener {
    private SearchEntranceViewInfo mViewInfo;
    /**
     * The initializer runs after the FrameLayout constructor but before the constructor body, so
     * mHolder is assigned before init(attrs) reaches initLayout, which uses it directly.
     */
    private WidgetHolder mHolder = getHolder();
    public SearchEntranceView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public SearchEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SearchEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    @Override
    public void initAttr(AttributeSet attrs) {
        if (mViewInfo == null) {
            mViewInfo = new SearchEntranceViewInfo();
        }
        // With the one-argument constructor attrs is null, so no attribute values are found;
        // getString then returns null and tv_hint is given no text.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchEntranceView);
        mViewInfo.inputPlaceholder = typedArray.getString(R.styleable.SearchEntranceView_sev_placeholder_text);

        typedArray.recycle();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_search_entrance, SearchEntranceView.this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, SearchEntranceView.this);
    }

    @Override
    public void init(Object param) {
        initAttr((AttributeSet) param);
        initLayout();
        initEvent();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {
        mHolder.<CommonHolder>$(R.id.tv_hint)
                .text(mViewInfo.inputPlaceholder);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

}
