/*
 * Lists posts in a RecyclerView whose rows are OnlyTextView, and tracks one selected post.
 * setPostData stores the list and hands it to the adapter. An item click records the clicked post,
 * marks only that position as selected and refreshes the list. The click is then passed to an
 * optional listener. getSelectedPost returns the most recently clicked post, or null before any
 * click.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.listener.OnPostListViewItemListener;
import net.vellarex.commonchamber.bean.ChamberPostInfo;

public class PostListView extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener {
    private WidgetHolder mHolder;
    /**
     * An optional callback; clicks still update the selection when it is not set.
     */
    private OnPostListViewItemListener onPostListViewItemListener;
    /**
     * The same list object the adapter displays, so selection flags changed here show on the next
     * refresh.
     */
    private ArrayList<ChamberPostInfo> mPostInfo;
    private final String TAG = "PostListView";
    /**
     * The last clicked post, or null until a click occurs; setPostData does not clear it.
     */
    private ChamberPostInfo mSelectedPost;

    public PostListView(Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public PostListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public PostListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // A linear list with a gray_F6F6F6 divider between rows, backed by the shared
        // CommonAdapter.
        mHolder.$(R.id.rv_list)
                .linearManager(true)
                .adapter(mHolder.$(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(
                        getContext(),
                        0,
                        3,
                        ResUtils.getColor(R.color.gray_F6F6F6)
                ));

        // Every row is built as an OnlyTextView, which binds a ChamberPostInfo.
        mHolder.$(CommonAdapter.class)
                .layout(OnlyTextView.class);

    }

    @Override
    public void initEvent() {
        mHolder.$(CommonAdapter.class)
                .setOnItemListeners();

    }

    @Override
    public void initData() {
    }


    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.post_list_widget_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * The caller's list is kept by reference, and this view later sets selection flags on its
     * items. The method returns this so it can be chained.
     */
    public PostListView setPostData(ArrayList<ChamberPostInfo> data) {
        mPostInfo = data;
        mHolder.$(CommonAdapter.class)
                .setItems(mPostInfo);
        return this;
    }

    public void setOnPostListViewItemListener(OnPostListViewItemListener onPostListViewItemListener) {
        this.onPostListViewItemListener = onPostListViewItemListener;
    }

    @Override
    public void onClickItemView(int position, Object itemInfo, int viewType, View view, Object adapter, View listView) {
        // The clicked item is stored before the flags update, so getSelectedPost is current when
        // the listener runs.
        mSelectedPost = (ChamberPostInfo) itemInfo;
        setSelectPost(position);

        if (onPostListViewItemListener != null)
            onPostListViewItemListener.onPostListViewItemClick(mSelectedPost, position);
    }

    @Override
    public void onClickItemChildView(int position, Object itemInfo, int viewType, View view, Object adapter, View listView) {
    }

    private void setSelectPost(int position) {
        // If no data has been set, no flags change and no refresh happens, but mSelectedPost has
        // already been updated.
        if (mPostInfo == null)
            return;

        // Exactly one item ends up selected. For example, with three posts and position 1, only
        // index 1 is true. A position outside the list leaves every item unselected.
        for (int i = 0; i < mPostInfo.size(); i++) {
            if (i == position) {
                mPostInfo.get(i).setSelected(true);
            } else {
                mPostInfo.get(i).setSelected(false);
            }
        }

        // A full refresh rebinds every OnlyTextView, so the old and new selected rows both change
        // colour.
        mHolder.$(CommonAdapter.class).notifyDataSetChanged();
    }

    public ChamberPostInfo getSelectedPost() {
        return mSelectedPost;
    }

}
