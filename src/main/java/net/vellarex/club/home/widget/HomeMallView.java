/*
 * Shows the home page mall section as a banner of pages, each page a HomeMallListView grid of up
 * to three products. initList splits the product list into groups of three, builds one page per
 * group and hands the pages to the BGABanner. onMore opens the mall home in the WeChat mini
 * program and sends a click log.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonhome.bean.HomeMallInfo;
import net.vellarex.club.commonwidget.HomeTitleViewV2;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;

/**
 * description：首页分销商城view
 */
public class HomeMallView extends HomeTitleViewV2{

    public HomeMallView(Context context) {
        this(context, null);
    }

    public HomeMallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_mall, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // The banner receives a ready-made list of views in initList, so this adapter leaves
        // fillBannerItem empty.
        getHolder().f(R.id.b_mall, BGABanner.class)
                .setAdapter(new BGABanner.Adapter<HomeMallListView, String>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, HomeMallListView itemView, String model, int position) {

                    }
                });
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    protected void onMore() {
        WeChatUtils.openMallMiniProgram(getContext(), AppGradles.Mall_Home_Path);
        HomeLogUtils.sendT127ClickLog(3);
    }

    public HomeMallView initList(List<HomeMallInfo> list) {
        // An empty or null list returns early, so the banner keeps whatever pages it already had.
        if (list == null || list.isEmpty()) return this;
        List<View> viewList = new ArrayList<>();
        List<HomeMallInfo> addList = new ArrayList<>();
        int position = 0;
        int count = list.size();
        // Seven items give pages of 3, 3 and 1, because position resets after each full group and
        // the last index flushes a partial one. With six items the last index already reaches
        // position 3, so no empty page is added.
        for (int index = 0; index < count; index++) {
            position++;
            addList.add(list.get(index));
            if (position == 3) {
                addView(viewList, addList);
                addList.clear();
                position = 0;
            } else if (index == count - 1) {
                addView(viewList, addList);
            }
        }

        getHolder().f(R.id.b_mall, BGABanner.class)
                .setData(viewList);
        // A single page does not auto-play.
        getHolder().f(R.id.b_mall, BGABanner.class)
                .setAutoPlayAble(viewList.size() > 1);

        return this;
    }

    private void addView(List<View> list, List<HomeMallInfo> addList) {
        HomeMallListView listView = new HomeMallListView(getContext());
        // The group is copied through a JSON round trip because addList is cleared right after
        // this call. creatArray only sees the string, so the page's list is never addList itself.
        listView.initList(GsonUtils.creatArray(new Gson().toJson(addList), HomeMallInfo.class));
        list.add(listView);
    }

}
