/*
 * Shows a titled card of service shortcuts as a four-column grid whose cells are
 * MyMoreServicesItemView rows, fed from MyMoreServicesInfo items held in a CommonAdapter. initData
 * seeds six fixed entries. addSwitchAccount, removeSwitchAccount, addAgency and removeAgency add
 * or drop the optional "7" and "9" entries, and each keeps a boolean flag so repeat calls do
 * nothing. Tapping a cell goes through LoginUtils.goLoginPage and then switches on the item's type
 * string to log and route. Tapping the card itself counts quick clicks and shows the DoKit window
 * from the seventh tap on.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.thirddokit.DoKitManager;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonmy.bean.MyMoreServicesInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commontopic.utils.TopicRouteUtil;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.dialog.MyChangeAccountDialog;
import net.vellarex.club.my.utils.MyLogUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 更多服务
 *
 */
public class MyMoreServicesView extends MyTitleView implements OnAdapterListener {

    /**
     * 网格布局列数
     */
    private static final int Span_Count = 4;

    /**
     * 是否添加了切换账号
     */
    private boolean isAddSwitchAccount = false;

    /**
     * 是否添加了经纪合作业务
     */
    private boolean isAddAgency = false;

    public MyMoreServicesView(Context context) {
        this(context, null);
    }

