/*
 * Renders one entry of a learning-progress list. bindView fills a cover, a progress value parsed
 * from text, a coloured tag from the first label, the course name, and either a recent-lesson line
 * or a highlighted progress line. The parsed integer feeds both setProgress on a BGAProgressBar
 * and the course_learning_percent_format text, so both show the same number. setLabelStyle runs
 * after the tag text is set and picks its colours; init runs initLayout, initData, then initEvent.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonwidget.BGAProgressBar;
import net.vellarex.club.course.R;

/**
 * 描述：我的学习列表
 */
public class CourseMyView extends FrameLayout implements IView<WidgetHolder>, IBindView<CommonCourseInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    /**
     * Each constructor calls init itself instead of chaining; the one-argument form passes null as
     * params.
     */
    public CourseMyView(Context context) {
        super(context);
        init(null);
    }

    public CourseMyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CourseMyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.course_widget_my, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, CommonCourseInfo bean) {
        String coverUrl = bean.getCoverUrl();
        // An empty or null cover URL falls back to the bundled default drawable, so image receives
        // either a resource id or a URL string.
        getHolder().$(R.id.iv).image(TextUtils.isEmpty(coverUrl) ? R.drawable.business_bossincourse_ic_def : coverUrl);

        String progressStr = bean.getProgress();
        int progress = 0;
        if (!TextUtils.isEmpty(progressStr)) {
            try {
                // 小于1视为比例，换算成百分数
                double progressDouble = Double.parseDouble(progressStr);
                // Values are truncated by the int cast: "0.456" gives 45, "45.9" gives 45, and "1"
                // gives 1, not 100.
                progress = (int) (progressDouble < 1 ? progressDouble * 100 : progressDouble);
            } catch (Exception e) {
                // 无法解析时进度按0处理
            }
        }
        getHolder().f(R.id.pb, BGAProgressBar.class).setProgress(progress);

        String labelStr = null;
        int labelColor = 0;
        List<CommonCourseInfo.CourseLabelInfo> labelList = bean.getLabelList();
        // Only the first label is used. A null or empty list, or a null first entry, leaves the
        // name null and the colour 0, which hides the tag and selects the default style.
        if (labelList != null && !labelList.isEmpty()) {
            CommonCourseInfo.CourseLabelInfo labelInfo = labelList.get(0);
            if (labelInfo != null) {
                labelStr = labelInfo.getLabelName();
                labelColor = labelInfo.getLabelColor();
            }
        }
        getHolder().$(R.id.tv_label).visible(!TextUtils.isEmpty(labelStr)).text(labelStr);
        setLabelStyle(labelColor);

        getHolder().$(R.id.tv_name).text(bean.getCourseName());
        String learningProgress = ResUtils.getString(R.string.course_learning_percent_format, progress);
        SpannableString progressSpannableString = new SpannableString(learningProgress);
        // The colour runs from index 3 to the end of the formatted text, so the format must yield
        // at least three characters.
        progressSpannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)), 3, learningProgress.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        CommonCourseInfo.CatalogueVODTO catalogueVO = bean.getCatalogueVO();
        boolean catalogueVOIsNull = catalogueVO == null;
        // Without a catalogue entry, the recent-learning line shows the coloured progress text and
        // the percent view is hidden. With one, the line shows the entry title in
        // course_recent_learning_format and the percent view carries the progress.
        getHolder().$(R.id.tv_recent_learning).text(catalogueVOIsNull ? progressSpannableString : ResUtils.getString(R.string.course_recent_learning_format, catalogueVO.getTitle()));
        getHolder().$(R.id.tv_percent).visible(!catalogueVOIsNull).text(progressSpannableString);
    }

    /**
     * Maps label colour codes 2 to 5 to matching text colours and background shapes. Any other
     * code, including 0 and 1, keeps the brown type-one style, and the style is applied even when
     * the tag is hidden.
     */
    private void setLabelStyle(int labelColor) {
        int textColor = R.color.brown_A47A36;
        int bg = R.drawable.course_shape_type_one_label_bg;
        if (labelColor == 2) {
            textColor = R.color.brown_9D5A4E;
            bg = R.drawable.course_shape_type_two_label_bg;
        } else if (labelColor == 3) {
            textColor = R.color.blue_4E7B9D;
            bg = R.drawable.course_shape_type_three_label_bg;
        } else if (labelColor == 4) {
            textColor = R.color.green_659D4E;
            bg = R.drawable.course_shape_type_four_label_bg;
        } else if (labelColor == 5) {
            textColor = R.color.purple_67599D;
            bg = R.drawable.course_shape_type_five_label_bg;
        }
        getHolder().$(R.id.tv_label).textColor(ResUtils.getColor(textColor)).bgRes(bg);
    }
}
