/*
 * Shows a section with a title row and a list of picture-live albums, and swaps the list for an
 * empty view when there are none. Callers fill it through setList, optionally with a title, and
 * use setIsMe to give the identity that a tap on the title row passes on. A tap on the title opens
 * the picture-live page for that user. A tap on an album opens its details, unless its status is
 * "0", in which case a toast is shown instead. Each row is drawn by MyPictureLiveItemView through
 * the holder's CommonAdapter.
 */
package net.vellarex.club.my.widget;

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
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.my.R;

public class MyPictureLiveView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnAdapterListener {
    /**
     * This initialiser runs after the FrameLayout constructor returns and before init, so
     * getHolder runs here while mHolder is still null. Every later getHolder call passes this
     * stored holder back to WidgetHolder.
     */
    private final WidgetHolder mHolder = getHolder();
    private boolean mIsMe;
    private String mUserId;

    //region 系统实现
    public MyPictureLiveView(Context context) {
        this(context, null);
    }

    public MyPictureLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPictureLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init sets up the layout before wiring events, so the CommonAdapter is attached and given
        // its item view before setOnItemListeners is called on it.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_picture_live, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
    //endregion

    //region 初始化
    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // The CommonAdapter taken from the holder is attached to R.id.rv here, and the next line
        // makes MyPictureLiveItemView the view for each item.
        getHolder().$(R.id.rv).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(MyPictureLiveItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.mtv).listener(this);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }
    //endregion

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.mtv == id) {
            // mIsMe and mUserId come only from setIsMe. If setIsMe was never called, the route
            // gets false and null.
            PictureLiveRouteUtil.goPictureLiveMyActivity(getContext(), mIsMe, mUserId);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        // Items of any other type are ignored.
        if (item instanceof PictureLiveListInfo) {
            PictureLiveListInfo info = (PictureLiveListInfo) item;
            //已冻结
            if ("0".equals(info.getAlbumStatus())) {
                ToastUtils.showToast(R.string.common_picture_live_freeze_toast);
            } else {
                PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(), info.getId());
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View view, Object adapter, View listView) {

    }

    public MyPictureLiveView setList(Object title, List<PictureLiveListInfo> list) {
        // The title row is a MyTitleView. Its icon and split line are hidden and its arrow shown,
        // so it shows only the name and an arrow.
        getHolder().f(R.id.mtv, MyTitleView.class)
                .showImage(false)
                .setName(title)
                .showSpiltLine(false)
                .showArrow(true);

        setList(list);
        return this;
    }

    public MyPictureLiveView setList(List<PictureLiveListInfo> list) {
        // The list must not be null, since size() is called on it. A non-empty list replaces the
        // adapter's items. An empty list leaves the adapter's items as they were and only hides
        // the list behind R.id.ll_empty.
        if (list.size() > 0) {
            getHolder().$(R.id.rv).visible(true);
            getHolder().$(R.id.ll_empty).visible(false);
            getHolder().$(CommonAdapter.class).setItems(list);
        } else {
            getHolder().$(R.id.rv).visible(false);
            getHolder().$(R.id.ll_empty).visible(true);
        }
        return this;
    }

    public MyPictureLiveView setIsMe(boolean isMe,String userId) {
        // This only stores the values, which are read when the title is clicked. Call it before
        // the view can be tapped.
        mIsMe = isMe;
        mUserId = userId;
        return this;
    }
}
