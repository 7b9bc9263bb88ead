/*
 * Abstract base for list sections. It swaps in the my_widget_base_list layout and attaches the
 * holder's CommonAdapter to the rv view. Subclasses implement initAdapterLayout to register their
 * row views and override only the click hooks they need, since both hooks do nothing by default.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.vellarex.club.my.R;

/**
 * 列表大规范
 */
public abstract class MyBaseListView extends MyBaseListTitleView implements OnAdapterListener {

  public MyBaseListView(Context context) {
    this(context, null);
  }

  public MyBaseListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyBaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup root) {
    return WidgetHolder.initRootView(R.layout.my_widget_base_list, this);
  }

  @Override
  public void initLayout() {
    // Runs the parent's setup first, then attaches the adapter before initAdapterLayout configures
    // it. This runs inside the parent constructor, so initAdapterLayout implementations cannot yet
    // rely on their own instance fields.
    super.initLayout();
    getHolder().$(R.id.rv)
        .linearManager(true)
        .adapter(getHolder().$(CommonAdapter.class));
    initAdapterLayout();
  }

  @Override
  public void initEvent() {
    super.initEvent();
    // init calls initLayout before initEvent, so the adapter is already attached to rv when its
    // item listeners are turned on.
    getHolder().$(CommonAdapter.class).setOnItemListeners();
  }

  public abstract void initAdapterLayout();

  @Override
  public void onClickItemView(int value,
                              Object info,
                              int viewType,
                              View convertView,
                              Object key,
                              View view) {

  }

  @Override
  public void onClickItemChildView(int value,
                                   Object info,
                                   int viewType,
                                   View convertView,
                                   Object key,
                                   View listView) {

  }
}
