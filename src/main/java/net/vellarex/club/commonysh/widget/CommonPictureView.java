/*
 * Shows one image from a DynamicPictureVideoInfo as a square cell. The side is fixed once per view
 * from the screen width so that three cells fit across. initData computes the side in the
 * constructor, and bindView then loads the url and applies the side as both width and height.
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
import net.vellarex.club.commondynamic.bean.DynamicPictureVideoInfo;
import net.vellarex.club.commonysh.R;

public class CommonPictureView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<DynamicPictureVideoInfo, CommonHolder> {
    private final WidgetHolder mHolder;
    private int mDefaultWidthHeight;

    public CommonPictureView(Context context) {
        this(context, null);
    }

    public CommonPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The screen width minus 52 dp is divided by three. The difference is cast to int first,
        // so the division truncates. For example, a 1080 px screen where 52 dp is 156 px gives 924
        // / 3 = 308 px.
        mDefaultWidthHeight = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(52)) / 3;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_picture, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        // initData must run before any bindView, otherwise the side would still be 0; calling it
        // from the constructor ensures this.
        initData();
        initEvent();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, DynamicPictureVideoInfo data) {
        getHolder().$(R.id.iv_image)
                .image(data.getUrl())
                .widthPx(mDefaultWidthHeight)
                .heightPx(mDefaultWidthHeight);
    }
}
