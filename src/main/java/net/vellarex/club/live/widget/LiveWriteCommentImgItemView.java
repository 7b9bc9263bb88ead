/*
 * Item view for a list of image strings. bindView passes each string to the holder's image call
 * for iv_img. It holds no state and handles no clicks, and its lifecycle hooks are empty, so the
 * bound string is all the row shows.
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

public class LiveWriteCommentImgItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * The field initializer runs before the constructor body calls init, so the holder exists by
     * then.
     */
    private WidgetHolder mHolder = getHolder();

    public LiveWriteCommentImgItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public LiveWriteCommentImgItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveWriteCommentImgItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.live_widget_write_comment_img_item, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int type, String item) {
        // The string is passed on unchanged; what it must contain is set by the image call of the
        // holder.
        getHolder().$(R.id.iv_img).image(item);
    }

}
