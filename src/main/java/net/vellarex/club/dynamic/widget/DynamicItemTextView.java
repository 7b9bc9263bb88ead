/*
 * Renders one text-only article row. bindView splits the formatted publish time into month and day
 * labels, joins the non-empty address parts into one location line, shows the body text, and sets
 * the selection and priority icons from the item's flags. Every view lookup goes through the
 * holder that getHolder returns, which is built once by the field initializer.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.dynamic.R;

public class DynamicItemTextView extends FrameLayout implements IView<WidgetHolder>, IBindView<DynamicDetailsInfo.ArticleDTO, CommonHolder> {

    public DynamicItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicItemTextView(Context context) {
        this(context, null);
    }

    public DynamicItemTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Runs after the FrameLayout constructor returns but before init, so getHolder is called here
     * while mHolder is still null; later getHolder calls pass this stored holder back to
     * WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Hands this widget's layout resource to WidgetHolder together with this view as the
        // target.
        return WidgetHolder.initRootView(R.layout.dynamic_widget_item_text, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Runs the three setup hooks in this order, and the constructor passes its AttributeSet in as
     * initData; all three hooks are empty here, so init currently has no effect.
     */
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
        // The timestamp must be a decimal string for parseLong, which throws NumberFormatException
        // otherwise; null or empty skips formatting and both labels get null.
        String publishTsS = itemData.getPublishTs();
        String month = null;
        String day = null;
        if (!TextUtils.isEmpty(publishTsS)) {
            String s = TimeUtils.getFormatMcd(Long.parseLong(publishTsS));
            // Text before the first '-' goes to tv_month and the part after it to tv_day, so the
            // formatted value needs at least one '-'.
            String[] strings = s.split("-");
            month = strings[0];
            day = strings[1];
        }
        getHolder().$(R.id.tv_day).text(day);
        getHolder().$(R.id.tv_month).text(month);
        String position = null;
        DynamicDetailsInfo.AddressVODTO addressVO = itemData.getAddressVO();
        if (addressVO != null) {
            // Joins province, city, area, street and address in that fixed order, appending one
            // '·' after each non-empty part and skipping empty or null ones.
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
            // Drops the final one-character separator, e.g. province "A", empty city, area "B"
            // builds "A·B·" (length 4) and becomes "A·B"; if every part is empty, position stays
            // null.
            int length = builder.length();
            if (length > 0) {
                position = builder.substring(0, length - 1);
            }
        }
        getHolder().$(R.id.tv_position).text(position);

        getHolder().$(R.id.tv).text(itemData.getContentText());
        boolean selectMode = itemData.isSelectMode();
        boolean select = itemData.isSelect();
        // The isEmpty check guards the null case before equals; only a showType of exactly "1"
        // marks the item as priority.
        boolean priority = !TextUtils.isEmpty(itemData.getShowType()) && itemData.getShowType().equals("1");
        // The select icon appears only in select mode, while the priority icon and its label also
        // require the item itself to be selected.
        getHolder().$(R.id.iv_select_state).visible(selectMode)
                .image(select ? R.drawable.common_ic_status_selected : R.drawable.common_ic_status_unselect);
        getHolder().$(R.id.iv_priority_show).visible(selectMode && select)
                .image(priority ? R.drawable.common_ic_priority_selected : R.drawable.common_ic_priority_unselect);
        getHolder().$(R.id.tv_priorty_show).visible(selectMode && select);
    }
}
