/*
 * A full-screen city picker dialog with a search box, a sectioned city list and a side letter
 * index. Callers set the city list and, optionally, the located and hot cities, then call setData
 * to build the list, then setTags for the side index, and register an OnPickListener. The adapter
 * reports picks through dismiss(position, data). That method closes the dialog, records the city
 * in a history list persisted as JSON, and forwards the pick to the listener. Typing in the search
 * box filters the full list by name and swaps the adapter and section decoration to the results.
 */
package net.vellarex.club.commonwidget.citypicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.citypicker.adapter.CityListAdapter;
import net.vellarex.club.commonwidget.citypicker.adapter.InnerListener;
import net.vellarex.club.commonwidget.citypicker.adapter.OnPickListener;
import net.vellarex.club.commonwidget.citypicker.adapter.decoration.DividerItemDecoration;
import net.vellarex.club.commonwidget.citypicker.adapter.decoration.SectionItemDecoration;
import net.vellarex.club.commonwidget.citypicker.bean.City;
import net.vellarex.club.commonwidget.citypicker.bean.HistoryCity;
import net.vellarex.club.commonwidget.citypicker.bean.HotCity;
import net.vellarex.club.commonwidget.citypicker.bean.LocatedCity;
import net.vellarex.club.commonwidget.citypicker.view.SideIndexBar;
import net.vellarex.club.commonwidget.listener.TextChangeListener;

public class CityPickerDialog extends BaseDialog<CommonHolder> implements InnerListener, SideIndexBar.OnIndexTouchedChangedListener, TextChangeListener {
    /**
     * This is the MMKV key under which the history list is stored as a JSON array.
     */
    private static String Save_History_City = "Save_History_City";
    private SideIndexBar mIndexBar;
    private TextView mOverlayTextView;
    private RecyclerView mRecyclerView;
    private CityListAdapter mAdapter;
    private View mEmptyView;
    private LinearLayoutManager mLayoutManager;
    private OnPickListener mOnPickListener;
    private List<City> mAllCities;
    private List<String> mTags;
    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities;
    private List<HistoryCity> mHistoryCities;
    private List<City> mResults;
    /**
     * locateState is 123 when no located city was supplied and 132 when one was. It is handed to
     * the adapter unchanged.
     */
    private int locateState;
    private boolean enableAnim = false;
    private int mAnimStyle = R.style.DefaultCityPickerAnimation;
    private int width;
    private int height;
    private SearchView mSv;

