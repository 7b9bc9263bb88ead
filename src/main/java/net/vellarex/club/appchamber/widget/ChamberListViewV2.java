/*
 * Chamber list row with an optional follow button. bindView shows the chamber logo or a random
 * default avatar, the name, and either the follow control or a right arrow. The bean is stored as
 * the follow view's tag. The click listener attached in initEvent sends a Chamber_Follow event
 * carrying that tag, so the event's receiver gets the bound ChamberInfo.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Random;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

/**
 * 商会列表控件（带关注）
 */
public class ChamberListViewV2 extends RelativeLayout implements IView<WidgetHolder>, IBindView<ChamberInfo, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();

    public ChamberListViewV2(Context context) {
        this(context, null);
    }

    public ChamberListViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberListViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_list_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
        getHolder().$(R.id.cfv).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the follow view send the event. The tag read here is the bean stored
        // during the most recent bind.
        int i = v.getId();
        if (R.id.cfv == i) {
            EventManager.send(ChamberEvent.Chamber_Follow, v.getTag());
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberInfo bean) {
        //头像，没有时随机使用默认头像
        String systemLogo = bean.getSystemLogo();
        boolean isEmpty = TextUtils.isEmpty(systemLogo);
        // nextInt(3) returns 0, 1 or 2: 1 picks head_2, 2 picks head_3, and 0 falls through to the
        // default head_1. The choice is stored on the bean, but the logo stays empty, so a later
        // bind of the same bean draws a new random head.
        if (isEmpty) {
            int headIcon;
            Random random = new Random();
            switch (random.nextInt(3)) {
                case 1:
                    headIcon = R.drawable.common_ic_chamber_default_head_2;
                    break;

                case 2:
                    headIcon = R.drawable.common_ic_chamber_default_head_3;
                    break;
                default:
                    headIcon = R.drawable.common_ic_chamber_default_head_1;
            }
            bean.setCustomAvatar(headIcon);

            getHolder().$(R.id.iv_avatar).image(headIcon);
        } else {
            getHolder().$(R.id.iv_avatar).image(systemLogo);
        }


        //名字
        getHolder().$(R.id.tv_name).text(bean.getName());

        //我是否已经关注了
        Boolean isFollowChamber = bean.getFollowChamber();


        //关注
        CommonFollowView commonFollowView = getHolder().f(R.id.cfv, CommonFollowView.class);
        commonFollowView.setTag(bean);

        //没有关注状态时不设置数据
        if (isFollowChamber != null) {
            String chamberId = bean.getId();
            if (isFollowChamber) {
                //取消关注
                commonFollowView.setFollowData(chamberId, "2");
            } else {
                //关注
                commonFollowView.setFollowData(chamberId, "1");
            }
        }

        //是否显示关注布局
        boolean showFollowView = bean.isShowFollowView();
        // Example: a null follow state with showFollowView true hides both the follow view and the
        // arrow. showFollowView false always shows the arrow.
        getHolder().$(R.id.cfv).visible(isFollowChamber != null && showFollowView);

        //向右箭头
        getHolder().$(R.id.iv_right_arrow).visible(!showFollowView);
    }

}
