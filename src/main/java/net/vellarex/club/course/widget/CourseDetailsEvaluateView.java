/*
 * Fills one course review row with the reviewer's avatar, name, post and company, a level badge,
 * the review text and the creation date. A delete icon appears only when the review's sender id
 * equals UserInfoManager.getId(). A separator is hidden on the row one before the value that
 * bindTakeData stores in mLastPosition. Every other value comes from the CourseEvaluateInfo item.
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
import net.vellarex.club.commoncourse.bean.CourseEvaluateInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.course.R;

/** 课程评价 */
public class CourseDetailsEvaluateView
        extends FrameLayout
        implements IView<WidgetHolder>, IBindView<CourseEvaluateInfo, CommonHolder>,
        IBindTakeData<CourseDetailsEvaluateView, Integer> {

    private final WidgetHolder mHolder;
    /**
     * Only a non-null value from bindTakeData replaces this. With 5 stored, row 4 hides its
     * separator; the initial 0 matches no non-negative row.
     */
    private int mLastPosition;

    public CourseDetailsEvaluateView(@NonNull Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public CourseDetailsEvaluateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public CourseDetailsEvaluateView(@NonNull Context context, @Nullable AttributeSet attrs,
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
        return WidgetHolder.initRootView(R.layout.course_widget_details_evaluate, this);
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
                         CourseEvaluateInfo item) {
        // Empty or null avatar URLs fall back to the bundled default head drawable.
        Object image = R.drawable.common_ic_new_default_head;
        String imageStr = item.getFromUavatar();
        if (!TextUtils.isEmpty(imageStr)) {
            image = imageStr;
        }
        getHolder().$(R.id.iv).image(image);

        String nameStr = item.getFromUname();
        getHolder().$(R.id.tv_name).text(nameStr);

        String postStr = "";
        String unitStr = "";
        // Post and unit stay empty strings when the identity object is absent, which hides both
        // views. When a post exists, the unit gets a " | " prefix so it follows the post.
        CourseEvaluateInfo.UserIdentityDTO userIdentityDTO = item.getUserIdentity();
        if (userIdentityDTO != null) {
            postStr = userIdentityDTO.getPost();
            unitStr = userIdentityDTO.getUnit();
        }
        boolean isEmpty = TextUtils.isEmpty(postStr);
        getHolder().$(R.id.tv_post).text(postStr).visible(Boolean.valueOf(!isEmpty));
        getHolder().$(R.id.tv_company)
                   .text(isEmpty ? unitStr: " | " + unitStr)
                   .visible(Boolean.valueOf(!TextUtils.isEmpty(unitStr)));

        // The level label and value share one visibility flag, so both appear only when the level
        // is non-empty.
        String levelStr = item.getLevel();
        boolean isVisible = !TextUtils.isEmpty(levelStr);
        getHolder().$(R.id.tv_level_name).visible(Boolean.valueOf(isVisible));
        getHolder().$(R.id.tv_level)
                   .visible(Boolean.valueOf(isVisible))
                   .text(ResUtils.getString(R.string.course_level_format, levelStr));

        String contentStr = item.getCommentContent();
        getHolder().$(R.id.tv_content).text(contentStr);

        // createdTs must be a decimal number string, because Long.parseLong throws
        // NumberFormatException otherwise. The parsed value goes to TimeUtils.getYMD for display.
        // An empty or null value sets the date text to null instead.
        String time = item.getCreatedTs();
        if (!TextUtils.isEmpty(time)) {
            time = TimeUtils.getYMD(Long.parseLong(time));
        } else {
            time = null;
        }
        getHolder().$(R.id.tv_time).text(time);

        // 是否为自己
        getHolder().$(R.id.iv_delete).visible(Boolean.valueOf(UserInfoManager.getId()
                                                                              .equals(item.getFromWxId())));

        // 分割线
        getHolder().f(R.id.view_spilt_line)
                   .setVisibility(position == mLastPosition - 1 ? INVISIBLE : VISIBLE);
    }

    /**
     * A null leaves mLastPosition unchanged; the method returns this for chaining.
     */
    @Override
    public CourseDetailsEvaluateView bindTakeData(Integer data, int position, View root,
                                                  boolean isLastOffset) {
        if (data != null) {
            mLastPosition = data;
        }
        return this;
    }
}
