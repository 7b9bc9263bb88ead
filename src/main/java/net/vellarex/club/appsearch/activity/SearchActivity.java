/*
 * Runs the search screen: a search box, a wrapping panel of past keywords, and a three-tab pager
 * of result pages (all, supply/demand, chamber) whose fragments are kept in fields. A keyword
 * arrives from the search box or a tapped history chip and is stored in mKey. The history panel is
 * then swapped for the result container, and searchData asks the fragment on the current tab to
 * load it. Changing tabs, by swiping or through the all-results page's show-more callbacks, reruns
 * the same mKey on the newly shown page. History comes from TextSetManager's list, and its panel
 * is hidden when that list is empty.
 */
package net.vellarex.club.appsearch.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.appsearch.R;
import net.vellarex.club.appsearch.fragment.SearchAllFragment;
import net.vellarex.club.appsearch.fragment.SearchChamberFragment;
import net.vellarex.club.appsearch.fragment.SearchSupplyDemandFragment;
import net.vellarex.club.appsearch.listeners.ShowMoreListeners;
import net.vellarex.club.appsearch.utils.SearchLogUtils;
import net.vellarex.club.appsearch.widget.HistoryListView;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.manager.TextSetManager;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.TextUtils;

public class SearchActivity extends BaseActivity<CommonHolder> implements View.OnClickListener {

    /**
     * Pager adapter built in initLayout, holding the three result fragments in tab order.
     */
    private CommonFragmentStatePagerAdapter mHeadPageAdapter;

    /**
     * The fragment fields let searchData call loadData directly; their pager order is all = 0,
     * supply/demand = 1, chamber = 2, which is not the order they are declared in.
     */
    private SearchAllFragment allFragment;
    private SearchChamberFragment chamberFragment;
    private SearchSupplyDemandFragment supplyDemandFragment;

