/*
 * Feedback page for a course. initData requests the catalogue for the course id from the intent,
 * and onBind puts it in the list. Tapping a row flips its select flag. The commit button checks
 * the text and the picks, then posts the course id, the text and the picked courseware ids through
 * CoursePresenter. A successful post shows a toast and closes the page.
 */
package net.vellarex.club.course.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.request.CourseDetailsFeedbackRequest;
import net.vellarex.club.course.R;
import net.vellarex.club.course.widget.CourseFeedBackCatalogueItemView;

/**
 * 课程反馈页：the chapters the feedback is about are picked from the course catalogue, the problem
 * is described (200 characters at most) and sent.
 */
public class CourseFeedbackActivity extends BaseActivity<CommonHolder> {
    /**
     * Upper limit on the length of the trimmed text, counted in chars.
     */
    private static final int Max_Size = 200;
    /**
     * Read from the intent in initData; it is used for both the catalogue request and the
     * feedback.
     */
    private String mCourseId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.course_activity_feedback;
    }

    @Override
    public void initLayout() {
        f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.course_feedback_title));
        $(R.id.rv_content).linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CourseFeedBackCatalogueItemView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_commit).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCourseId = intent.getStringExtra(CourseIntent.Id);
        }
        $(CoursePresenter.class).getCourseDetailsCatalog(mCourseId);
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, type, view, adapter, listView);
        if (item instanceof CourseCatalogueInfo) {
            CourseCatalogueInfo info = (CourseCatalogueInfo) item;
            // The pick is kept on the catalogue item itself, and getSelectCoursewareIdList reads
            // it back at commit.
            info.setSelect(!info.isSelect());
            $(CommonAdapter.class).notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_commit == v.getId()) {
            String content = f(R.id.et_feedback, EditText.class).getText().toString().trim();
            List<String> coursewareIdList = getSelectCoursewareIdList();
            // The checks run in order. Empty text or no picked chapter gives the cannot-commit
            // message first, and the length is checked only after that, so one tap shows one
            // message in the same view.
            if (TextUtils.isEmpty(content) || coursewareIdList.isEmpty()) {
                $(R.id.tv_max_size).visible(true).text(ResUtils.getString(R.string.course_feedback_can_not_commit));
                return;
            }
            // Example: 201 characters after trimming shows the too-long message and nothing is
            // sent; exactly 200 is sent.
            if (content.length() > Max_Size) {
                $(R.id.tv_max_size).visible(true).text(ResUtils.getString(R.string.course_feedback_max_size));
                return;
            }
            CourseDetailsFeedbackRequest request = new CourseDetailsFeedbackRequest();
            request.setCourseId(mCourseId);
            request.setDescribation(content);
            request.setCoursewareIdList(coursewareIdList);
            $(CoursePresenter.class).postCourseDetailsFeedback(request);
        }
    }

    /**
     * Collects, in list order, the courseware ids of the picked rows and skips items of any other
     * type. An empty result blocks the commit.
     */
    private List<String> getSelectCoursewareIdList() {
        List<String> idList = new ArrayList<>();
        for (Object item : $(CommonAdapter.class).getItems()) {
            if (item instanceof CourseCatalogueInfo && ((CourseCatalogueInfo) item).isSelect()) {
                idList.add(((CourseCatalogueInfo) item).getCoursewareId());
            }
        }
        return idList;
    }

    @Override
    public boolean onBind(String url, Object input, NetWorkBindInfo<?> netWorkInfo, Object output, Object extras, boolean isSuccess) {
        if (CourseApis.Get_Course_Details_Catalog.equals(url)) {
            // The catalogue answer replaces the list; a result that is not a List leaves the list
            // as it is.
            if (output instanceof List<?>) {
                $(CommonAdapter.class).setItems((List<CourseCatalogueInfo>) output);
            }
        } else if (CourseApis.Post_Course_Details_Feedback.equals(url) && isSuccess) {
            ToastUtils.showToast(ResUtils.getString(R.string.course_feedback_success));
            finish();
        }
        return super.onBind(url, input, netWorkInfo, output, extras, isSuccess);
    }
}
