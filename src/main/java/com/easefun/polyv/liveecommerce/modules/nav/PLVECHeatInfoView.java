/*
 * Shows a heat count and up to three audience avatars, fed through two independent entry points.
 * setHeat shortens a raw count into a label. updateViewByUsers drops a teacher from a user list
 * and fills the avatar slots in order. Each view is reached by id through the WidgetHolder, and
 * initRootView supplies the layout.
 */
package com.easefun.polyv.liveecommerce.modules.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.easefun.polyv.liveecommerce.R;
import com.plv.livescenes.model.PLVListUsersVO;
import com.plv.socket.user.PLVSocketUserBean;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVECHeatInfoView extends RelativeLayout implements IView< WidgetHolder > {
    //<editor-fold defaultstate="collapsed" desc="变量">
    private static int[] userFlIds = {R.id.fl_third_audience, R.id.fl_second_audience, R.id.fl_first_audience};
    private static int[] userIvIds = {R.id.iv_third_audience, R.id.iv_second_audience, R.id.iv_first_audience};

    //Holder
    private WidgetHolder holder = getHolder();

    /**
     * Users currently shown. The list is replaced on each update and emptied when the data or its
     * list is null.
     */
    private List<PLVSocketUserBean> users = new ArrayList<>();
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="构造">
    public PLVECHeatInfoView(Context context) {
        this(context, null);
    }

    public PLVECHeatInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVECHeatInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="IView接口">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plvec_heat_info_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object param) {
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
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="对外提供的方法">
    public void updateViewByUsers(PLVListUsersVO data) {
        if (data != null && data.getUserlist() != null) {
            users = filterOnlineUserList(data.getUserlist());
        } else {
            users.clear();
        }
        // Slot i shows the i-th remaining user. For example, with two users the first two slots
        // are filled and the last container is set to GONE, so it takes no space.
        for (int i = 0; i < userFlIds.length; i++) {
            if (i < users.size()) {
                Glide.with(getContext()).load(users.get(i).getPic()).into(getHolder().f(userIvIds[i], ImageView.class));
                getHolder().$(userFlIds[i]).visible(View.VISIBLE);
            } else {
                getHolder().$(userFlIds[i]).visible(View.GONE);
            }
        }

    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="内部方法">
    private List<PLVSocketUserBean> filterOnlineUserList(List<PLVSocketUserBean> userList) {
        //筛选：排除老师
        for (int i = 0; i < userList.size(); i++) {
            // Only the first teacher entry is taken out, then the scan stops. The list passed in
            // is changed itself and returned as the same object.
            if ("teacher".equals(userList.get(i).getUserType())) {
                userList.remove(i);
                break;
            }
        }
        return userList;
    }
    //</editor-fold>

    public void setHeat(long heat) {
        String heatStr = "";
        // Counts of 100000000 or more are shown in units of that size with one decimal and an E
        // suffix; counts of 10000 or more use units of 10000 with W. For example, 123456789
        // becomes 1.2E, 25000 becomes 2.5W and 9999 stays 9999. The division is done in float.
        if (heat >= 100000000l) {
            heatStr = String.format("%.1f", heat / 100000000f) + "E";
        } else if (heat >= 10000l) {
            heatStr = String.format("%.1f", heat / 10000f) + "W";
        } else {
            heatStr = String.valueOf(heat);
        }
        getHolder().$(R.id.tv_heat).text(heatStr);
    }
}
