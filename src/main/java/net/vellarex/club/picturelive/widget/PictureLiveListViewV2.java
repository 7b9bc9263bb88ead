/*
 * Compact album tile bound through IBindView from a PictureLiveListInfo, showing a cover image,
 * the photo count with an icon, the album name, the chamber logo and name, follow marks and the
 * creation time. All binding happens in bindView through the widget's own holder, while the
 * layout, event and data hooks that init runs at construction are empty.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.picturelive.R;

/**
 * 日出列表项
 */

public class PictureLiveListViewV2<T> extends FrameLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public PictureLiveListViewV2(Context context) {
        this(context, null);
    }

    public PictureLiveListViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveListViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //初始化子组件
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_list_v2, this);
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
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, T data) {
        // Data that is not a PictureLiveListInfo leaves the view as it was last bound.
        if (data instanceof PictureLiveListInfo) {
            PictureLiveListInfo info = (PictureLiveListInfo) data;
            // A null or empty list falls back to the default image below.
            List<PictureLiveAlbumImageInfo> albumImages = info.getAlbumImages();//图片集合
            //图片
            if (albumImages != null && !albumImages.isEmpty()) {
                // Only the first image's small version serves as the cover, with
                // common_ic_flow_def_img passed as the default.
                getHolder().$(R.id.iv).imageDefault(albumImages.get(0).getSmallImg(), R.drawable.common_ic_flow_def_img);
            } else {
                getHolder().$(R.id.iv).image(R.drawable.common_ic_flow_def_img);
            }
            //图片总张数大于0且小于100显示张数，大于等于100显示99+，否则为空
            int imgCount = info.getImgCount();
            // Uses common_picture_total_format2: 42 gives that format filled with 42, 100 or more
            // gives 99+, and 0 or below gives an empty string, which then hides tv_count.
            String countText = (imgCount > 0 && imgCount < 100) ? ResUtils.getString(R.string.common_picture_total_format2, imgCount) :
                    (imgCount >= 100 ? "99+" : "");
            Drawable drawable = ResUtils.getDrawable(R.drawable.picturelive_ic_picture_count);
            // setCompoundDrawables draws with the drawable's own bounds, and a drawable with empty
            // bounds draws nothing, so the bounds are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Visibility tests countText before the leading space is added, so the space alone
            // never keeps the view visible.
            getHolder().$(R.id.tv_count).text(" " + countText).visible(!TextUtils.isNull(countText));
            getHolder().f(R.id.tv_count, TextView.class).setCompoundDrawables(drawable, null, null, null);

            //照片名
            String name = info.getAlbumName();
            // A null or empty album name clears the text.
            getHolder().$(R.id.tv).text(TextUtils.isNull(name) ? "" : name);
            //分会
            String chamberName = info.getChamberName();
            getHolder().$(R.id.tv_chamber_name).text(!TextUtils.isNull(chamberName) ? chamberName : "").visible(!TextUtils.isNull(chamberName));
            String chamberLogo = info.getChamberLogo();
            // An empty logo falls back to picturelive_ic_chamber_logo, and the logo copies
            // tv_chamber_name's visibility as set just above, so logo and name show or hide
            // together.
            getHolder().$(R.id.iv_logo).image(TextUtils.isNull(chamberLogo) ?
                    ResUtils.getDrawable(R.drawable.picturelive_ic_chamber_logo) : chamberLogo)
                    .visible(getHolder().$(R.id.tv_chamber_name).visible());
            //是否关注
            boolean isFollow = info.isIsFollow();
            // The follow icon and its label both track isIsFollow.
            getHolder().$(R.id.iv_follow).visible(isFollow);
            getHolder().$(R.id.tv_follow).visible(isFollow);
            //时间
            getHolder().$(R.id.tv_time).text(TimeUtils.getPictureLiveTime(Long.parseLong(info.getCreatedTs())));
        }
    }
}
