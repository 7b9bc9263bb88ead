/*
 * Fills one classmate row with an avatar, a name, a combined post and company line, an optional
 * level badge and a bottom separator. bindTakeData stores an Integer in mLastPosition, and
 * bindView hides the separator on the row whose position is one less than that value. Every other
 * value comes straight from the CourseClassmateInfo item. Each constructor captures the holder and
 * then runs the empty init hooks.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CourseClassmateInfo;
import net.vellarex.club.course.R;

/** 课程学友 */
public class CourseDetailsClassmateView
        extends FrameLayout
        implements IView<WidgetHolder>, IBindView<CourseClassmateInfo, CommonHolder>,
        IBindTakeData<CourseDetailsClassmateView, Integer> {
    private final WidgetHolder mHolder;
    /**
     * Only a non-null value from bindTakeData replaces this; a null keeps the previous one. With 5
     * stored, row 4 hides its separator. While the value is still 0, the test compares against -1,
     * which no non-negative position matches.
     */
    private int mLastPosition;

    public CourseDetailsClassmateView(@NonNull Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public CourseDetailsClassmateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public CourseDetailsClassmateView(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_details_classmate, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View root, int position,
                         CourseClassmateInfo item) {
        // An empty or null avatar URL falls back to the bundled default head, so image() receives
        // either a drawable id or the URL string.
        Object image = R.drawable.common_ic_new_default_head;
        String imageStr = item.getUserAvatar();
        if (!TextUtils.isEmpty(imageStr)) {
            image = imageStr;
        }
        getHolder().$(R.id.iv).image(image);

        getHolder().$(R.id.tv_name).text(item.getUserName());

        // jobUnit
        String postStr = item.getPost();
        boolean isEmpty = TextUtils.isEmpty(postStr);

        String unitStr = item.getUnit();

        getHolder().$(R.id.tv_post).text(postStr).visible(Boolean.valueOf(!isEmpty));
        // When a post is shown, the unit gets a " | " prefix so the two read as "post | unit".
        // With no post the unit stands alone, and the company view is hidden whenever the unit is
        // empty.
        getHolder().$(R.id.tv_company)
                   .text(isEmpty ? unitStr: " | " + unitStr)
                   .visible(Boolean.valueOf(!TextUtils.isEmpty(unitStr)));

        String levelStr = "";
        // A missing card leaves levelStr empty. The label and value views share one visibility
        // flag, so both hide together.
        CourseClassmateInfo.CardVODTO cardVODTO = item.getCardVO();
        if (cardVODTO != null) {
            levelStr = cardVODTO.getLevel();
        }

        boolean isVisible = !TextUtils.isEmpty(levelStr);
        getHolder().$(R.id.tv_level_name).visible(Boolean.valueOf(isVisible));
        getHolder().$(R.id.tv_level)
                   .visible(Boolean.valueOf(isVisible))
                   .text(ResUtils.getString(R.string.course_level_format, levelStr));

        // 分割线
        getHolder().f(R.id.view_spilt_line)
                   .setVisibility(position == mLastPosition - 1 ? INVISIBLE : VISIBLE);
    }

    /**
     * Returns this so the adapter can chain the call.
     */
    @Override
    public CourseDetailsClassmateView bindTakeData(Integer data, int position, View root,
                                                   boolean isLastOffset) {
        if (data != null) {
            mLastPosition = data;
        }
        return this;
    }
}
