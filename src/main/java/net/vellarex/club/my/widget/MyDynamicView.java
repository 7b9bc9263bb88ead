/*
 * Lays out a "my dynamics" section: a header row plus either a seven-column image grid of articles
 * or a hint text with an optional publish button. initLayout sets up the grid and adapter;
 * initView, setList or initOnlyTextView then pick which parts are visible. Clicks on the publish
 * button go to onGo, the header's more action goes to onAll, and grid item taps open the article
 * detail page.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyDynamicClickListener;

public class MyDynamicView extends MyBaseView implements View.OnClickListener {
    /**
     * Used both as the grid column count and by the spacing decoration, so the two stay in step;
     * for example, 14 items fill two rows.
     */
    private static final int Span_Count = 7;
    private OnMyDynamicClickListener mListener;

    public MyDynamicView(Context context) {
        this(context, null);
    }

    public MyDynamicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_dynamic, this);
    }

    @Override
    public void initLayout() {
        // 设置view
        showImage(false).setNameBold().showSpiltLine(false);
        // 设置rv
        getHolder().$(R.id.rv).gridManager(true, Span_Count).adapter(getHolder().$(CommonAdapter.class));
        // Spacing between cells is 4dp converted to pixels once, at layout time, using the same
        // column count as the grid manager.
        getHolder().$(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(Span_Count, (int) ResUtils.dpToPx(4), false));
        // 设置adapter
        getHolder().$(CommonAdapter.class).layout(MyDynamicItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(R.id.tv_go).listener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; then tv_go is matched here and forwarded to
        // onGo if a listener is set.
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_go == id) {
            OnMyDynamicClickListener listener = mListener;
            if (listener != null) {
                listener.onGo();
            }
        }
    }

    /**
     * The base class's more action is turned into onAll; it does nothing when no listener is set.
     */
    @Override
    protected void onMore() {
        OnMyDynamicClickListener listener = mListener;
        if (listener != null) {
            listener.onAll();
        }
    }

    @Override
    public void initAdapterLayout() {
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // 跳转动态详情页
        if (item instanceof DynamicDetailsInfo.ArticleDTO) {
            String id = ((DynamicDetailsInfo.ArticleDTO) item).getId();
            // Items with an empty or null id are skipped so no detail page opens without an id;
            // items that are not ArticleDTO are ignored entirely.
            if (TextUtils.isEmpty(id)) {
                return;
            }
            DynamicRouteUtil.goDynamicDetails(getContext(), id);
        }
    }

    /**
     * Sets up the empty state: grid hidden, hint text shown, and the more action and arrow hidden.
     * showGo picks both the hint text (tips when true, tips2 when false) and whether the go button
     * is visible.
     */
    public MyDynamicView initView(Object name, boolean showGo) {
        setName(name);
        showAll(false).showArrow(false);
        getHolder().$(R.id.rv).visible(false);
        getHolder().$(R.id.tv_content).visible(true).text(showGo ? R.string.common_publish_dynamic_tips : R.string.common_publish_dynamic_tips2);
        getHolder().$(R.id.tv_go).visible(showGo);
        return this;
    }

    public MyDynamicView setList(List<DynamicDetailsInfo.ArticleDTO> list, boolean showGo) {
        // A null or empty list shows the hint and a go button controlled by showGo. Any other list
        // shows the grid with the more action and arrow, and hides the hint and button. The hint
        // text set earlier by initView is kept as it was.
        if (null == list || list.isEmpty()) {
            showAll(false).showArrow(false);
            getHolder().$(R.id.rv).visible(false);
            getHolder().$(R.id.tv_content).visible(true);
            getHolder().$(R.id.tv_go).visible(showGo);
        } else {
            showAll(true).showArrow(true);
            getHolder().$(R.id.rv).visible(true);
            getHolder().$(R.id.tv_content).visible(false);
            getHolder().$(R.id.tv_go).visible(false);
        }
        // The list goes to the adapter even when it is null or empty, so items from an earlier
        // call are replaced.
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }

    /**
     * Leaves only the header with the more action and arrow; the grid, hint and button are all
     * hidden.
     */
    public MyDynamicView initOnlyTextView() {
        showAll(true).showArrow(true);
        getHolder().$(R.id.rv).visible(false);
        getHolder().$(R.id.tv_content).visible(false);
        getHolder().$(R.id.tv_go).visible(false);
        return this;
    }

    public void setListener(OnMyDynamicClickListener listener) {
        mListener = listener;
    }
}
