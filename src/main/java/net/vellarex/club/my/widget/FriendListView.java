/*
 * Renders one row of a friend list from a FriendAndFansListInfo. Avatar, name and user id come
 * from its nested wxUserVO, not from the top-level fields. It inflates the same layout as the
 * follow-and-fans row but always hides that layout's follow button. Only the constructors that
 * take an AttributeSet run init.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.FriendAndFansListInfo;
import net.vellarex.club.commonmy.bean.WxUserVOInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.my.R;

/**
 * 朋友列表
 */
public class FriendListView extends RelativeLayout implements IView<WidgetHolder>,
    IBindView<FriendAndFansListInfo, CommonHolder> {
  private static final String TAG = "FriendListView";
  public final WidgetHolder mHolder = getHolder();

  public FriendListView(Context context) {
    super(context);
  }

  public FriendListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public FriendListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup root) {
    // This is the same layout resource as FollowAndFansView, so both views look up the same ids:
    // iv_header_bg, tv_name and cfv.
    return WidgetHolder.initRootView(R.layout.my_widget_follow_and_fans, this);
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
  public void bindView(CommonHolder holder, int viewType, View convertView,
                       int position, FriendAndFansListInfo data) {
    // wxUserVO may be null, and every use below checks it. A null wxUserVO leaves the default
    // avatar, an empty name and taps that do nothing.
    WxUserVOInfo wxUserVO = data.wxUserVO;
    String avatar = null;
    if (wxUserVO != null) {
      avatar = wxUserVO.avatar;
    }
    // Both click listeners capture the wxUserVO of this bind. A tap therefore routes to
    // wxUserVO.userId, not to the top-level id that FollowAndFansView uses.
    getHolder().$(R.id.iv_header_bg)
        .image(TextUtils.isEmpty(avatar) ? R.drawable.common_ic_new_default_head : avatar).listener((View.OnClickListener) v -> {
      if (wxUserVO != null) {
        MyRouteUtils.goMy(getContext(), wxUserVO.userId);
      }
    });
    getHolder().$(R.id.tv_name).text(wxUserVO == null ? "" : wxUserVO.userName).listener((View.OnClickListener) v -> {
      if (wxUserVO != null) {
        MyRouteUtils.goMy(getContext(), wxUserVO.userId);
      }
    });
    // The shared layout carries a follow button, and a friend row never shows it.
    getHolder().<CommonHolder>$(R.id.cfv).visible(false);
  }
}
