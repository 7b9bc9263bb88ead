/*
 * A catalogue row that shows a two-digit sequence number and the section title. Both are drawn
 * orange when the item reports isPlay(). Otherwise the number is grey and the title is white.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Locale;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.course.R;

/**
 * 文件名称    CourseVideoCatalogueItemView
 * 类概要描述  视频目录
 */
public class CourseVideoCatalogueItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CourseCatalogueInfo, CommonHolder> {

    //mHolder为必须声明，方便调用getHolder()
    private final WidgetHolder mHolder = getHolder();

    //以下3个重载构造是方便通过new调用时init()能被正常触发
    public CourseVideoCatalogueItemView(Context context) {
        this(context,null);
    }

    public CourseVideoCatalogueItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CourseVideoCatalogueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_video_catalogue_item,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object arg) {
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
     * position is zero-based, so 1 is added first. %02d pads to at least two digits: position 0
     * gives "01", 11 gives "12" and 99 gives "100". Locale.US keeps the digits ASCII.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, CourseCatalogueInfo item) {
        //课程顺序
        getHolder().$(R.id.tv_number).text(String.format(Locale.US,"%02d",position + 1)).textColorRes(item.isPlay()?R.color.orange_F7321C : R.color.black_999999);
        //课程标题
        getHolder().$(R.id.tv_section_title).text(item.getTitle()).textColorRes(item.isPlay() ? R.color.orange_F7321C : R.color.white_FFFFFF);
    }
}
