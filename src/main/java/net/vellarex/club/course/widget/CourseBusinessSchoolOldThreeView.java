/*
 * Shows a titled, horizontally scrolled row of module cards over a fixed background image.
 * setModuleInfo sets the title and asks CoursePresenter for the module's list detail. The result
 * arrives later through onBind, which puts the list into the holder's CommonAdapter. Each row is a
 * CourseBusinessSchoolOldThreeItemView, and an item decoration spaces the cards by their position
 * in the row.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolContentModuleInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.course.R;

public class CourseBusinessSchoolOldThreeView extends FrameLayout implements IView<WidgetHolder>, OnBindListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * This image location is loaded into iv_bg once, during initLayout.
     */
    private static String BG = "https://cdn.example/app/course/course_ic_home_card_bg.png";
    private CourseBusinessSchoolContentModuleInfo.DetailListElement mModuleInfo;

    public CourseBusinessSchoolOldThreeView(Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolOldThreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBusinessSchoolOldThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_old_three, this);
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
        getHolder().$(R.id.rv).linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // On each layout pass the decoration reads the adapter's current count. With three
                // items, position 0 gets 11dp left and 12dp right, position 1 gets 0 and 12dp, and
                // the last gets 0 and 8dp. A single item gets 11dp and 8dp.
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed. That
                // view gets left 0 and right 12dp, or 8dp when the adapter count is zero, because
                // then count minus one also equals -1.
                outRect.left = position == 0 ? (int) ResUtils.dpToPx(11) : 0;
                outRect.right = (int) ResUtils.dpToPx(getHolder().$(CommonAdapter.class).getItemCount() - 1 == position ? 8 : 12);
            }
        });
        // Rows are inflated as CourseBusinessSchoolOldThreeItemView, whose bindView fills each
        // card.
        getHolder().$(CommonAdapter.class).layout(CourseBusinessSchoolOldThreeItemView.class);
        getHolder().$(R.id.iv_bg).image(BG);
    }

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean success) {
        // Reacts only to the module-list-detail tag with a CourseBusinessSchoolModuleListInfo
        // payload, whatever the success flag says. Every path returns false.
        if (CourseApis.Get_Business_School_Module_List_Detail.equals(tag)) {
            if (data instanceof CourseBusinessSchoolModuleListInfo) {
                CourseBusinessSchoolModuleListInfo moduleListInfo = (CourseBusinessSchoolModuleListInfo) data;
                getHolder().$(CommonAdapter.class).setItems(moduleListInfo.getList());
            }
        }
        return false;
    }

    /**
     * A null moduleInfo throws on getTitle(). Each call sends a new request with the module id and
     * the arguments 1 and 5. The row fills only when onBind receives the reply.
     */
    public void setModuleInfo(CourseBusinessSchoolContentModuleInfo.DetailListElement moduleInfo) {
        mModuleInfo = moduleInfo;
        getHolder().<CommonHolder>$(R.id.tv_title).text(moduleInfo.getTitle());
        getHolder().$(CoursePresenter.class).getBusinessSchoolModuleListDetail(moduleInfo.getId(), 1, 5);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
