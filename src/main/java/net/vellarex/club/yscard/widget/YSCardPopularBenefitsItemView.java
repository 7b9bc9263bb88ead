/*
 * Shows one popular-benefit card: an image, a title and a subtitle taken from the bound item. Each
 * constructor calls init directly, after the instance initializer has set the holder field. The
 * three init steps are empty, so all work happens when an adapter calls bindView, which hands the
 * item to updateViewInfo.
 */
package net.vellarex.club.yscard.widget;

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
import net.vellarex.club.commonyscard.bean.YSCardPopularBenefitsInfo;
import net.vellarex.club.yscard.R;

public class YSCardPopularBenefitsItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardPopularBenefitsInfo, CommonHolder> {
    private final WidgetHolder mHolder;
    {
        mHolder = getHolder();
    }

    public YSCardPopularBenefitsItemView(Context context) {
        super(context);
        init(null);
    }

    public YSCardPopularBenefitsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardPopularBenefitsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_popular_benefits_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, YSCardPopularBenefitsInfo data) {
        // 更新view
        updateViewInfo(data);
    }

    /**
     * Writes the item's image into iv, its title into tv_title and its subtitle into tv_content;
     * every call overwrites all three, so a recycled view keeps nothing from its previous item.
     */
    private void updateViewInfo(YSCardPopularBenefitsInfo info){
        getHolder().$(R.id.iv).image(info.getImg());
        getHolder().$(R.id.tv_title).text(info.getTitle());
        getHolder().$(R.id.tv_content).text(info.getSubTitle());
    }
}
