/*
 * Shows a list of image URLs either as one large image or as a three-column grid, and opens the
 * media viewer when an image is tapped. setList picks the mode: a null or empty list hides both
 * views, one URL fills the single image, and more than one goes to the CommonAdapter that builds
 * GridImageItemView cells. The list passed to setList is kept in mList, so the single-image click
 * and grid item clicks open the viewer on that same list, the single image at index 0 and a cell
 * at its position.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.utils.ImageUtils;

public class GridImageView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Column count, given to both the grid layout manager and the spacing decoration so the two
     * agree.
     */
    private static final int Span_Count = 3;
    private final Context mContext;
    private List<String> mList;

    public GridImageView(Context context) {
        this(context, null);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.widget_grid_image, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).gridManager(true, Span_Count).adapter(getHolder().$(CommonAdapter.class));
        // Spacing between cells is 8dp, converted to pixels for the current screen density.
        getHolder().$(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(Span_Count, (int) ResUtils.dpToPx(8), false));
        getHolder().$(CommonAdapter.class).layout(GridImageItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv).listener(this);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv == id) {
            MediaRouteUtil.goMediaImageViewActivity(mContext, 0, mList);
        }
    }

    @Override
    public void onClickItemView(int pos, Object item, int type, View v, Object adapter, View listView) {
        // pos is the tapped cell's adapter position, which matches its index in mList because
        // setList filled the adapter with that same list.
        MediaRouteUtil.goMediaImageViewActivity(mContext, pos, mList);
    }

    @Override
    public void onClickItemChildView(int pos, Object item, int type, View v, Object adapter, View listView) {

    }

    public GridImageView setList(List<String> list) {
        this.mList = list;
        if (mList == null || mList.isEmpty()) {
            getHolder().$(R.id.iv).visible(false);
            getHolder().$(R.id.rv).visible(false);
        } else {
            // For example, a list of 4 URLs shows the grid in rows of 3 and 1, while a list of 1
            // hides the grid and loads that URL into iv.
            boolean isMultiple_h = list.size() > 1;
            getHolder().$(R.id.iv).visible(!isMultiple_h);
            getHolder().$(R.id.rv).visible(isMultiple_h);
            if (isMultiple_h)
                getHolder().$(CommonAdapter.class).setItems(list);
            else
                getHolder().$(R.id.iv).visible(true).image(list.get(0));
        }
        return this;
    }

    /**
     * Makes the same choice as setList(list), but a lone image is also shaped by
     * ImageUtils.setSingleImage with the given ratio and sketch strings, and the cast there needs
     * iv to be a RoundSketchImageView.
     */
    public GridImageView setList(List<String> list, String ratio, String sketch) {
        this.mList = list;
        if (mList == null || mList.isEmpty()) {
            getHolder().$(R.id.iv).visible(false);
            getHolder().$(R.id.rv).visible(false);
        } else {
            boolean isMultiple_h = list.size() > 1;
            getHolder().$(R.id.iv).visible(!isMultiple_h);
            getHolder().$(R.id.rv).visible(isMultiple_h);
            if (isMultiple_h)
                getHolder().$(CommonAdapter.class).setItems(list);
            else {
                getHolder().$(R.id.iv).visible(true).image(list.get(0));
                ImageUtils.setSingleImage(getHolder().f(R.id.iv, RoundSketchImageView.class), ratio, sketch);
            }
        }
        return this;
    }
}
