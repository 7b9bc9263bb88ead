/*
 * List row for a published article with one or two pictures. bindView writes the publish day and
 * month, a "·"-joined address, the text, the first one or two images and a picture count, then the
 * selection and priority markers. The selection marker appears only in select mode, and the
 * priority marker and its label only for a selected item in that mode. Construction runs init,
 * which calls the empty layout, event and data hooks in that order.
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

public class DynamicItemImageView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicDetailsInfo.ArticleDTO, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public DynamicItemImageView(Context context) {
        this(context, null);
    }

    public DynamicItemImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_item_image,  this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object each) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, DynamicDetailsInfo.ArticleDTO data) {
        String publishTs = data.getPublishTs();
        String month = null;
        String day = null;
        if (!TextUtils.isEmpty(publishTs)) {
            // Long.parseLong throws NumberFormatException unless publishTs is numeric text. The
            // formatted string is split on "-" into month (first part) and day (second part), so
            // it needs at least one "-". With no timestamp, both labels are set to null.
            String formatMcd = TimeUtils.getFormatMcd(Long.parseLong(publishTs));
            String[] split = formatMcd.split("-");
            month = split[0];
            day = split[1];
        }
        getHolder().$(R.id.tv_day).text(day);
        getHolder().$(R.id.tv_month).text(month);
        String address = null;
        // 省+市+区+街道+地址
        DynamicDetailsInfo.AddressVODTO addressVO = data.getAddressVO();
        if (addressVO != null) {
            StringBuilder addressBuilder = new StringBuilder();
            String province = addressVO.getProvince();
            if (!TextUtils.isEmpty(province)) {
                addressBuilder.append(province).append("·");
            }
            String city = addressVO.getCity();
            if (!TextUtils.isEmpty(city)) {
                addressBuilder.append(city).append("·");
            }
            String area = addressVO.getArea();
            if (!TextUtils.isEmpty(area)) {
                addressBuilder.append(area).append("·");
            }
            String street = addressVO.getStreet();
            if (!TextUtils.isEmpty(street)) {
                addressBuilder.append(street).append("·");
            }
            String location = addressVO.getAddress();
            if (!TextUtils.isEmpty(location)) {
                addressBuilder.append(location).append("·");
            }
            // Every kept part carries a trailing "·", so the final one is dropped: province "P",
            // city "C" and nothing else give "P·C·" and then "P·C". With all parts empty, address
            // remains null.
            int length = addressBuilder.length();
            if (length > 0) {
                address = addressBuilder.substring(0, length - 1);
            }
        }
        getHolder().$(R.id.tv_position).text(address);
        getHolder().$(R.id.tv).text(data.getContentText());
        // Stays false unless the list has a second entry. iv2's visibility is set from it after
        // the branch, so a null, empty or single-image list hides iv2.
        boolean hasTwoImage = false;
        List<String> imgList = data.getImgList();
        if (imgList != null && !imgList.isEmpty()) {
            int size = imgList.size();
            if (size > 1) {
                hasTwoImage = true;
                getHolder().$(R.id.iv2).image(imgList.get(1));
            }
            getHolder().$(R.id.iv).image(imgList.get(0));
            // The count is the full list size, not the number shown: five images put only two on
            // screen and pass 5 to the format.
            getHolder().$(R.id.tv_count).text(String.format(ResUtils.getString(R.string.common_picture_total_format), size));
        }
        getHolder().$(R.id.iv2).visible(hasTwoImage);
        boolean selectMode = data.isSelectMode();
        boolean select = data.isSelect();
        // Priority is on only when showType equals "1"; a null or empty showType is treated as
        // off.
        boolean priorty = TextUtils.isEmpty(data.getShowType()) ? false : data.getShowType().equals("1");
        getHolder().$(R.id.iv_select_state).visible(selectMode)
                .image(select ? R.drawable.common_ic_status_selected : R.drawable.common_ic_status_unselect);
        getHolder().$(R.id.iv_priority_show).visible(selectMode && select)
                .image(priorty ? R.drawable.common_ic_priority_selected : R.drawable.common_ic_priority_unselect);
        getHolder().$(R.id.tv_priorty_show).visible(selectMode && select);
    }
}
