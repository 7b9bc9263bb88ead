/*
 * A form row for a multiple-choice question. bindView sets the question title, adds a "multiple
 * choice" text tag and a red-star image tag to it, and builds the option list from the form item
 * and its row position. That list goes to the embedded ActivitySingleMultipleChoiceView with
 * multiple selection on. The row uses the same layout as ActivityRegisterSingleChoiceView and
 * differs only in the tag styling and the selection mode.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivityPromotionRegisterUtils;
import net.vellarex.club.commoninvestment.bean.SingleAndMultipleChoiceInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

public class ActivityRegisterMultipleChoiceView extends RelativeLayout implements IView<WidgetHolder>, IBindView<FormRegisterDTOInfo, CommonHolder> {

    private final WidgetHolder mHolder;
    private ActivitySingleMultipleChoiceView mChoiceView;

    public ActivityRegisterMultipleChoiceView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityRegisterMultipleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityRegisterMultipleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The final holder is stored before init runs, and bindView later reads views through this
        // field directly.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.activity_widget_register_single_choice, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        // 初始化布局
        initLayout();
        // 初始化数据
        initData();
        // 初始化事件
        initEvent();
    }

    @Override
    public void initLayout() {
        // The embedded choice view is looked up once here and reused on every bindView, so a
        // recycled row gets a fresh option list on each bind.
        mChoiceView = getHolder().f(R.id.asmcv, ActivitySingleMultipleChoiceView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, FormRegisterDTOInfo item) {
        AppCompatTextView tvTitle = mHolder.f(R.id.tv_title, AppCompatTextView.class);
        // The title must be set before setShowTag because the text tag's position is taken from
        // the title's length.
        tvTitle.setText(item.title);
        setShowTag(tvTitle);
        SingleAndMultipleChoiceInfo info = new SingleAndMultipleChoiceInfo();
        // position is forwarded so the option list is built for this row of the form.
        info.setList(ActivityPromotionRegisterUtils.getSingleAndMultipleList(item, position));
        // The option list is handed over first, and then the selection mode is switched to
        // multiple.
        mChoiceView.setListData(info)
                .setIsMultipleChoice(true);
    }


    /**
     * Builds two tags on the title. The first is an outlined text tag reading the multiple-choice
     * string, with 4dp horizontal padding, a 3dp left margin, an 8dp radius and a 0.5dp stroke in
     * the theme colour. The second is a red-star image tag with a 3dp right margin.
     */
    private void setShowTag(AppCompatTextView tvTitle) {
        TagConfig tagConfig = new TagConfig(Type.TEXT);
        tagConfig.setText(ResUtils.getString(R.string.common_tag_multiple_choice));
        tagConfig.setTextColor(ResUtils.getColor(R.color.theme_main));
        tagConfig.setBackgroundColor(ResUtils.getColor(R.color.white));
        tagConfig.setLeftPadding((int) ResUtils.dpToPx(4));
        tagConfig.setRightPadding((int) ResUtils.dpToPx(4));
        tagConfig.setMarginLeft((int) ResUtils.dpToPx(3));
        tagConfig.setRadius(ResUtils.dpToPx(8));
        tagConfig.setStrokeWidth((int) ResUtils.dpToPx(0.5d));
        tagConfig.setStrokeColor(ResUtils.getColor(R.color.theme_main));
        // Placing the tag at the title's length puts it right after the text: for a 7-character
        // title the tag goes at index 7.
        tagConfig.setPosition(tvTitle.getText().toString().length());
        TextViewExKt.addTag(tvTitle, tagConfig);

        TagConfig tagConfig1 = new TagConfig(Type.IMAGE);
        tagConfig1.setImageResource(R.drawable.common_ic_red_star);
        tagConfig1.setMarginRight((int) ResUtils.dpToPx(3));
        TextViewExKt.addTag(tvTitle, tagConfig1);
    }
}
