/*
 * Renders one article row with three thumbnails. bindView fills the month and day labels from the
 * publish time, builds a '·'-joined location line from the address parts, loads the first three
 * image URLs, the text and a picture count, then sets the selection and priority icons. Views are
 * reached through the holder that the field initializer creates once and getHolder keeps
 * returning.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.dynamic.R;

public class DynamicItemThreeImageView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicDetailsInfo.ArticleDTO, CommonHolder> {

    public DynamicItemThreeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicItemThreeImageView(Context context) {
        this(context, null);
    }

    public DynamicItemThreeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The initializer runs before the constructor body calls init, and mHolder is still null while
     * getHolder runs here.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Supplies the three-image layout to WidgetHolder with this view as its target.
        return WidgetHolder.initRootView(R.layout.dynamic_widget_item_three_image, this);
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
        if (!TextUtils.isEmpty(publishTsS)) {
            // A non-numeric publishTs makes parseLong throw; the formatted text is split on '-',
            // with index 0 shown as month and index 1 as day.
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
            // Each non-empty part is followed by '·', in the order province, city, area, street,
            // address.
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
            // Removing the last character strips the trailing '·', e.g. city "X" and street "Y"
            // give "X·Y·" and then "X·Y"; no parts leaves position null.
            int length = builder.length();
            if (length > 0) {
                position = builder.substring(0, length - 1);
            }
        }
        getHolder().$(R.id.tv_position).text(position);

        List<String> imgList = itemData.getImgList();
        // The images, body text and count are written only inside this branch, so with a null or
        // empty list those views keep whatever they showed before.
        if (imgList != null && !imgList.isEmpty()) {
            getHolder().$(R.id.iv).image(imgList.get(0));
            getHolder().$(R.id.iv2).image(imgList.get(1));
            getHolder().$(R.id.iv3).image(imgList.get(2));
            getHolder().$(R.id.tv).text(itemData.getContentText());
            // The count comes from the string resource used as a format pattern with the list
            // size, so five URLs give the pattern filled with 5 even though only three are shown.
            getHolder().$(R.id.tv_count).text(String.format(ResUtils.getString(R.string.common_picture_total_format), imgList.size()));
        }

        boolean selectMode = itemData.isSelectMode();
        boolean select = itemData.isSelect();
        // Priority holds only when showType equals "1"; the isEmpty test prevents calling equals
        // on null.
        boolean priority = !TextUtils.isEmpty(itemData.getShowType()) && itemData.getShowType().equals("1");
        getHolder().$(R.id.iv_select_state).visible(selectMode)
                .image(select ? R.drawable.common_ic_status_selected : R.drawable.common_ic_status_unselect);
        // The priority icon and its text show only when select mode is on and this item is
        // selected.
        getHolder().$(R.id.iv_priority_show).visible(selectMode && select)
                .image(priority ? R.drawable.common_ic_priority_selected : R.drawable.common_ic_priority_unselect);
        getHolder().$(R.id.tv_priorty_show).visible(selectMode && select);
    }
}
