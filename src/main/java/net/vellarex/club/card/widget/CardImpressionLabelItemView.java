/*
 * Draws one impression label chip in one of two modes, chosen by view type: a label already
 * attached, or an entry from the label library. Both modes set the label text. Attached labels may
 * show a delete control, while library entries show add and delete icons instead. After the mode
 * is applied, the accept count is shown after a dot, shortened to a ten-thousands form at 10000
 * and above.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 标签选项
 */
public class CardImpressionLabelItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardImpressionLabelListInfo, CommonHolder> {
    /**
     * Assigned during field initialization, before the constructor body calls init, so the holder
     * lookup in bindView has this value.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardImpressionLabelItemView(Context context) {
        this(context, null);
    }

    public CardImpressionLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardImpressionLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.card_widget_business_impression_label_item, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardImpressionLabelListInfo parentItem) {
        // A view type matching neither constant skips both branches, leaving icons and label text
        // as they were, but the count below is still bound.
        if (CardImpressionLabelListInfo.Label_Type == viewType) {
            getHolder().$(R.id.iv_add).visible(false);
            getHolder().$(R.id.iv_delete).visible(false);
            getHolder().$(R.id.tv_label).text(parentItem.getViewLabelName());
            if (parentItem.isShowDelete()) {
                getHolder().$(R.id.iv_delete_labels).visible(true);
            } else {
                // INVISIBLE keeps the delete control's space in the layout, so the label keeps the
                // same position whether or not deletion is offered.
                getHolder().f(R.id.iv_delete_labels, ImageView.class).setVisibility(View.INVISIBLE);
            }
        } else if (CardImpressionLabelListInfo.Label_Library_Type == viewType) {
            getHolder().$(R.id.iv_add).visible(true);
            getHolder().$(R.id.iv_delete).visible(true);
            getHolder().$(R.id.iv_delete_labels).visible(false);
            getHolder().$(R.id.tv_label).text(parentItem.getViewLabelName());
        }
        // A null or empty count hides the count view. A count that is not an integer makes
        // parseInt throw NumberFormatException.
        String acceptCountStr = parentItem.getAcceptNum();
        if (!TextUtils.isNull(acceptCountStr)) {
            // 当标签选中次数>0时，需展示对应选中次数
            int acceptCount = Integer.parseInt(acceptCountStr);
            // A count of zero or below hides the view, though the step below still sets its text.
            getHolder().$(R.id.tv_label_accept_num).visible(acceptCount > 0);
            // 单位为1万以下时，展示实际数量
            if (acceptCount < 10000) {
                // This shows the raw string rather than the parsed int, so a count of 9999 appears
                // as ·9999.
                getHolder().$(R.id.tv_label_accept_num).text("·" + parentItem.getAcceptNum());
            } else {
                // 单位为1万及以上时，展示:_万+
                String showCounts = (acceptCount / 10000) + "万+";
                // Integer division drops the remainder: 25300 gives 2, so the text becomes ·2万+,
                // and 10000 through 19999 all show ·1万+.
                getHolder().$(R.id.tv_label_accept_num).text("·" + showCounts);
            }
        } else {
            getHolder().$(R.id.tv_label_accept_num).visible(false);
        }
    }
}
