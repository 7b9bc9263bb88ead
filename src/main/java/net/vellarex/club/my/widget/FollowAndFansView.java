/*
 * Renders one row of a follow or fans list from a FriendAndFansListInfo: avatar, name and a follow
 * button. For each row, bindView fills the views through the shared WidgetHolder and makes taps on
 * the avatar and the name open the profile page for data.id. Only the two constructors that take
 * an AttributeSet run init.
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
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.my.R;

/**
 * 我的关注和粉丝列表
 */
public class FollowAndFansView extends RelativeLayout implements IView<WidgetHolder>,
    IBindView<FriendAndFansListInfo, CommonHolder> {
  private static final String TAG = "FollowAndFansView";
  /**
   * Field initializers run before the constructor body, so the holder is set by the time
   * init(attrs) runs. While this initializer runs, mHolder is itself still null when it is passed
   * to getHolder.
   */
  public final WidgetHolder mHolder = getHolder();

  public FollowAndFansView(Context context) {
    super(context);
  }

  public FollowAndFansView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public FollowAndFansView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup root) {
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
    String uavatar = data.uavatar;
    // An empty or null avatar URL falls back to the bundled default head drawable. In both cases a
    // tap opens the profile for data.id.
    getHolder().$(R.id.iv_header_bg)
        .image(TextUtils.isEmpty(uavatar)
            ? R.drawable.common_ic_new_default_head : uavatar).listener((View.OnClickListener) v -> {
      MyRouteUtils.goMy(getContext(), data.id);
    });
    getHolder().$(R.id.tv_name).text(data.uname).listener((View.OnClickListener) v -> {
      MyRouteUtils.goMy(getContext(), data.id);
    });
    CommonFollowView cfv = (CommonFollowView) getHolder().$(R.id.cfv).getView();
    // The follow button is hidden when the row's id equals the signed-in user's id and shown on
    // every other row. Visibility is set in both directions on every bind.
    cfv.setVisibility(data.id.equals(UserInfoManager.getId()) ? View.GONE : View.VISIBLE);
    String followStatus = data.followStatus;
    // If the project's TextUtils.isNull judges followStatus null, "1" is passed to the follow view
    // instead. Any other value goes through unchanged.
    cfv.setFollowData(data.id, net.vellarex.club.commonysh.utils.TextUtils.isNull(followStatus) ? "1" : followStatus);
  }
}
