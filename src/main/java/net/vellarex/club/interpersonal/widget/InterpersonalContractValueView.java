/*
 * Header plus a foldable list of contact-reason rows. setType picks the title and icon from a
 * category code. setData shows at most two InterpersonalContractDetailInfo rows through a
 * CommonAdapter whose rows are InterpersonalContractValueItemView. When there are more than two,
 * tv_fold shows the total count and toggles between the first two rows and the full list, while
 * updateFold switches its text and arrow.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractDetailInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalContractValueView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Full list from the last setData call. The adapter may hold only a two-item subList view of
     * it.
     */
    private List<InterpersonalContractDetailInfo> mList;
    private final WidgetHolder mHolder = getHolder();
    /**
     * Starts folded, matching the two-row display that setData sets up.
     */
    private boolean mIsFold = true;

    public InterpersonalContractValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public InterpersonalContractValueView(Context context) {
        this(context, null);
    }

    public InterpersonalContractValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_contract_value, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class)
                .layout(InterpersonalContractValueItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_fold)
                .listener(this);
    }

    /**
     * Example: with five items, the first tap unfolds to all five and the label becomes collapse
     * with an up arrow. The next tap returns to items 0 and 1 and restores the all-count label.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_fold == id) {
            mIsFold = !mIsFold;
            getHolder().$(CommonAdapter.class)
                    .setItems(mIsFold ? mList.subList(0, 2) : mList);
            updateFold(mIsFold);
        }
    }

    /**
     * The category header is set first, then the list is stored for later toggles. A list of
     * exactly two is shown in full, with tv_fold hidden and its text cleared.
     */
    public void setData(String contract, List<InterpersonalContractDetailInfo> list) {
        setType(contract);
        mList = list;
        boolean isMore = list.size() > 2;
        getHolder().$(CommonAdapter.class)
                .setItems(isMore ? list.subList(0, 2) : list);
        getHolder().$(R.id.tv_fold)
                .text(isMore ? ResUtils.getString(R.string.interpersonal_all_count, list.size()) : "")
                .visible(isMore);
    }

    /**
     * Folded text is the all-count string with the list size; unfolded text is the collapse
     * resource.
     */
    private void updateFold(boolean isFold) {
        getHolder().$(R.id.tv_fold)
                .text(isFold ? ResUtils.getString(R.string.interpersonal_all_count, mList.size()) : R.string.common_collapse);
        Drawable drawable = ResUtils.getDrawable(isFold ? R.drawable.interpersonal_ic_gray_bottom_arrow : R.drawable.interpersonal_ic_gray_top_arrow);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the arrow would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        getHolder().f(R.id.tv_fold, TextView.class).setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Starts from the same title and icon as the "2" branch, so a null or unmatched code still
     * shows that header.
     */
    private void setType(String contract) {
        int title = R.string.common_same_location;
        int icon = R.drawable.interpersonal_ic_contract_red_location;
        /** 同城 */
        if ("2".equals(contract)) {
            title = R.string.common_same_location;
            icon = R.drawable.interpersonal_ic_contract_red_location;
        }
        /** 同行 事件 */
        else if ("5".equals(contract)) {
            title = R.string.common_same_join;
            icon = R.drawable.interpersonal_ic_contract_red_join;
        }
        /** 同校 */
        else if ("4".equals(contract)) {
            title = R.string.common_same_school;
            icon = R.drawable.interpersonal_ic_contract_red_school;
        }
        /** 同好 */
        else if ("3".equals(contract)) {
            title = R.string.common_same_follow;
            icon = R.drawable.interpersonal_ic_contract_red_follow;
        }
        /** 岗位 */
        else if ("1".equals(contract)) {
            title = R.string.common_same_occupation;
            icon = R.drawable.interpersonal_ic_contract_red_occupation;
        }
        getHolder().$(R.id.tv_title)
                .text(title);
        getHolder().$(R.id.iv_icon)
                .image(icon);
    }
}
