/*
 * Banner carousel of MyBannerInfo images with rounded corners. Every constructor runs initLayout,
 * which finds the BGABanner, hides its indicator, sets an adapter that loads each item's image
 * with Glide, and installs mDelegate as the tap handler. setData must then be called to supply the
 * items and the autoplay settings.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionuslink.USLinkManager;
import net.vellarex.club.commonmy.bean.MyBannerInfo;
import net.vellarex.club.commonyscard.provider.IYsCardProvider;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;

/**
 * 嗨卡banner
 */
public class MyBannerView extends FrameLayout implements IView<WidgetHolder> {

  private final WidgetHolder mHolder = getHolder();
  private BGABanner mBannerView;

  @SuppressWarnings("rawtypes")
  private final BGABanner.Delegate<ImageView, MyBannerInfo> mDelegate = (banner, itemView, model, position) -> {
    if (TextUtils.isNull(model.getAppContent()) || USLinkManager.verifyNotPass(model.getAppContent())) {
      YSCardRouteUtils.goYSCardGradeDetail((BaseActivity) getContext());
    } else {
      USLinkRouteManager.start(model.getAppContent(), getContext());
    }
    // The click log is sent on every tap, whichever branch ran.
    getHolder().$(IYsCardProvider.class, new Object[]{"/net_vellarex_yscard/provider/YsCardProvider"})
        .sendT035ClickLog(true, 40, 1);
  };

  public MyBannerView(Context context) {
    this(context, null);
  }

  public MyBannerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup root) {
    return WidgetHolder.initRootView(R.layout.my_widget_banner, this);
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
    mBannerView = getHolder().f(R.id.banner, BGABanner.class);
    mBannerView.setIndicatorVisibility(false);

    mBannerView.setAdapter((BGABanner.Adapter<ImageView, MyBannerInfo>) (banner, itemView, model, position) -> {
      itemView.setScaleType(ImageView.ScaleType.FIT_XY);
      // Loads getImg() with a placeholder while it loads and an error drawable if it fails. It
      // then crops the image and rounds the corners by 8dp converted to pixels.
      Glide.with(getContext()).load(model.getImg())
          .placeholder(R.drawable.baike_ic_entry_detail_banner_def)
          .error(R.drawable.common_ic_holder_error)
          .centerCrop()
          .transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(8)))
          .into(itemView);
    });

    mBannerView.setDelegate(mDelegate);
  }

  @Override
  public void initEvent() {

  }

  @Override
  public void initData() {

  }

  /**
   * data must hold at least one item, because the interval is read from data.get(0). Autoplay is
   * on only for two or more items. Three items whose first switchFrequence is "3000" enable
   * autoplay with interval 3000; a single item turns autoplay off, yet its interval is still
   * applied.
   */
  public MyBannerView setData(List<MyBannerInfo> data) {
    mBannerView.setData(data, null);
    mBannerView.setAutoPlayAble(data.size() > 1);
    String switchFrequence = data.get(0).getSwitchFrequence();
    if (!TextUtils.isNull(switchFrequence)) {
      // Only the first item's switchFrequence counts, and it must be an integer string, or
      // Integer.parseInt throws NumberFormatException.
      mBannerView.setAutoPlayInterval(Integer.parseInt(switchFrequence));
    }
    return this;
  }
}
