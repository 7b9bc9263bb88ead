/*
 * Shows one encyclopedia entry as a list item: its first cover image and its introduction reduced
 * to plain text. All three constructors chain to the three-argument one, so init always runs.
 * MyBaikeView registers this class as its adapter row, and bindView fills it for each item.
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
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.kd.modelbossinbaike.BaikeEntryDetailInfo;
import net.vellarex.club.my.R;

import org.jsoup.Jsoup;

/**
 * 我的百科
 */
public class MyBaikeItemView extends FrameLayout implements IView<WidgetHolder>,
    IBindView<BaikeEntryDetailInfo, CommonHolder> {

  private final WidgetHolder mHolder = getHolder();

  public MyBaikeItemView(Context context) {
    this(context, null);
  }

  public MyBaikeItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyBaikeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup root) {
    // Inflates my_widget_baike_item into this FrameLayout. bindView looks up its iv_avatar and
    // tv_remark ids.
    return WidgetHolder.initRootView(R.layout.my_widget_baike_item, this);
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

  @Override
  public void bindView(CommonHolder holder, int viewType, View convertView, int position,
                       BaikeEntryDetailInfo data) {
    // Only the first cover is shown. With a null or empty list the image view is not touched
    // during this bind, so it keeps whatever it last displayed.
    if (data.coverUrlsList != null && data.coverUrlsList.size() > 0) {
      getHolder().$(R.id.iv_avatar).image(data.coverUrlsList.get(0));
    }
    LogUtils.d(this, "");
    // introduction is HTML; Jsoup keeps only its plain text. A null introduction is parsed as
    // empty text.
    getHolder().<CommonHolder>$(R.id.tv_remark)
      .text(Jsoup.parse(data.introduction != null ? data.introduction : "").text());
  }
}
