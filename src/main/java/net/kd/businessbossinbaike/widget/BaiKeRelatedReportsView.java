/*
 * Lists reports related to an encyclopedia entry, which is identified either by a numeric id or by
 * a unique code, and fetches them page by page through BaiKePresenter. setEntryId and
 * setUniqueCode reset the page to 1 and send the first request. Successful answers, under either
 * tag, arrive in onBind: they are appended to listAll, the whole list is handed to the adapter,
 * and the page 1 answer also sets the title count. Tapping "show more" requests the next page by
 * id when an id is set, otherwise by code. Tapping a row opens the report's details screen.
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
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businessbossinbaike.R;
import net.kd.businessbossinbaike.listener.OnDataChangeListener;
import net.kd.libraryarouter.RouteManager;
import net.kd.modelbossinbaike.BaiKeReportByIdListInfo;
import net.kd.modelbossinbaike.BaikePageDataInfo;
import net.kd.servicebossinbaike.data.BaikeApis;
import net.kd.servicebossinbaike.presenter.BaiKePresenter;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;

/**
 * <pre>
 *     desc   : 相关报道列表
 * </pre>
 */
public class BaiKeRelatedReportsView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener
		, OnAdapterListener, OnNetWorkBindListener, OnDestroyListener {
	private final Context                         mContext;
	private final WidgetHolder                    mHolder = getHolder();
	/**
	 * 百科词条id
	 */
	private       long                            mEncyclopediaId;
	/**
	 * 百科词条唯一编码
	 */
	private       String                          mUniqueCode;
	/**
	 * Stays 0 until one of the setters sets it to 1.
	 */
	private       int                             mPage;
	private       boolean                         mReload;
	/**
	 * Holds every record received so far; setList hands the whole list to the adapter, and
	 * onDestroy sets it to null.
	 */
	private       List<BaiKeReportByIdListInfo>   listAll;
	/**
	 * 界面状态数据改变的接口对象
	 */
	private       OnDataChangeListener            mDataChangeListener;

	public BaiKeRelatedReportsView(Context context) {
		this(context, null);
	}

	public BaiKeRelatedReportsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaiKeRelatedReportsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init(attrs);
	}

	@Override
	public Object initRootView(LayoutInflater inflater, ViewGroup view) {
		return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_related_reports, this);
	}

	@Override
	public WidgetHolder getHolder() {
		return WidgetHolder.getHolder(mHolder, this);
	}

	@Override
	public void init(Object attrs) {
		initLayout();
		initEvent();
		initData();
	}

	@Override
	public void initLayout() {
		setVisibility(GONE);
		mHolder.$(R.id.rv).nestedScrollingEnabled(false).linearManager(true)
				.adapter(getHolder().$(CommonAdapter.class));
		//列表展示
		mHolder.$(CommonAdapter.class)
				.layout(BaiKeRelatedReportsItemView.class);
		mHolder.$(R.id.tv_show_more).visible(true);
	}

	@Override
	public void initEvent() {
		mHolder.$(CommonAdapter.class).setOnItemListeners();
		mHolder.$(R.id.tv_show_more).listener(this);
		mHolder.$(R.id.baike_shapetv).listener(this);
	}

	@Override
	public void initData() {
		listAll = new ArrayList<>();
	}

	@Override
	public boolean onBind(String tag, Object holder, NetWorkBindInfo<?> info,
						  Object result, Object extra, boolean success) {
		// Failed answers fall through and change nothing, including visibility and the page
		// counter.
		if ((BaikeApis.Show_Report_By_Id.equals(tag) || BaikeApis.Show_Report_By_Code.equals(tag)) && success) {
			BaikePageDataInfo pageDataInfo = (BaikePageDataInfo) result;
			// Null records become an empty list, so the size checks below always have a list to
			// read.
			List<BaiKeReportByIdListInfo> list = pageDataInfo.getRecords() != null ? pageDataInfo.getRecords() : new ArrayList<>();

			LogUtils.d("BaiKeRelatedReportsView", "info.page()->" + info.page()
					+ ", pageDataInfo.total->" + pageDataInfo.total);

			// Empty is reported only when this page and everything received earlier are both
			// empty.
			if (mDataChangeListener != null && list.size() == 0 && listAll.size() == 0) {
				mDataChangeListener.isEmpty(true);
			}

			// A page with fewer than 5 records hides the button; 5 or more keep it shown.
			mHolder.$(R.id.tv_show_more).visible(list.size() < 5 ? false : true);
			// setList appends to the accumulated list, so a later page adds to the rows instead of
			// replacing them.
			setList(list);
			// The server total is applied only with the first page, so pages that come later never
			// change the header count.
			if (mPage == 1) {
				mHolder.f(R.id.baike_rrtv, BaiKeRelatedReportsTitleView.class)
						.setReportsCounts((int) pageDataInfo.total);
			}
			// Once any record has loaded, the view stays visible even if a later page comes back
			// empty.
			setVisibility(list.size() <= 0 && listAll.size() <= 0 ? GONE : VISIBLE);

		}
		return false;
	}

	/**
	 * 点击的本界面的按钮
	 *
	 * @param view 被点击的控件
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.tv_show_more) {

			if (mEncyclopediaId != 0) {
				// The pre-increment stores and sends the next page in one step: page 1 becomes 2,
				// and 2 is requested.
				mHolder.$(BaiKePresenter.class).showReportById(true, String.valueOf(mEncyclopediaId), ++mPage);
			} else {
				mHolder.$(BaiKePresenter.class).showReportByCode(true, mUniqueCode, ++mPage);
			}
		} else if (view.getId() == R.id.baike_shapetv) {
			RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity", this);
		}
	}


	@Override
	public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
	}

	@Override
	public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
		if (item instanceof BaiKeReportByIdListInfo) {
			BaiKeReportByIdListInfo contentBean = (BaiKeReportByIdListInfo) item;
			LogUtils.d(this, "item.contentId->" + contentBean.contentId);
			FireFlyRouteUtils.goToFFDetailsActivity(getContext(),String.valueOf(contentBean.contentId),2);
		}
	}

	@Override
	public void onDestroy() {
		listAll = null;
	}

	public BaiKeRelatedReportsView setDataChangeListener(OnDataChangeListener dataChangeListener) {
		mDataChangeListener = dataChangeListener;
		return this;
	}

	public BaiKeRelatedReportsView setEntryId(long entryId) {
		mEncyclopediaId = entryId;
		// The assignment expression resets mPage to 1 and passes 1 as the page argument.
		mHolder.$(BaiKePresenter.class).showReportById(true, String.valueOf(mEncyclopediaId), mPage = 1);
		return this;
	}

	public BaiKeRelatedReportsView setUniqueCode(String uniqueCode) {
		mUniqueCode = uniqueCode;
		mHolder.$(BaiKePresenter.class).showReportByCode(true, mUniqueCode, mPage = 1);
		return this;
	}

	public BaiKeRelatedReportsView setList(List<BaiKeReportByIdListInfo> list) {
		listAll.addAll(list);
		// The adapter receives the whole accumulated list, not just the newly arrived page.
		mHolder.$(CommonAdapter.class).setItems(listAll);
		return this;
	}

	public BaiKeRelatedReportsView setTitleStyle(boolean isBlod) {
		mHolder.f(R.id.baike_rrtv, BaiKeRelatedReportsTitleView.class).setTitleStyle(isBlod);
		return this;
	}
}
