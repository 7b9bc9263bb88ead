/*
 * Renders one recommended-card row with the card's name, icon and a formatted received count. An
 * adapter fills the row through bindView, while all three init steps are empty. The two shorter
 * constructors chain to the three-argument one with a null attribute set and defStyleAttr 0, so
 * init runs once per instance, after the instance initializer has set the holder field.
 */
package net.vellarex.club.yscard.widget;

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
import net.vellarex.club.commonyscard.bean.YSCardAgencyRecommendInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.R;

public class YSCardRecommendItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardAgencyRecommendInfo, CommonHolder> {

    private final WidgetHolder mHolder;
    {
        mHolder = getHolder();
    }

    public YSCardRecommendItemView(@NonNull Context context) {
        this(context, null);
    }

    public YSCardRecommendItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardRecommendItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_recommend_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int position, YSCardAgencyRecommendInfo data) {
        getHolder().$(R.id.tv_card_name).text(data.getName());
        getHolder().$(R.id.iv_vip).image(data.getIcon());
        // The count is formatted into the yscard_recommend_count string. The line shows only when
        // TextUtils.isNull reports the count as non-blank and it is not the string "0", so "12" is
        // shown while "0" hides the line. The text is set even when the line stays hidden.
        getHolder().$(R.id.tv_recommend_card_count)
                .text(ResUtils.getString(R.string.yscard_recommend_count,data.getReceivedCount())).visible(!TextUtils.isNull(data.getReceivedCount()) && !"0".equals(data.getReceivedCount()));
    }
}
