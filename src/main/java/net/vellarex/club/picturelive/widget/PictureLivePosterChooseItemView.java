/*
 * Grid cell for choosing a share poster. bindView shows the poster image and label and marks the
 * chosen poster with the theme color and a stroked border. The init steps are empty, so all work
 * happens per bind, reading only the info's imgRes, textRes and isChoose fields.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSharePosterInfo;
import net.vellarex.club.picturelive.R;

public class PictureLivePosterChooseItemView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<PictureLiveSharePosterInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public PictureLivePosterChooseItemView(Context context) {
        this(context, null);
    }

    public PictureLivePosterChooseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLivePosterChooseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_poster_choose_item, this);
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

    /**
     * Views are looked up through this view's own holder, not the passed CommonHolder. Color and
     * border are set on every bind; the null background clears a border left by an earlier bind
     * when the cell is reused for a poster that is not chosen.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, PictureLiveSharePosterInfo info) {
        //设置图片
        getHolder().$(R.id.iv)
                .image(info.imgRes);

        //设置文字
        getHolder().$(R.id.tv)
                .text(info.textRes)
                .textColor(ResUtils.getColor(info.isChoose ? R.color.theme_main : R.color.text_1));

        //设置边框
        getHolder().f(R.id.ll_iv, LinearLayout.class)
                .setBackground(info.isChoose ? ResUtils.getDrawable(R.drawable.shape_stroke_theme_main_bg) : null);
    }
}
