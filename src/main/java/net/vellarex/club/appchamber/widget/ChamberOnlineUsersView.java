/*
 * Shows how many people are online, plus up to three guest avatars. bindView forwards to initView,
 * which callers can also use directly. initView lays out the avatars through showGuest, then fills
 * the count line from a format string. showGuest hides every avatar slot before showing the ones
 * the list fills, so a reused view keeps no stale avatars from a longer list.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberOnlineUsersInfo;

/**
 * 在线多少人
 */
public class ChamberOnlineUsersView extends FrameLayout
        implements IView<WidgetHolder>
        , IBindView<ChamberOnlineUsersInfo, CommonHolder> {
    /**
     * Set during field initialization while the field is still null, so this getHolder call passes
     * null to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberOnlineUsersView(Context context) {
        this(context, null);
    }

    public ChamberOnlineUsersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberOnlineUsersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_online_users, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberOnlineUsersInfo info) {
        initView(info);
    }

    /**
     * Public, so the view can be filled outside an adapter with the same steps bindView uses.
     */
    public void initView(ChamberOnlineUsersInfo info) {
        showGuest(info.getImgs());
        String nums = info.getNums();

        // A null or empty count becomes "0", so the format string always gets a value to
        // substitute.
        getHolder().$(R.id.tv_count).text(
                String.format(ResUtils.getString(R.string.common_people_online_format),
                        TextUtils.isEmpty(nums) ? "0" : nums)
        );
    }

    private void showGuest(List<String> guestInfos) {
        // Hidden through this local reference, then shown again below through a fresh lookup of
        // the same id.
        CommonHolder guestHolder = getHolder().$(R.id.cl_guest);
        guestHolder.visible(false);
        getHolder().$(R.id.iv_guest).visible(false);
        getHolder().$(R.id.iv_guest_bg).visible(false);
        getHolder().$(R.id.iv_guest2).visible(false);
        getHolder().$(R.id.iv_guest2_bg).visible(false);
        getHolder().$(R.id.iv_guest3).visible(false);
        getHolder().$(R.id.iv_guest3_bg).visible(false);
        // With a null or empty list, the container and all six images stay hidden.
        if (guestInfos == null || guestInfos.isEmpty()) {
            return;
        }
        getHolder().$(R.id.cl_guest).visible(true);
        // Each index maps to one avatar and its background, and the loop breaks at index 2. Five
        // URLs show only the first three; two URLs leave the third pair hidden from the reset
        // above.
        for (int i = 0; i < guestInfos.size(); i++) {
            String url = guestInfos.get(i);
            if (i == 0) {
                getHolder().$(R.id.iv_guest).visible(true).image(url);
                getHolder().$(R.id.iv_guest_bg).visible(true);
            } else if (i == 1) {
                getHolder().$(R.id.iv_guest2).visible(true).image(url);
                getHolder().$(R.id.iv_guest2_bg).visible(true);
            } else if (i == 2) {
                getHolder().$(R.id.iv_guest3).visible(true).image(url);
                getHolder().$(R.id.iv_guest3_bg).visible(true);
                break;
            }
        }
    }
}
