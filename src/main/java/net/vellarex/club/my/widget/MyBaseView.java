/*
 * Abstract base for titled sections built on MyTitleView. It inflates my_widget_base, styles the
 * title through showImage, setNameBold and showSpiltLine, and attaches the holder's CommonAdapter
 * to the rv list with linearManager(false). Subclasses register their rows in initAdapterLayout.
 * Both item click hooks do nothing by default; MyBaikeView overrides onClickItemView and its own
 * initLayout.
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
 * 大规范
 */
public abstract class MyBaseView extends MyTitleView implements OnAdapterListener {

  public MyBaseView(Context context) {
    this(context, null);
  }

  public MyBaseView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup root) {
    return WidgetHolder.initRootView(R.layout.my_widget_base, this);
  }

  @Override
  public void initLayout() {
    super.initLayout();
    showImage(false).setNameBold().showSpiltLine(false);
    getHolder().$(R.id.rv)
        .linearManager(false)
        .adapter(getHolder().$(CommonAdapter.class));
    // Called after the adapter has been attached to rv, so implementations configure the adapter
    // that the holder returns for CommonAdapter.class.
    initAdapterLayout();
  }

  @Override
  public void initEvent() {
    super.initEvent();
    // Lives in initEvent rather than initLayout, so a subclass that overrides initLayout without
    // calling super, as MyBaikeView does, still gets the item listeners turned on.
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
