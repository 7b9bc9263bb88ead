/*
 * Renders one cell of a comment's image grid. The hosting adapter passes an image URL string to
 * bindView, which loads it into iv_img and then makes the cell square. The constructors chain down
 * to the three-argument form. That form stores the holder and then runs layout, event and data
 * setup in that order, and all three are empty here.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.live.R;

public class LiveCommentImgItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    private WidgetHolder mHolder;

    public LiveCommentImgItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveCommentImgItemView(@NonNull Context context,
                                  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCommentImgItemView(@NonNull Context context,
                                  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is assigned before init(attrs) runs, so every later getHolder() call passes the
        // stored holder.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.live_widget_comment_img_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, String item) {
        // The height update is posted so it runs after the image view has been laid out and
        // width() reports a measured size. A cell 120px wide, for example, becomes 120px tall.
        getHolder().$(R.id.iv_img).image(item).post(new Runnable() {
            @Override
            public void run() {
                getHolder().$(R.id.iv_img).heightPx(getHolder().$(R.id.iv_img).width());
            }
        });
    }
}
