/*
 * Shows a course's introduction: an HTML body in a WebView, the lecturer's name, and feedback
 * controls that open the course feedback screen with the course id. The detail info may arrive
 * before or after layout. initLayout renders it if it is already set, and
 * setCourseIntroductionInfo renders it at once if layout has happened, so either order fills the
 * views. setWebViewContent turns the prepared HTML into a phone page, widens a fixed-width rule
 * and loads it into the WebView.
 */
package net.kd.businessbossincourse.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.businessbossincourse.R;
import net.kd.businessbossincourse.utils.CourseRichTextUtils;
import net.kd.businessbossincourse.utils.CourseWebViewUtils;
import net.kd.modelbossincourse.CourseDetailInfo;
import net.kd.servicebossincourse.util.CourseRouteUtils;

public class CourseIntroductionFragment extends BaseFragment<CommonHolder> {

    /**
     * Can be null until setCourseIntroductionInfo is called, so onClick checks it before
     * reading.
     */
    private CourseDetailInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.business_bossincourse_fragment_introduction;
    }

    @Override
    public void initLayout() {
        // Info set before layout is rendered here. Info set afterwards is rendered by
        // setCourseIntroductionInfo.
        if (null != mItemInfo) {
            initContent();
        }
    }

    @Override
    public void initEvent() {
        // The icon and the text both lead to the same feedback screen in onClick.
        setOnClickListener(R.id.iv_feedback,R.id.tv_feedback);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if ((view.getId() == R.id.tv_feedback ||
                view.getId() ==R.id.iv_feedback) && null != mItemInfo){
            // The course id is passed to the route as a string.
            CourseRouteUtils.goToCourseFeedbackActivity(getActivity(),String.valueOf(mItemInfo.courseId));
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        return super.onBind(tag, bind, info, data, response, success);
    }

    private void initContent() {
        // The introduction goes through getHTMLContent, then formatHtmlToMobile, then
        // setWebViewContent, where it is loaded into the WebView.
        setWebViewContent(CourseRichTextUtils.formatHtmlToMobile(CourseRichTextUtils.getHTMLContent(mItemInfo.introduction)),
                f(R.id.wv_introduction, WebView.class));
        $(R.id.tv_lecturer).text( mItemInfo.lecturerName);
    }

    public CourseIntroductionFragment setCourseIntroductionInfo(CourseDetailInfo itemInfo) {
        this.mItemInfo = itemInfo;
        // Before layout the views do not exist yet. The stored info is picked up by initLayout
        // later.
        if (isInitLayout()) {
            initContent();
        }
        return this;
    }

    public void setWebViewContent(String contentHtml, WebView wb) {
        String reultHtml = CourseWebViewUtils.getPhoneHtml(contentHtml);
        // Only the exact text "width: 758px;" is replaced, so that block takes the WebView's full
        // width. Any other width rule is left as is.
        reultHtml = reultHtml.replace("width: 758px;", "width: 100%;");
        LogUtils.d(CourseIntroductionFragment.class.getSimpleName(), "reultHtml->" + reultHtml);
        // Loaded as UTF-8 HTML with null base and history URLs.
        wb.loadDataWithBaseURL(null, reultHtml, "text/html", "UTF-8", null);
    }
}
