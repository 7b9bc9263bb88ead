/*
 * Binds one joined social-organization entry into a list row with an avatar, a name, and either an
 * audit label or a right arrow. bindView uses the logo URL when present, and otherwise draws one
 * of three default heads and records its id on the item. The audit status then decides which of
 * the label or the arrow is shown. onClick has an empty body.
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
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;

/**
 * 我加入的社会组织
 */
public class ChamberMyJoinSocialOrganizationListView extends RelativeLayout
        implements IView<WidgetHolder>
        , IBindView<ChamberSocialOrganizationMyJoinListInfo.ListDTO, CommonHolder>
        , View.OnClickListener {
    /**
     * Assigned during field initialization while mHolder is still null, so this first getHolder
     * call hands null to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberMyJoinSocialOrganizationListView(Context context) {
        this(context, null);
    }

    public ChamberMyJoinSocialOrganizationListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberMyJoinSocialOrganizationListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Inflates chamber_widget_list_view as this view's content.
        return WidgetHolder.initRootView(R.layout.chamber_widget_list_view, this);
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
    public void bindView(CommonHolder holder, int position, View bindView
            , int parentPosition, ChamberSocialOrganizationMyJoinListInfo.ListDTO info) {
        String systemLogo = info.getSystemLogo();
        if (TextUtils.isEmpty(systemLogo)) {
            int resId;
            // A new pick is made on every bind, whatever customAvatar the item already held;
            // nextInt(3) gives 0, 1 or 2.
            switch (new Random().nextInt(3)){
                case 0:
                    resId = R.drawable.common_ic_chamber_default_head_1;
                    break;
                case 1:
                    resId = R.drawable.common_ic_chamber_default_head_2;
                    break;
                case 2:
                    resId = R.drawable.common_ic_chamber_default_head_3;
                    break;
                default:
                    resId = R.drawable.common_ic_chamber_default_head_1;
                    break;
            }
            // Replaces the item's customAvatar with the id just drawn.
            info.setCustomAvatar(resId);

            // Passed as an Integer resource id, while the other branch passes the logo as a
            // String.
            getHolder().$(R.id.iv_avatar).image(Integer.valueOf(resId));
        } else {
            getHolder().$(R.id.iv_avatar).image(systemLogo);
        }
        getHolder().$(R.id.tv_name).text(info.getChamberName());
        // A status other than 0 hides the label and shows the arrow, and status 0 shows the fixed
        // pending-review text and hides the arrow, so exactly one of the two is visible.
        if (info.getAuditStatus() != 0) {
            getHolder().$(R.id.tv_examine_status).visible(false);
            getHolder().$(R.id.iv_right_arrow).visible(true);
        } else {
            getHolder().$(R.id.tv_examine_status).visible(true).text("审核中");
            getHolder().$(R.id.iv_right_arrow).visible(false);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