    public CityPickerDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.cp_dialog_city_picker;
    }

    @Override
    public void initLayout() {
        mSv = f(R.id.sv, SearchView.class);
        mSv.setHideBack();
        mSv.setHint("城市搜索");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_dialog_back).listener(this);
        mSv.setOnTextChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back icon closes the dialog and reports a cancel to the listener, if one is set.
        if (v.getId() == R.id.iv_dialog_back) {
            dismiss();
            if (mOnPickListener != null) {
                mOnPickListener.onCancel();
            }
        }
    }

    /**
     * 定位城市
     *
     * @param locatedCity
     * @return
     */
    public CityPickerDialog setLocatedCity(LocatedCity locatedCity) {
        mLocatedCity = locatedCity;
        return this;
    }

    /**
     * 热门城市
     *
     * @param hotCities
     * @return
     */
    public CityPickerDialog setHotCities(List<HotCity> hotCities) {
        // A null or empty list is ignored, so setData later falls back to its built-in hot city
        // list.
        if (!(hotCities == null || hotCities.isEmpty())) {
            mHotCities = hotCities;
        }

        return this;
    }

    /**
     * 所有城市
     *
     * @param cityDatas
     * @return
     */
    public CityPickerDialog setCityDatas(List<City> cityDatas) {
        mAllCities = cityDatas;
        return this;
    }

    /**
     * The overlay text view is only looked up in setData. Calling setTags first would hand the
     * index bar a null overlay.
     */
    public CityPickerDialog setTags(List<String> tags) {
        mTags = tags;
        mIndexBar = f(R.id.cp_side_index_bar, SideIndexBar.class);
        mIndexBar.setDatas(mTags);
        mIndexBar.setNavigationBarHeight(ResUtils.getStatusBarHeight());
        mIndexBar.setOverlayTextView(mOverlayTextView).setOnIndexChangedListener(this);
        return this;
    }


    public CityPickerDialog setData() {
        this.mRecyclerView = f(R.id.cp_city_recyclerview, RecyclerView.class);
        mEmptyView = f(R.id.cp_empty_view);
        mOverlayTextView = f(R.id.cp_overlay, TextView.class);
        // History is loaded only when empty. Stored JSON wins; otherwise the list starts with a
        // single "全部城市" entry with an empty code.
        if (mHistoryCities == null || mHistoryCities.isEmpty()) {
            mHistoryCities = new ArrayList<>(9);
            if (!TextUtils.isEmpty(MMKVManager.getString(Save_History_City))) {
                List<HistoryCity> historyCities = GsonUtils.creatArray(MMKVManager.getString(Save_History_City), HistoryCity.class);
                mHistoryCities.addAll(historyCities);
            } else {
                mHistoryCities.add(new HistoryCity("全部城市",""));
            }
        }
        if (mHotCities == null || mHotCities.isEmpty()) {
            mHotCities = new ArrayList<>();
            mHotCities.add(new HotCity("广州市", "440100"));
            mHotCities.add(new HotCity("佛山市", "440600"));
            mHotCities.add(new HotCity("江门市", "440700"));
            mHotCities.add(new HotCity("东莞市", "441900"));
            mHotCities.add(new HotCity("河源市", "441600"));
            mHotCities.add(new HotCity("济南市", "370100"));
            mHotCities.add(new HotCity("贵阳市", "520100"));
            mHotCities.add(new HotCity("成都市", "510100"));
            mHotCities.add(new HotCity("长沙市", "430100"));
            mHotCities.add(new HotCity("天津市", "120100"));
        }

        // Without a supplied location, a placeholder with the "locating" string and code "0" fills
        // the top row.
        if (mLocatedCity == null) {
            mLocatedCity = new LocatedCity(ResUtils.getString(R.string.cp_locating), "0");
            //定位中
            locateState = 123;

        } else {
            locateState = 132;
        }

        // Three header rows are inserted at indices 0–2 of the caller's list. The list must be
        // non-null and mutable, and each call to setData inserts three more.
        mAllCities.add(0, mLocatedCity);
        mAllCities.add(1, new HistoryCity("历史城市","0"));
        mAllCities.add(2, new HotCity("热门城市","0"));

        // mResults shares the same list object as mAllCities.
        mResults = this.mAllCities;

        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        SectionItemDecoration sectionItemDecoration = new SectionItemDecoration(getContext(), mAllCities);
        // The section decoration must stay at index 0, because onTextChange fetches it with
        // getItemDecorationAt(0) and casts it.
        mRecyclerView.addItemDecoration(sectionItemDecoration, 0);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()), 1);
        mAdapter = new CityListAdapter(getContext(), mAllCities, mHotCities, mHistoryCities, locateState);
        mAdapter.autoLocate(true);

        mAdapter.setInnerListener(this);

        mAdapter.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The location row is refreshed only when scrolling settles, not on every scrolled
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.refreshLocationItem();
                }
            }
        });
        return this;
    }


    @Override
    public void onIndexChanged(String tag, int position) {
        // The letter touched on the side bar is passed to the adapter, which scrolls to that
        // section.
        mAdapter.scrollToSection(tag);
    }

    /**
     * 定位返回
     *
     * @param location
     * @param state
     */
    public void locationChanged(LocatedCity location, int state) {
        LogUtils.d("Permissions","---->"+location.getName());
        // Updates before setData are dropped, because the list and adapter do not exist yet.
        if (mAllCities != null && mAllCities.size() > 0) {
            if (mAdapter != null) {
                mAdapter.updateLocateState(location, state);
            }
        }
    }

    @Override
    public void dismiss(int position, City data) {
        // The dialog closes even when no city was picked. History is only updated when a listener
        // is registered.
        dismiss();
        if (data == null) {
            return;
        }
        String code = data.getCode();
        if (mOnPickListener != null) {
            boolean hasCity = false;
            // The duplicate check compares codes, so a city already in history is not added again.
            for (HistoryCity historyCity : mHistoryCities) {
                if (historyCity.getCode().equals(code)) {
                    hasCity = true;
                }
            }
            // Codes "" and "0" belong to placeholder and header rows, so those are never recorded.
            if (!hasCity && !"".equals(code) && !"0".equals(code)) {
                HistoryCity historyCity = new HistoryCity(data.getName(), code);
                // New entries go in at index 1, keeping index 0 fixed. For example, with 9 entries
                // the insert makes 10, and removing index 9 brings it back to 9.
                mHistoryCities.add(1, historyCity);
                //最多保存九个历史数据
                if (10==mHistoryCities.size()) {
                    mHistoryCities.remove(9);
                }
                mAdapter.refreshHistory(mHistoryCities);
                String str = GsonUtils.creatJsonString(mHistoryCities);
                MMKVManager.put(Save_History_City, str);
            }
            mOnPickListener.onPick(position, data);
        }
    }

    @Override
    public void locate() {
        if (mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
    }


    /**
     * The match is a plain substring test on the name, so header rows can match too. For example,
     * "城市" matches "历史城市" and "热门城市".
     */
    private List<City> searchResultsByKey(String key) {
        List<City> result = new ArrayList<>();
        for (int i = 0; i < mAllCities.size(); i++) {
            if (mAllCities.get(i).getName().contains(key)) {
                result.add(mAllCities.get(i));
            }
        }
        return result;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.mOnPickListener = onPickListener;
    }


    @Override
    public void onTextChange(String newText) {
        String keyword = newText.toString();
        // An empty keyword restores the full list, including headers, and hides the empty view.
        if (TextUtils.isEmpty(keyword)) {
            mEmptyView.setVisibility(View.GONE);
            mResults = mAllCities;
            SectionItemDecoration decoration = (SectionItemDecoration) mRecyclerView.getItemDecorationAt(0);
            decoration.setData(mResults);
            mAdapter.updateData(mResults);
        } else {
            mResults = searchResultsByKey(keyword);
            SectionItemDecoration decoration = (SectionItemDecoration) mRecyclerView.getItemDecorationAt(0);
            decoration.setData(mResults);
            // When nothing matches, only the empty view is shown; the adapter is not given the
            // empty result.
            if (mResults == null || mResults.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mAdapter.updateData(mResults);
            }
        }
        // Every text change scrolls back to the first row, so the new results start at the top.
        mRecyclerView.scrollToPosition(0);

    }

}
