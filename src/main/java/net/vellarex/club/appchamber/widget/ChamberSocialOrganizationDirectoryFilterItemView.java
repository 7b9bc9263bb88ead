/*
 * Renders one tag of the map directory filter. bindView sets the tag name, then picks its text
 * color and background from the item's select and click flags.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryFilterInfo;

/**
 * 地图目录筛选子标签
 */
public class ChamberSocialOrganizationDirectoryFilterItemView extends FrameLayout
        implements IView<WidgetHolder>
        , IBindView<ChamberSocialOrganizationDirectoryFilterInfo, CommonHolder> {
    /**
     * Set during field initialization while still null, so the first getHolder call passes null to
     * WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberSocialOrganizationDirectoryFilterItemView(Context context) {
        this(context, null);
    }

    public ChamberSocialOrganizationDirectoryFilterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberSocialOrganizationDirectoryFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_social_organization_directory_filter_item, this);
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

    /**
     * Writes through this view's own holder, not the holder parameter the adapter passes in.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberSocialOrganizationDirectoryFilterInfo info) {
        getHolder().$(R.id.tv).text(info.getName());
        boolean isSelect = info.isSelect();
        // A selected tag is always theme_main. An unselected one is black_222222 when isClick is
        // true and gray_CCCCCC when it is false, so select true with click false still gives
        // theme_main.
        int textColor = info.isClick() ? ResUtils.getColor(isSelect ? R.color.theme_main : R.color.black_222222)
                : ResUtils.getColor(isSelect ? R.color.theme_main : R.color.gray_CCCCCC);

        // The background depends only on isSelect: the ffebe6 shape when selected and the f6f6f6
        // shape otherwise, whatever isClick is.
        getHolder().$(R.id.tv).bg(ResUtils.getDrawable(isSelect ? R.drawable.shape_20_solid_ffebe6 : R.drawable.shape_20_solid_f6f6f6))
                .textColor(textColor);
    }
}
