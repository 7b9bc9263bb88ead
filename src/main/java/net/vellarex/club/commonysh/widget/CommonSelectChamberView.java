/*
 * Draws one chamber row for the popup list. It inflates widget_select_chamber into itself, and the
 * adapter calls bindView for each CommonSelectChamberViewInfo. bindView shows the image, falling
 * back to a default head drawable, and the name. It shows a check mark when the item is selected
 * and a right arrow when the item is not in select mode. The init hooks are empty, so all display
 * work happens in bindView.
 */
package net.vellarex.club.commonysh.widget;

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
import net.vellarex.club.commonscommon.bean.CommonSelectChamberViewInfo;
import net.vellarex.club.commonysh.R;

public class CommonSelectChamberView extends FrameLayout implements IView<WidgetHolder>, IBindView<CommonSelectChamberViewInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public CommonSelectChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The constructor body runs after field initialisers, so mHolder is already assigned when
        // init runs.
        init(attrs);
    }

    public CommonSelectChamberView(Context context) {
        this(context, null);
    }

    public CommonSelectChamberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_select_chamber, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CommonSelectChamberViewInfo data) {
        //图标
        Object image = data.getImage();
        // A null image falls back to the bundled default drawable, so the icon is never left
        // without an image.
        if (null == image) {
            image = R.drawable.common_ic_chamber_default_head_1;
        }
        getHolder().$(R.id.iv).image(image);
        //名称
        getHolder().$(R.id.tv).text(data.getName());
        //是否选择
        boolean isSelect = data.isSelect();
        // Visibility is set in both directions on every bind, so a recycled row never keeps an
        // earlier item's check mark or arrow.
        getHolder().$(R.id.iv_select).visible(isSelect);
        getHolder().$(R.id.iv_right).visible(!data.isSelectMode());
    }
}
