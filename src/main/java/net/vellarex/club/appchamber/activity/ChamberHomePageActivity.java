/*
 * Shows a chamber's home page. initData takes the chamber id, name, key and label id from the
 * launching Intent and asks ChamberPresenter for the join status. onBind stores that status and
 * then requests the home tab info, from which it builds the tab titles, a MagicIndicator bound to
 * the ViewPager, and one ChamberHomeFragment per tab. Follow and unfollow go through the
 * presenter, and setFollowView reflects the result, keeping mIsFollowChamber for the next click.
 * The nav bar's right button renders a share card with the chamber logo and hands the bitmap to
 * ShareUtils.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.libraryevent.EventManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.fragment.ChamberHomeFragment;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ChamberShareChamberView;
import net.vellarex.club.commonwidget.dialog.TwoButtonsDialog;
import net.vellarex.club.commonysh.proxy.LoginProxy;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.commonchamber.bean.ChamberDetailInfo;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberJoinStatus;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.intent.ChamberIntent;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtil;
import net.vellarex.commonmain.utils.MainRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商会首页
 */

public class ChamberHomePageActivity extends BaseActivity<CommonHolder> {
    private NavBarView mNavBarView;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mHeadPageAdapter;
    /**
     * Set only when the tab info arrives; until then it is null, so selectTab ignores any
     * tab-selection event received earlier.
     */
    private List<ChamberDetailInfo.TabLstInfo> tabLst;

