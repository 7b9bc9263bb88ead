/*
 * Vertical LinearLayout that turns icon/text entries into rows of MixedImageTextView items. Each
 * setDatas call clears and rebuilds every row from the current MixedImageTextViewInfo, and each
 * item gets its own copy of that info. setMixedImageTextViewArr alone does not rebuild, so set the
 * style first. A positive weight is a fixed item width in px; otherwise all items share one row
 * equally.
 */
package net.kd.functionwidget.grid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.grid.bean.GridImageTextInfo;
import net.kd.functionwidget.grid.listener.GridItemClickListener;
import net.kd.functionwidget.mixed.bean.MixedImageTextViewInfo;
import net.kd.functionwidget.mixed.widget.MixedImageTextView;

/**
 * 网格图文：按每项的宽度(weight，px)在屏幕宽度内排成多行，每项为一个图文控件
 */
public class GridMixedImageTextView extends LinearLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder;
    /**
     * Weight defaults to 0, so without a style all items go in a single row.
     */
    private MixedImageTextViewInfo mViewInfo = new MixedImageTextViewInfo();
    private final List<GridImageTextInfo> mDatas = new ArrayList<>();
    private GridItemClickListener mGridItemClickListener;

    public GridMixedImageTextView(Context context) {
        this(context, null);
    }

    public GridMixedImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridMixedImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(this);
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

    /**
     * 每项的样式，之后设置的数据使用它
     */
    public GridMixedImageTextView setMixedImageTextViewArr(MixedImageTextViewInfo viewInfo) {
        if (viewInfo != null) {
            mViewInfo = viewInfo;
        }
        return this;
    }

    /**
     * The entries are copied; null clears the grid.
     */
    public GridMixedImageTextView setDatas(List<GridImageTextInfo> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        updateView();
        return this;
    }

    public GridMixedImageTextView setGridItemClickListener(GridItemClickListener listener) {
        mGridItemClickListener = listener;
        return this;
    }

    private void updateView() {
        removeAllViews();
        // With a positive weight, columns are the screen width divided by the weight, at least 1;
        // for example, 1080 / 250 gives 4. Otherwise columns equal the item count, so everything
        // fits one row, and an empty list gives 1 and builds nothing.
        int columns = mViewInfo.weight > 0 ? Math.max(1, (int) (ResUtils.getScreenWidth() / mViewInfo.weight)) : Math.max(1, mDatas.size());
        LinearLayout row = null;
        for (int i = 0; i < mDatas.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            GridImageTextInfo info = mDatas.get(i);
            MixedImageTextView item = new MixedImageTextView(getContext());
            // Each item gets a fresh copy, so one item's info can't change another's or the
            // template.
            item.setViewInfo(copyViewInfo());
            // Shape 1 loads the icon as a circle; any other value shows it as-is.
            if (mViewInfo.shape == 1) {
                item.setCircleImage(info.icon);
            } else {
                item.setImage(info.icon);
            }
            item.setText(info.text);
            // A positive weight sets a fixed width. Otherwise width 0 with weight 1 splits the row
            // equally among its items.
            LayoutParams params = new LayoutParams(mViewInfo.weight > 0 ? (int) mViewInfo.weight : 0, LayoutParams.WRAP_CONTENT);
            if (mViewInfo.weight <= 0) {
                params.weight = 1;
            }
            // The same margin is added above and below every item, truncated to whole pixels.
            params.topMargin = (int) mViewInfo.marginVertical;
            params.bottomMargin = (int) mViewInfo.marginVertical;
            final int position = i;
            item.setOnClickListener(v -> {
                if (mGridItemClickListener != null) {
                    mGridItemClickListener.onItemClick(position);
                }
            });
            // row was already set by the modulo test on the first pass, so it is never null here.
            row.addView(item, params);
        }
    }

    /**
     * 每项持有自己的配置，互不影响
     */
    private MixedImageTextViewInfo copyViewInfo() {
        // Copies the styling fields declared in MixedImageTextViewInfo, but not icon or text,
        // which come from each entry.
        MixedImageTextViewInfo info = new MixedImageTextViewInfo();
        info.iconWidth = mViewInfo.iconWidth;
        info.iconHeight = mViewInfo.iconHeight;
        info.textSize = mViewInfo.textSize;
        info.textColor = mViewInfo.textColor;
        info.textWidth = mViewInfo.textWidth;
        info.interval = mViewInfo.interval;
        info.orientation = mViewInfo.orientation;
        info.weight = mViewInfo.weight;
        info.marginVertical = mViewInfo.marginVertical;
        info.shape = mViewInfo.shape;
        return info;
    }
}
