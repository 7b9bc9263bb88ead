/*
 * Renders one choice in a list of poster templates. bindView shows the template's image and name.
 * A selected template gets red name text and a stroked background; an unselected one gets dark
 * text and a transparent background. The init steps are empty, so all work happens on bind.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.PosterTemplateBean;

/**
 * @desc: 分享海报模板项目的自定义视图
 */
public class ActivityPosterTemplateItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<PosterTemplateBean, CommonHolder> {

    /**
     * Created at field initialization, before the constructor body runs; bindView uses it
     * directly.
     */
    private final WidgetHolder mHolder = getHolder();

    public ActivityPosterTemplateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityPosterTemplateItemView(Context context) {
        this(context, null);
    }

    public ActivityPosterTemplateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.activity_dialog_poster_template_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PosterTemplateBean item) {
        // The template image is a resource id, not a URL.
        mHolder.$(R.id.iv_item_img).image(item.getResId());
        // The colour is resolved once and then used for the name text.
        int color = ResUtils.getColor(item.isSelect() ? R.color.red_F93809 : R.color.black_222222);
        mHolder.$(R.id.tv_item_name).text(item.getName()).textColor(color);
        // Each bind sets the background in both branches, so a view shown again for another item
        // never keeps the previous item's selected border.
        if(item.isSelect()) {
            mHolder.$(R.id.iv_item_img).bgRes(R.drawable.activity_shape_10_stroke_bg);
        } else {
            mHolder.$(R.id.iv_item_img).bg(R.color.transparent);
        }
    }
}
