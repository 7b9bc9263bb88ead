/*
 * Lets the user pick one of the chambers they have joined, then lists that chamber's releasable
 * activities with paging, refresh and a text filter, and returns the tapped activity to the caller
 * as the result. Start-up asks the presenter for joined chambers; the reply arrives in onBind, is
 * kept in mChamberListInfo and turned into options for the "Position" dialog. Confirming the
 * dialog stores the chamber key, shows the list area, binds the "Get_Releasable_Activity" request
 * to the adapter, refresh layout and holder view, and starts a first-page load. mKey, mCKey and
 * mReload are the shared state that each load reads and onBind interprets.
 */
package net.vellarex.club.picturelive.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalChamberListInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveReleasableActivityInfo;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.CommonUserBaseTitleView;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.OnSearchClearListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.dialog.PictureLiveAssociatedPersonDialog;
import net.vellarex.club.picturelive.widget.PictureLiveAssociatedItemView;
import net.vellarex.commonchamber.intent.ChamberIntents;

public class PictureLiveAssociatedPersonActivity extends BaseActivity<CommonHolder> {

    /**
     * Only mKey is given an initial empty string; mCKey stays null until a chamber is confirmed in
     * the dialog.
     */
    private String mCKey, mKey = "";

    /**
     * True while the latest request is a first-page reload; onBind uses it to tell a fresh list
     * from a further page.
     */
    private boolean mReload;

