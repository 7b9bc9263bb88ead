/*
 * A news row for the top of the home page, inflated from home_widget_top_news and filled by an
 * adapter through bindView with a ContentListInfo. The constructors chain to the three-argument
 * form, which runs the empty init hooks once. bindView shows at most one thumbnail, taken from the
 * first entry of the image list. It also binds the title, the column name and a formatted publish
 * time.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

/**
 * @desc: 首页顶部新闻View
 */
public class HomeTopNewsView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<ContentListInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeTopNewsView (@NonNull Context context) {
        this(context, null);
    }

    public HomeTopNewsView (@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopNewsView (
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rvRoot) {
        return WidgetHolder.initRootView(R.layout.home_widget_top_news, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init (Object baseData) {
        this.initLayout();
        this.initEvent();
        this.initData();
    }

    @Override
    public void initLayout () {

    }

    @Override
    public void initEvent () {

    }

    @Override
    public void initData () {

    }

    @Override
    public void bindView (CommonHolder holder, int viewType, View view, int position, ContentListInfo data) {
        List<String> imgLst = data.getImgLst();
        // A null or empty list yields a null URL. Otherwise only index 0 is used, so a list of
        // three images shows just the first.
        String imgUrl = (null == imgLst || imgLst.isEmpty()) ? null : imgLst.get(0);

        // Hides the thumbnail when the URL is null or empty, so the row lays out without an image.
        this.getHolder().$(R.id.iv).image(imgUrl).visible(!TextUtils.isEmpty(imgUrl));

        this.getHolder().$(R.id.tv_title).<CommonHolder>text(data.getTitle());
        // The column name fills the author slot.
        this.getHolder().$(R.id.tv_author).<CommonHolder>text(data.getContentColumnName());
        // The raw publish timestamp is turned into display text by TimeUtils.getDisplayTime before
        // binding.
        this.getHolder().$(R.id.tv_time).<CommonHolder>text(TimeUtils.getDisplayTime(data.getPublishTs()));
    }
}
