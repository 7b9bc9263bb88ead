/*
 * Empty-state row for lists that binds a MyEmptyInfo into an image and a tip text. Both values are
 * plain Objects handed to the holder, and each falls back to a default when null. Unlike its
 * sibling views, init runs initData before initEvent; both are empty here, so the order has no
 * effect.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyEmptyInfo;
import net.vellarex.club.my.R;

/**
 * 无数据
 */
public class MyBaseListEmptyView extends FrameLayout implements IView<WidgetHolder>,
    IBindView<MyEmptyInfo, CommonHolder> {

  private final WidgetHolder mHolder = getHolder();

  public MyBaseListEmptyView(Context context) {
    this(context, null);
  }

  public MyBaseListEmptyView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyBaseListEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup root) {
    return WidgetHolder.initRootView(R.layout.my_widget_base_list_empty_280, this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public WidgetHolder getHolder() {
    return WidgetHolder.getHolder(mHolder, this);
  }

  @Override
  public void init(Object config) {
    initLayout();
    initData();
    initEvent();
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

  @Override
  public void bindView(CommonHolder holder, int viewType, View convertView, int position, MyEmptyInfo data) {
    // A null image uses the empty-state drawable and a null text uses the no_content_yet string. A
    // MyEmptyInfo with neither field set still fills both views.
    Object image = data.getImage();
    if (image == null) {
      image = R.drawable.common_ic_interpersonal_empty;
    }
    Object text = data.getText();
    if (text == null) {
      text = R.string.no_content_yet;
    }
    // Both views are set on every bind, so nothing from an earlier bind is left showing.
    getHolder().$(R.id.iv_load).image(image);
    getHolder().<CommonHolder>$(R.id.tv_tip).text(text);
  }
}
