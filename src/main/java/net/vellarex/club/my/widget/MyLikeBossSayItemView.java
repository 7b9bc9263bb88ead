/*
 * Renders one liked item as a title over a cover image, inflated from my_widget_like_boss_say_item
 * into this FrameLayout. The one- and two-argument constructors chain to the three-argument one,
 * which calls init to run the empty initLayout, initEvent and initData hooks in that order.
 * bindView then fills both widgets through the shared WidgetHolder.
 */
package net.vellarex.club.my.widget;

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
import net.vellarex.club.commonmy.bean.MyLikeInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;

/**
 * 老板说
 */
public class MyLikeBossSayItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<MyLikeInfo, CommonHolder> {

    /**
     * Field initializers run after the FrameLayout constructor but before init, so at this point
     * getHolder passes a still-null mHolder to WidgetHolder.getHolder. Later calls pass the stored
     * holder back in.
     */
    private WidgetHolder mHolder = getHolder();

    public MyLikeBossSayItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MyLikeBossSayItemView(Context context) {
        this(context, null);
    }

    public MyLikeBossSayItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup p) {
        return WidgetHolder.initRootView(R.layout.my_widget_like_boss_say_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int type, View view, int position, MyLikeInfo info) {
        // A name that TextUtils.isNull rejects becomes an empty string, so a reused view is not
        // left showing the previous title.
        getHolder().$(R.id.tv_title).text(TextUtils.isNull(info.getName()) ? "" : info.getName());
        getHolder().$(R.id.iv_cover).image(info.getCoverImg());
    }
}
