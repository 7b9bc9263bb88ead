/*
 * Lets the user pick one of their picture-live albums and associate it with an activity whose id
 * and name arrive in the starting Intent, or create a new album for it. initData reads those
 * extras, registers the "My_Album" request against the adapter, refresh layout and holder view,
 * then loads the first page through mRefreshListener. Each loaded record gets a selection view,
 * and tapping its checkbox keeps at most one item selected, tracked in currentPicLive. Confirm
 * sends an association request, and onBind closes the screen with RESULT_OK when
 * "Associate_Activity" succeeds. Creating an album opens another screen with request code 2085,
 * and returning from it reloads the first page.
 */
package net.vellarex.club.picturelive.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveAssociateActivityRequest;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveListView;

/**
 * 关联图片活动
 */
public class PictureLiveRelationActivity extends BaseActivity<CommonHolder> {

    //----------------------------------------初始化----------------------------------------//
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_activity_relation;
    }

    @Override
    public void initLayout() {
        // Refresh and load-more are both enabled; mRefreshListener is attached to them in
        // initEvent.
        $(R.id.arl_root).enableRefresh(true).enableLoadMore(true).loadState(true);
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(PictureLiveListView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing extra, so these can overwrite the
            // empty-string defaults with null.
            mActivityId = intent.getStringExtra(PictureLiveIntent.Activity_Id);
            mActivityName = intent.getStringExtra(PictureLiveIntent.Activity_Name);

        }

        // Registers the "My_Album" request, which onBind matches, and ties its result to the
        // adapter, the refresh layout and the holder view, with retry enabled.
        $(PictureLivePresenter.class)
                .get("My_Album")
                .bind(new Object[]{CommonAdapter.class})
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);
        // true makes the first load count as a refresh in onBind.
        mRefreshListener.refresh(true);

    }

    @Override
    public void initEvent() {
        // Registers iv_chekout as a clickable child of each row; onClickItemChildView handles
        // those clicks.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_chekout);
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
        $(R.id.cb_confirm).listener(this);
        $(R.id.cb_create).listener(this);

    }

    //----------------------------------------点击事件----------------------------------------//
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.cb_confirm == id) {
            // With no album selected, confirm only shows a hint toast and sends nothing.
            if (currentPicLive == null) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_associate_pic_live_tips));
                return;
            }
            // Pairs the activity id from the Intent with the selected album's id. onBind closes
            // the screen when a successful "Associate_Activity" response arrives.
            PictureLiveAssociateActivityRequest request = new PictureLiveAssociateActivityRequest(mActivityId,currentPicLive.getId());
            $(PictureLivePresenter.class)
                    .associateActivity(request);
        } else if (R.id.cb_create == id) {
            // Opens album creation for this activity with request code 2085, which
            // onActivityResult matches in order to reload the list.
            PictureLiveRouteUtil.goPictureLiveCreateActivity(this,mActivityId,mActivityName,true,true,2085);
        }
        else if (R.id.tv_operate==id){
            // tv_operate is the create button on the empty page; setEmpty makes this activity its
            // listener, so it starts the same creation flow.
            PictureLiveRouteUtil.goPictureLiveCreateActivity(this,mActivityId,mActivityName,true,true,2085);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, childView, adapter, listView);
        int id = childView.getId();
        if (R.id.iv_chekout == id) {
            List<PictureLiveListInfo> mInfoList = (List<PictureLiveListInfo>) $(CommonAdapter.class).getItems();
            // Walks every item to keep a single selection: the tapped one toggles and all others
            // are cleared. For example, with item 1 selected, tapping 1 deselects it and sets
            // currentPicLive to null, while tapping 2 selects 2, clears 1 and makes 2 current.
            for (int i = 0; i < mInfoList.size(); i++) {
                if (i == position) {
                    mInfoList.get(position).setSelected(!mInfoList.get(position).isSelected());
                    if (mInfoList.get(position).isSelected()) {
                        currentPicLive = mInfoList.get(position);
                    } else {
                        currentPicLive = null;
                    }
                } else {
                    mInfoList.get(i).setSelected(false);
                }
            }
            // Redraws every row so each checkbox matches its new flag.
            $(CommonAdapter.class).notifyDataSetChanged();
        }

    }

    //----------------------------------------请求/回调----------------------------------------//
    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean ok) {
        if (key.equals("My_Album")) {
            if (data instanceof PageDataListInfo) {
                List<PictureLiveListInfo> mInfoList = (List<PictureLiveListInfo>) ((PageDataListInfo) data).getRecords();
                // Every record in the page is marked to show its selection view.
                for (PictureLiveListInfo item : mInfoList) {
                    item.setShowSeletView(true);
                }

                // Confirm is re-enabled for each page. setEmpty, called below for an empty first
                // page, turns it off again, so this order has to stay.
                $(R.id.cb_confirm).isEnabled(true);

                // Only a refresh chooses between content state 3 and the empty page.
                if (mReload) {
                    if (mInfoList.size() > 0) {
                        updateLoading(3);
                    } else {
                        setEmpty();
                    }
                }

                // An empty load-more page ends pagination and shows no-more-data.
                if (mInfoList.size() == 0 && !mReload) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
        }else if ("Associate_Activity".equals(key) && ok){
            // A successful association returns RESULT_OK to the caller and closes this screen; if
            // ok is false, the screen stays open.
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onBind(key, sender, info, data, extra, ok);
    }


    //----------------------------------------其他----------------------------------------//
    public void updateLoading(int state) {
        $(CommonHolderView.class).show(state);
    }

    private void setEmpty() {
        // The empty state 2 uses its own layout here, filled below with the picture-live image, a
        // tip text and a visible create button.
        $(CommonHolderView.class).setLayout(2,R.layout.widget_holder_empty_mf).show(2);
        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_picture_live_empty_view);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet_2);

        $(CommonHolderView.class)
                .$(2, R.id.tv_operate)
                .text(R.string.common_picture_live_create)
                .listener(this)
                .visible(true);

        // With nothing to pick, confirm stays disabled until a later page re-enables it in onBind.
        $(R.id.cb_confirm).isEnabled(false);
    }

    private boolean mReload;
    private PictureLiveListInfo currentPicLive;

    private String mActivityId = "";
    private String mActivityName = "";
    private String mQueryType = "0";
    private int mCurrentPosition = -1;
    private int mLastPostion=-1;

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // mReload is set before the request so that onBind sees the mode of this page.
            mReload = isRefresh;
            $(PictureLivePresenter.class).myAlbums(isRefresh, "", "2");
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the create screen reloads the first page, whatever its resultCode.
        // Setting mReload makes onBind treat that response as a refresh.
        if (2085 == requestCode ) {
            mReload = true;
            $(PictureLivePresenter.class).myAlbums(mReload, "", "2");
        }
    }
}
