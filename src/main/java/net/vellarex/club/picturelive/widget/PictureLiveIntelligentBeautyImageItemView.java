/*
 * Grid cell for intelligent-beauty scene images: it inflates its own layout and, as an IBindView,
 * draws each PictureLiveImgBeautySceneInfo's app image URL into the row's iv image view. The
 * constructors funnel into init, which runs the layout, event and data hooks in order, and the
 * data hook works out a half-screen cell size once at construction.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveImgBeautySceneInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;

/**
 * @Description: 智能美化图片查询列表
 */
public class PictureLiveIntelligentBeautyImageItemView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<PictureLiveImgBeautySceneInfo, CommonHolder>, View.OnClickListener {

    /**
     * Set before init runs; mHolder is still null during this first getHolder call, so
     * WidgetHolder.getHolder receives null.
     */
    private final WidgetHolder mHolder = getHolder();
    private int mDefaultWidthHeight = 0;//默认view宽高

    public PictureLiveIntelligentBeautyImageItemView(Context context) {
        this(context, null);
    }

    public PictureLiveIntelligentBeautyImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveIntelligentBeautyImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //初始化子组件
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_intelligent_beauty_image_item, this);
    }

    //初始化组件，并实例化一个持有视图的Holder
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    //初始化属性及绑定监听器
    @Override
    public void init(Object attrs) {
        initLayout();//初始化子组件
        initEvent();//绑定监听器

        initData();//初始化数据
    }

    @Override
    public void initLayout() {
    }
    @Override
    public void initEvent() {
    }

    //设置数据：显示组件视图
    @Override
    public void initData() {
        // The (int) cast applies to the difference before the integer division, so the result
        // truncates: a 1080 px screen with 15 dp on each side at density 3 gives (1080 - 90) / 2 =
        // 495 px.
        mDefaultWidthHeight = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(15 * 2)) / 2;
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PictureLiveImgBeautySceneInfo data) {
        // A null or empty URL is replaced by an empty string before image() is called, and drawing
        // goes through the adapter's holder, not the widget's own.
        holder.$(R.id.iv).image(!TextUtils.isNull(data.getAppImageUrl()) ? data.getAppImageUrl() : "");
    }

    @Override
    public void onClick(View v) {

    }
}
