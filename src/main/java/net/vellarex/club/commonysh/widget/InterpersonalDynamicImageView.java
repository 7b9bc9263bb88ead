/*
 * Shows one image URL in a grid cell as a square whose side is a third of the screen width left
 * after 52dp is taken off. initData computes that side once during construction, and it runs
 * before initEvent here. bindView is called for each item; it loads the URL into iv_image and
 * applies the same width and height.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

/**
 * Description:动态图片
 */
public class InterpersonalDynamicImageView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();
    private int mDefaultWidthHeight;

    public InterpersonalDynamicImageView(Context context) {
        this(context, null);
    }

    public InterpersonalDynamicImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalDynamicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_dynamic_image, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    /**
     * The cast applies to the difference, and integer division by 3 then truncates. For example,
     * on a 1080px-wide screen where 52dp is 156px, the side is (1080 - 156) / 3 = 308px.
     */
    @Override
    public void initData() {
        //初始化默认的宽度、高度
        mDefaultWidthHeight =
                (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(52)) / 3;
    }

    /**
     * Only the URL is used; holder, viewType and position are ignored. Every cell gets the same
     * fixed square, whatever the image's own proportions.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, String item) {
        //基础属性设置
        getHolder().$(R.id.iv_image).image(item).widthPx(mDefaultWidthHeight).heightPx(mDefaultWidthHeight);
    }
}
