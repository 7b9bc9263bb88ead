/*
 * A contacts list header: bindView copies a ContactsSubTitleInfo onto a divider line and a
 * MixedHorizontalView (background, left title, optional right arrow and label) and stores the item
 * as that view's tag. The click listener, set up during construction, reads the tag back, so a
 * click acts on whichever item was bound last, and only items flagged isShowAllBt open the
 * apply-social-organization screen.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.vellarex.club.commonorganization.bean.ContactsSubTitleInfo;
import net.vellarex.club.organization.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 联系人子二级标题
 */
public class SubTitleView extends FrameLayout implements IView<WidgetHolder>, IBindView<ContactsSubTitleInfo, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();

    public SubTitleView(@NonNull Context context) {
        this(context, null);
    }

    public SubTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
        return WidgetHolder.initRootView(R.layout.organization_widget_contacts_sub_title, this);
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
    public void initEvent() {
        // This runs from the constructor, before any item is bound, so onClick must cope with a
        // view whose tag is not yet set.
        getHolder().$(R.id.mhv).listener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mhv) {
            Object object = v.getTag();
            // The instanceof test also rejects a null tag, so a click before the first bindView
            // does nothing.
            if (object instanceof ContactsSubTitleInfo) {
                ContactsSubTitleInfo item = (ContactsSubTitleInfo) object;
                if (item.isShowAllBt) {
                    // The route gets null as its second argument; the bound item itself is not
                    // passed on.
                    ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
                }
            }
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ContactsSubTitleInfo item) {
        getHolder().$(R.id.v_line).visible(item.showLine);
        MixedHorizontalView mhv = (MixedHorizontalView) getHolder().$(R.id.mhv).bgColor(item.bgColor).getView();
        mhv.updateLeftTextView(item.title);
        // The tag is how onClick later finds the item, since the listener is this view and keeps
        // no per-item state of its own.
        mhv.setTag(item);
        if (item.isShowAllBt) {
            mhv.updateRightImageView(ResUtils.getDrawable(R.drawable.common_ic_solid_black_arrow));
            mhv.updateRightTextView(ResUtils.getString(R.string.organization_all));
        } else {
            // Clearing both right slots stops a view rebound from an item that had the button from
            // still showing its arrow and label.
            mhv.updateRightTextView("");
            mhv.updateRightImageView("");
        }
    }
}
