/*
 * Offers six fixed interest labels in a three-column grid and saves the ones the user picks.
 * Tapping a label toggles it in two parallel lists: one of identifiers and one of the label
 * objects. The label objects are posted to the server, and the identifiers decide where to go
 * afterward. Skipping with nothing picked returns to the main screen and sends Back_Home; skipping
 * or finishing with picks posts them, and a successful reply opens the interest screen with the
 * passed location and closes this one.
 */
package net.vellarex.club.dynamic.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commondynamic.bean.DynamicSelectInterestInfo;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.widget.DynamicSelectInterestView;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonmain.utils.MainRouteUtils;

/**
 * <p>Description  : 选择兴趣.</p>
 */
public class DynamicSelectInterestActivity extends BaseActivity<CommonHolder> {
    private static final String Background_Url = "https://cdn.example/app/dynamic/common_ic_select_interest_bg.png";
    /**
     * Label objects sent by postSaveInterest; kept in step with mSelectList by onClickItemView.
     */
    private List<DynamicSelectInterestInfo> mSelectItemList;
    /**
     * Identifiers of the picked labels. They drive the skip and finish decisions, the finish
     * button's enabled state, and the mode chosen in onBind.
     */
    private List<String> mSelectList;
    private static final int Span_Count = 3;
    private String mLongitude;
    private String mLatitude;
    /**
     * Fixed label data with labelId, label and identifier for each entry, parsed into the adapter
     * in initData. The identifiers are the values onBind checks.
     */
    final private String mList = "[{\"labelId\":\"1\",\"label\":\"商会资讯\",\"identifier\":\"Chamber_Information\"}," +
            "{\"labelId\":\"2\",\"label\":\"人脉交友\",\"identifier\":\"Make_Friends\"}," +
            "{\"labelId\":\"3\",\"label\":\"行业快讯\",\"identifier\":\"Industry_News\"}," +
            "{\"labelId\":\"4\",\"label\":\"资源共享\",\"identifier\":\"Resource_Sharing\"}," +
            "{\"labelId\":\"5\",\"label\":\"加入社会组织\",\"identifier\":\"Join_Chamber\"}," +
            "{\"labelId\":\"6\",\"label\":\"寻找项目\",\"identifier\":\"Find_Project\"}]";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dynamic_activity_select_interest;
    }

    @Override
    public void initLayout() {
        //状态栏适配
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        //加载底部图片
        $(R.id.iv_service_bottom_second_bg).image(Background_Url);
        CommonHolder commonHolder = $(R.id.rv);
        ((CommonHolder) commonHolder.gridManager(true, Span_Count).adapter($(CommonAdapter.class))).
                addItemDecoration(new GridSpacingItemDecoration(Span_Count, (int) ResUtils.dpToPx(30), false));
        $(CommonAdapter.class).layout(DynamicSelectInterestView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_skip).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_finish).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The location extras are kept only to be forwarded to the next screen; missing extras
            // stay null.
            mLongitude = intent.getStringExtra(DynamicIntent.Longitude);
            mLatitude = intent.getStringExtra(DynamicIntent.Latitude);
        }
        mSelectList = new ArrayList<>();
        mSelectItemList = new ArrayList<>();
        $(CommonAdapter.class).setItems(GsonUtils.creatArray(mList, DynamicSelectInterestInfo.class));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_skip == id) {
            // With nothing picked, skip leaves for the main screen without saving. With picks, it
            // saves them like finish does.
            if (mSelectList == null || mSelectList.isEmpty()) {
                MainRouteUtils.goMainActivity(this);
                EventManager.send(ChamberEvent.Back_Home);
            } else {
                postSaveInterest();
            }
        } else if (R.id.tv_finish == id) {
            // With nothing picked, finish does nothing; onClickItemView also keeps the button
            // disabled in that case.
            if (mSelectList != null && !mSelectList.isEmpty()) {
                postSaveInterest();
            }
        }
    }

    /**
     * 提交保存所选兴趣
     */
    private void postSaveInterest() {
        $(DynamicPresenter.class).postSaveInterest(mSelectItemList);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // A tap adds or removes both the identifier and the same label object, so the two lists
        // stay aligned.
        if (item instanceof  DynamicSelectInterestInfo) {
            DynamicSelectInterestInfo interestInfo = (DynamicSelectInterestInfo) item;
            boolean select = interestInfo.isSelect();
            boolean isSelect = !select;
            String identifier = interestInfo.getIdentifier();
            if(isSelect){
                mSelectList.add(identifier);
                mSelectItemList.add(interestInfo);
            }else{
                mSelectList.remove(identifier);
                mSelectItemList.remove(interestInfo);
            }
            interestInfo.setSelect(isSelect);
            $(CommonAdapter.class).notifyDataSetChanged();
            // Finish is enabled only while at least one label is picked.
            f(R.id.tv_finish).setEnabled(mSelectList.size() > 0);
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object result, Object extra, boolean isSuc) {
        if("Post_Save_Interest".equals(tag)){
            if(isSuc){
                // Mode 2 when Make_Friends was picked, else 1 when Join_Chamber or
                // Chamber_Information was, else 3. For example, Industry_News with Join_Chamber
                // gives 1. The screen closes only after a successful save.
                DynamicRouteUtil.goDynamicInterest(this, mSelectList.contains("Make_Friends") ? 2 :
                        ((mSelectList.contains("Join_Chamber") || mSelectList.contains("Chamber_Information")) ? 1 : 3),
                        mLongitude, mLatitude);
                finish();
            }
        }
        return super.onBind(tag, sender, info, result, extra, isSuc);
    }
}
