/*
 * Shows combined search results: up to three supply/demand entries and up to three chambers, each
 * under a subtitle row, plus a "more" row when a section has over three items. loadData stores the
 * keyword, shows the loading state and starts the supply/demand search. On success, onBind clears
 * the list, fills the supply/demand section and only then starts the chamber search, whose
 * response appends the chamber section after it. Rows are typed by class; tapping a "more" row
 * forwards to ShowMoreListeners, and tapping a supply/demand or chamber row opens its page via
 * LoginUtils.
 */
package net.vellarex.club.appsearch.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appsearch.R;
import net.vellarex.club.appsearch.listeners.ShowMoreListeners;
import net.vellarex.club.appsearch.widget.SearchChamberView;
import net.vellarex.club.appsearch.widget.ShowMoreView;
import net.vellarex.club.commonorganization.bean.ContactsSubTitleInfo;
import net.vellarex.club.commonorganization.provider.ISubTitleViewProvider;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.SearchChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.event.MainEvent;

/**
 * 搜索全部
 */
public class SearchAllFragment extends BaseFragment<CommonHolder> {

    /**
     * Never changed here, so every request asks for the first page of ten; the fragment shows at
     * most three items from it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Keyword of the current search, reused by the chained chamber request in onBind.
     */
    private String mKey = "";
    private ShowMoreListeners showMoreListeners;

