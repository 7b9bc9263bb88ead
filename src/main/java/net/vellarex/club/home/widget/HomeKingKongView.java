/*
 * Shows the large king-kong area as a five-column grid of HomeKingKongItemView cells. initList
 * adds at most two rows of entries to the CommonAdapter. Taps return through the OnAdapterListener
 * callback, which routes by the entry's skip fields and sends a click log.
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

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeKingKongInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeKingKongUtils;
import net.vellarex.club.home.utils.HomeLogUtils;

/**
 * 首页金刚区-大Banner(5列)
 */
public class HomeKingKongView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * The number of grid columns. initList also uses it to cap the items at two full rows (10).
     */
    private static final int Span_Count = 5;

    public HomeKingKongView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public HomeKingKongView(@NonNull Context context) {
        this(context, null);
    }

    public HomeKingKongView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong_v2, this);
    }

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
        getHolder().$(R.id.rv_king_kong)
                .gridManager(true, Span_Count)
                .adapter(getHolder().$(CommonAdapter.class));
        // Zero spacing between the five columns.
        getHolder().$(R.id.rv_king_kong).addItemDecoration(new GridSpacingItemDecoration(Span_Count, 0, false));
        getHolder().$(CommonAdapter.class).layout(HomeKingKongItemView.class);
    }

    @Override
    public void initEvent() {
        // Registers the adapter's item listeners so that taps reach onClickItemView below.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemChildView(int position, Object object, int action, View view, Object extras, View itemView) {

    }

    /**
     * Only HomeKingKongInfo items react. HomeKingKongUtils.go receives the skip type, page type,
     * web link and app link together and decides the target from them. The click log gets the same
     * skip type and the item.
     */
    @Override
    public void onClickItemView(int position, Object object, int action, View view, Object extras, View listView) {
        if (object instanceof HomeKingKongInfo) {
            HomeKingKongInfo info = (HomeKingKongInfo) object;
            String skipType = info.getSkipType();
            String pageType = info.getPageType();
            String skipLink = info.getSkipLink();
            String skipAppLink = info.getSkipAppLink();
            HomeKingKongUtils.go(getContext(), skipType, pageType, skipLink, skipAppLink);
            HomeLogUtils.sendT008ClickLog(1, skipType, (HomeKingKongInfo)object);
        }
    }

    /**
     * Items are appended with addItem, not replaced, so calling this twice adds the new entries
     * after the old ones. The list is capped at 10; for example 13 entries add only the first 10.
     * A null or empty list adds nothing.
     */
    public HomeKingKongView initList(List<HomeKingKongInfo> list) {
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            size = size > Span_Count * 2 ? Span_Count * 2 : size;
            for (int i = 0; i < size; i++) {
                HomeKingKongInfo info = list.get(i);
                getHolder().$(CommonAdapter.class).addItem(info);
            }
        }
        return this;
    }
}
