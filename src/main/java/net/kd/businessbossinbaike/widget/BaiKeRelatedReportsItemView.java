/*
 * Renders one row of the related-reports list, filling a title, a source line and a rounded cover
 * image from a BaiKeReportByIdListInfo each time the adapter binds a position to it.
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

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.R;
import net.kd.librarysketch.RoundSketchImageView;
import net.kd.modelbossinbaike.BaiKeReportByIdListInfo;

/**
 * <pre>
 *     desc   : 相关报道列表项
 * </pre>
 */
public class BaiKeRelatedReportsItemView extends FrameLayout implements IView<WidgetHolder>
		, IBindView<BaiKeReportByIdListInfo, CommonHolder> {
	/**
	 * Field initializers run before the constructor body, so the holder exists when init is
	 * called.
	 */
	private final WidgetHolder mHolder = getHolder();
	private List<BaiKeReportByIdListInfo> mList;

	public BaiKeRelatedReportsItemView(Context context) {
		this(context, null);
	}

	public BaiKeRelatedReportsItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaiKeRelatedReportsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@Override
	public Object initRootView(LayoutInflater inflater, ViewGroup view) {
		return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_related_reports_item, this);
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
	}

	@Override
	public void initEvent() {
	}

	@Override
	public void initData() {
		mList = new ArrayList<>();
	}

	/**
	 * Writes into this row's own holder rather than the holder argument, so every bind overwrites
	 * all three fields of the row.
	 */
	@Override
	public void bindView(CommonHolder holder, int viewType, View itemView, int position, BaiKeReportByIdListInfo data) {
		mHolder.$(R.id.baike_tv_title).text(data.title);
		mHolder.$(R.id.baike_tv_source).text(data.source);
		RoundSketchImageView rsiv = mHolder.f(R.id.baike_rsiv, RoundSketchImageView.class);
		// The default image is set for both the loading and the error state before commit, so a
		// missing or failing cover still shows a placeholder.
		rsiv.displayNoCommit(data.coverUrl)
				.errorImage(R.mipmap.business_bossinbaike_ic_def)
				.loadingImage(R.mipmap.business_bossinbaike_ic_def)
				.commit();
	}
}
