/*
 * Binds one hot activity entry on the home page from an ActivityCardItemInfo. It shows the cover
 * and the title, plus an address line of province and city only when a province is present. A
 * status badge comes from getStatusImage, which maps the numeric status to a drawable. The
 * registration window is built from the start and end timestamps. The init hooks are called from
 * the constructor but are empty.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.ActivityCardItemInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

//首页 热门活动 每一条
public class HomeHotActivityItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityCardItemInfo, CommonHolder> {
    //全局holder
    private final WidgetHolder mHolder = getHolder();
    //活动数据
    private ActivityCardItemInfo mActivityCardInfo;

    //构造
    public HomeHotActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public HomeHotActivityItemView(Context context) {
        this(context, null);
    }

    public HomeHotActivityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //获取holder
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_hot_activity_item_view, this);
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
    public void bindView(CommonHolder holder, int type, View view, int pos, ActivityCardItemInfo info) {
        mActivityCardInfo = info;
        //封面
        getHolder().$(R.id.iv_cover).image(info.headImage);
        //标题
        getHolder().$(R.id.tv_title).text(info.activityName);
        //地址
        boolean addressNull = !(info.yshAddressVO == null || TextUtils.isNull(info.yshAddressVO.province));
        // addressNull is true when yshAddressVO exists and has a province. Only then is the line
        // "province city" shown, for example "Zhejiang Hangzhou". Otherwise the text is emptied
        // and the view is hidden.
        getHolder().$(R.id.tv_position).text(addressNull ? info.yshAddressVO.province + ' ' + info.yshAddressVO.city : "").visible(addressNull);
        //状态
        getHolder().$(R.id.iv_status).image(getStatusImage(info.status));
        //报名时间
        String styStr = TextUtils.isNull(info.applyStartTime) ? "" : TimeUtils.getFormatMouthDay2(Long.parseLong(info.applyStartTime));
        // Each timestamp is parsed as a long and formatted by getFormatMouthDay2. A missing value
        // becomes an empty string, while a non-numeric value throws NumberFormatException.
        String etStr = TextUtils.isNull(info.applyEndTime) ? "" : TimeUtils.getFormatMouthDay2(Long.parseLong(info.applyEndTime));
        // Joins the two parts with '-', so a missing start yields "-end" and a missing end yields
        // "start-".
        String aTime = styStr + '-' + etStr;
        // Prefixes the window with the registration-time label string before display.
        getHolder().$(R.id.tv_apply_time).text(ResUtils.getString(R.string.common_registration_time) + aTime).visible(!TextUtils.isNull(aTime));
    }

    //根据活动的状态返回相应的图片
    //1:未开始
    //2：进行中
    //4：报名中
    //其他：已结束
    @DrawableRes
    private int getStatusImage(int status) {
        // Maps 2 to underway, 4 to registering and 1 to not started.
        switch (status) {
            case 2://进行中
                return R.drawable.home_ic_underway;
            case 4://报名中
                return R.drawable.home_ic_registering;
            case 1://未开始
                return R.drawable.home_ic_not_start;
            // Status 3 and any unlisted value share the finished drawable.
            case 3://已结束
            default: //已结束
                return R.drawable.home_ic_finished;
        }
    }
}
