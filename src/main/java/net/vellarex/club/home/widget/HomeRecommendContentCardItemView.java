/*
 * Renders one row of the recommended-content card: a title, plus a second line and a type icon
 * whose meaning depends on the row's contentType. Rows are RecommendPosContentInfo.RecommendInfo
 * objects bound through the adapter's CommonHolder. bindView writes to that holder instead of its
 * own WidgetHolder.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.RecommendPosContentInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

public class HomeRecommendContentCardItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<RecommendPosContentInfo.RecommendInfo,CommonHolder> {

    public HomeRecommendContentCardItemView(@NonNull Context context) {
        this(context,null);
    }

    public HomeRecommendContentCardItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeRecommendContentCardItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_recommend_supply_demand_item,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, RecommendPosContentInfo.RecommendInfo data) {
        holder.$(R.id.tv_title).text(data.title);
        // Type 3 shows a watched count and a supply or demand icon. Types 5 and 2 show a
        // start-to-end period, and type 4 shows a publish date. Any other type sets neither
        // tv_views nor iv_type, so both keep whatever they showed before.
        int contentType = data.contentType;
        if (3 == contentType) {
            holder.$(R.id.tv_views).text(ResUtils.getString(R.string.common_people_watched_format,data.readPeopleNum));
            // tarType 1 picks the supply icon, and every other value picks the demand icon.
            holder.$(R.id.iv_type).visible(true).image(1 == data.tarType ? R.drawable.home_ic_recommend_supply : R.drawable.home_ic_recommend_demand);
        } else if (5 == contentType || 2 == contentType){
            holder.$(R.id.iv_type).visible(false);
            // Timestamps arrive as strings and are parsed to long before formatting. A value that
            // TextUtils.isNull flags becomes an empty string, so the period line still formats,
            // with that side left blank.
            String startTime = TextUtils.isNull(data.publicStartTs) ? "" : (TimeUtils.getFormatYmdC(Long.parseLong(data.publicStartTs)));
            String endTime = TextUtils.isNull(data.publicEndTs) ? "" : (TimeUtils.getFormatYmdC(Long.parseLong(data.publicEndTs)));
            holder.$(R.id.tv_views).text(String.format(ResUtils.getString(R.string.home_investment_time),startTime,endTime));
        } else if (4 == contentType){
            holder.$(R.id.iv_type).visible(false);
            // The publish time is formatted the same way, and when it is missing tv_views is set
            // to an empty string.
            holder.$(R.id.tv_views).text(TextUtils.isNull(data.publishTs) ? "" : TimeUtils.getFormatYmdC(Long.parseLong(data.publishTs)));
        }
    }
}
