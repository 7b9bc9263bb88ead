/*
 * Cell in a row of share targets: bindView sets the icon and label from ShareItemInfo's imgRes and
 * textRes and spaces the cell from its left neighbour. The init steps are empty, so the cell holds
 * no state beyond what each bind writes.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.modelshare.bean.ShareItemInfo;
import net.vellarex.club.picturelive.R;

public class PictureLiveShareImageItemView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<ShareItemInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public PictureLiveShareImageItemView(Context context) {
        this(context, null);
    }

    public PictureLiveShareImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveShareImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_share_image_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int position, ShareItemInfo info) {
        getHolder().$(R.id.iv)
                .image(info.imgRes);
        getHolder().$(R.id.tv)
                .text(info.textRes);
        // The first item sits 16dp from the row's start, and each later item sits 24dp from the
        // one before it; for example, position 0 gets 16 and position 3 gets 24.
        getHolder().$(R.id.cl)
                .marginLeftDp((float) (position == 0 ? 16 : 24));
    }
}
