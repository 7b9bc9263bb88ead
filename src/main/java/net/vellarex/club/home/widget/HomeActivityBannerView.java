/*
 * A home-screen strip of recommended activities. initData asks HomePresenter for the list, and the
 * result comes back through onBind under the Get_Recommend_Activity tag. onBind clears rl_root and
 * then shows one centred card, a looping pager of scaled cards, or hides the whole strip when
 * there is nothing to show. The pager loops while the strip is visible and attached and stops
 * otherwise. Each of those lifecycle overrides also reports to ViewExposeAspect after it runs.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryviewexpose.aspect.ViewExposeAspect;
import net.vellarex.club.commonhome.bean.RecommendActivityInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.home.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页活动 banner view
 */
public class HomeActivityBannerView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener {

	private final WidgetHolder mHolder = getHolder();
	/**
	 * Created on the first result with several items and reused afterwards; it stays null while
	 * only single cards have been shown, which is why startLoop and stopLoop check it.
	 */
	private HomeActivityLoopViewPager mViewpager;

	public HomeActivityBannerView(@NonNull Context context) {
		this(context, null);
	}

	public HomeActivityBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeActivityBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@Override
	public WidgetHolder getHolder() {
		return WidgetHolder.getHolder(mHolder, this);
	}

	@Override
	public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		return WidgetHolder.initRootView(R.layout.home_widget_apply_banner, this);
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
		// Fires the request during construction, so the strip starts loading as soon as it is
		// built.
		refresh();
	}

	@Override
	public void initEvent() {
	}

	@Override
	public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
		// 首页推荐活动列表
		if ("Get_Recommend_Activity".equals(tag)) {
			// rl_root is emptied first, so a repeated result (for example after refresh) replaces
			// the previous card or pager instead of stacking on top of it.
			getHolder().f(R.id.rl_root, RelativeLayout.class).removeAllViews();

			if (data instanceof RecommendActivityInfo) {
				RecommendActivityInfo info = (RecommendActivityInfo) data;

				if (info.activityVOList != null && info.activityVOList.size() > 0) {
					// Two or more activities build the pager; exactly one is shown as a single
					// centred card with no paging.
					if (info.activityVOList.size() > 1) {
						initViewPager(info);
					} else {
						// 只有一条数据
						HomeActivityBannerItemView itemView = new HomeActivityBannerItemView(getContext());
						itemView.setData(info.activityVOList.get(0));
						// The rule is added after addView because the RelativeLayout.LayoutParams
						// cast only holds once addView has given the card params generated by its
						// RelativeLayout parent.
						getHolder().f(R.id.rl_root, RelativeLayout.class).addView(itemView);
						((RelativeLayout.LayoutParams) itemView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
					}

					setVisibility(VISIBLE);
				} else {
					// 没有活动
					setVisibility(GONE);
				}
			} else {
				// 没有活动
				setVisibility(GONE);
			}
		}

		return false;
	}

	private void initViewPager(RecommendActivityInfo info) {
		List<RecommendActivityInfo.ActivityVOList> bannerInfos = info.activityVOList;

		LogUtils.d(this, "initViewPager");
		if (mViewpager == null) {
			mViewpager = new HomeActivityLoopViewPager(getContext());
		}
		// A View can have only one parent and addView throws if it already has one, so the reused
		// pager is detached from its earlier parent first.
		if (mViewpager.getParent() != null) {
			((ViewGroup) mViewpager.getParent()).removeView(mViewpager);
		}
		getHolder().f(R.id.rl_root, RelativeLayout.class).addView(mViewpager);
		// The size is set after addView so that the params object exists; the pager is 225 x 125
		// dp and centred horizontally in rl_root.
		mViewpager.getLayoutParams().width = (int) ResUtils.dpToPx(225);
		mViewpager.getLayoutParams().height = (int) ResUtils.dpToPx(125);
		((RelativeLayout.LayoutParams) mViewpager.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
		mViewpager.setData(getBannerView(bannerInfos));
		mViewpager.setClipChildren(false);
		mViewpager.setOffscreenPageLimit(Page_Limit);
		mViewpager.setPageTransformer(true, new ViewPager.PageTransformer() {

			private final float MIN_SCALE = 0.8f;
			private final float MAX_SCALE = 1.0f;

			@Override
			public void transformPage(@NonNull View view, float position) {
				// Scale runs from 1.0 at the centre down to 0.8 one page away; for example,
				// position 0 gives 0.8 + 0.2 × 1 = 1.0 and position 0.5 gives 0.8 + 0.2 × 0.5 =
				// 0.9. Pages at position 1 or beyond are fixed at 0.8.
				if (position < 1f) {
					float scale = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
					view.setScaleX(scale);
					view.setScaleY(scale);
				} else { // 滑动后自身的比例
					view.setScaleX(MIN_SCALE);
					view.setScaleY(MIN_SCALE);
				}
			}
		});
		// Loops automatically only when the response's shuffling flag is "1", at the speed given
		// in shufflingSpeed.
		mViewpager.autoLoop("1".equals(info.shuffling));
		mViewpager.setShufflingSpeed(info.shufflingSpeed);
	}

	/**
	 * Asks HomePresenter for the list again; the answer arrives in onBind, which rebuilds the
	 * content.
	 */
	public void refresh() {
		// 首页推荐活动列表
		mHolder.$(HomePresenter.class).getRecommendActivity();
	}

	/**
	 * startLoop turns looping on regardless of the shuffling flag used in initViewPager; the null
	 * check covers the single-card layout, which has no pager.
	 */
	public void startLoop() {
		if (mViewpager != null) {
			mViewpager.autoLoop(true);
		}
	}

	public void stopLoop() {
		if (mViewpager != null) {
			mViewpager.autoLoop(false);
		}
	}

	/**
	 * Builds one card per activity. Lists shorter than referSize (6) are first grown in place,
	 * which also changes the caller's list. referTimes is the quotient of 6 by the size, plus one
	 * if there is a remainder; for example, 4 items give 6 / 4 = 1 with remainder 2, so referTimes
	 * is 2.
	 */
	public List<View> getBannerView(List<RecommendActivityInfo.ActivityVOList> activityImageList) {
		List<View> mViewList = new ArrayList<>();

		int referSize = 6;  // 借鉴大小
		if (activityImageList.size() < referSize) {
			int referTimes = referSize / activityImageList.size(); // 取商数
			int referTimes2 = referSize % activityImageList.size();
			// 有余数加1次
			referTimes = referTimes + (referTimes2 == 0 ? 0 : 1);

			for (int i=0; i<referTimes; i++) {
				// Each pass appends a snapshot of the whole list, so the list doubles on every
				// pass; for example, 4 items with referTimes 2 go 4 → 8 → 16.
				activityImageList.addAll(new ArrayList<>(activityImageList));
			}
		}

		for (RecommendActivityInfo.ActivityVOList item : activityImageList) {
			HomeActivityBannerItemView itemView = new HomeActivityBannerItemView(getContext());
			itemView.setData(item);
			mViewList.add(itemView);
		}

		return mViewList;
	}

	/**
	 * The pager's offscreen page limit: two pages are kept built on each side of the current one.
	 */
	private static final int Page_Limit = 2;

	//========================================Aop========================================
	private static JoinPoint.StaticPart jpVisibilityChanged = null;

	private static JoinPoint.StaticPart jpDetachedFromWindow = null;

	private static JoinPoint.StaticPart jpAttachedToWindow = null;


	/**
	 * 静态块创建AJC切点
	 */
	static {
		// Join-point descriptions are built once when the class loads, so each lifecycle call only
		// has to pair them with the current target and arguments.
		initJoinPoints();
	}

	/**
	 * AJC切点处理
	 */
	private static void initJoinPoints() {
		// Each static part records the kind "method-execution" and the signature of one of the
		// lifecycle overrides below: its declaring class, parameter types and names, and its void
		// return.
		Factory factory = new Factory("HomeActivityBannerView.java", HomeActivityBannerView.class);
		jpVisibilityChanged = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onVisibilityChanged", "net.vellarex.club.home.widget.HomeActivityBannerView", "android.view.View:int", "changedView:visibility", "", "void"), 162);
		jpDetachedFromWindow = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDetachedFromWindow", "net.vellarex.club.home.widget.HomeActivityBannerView", "", "", "", "void"), 172);
		jpAttachedToWindow = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onAttachedToWindow", "net.vellarex.club.home.widget.HomeActivityBannerView", "", "", "", "void"), 178);
	}

	/**
	 * 重载onVisibilityChanged
	 */
	@Override
	protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
		// The join point is made before the work and the aspect is called in finally, so
		// ViewExposeAspect is notified even if super or the loop control throws.
		JoinPoint jps = Factory.makeJP(jpVisibilityChanged, this, this, changedView, Conversions.intObject(visibility));
		try {
			super.onVisibilityChanged(changedView, visibility);
			// VISIBLE restarts the loop and INVISIBLE or GONE stops it; Android also calls this
			// method when an ancestor's visibility changes, in which case changedView is that
			// ancestor.
			if (visibility == VISIBLE) {
				startLoop();
			} else if (visibility == INVISIBLE || visibility == GONE) {
				stopLoop();
			}
		} finally {
			ViewExposeAspect.aspectOf().afterOnVisibilityChanged(jps);
		}
	}

	/** 重载onDetachedFromWindow */
	@Override
	protected void onDetachedFromWindow() {
		JoinPoint jps = Factory.makeJP(jpDetachedFromWindow, this, this);
		try {
			super.onDetachedFromWindow();
			// Stops the loop when the strip leaves the window; onAttachedToWindow restarts it when
			// the strip comes back.
			stopLoop();
		} finally {
			ViewExposeAspect.aspectOf().afterOnDetachedFromWindow(jps);
		}
	}

	/** 重载onAttachedToWindow */
	@Override
	protected void onAttachedToWindow() {
		JoinPoint jps = Factory.makeJP(jpAttachedToWindow, this, this);
		try {
			super.onAttachedToWindow();
			startLoop();
		} finally {
			ViewExposeAspect.aspectOf().afterOnAttachedToWindow(jps);
		}
	}
}
