/*
 * Builds the chamber's shortcut section either as a single scrolling row or as swipeable pages of
 * up to 10 items with dot indicators, depending on the component's mode. initView stores the
 * chamber identity in one reused info object and converts the raw component into shortcut data. It
 * then filters the items against a cached list of keys and fills either the row or the pager. The
 * row lives in a ViewStub that is inflated the first time it is needed, and the two views have
 * their visibility switched so that only the one for the current mode shows.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonPagerAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberKingKongUtils;
import net.vellarex.club.commonscommon.bean.KingKongViewInfo;
import net.vellarex.club.commonwidget.AdaptiveHeightViewPager;
import net.vellarex.commonchamber.bean.ChamberHomeLayoutInfo;
import net.vellarex.commonchamber.bean.ChamberKingKongViewInfo;
import net.vellarex.commonchamber.bean.ChamberRecentlyUsedInfo;

public class ChamberKingKongView extends FrameLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Stays null until the single-mode path first inflates the stub with a non-empty list.
     */
    private ChamberKingKongListView mListView;
    /**
     * One instance is reused across initView calls. It is given to the pager adapter and to the
     * row, which copy its fields when they bind.
     */
    private ChamberRecentlyUsedInfo mChamberInfo;
    /**
     * Loaded once on the first converted component, and never reloaded after that.
     */
    private List<String> mKingKongList;

    public ChamberKingKongView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ChamberKingKongView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChamberKingKongView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_king_kong, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Each pager page is built as a ChamberKingKongGridView.
        getHolder().$(CommonPagerAdapter.class)
                .layout(ChamberKingKongGridView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public void initView(ChamberHomeLayoutInfo.ComponentListBean data, String id, String ckey, String name, String systemLogo) {
        // The chamber fields are updated before the null checks, so even a call that returns early
        // changes the stored identity.
        if (mChamberInfo == null) {
            mChamberInfo = new ChamberRecentlyUsedInfo();
        }
        mChamberInfo.setId(id);
        mChamberInfo.setCkey(ckey);
        mChamberInfo.setName(name);
        mChamberInfo.setSystemLogo(systemLogo);
        if (data == null) {
            return;
        }
        // The component is written to JSON and read back as ChamberKingKongViewInfo, so fields
        // carry over when their JSON names match.
        ChamberKingKongViewInfo info = GsonUtils.creatObject(GsonUtils.creatJsonString(data), ChamberKingKongViewInfo.class);
        if (info == null) {
            return;
        }
        if (mKingKongList == null) {
            mKingKongList = ChamberKingKongUtils.getKingKongList();
        }
        // Any mode other than exactly "single", including null, takes the pager path.
        boolean single = "single".equals(info.getMode());
        if (single) {
            initRecyclerView(info);
        } else {
            initViewPager(info);
        }
        // If the single path has never inflated the row, there is nothing to hide here. A
        // single-mode call with an empty list hides the pager and shows no row.
        if (mListView != null) {
            mListView.setVisibility(single ? VISIBLE : GONE);
        }
        // The pager is hidden in single mode and shown otherwise, even when its list was empty.
        getHolder().$(R.id.vp_king_kong).visible(!single);
    }

    private void initViewPager(ChamberKingKongViewInfo info) {
        List<KingKongViewInfo> list = info.getList();
        if (list != null && !list.isEmpty()) {
            // kkvList collects the current page; viewInfoList holds the finished pages.
            List<KingKongViewInfo> kkvList = new ArrayList<>();
            List<ChamberKingKongViewInfo> viewInfoList = new ArrayList<>();
            boolean isMatch = false;
            int position = 0;
            // Split the shown items into pages of 10
            for (KingKongViewInfo viewInfo : list) {
                if (viewInfo == null) {
                    continue;
                }
                if (ChamberKingKongUtils.isShow(mKingKongList, viewInfo.getKey())) {
                    kkvList.add(viewInfo);
                    position++;
                }
                // The counter only grows for items that pass isShow. For 23 shown items this gives
                // pages of 10, 10 and 3, and isMatch becomes true.
                if (10 == position) {
                    isMatch = true;
                    viewInfoList.add(new ChamberKingKongViewInfo(kkvList));
                    kkvList = new ArrayList<>();
                    position = 0;
                }
            }
            // Adds the last, partial page. With exactly 10 shown items, kkvList is empty here, so
            // no empty page is added.
            if (!kkvList.isEmpty()) {
                viewInfoList.add(new ChamberKingKongViewInfo(kkvList));
            }
            // The chamber info is handed to the pages along with the page list. If every item was
            // filtered out, the list of pages is empty.
            getHolder().$(CommonPagerAdapter.class)
                    .takeData(mChamberInfo)
                    .setItems(viewInfoList);
            AdaptiveHeightViewPager viewPager = getHolder().f(R.id.vp_king_kong, AdaptiveHeightViewPager.class);
            // The same adapter instance is set again on every call, so the pager picks up the new
            // pages.
            viewPager.setAdapter(getHolder().$(CommonPagerAdapter.class));
            DotsIndicator indicator = getHolder().f(R.id.di_king_kong, DotsIndicator.class);
            indicator.setViewPager(viewPager);
            // The dots show only if at least one full page of 10 was made. With 7 shown items
            // there is one page and no dots; with exactly 10 there is one page and the dots still
            // show.
            getHolder().$(R.id.di_king_kong).visible(isMatch && !"single".equals(info.getMode()));
        }
    }

    private void initRecyclerView(ChamberKingKongViewInfo info) {
        List<KingKongViewInfo> list = info.getList();
        if (list != null && !list.isEmpty()) {
            List<KingKongViewInfo> kkvList = new ArrayList<>();
            for (KingKongViewInfo viewInfo : list) {
                if (viewInfo == null) {
                    continue;
                }
                if (ChamberKingKongUtils.isShow(mKingKongList, viewInfo.getKey())) {
                    kkvList.add(viewInfo);
                }
            }
            // A ViewStub can be inflated only once, and afterwards it is gone from the hierarchy.
            // The inflated row is therefore cached and reused on later calls, and the layout's
            // root must be a ChamberKingKongListView.
            if (mListView == null) {
                mListView = (ChamberKingKongListView) ((ViewStub) getHolder().f(R.id.rv_king_kong, ViewStub.class)).inflate();
            }
            // The row receives the filtered items and the shared chamber info; an empty filtered
            // list leaves its old items in place.
            mListView.initView(kkvList, mChamberInfo);
        }
    }
}
