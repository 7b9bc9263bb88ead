/*
 * Runs a search screen for the social organization directory: typed or submitted keywords trigger
 * paged queries through one of two presenters, chosen by the "all"/"person" radio mode, and their
 * replies return through onBind, keyed by tag, into the search adapter. mKey, mType and
 * mCurrentPage are shared by the text listener, refresh, load-more and updateSearchList, so every
 * new keyword must reset the page to 1 before a request is sent. On page one in "all" mode, a
 * second three-item personnel request is sent; its whole reply object is inserted at the top of
 * the results and drawn with the person view type. While the keyword is blank, history and
 * recommendation chips are shown instead, and tapping a chip copies its title into the search
 * view. In select mode, tapping a row sends the chosen ListDTO back as the activity result, either
 * directly or after a join-status check.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberSocialOrganizationDirectorySearchItemView;
import net.vellarex.club.appchamber.widget.ChamberSocialOrganizationDirectoryView;
import net.vellarex.club.appchamber.widget.ChamberSocialOrganizationPersonView;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.manager.SearchOrganizationHistoryManager;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberJoinStatus;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectorySearchInfo;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 描述：商会社会组织------搜索商会页面
 */
public class ChamberSocialOrganizationDirectorySearchActivity extends BaseActivity<CommonHolder> {
  /**
   * The returned layout resource id is handed to the base activity as the root view.
   */
  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup container) {
    return R.layout.chamber_activity_social_organization_directory_search;
  }

  /**
   * Tags that name the three CommonAdapter instances reached through $(CommonAdapter.class, tag);
   * each place that touches an adapter must use the same tag.
   */
  private static final String Adapter_Search = "Adapter_Search";
  private static final String Adapter_History = "Adapter_History";
  private static final String Adapter_Recommend = "Adapter_Recommend";

  private SearchView mSearchView;
  private AppRefreshLayout mAppRefreshLayout;
  private RadioGroup mRadioGroup;
  private RadioButton mRbAll, mRbPerson;
  /**
   * Values of mType; "all" searches chambers through ChamberPresenter and adds the personnel
   * preview, while "person" queries the directory list through
   * ChamberSocialOrganizationDirectoryPresenter.
   */
  private static final String Search_All = "Search_All";
  private static final String Search_Person = "Search_Person";
  /**
   * Next page to request. It resets to 1 for each new keyword and is raised only after a reply
   * with a non-null list, so after the first page arrives it is 2 and load-more asks for page 2.
   */
  private int mCurrentPage = 1;
  /**
   * updateSearchList compares the reply size against a literal 10, so this and that check must
   * change together.
   */
  private final int mPageSize = 10;
  private String mKey = "";
  private String mType = Search_All;
  /**
   * When set from the intent, a tapped row is returned to the caller instead of opening a page,
   * and the radio group is hidden.
   */
  private boolean mIsNeedSelect = false;
  /**
   * Share image, decoded on the first invite click and kept for later clicks.
   */
  private Bitmap mBitmap;
  /**
   * Row waiting for a join-status reply; onBind reads it for the toast text and for the returned
   * result.
   */
  private ChamberSocialOrganizationDirectoryInfo.ListDTO mInfo;
  /**
   * Defaults to true when the intent carries no extra, so select mode checks join status unless
   * told not to.
   */
  private boolean mNeedCheckJoinStatus = true;

  @Override
  public void initLayout() {
    $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
    mSearchView = f(R.id.sv, SearchView.class);
    mSearchView.setHint(ResUtils.getString(R.string.common_hint_social_organization_directory));
    mSearchView.setOnSearchActionListener(onSearchActionListener);
    mSearchView.setOnTextChangeListener(mTextChangeListener);

    mRadioGroup = f(R.id.rg, RadioGroup.class);
    mRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
    mRbAll = f(R.id.rb_all, RadioButton.class);
    mRbPerson = f(R.id.rb_person, RadioButton.class);

    mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
    // Pull-to-refresh is off because a new keyword resets the list; only paging at the bottom is
    // used.
    mAppRefreshLayout.setEnableRefresh(false);
    mAppRefreshLayout.setEnableLoadMore(true);

    // Chips wrap across lines and this list does not scroll itself, so the surrounding container
    // does the scrolling.
    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    $(R.id.rv_history).layoutManager(flexboxLayoutManager)
      .adapter($(CommonAdapter.class, Adapter_History));
    $(CommonAdapter.class, Adapter_History).layout(ChamberSocialOrganizationDirectorySearchItemView.class);

    FlexboxLayoutManager flexboxRecommendLayoutManager = new FlexboxLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    $(R.id.rv_recommend).layoutManager(flexboxRecommendLayoutManager)
      .adapter($(CommonAdapter.class, Adapter_Recommend));
    $(CommonAdapter.class, Adapter_Recommend).layout(ChamberSocialOrganizationDirectorySearchItemView.class);

    // The search list mixes two view types: 0 for directory rows and 1 for the personnel block,
    // picked by mOnGetItemViewTypeListener.
    $(R.id.rv_search).linearManager(true).adapter($(CommonAdapter.class, Adapter_Search));
    $(CommonAdapter.class, Adapter_Search).layout(ChamberSocialOrganizationDirectoryView.class, 0)
      .layout(ChamberSocialOrganizationPersonView.class, 1)
      .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
  }


  @Override
  public void initEvent() {
    // History and recommendation chip taps go to their own listeners; the search adapter is given
    // no listener of its own here.
    $(CommonAdapter.class, Adapter_History).setOnItemListeners();
    $(CommonAdapter.class, Adapter_History).setOnAdapterListener(mHistoryOnAdapterListener);
    $(CommonAdapter.class, Adapter_Recommend).setOnItemListeners();
    $(CommonAdapter.class, Adapter_Recommend).setOnAdapterListener(mRecommendOnAdapterListener);
    mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
    $(CommonAdapter.class, Adapter_Search).setOnItemListeners();
    // The delete icon routes to onClick, which asks for confirmation before the history is
    // cleared.
    $(R.id.iv_delete).listener(this);
  }

  @Override
  public void initData() {
    // The stored history must be loaded before addHistoryData reads it.
    SearchOrganizationHistoryManager.getInstance().initList();
    addHistoryData();
    // The reply arrives in onBind under "Recommended_Organiztion_Directory" and fills the
    // recommendation chips.
    $(ChamberSocialOrganizationDirectoryPresenter.class).recommendedOrganizationDirectory();
    mIsNeedSelect = getIntent().getBooleanExtra(ChamberIntents.Is_Need_Select, false);
    mNeedCheckJoinStatus = getIntent().getBooleanExtra(ChamberIntents.Is_Need_Check_Join_Status, true);
    if (mIsNeedSelect) {
      mRadioGroup.setVisibility(View.GONE);
    }
  }

  /**
   * Checking the person button fires mOnCheckedChangeListener, which switches mode and re-runs the
   * current keyword.
   */
  public void changeRadioGroup() {
    mRbPerson.setChecked(true);
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    int id = view.getId();
    // tv_operate and tv_other_operate are the two buttons that setEmptyDisplay wires up on the
    // empty-result view.
    if (R.id.tv_operate == id) {
      ChamberRouteUtils.goChamberEnterGuideActivity(ChamberSocialOrganizationDirectorySearchActivity.this);

    } else if (R.id.tv_other_operate == id) {
      // The loading view covers the bitmap decode and the share call, and it closes as soon as the
      // share call returns.
      $(LoadingProxy.class).show(false);
      if (mBitmap == null) {
        mBitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_social_organization_join, ChamberSocialOrganizationDirectorySearchActivity.this);
      }
      ShareUtils.shareSocialOrganizationJoin(mBitmap, mBitmap, null);
      $(LoadingProxy.class).close();

    } else if (R.id.iv_delete == id) {
      // Only the dialog's right button acts; mCustomBaseDialogListener clears the stored history.
      DialogUtils.show(this, R.string.common_tips,
        R.string.chamber_tip_delete_history, mCustomBaseDialogListener, null, R.string.cancel, null);
    }
  }

  @Override
  public void onClickItemView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
    // In select mode only a ListDTO row is taken; the person row, which holds the whole info
    // object, is passed over.
    if (mIsNeedSelect && item instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
      mInfo = (ChamberSocialOrganizationDirectoryInfo.ListDTO) item;
      // With the check on, the result is sent only after onBind gets "Get_Join_Chamber_Status"
      // with a status other than 0 or 1.
      if (mNeedCheckJoinStatus) {
        $(ChamberPresenter.class).getJoinStatus(mInfo.getChamberId());
      } else {
        Intent intent = new Intent();
        intent.putExtra(ChamberIntents.Select_Chamber_Info, mInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    } else if (item instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO) {
      ChamberSocialOrganizationDirectoryInfo.ListDTO info = (ChamberSocialOrganizationDirectoryInfo.ListDTO) item;
      Integer settledStatus = info.getSettledStatus();
      if (null != settledStatus && settledStatus == 0) {
        ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(this, info);
      } else {
        goChamberHome(info);
      }
    }
  }

  /**
   * Swaps the highlight styles of the two buttons, records the mode and re-runs mKey under it;
   * refresh resets paging and also adds mKey to history when it is not blank.
   */
  private final RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      if (R.id.rb_all == checkedId) {
        mRbAll.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_main));
        mRbAll.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));
        mRbPerson.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_ffffff));
        mRbPerson.setTextColor(ResUtils.getColor(R.color.black_333333));
        mType = Search_All;

      } else if (R.id.rb_person == checkedId) {
        mRbAll.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_ffffff));
        mRbAll.setTextColor(ResUtils.getColor(R.color.black_333333));
        mRbPerson.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_main));
        mRbPerson.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));
        mType = Search_Person;
      }

      refresh(mKey);
    }
  };

  /**
   * The personnel preview is added as a whole ChamberSocialOrganizationDirectoryInfo, so it gets
   * type 1; every other item, meaning a ListDTO row, gets type 0.
   */
  private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
    @Override
    public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
      LogUtils.d("OnGetItemViewTypeListener", item.getClass() + "---->");
      if (item instanceof ChamberSocialOrganizationDirectoryInfo) {
        return 1;
      } else {
        return 0;
      }
    }
  };

  private final OnSearchActionListener onSearchActionListener = new OnSearchActionListener() {
    @Override
    public void onSearch(String keyword) {
      // A keyword that is blank after trimming is ignored; otherwise refresh runs, which also
      // stores the keyword in history.
      if (TextUtils.isNull(keyword.trim())) {
        return;
      }
      refresh(keyword);
    }
  };

  /**
   * Each edit resets paging and queries at once, but it does not add the text to history; that
   * happens only on search or a mode change. Empty text just switches back to the history panel.
   */
  private final TextChangeListener mTextChangeListener = new TextChangeListener() {
    @Override
    public void onTextChange(String newText) {
      mKey = newText;
      mCurrentPage = 1;
      mAppRefreshLayout.setEnableLoadMore(true);

      setDataDisplay(newText);
      if (TextUtils.isNull(newText)) {
        return;
      }

      if (mType.equals(Search_All)) {
        $(ChamberPresenter.class).getSearchChamberList(mKey, mCurrentPage, mPageSize);
      } else {
        $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgPersonnelSearch(ChamberApis.Get_Social_Organization_Directory_List, mKey, mCurrentPage, mPageSize);
      }
    }
  };

  /**
   * Both chip listeners only copy the chip title into the search view; any search then comes from
   * that view's own listeners.
   */
  private final OnAdapterListener mHistoryOnAdapterListener = new OnAdapterListener() {
    @Override
    public void onClickItemView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
      setSearchKey((ChamberSocialOrganizationDirectorySearchInfo) item);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
    }
  };

  private final OnAdapterListener mRecommendOnAdapterListener = new OnAdapterListener() {
    @Override
    public void onClickItemView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
      setSearchKey((ChamberSocialOrganizationDirectorySearchInfo) item);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
    }
  };

  /**
   * Uses the current keyword and mode with mCurrentPage, which the last updateSearchList has
   * already advanced.
   */
  private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
      if (mType.equals(Search_All)) {
        $(ChamberPresenter.class).getSearchChamberList(mKey, mCurrentPage, mPageSize);
      } else {
        $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgPersonnelSearch(ChamberApis.Get_Social_Organization_Directory_List, mKey, mCurrentPage, mPageSize);
      }
    }
  };

  /**
   * Routes a directory row in the same way as onClickItemView, except that in select mode it
   * always asks for join status, whatever mNeedCheckJoinStatus holds.
   */
  public void deal(ChamberSocialOrganizationDirectoryInfo.ListDTO info) {
    if (mIsNeedSelect) {
      mInfo = info;
      $(ChamberPresenter.class).getJoinStatus(mInfo.getChamberId());
    } else {
      Integer settledStatus = info.getSettledStatus();
      if (null != settledStatus && settledStatus == 0) {
        ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(this, info);
      } else {
        goChamberHome(info);
      }
    }
  }

  /**
   * The chamber home route runs inside the callback passed to LoginUtils.goLoginPage, using the
   * row's id, key, name and logo.
   */
  private void goChamberHome(ChamberSocialOrganizationDirectoryInfo.ListDTO info) {
    LoginUtils.goLoginPage(this, result -> {
      ChamberRouteUtils.goChamberHome(ChamberSocialOrganizationDirectorySearchActivity.this,
        info.getChamberId(), info.getCkey(), info.getChamberName(), info.getSystemLogo());
    });
  }

  /**
   * Dispatches network replies by tag; every tag, handled or not, is then passed on to the base
   * class.
   */
  @Override
  public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isOk) {
    // A reply that is not a list, or is an empty list, leaves the current recommendation chips as
    // they are.
    if (tag.equals("Recommended_Organiztion_Directory")) {

      if (data instanceof List) {
        List<String> list = (List<String>) data;
        if (list != null && list.size() > 0) {
          updateRecommend(list);
        }
      }

    } else if (tag.equals("Get_Search_Chamber_List")) {

      // The chamber search and the directory list search share one handler, so paging works the
      // same in both modes.
      if (data instanceof ChamberSocialOrganizationDirectoryInfo) {
        updateSearchList((ChamberSocialOrganizationDirectoryInfo) data);
      }

    } else if (tag.equals(ChamberApis.Get_Social_Organization_Directory_List)) {

      if (data instanceof ChamberSocialOrganizationDirectoryInfo) {
        updateSearchList((ChamberSocialOrganizationDirectoryInfo) data);
      }

    } else if (tag.equals("Get_Social_Org_Personnel_List")) {

      // Reply to the three-item preview sent from updateSearchList. A non-empty list shows the
      // radio group and puts the whole info at index 0; this runs in select mode too, so it can
      // show the group that initData hid.
      if (data instanceof ChamberSocialOrganizationDirectoryInfo) {
        ChamberSocialOrganizationDirectoryInfo info = (ChamberSocialOrganizationDirectoryInfo) data;
        List<ChamberSocialOrganizationDirectoryInfo.ListDTO> list = info.getList();
        if (info != null && list != null && list.size() > 0) {
          mRadioGroup.setVisibility(View.VISIBLE);

          $(CommonAdapter.class, Adapter_Search).addItem(info, 0);
          $(CommonAdapter.class, Adapter_Search).notifyDataSetChanged();
        } else {
          mRadioGroup.setVisibility(View.GONE);
        }
      }
      // In "all" mode the empty view is decided here, after the preview, because updateSearchList
      // skips that step for this mode.
      setEmptyDisplay();

    } else if ("Get_Join_Chamber_Status".equals(tag)) {
      // Status 1 and 0 only show a toast and keep the screen open; any other value returns mInfo
      // with RESULT_OK.
      if (isOk) {
        ChamberJoinStatus status1 = (ChamberJoinStatus) data;
        if (status1.status == 1) {
          ToastUtils.showToast("您已是" + mInfo.getChamberName() + "的会员,无需重新认证");

        } else if (status1.status == 0) {
          ToastUtils.showToast("您提交的" + mInfo.getChamberName() + "会员入驻,正在审核中");

        } else {
          Intent intent = new Intent();
          intent.putExtra(ChamberIntents.Select_Chamber_Info, mInfo);
          //返回的回调状态和回调数据
          setResult(Activity.RESULT_OK, intent);
          finish();
        }
      }
    }
    return super.onBind(tag, sender, bindInfo, data, extra, isOk);
  }

  /**
   * Replaces the recommendation chips and then shows or hides their section according to the new
   * count.
   */
  private void updateRecommend(List<String> list) {
    $(CommonAdapter.class, Adapter_Recommend).getItems().clear();
    List<ChamberSocialOrganizationDirectorySearchInfo> list1 = setHistoryAndRecommendData(list);
    $(CommonAdapter.class, Adapter_Recommend).getItems().addAll(list1);
    $(CommonAdapter.class, Adapter_Recommend).notifyDataSetChanged();
    updateRecommendDisplay();
  }

  /**
   * Wraps each string in a search info with only its title set, keeping the input order.
   */
  private List<ChamberSocialOrganizationDirectorySearchInfo> setHistoryAndRecommendData(List<String> list) {
    List<ChamberSocialOrganizationDirectorySearchInfo> list1 = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      ChamberSocialOrganizationDirectorySearchInfo info = new ChamberSocialOrganizationDirectorySearchInfo();
      info.setTitle(list.get(i));
      list1.add(info);
    }
    return list1;
  }

  private void updateRecommendDisplay() {
    int size = $(CommonAdapter.class, Adapter_Recommend).getItems().size();
    boolean show = (size > 0);
    $(R.id.tv_recommend).visible(show);
    $(R.id.rv_recommend).visible(show);
  }

  /**
   * Page one clears old rows; later pages close the load-more spinner. In "all" mode page one also
   * asks for the three-item preview, whose reply is inserted at the top after these rows are
   * added.
   */
  private void updateSearchList(ChamberSocialOrganizationDirectoryInfo info) {
    if (mCurrentPage != 1) {
      mAppRefreshLayout.finishLoadMore();
    } else {
      $(CommonAdapter.class, Adapter_Search).getItems().clear();
    }

    if (mCurrentPage == 1 && mType.equals(Search_All)) {
      $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgPersonnelSearch("Get_Social_Org_Personnel_List", mKey, mCurrentPage, 3);
    }

    // Load-more stays on only for a full page: 10 rows keep it on and the next request is page 2,
    // while 7 rows turn it off. A null list leaves the page number unchanged.
    if (info != null && info.getList() != null) {
      List<ChamberSocialOrganizationDirectoryInfo.ListDTO> list = info.getList();
      mCurrentPage++;
      mAppRefreshLayout.setEnableLoadMore(list.size() >= 10);
      $(CommonAdapter.class, Adapter_Search).getItems().addAll(list);
      $(CommonAdapter.class, Adapter_Search).notifyDataSetChanged();
    }
    if (!mType.equals(Search_All)) {
      setEmptyDisplay();
    }
  }

  /**
   * Holder state 3 shows the list when it has rows; otherwise state 2 gets the empty image, the
   * tip and two buttons handled in onClick.
   */
  private void setEmptyDisplay() {
    if ($(CommonAdapter.class, Adapter_Search).getItems().size() > 0) {
      $(CommonHolderView.class).show(3);
    } else {
      $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image(ResUtils.getDrawable(R.drawable.common_ic_search_empty));
      $(CommonHolderView.class).show(2).$(2, R.id.tv_tip).text(ResUtils.getString(R.string.chamber_search_chamber_hint));
      $(CommonHolderView.class).show(2).$(2, R.id.tv_operate).visible(true).text(ResUtils.getString(R.string.chamber_come_at_once)).listener(this);
      $(CommonHolderView.class).show(2).$(2, R.id.tv_other_operate).visible(true).text(ResUtils.getString(R.string.chamber_invite)).listener(this);
    }
  }

  /**
   * Starts a new search: it resets paging, shows the results list for a non-blank key, records the
   * key in history and sends page one to the presenter for the current mode.
   */
  private void refresh(String key) {
    mCurrentPage = 1;
    mAppRefreshLayout.setEnableLoadMore(true);
    mKey = key;

    setDataDisplay(key);
    updateHistoryData(key);

    if (mType.equals(Search_All)) {
      $(ChamberPresenter.class).getSearchChamberList(mKey, mCurrentPage, mPageSize);
    } else {
      $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgPersonnelSearch(ChamberApis.Get_Social_Organization_Directory_List, mKey, mCurrentPage, mPageSize);
    }
  }

  /**
   * A blank key, after trimming, shows the history and recommendation container and hides the
   * results list; any other key does the reverse.
   */
  private void setDataDisplay(String key) {
    boolean show = TextUtils.isNull(key.trim());
    $(R.id.nsl_container).visible(show);
    $(R.id.rv_search).visible(!show);
  }

  /**
   * A blank key is not recorded; otherwise it goes to the history manager and the chips are
   * rebuilt from its list.
   */
  private void updateHistoryData(String key) {
    if (TextUtils.isNull(key)) {
      return;
    }
    SearchOrganizationHistoryManager.getInstance().addParameter(key);
    addHistoryData();
    updateHistoryDisplay();
  }

  /**
   * A null list from the manager leaves the chips unchanged; an empty list clears them and hides
   * the history section.
   */
  private void addHistoryData() {
    ArrayList<String> list = SearchOrganizationHistoryManager.getInstance().getList();
    if (list != null && list.size() > 0) {
      List<ChamberSocialOrganizationDirectorySearchInfo> list1 = setHistoryAndRecommendData(list);
      $(CommonAdapter.class, Adapter_History).getItems().clear();
      $(CommonAdapter.class, Adapter_History).getItems().addAll(list1);
      $(CommonAdapter.class, Adapter_History).notifyDataSetChanged();
      updateHistoryDisplay();

    } else if (list != null && list.size() == 0) {
      $(CommonAdapter.class, Adapter_History).getItems().clear();
      $(CommonAdapter.class, Adapter_History).notifyDataSetChanged();
      updateHistoryDisplay();
    }
  }

  private void updateHistoryDisplay() {
    int size = $(CommonAdapter.class, Adapter_History).getItems().size();
    boolean show = (size > 0);
    $(R.id.rl_history).visible(show);
    $(R.id.rv_history).visible(show);
  }

  private void setSearchKey(ChamberSocialOrganizationDirectorySearchInfo info) {
    mSearchView.setContent(info.getTitle());
  }

  /**
   * The right button wipes stored history, and addHistoryData then sees an empty list and hides
   * the section; the left button does nothing.
   */
  private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
    @Override
    public void onRight(Object tag) {
      SearchOrganizationHistoryManager.getInstance().clearList();
      addHistoryData();
    }

    @Override
    public void onLeft(Object tag) {
    }
  };
}