    public MyMoreServicesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMoreServicesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the widget layout into this view; the rv_more_services list configured in
        // initLayout comes from this layout.
        return WidgetHolder.initRootView(R.layout.my_widget_more_services, this);
    }

    @Override
    public void initLayout() {
        // Configures the inherited title bar so only the bold name shows, with the image, the
        // "all" link, the arrow and the split line turned off.
        setName(R.string.common_more_services).showImage(false).setNameBold().showAll(false).showArrow(false).showSpiltLine(false);
        // Every later step in this class reaches the adapter the same way, through
        // getHolder().$(CommonAdapter.class), to read or change the item list.
        getHolder().$(R.id.rv_more_services)
                .gridManager(true, Span_Count)
                .adapter(getHolder().$(CommonAdapter.class));
        // The spacing decoration is built with the same Span_Count as the grid manager above, so
        // change both together.
        getHolder().$(R.id.rv_more_services).addItemDecoration(new GridSpacingItemDecoration(Span_Count, 0, false));
        getHolder().$(CommonAdapter.class).layout(MyMoreServicesItemView.class);
    }

    @Override
    public void initEvent() {
        // Turns on the adapter's item listeners for cell taps, while taps on the card itself go to
        // onClick below and feed the quick-click counter.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Builds the default list in display order: types 1, 8, 2, 3, 5, 10. With four columns
        // this fills one full row and two cells of a second row. Each type string must match a
        // case in onClickItemView, or the tap does nothing.
        List<Object> obj = new ArrayList<>();
        MyMoreServicesInfo info1 = new MyMoreServicesInfo();
        obj.add(info1);
        info1.setType("1");
        info1.setImage(R.drawable.my_ic_activity);//活动管理
        info1.setName(ResUtils.getString(R.string.common_my_activity));
        MyMoreServicesInfo info2 = new MyMoreServicesInfo();
        obj.add(info2);
        info2.setType("8");
        info2.setImage(R.drawable.my_ic_like);//我的点赞
        info2.setName(ResUtils.getString(R.string.common_my_like));
        MyMoreServicesInfo info3 = new MyMoreServicesInfo();
        obj.add(info3);
        info3.setType("2");
        info3.setImage(R.drawable.my_ic_picture_live_management);//图片直播管理
        info3.setName(ResUtils.getString(R.string.common_picture_live_management));
        MyMoreServicesInfo info4 = new MyMoreServicesInfo();
        obj.add(info4);
        info4.setType("3");
        info4.setImage(R.drawable.my_ic_topic);//我的话题
        info4.setName(ResUtils.getString(R.string.common_my_topic));
        MyMoreServicesInfo info5 = new MyMoreServicesInfo();
        obj.add(info5);
        info5.setType("5");
        info5.setImage(R.drawable.my_ic_join_application_record);//申请入会记录
        info5.setName(ResUtils.getString(R.string.common_join_application_record));
        MyMoreServicesInfo info6 = new MyMoreServicesInfo();
        obj.add(info6);
        info6.setType("10");
        info6.setImage(R.drawable.my_ic_my_course);//课程
        info6.setName(ResUtils.getString(R.string.common_my_course));
        // The optional type 7 and 9 entries are not part of this list; only addSwitchAccount and
        // addAgency add them.
        getHolder().$(CommonAdapter.class).setItems(obj);
    }

    @Override
    public void onClick(View v) {
        // The parent title view handles the click first, and then the tap is counted toward
        // opening the DoKit window.
        super.onClick(v);
        //连续点击7次显示
        showInspectorWindow();
    }

    //记录快速点击次数
    protected int quickClickCount;
    /**
     * Counts taps inside a three-second window opened by the first tap. Example: seven taps within
     * three seconds bring the count to 7, which passes the > 6 check and shows the window; an
     * eighth tap in the same window calls show again. After the reset, taps start a new window.
     */
    private void showInspectorWindow() {
        quickClickCount++;
        if (quickClickCount > 6) {
            DoKitManager.get().show();
        }
        // Only the first tap of a window posts the reset, so later taps don't stack extra delayed
        // resets.
        if (quickClickCount == 1) {
            postDelayed(() -> {
                quickClickCount = 0;
            }, 3000);
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object clickType, View listView) {
        // All item actions run inside the callback given to LoginUtils.goLoginPage, so routing
        // happens only when that helper calls back.
        LoginUtils.goLoginPage(getContext(), isLogin -> {
            if (data instanceof MyMoreServicesInfo) {
                // Any exception from logging or routing is caught and dropped, so a failed jump
                // leaves the screen as it was.
                try {
                    // Dispatches on the type string set when the item was built, and types with no
                    // case fall to default and do nothing. Cases 1 to 6 also send a click log with
                    // the same number; cases 7 to 10 send none.
                    switch (((MyMoreServicesInfo) data).getType()) {
                        case "1":
                            //活动管理
                            MyLogUtils.sendT165ClickLog(1);
                            ActivityRouteUtil.goActivityMy(getContext());
                            break;
                        case "2":
                            //图片直播管理
                            MyLogUtils.sendT165ClickLog(2);
                            PictureLiveRouteUtil.goPictureLiveManagerListActivity(getContext());
                            break;
                        case "3":
                            MyLogUtils.sendT165ClickLog(3);
                            //我的话题
                            TopicRouteUtil.goToTopicMyManagerActivity(getContext());
                            break;
                        case "4":
                            MyLogUtils.sendT165ClickLog(4);
                            //反馈
                            MyRouteUtils.goMyFeedbackActivity(getContext());
                            break;
                        case "5":
                            MyLogUtils.sendT165ClickLog(5);
                            //申请加入的记录
                            ChamberRouteUtils.goChamberMemberJoinRecordActivity(getContext());
                            break;
                        case "6":
                            MyLogUtils.sendT165ClickLog(6);
                            //隐私设置
                            UserRouteUtils.goUserPrivacySettingActivity(getContext());
                            break;
                        case "7":
                            //切换账号
                            MyChangeAccountDialog dialog = getHolder().$(MyChangeAccountDialog.class);
                            dialog.setAccountData();
                            break;
                        case "8":
                            //我的点赞
                            MyRouteUtils.goMyLikeActivity(getContext());
                            break;
                        case "9":
                            //经纪合作
                            YSCardRouteUtils.goYSCardAgencyRecommendActivity(getContext());
                            break;
                        case "10":
                            //我的课程
                            CourseRouteUtil.goCourseMy(getContext());
                            break;
                        default:
                            break;
                    }
                } catch (Exception ignored) {

                }
            }
        });

    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object clickType, View listView) {

    }

    /**
     * 添加切换账户
     */
    public MyMoreServicesView addSwitchAccount() {
        // This guard keeps a single switch-account cell even when the method is called more than
        // once.
        if (isAddSwitchAccount) {
            return this;
        }
        MyMoreServicesInfo info = new MyMoreServicesInfo();
        info.setType("7");
        info.setImage(R.drawable.common_ic_my_switch_account);
        info.setName(ResUtils.getString(R.string.common_change_account));
        getHolder().$(CommonAdapter.class).addItem(info);
        isAddSwitchAccount = true;
        return this;
    }

    /**
     * 删除切换账户
     */
    public MyMoreServicesView removeSwitchAccount() {
        if (!isAddSwitchAccount) {
            return this;
        }
        // Walks the adapter's own list and removes the first item typed "7". Returning right after
        // removeItem means the loop never continues over the list once it has changed.
        List<Object> items = (List<Object>) getHolder().$(CommonAdapter.class).getItems();
        // With a null or empty list there is nothing to remove, and the flag stays true.
        if (items == null || items.isEmpty()) {
            return this;
        }
        for (Object item : items) {
            // The cast assumes every adapter item is a MyMoreServicesInfo, which holds for
            // everything initData and the add methods put in.
            MyMoreServicesInfo info = (MyMoreServicesInfo) item;
            if (!"7".equals(info.getType())) {
                continue;
            }
            getHolder().$(CommonAdapter.class).removeItem(info);
            isAddSwitchAccount = false;
            return this;
        }
        return this;
    }

    /**
     * 添加经纪合作
     */
    public MyMoreServicesView addAgency() {
        // Uses the same single-entry guard as addSwitchAccount, with its own flag, for the type 9
        // entry.
        if (isAddAgency) {
            return this;
        }
        MyMoreServicesInfo info = new MyMoreServicesInfo();
        info.setType("9");
        info.setImage(R.drawable.common_ic_my_agency_recommend);
        info.setName(ResUtils.getString(R.string.common_agency_recommend));
        getHolder().$(CommonAdapter.class).addItem(info);
        isAddAgency = true;
        return this;
    }

    /**
     * 删除经纪合作
     */
    public MyMoreServicesView removeAgency() {
        if (!isAddAgency) {
            return this;
        }
        // Mirrors removeSwitchAccount but matches type "9", and clears isAddAgency only when a
        // matching item was found and removed.
        List<Object> items = (List<Object>) getHolder().$(CommonAdapter.class).getItems();
        if (items == null || items.isEmpty()) {
            return this;
        }
        for (Object item : items) {
            MyMoreServicesInfo info = (MyMoreServicesInfo) item;
            if (!"9".equals(info.getType())) {
                continue;
            }
            getHolder().$(CommonAdapter.class).removeItem(info);
            isAddAgency = false;
            return this;
        }
        return this;
    }
}
