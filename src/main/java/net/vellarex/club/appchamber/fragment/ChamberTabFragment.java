/*
 * Builds the chamber tab screen: a status-bar spacer, two titled section headers and two grid
 * views filled from network replies. initData and every token-success event call getDatas, which
 * asks the presenter for the recommended and newly entered lists, page 1 with 4 items each. onBind
 * matches the reply tags and passes each list to its own grid, gmv1 or gmv2. An Update_Event asks
 * for chamber counts instead. The enter button goes through the login flow before routing, while
 * the headers route directly.
 */
package net.vellarex.club.appchamber.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberGridMixView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.bean.ChamberListInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.event.MainEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：部落首页
 */
public class ChamberTabFragment extends BaseFragment<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_fragment_tab;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));

        MixedHorizontalView mhv1 = f(R.id.mhv1, MixedHorizontalView.class);
        mhv1.updateLeftTextView(R.string.chamber_bar_recommend);//推荐部落

        MixedHorizontalView mhv2 = f(R.id.mhv2, MixedHorizontalView.class);
        mhv2.updateLeftTextView(R.string.chamber_bar_new_enter);//最新入驻
    }

    @Override
    public void initEvent() {
        $(R.id.tv_enter_chamber).listener(this);
        $(R.id.mhv1).listener(this);
        $(R.id.mhv2).listener(this);
    }

    @Override
    public void initData() {
        getDatas();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_enter_chamber) {//部落入驻
            // The route runs inside the callback given to goLoginPage; its isLogin value is not
            // checked before routing.
            LoginUtils.goLoginPage(getActivity(), isLogin -> ChamberRouteUtils.goToChamberEnterActivity(getActivity()));
        } else if (view.getId() == R.id.mhv1) {

            // Both section headers open the same screen with a null second argument.
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getActivity(), null);
        } else if (view.getId() == R.id.mhv2) {//申请社会组织
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getActivity(), null);
        }
    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Both replies are cast only on success, when data is the ChamberListInfo for
        // these tags.
        if (tag.equals("Get_Recommend_Chamber_List") && success) {
            ChamberListInfo response = (ChamberListInfo) data;
            f(R.id.gmv1, ChamberGridMixView.class).updateData(response.getChamberLst());
        } else if (tag.equals("Get_New_Enter_Chamber_List") && success) {
            ChamberListInfo response = (ChamberListInfo) data;
            f(R.id.gmv2, ChamberGridMixView.class).updateData(response.getChamberLst());
        }
        return super.onBind(tag, request, bindInfo, data, extra, success);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            // The refetch runs 500 ms after the token event, on the fragment's handler rather than
            // at once.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, 500);
        } else if (event.isIt(MainEvent.Update_Event)) {
            LogUtils.d(this, "Update_Event");
            // Update_Event only fetches chamber counts; the two lists are not reloaded here.
            $(ChamberPresenter.class).getChamberNumbs();
        }
    }

    private void getDatas() {
        // Each reply fills its own grid in onBind, so neither request depends on the other.
        $(ChamberPresenter.class).getChamberListInfo("Type_Recommend", 1, 4, "");//推荐部落
        $(ChamberPresenter.class).getChamberListInfo("Type_New_Enter", 1, 4, "");//最新入驻
    }

}
