/*
 * Hosts the first-level theme tabs. initData requests the theme list, and the Theme_One_Level
 * reply in onBind builds one SDEPThemeActivityFragment per theme, hands the pages to the pager
 * adapter and binds the tab view to the pager. mThemeTabList is shared by tab clicks, the classify
 * dialog and the Switch_Theme_Tab event, so tab positions, dialog positions and pager pages all
 * use the same index.
 */
package net.vellarex.club.sdep.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.commonsdep.bean.SDEPThemeTabInfo;
import net.vellarex.club.commonsdep.event.SDEPEvent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.dialog.SDEPThemeClassifyDialog;
import net.vellarex.club.sdep.listener.OnSDEPTabViewClickListener;
import net.vellarex.club.sdep.listener.OnSDEPThemeClassifyItemDialogClickListener;
import net.vellarex.club.sdep.utils.SDEPLogUtils;
import net.vellarex.club.sdep.widget.SDEPTabView;

import org.greenrobot.eventbus.Subscribe;

public class SDEPThemeFragment extends BaseFragment<CommonHolder> {
    private SDEPTabView mTabView;
    private ViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    /**
     * Theme list from the Theme_One_Level reply. It is null until that reply arrives, and its
     * order matches the pager pages.
     */
    private List<SDEPThemeTabInfo> mThemeTabList;
    /**
     * Handed to each child page when the pages are built; while it is null, the pages get no
     * listener.
     */
    private OnScrollStateChangedListener mStateChangedListener;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.sdep_fragment_theme;
    }

    @Override
    public void initLayout() {
        mTabView = f(R.id.stv, SDEPTabView.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        //销毁item
        mCommonFragmentStatePagerAdapter.setDestoryItem(true);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);

    }

    @Override
    public void initEvent() {
        mTabView.setListener(mOnTabViewClickListener);
    }

    @Override
    public void initData() {
        $(SDEPPresenter.class).themeOneLeve();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Looks up the theme by id and selects its page. A missing list, a non-String payload or
        // an id with no match leaves the pager unchanged.
        if (event.isIt(SDEPEvent.Switch_Theme_Tab)) {
            String themeId = "";
            Object data = event.getData();
            if (data instanceof String) {
                themeId = (String) data;
                if (null == mThemeTabList || mThemeTabList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < mThemeTabList.size(); i++) {
                    if (themeId.equals(mThemeTabList.get(i).getId())) {
                        setCurrentItem(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Ignores calls made before initLayout has found the pager.
     */
    private void setCurrentItem(int position) {
        if (null == mViewPager) {
            return;
        }
        mViewPager.setCurrentItem(position);
    }

    /**
     * ****************↓***********各种点击**********↓******************
     */
    private final OnSDEPTabViewClickListener mOnTabViewClickListener = new OnSDEPTabViewClickListener() {
        @Override
        public void onClick(int position) {
            setCurrentItem(position);
            // The tab position indexes mThemeTabList, the same list setTabView received in the
            // same order.
            SDEPLogUtils.sendT147Log(mThemeTabList.get(position).getThemeName());

        }

        @Override
        public void onClassifyClick(View view) {
            // The dialog lists the same mThemeTabList, so the position of a tapped item is also a
            // pager index.
            $(SDEPThemeClassifyDialog.class)
                    .setClassifyList(mThemeTabList)
                    .setOnSDEPThemeClassifyItemDialogClickListener(mOnClassifyItemDialogClickListener)
                    .show();

        }
    };
    private final OnSDEPThemeClassifyItemDialogClickListener mOnClassifyItemDialogClickListener
            = new OnSDEPThemeClassifyItemDialogClickListener() {
        @Override
        public void onItemClickListener(int position, String name) {
            mViewPager.setCurrentItem(position);
        }
    };

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Theme_One_Level".equals(tag)) {
            if (data instanceof List) {
                // Each theme gets one page in list order. The bundle keys Theme_Id and Theme_Name
                // are the ones SDEPThemeActivityFragment.initData reads.
                mThemeTabList = (List<SDEPThemeTabInfo>) data;
                List<SDEPThemeActivityFragment> fragments = new ArrayList<>();
                for (SDEPThemeTabInfo sdepThemeTabInfo : mThemeTabList) {
                    SDEPThemeActivityFragment sdepThemeActivityFragment = new SDEPThemeActivityFragment();
                    // Copies the listener held at this moment, so a listener set later does not
                    // reach pages already built.
                    sdepThemeActivityFragment.setOnScrollStateChangedListener(mStateChangedListener);
                    Bundle bundle = new Bundle();
                    bundle.putString("Theme_Id", sdepThemeTabInfo.getId());
                    bundle.putString("Theme_Name", sdepThemeTabInfo.getThemeName());
                    sdepThemeActivityFragment.setBundle(bundle);
                    fragments.add(sdepThemeActivityFragment);
                }
                // The pager gets its pages before the tab view is bound to it.
                mCommonFragmentStatePagerAdapter.setItems(true, fragments);
                mTabView.setTabView(mThemeTabList, mViewPager);
            }


        }
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener stateChangedListener) {
        mStateChangedListener = stateChangedListener;
    }

}
