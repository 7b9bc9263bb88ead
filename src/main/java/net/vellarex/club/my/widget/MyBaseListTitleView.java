/*
 * Minimal view with a single text view inflated from my_widget_base_list_title and set through
 * setText. The constructor calls init, which runs initLayout, initEvent and initData in that
 * order. A subclass override of those hooks, as in MyBaseListView, therefore runs before the
 * subclass's own field initializers.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;

/**
 * 列表大规范
 */
public class MyBaseListTitleView extends FrameLayout implements IView<WidgetHolder> {

  private final WidgetHolder mHolder = getHolder();

  public MyBaseListTitleView(Context context) {
    this(context, null);
  }

  public MyBaseListTitleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyBaseListTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup root) {
    return WidgetHolder.initRootView(R.layout.my_widget_base_list_title, this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public WidgetHolder getHolder() {
    return WidgetHolder.getHolder(mHolder, this);
  }

  @Override
  public void init(Object config) {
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
   * value is passed straight to the holder's text, so it may be a string or any other value the
   * holder accepts. The method returns this for chaining.
   */
  public MyBaseListTitleView setText(Object value) {
    getHolder().<CommonHolder>$(R.id.tv).text(value);
    return this;
  }
}
