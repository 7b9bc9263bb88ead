/*
 * Renders one row of an activity's sign-in list from an ActivitySignListInfo.SignUserInfo: avatar,
 * name, phone, the user's companies, the formatted sign time and an optional scan-name label.
 * Construction inflates the row layout and, through init, attaches a nested adapter whose rows are
 * ActivitySignCompanyView, and bindView later fills that same adapter for each user.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivitySignListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 活动签到item
 */
public class ActivitySignItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ActivitySignListInfo.SignUserInfo, CommonHolder> {
    /**
     * Key under which the nested company adapter is requested, so initLayout and bindView ask the
     * holder for the adapter by the same name.
     */
    private static final String Company = "Company";

    public ActivitySignItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySignItemView(Context context) {
        this(context, null);
    }

    public ActivitySignItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Java runs this initializer after the RelativeLayout constructor returns and before
     * init(attrs) in the constructor body, so mHolder is still null while getHolder() computes its
     * starting value.
     */
    private WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_sign_item, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_company).linearManager(true).adapter(
                getHolder().$(CommonAdapter.class, Company)
        );
        getHolder().$(CommonAdapter.class, Company)
                .layout(ActivitySignCompanyView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Every field, the company items included, is rewritten on each bind, so a recycled row does
     * not keep the previous user's data. The avatar falls back to the default head drawable when
     * TextUtils.isNull flags it. The scan-name label shows only when a scan name exists. The
     * timestamp is formatted by TimeUtils.getYmdHms before it goes into the sign-time string.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, ActivitySignListInfo.SignUserInfo data) {
        //头像
        getHolder().$(R.id.iv_header_bg).image(TextUtils.isNull(data.getUavatar()) ?
                ResUtils.getDrawable(R.drawable.common_ic_new_default_head) : data.getUavatar());
        //姓名
        getHolder().$(R.id.tv_name).text(data.getUserName());
        //电话
        getHolder().$(R.id.tv_phone).text(data.getPhone());

        //公司数据
        getHolder().$(CommonAdapter.class, Company)
                .setItems(data.getCompanyList());
        //签到时间
        getHolder().$(R.id.tv_time).text(ResUtils.getString(R.string.common_activity_sign_time,
                TimeUtils.getYmdHms(data.getSignTs())));
        //签到名称
        getHolder().$(R.id.tv_qr_name)
                .text(ResUtils.getString(R.string.common_activity_scan_name, data.getScanName()))
                .bg(ResUtils.getDrawable(R.drawable.shape_2_solid_f3f5f9))
                .visible(!TextUtils.isNull(data.getScanName()));//存在签到名称 显示

    }
}
