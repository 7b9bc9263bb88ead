/*
 * Evaluation page for one course. initData reads the course from the intent to show its cover and
 * name and to keep its id. The submit button sends the trimmed text, together with the user id and
 * the course id, through CoursePresenter. When the answer for that call comes back, onBind closes
 * the loading view and, on success, finishes with RESULT_OK.
 */
package net.vellarex.club.course.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.request.CourseDetailsEvaluateRequest;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.course.R;

/**
 * 课程评价：the course of {@link CourseIntent#Item} is shown and an evaluation of it is written and
 * sent; a sent evaluation returns RESULT_OK so the details page reloads its evaluations.
 */
public class CourseDetailsEvaluateActivity extends BaseActivity<CommonHolder> {
    /**
     * Stays null when the intent carries no course, and then submit does nothing.
     */
    private String mCourseId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.course_activity_details_evaluate;
    }

    @Override
    public void initLayout() {
        f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.course_evaluate));
    }

    @Override
    public void initEvent() {
        $(R.id.tv_submit).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) return;
        CommonCourseInfo item = (CommonCourseInfo) intent.getSerializableExtra(CourseIntent.Item);
        if (item == null) return;
        mCourseId = item.getCourseId();
        String imgUrl = item.getCoverUrl();
        // A course without a cover url shows the default cover drawable.
        $(R.id.iv).image(TextUtils.isEmpty(imgUrl) ? R.drawable.business_bossincourse_ic_def : imgUrl);
        $(R.id.tv_name).text(item.getName());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (R.id.tv_submit == view.getId()) {
            String content = f(R.id.et_content, EditText.class).getText().toString().trim();
            // An empty evaluation or one without a course is not sent.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(mCourseId)) return;
            CourseDetailsEvaluateRequest request = new CourseDetailsEvaluateRequest();
            request.setCommentContent(content);
            // The evaluation goes from the id held by UserInfoManager to the course as its target.
            request.setFromWxId(UserInfoManager.getId());
            request.setTarId(mCourseId);
            // The loading view is shown before the post and closed in onBind when this api
            // answers, whether it succeeds or not.
            $(LoadingProxy.class).show(true);
            $(CoursePresenter.class).postCourseDetailsEvaluate(request);
        }
    }

    @Override
    public boolean onBind(String api, Object input, NetWorkBindInfo<?> netWorkInfo, Object output, Object extras, boolean isSuccess) {
        if (CourseApis.Post_Course_Details_Evaluate.equals(api)) {
            $(LoadingProxy.class).close();
            // On failure the page stays open and the text is kept, so it can be sent again.
            if (isSuccess) {
                ToastUtils.showToast(R.string.common_submit_success);
                // RESULT_OK tells the page that opened this one that an evaluation was sent.
                setResult(RESULT_OK);
                finish();
            }
        }
        // Every answer, this one included, still goes on to the base class.
        return super.onBind(api, input, netWorkInfo, output, extras, isSuccess);
    }
}
