/*
 * A FrameLayout row that inflates its own layout through WidgetHolder and, on each bind, writes
 * the bound string into its title text view.
 */
package net.vellarex.club.organization.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.organization.R;

public class OrganizationVipLevelInfoView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * Field initializers run after the FrameLayout super constructor returns but before
     * init(attrs), so this call sees mHolder still null, and whatever it returns is what getHolder
     * later hands back to WidgetHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public OrganizationVipLevelInfoView(@NonNull Context context) {
        // Both shorter constructors funnel into the three-argument one with null attributes and
        // style 0, so init runs once per construction whichever constructor is used.
        this(context, null);
    }

    public OrganizationVipLevelInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrganizationVipLevelInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
        return WidgetHolder.initRootView(R.layout.organization_widget_member_level, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {}

    @Override
    public void initData() {}

    @Override
    public void initEvent() {}

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, String item) {
        getHolder().$(R.id.tv_title).text(item);
    }
}
