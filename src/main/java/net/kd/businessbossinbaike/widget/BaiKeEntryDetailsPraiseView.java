/*
 * Shows a hidden-until-filled list of users who gave a "praise" to one target, loaded in pages of
 * five through a presenter class that is set once for all instances. setTargetId starts two
 * requests: the first page and the total count. Both answers come back through onBind, keyed by
 * API tag. Page 1 replaces the list and later pages append to it. The "show more" button advances
 * mPage and asks for the next page, while mIsLoading blocks a second request until an answer
 * arrives.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.listener.OnDataChangeListener;
import net.kd.constantbean.PageDataInfo;
import net.kd.modelbossinbaike.BaikeSocialThumbUpListInfo;
import net.kd.servicebossinbaike.data.BaikeYshApis;
import net.kd.servicebossinbaike.presenter.BaikeYshPresenter;

/**
 * 点赞列表
 */
public class BaiKeEntryDetailsPraiseView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener
		, OnAdapterListener, OnDestroyListener, OnNetWorkBindListener {
	/**
	 * Shared by every instance through the static setter; while it is null, onClick and
	 * setTargetId send no requests.
	 */
	private static Class<? extends BaikeYshPresenter> mBaikeYshPresenter;
	private final Context         mContext;
	/**
	 * Field initializers run before the constructor body, so the holder already exists when the
	 * constructor calls init.
	 */
	private final WidgetHolder    mHolder = getHolder();
	private       String          mTargetId;
	/**
	 * Starts at 1, and onBind treats page 1 as "replace the list" and any other page as "append to
	 * it".
	 */
	private       int             mPage   = 1;
	/**
	 * 列表是否正在加载
	 */
	private       boolean         mIsLoading;
	/**
	 * Collects every record received across pages; onDestroy sets it to null.
	 */
	private       List<BaikeSocialThumbUpListInfo> listAll;
	/**
	 * 界面状态数据改变的接口对象
	 */
	private OnDataChangeListener mDataChangeListener;

	public static void setPresenter(Class<? extends BaikeYshPresenter> baikeYshPresenter) {
		mBaikeYshPresenter = baikeYshPresenter;
	}

	public BaiKeEntryDetailsPraiseView(Context context) {
		this(context, null);
	}

	public BaiKeEntryDetailsPraiseView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaiKeEntryDetailsPraiseView(Context context, AttributeSet attrs,
									   int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init(attrs);
	}

	@Override
	public Object initRootView(LayoutInflater inflater, ViewGroup view) {
		return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_entry_details_praise, this);
	}

	@Override
	public WidgetHolder getHolder() {
		return WidgetHolder.getHolder(mHolder, this);
	}

	@Override
	public void init(Object note) {
		initLayout();
		initEvent();
		initData();
	}

	@Override
	public void initLayout() {
		// The whole widget stays hidden until setList receives at least one record.
		setVisibility(GONE);
		mHolder.$(R.id.rv).nestedScrollingEnabled(false).linearManager(true)
				.adapter(getHolder().$(CommonAdapter.class));
		//列表展示
		mHolder.$(CommonAdapter.class)
				.layout(BaiKeEntryDetailsPraiseItemView.class);
		// The title shows a count of zero until the Get_Praise_Count answer arrives.
		mHolder.f(R.id.baike_edptv, BaiKeEntryDetailsPraiseTitleView.class)
				.setReportsCounts(0);
	}

	@Override
	public void initEvent() {
		mHolder.$(CommonAdapter.class).setOnItemListeners();
		mHolder.$(R.id.tv_show_more).listener(this);
	}

	@Override
	public void initData() {
		listAll = new ArrayList<>();
	}

	/**
	 * 点击的本界面的按钮
	 *
	 * @param view 被点击的控件
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.tv_show_more) {
			// Repeated taps while a page is in flight are dropped here; onBind clears the flag
			// when the answer comes back.
			if (mIsLoading) {
				return;
			}
			mIsLoading = true;
			mPage++;
			if (null != mBaikeYshPresenter) {
				mHolder.$(mBaikeYshPresenter).getPraisePage(mTargetId, getLimit(), mPage);
			}
		}
	}

	@Override
	public boolean onBind(String tag, Object holder, NetWorkBindInfo<?> info,
						  Object result, Object extra, boolean success) {
		if (tag.equals(BaikeYshApis.Get_Praise_Page)) {
			// Cleared on success and on failure alike, so a failed page does not lock the button.
			mIsLoading = false;
			if (success) {
				PageDataInfo pageDataInfo = (PageDataInfo) result;
				// Null or empty records become a fresh empty list, so setList and addList can
				// always read its size.
				List<BaikeSocialThumbUpListInfo> list = pageDataInfo.getRecords() != null && pageDataInfo.getRecords().size() > 0 ? pageDataInfo.getRecords() : new ArrayList<>();
				if (mPage == 1) {
					setList(list);
				} else {
					addList(list);
				}
			} else {
				if (mPage == 1) {
					// A failed first page is shown as empty, which hides the view and reports
					// emptiness to the listener.
					setList(new ArrayList<>());
				} else {
					// Rolls back the increment made in onClick, so the next tap asks for the same
					// page again; for example, if page 2 fails, mPage returns to 1 and the next
					// tap requests 2.
					mPage--;
				}
			}
		} else if (tag.equals(BaikeYshApis.Get_Praise_Count)) {
			if (success) {
				// The count arrives as a boxed Double and is truncated to int, so 12.0 becomes 12.
				setPraiseCount((int) ((double) ((Double) result)));
			}
		}
		return false;
	}

	public BaiKeEntryDetailsPraiseView setList(List<BaikeSocialThumbUpListInfo> list) {
		mIsLoading = false;
		if (mDataChangeListener != null) {
			// Emptiness is reported only for page 1; an empty later page never marks the list as
			// empty.
			mDataChangeListener.isEmpty(mPage == 1 && (list == null || list.size() == 0));
		}

		// The button stays visible only when a full page arrived: 5 records keep it shown, 3 hide
		// it.
		mHolder.$(R.id.tv_show_more).visible(list.size() < getLimit() ? false : true);
		listAll.addAll(list);
		// The adapter receives only this page, which replaces whatever it held before.
		mHolder.$(CommonAdapter.class).setItems(list);
		setVisibility(list.size() <= 0 ? GONE : VISIBLE);
		return this;
	}

	public BaiKeEntryDetailsPraiseView addList(List<BaikeSocialThumbUpListInfo> list) {
		mIsLoading = false;
		// A short page means there is nothing further, so "show more" is hidden.
		mHolder.$(R.id.tv_show_more).visible(list.size() < getLimit() ? false : true);
		listAll.addAll(list);
		mHolder.$(CommonAdapter.class).addItems(list);
		return this;
	}

	public BaiKeEntryDetailsPraiseView setDataChangeListener(OnDataChangeListener dataChangeListener) {
		mDataChangeListener = dataChangeListener;
		return this;
	}

	public BaiKeEntryDetailsPraiseView setPraiseCount(int count) {
		mHolder.f(R.id.baike_edptv,
				BaiKeEntryDetailsPraiseTitleView.class)
				.setReportsCounts(count);
		return this;
	}

	public BaiKeEntryDetailsPraiseView setTitleStyle(boolean isBlod) {
		mHolder.f(R.id.baike_edptv,
				BaiKeEntryDetailsPraiseTitleView.class)
				.setTitleStyle(isBlod);
		return this;
	}

	@Override
	public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
	}

	@Override
	public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
	}

	@Override
	public void onDestroy() {
		listAll = null;
	}

	public int getPage() {
		return mPage;
	}

	/**
	 * The fixed page size, used both in requests and in the full-page check for "show more".
	 */
	public int getLimit() {
		return 5;
	}

	public String getTargetId() {
		return mTargetId;
	}

	/**
	 * Requests the current mPage (1 on a fresh view) together with the total praise count.
	 */
	public void setTargetId(String uniqueCode) {
		mTargetId = uniqueCode;
		if (null != mBaikeYshPresenter) {
			mHolder.$(mBaikeYshPresenter).getPraisePage(mTargetId, getLimit(), mPage);
			mHolder.$(mBaikeYshPresenter).praiseUpCount(mTargetId);
		}
	}
}
