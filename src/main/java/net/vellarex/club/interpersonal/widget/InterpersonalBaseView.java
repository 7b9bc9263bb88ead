/*
 * An abstract base that adds a RecyclerView, backed by the holder's InterpersonalFriendAdapter, on
 * top of the title view it extends. initLayout and initEvent each call the parent's version first.
 * initLayout then gives the list a linear manager and the adapter, and initEvent registers item
 * listeners on the adapter. Subclasses supply initAdapterLayout and override the item callbacks to
 * react to taps.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.adapter.InterpersonalFriendAdapter;

/**
 * 设置展示列表
 */
public abstract class InterpersonalBaseView extends InterpersonalTitleView implements OnAdapterListener {

    public InterpersonalBaseView(Context context) {
        this(context, null);
    }

    public InterpersonalBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_base, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();

        //<editor-fold desc="列表布局">
        this.getHolder().$(R.id.rv)
                .linearManager(true)
                .adapter(this.getHolder().$(InterpersonalFriendAdapter.class));
        //</editor-fold>

        this.initAdapterLayout();
    }

    @Override
    public void initEvent() {
        super.initEvent();

        this.getHolder().$(InterpersonalFriendAdapter.class)
                .setOnItemListeners();
    }

    /**
     * Both item callbacks do nothing here, so taps have no effect unless a subclass overrides
     * them.
     */
    @Override
    public void onClickItemView(int type, Object item, int dataPosition, View itemView, Object attachData, View clickView) {
    }

    @Override
    public void onClickItemChildView(int type, Object item, int dataPosition, View itemView, Object attachData, View clickView) {
    }

    /**
     * Called at the end of initLayout, after the RecyclerView has its manager and adapter.
     */
    public abstract void initAdapterLayout();

}
