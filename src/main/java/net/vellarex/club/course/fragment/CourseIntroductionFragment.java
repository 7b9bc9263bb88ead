/*
 * Shows a course summary: HTML introduction text with images, the lecturer name and introduction,
 * labels, an expiry tip and a group QR code picked by membership. Course info can arrive before or
 * after the views exist. setCourseIntroductionInfo stores it and renders at once only if layout is
 * done; otherwise initLayout renders it later. initContent sets isIncludesMemberLevel, and onClick
 * reuses that flag so the preview opens the same image that is displayed.
 */
package net.vellarex.club.course.fragment;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.zzhoujay.richtext.RichText;

import java.util.Arrays;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossincourse.utils.CourseWebViewUtils;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.widget.CourseDetailLabelView;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * @Description：课程简介
 */
public class CourseIntroductionFragment extends BaseFragment<CommonHolder> {
    private CommonCourseInfo mItemInfo;
    /**
     * Becomes true only when the course lists VIP levels and they include the user's card level;
     * it is left unchanged when the list is null or empty.
     */
    private boolean isIncludesMemberLevel;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_fragment_introduction;
    }

    @Override
    public void initLayout() {
        if (null != mItemInfo) {
            initContent();
        }
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_feedback,R.id.tv_feedback,R.id.iv_qr_code);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps do nothing until course info has been set.
        if (null == mItemInfo) {
            return;
        }
        int id = v.getId();
        // Feedback uses the course id; the QR tap opens a one-image preview at index 0, choosing
        // the image with the same membership flag as the displayed one.
        if (R.id.tv_feedback == id || R.id.iv_feedback == id) {
            //学习反馈
            CourseRouteUtil.goCourseFeedbackActivity(getActivity(),mItemInfo.getCourseId());
        } else if (R.id.iv_qr_code == id) {
            // 图片预览
            MediaRouteUtil.goMediaImageViewActivity(getContext(),0, Arrays.asList(isIncludesMemberLevel ? mItemInfo.getVipGroupImag() : mItemInfo.getNoVipGroupImag()),false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RichText state held for this fragment.
        RichText.clear(this);
    }

    private void initContent() {
        // 课程介绍
        Html.ImageGetter mImageGetter = new HtmlHttpImageGetter(f(R.id.tv_introduction, TextView.class));
        // The image getter loads remote images from the HTML into the same TextView that shows the
        // text.
        f(R.id.tv_introduction, TextView.class).setText(Html.fromHtml(mItemInfo.getIntroduction(), mImageGetter, null));
        // 讲师
        $(R.id.tv_lecturer).text(ResUtils.getString(R.string.course_lecturer_format, mItemInfo.getLecturerName()));

        // 讲师介绍
        $(R.id.tv_lecturer_introduction).text(mItemInfo.getLecturerIntroduction());
        // 讲师标签
        List<CommonCourseInfo.CourseLabelInfo> labelList = mItemInfo.getLabelList();
        // The label view is filled only when labels exist.
        if (null != labelList && !labelList.isEmpty()) {
            f(R.id.cdlv, CourseDetailLabelView.class).setLabelData(labelList, mItemInfo.getCourseId());
        }
        // 截至提示
        String stopTips = mItemInfo.getPictureExpireTime();
        // The tip appears only when the value is present and is an epoch-millisecond time later
        // than now.
        $(R.id.ll_tips).visible(TextUtils.isNull(stopTips) ? false : Long.parseLong(stopTips) > System.currentTimeMillis());
        // 会员等级
        String cardLevel = mItemInfo.getCardLevel();
        // 可用会员等级
        List<String> vipLevel = mItemInfo.getVipLevel();
        // vip 提示图
        if (null != vipLevel && !vipLevel.isEmpty()) {
            // A card level of "2" with VIP levels ["2","3"] selects the VIP image; an empty card
            // level always selects the non-VIP one.
            isIncludesMemberLevel = android.text.TextUtils.isEmpty(cardLevel) ? false : vipLevel.contains(cardLevel);
        }
        // 二维码
        $(R.id.iv_qr_code)
                .image(isIncludesMemberLevel ? mItemInfo.getVipGroupImag() : mItemInfo.getNoVipGroupImag());

    }

    public CourseIntroductionFragment setCourseIntroductionInfo(CommonCourseInfo itemInfo) {
        mItemInfo = itemInfo;
        // If the views already exist, the new info is drawn now, because initLayout will not run
        // again.
        if (isInitLayout()) {
            initContent();
        }
        return this;
    }

    /**
     * 将富文本封装成html 并且设置
     *
     * @param webViewContent 富文本内容
     * @param mWebView       显示内容的WebView
     */
    public void setWebViewContent(String webViewContent, WebView mWebView) {
        String newString = CourseWebViewUtils.getPhoneHtml(webViewContent);
        // Replaces the fixed 758px width in the generated HTML with 100% so the content follows
        // the WebView width.
        newString = newString.replace("width: 758px;","width: 100%;");
        LogUtils.d("CourseIntroductionFragment","reultHtml->"+newString);
        // No base URL is given, so the HTML is loaded without a page address.
        mWebView.loadDataWithBaseURL(null, newString, "text/html", "UTF-8", null);
    }
}
