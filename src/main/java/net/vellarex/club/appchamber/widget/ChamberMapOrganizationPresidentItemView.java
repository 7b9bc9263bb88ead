/*
 * Binds one president row in a chamber's detail list: avatar, name and post title. Each bindView
 * call recomputes one maximum width from the current screen width and applies it to both the name
 * and the post, so the two labels together are capped at the screen width minus 80dp.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberPresidentInfo;

/**
 * 地图商协搜索商协详情列表子项控件view
 */
public class ChamberMapOrganizationPresidentItemView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<ChamberPresidentInfo, CommonHolder> {

    /**
     * Created after FrameLayout's constructor and before init; mHolder is still null when passed
     * to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberMapOrganizationPresidentItemView(Context context) {
        this(context, null);
    }

    public ChamberMapOrganizationPresidentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberMapOrganizationPresidentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_map_organization_president_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberPresidentInfo data) {
        // Every field and width set here is written again on each bind, so nothing from an earlier
        // item stays.
        getHolder().$(R.id.iv_avatar)
                .image(data.getUavatar());
        getHolder().$(R.id.tv_user_name)
                .text(data.getUname());
        getHolder().$(R.id.tv_post)
                .text(data.getPostName());
        // 屏幕宽度减去80dp后的一半，作为名称和职位的最大宽度
        int maxWidth = (ResUtils.getScreenWidth() - (int) ResUtils.dpToPx(80)) / 2;
        LogUtils.d(this, "maxWidth->" + maxWidth);
        // Example: a 1080 px screen at density 3 makes 80dp equal 240 px, so maxWidth is (1080 -
        // 240) / 2 = 420 px for each label; the int cast and integer division drop any fraction.
        getHolder().f(R.id.tv_user_name, TextView.class)
                .setMaxWidth(maxWidth);
        getHolder().f(R.id.tv_post, TextView.class)
                .setMaxWidth(maxWidth);
    }
}
