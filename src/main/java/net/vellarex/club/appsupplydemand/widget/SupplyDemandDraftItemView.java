/*
 * Renders one saved draft in the drafts list: a divider, the title or a default title, the
 * creation date and a delete button. An adapter calls bindView for each position. Everything shown
 * comes from the draft item and its position, and the view keeps no state of its own between
 * binds.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDraftInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 类名: 草稿箱项视图(SupplyDemandDraftItemView)<br></br>
 * 功能描述: 草稿箱项视图<br></br>
 */
public class SupplyDemandDraftItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<SupplyDemandDraftInfo.ListInfo, CommonHolder> {

    /**
     * Java runs this initialiser before the constructor body calls init. mHolder is still null
     * during this first getHolder call.
     */
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandDraftItemView(Context context) {
        this(context, null);
    }

    public SupplyDemandDraftItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandDraftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_draft_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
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
    public void bindView(final CommonHolder holder, int viewType, View itemView, int position, SupplyDemandDraftInfo.ListInfo item) {
        // Position 0 hides the divider, so lines appear only between rows: rows 1, 2 and onward
        // show it.
        getHolder().$(R.id.line).visible(position != 0);
        String title = item.getTitle();
        // When the project's isNull check holds for the title, the supplydemand_title string is
        // shown instead.
        getHolder().$(R.id.tv_name).text(TextUtils.isNull(title) ? ResUtils.getString(R.string.supplydemand_title) : title);
        String createdTs = item.getCreatedTs();
        // A createdTs that passes the isNull check shows an empty string. Any other value must
        // parse as a long, because Long.parseLong is unguarded, and it is then handed to
        // getFormatDate.
        getHolder().$(R.id.tv_time).text(TextUtils.isNull(createdTs) ? "" : TimeUtils.getFormatDate(Long.parseLong(createdTs)));
        // The delete button follows the item's own isShowDelete flag, so whoever owns the items
        // switches it per row and rebinds.
        getHolder().$(R.id.tv_delete).visible(item.isShowDelete());
    }
}