    /**
     * Last searched keyword, reused on every tab change; it stays null until the first search or
     * history tap.
     */
    private String mKey;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.search_activity;
    }

    @Override
    public void initData() {
        // The list is initialised before it is read, so the adapter and the visibility check below
        // both see the stored history.
        TextSetManager.getInstance().initList();
        this.$(CommonAdapter.class).setItems(TextSetManager.getInstance().getList());
        updataHistoryUI();
    }

    @Override
    public void initEvent() {
        $(R.id.iv_delete).listener(this);
        f(R.id.sv, SearchView.class).setOnSearchActionListener(onSearchActionListener);
        this.$(CommonAdapter.class).setOnItemListeners();
        f(R.id.vp, ViewPager.class).addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, type, itemView, adapter, listView);
        // Items in the history adapter are the keyword strings taken from TextSetManager's list.
        mKey = (String) item;
        updataPageUI(false);
        // Only the fragment on the visible tab loads now; the others load when their tab is
        // selected.
        int page = f(R.id.vp, ViewPager.class).getCurrentItem();
        searchData(page, mKey);
        // Writes the tapped keyword back into the search box so it matches the results shown.
        f(R.id.sv, SearchView.class).setContent(mKey);
    }

    @Override
    public void initLayout() {
        this.$(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        ArrayList<String> mTitle = initTabTitle();
        ArrayList<Fragment> mFragment = initFragment();
        mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mHeadPageAdapter.setDestoryItem(true);
        // With exactly three pages, a limit of three keeps every page attached, so the fragment
        // fields stay usable when searchData calls loadData on a tab that is not showing.
        f(R.id.vp, ViewPager.class).setOffscreenPageLimit(3);
        mHeadPageAdapter.setItems(true, mFragment);
        f(R.id.vp, ViewPager.class).setAdapter(mHeadPageAdapter);
        AppCommonNavigator commonNavigator = new AppCommonNavigator(this, f(R.id.vp, ViewPager.class), mTitle, new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333), ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main), 2, 1));
        commonNavigator.setAdjustMode(true);
        f(R.id.mcId_tab, MagicIndicator.class).setNavigator(commonNavigator);
        // Binds the indicator to the pager so swipes and tab taps stay in step.
        ViewPagerHelper.bind(f(R.id.mcId_tab, MagicIndicator.class), f(R.id.vp, ViewPager.class));

        // Row direction with wrapping lets keyword chips of different widths flow left to right
        // onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        this.$(R.id.rv_history).layoutManager(manager).adapter(this.$(CommonAdapter.class));
        this.$(CommonAdapter.class).layout(HistoryListView.class);
        // Service accounts get a different search hint; every other account keeps the layout's
        // default hint.
        if (MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())) {
            f(R.id.sv, SearchView.class).setHint(ResUtils.getString(R.string.search_search_hint_2));
        }
    }

    /**
     * Handed only to the all-results fragment; the indices 1 and 2 must match the order in
     * initFragment.
     */
    private ShowMoreListeners showMoreListeners = new ShowMoreListeners() {

        @Override
        public void showMoreSupplyDemand() {
            // When the current page differs, setCurrentItem also fires onPageSelected, which calls
            // searchData for the same page.
            f(R.id.vp, ViewPager.class).setCurrentItem(1);
            searchData(1, mKey);
        }

        @Override
        public void showMoreChamber() {
            f(R.id.vp, ViewPager.class).setCurrentItem(2);
            searchData(2, mKey);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_delete) {
            // Confirmation dialog for clearing history; the clearing itself happens in
            // mCustomBaseDialogListener.onRight.
            DialogUtils.show(this, R.string.search_delete_history_tip, null, mCustomBaseDialogListener, null, R.string.cancel, null);
        }
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // Clears the stored list, then gives the adapter the emptied list and re-checks
            // visibility, so the panel hides.
            TextSetManager.getInstance().clearList();
            SearchActivity.this.$(CommonAdapter.class).setItems(TextSetManager.getInstance().getList());
            updataHistoryUI();
        }

    };

    private final OnSearchActionListener onSearchActionListener = new OnSearchActionListener() {

        @Override
        public void onSearch(String key) {
            mKey = key;
            // The keyword is saved to history before the search runs.
            TextSetManager.getInstance().addParameter(key);
            updataPageUI(false);
            // As with a history tap, only the current tab's fragment is asked to load.
            int page = f(R.id.vp, ViewPager.class).getCurrentItem();
            searchData(page, key);
        }
    };

    private TextChangeListener textChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String newText) {
            if (TextUtils.isNull(newText) || newText.length() == 0) {
                updataPageUI(true);
            } else {
                updataPageUI(false);
            }

        }
    };

    /**
     * Shows the history panel only when TextSetManager's list has entries.
     */
    private void updataHistoryUI() {
        if (TextSetManager.getInstance().getList().size() == 0) {
            this.$(R.id.ll_history).visible(false);
        } else {
            this.$(R.id.ll_history).visible(true);
        }
    }

    /**
     * Title order must match initFragment, because the navigator pairs titles with pages by
     * position.
     */
    private ArrayList<String> initTabTitle() {
        ArrayList<String> mTitle = new ArrayList<>();
        mTitle.add(ResUtils.getString(R.string.search_all));
        mTitle.add(ResUtils.getString(R.string.search_supply_demand));
        mTitle.add(ResUtils.getString(R.string.search_chamber));
        return mTitle;
    }

    private ArrayList<Fragment> initFragment() {
        ArrayList<Fragment> mFragment = new ArrayList<>();
        //搜索全部
        allFragment = new SearchAllFragment();
        allFragment.setShowMoreListeners(showMoreListeners);
        //搜索商会
        chamberFragment = new SearchChamberFragment();
        //搜索供需信息
        supplyDemandFragment = new SearchSupplyDemandFragment();
        mFragment.add(allFragment);
        mFragment.add(supplyDemandFragment);
        mFragment.add(chamberFragment);
        return mFragment;
    }

    /**
     * Logs each search, then dispatches by pager index, for example 2 goes to chamberFragment. Any
     * index outside 0 to 2 is logged but loads nothing.
     */
    private void searchData(int item, String key) {
        SearchLogUtils.sendT015ClickLog(1, key);
        switch (item) {
            case 0:
                allFragment.loadData(key);
                break;
            case 1:
                supplyDemandFragment.loadData(key);
                break;
            case 2:
                chamberFragment.loadData(key);
                break;
            default:
                break;

        }
    }

    /**
     * Toggles the two panels opposite each other, so exactly one of history or results is visible.
     */
    private void updataPageUI(boolean showHistory) {
        $(R.id.ll_history).visible(showHistory);
        $(R.id.ll_data_container).visible(!showHistory);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Reloads the newly selected page with the current keyword, so every tab reflects the
            // latest search.
            searchData(position, mKey);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