    /**
     * Maps each entity class to the view type registered in initLayout, for example
     * ContactsSubTitleInfo to 3 and a "more" String to 0. Any other class gets -1, which has no
     * layout registered here.
     */
    private OnGetDefItemViewTypeListener defItemViewTypeListener = new OnGetDefItemViewTypeListener() {
        @Override
        public <T> int getDefItemViewType(int position, Object entity, CommonQuickAdapter<T> adapter) {
            if (entity instanceof SupplyDemandRecommendListInfo) {
                return 1;
            } else if (entity instanceof ChamberInfo) {
                return 2;
            } else if (entity instanceof String) {
                return 0;
            } else if (entity instanceof ContactsSubTitleInfo) {
                return 3;
            } else {
                return -1;
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.search_fragment_all;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // Types 0 and 2 use local views; types 1 and 3 use views from providers looked up by route
        // path just below.
        this.$(CommonQuickAdapter.class)
                .layout(ShowMoreView.class, 0)
                .layout(SearchChamberView.class, 2)
                .setOnGetDefItemViewTypeListener(defItemViewTypeListener);
        //供需的显示界面
        if ($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider") != null) {
            this.$(CommonQuickAdapter.class).layout($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(), 1);
        }
        if ($(ISubTitleViewProvider.class, "/net_vellarex_organization/provider/SubTitleViewProvider") != null) {
            this.$(CommonQuickAdapter.class).layout($(ISubTitleViewProvider.class, "/net_vellarex_organization/provider/SubTitleViewProvider").getSubTitleViewClass(), 3);
        }

        this.$(R.id.rv).linearManager(true).adapter(this.$(CommonQuickAdapter.class));
        // The footer is inflated with attachToRoot false so the adapter, not the RecyclerView,
        // places it.
        this.$(CommonQuickAdapter.class).addFooterView(getLayoutInflater().inflate(R.layout.common_footer_view, f(R.id.rv, RecyclerView.class), false));
    }

    @Override
    public void initEvent() {
        this.$(CommonQuickAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_operate is the go-home button shown in the empty state by setSupplyDemand; it sends
        // both events and closes the screen.
        if (v.getId() == R.id.tv_operate) {
            EventManager.send(MainEvent.Select_Recommend_Tab, 0);
            EventManager.send(ChamberEvent.Back_Home);
            this.getActivity().finish();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, final int type, View itemView, Object adapter, View listView) {
        // Type 1 items are SupplyDemandRecommendListInfo, as assigned by defItemViewTypeListener.
        if (type == 1) {
            // The route call is passed to LoginUtils.goLoginPage as a callback rather than run
            // directly.
            LoginUtils.goLoginPage(this.getActivity(), loggedIn ->
                    SupplyDemandRouteUtil.goSupplyDemandDetailActivity(((SupplyDemandRecommendListInfo) item).getId(), getActivity()));
        } else if (type == 2) {
            if (item instanceof ChamberInfo) {
                ChamberInfo chamberInfo = (ChamberInfo) item;
                LoginUtils.goLoginPage(this.getActivity(), loggedIn ->
                        ChamberRouteUtils.goChamberHome(getActivity(), chamberInfo.getId(), chamberInfo.getCkey(),
                                TextUtils.stripHtml(chamberInfo.getName()), chamberInfo.getUavatar()));
            }
        } else if (type == 0) {
            // Type 0 items are the "more" strings added after a truncated section.
            showMore((String) item);
        }
    }

    /**
     * The row text is matched against the two resource strings; any other text, or a missing
     * listener, does nothing.
     */
    private void showMore(String text) {
        if (text.equals(ResUtils.getString(R.string.search_more_chamber))) {
            if (showMoreListeners != null) {
                showMoreListeners.showMoreChamber();
            }
        } else if (text.equals(ResUtils.getString(R.string.search_more_supply_demand))) {
            if (showMoreListeners != null) {
                showMoreListeners.showMoreSupplyDemand();
            }
        }
    }

    @Override
    public boolean onBind(String callBackName, Object bind, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Failed responses skip the list update and go straight to the superclass.
        if (success) {
            if (callBackName.equals("Search_Supply_Demand")) {
                // Clearing happens only here, so a new search replaces old rows, and the chamber
                // rows that follow are appended after supply/demand.
                this.$(CommonQuickAdapter.class).clear();
                setSupplyDemand((SupplyDemandRecommendInfo) data);
                // Chaining the chamber request after the supply/demand response fixes the section
                // order in the list.
                this.$(ChamberPresenter.class).searchChamber(page, pageSize, mKey);
            } else if (callBackName.equals("Search_Chamber")) {
                setChamberInfo((SearchChamberInfo) data);
            }

        }

        return super.onBind(callBackName, bind, info, data, extra, success);
    }

    private void setChamberInfo(SearchChamberInfo chamberInfo) {
        // A null or empty chamber result adds nothing, not even a title.
        if (chamberInfo != null && chamberInfo.list != null && chamberInfo.list.size() != 0) {
            addTitle(ResUtils.getString(R.string.search_chamber_1));
            // Example: five chambers add a title, the first three, and the "more chamber" row;
            // three chambers add a title and all three.
            if (chamberInfo.list.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    this.$(CommonQuickAdapter.class).addItem(chamberInfo.list.get(i));
                }
                this.$(CommonQuickAdapter.class).addItem(ResUtils.getString(R.string.search_more_chamber));
            } else {
                this.$(CommonQuickAdapter.class).addItems(chamberInfo.list);
            }
        }

        // Switches to the content state when the adapter reports more than one item, so chamber
        // rows can replace the empty state left by an empty supply/demand result.
        if (this.$(CommonQuickAdapter.class).getItemCount() > 1) {
            this.$(CommonHolderView.class).show(3);
        }
    }

    private void setSupplyDemand(SupplyDemandRecommendInfo d) {
        // The empty state is holder state 2, with an image, a tip and a go-home button wired to
        // this fragment's onClick.
        if (d == null || d.getList() == null || d.getList().size() == 0) {
            this.$(CommonHolderView.class).show(2).$(2, R.id.iv_load).image(ResUtils.getDrawable(R.drawable.search_ic_empty));
            this.$(CommonHolderView.class).show(2).$(2, R.id.tv_tip).text(ResUtils.getString(R.string.search_search_tip));
            this.$(CommonHolderView.class).show(2).$(2, R.id.tv_operate).visible(true).text(ResUtils.getString(R.string.common_go_home)).listener(this);
        } else {
            // State 3 is the list content, shown before rows are added.
            this.$(CommonHolderView.class).show(3);
            addTitle(ResUtils.getString(R.string.search_supply_demand));
            if (d.getList().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    this.$(CommonQuickAdapter.class).addItem(d.getList().get(i));
                }
                this.$(CommonQuickAdapter.class).addItem(ResUtils.getString(R.string.search_more_supply_demand));
            } else {
                this.$(CommonQuickAdapter.class).addItems(d.getList());
            }
        }
    }

    /**
     * Adds a subtitle row (type 3) with no show-all button, no divider line and a gray background.
     */
    private void addTitle(String title) {
        ContactsSubTitleInfo info = new ContactsSubTitleInfo();
        info.isShowAllBt = false;
        info.showLine = false;
        info.title = title;
        info.bgColor = ResUtils.getColor(R.color.gray_F6F6F6);
        this.$(CommonQuickAdapter.class).addItem(info);
    }

    /**
     * Entry point used by the activity; it shows the loading state (1) and starts the chained
     * requests with the fixed page 1.
     */
    public void loadData(String key) {
        this.mKey = key;
        this.$(CommonHolderView.class).show(1);
        this.$(SupplyDemandListPresenter.class).searchDemand(page, pageSize, mKey);
    }


    /**
     * Must be set before a "more" row is tapped, or showMore ignores the tap.
     */
    public void setShowMoreListeners(ShowMoreListeners showMoreListeners) {
        this.showMoreListeners = showMoreListeners;
    }
}
