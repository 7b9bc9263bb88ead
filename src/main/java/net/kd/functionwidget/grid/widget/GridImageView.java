/*
 * Vertical LinearLayout that rebuilds rows of Glide-loaded ImageViews on every setDatas call,
 * using the current GridImageViewInfo for size and radius. setGridImageViewArr only stores the
 * info without rebuilding, so it must be called before setDatas to take effect.
 */
package net.kd.functionwidget.grid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.grid.bean.GridImageViewInfo;
import net.kd.functionwidget.grid.listener.GridItemClickListener;

/**
 * 网格图片：按每张图片的宽度在屏幕宽度内排成多行，图片居中裁剪并带圆角
 */
public class GridImageView extends LinearLayout {
    /**
     * Zero width, height and radius by default, which updateView treats as unset.
     */
    private GridImageViewInfo mViewInfo = new GridImageViewInfo();
    private final List<String> mDatas = new ArrayList<>();
    private GridItemClickListener mGridItemClickListener;

    public GridImageView(Context context) {
        this(context, null);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public GridImageView setGridImageViewArr(GridImageViewInfo viewInfo) {
        if (viewInfo != null) {
            mViewInfo = viewInfo;
        }
        return this;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the grid; null clears
     * it.
     */
    public GridImageView setDatas(List<String> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        updateView();
        return this;
    }

    public GridImageView setGridItemClickListener(GridItemClickListener listener) {
        mGridItemClickListener = listener;
        return this;
    }

    private void updateView() {
        removeAllViews();
        // An unset width falls back to a third of the screen width.
        int width = mViewInfo.width > 0 ? mViewInfo.width : ResUtils.getScreenWidth() / 3;
        // Columns are how many whole cells fit the screen width, with at least one. For example, a
        // 1080px screen and 300px cells give 3 columns and 180px unused.
        int columns = Math.max(1, ResUtils.getScreenWidth() / width);
        // With a radius, the image is centre-cropped first, so the rounded corners fall on the
        // cropped frame. Without one, it is only centre-cropped.
        RequestOptions options = mViewInfo.radius > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(mViewInfo.radius))
                : new RequestOptions().centerCrop();
        LinearLayout row = null;
        for (int i = 0; i < mDatas.size(); i++) {
            // A new row starts at each multiple of the column count, including index 0, so row is
            // set before the first image is added.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Height defaults to the cell width, giving square cells.
            LayoutParams params = new LayoutParams(width, mViewInfo.height > 0 ? mViewInfo.height : width);
            // The index is captured for the click callback.
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (mGridItemClickListener != null) {
                    mGridItemClickListener.onItemClick(position);
                }
            });
            row.addView(imageView, params);
            // Each cell loads its own address with the shared crop and corner options.
            Glide.with(imageView).load(mDatas.get(i)).apply(options).into(imageView);
        }
    }
}
