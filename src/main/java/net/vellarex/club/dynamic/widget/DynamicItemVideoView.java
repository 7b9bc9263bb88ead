/*
 * Renders one video article row. bindView shows month and day taken from the formatted publish
 * time, a location line joined from the non-empty address parts with '·', the body text, and the
 * first image URL as the video cover, then sets the selection and priority icons from the item's
 * flags. The holder is created once in the field initializer and returned by every getHolder call.
 */
package net.vellarex.club.dynamic.widget;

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
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.dynamic.R;

public class DynamicItemVideoView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicDetailsInfo.ArticleDTO, CommonHolder> {

    public DynamicItemVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicItemVideoView(Context context) {
        this(context, null);
    }

    public DynamicItemVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs after the FrameLayout constructor and before init; getHolder sees a null mHolder at
     * this point.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Gives WidgetHolder the video item layout with this view as the target.
        return WidgetHolder.initRootView(R.layout.dynamic_widget_item_video, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object initData) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int flag, DynamicDetailsInfo.ArticleDTO itemData) {
        String publishTsS = itemData.getPublishTs();
        String month = null;
        String day = null;
        // publishTs must be numeric for parseLong; the formatted result is split on '-', and the
        // first two pieces fill month and day.
        if (!TextUtils.isEmpty(publishTsS)) {
            String s = TimeUtils.getFormatMcd(Long.parseLong(publishTsS));
            String[] strings = s.split("-");
            month = strings[0];
            day = strings[1];
        }
        getHolder().$(R.id.tv_day).text(day);
        getHolder().$(R.id.tv_month).text(month);

        String position = null;
        DynamicDetailsInfo.AddressVODTO addressVO = itemData.getAddressVO();
        if (addressVO != null) {
            // Adds each non-empty part from province down to detailed address, each followed by
            // '·'.
            StringBuilder builder = new StringBuilder();
            String province = addressVO.getProvince();
            if (!TextUtils.isEmpty(province)) {
                builder
                        .append(province)
                        .append("·");
            }
            String city = addressVO.getCity();
            if (!TextUtils.isEmpty(city)) {
                builder
                        .append(city)
                        .append("·");
            }
            String area = addressVO.getArea();
            if (!TextUtils.isEmpty(area)) {
                builder
                        .append(area)
                        .append("·");
            }
            String street = addressVO.getStreet();
            if (!TextUtils.isEmpty(street)) {
                builder
                        .append(street)
                        .append("·");
            }
            String address = addressVO.getAddress();
            if (!TextUtils.isEmpty(address)) {
                builder
                        .append(address)
                        .append("·");
            }
            // Cutting off the last character removes the trailing separator, e.g. "P·C·" becomes
            // "P·C"; with no parts, position stays null.
            int length = builder.length();
            if (length > 0) {
                position = builder.substring(0, length - 1);
            }
        }
        getHolder().$(R.id.tv_position).text(position);

        getHolder().$(R.id.tv).text(itemData.getContentText());

        List<String> imgList = itemData.getImgList();
        // Only the first URL is used, as the cover image; a null or empty list leaves iv_video
        // unchanged.
        if (imgList != null && !imgList.isEmpty()) {
            getHolder().$(R.id.iv_video).image(imgList.get(0));
        }

        boolean selectMode = itemData.isSelectMode();
        boolean select = itemData.isSelect();
        // Only a showType of exactly "1" counts as priority, and a null value is caught by isEmpty
        // first.
        boolean priority = !TextUtils.isEmpty(itemData.getShowType()) && itemData.getShowType().equals("1");
        // The select icon follows select mode; the priority icon and its text need both select
        // mode and a selected item.
        getHolder().$(R.id.iv_select_state).visible(selectMode)
                .image(select ? R.drawable.common_ic_status_selected : R.drawable.common_ic_status_unselect);
        getHolder().$(R.id.iv_priority_show).visible(selectMode && select)
                .image(priority ? R.drawable.common_ic_priority_selected : R.drawable.common_ic_priority_unselect);
        getHolder().$(R.id.tv_priorty_show).visible(selectMode && select);
    }
}
