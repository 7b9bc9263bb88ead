/*
 * A fixed search entry row whose only behaviour is setText, which writes into the tv view of its
 * layout. The shorter constructors chain to the three-argument form with defStyleAttr 0, and that
 * form calls init. The attribute set is never read, and the initLayout, initEvent and initData
 * hooks are empty.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class SearchEntryView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * The field is assigned after the FrameLayout superclass constructor, so it already exists
     * when init runs from the constructor body.
     */
    private final WidgetHolder mHolder = getHolder();

    public SearchEntryView(@NonNull Context context) {
        this(context, null);
    }

    public SearchEntryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEntryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.common_widget_search_entry, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * Accepts any Object and passes it unchanged to CommonHolder.text.
     */
    public void setText(Object text){
        getHolder().<CommonHolder>$(R.id.tv).text(text);
    }
}
