/*
 * A screen-wide popup that lists classification kinds in a three-column grid. Entries that are not
 * children show as full-row titles, and child entries show as single cells; both the span lookup
 * and the view-type listener branch on isChild. Tapping a child makes it the only selected entry,
 * refreshes the list, dismisses the popup and then reports the adapter position to the listener.
 * setTabList supplies the items, and show refreshes them each time the popup opens.
 */
package net.vellarex.club.course.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commoncourse.bean.CourseClassificationKindListInfo;
import net.vellarex.club.course.R;
import net.vellarex.club.course.listener.OnCourseClassificationPopupWindowListener;
import net.vellarex.club.course.widget.CourseClassificationPopupItemView;
import net.vellarex.club.course.widget.CourseClassificationPopupTitleView;

public class CourseClassificationPopupWindow extends BasePopUpWindow<CommonHolder> implements View.OnClickListener {
    /**
     * View-type keys used both when registering layouts and in getItemViewType, so the two values
     * must stay distinct.
     */
    private static int Title = 0;
    private static int Item = 1;
    private OnCourseClassificationPopupWindowListener mOnCourseClassificationPopupWindowListener;
    /**
     * In the 3-column grid a title takes all 3 spans and a child takes 1. For example, a title
     * followed by five children gives a full title row, then a row of three cells, then a row of
     * two. Every adapter item is assumed to be a CourseClassificationKindListInfo, because it is
     * cast without a check.
     */
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            CourseClassificationKindListInfo info = (CourseClassificationKindListInfo) $(CommonAdapter.class).getItem(position);
            if (info.isChild()) {
                return 1;
            }
            return 3;
        }
    };
    /**
     * Children use the Item layout and other kind entries use the Title layout. An item of any
     * other type falls back to Item.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object itemData, CommonAdapter<T> commonAdapter) {
            if (itemData instanceof CourseClassificationKindListInfo) {
                CourseClassificationKindListInfo info = (CourseClassificationKindListInfo) itemData;
                if (info.isChild()) {
                    return Item;
                }
                return Title;
            }
            return Item;
        }
    };

    public CourseClassificationPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.course_popup_window_classification;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setTouchable(true);
        setWidth(ResUtils.getScreenWidth());
        // The column count of 3 must match the span of 3 that the lookup gives title rows.
        $(R.id.rv).gridManager(true, 3, mSpanSizeLookup).adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(CourseClassificationPopupItemView.class, Item)
                .layout(CourseClassificationPopupTitleView.class, Title)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The collapse text and the background view both only dismiss the popup, as onClick shows.
        setOnClickListener(R.id.tv_collapse, R.id.v_bg);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_collapse == id) {//收起
            dismiss();
        } else if (R.id.v_bg == id) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, view, adapter, listView);
        if (itemData instanceof CourseClassificationKindListInfo) {
            CourseClassificationKindListInfo info = (CourseClassificationKindListInfo) itemData;
            // Tapping a title row does nothing beyond the base handling.
            if (!info.isChild()) {
                return;
            }
            // Single selection: every item, titles included, is cleared before the tapped child is
            // marked.
            for (CourseClassificationKindListInfo temp : (List<CourseClassificationKindListInfo>) $(CommonAdapter.class).getItems()) {
                temp.setSelect(false);
            }
            info.setSelect(true);
            $(CommonAdapter.class).notifyDataSetChanged();
            // The popup closes before the listener runs. The reported position counts title rows,
            // so the first child after one title reports 1.
            dismiss();
            if (mOnCourseClassificationPopupWindowListener != null) {
                mOnCourseClassificationPopupWindowListener.onClick(position);
            }
        }
    }

    @Override
    public void show(View... viewArray) {
        super.show(viewArray);
        // Redraws the rows after showing, so their selection flags appear as they currently stand.
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * The list goes to the adapter as given, and the span lookup and the click handler read their
     * items back from it.
     */
    public void setTabList(List<CourseClassificationKindListInfo> courseEnrootList) {
        $(CommonAdapter.class).setItems(courseEnrootList);
    }

    public void setOnCourseClassificationPopupWindowListener(OnCourseClassificationPopupWindowListener l) {
        mOnCourseClassificationPopupWindowListener = l;
    }
}
