/*
 * Shows a post's location as one line, joining the non-empty address parts with a middle dot and
 * hiding the container when no part is left. initView is the only method that changes the views,
 * and it returns the view itself for chaining.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.dynamic.R;

public class DynamicDetailsAddressView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    public DynamicDetailsAddressView(Context context) {
        this(context, null);
    }

    public DynamicDetailsAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetailsAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null here, so getHolder receives null; the returned holder is stored
        // and reused.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        Object rootView = WidgetHolder.initRootView(R.layout.dynamic_widget_details_address, this);
        return rootView;
    }

    @Override
    public WidgetHolder getHolder() {
        WidgetHolder widgetHolder = WidgetHolder.getHolder(mHolder, this);
        return widgetHolder;
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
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

    public DynamicDetailsAddressView initView(DynamicDetailsInfo.AddressVODTO item) {
        // A null address leaves the text and the container visibility untouched.
        if (item == null) {
            return this;
        }
        // Parts are appended in fixed order (province, city, area, street, address), each followed
        // by "·", and null or empty parts are skipped.
        StringBuilder stringBuilder = new StringBuilder();
        String province = item.getProvince();
        if (!TextUtils.isEmpty(province)) {
            stringBuilder.append(province).append("·");
        }
        String city = item.getCity();
        if (!TextUtils.isEmpty(city)) {
            stringBuilder.append(city).append("·");
        }
        String area = item.getArea();
        if (!TextUtils.isEmpty(area)) {
            stringBuilder.append(area).append("·");
        }
        String street = item.getStreet();
        if (!TextUtils.isEmpty(street)) {
            stringBuilder.append(street).append("·");
        }
        String info = item.getAddress();
        if (!TextUtils.isEmpty(info)) {
            stringBuilder.append(info).append("·");
        }
        // drop the trailing separator
        int length = stringBuilder.length();
        // Example: province "A", city empty and area "C" build "A·C·" of length 4, and
        // substring(0, 3) yields "A·C"; the separator is one char, so length minus one removes
        // exactly it.
        String content = null;
        if (length > 0) {
            content = stringBuilder.substring(0, length - 1);
        }
        getHolder().$(R.id.tv).text(content);
        // With no parts, content stays null and the container cl is hidden, so an empty address
        // takes no space.
        getHolder().$(R.id.cl).visible(length > 0);
        return this;
    }

}