    /**
     * Joined chambers from the last "Get_Personal_Joined_Chamber" reply; null until that reply
     * arrives, and while null the dialog gets an empty option list.
     */
    private List<PictureLivePersonalChamberListInfo> mChamberListInfo;
    private SearchView     mSearchView;
    private PictureLiveReleasableActivityInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.picturelive_activity_associated_activity;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status)
                , ResUtils.getColor(R.color.white_FFFFFF));

        // Starts in the no-chamber state, with the search bar and list hidden and the chamber row
        // and no-chamber layout shown.
        setUiStatu(true);

        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        $(R.id.rv)
                .listener(this)
                .linearManager(true)
                .adapter($(CommonAdapter.class)
                );

        $(CommonAdapter.class)
                .layout(PictureLiveAssociatedItemView.class)
        ;


        // The loading view is shown at once in the list area, which stays hidden until a chamber
        // is selected and its list request, bound to the holder, is answered.
        updateLoading(1);

        mSearchView = f(R.id.sv, SearchView.class);

        mSearchView.setHint(ResUtils.getString(R.string.common_activity_search_hint));

        mSearchView.setOnSearchActionListener(onSearchActionListener);

        mSearchView.setOnTextChangeListener(mTextChangeListener);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class)
                .setOnItemListeners();
        $(R.id.arl_root)
                .listener(mRefreshListener);
        // The chamber row opens the selection dialog through onClick.
        $(R.id.cubtv_chamber)
                .listener(this);
    }

    @Override
    public void initData() {

        getIntent();

        // The reply is handled in onBind under "Get_Personal_Joined_Chamber".
        $(PictureLivePresenter.class).getPersonalJoinedChamber();
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        // Only the confirm button of the dialog acts; any other dialog event is ignored.
        if (event.isIt(CommonTipEvent.Right_Button)) {

            Object object = view.getTag();
            if (object instanceof MultipleChoiceInfo) {

                MultipleChoiceInfo multipleChoiceInfo = (MultipleChoiceInfo) object;

                List<MultipleChoiceInfo> selectList = multipleChoiceInfo.getSelectList();

                // Single choice: the first selected entry gives the chamber key used by every
                // later load and the name shown in the chamber row, and a null name is shown as an
                // empty string.
                mCKey = selectList.get(0).getKey();

                String stringValue = selectList.get(0).getValue();

                f(R.id.cubtv_chamber, CommonUserBaseTitleView.class).setRightText(TextUtils.isNull(stringValue) ? "" : stringValue )
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));

                // Switches from the no-chamber state to the search bar and list.
                setUiStatu(false);

                // The binding is set up only here, once a chamber is known, so replies fill the
                // adapter and holder view; choosing a chamber again runs this step again.
                $(PictureLivePresenter.class)
                        .get("Get_Releasable_Activity")
                        .bind(CommonAdapter.class)
                        .refresh(R.id.arl_root)
                        .holder(CommonHolderView.class)
                        .setNeedRetry(true);

                // Loads the first page for the new chamber with the current search text.
                mRefreshListener.refresh(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        if (id == R.id.cubtv_chamber) {
            $(PictureLiveAssociatedPersonDialog.class, "Position")
                    .setTitleText("")
                    .show();

            // Once a chamber is shown, the options are rebuilt so the dialog marks the current
            // one; before that the dialog keeps whatever list onBind last gave it.
            if (!TextUtils.isNull(f(R.id.cubtv_chamber, CommonUserBaseTitleView.class).getRightText())) {
                $(PictureLiveAssociatedPersonDialog.class, "Position")
                        .updateListData(getPositionMultipleChoiceInfo()).setIsMultipleChoice(false);
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {

        // Hands the tapped activity back under ChamberIntents.Select_Chamber_Info with RESULT_OK
        // and closes the screen.
        if (item instanceof PictureLiveReleasableActivityInfo ) {

            mItemInfo = (PictureLiveReleasableActivityInfo) item;

            Intent intent = new Intent();

            intent.putExtra(ChamberIntents.Select_Chamber_Info, mItemInfo);

            setResult(RESULT_OK, intent);

            finish();
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + key);

        if (key.equals("Get_Releasable_Activity")) {

            if (data instanceof PageDataListInfo) {

                PageDataListInfo result = (PageDataListInfo) data;

                List<PictureLiveReleasableActivityInfo> list = result.getRecords();

                // A reload with records shows state 3, and a reload with none shows the empty
                // state set up in setEmpty. A later page with no records tells the refresh layout
                // that nothing more can be loaded, while a later page with records changes no
                // state here.
                if (mReload) {

                    if (list.size() > 0) {
                        updateLoading(3);

                    } else {

                        setEmpty();
                    }

                }

                if (list.size() == 0 && !mReload) {

                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }

        }else if ("Get_Personal_Joined_Chamber".equals(key)){

            // The chamber list replaces the old one and the dialog's options are rebuilt at once,
            // so opening the dialog later shows every joined chamber.
            if (data instanceof List) {

                mChamberListInfo = (List<PictureLivePersonalChamberListInfo>) data;

                $(PictureLiveAssociatedPersonDialog.class, "Position")
                        .updateListData(getPositionMultipleChoiceInfo()).setIsMultipleChoice(false);
            }
        }

        return super.onBind(key, sender, netWorkBindInfo, data, extra, success);
    }

    /**
     * Shared by pull-to-refresh, load-more, the dialog and the search listeners; it records the
     * reload flag before the request so onBind can read it when the reply comes.
     */
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean reload) {
            mReload = reload;
            $(PictureLivePresenter.class)
                    .getReleasableActivity(reload, UserInfoManager.getId(), mCKey, mKey);
        }
    };

    /**
     * @Describe 获取返回参数
     */
    private MultipleChoiceInfo getPositionMultipleChoiceInfo() {

        // The name shown in the chamber row decides which option starts selected.
        String key = f(R.id.cubtv_chamber, CommonUserBaseTitleView.class).getRightText();

        MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();

        ArrayList<MultipleChoiceInfo> multipleChoiceInfoList = new ArrayList<>();

        ArrayList<MultipleChoiceInfo> selectList = new ArrayList<>();

        if (mChamberListInfo != null && mChamberListInfo.size() > 0) {

            for (int i = 0; i < mChamberListInfo.size(); i++) {

                MultipleChoiceInfo multipleChoiceInfo1 = new MultipleChoiceInfo();

                multipleChoiceInfo1.setKey(String.valueOf(mChamberListInfo.get(i).getChamberCkey()));

                multipleChoiceInfo1.setValue(mChamberListInfo.get(i).getChamberName());

                // Options are matched by chamber name, not key. With chambers A (ckey 5) and B
                // (ckey 7) and "B" in the row, the result lists "5"/A and "7"/B with only B
                // selected and in selectList. With the row empty none is selected, and if two
                // chambers share the name both are selected.
                if (key.equals(mChamberListInfo.get(i).getChamberName())) {
                    multipleChoiceInfo1.setSelected(true);
                    selectList.add(multipleChoiceInfo1);
                }

                multipleChoiceInfoList.add(multipleChoiceInfo1);
            }
        }

            // The outer key "Position" matches the dialog's tag; with no chambers both lists stay
            // empty.
            multipleChoiceInfo.setKey("Position");

            multipleChoiceInfo.setValue("");

            multipleChoiceInfo.setList(multipleChoiceInfoList);

            multipleChoiceInfo.setSelectList(selectList);

        return multipleChoiceInfo;
    }

    /**
     * @Describe 设置页面的UI状态
     */
    public void setUiStatu(boolean isChamber){

        // isChamber true means no chamber is chosen yet, so the search bar, divider and list area
        // are hidden and the no-chamber layout is shown; false reverses those four, and the
        // chamber row is visible in both cases.
        $(R.id.sv).visible(!isChamber);
        $(R.id.view).visible(!isChamber);
        $(R.id.cubtv_chamber).visible(true);
        $(R.id.include_arl).visible(!isChamber);
        $(R.id.ll_no_chamber).visible(isChamber);
    }

    //listener
    private final OnSearchActionListener onSearchActionListener = key -> {
        // A blank or whitespace-only query is ignored; otherwise the untrimmed text becomes mKey
        // and the list reloads from page one.
        if (TextUtils.isNull(key.trim())) {
            return;
        }

        mKey = key;

        mRefreshListener.refresh(true);
    };

    /**
     * Every text change, including one that empties the box, replaces mKey and reloads page one,
     * so the list follows typing.
     */
    private final TextChangeListener mTextChangeListener = s -> {
        mKey = s;

        mRefreshListener.refresh(true);
    };

    private final OnSearchClearListener mOnSearchClearListener = () -> {

        mKey = "";

        mRefreshListener.refresh(true);

    };

    /**
     * State 1 is shown at start-up and state 3 once a reload returns records.
     */
    public void updateLoading(int state){
        $(CommonHolderView.class).show(state);
    }

    /**
     * Fills state 2 of the holder view with this screen's own empty image and tip.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);

        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_picture_live_empty_view);

        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.picture_live_associated_no_content);
    }
}
