/*
 * Renders a small home feed card for a HomeBossinInfo. bindView chooses between two layouts. With
 * a cover, it shows the image sized to the item's height. Without one, it hides the image and
 * shows the description instead. It then sets the title, the author nickname and a display time. A
 * shared Sketch DisplayListener adjusts the cover after loading: it switches to center-crop on
 * success, and resets the height to wrap_content on error or cancel.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.decode.ImageAttrs;
import me.panpf.sketch.request.CancelCause;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.ErrorCause;
import me.panpf.sketch.request.ImageFrom;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeBossinInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

//首页 小卡片
public class HomeFlowView extends FrameLayout implements IView<WidgetHolder>, IBindView<HomeBossinInfo, CommonHolder> {
    //全局holder
    private final WidgetHolder mHolder = getHolder();

    //构造
    public HomeFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public HomeFlowView(Context context) {
        this(context, null);
    }

    public HomeFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //获取holder
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_flow, this);
    }

    @Override
    public void init(Object attrs) {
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

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int type, View view, int pos, HomeBossinInfo info) {
        //封面是否存在
        final boolean coverNull = TextUtils.isNull(info.getCover());
        //根据有无封面调整标题间距和封面显示
        getHolder().$(R.id.tv_title).marginTopPx(ResUtils.dpToPx(coverNull ? 12 : 10));
        // The cover view is hidden when the cover is null or empty. Its title margin is 12dp in
        // that case and 10dp when a cover exists.
        getHolder().$(R.id.iv_cover).visible(!coverNull);
        // Without a cover, the description fills the space instead. The description view is shown
        // explicitly, because a recycled card may have hidden it.
        if (coverNull) {
            //显示描述
            getHolder().$(R.id.tv_content).visible(true).text(info.getDescription());
        } else {
            //显示图片
            getHolder().f(R.id.iv_cover, ImageView.class).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            //重新设置大小
            getHolder().f(R.id.iv_cover, SketchImageView.class).setDisplayListener(mDisplayListener);
            // Fixes the cover height to getMimeHeight() pixels before loading, so the card has its
            // size while the image arrives. It loads with common_ic_flow_def_img as the default
            // image. This relies on mDisplayListener having set CENTER_INSIDE first; on completion
            // it becomes CENTER_CROP.
            getHolder().$(R.id.iv_cover).heightPx(info.getMimeHeight()).imageDefault(info.getCover(), R.drawable.common_ic_flow_def_img);
            getHolder().$(R.id.tv_content).visible(false);
        }
        //标题
        getHolder().$(R.id.tv_title).text(info.getTitle());
        //作者
        getHolder().$(R.id.tv_left).text(info.getAuthor().getNickname());
        //创建时间
        getHolder().$(R.id.tv_right).text(TimeUtils.getDisplayTime(Long.parseLong(info.getCreateTime())));

    }

    /**
     * One listener instance per card, created during field initialization before the constructor
     * body runs, so it exists before any bind.
     */
    private DisplayListener mDisplayListener = new DisplayListener() {
        @Override
        public void onStarted() {
        }

        @Override
        public void onCompleted(@NonNull Drawable drawable, @NonNull ImageFrom imageFrom, @NonNull ImageAttrs imageAttrs) {
            // Once the real image is decoded, it is cropped to fill the fixed height that bindView
            // set.
            getHolder().f(R.id.iv_cover, ImageView.class).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        @Override
        public void onError(@NonNull ErrorCause errorCause) {
            // On a failed load, the fixed height set in bindView is dropped so the view wraps its
            // content, and a relayout is requested.
            getHolder().$(R.id.iv_cover).relativeLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getHolder().$(R.id.iv_cover).requestLayout();
        }

        @Override
        public void onCanceled(@NonNull CancelCause cancelCause) {
            // Does the same as the error case, so a cancelled load does not leave an empty
            // fixed-height gap.
            getHolder().$(R.id.iv_cover).relativeLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getHolder().$(R.id.iv_cover).requestLayout();
        }
    };
}
