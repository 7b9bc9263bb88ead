/*
 * Binds one scanned-user row of a code-sign permission list. The avatar, user name and phone come
 * from WorkBenchScanUserListInfo, and the first row gets extra top margin. The bound item is kept
 * in mItem; onClick and the init hooks hold no logic.
 */
package net.vellarex.club.appworkbench.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkBenchScanUserListInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

@SuppressLint("ViewConstructor")
public class WorkbenchCodeSignPermissionItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<WorkBenchScanUserListInfo, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;
    /**
     * The last item passed to bindView; replaced on each bind and null until the first.
     */
    private WorkBenchScanUserListInfo mItem;

    public WorkbenchCodeSignPermissionItemView(Context context) {
        this(context, null);
    }

    public WorkbenchCodeSignPermissionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchCodeSignPermissionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbenth_widget_code_sign_permission_item,this);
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

    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForColorStateLists"})
    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkBenchScanUserListInfo data) {
        mItem = data;
        // Falls back to the default work head drawable when the avatar URL is empty, so image is
        // called with either a resource id or a URL string.
        getHolder().$(R.id.iv_avatar).image(TextUtils.isNull(data.getUavatar()) ? R.drawable.common_ic_default_head_work : data.getUavatar());
        holder.$(R.id.tv_name).text(data.getUserName());
        // An empty phone becomes an empty string, which clears text left over in a recycled row.
        holder.$(R.id.tv_phone).text(TextUtils.isNull(data.getPhone()) ? "":data.getPhone());
        // Position 0 gets a 16dp top margin. Every other row gets 0 set explicitly, which resets a
        // recycled view that was once at the top.
        holder.$(R.id.cl).marginTopDp(position == 0 ? 16F:0F);
    }
}
