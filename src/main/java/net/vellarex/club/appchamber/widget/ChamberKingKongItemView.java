/*
 * Grid or list cell that shows one shortcut item as an image and a label. Both
 * ChamberKingKongGridView and ChamberKingKongListView use it as their item layout, and the adapter
 * calls bindView for each position to set the logo and the name.
 */
package net.vellarex.club.appchamber.widget;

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
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonscommon.bean.KingKongViewInfo;

public class ChamberKingKongItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<KingKongViewInfo, CommonHolder> {

    /**
     * The field initializer runs before the constructor calls init, so the holder is ready when
     * the root layout is inflated.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberKingKongItemView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ChamberKingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChamberKingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        // The item layout is attached to this view, so this view is itself the cell.
        return WidgetHolder.initRootView(R.layout.chamber_widget_king_kong_item, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, KingKongViewInfo data) {
        // The logo value goes straight to the holder's image loader and the name to the label. The
        // holder, viewType and position arguments are not used.
        getHolder().$(R.id.iv).image(data.getLogo());
        getHolder().$(R.id.tv).text(data.getName());
    }
}
