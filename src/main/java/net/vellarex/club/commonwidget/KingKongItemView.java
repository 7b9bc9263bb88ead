/*
 * Cell view for the shortcut list built by KingKongView. It inflates widget_king_kong_item and,
 * when bound, shows one KingKongViewInfo's image and name. KingKongView registers this class as
 * its adapter's item layout. bindView is the only method that fills in content, and the init steps
 * are empty.
 */
package net.vellarex.club.commonwidget;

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
import net.vellarex.club.commonscommon.bean.KingKongViewInfo;

public class KingKongItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<KingKongViewInfo, CommonHolder> {
    /**
     * mHolder is still null while this initializer runs, so getHolder() passes null here. The
     * result is the holder used for every later lookup.
     */
    private final WidgetHolder mHolder = getHolder();


    public KingKongItemView(@NonNull Context context) {
        this(context, null);
    }

    public KingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    @Nullable
    @Override
    public Object initRootView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_king_kong_item, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object data) {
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
     * Reads through this view's own holder rather than the holder argument, so it binds the
     * views inside this cell.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, KingKongViewInfo info) {
        // info must not be null, since both getters are called on it. Image and text are applied
        // as given, with no change to visibility.
        getHolder().$(R.id.iv).image(info.getCustomImage());
        getHolder().$(R.id.tv).text(info.getName());
    }
}
