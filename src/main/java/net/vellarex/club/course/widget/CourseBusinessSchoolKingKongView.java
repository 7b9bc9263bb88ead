/*
 * Fixed row of four entry cells, kkiv to kkiv4, on the course home page. initView hides all four,
 * fills up to three of them from the given list and turns the fourth into an all-categories cell
 * built from resources. A click on each cell is forwarded by position to onOne through onFour of
 * the listener set with setListener. These callbacks depend only on the slot, not on which item
 * was bound into it.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolKingKongInfo;
import net.vellarex.club.course.R;
import net.vellarex.club.course.listener.OnCourseBusinessSchoolKingKongClickListener;

/**
 * 商学院课程首页金刚区
 */
public class CourseBusinessSchoolKingKongView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * May stay null; every click branch checks it, so clicks before setListener do nothing.
     */
    private OnCourseBusinessSchoolKingKongClickListener mListener;

    public CourseBusinessSchoolKingKongView(@NonNull Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolKingKongView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBusinessSchoolKingKongView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_king_kong, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object value) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // This view is the click listener for all four cells, and onClick tells them apart by view
        // id.
        getHolder().$(R.id.kkiv)
                .listener(this);
        getHolder().$(R.id.kkiv2)
                .listener(this);
        getHolder().$(R.id.kkiv3)
                .listener(this);
        getHolder().$(R.id.kkiv4)
                .listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.kkiv == id) {
            if (null != mListener) {
                mListener.onOne();
            }
        } else if (R.id.kkiv2 == id) {
            if (null != mListener) {
                mListener.onTwo();
            }
        } else if (R.id.kkiv3 == id) {
            if (null != mListener) {
                mListener.onThree();
            }
        } else if (R.id.kkiv4 == id) {
            if (null != mListener) {
                mListener.onFour();
            }
        }
    }

    public CourseBusinessSchoolKingKongView initView(List<CourseBusinessSchoolKingKongInfo> list) {
        // All cells are hidden first, so cells shown by an earlier call do not linger when the new
        // list is shorter. With a null or empty list, all four stay hidden, including the
        // all-categories cell.
        getHolder().$(R.id.kkiv)
                .visible(false);
        getHolder().$(R.id.kkiv2)
                .visible(false);
        getHolder().$(R.id.kkiv3)
                .visible(false);
        getHolder().$(R.id.kkiv4)
                .visible(false);
        if (null != list && !list.isEmpty()) {
            // 最多展示三个分类，第四个固定为全部分类
            int size = list.size();
            // Example: a list of 5 fills kkiv to kkiv3 from items 0 to 2, while a list of 2 fills
            // kkiv and kkiv2 and leaves kkiv3 hidden. In both cases kkiv4 becomes the
            // all-categories cell.
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                CourseBusinessSchoolKingKongInfo kongInfo = list.get(i);
                if (0 == i) {
                    setView(R.id.kkiv, kongInfo.getImg(), kongInfo.getName());
                } else if (1 == i) {
                    setView(R.id.kkiv2, kongInfo.getImg(), kongInfo.getName());
                } else if (2 == i) {
                    setView(R.id.kkiv3, kongInfo.getImg(), kongInfo.getName());
                }
            }
            // The fourth cell takes a drawable id and a string resource id instead of list data.
            setView(R.id.kkiv4, R.drawable.course_ic_all_categories, R.string.common_all_categories);
        }
        return this;
    }

    private void setView(@IdRes int viewId, Object drawableId, Object stringId) {
        // Sets the image and name on the item view for viewId, then makes it visible, undoing the
        // hide at the start of initView.
        getHolder().f(viewId, CourseBusinessSchoolKingKongItemView.class)
                .setImage(drawableId)
                .setName(stringId)
                .setVisibility(VISIBLE);
    }

    public CourseBusinessSchoolKingKongView setListener(OnCourseBusinessSchoolKingKongClickListener listener) {
        // Returns this so the call can be chained with initView in either order.
        mListener = listener;
        return this;
    }
}
