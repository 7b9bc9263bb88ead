/*
 * Header of the related-reports section, showing a title and an optional report count. The view
 * registers with EventManager when its layout is built. setReportsCounts writes the count text,
 * and setTitleStyle replaces the title and sets its weight. bindView attaches the bound item to
 * the mixed horizontal view as its tag.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.R;
import net.kd.functionwidget.mixed.bean.MixedHorizontalViewInfo;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.kd.libraryevent.EventManager;

/**
 * <pre>
 *     desc   : 相关报道标题
 * </pre>
 */
public class BaiKeRelatedReportsTitleView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener
		, IBindView<MixedHorizontalViewInfo, CommonHolder> {
	/**
	 * Field initializers run before the constructor body, so the holder is ready when init runs.
	 */
	private final       WidgetHolder        mHolder = getHolder();
	private  MixedHorizontalView mMixedHorizontalView;
	private  int                 mReportsCounts;

	public BaiKeRelatedReportsTitleView(Context context) {
		this(context, null);
	}

	public BaiKeRelatedReportsTitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaiKeRelatedReportsTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@Override
	public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup view) {
		return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_related_reports_title, this);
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
		// Registration happens during layout setup, once per constructed view.
		EventManager.register(this);
		mMixedHorizontalView = getHolder().f(R.id.baike_mhv, MixedHorizontalView.class);
		mHolder.$(R.id.baike_shapetv).visible(true);
	}

	@Override
	public void initEvent() {
		mHolder.$(R.id.baike_mhv).listener(this);
	}

	@Override
	public void initData() {
	}

	@Override
	public void bindView(CommonHolder holder, int viewType, View itemView, int position, MixedHorizontalViewInfo data) {
		// Looks the child up again on every bind before storing the item on it as its tag.
		mMixedHorizontalView = getHolder().f(R.id.baike_mhv, MixedHorizontalView.class);
		mMixedHorizontalView.setTag(data);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.baike_shapetv) {
		}
	}

	public BaiKeRelatedReportsTitleView setReportsCounts(int reportsCounts) {
		mReportsCounts = reportsCounts;
		// Counts below 10 leave the text empty; for example, 7 shows nothing, while 25 fills the
		// format string with "25".
		mHolder.$(R.id.baike_tv_count).text(mReportsCounts < 10 ? "" : ResUtils.getString(R.string.baike_entry_details_reports_count, String.valueOf(mReportsCounts)));
		return this;
	}

	public BaiKeRelatedReportsTitleView setTitleStyle(boolean isBlod) {
		// The title text is always the same resource string; the flag only chooses bold or normal
		// weight.
		mHolder.$(R.id.baike_tv_title).text(ResUtils.getString(R.string.baike_related_reports_self_title));
		mHolder.$(R.id.baike_tv_title).textStyle(isBlod ? Typeface.BOLD : Typeface.NORMAL);
		return this;
	}
}
