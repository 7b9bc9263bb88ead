/*
 * Shows the contract-score page for one other user, whose id comes from the launching intent.
 * initData requests the score and the first detail category "1". onBind then puts the score into
 * the radar widget, fills the value view for each detail category, and requests the next category
 * only after the current response arrives. This produces a strict chain of 1, 2, 4, 3, 5. Any
 * score response that is not a score object schedules a delayed re-request. The help icon opens
 * the help dialog.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractScoreInfo;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.dialog.InterpersonalContractHelpDialog;
import net.vellarex.club.interpersonal.widget.InterpersonalContractValueView;

/**
 * 描述：契约值页面
 */
public class InterpersonalContractActivity extends BaseActivity<CommonHolder> {
    /**
     * 背景图
     */
    private static final String BG = "https://cdn.example/app/interpersonal/interpersonal_ic_contract_value_page_bg_2.png";
    /**
     * 契约值布局
     */
    private InterpersonalContractRadarView mRadarView;
    /**
     * 用户id
     */
    private String mOtherId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_activity_contract;
    }

    @Override
    public void initLayout() {
        $(R.id.iv_bg).image(BG);
        // The radar widget is looked up once here and reused for every score response, so
        // initLayout must run before any score result is bound.
        mRadarView = f(R.id.icrv, InterpersonalContractRadarView.class);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_help);
    }

    @Override
    public void initData() {
        // With no intent there is no user id to query, so the page closes instead of sending
        // requests.
        if(null != getIntent()){
            mOtherId = getIntent().getStringExtra(InterpersonalIntents.User_Id);
            $(InterpersonalPresenter.class).getContractScore(mOtherId);
            // Only category "1" is requested here; onBind requests each later category when the
            // previous one's response comes back.
            $(InterpersonalPresenter.class).getContractDetailList(mOtherId, "1");
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.iv_help == viewId) {
            $(InterpersonalContractHelpDialog.class).show();
        }
    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_Contract_Score".equals(api)) {
            // Any other payload, including null data from a failed call, goes to the delayed retry
            // instead of the widget.
            if (data instanceof InterpersonalContractScoreInfo) {
                InterpersonalContractScoreInfo scoreInfo = (InterpersonalContractScoreInfo) data;
                mRadarView.setContractValue(scoreInfo);
            } else {
                loadContractScore();
            }
        } else if ("Get_Contract_Detail_List".equals(api)) {
            LogUtils.d(this, "Get_Contract_Detail_List");
            // takeData holds the category string the request was made with, and the cast expects a
            // String; it drives both the view choice and the next request below.
            String takeData = (String) bindInfo.getTakeData();
            // 加载详细列表
            if (data instanceof List) {
                List dataList = (List) data;
                LogUtils.d(this, "Get_Contract_Detail_List" + "-contractType->" + takeData);
                // An empty list leaves that category's view as the layout defines it, but the
                // chain below still moves on.
                if (!dataList.isEmpty()){
                    if ("2".equals(takeData)) {
                        InterpersonalContractValueView contractValueView = f(R.id.icvv_2, InterpersonalContractValueView.class);
                        contractValueView.setData(takeData, dataList);
                        $(R.id.icvv_2).visible(true);
                    } else if ("3".equals(takeData)) {
                        InterpersonalContractValueView contractValueView = f(R.id.icvv_4, InterpersonalContractValueView.class);
                        contractValueView.setData(takeData, dataList);
                        $(R.id.icvv_4).visible(true);
                    } else if ("4".equals(takeData)) {
                        InterpersonalContractValueView contractValueView = f(R.id.icvv_3, InterpersonalContractValueView.class);
                        contractValueView.setData(takeData, dataList);
                        $(R.id.icvv_3).visible(true);
                    } else if ("5".equals(takeData)) {
                        InterpersonalContractValueView contractValueView = f(R.id.icvv_5, InterpersonalContractValueView.class);
                        contractValueView.setData(takeData, dataList);
                        $(R.id.icvv_5).visible(true);
                    } else if ("1".equals(takeData)) {
                        InterpersonalContractValueView contractValueView = f(R.id.icvv_1, InterpersonalContractValueView.class);
                        contractValueView.setData(takeData, dataList);
                        $(R.id.icvv_1).visible(true);
                    }
                }

            }

            // 然后加载下一类详细列表，顺序为 1>2>4>3>5
            if ("1".equals(takeData)) {
                $(InterpersonalPresenter.class).getContractDetailList(mOtherId, "2");
            } else if ("2".equals(takeData)) {
                $(InterpersonalPresenter.class).getContractDetailList(mOtherId, "4");
            } else if ("4".equals(takeData)) {
                $(InterpersonalPresenter.class).getContractDetailList(mOtherId, "3");
            } else if ("3".equals(takeData)) {
                $(InterpersonalPresenter.class).getContractDetailList(mOtherId, "5");
            }

        }
        // Both handled and unhandled apis are passed on, so the base class's own handling still
        // runs.
        return super.onBind(api, sender, bindInfo, data, extra, isSuccess);
    }

    /**
     * 加载契约值（延迟重试）
     */
    private void loadContractScore() {
        // The retry waits 5000 ms on the holder's handler, so it does not re-request immediately.
        getHolder().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This skips the request if the activity was destroyed while waiting. A retry that
                // fails again posts another one, so retries repeat every 5 s while responses keep
                // failing and the page is alive.
                if (!isDestroyed()) {
                    $(InterpersonalPresenter.class).getContractScore(mOtherId);
                }
            }
        }, 5 * 1000);
    }

}
