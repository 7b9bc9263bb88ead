/*
 * Shows a titled home section that lists activities in a RecyclerView, with each row drawn by
 * HomeActivityLiveItemView through the holder's CommonAdapter. initList replaces the adapter's
 * items. Item clicks route to an album or activity details page and log the click, and onMore
 * handles the section's more action. Layout and listener setup happen in the initLayout and
 * initEvent hooks, and each calls the HomeTitleView version first.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryaop.annotation.AopAround1;
import net.vellarex.club.commonhome.bean.HomeActivityLiveInfo;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;

public class HomeActivityLiveView extends HomeTitleView implements OnAdapterListener {

    public HomeActivityLiveView(Context context) {
        super(context);
    }

    public HomeActivityLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeActivityLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_activity_live, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();

        // The decoration below reads the item count from the adapter on every offset pass, so the
        // spacing follows the current data.
        getHolder().$(R.id.rv_activity_live)
                .linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Only right spacing is set. With 3 items, positions 0 and 1 get 12dp
                        // converted to pixels and position 2 gets 0.
                        int position = parent.getChildAdapterPosition(view);
                        CommonAdapter adapter = getHolder().$(CommonAdapter.class);
                        // no right spacing after the last item
                        int marginRight = adapter.getItemCount() - 1 == position ? 0 : 12;
                        outRect.right = (int) ResUtils.dpToPx(marginRight);
                    }
                });

        // Registers HomeActivityLiveItemView as the row layout, so its bindView fills each row.
        getHolder().$(CommonAdapter.class).layout(HomeActivityLiveItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Turns on the adapter's item listeners; this view implements OnAdapterListener to receive
        // the clicks.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object commonItem, int layoutRes, View view, Object vmBind, View listView) {
        // Items that are not HomeActivityLiveInfo are ignored. An album id wins over an activity
        // id. The album page opens from the LoginUtils.goLoginPage callback, while the activity
        // page opens directly with isNewActivity derived from activityType. The click log is sent
        // for every HomeActivityLiveInfo click, even when both ids are empty, with activityId
        // passed as it is.
        if (commonItem instanceof HomeActivityLiveInfo) {
            HomeActivityLiveInfo liveInfo = (HomeActivityLiveInfo) commonItem;
            String albumId = liveInfo.getAlbumId();
            String activityId = liveInfo.getTarId();
            if (!TextUtils.isEmpty(albumId)) {
                LoginUtils.goLoginPage(getContext(), isLoginStatus -> PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(), albumId));
            } else if (!TextUtils.isEmpty(activityId)) {
                boolean isNewActivity = ChamberActivityUtils.isNewActivity(liveInfo.getActivityType());
                ActivityRouteUtil.goActivityDetailsActivity(getContext(), activityId, isNewActivity);
            }
            HomeLogUtils.sendT126ClickLog(activityId);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object commonItem, int layoutRes, View view, Object vmBind, View itemView) {

    }

    /**
     * Runs through the AopAround1 aspect with CheckPrivacyPolicyProxy as its proxy, then calls
     * EventManagerUtils.sendActivity and logs the more click with value 1.
     */
    @Override
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    protected void onMore() {
        EventManagerUtils.sendActivity(getContext(), false);
        HomeLogUtils.sendT127ClickLog(1);
    }

    /**
     * Clears the adapter before setting items, so the list shows only liveInfoList; returns this
     * for chaining.
     */
    public HomeActivityLiveView initList(List<HomeActivityLiveInfo> liveInfoList) {
        getHolder().$(CommonAdapter.class).clear();
        getHolder().$(CommonAdapter.class).setItems(liveInfoList);
        return this;
    }
}
