/*
 * Renders one related-entry card for a list. The adapter calls bindView for each
 * BaiKeRelatedEntryListInfo, and bindView fills the name, the cover image and the first position
 * record through the shared WidgetHolder. The three constructors chain into init, which runs
 * initLayout, initEvent and initData in that order. All three are empty here, so every visible
 * value is set in bindView.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businessbossinbaike.R;
import net.kd.modelbossinbaike.BaiKeRelatedEntryListInfo;

public class BaiKeDetailsMentionOfItemView extends FrameLayout implements IView<WidgetHolder>, IBindView2<BaiKeRelatedEntryListInfo, CommonHolder> {

    /**
     * Built during field initialization, before any constructor body runs, so every later $()
     * lookup in this view goes through this one holder.
     */
    private final WidgetHolder mHolder = getHolder();

    public BaiKeDetailsMentionOfItemView(Context context) {
        this(context, null);
    }

    public BaiKeDetailsMentionOfItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiKeDetailsMentionOfItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_edetails_mention_of_item,
                this);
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
    public void bindView(CommonHolder holder, int itemType, View view, int position, BaiKeRelatedEntryListInfo item, int count) {
        mHolder.$(R.id.baike_tv_name).text(item.encyclopediaName);
        // Spacing depends on position so the row gets 16dp at both ends. With count 5, item 0 gets
        // left 16 and right 12, items 1 to 3 get left 0 and right 12, and item 4 gets left 0 and
        // right 16. A single item (count 1) gets 16 on both sides.
        mHolder.$(R.id.baike_ll_mention_of).marginLeftDp(position == 0 ? 16 : 0);
        mHolder.$(R.id.baike_ll_mention_of).marginRightDp(position == count - 1 ? 16 : 12);
        // Falls back to the bundled default head drawable when coverUrl is null or empty, so the
        // image is replaced on every bind either way.
        mHolder.$(R.id.baike_rsiv)
                .image(!TextUtils.isEmpty(item.coverUrl) ? item.coverUrl
                        : ResUtils.getDrawable(R.mipmap.business_bossinbaike_ic_head_def));
        // Only the first entry of positionInfoList is shown. The else branch clears both texts so
        // a rebound card does not keep the previous item's values.
        if (item.positionInfoList != null && item.positionInfoList.size() > 0) {
            mHolder.$(R.id.tv_position).text(item.positionInfoList.get(0).position);
            mHolder.$(R.id.tv_unit).text(item.positionInfoList.get(0).organizationName);
        } else {
            mHolder.$(R.id.tv_position).text("");
            mHolder.$(R.id.tv_unit).text("");
        }
        // Uses the same non-empty test as above, but only the position text is hidden. The unit
        // text stays visible and empty.
        mHolder.$(R.id.tv_position)
                .visible(item.positionInfoList != null && item.positionInfoList.size() > 0);
    }
}
