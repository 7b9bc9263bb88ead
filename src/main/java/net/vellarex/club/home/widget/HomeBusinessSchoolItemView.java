/*
 * Binds one recommended course from the home business-school section into a cover image and a
 * title. Only HomeRecommendInfoV2 items are drawn; for any other type, bindView does nothing and
 * the view keeps its earlier content.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeRecommendInfoV2;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;

/**
 * 首页 商学院item近期课程
 */
public class HomeBusinessSchoolItemView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    /**
     * Assigned through getHolder before init runs, so all lookups below share one holder.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeBusinessSchoolItemView(Context context) {
        this(context, null);
    }

    public HomeBusinessSchoolItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBusinessSchoolItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_business_school_item_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        // 初始化页面
        initLayout();
        // 初始化事件
        initEvent();
        // 初始化数据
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
     * Pulls the name, cover image and corner URL from the item and hands them to setData.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, T t) {
        if (t instanceof HomeRecommendInfoV2) {
            HomeRecommendInfoV2 item = (HomeRecommendInfoV2) t;

            setData(item.getName(), item.getCoverImg(), item.getCornerUrl());
        }
    }

    /**
     * Writes the cover through the holder's image helper and then the title text. A title that
     * TextUtils.isNull reports as null is shown as an empty string, so the text of a reused row is
     * overwritten rather than kept.
     */
    private void setData(String title, String imgUrl, String cornerUrl) {
        // 设置图片
        getHolder().$(R.id.iv).image(imgUrl);

        // 标题
        getHolder().<CommonHolder>$(R.id.tv_title).text(TextUtils.isNull(title) ? "" : title);
    }
}
