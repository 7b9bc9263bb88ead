/*
 * One card of the home activity carousel. setData stores the activity, loads its cover, writes an
 * end-time line chosen by status, and shows a status badge only for ordinary activities. A click
 * anywhere on the card then opens the ordinary activity's detail page or, for an investment
 * invitation, the login flow followed by the invitation detail. setData must run before any click,
 * because onClick reads the stored activity.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.RecommendActivityInfo;
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;

/**
 * 首页活动 banner item
 */
public class HomeActivityBannerItemView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

	private final WidgetHolder mHolder = getHolder();
	/**
	 * Set by setData and read by onClick.
	 */
	private RecommendActivityInfo.ActivityVOList mInfo;

	public HomeActivityBannerItemView(@NonNull Context context) {
		this(context, null);
	}

	public HomeActivityBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeActivityBannerItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@Override
	public WidgetHolder getHolder() {
		return WidgetHolder.getHolder(mHolder, this);
	}

	@Override
	public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return WidgetHolder.initRootView(R.layout.home_widegt_register_banner_item, this);
	}

	@Override
	public void init(Object configs) {
		initLayout();
		initData();
		initEvent();
	}

	@Override
	public void initLayout() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void initEvent() {
		// The whole card is the click target, not a child view.
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 跳转到邀约详情 1：普通 2：投资邀约
		if ("1".equals(mInfo.type)) {
			ActivityRouteUtil.goActivityDetailsActivity(getContext(), mInfo.id, ChamberActivityUtils.isNewActivity(mInfo.activityType));
		} else if ("2".equals(mInfo.type)) {
			// Type 2 goes through goLoginPage, and the detail page opens from its callback, which
			// does not read isSuccess.
			LoginUtils.goLoginPage(getContext(), isSuccess -> {
				InvestmentRouteUtil.goInviteInvestmentDetailsActivity(getContext(), mInfo.id);
			});
		}
	}

	/**
	 * Status 4 (registering) shows the apply end time through home_register_end_time; any other
	 * status shows the activity end time through home_activity_end_time. A value rejected by
	 * TextUtils.isNull gives an empty line. The badge image comes from getStatusImage and is
	 * visible only when type is "1".
	 */
	public void setData(RecommendActivityInfo.ActivityVOList item) {
		mInfo = item;

		// 封面
		mHolder.$(R.id.iv_cover).image(item.headImage);

		// 03/30 14:37
		mHolder.$(R.id.tv_time)
				.text(item.status == 4 ?
						// 报名截至 03/30 14:37
						(TextUtils.isNull(item.applyEndTime) ? "" : ResUtils.getString(R.string.home_register_end_time, item.applyEndTime)) :
						(TextUtils.isNull(item.activityEndTime) ? "" : ResUtils.getString(R.string.home_activity_end_time, item.activityEndTime)));

		// 状态：1：未开始 2：进行中 3：已结束 4：报名中
		mHolder.$(R.id.iv_status)
				.image(getStatusImage(item.status))
				.visible("1".equals(item.type));
	}

	/**
	 * Maps a status to its badge: 1 is not started, 2 is underway and 4 is registering. Status 3
	 * and any other value fall through to the finished image; for example, status 7 gives
	 * home_ic_finished.
	 */
	private int getStatusImage(int status) {
		int imageId = R.drawable.home_ic_finished;
		switch (status) {
			case 1:
				imageId = R.drawable.home_ic_not_start;
				break;
			case 2:
				imageId = R.drawable.home_ic_underway;
				break;
			case 4:
				imageId = R.drawable.home_ic_registering;
				break;
		}
		return imageId;
	}
}
