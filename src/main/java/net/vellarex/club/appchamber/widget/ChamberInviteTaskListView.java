/*
 * Shows a list of invite tasks under a header row that labels the task and award columns. The
 * constructor chain ends in init, which sets up the list and then asks the chamber presenter for
 * the invite rule list. The reply reaches onBind, which passes a list result to the adapter. The
 * holder supplies the widgets, the adapter and the presenter, looked up by id or by class.
 */
package net.vellarex.club.appchamber.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.adapter.ChamberInviteTaskAdapter;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

public class ChamberInviteTaskListView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener {

    /**
     * The field initializer runs after the super constructor returns and before init, so every
     * lifecycle method below can use this field. At that moment getHolder is passed the field
     * while it is still null.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberInviteTaskListView(@NonNull Context context) {
        this(context, null);
    }

    public ChamberInviteTaskListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteTaskListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute set is passed as init's data, but init never reads it.
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The list gets a linear manager, the task adapter from the holder, and a 16-unit divider
        // in the pink colour between rows.
        mHolder.$(R.id.rv_list)
                .linearManager(true)
                .adapter(mHolder.$(ChamberInviteTaskAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 16, ContextCompat.getColor(getContext(), R.color.pink_FFF9F9)));
        // Every task row is built as a ChamberInviteTaskView.
        mHolder.$(ChamberInviteTaskAdapter.class).layout(ChamberInviteTaskView.class);
        // The header is inflated with no parent, so the layout attributes on its root are dropped;
        // the lint warning about this is suppressed.
        @SuppressLint("InflateParams")
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.chamber_widget_invite_task_header_item, null);
        ((TextView) headerView.findViewById(R.id.tv_name)).setText(ResUtils.getString(R.string.chamber_task_name));
        ((TextView) headerView.findViewById(R.id.tv_award)).setText(ResUtils.getString(R.string.chamber_task_award));
        // The header goes on the same adapter instance that the holder returned above, so it sits
        // above the task rows.
        mHolder.$(ChamberInviteTaskAdapter.class).addHeaderView(headerView);
    }

    @Override
    public void initData() {
        // This only starts the request; the rows are filled in later by onBind.
        mHolder.$(ChamberPresenter.class).invitingActivitiesRuleList();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_task_list, this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Replies for any other api name, and non-list data, are ignored, so the current rows stay
        // in place.
        if ("Inviting_Activities_RuleList".equals(api) && data instanceof List<?>) {
            List taskList = (List) data;
            // The raw list replaces the adapter's items as it is, including when it is empty.
            mHolder.$(ChamberInviteTaskAdapter.class).setItems(taskList);
        }
        // Returns false on every call, whether or not the reply was used.
        return false;
    }
}
