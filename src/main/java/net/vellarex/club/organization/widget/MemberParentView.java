/*
 * A title row, inflated from organization_widget_member_parent, that renders one MemberParentInfo
 * as title text colored by its selected flag. The shorter constructors chain to the three-argument
 * one with null attributes and a zero default style. That constructor fetches the holder and then
 * runs initLayout, initData and initEvent, of which only initLayout acts. All item-dependent state
 * is written in bindView.
 */
package net.vellarex.club.organization.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonorganization.bean.MemberParentInfo;
import net.vellarex.club.organization.R;

public class MemberParentView extends FrameLayout implements IView<WidgetHolder>, IBindView<MemberParentInfo, CommonHolder> {
    /**
     * Holder assigned once in the constructor; bindView reads the title view through it rather
     * than through the holder passed to bindView.
     */
    private final WidgetHolder mHolder;

    public MemberParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public MemberParentView(Context context) {
        this(context, null);
    }

    public MemberParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.organization_widget_member_parent, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The row fills its parent's width and wraps its height. These RelativeLayout parameters
        // are set during construction, before any parent has added the view.
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder $, int viewType, View convertView, int position, MemberParentInfo data) {
        // Selected rows use red_F93809 and all others use black_7D7E80. The color is rewritten on
        // every bind, so a reused row never keeps the previous item's color.
        mHolder.$(R.id.iv_member_parent_title).textColor(ResUtils.getColor(data.isSelect() ? R.color.red_F93809 : R.color.black_7D7E80));
        mHolder.$(R.id.iv_member_parent_title).text(data.getTitle());
    }
}