    private String mId;
    private String mName;
    private String mCkey;
    /**
     * Logo URL taken from the tab info; it stays null until then, so sharing before that uses the
     * default avatar.
     */
    private String mChamberLogo;
    private String mLabelId;
    /**
     * Holds 0 until the first status reply, and the enter-chamber click treats 0 as under review
     * and re-queries; the codes are listed above setAuditStatus.
     */
    private int mJoinStatus;
    /**
     * Chooses whether the follow button opens the unfollow confirmation or follows directly; it is
     * written only by setFollowView.
     */
    private boolean mIsFollowChamber;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_homepage;
    }

    /**
     * Finds the views and gives the pager its adapter; the adapter stays empty until the tab info
     * arrives in onBind.
     */
    @Override
    public void initLayout() {
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);

        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        //初始化适配器
        mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mHeadPageAdapter.setDestoryItem(true);
        //初始化viewPage
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mHeadPageAdapter);


    }

    @Override
    public void initEvent() {
        $(R.id.tv_go_home).listener(this);
        $(R.id.tv_follow).listener(this);
        $(R.id.tv_enter_chamber).listener(this);
        $(R.id.iv_publish).listener(this);
    }

    /**
     * Must run after initLayout, since it uses mNavBarView. It starts the load chain: join status
     * first, then the tab info, requested from onBind once the status is back.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(ChamberIntent.Chamber_ID);
            mName = intent.getStringExtra(ChamberIntent.Chamber_Name);
            mCkey = intent.getStringExtra(ChamberIntent.Chamber_CKey);
            mLabelId = intent.getStringExtra(ChamberIntent.Label_Id);
        }
        mNavBarView.setCenterText(mName);
        mNavBarView.setOnNavBarItemClickListener(mOnNavBarItemClickListener);
        //加载数据
        $(ChamberPresenter.class).getJoinStatus(mId);
    }

    /**
     * Builds one fragment per tab in the same order as the titles, so page i matches tab i. Each
     * fragment gets the tab's column id, the chamber fields and the join status current at build
     * time; only index 0 is marked as the home tab.
     */
    private List<Fragment> createFragmentBySettingHeadTitle(List<ChamberDetailInfo.TabLstInfo> fragments) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            ChamberDetailInfo.TabLstInfo tabLstInfo = fragments.get(i);
            ChamberHomeFragment chamberHomeFragment = new ChamberHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ChamberIntents.Content_Column_Id, tabLstInfo.id);
            bundle.putString(ChamberIntents.Chamber_ID, mId);
            bundle.putString(ChamberIntents.Chamber_CKey, mCkey);
            bundle.putString(ChamberIntents.Chamber_Name, mName);
            bundle.putInt(ChamberIntents.Chamber_Join_Status, mJoinStatus);
            if (i == 0) {
                bundle.putBoolean(ChamberIntents.Is_Home, true);
            }
            chamberHomeFragment.setArguments(bundle);
            fragmentList.add(chamberHomeFragment);
        }
        return fragmentList;
    }

    /**
     * A refresh request re-runs the whole chain: status, then tab info, which rebuilds the
     * fragments with the new status. Select_Label_Tab expects a String tab id as its data.
     */
    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(ChamberEvent.refresh_join_chamber_status)) {
            $(ChamberPresenter.class).getJoinStatus(String.valueOf(mId));
        } else if (event.isIt(HomeEvent.Select_Label_Tab)) {
            String id = (String) event.getData();
            selectTab(id);
        }
    }

    /**
     * The only dialog shown here is the unfollow confirmation, so its right button sends the
     * unfollow request; the label changes when Post_Unfollow_Chamber comes back through onBind.
     */
    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        if (event.isIt(CommonTipEvent.Right_Button)) {
            $(ChamberPresenter.class).postUnfollowChamber(mCkey);
        }
    }

    /**
     * For the enter-chamber button, status 0 re-queries and 2 or 5 opens the application page.
     * Other codes do nothing; for 1 the button is already hidden by setAuditStatus.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_go_home) {
            //回首页
            MainRouteUtils.goMainActivity(this);
            EventManager.send(ChamberEvent.Back_Home);
        } else if (R.id.tv_follow == id) {
            //取消关注
            if (mIsFollowChamber) {
                // Already following, so the request waits for confirmation; onDialog sends it.
                $(TwoButtonsDialog.class).setTitleText(true)
                        .setTitleText(R.string.common_unfollow_tips)
                        .setLeft(R.string.cancel)
                        .setLeftColor(ResUtils.getColor(R.color.black_666666))
                        .setRight(R.string.confirm)
                        .setRightColor(ResUtils.getColor(R.color.red_D01A33))
                        .show();
            } else {//去关注
                // Not following, so the follow request is sent at once; the label flips only when
                // Post_Follow_Chamber returns.
                $(ChamberPresenter.class).postFollowChamber(mCkey);
            }

        } else if (R.id.tv_enter_chamber == id) {
            //审核中时重新查询，未通过时去申请
            if (mJoinStatus == 0) {
                //查询申请状态
                $(ChamberPresenter.class).getJoinStatus(String.valueOf(mId));
            } else if (mJoinStatus == 2 || mJoinStatus == 5) {
                //去申请页
                ChamberRouteUtil.goToApplyForChamberActivity(mCkey, mName, this);
            }

        } else if (R.id.iv_publish == id) {
            // Publishing needs a login, then either membership in at least one chamber (getJoinNum
            // above 0) or in this one (status 1); otherwise a toast explains why.
            if (UserInfoManager.isLogin()) {
                if (UserInfoManager.getJoinNum() > 0 || mJoinStatus == 1) {
                    //申请为发布供需的身份，加入商协会
                    SupplyDemandRouteUtil.goPublishSupplyDemandActivity(this, "", 0);
                } else {
                    ToastUtils.showToast(ResUtils.getString(R.string.chamber_not_joining_tip));
                }
            } else {
                $(LoginProxy.class).goToLoginActivity();
            }

        }
    }


    /**
     * Network results arrive here by bind key. UI work runs only when isMainThreadModel is true,
     * and every call still reaches super at the end.
     */
    @Override
    public boolean onBind(String bindKey,
                          Object netWorkTime,
                          NetWorkBindInfo<?> netWorkBindInfo,
                          Object modelStart,
                          Object modelEnd,
                          boolean isMainThreadModel) {
        // Titles and fragments are both built from tabLst in the same order. currentPager ends at
        // the last tab whose id equals mLabelId, or stays 0; for example, ids [a, b, c] with label
        // b open page 1.
        if (bindKey.equals("Get_Chamber_Home_Tab_Info") && isMainThreadModel) {
            ChamberDetailInfo chamberDetailInfo = (ChamberDetailInfo) modelStart;
            tabLst = chamberDetailInfo.getTabLst();
            //设置标题
            List<String> mDataList = new ArrayList<>();
            int currentPager = 0;
            for (int i = 0; i < tabLst.size(); i++) {
                ChamberDetailInfo.TabLstInfo tabLstInfo = tabLst.get(i);
                if (!TextUtils.isEmpty(mLabelId) && mLabelId.equals(tabLstInfo.id)) {
                    currentPager = i;
                }
                mDataList.add(tabLstInfo.columnName);
            }

            //导航
            AppCommonNavigator commonNavigator = new AppCommonNavigator(this,
                    mViewPager,
                    mDataList,
                    new MagicIndicatorInfo(
                            ResUtils.getColor(R.color.black_333333),
                            ResUtils.getColor(R.color.red_d01a33),
                            ResUtils.getColor(R.color.red_d01a33),
                            2,
                            1
                    ));
            // Four or fewer titles switch the navigator to adjust mode; longer lists keep its
            // default layout.
            if (mDataList.size() <= 4) {
                commonNavigator.setAdjustMode(true);
            }
            mMagicIndicator.setNavigator(commonNavigator);
            // Forwards the pager's scroll and selection changes to the indicator.
            ViewPagerHelper.bind(mMagicIndicator, mViewPager);
            //添加fragment
            List<Fragment> fragments = createFragmentBySettingHeadTitle(tabLst);
            //设置适配器
            mHeadPageAdapter.setItems(true, fragments);

            // The initial state is shown without notify, so a plain load sends no
            // Chamber_Follow_Update.
            setFollowView(chamberDetailInfo.isFollowChamber(), false);
            mChamberLogo = chamberDetailInfo.getChamber().systemLogo;
            // Set after the adapter has its fragments, so the chosen index exists.
            mViewPager.setCurrentItem(currentPager);
        } else if (bindKey.equals("Get_Join_Chamber_Status") && isMainThreadModel) {
            ChamberJoinStatus chamberJoinStatus = (ChamberJoinStatus) modelStart;
            mJoinStatus = chamberJoinStatus.status;
            setAuditStatus(mJoinStatus);
            //加载详情
            $(ChamberPresenter.class).getChamberHomeInfo(String.valueOf(mId));
        } else if ("Post_Follow_Chamber".equals(bindKey)) {
            // A successful follow flips the label and broadcasts the change.
            if (isMainThreadModel) {
                setFollowView(true, true);
            }
        } else if ("Post_Unfollow_Chamber".equals(bindKey)) {
            if (isMainThreadModel) {
                setFollowView(false, true);
            }
        }
        return super.onBind(bindKey, netWorkTime, netWorkBindInfo, modelStart, modelEnd, isMainThreadModel);
    }


    /**
     * Moves to the first tab whose id equals the given one. An empty id, no tabs yet, or no match
     * leaves the page unchanged.
     */
    private void selectTab(String id) {
        if (tabLst != null && tabLst.size() > 0) {
            for (int i = 0; i < tabLst.size(); i++) {
                ChamberDetailInfo.TabLstInfo tabLstInfo = tabLst.get(i);
                if (!TextUtils.isEmpty(id) && id.equals(tabLstInfo.id)) {
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * 0:审核中 1:审核通过，已加入
     * 2:审核未通过 3:未加入
     * 4:假失败
     * 5:未通过（此处要做假失败处理）
     */
    private void setAuditStatus(int status) {

        // Only codes 0, 1 and 2 change the view; any other code leaves the buttons as the layout
        // defines them.
        switch (status) {
            case 0:
                $(R.id.tv_enter_chamber)
                        .text(R.string.chamber_status_wait_pass).textColorRes(R.color.white_FFFFFF)
                        .bg(R.color.red_80d01a33);

                break;
            case 1:
                // Joined: the enter button is hidden and the go-home button takes the highlight
                // colours.
                $(R.id.tv_enter_chamber)
                        .visible(false);
                $(R.id.tv_go_home).textColorRes(R.color.white_FFFFFF)
                        .bg(R.color.red_d01a33);
                break;
            case 2:
                $(R.id.tv_enter_chamber)
                        .text(R.string.chamber_status_no_pass).textColorRes(R.color.red_d01a33)
                        .bg(R.color.red_33d01a33);

                break;
        }
    }

    /**
     * 设置关注
     */
    private void setFollowView(boolean isFollow, boolean isNotify) {
        // The state is recorded first, so the next follow click picks the right branch. With
        // isNotify set, it also sends Chamber_Follow_Update carrying this chamber's key and new
        // state.
        this.mIsFollowChamber = isFollow;
        if (isFollow) {
            $(R.id.tv_follow).text(R.string.common_followed);
        } else {
            $(R.id.tv_follow).text(R.string.common_plus_follow);
        }
        if (isNotify) {
            ChamberInfo chamberInfo = new ChamberInfo();
            chamberInfo.setCkey(mCkey);
            chamberInfo.setFollowChamber(isFollow);
            EventManager.send(ChamberEvent.Chamber_Follow_Update, chamberInfo);
        }
    }

    /**
     * Title导航栏监听事件
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        // Taps that come too quickly are ignored. The loading indicator stays up until
        // shareChamber runs, which happens at once with the default avatar when there is no logo,
        // or later from Glide's ready or failed callback.
        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            if (FastClickUtil.isFastClick()) {
                return false;
            }
            $(LoadingProxy.class).show(false);

            ChamberShareChamberView chamberShareChamberView = $(ChamberShareChamberView.class)
                    .setName(mName);
            if (TextUtils.isEmpty(mChamberLogo)) {
                chamberShareChamberView.setAvatar(ResUtils.getDrawable(R.drawable.common_ic_new_default_head));
                shareChamber(chamberShareChamberView);
            } else {
                // Loads the logo as a Bitmap for the share card; both the success and the failure
                // paths end in shareChamber.
                Glide.with(ChamberHomePageActivity.this).asBitmap().load(mChamberLogo).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        chamberShareChamberView.setAvatar(resource);
                        shareChamber(chamberShareChamberView);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        chamberShareChamberView.setAvatar(ResUtils.getDrawable(R.drawable.common_ic_new_default_head));
                        shareChamber(chamberShareChamberView);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
            }
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };

    /**
     * Renders the share view into a 375 by 300 dp bitmap and passes it as both image arguments,
     * along with the user's nickname, the chamber name, id and key.
     */
    private void shareChamber(View chamberShareChamberView) {
        Bitmap bitmap = BitmapUtils.getBitmap(chamberShareChamberView, (int) ResUtils.dpToPx(375), (int) ResUtils.dpToPx(300));
        ShareUtils.shareChamber(UserInfoManager.getNickName(),
                mName,
                bitmap,
                bitmap,
                mId, mCkey, null);
        // Closes the loading shown by the click handler; if the logo fails to load the default
        // avatar is shared instead.
        $(LoadingProxy.class).close();
    }

}
