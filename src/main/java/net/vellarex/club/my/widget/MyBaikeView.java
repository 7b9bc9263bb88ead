/*
 * A section that lists a single encyclopedia entry under a titled header, using MyBaikeItemView
 * for the row. setEntryDetail sets the title and the arrow, then either hides the section or loads
 * the entry. A tap on the row opens the entry's detail page and sends a page-enter log.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.modelbossinbaike.BaikeEntryDetailInfo;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.vellarex.club.commonexternal.provider.IBaikeProvider;
import net.vellarex.club.my.R;

/**
 * 我的百科
 */
public class MyBaikeView extends MyBaseView {

  public MyBaikeView(Context context) {
    this(context, null);
  }

  public MyBaikeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyBaikeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void initLayout() {
    // Overrides MyBaseView.initLayout without calling super. It repeats the title styling and the
    // adapter setup, but passes true to linearManager where the base passes false.
    showImage(false).setNameBold().showSpiltLine(false);
    getHolder().$(R.id.rv).linearManager(true)
        .adapter(getHolder().$(CommonAdapter.class));
    initAdapterLayout();
  }

  @Override
  public void initAdapterLayout() {
    getHolder().$(CommonAdapter.class).layout(MyBaikeItemView.class);
  }

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  public void onClickItemView(int value,
                              Object info,
                              int viewType,
                              View convertView,
                              Object key,
                              View view) {
    if (info instanceof BaikeEntryDetailInfo) {
      BaikeEntryDetailInfo baikeInfo = (BaikeEntryDetailInfo) info;
      BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), baikeInfo.id);
      // The provider is looked up by its route path on each tap. The log is sent after the detail
      // page has been started.
      getHolder().$(IBaikeProvider.class, new Object[]{"/net_vellarex_club_commonexternal/provider/BaikeProvider"}).
          sendBaikeChamberEntryDetailsActivityEnterPageLog();
    }
  }

  /**
   * A null entry hides the whole section; otherwise the entry becomes the adapter's only item. The
   * name and the arrow are set in both cases, and the method returns this for chaining.
   */
  public MyBaikeView setEntryDetail(String moduleName, BaikeEntryDetailInfo entryDetail, boolean showArrow) {
    setName(moduleName).showArrow(showArrow);
    if (entryDetail == null) {
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);
      getHolder().$(CommonAdapter.class).setItems(entryDetail);
    }
    return this;
  }
}
