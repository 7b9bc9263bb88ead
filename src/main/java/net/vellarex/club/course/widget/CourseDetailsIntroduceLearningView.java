/*
 * Shows up to six classmate avatars and a learner count for one course, fetched from the server at
 * most once per view. setCourseId stores the id and calls loadData. loadData sends the request
 * through the holder's CoursePresenter and then sets isLoad, so later calls do nothing, even with
 * a different id. initData also calls loadData, but mCourseId is still null during construction,
 * so the request only starts once setCourseId gets a non-null id. The success callback fills slots
 * civ1 to civ6 in list order and writes the total row count into tv_right_learning.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commonscommon.bean.CourseClassmateInfo;
import net.vellarex.club.course.R;

/** 课程详情介绍学员 */
public class CourseDetailsIntroduceLearningView
        extends FrameLayout
        implements IView<WidgetHolder> {

    private final WidgetHolder mHolder;
    /**
     * Course whose classmates are requested; while null, loadData sends nothing.
     */
    private String mCourseId;
    /**
     * Set right after the request is issued, not on success, so a failed or empty response is
     * never re-requested by this view.
     */
    private boolean isLoad;

    public CourseDetailsIntroduceLearningView(@NonNull Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public CourseDetailsIntroduceLearningView(@NonNull Context context,
                                              @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public CourseDetailsIntroduceLearningView(@NonNull Context context, @Nullable AttributeSet attrs,
                                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void initLayout() {
    }

    /**
     * The only init hook with work; at construction time it reaches loadData with no course id, so
     * nothing is sent.
     */
    @Override
    public void initData() {
        loadData();
    }

    /**
     * Call this after construction. The first non-null id triggers the single request; passing
     * null leaves loading pending for a later call.
     */
    public void setCourseId(String courseId) {
        mCourseId = courseId;
        loadData();
    }

    private void loadData() {
        // Both guards must pass: a course id must be set and no earlier request may have been
        // made. The result arrives only through the callback passed here.
        if (!isLoad && mCourseId != null) {
            getHolder().$(CoursePresenter.class).getCourseClassmateList(1, 6, mCourseId,
                                                                                      new SimpleOnNetWorkCallback() {
                                                                                          @Override
                                                                                          public void onSuccess(
                                                                                                  String msg, Object data,
                                                                                                  Response<?> response) {
                                                                                              // Data that is not a CourseClassmateInfo, or a null
                                                                                              // or empty list, changes nothing, so the avatar
                                                                                              // slots and the count text keep their current state.
                                                                                              if (data instanceof CourseClassmateInfo) {
                                                                                                  CourseClassmateInfo courseClassmateInfo = (CourseClassmateInfo) data;
                                                                                                  List<CourseClassmateInfo> list = courseClassmateInfo.getList();

                                                                                                  if (list != null &&
                                                                                                      !list.isEmpty()) {

                                                                                                      Object image = R.drawable.common_ic_new_default_head;
                                                                                                      for (int i = 0; i < list.size(); i++) {
                                                                                                          CourseClassmateInfo info = list.get(i);
                                                                                                          String imageStr = info.getUserAvatar();
                                                                                                          // Resetting to the default head on every pass stops
                                                                                                          // the previous entry's URL from carrying over. For
                                                                                                          // example, if entry 0 has a URL and entry 1 has
                                                                                                          // none, civ2 still gets the default head.
                                                                                                          image = R.drawable.common_ic_new_default_head;

                                                                                                          if (!TextUtils.isEmpty(imageStr)) {
                                                                                                              image = imageStr;
                                                                                                          }

                                                                                                          // Index i maps to slot civ(i+1) for i from 0 to 5.
                                                                                                          // Entries from index 6 on are read but never shown.
                                                                                                          // Slots past the list length are left as they were,
                                                                                                          // since only setImage makes a slot visible.
                                                                                                          if (i == 0) {
                                                                                                              setImage(R.id.civ1, image);
                                                                                                          } else if (i ==
                                                                                                                     1) {
                                                                                                              setImage(R.id.civ2, image);
                                                                                                          } else if (i ==
                                                                                                                     2) {
                                                                                                              setImage(R.id.civ3, image);
                                                                                                          } else if (i ==
                                                                                                                     3) {
                                                                                                              setImage(R.id.civ4, image);
                                                                                                          } else if (i ==
                                                                                                                     4) {
                                                                                                              setImage(R.id.civ5, image);
                                                                                                          } else if (i ==
                                                                                                                     5) {
                                                                                                              setImage(R.id.civ6, image);
                                                                                                          }
                                                                                                      }

                                                                                                      // A null total is shown as 0. The count comes from
                                                                                                      // getTotalRows rather than the list size, so it may
                                                                                                      // differ from the number of avatars shown.
                                                                                                      Integer recordsTotal = courseClassmateInfo.getTotalRows();
                                                                                                      if (recordsTotal ==
                                                                                                          null) {
                                                                                                          recordsTotal = 0;
                                                                                                      }
                                                                                                      getHolder().$(
                                                                                                              R.id.tv_right_learning)
                                                                                                                 .text(
                                                                                                                         ResUtils.getString(
                                                                                                                                 R.string.course_details_introduce_learning_format,
                                                                                                                                 recordsTotal));
                                                                                                  }
                                                                                              }
                                                                                          }
                                                                                      });
            isLoad = true;
        }
    }

    /**
     * Sets the avatar and makes the slot visible; the callback passes one of civ1 to civ6.
     */
    private void setImage(@IdRes int id, Object image) {
        getHolder().$(id).image(image).visible(Boolean.valueOf(true));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_details_introduce_learning, this);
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
}
