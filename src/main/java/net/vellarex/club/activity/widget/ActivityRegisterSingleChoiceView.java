/*
 * A form row for a single-choice question. bindView writes the question title, adds a "single
 * choice" text tag and a red-star image tag to it, and builds the option list from the form item
 * and row position. It passes that list to the embedded ActivitySingleMultipleChoiceView with
 * multiple selection turned off. Except for the tag styling and selection mode, it matches
 * ActivityRegisterMultipleChoiceView, including the layout it inflates.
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

public class ActivityRegisterSingleChoiceView extends RelativeLayout implements IView<WidgetHolder>, IBindView<FormRegisterDTOInfo, CommonHolder> {

    private final WidgetHolder mHolder;
    private ActivitySingleMultipleChoiceView mChoiceView;

    public ActivityRegisterSingleChoiceView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityRegisterSingleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityRegisterSingleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is stored in the final field before init, and bindView uses this field
        // directly for its view lookups.
        mHolder = this.getHolder();
        init(attrs);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.activity_widget_register_single_choice, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {
        // Looked up once here and reused on every bind, so each bindView replaces the option list
        // shown by a recycled row.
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
        // The title text is set first because setShowTag reads its length to place the text tag
        // after it.
        tvTitle.setText(item.title);
        setShowTag(tvTitle);
        SingleAndMultipleChoiceInfo info = new SingleAndMultipleChoiceInfo();
        // The row position is passed along with the form item to build this row's options.
        info.setList(ActivityPromotionRegisterUtils.getSingleAndMultipleList(item, position));
        // Selection mode is set after the list is given, turning multiple selection off for this
        // row.
        mChoiceView.setListData(info)
                .setIsMultipleChoice(false);
    }

    /**
     * Adds an outlined text tag with the single-choice string, then a red-star image tag. Unlike
     * the multiple-choice row, the stroke is a fixed 1 pixel rather than a dp value, and neither
     * tag sets a margin. The text tag sits at index equal to the title's length, for example index
     * 5 for a 5-character title.
     */
    private void setShowTag(AppCompatTextView tvTitle) {
        TagConfig tagConfig = new TagConfig(Type.TEXT);
        tagConfig.setText(ResUtils.getString(R.string.common_tag_single_choice));
        tagConfig.setTextColor(ResUtils.getColor(R.color.theme_main));
        tagConfig.setBackgroundColor(ResUtils.getColor(R.color.white));
        tagConfig.setLeftPadding((int) ResUtils.dpToPx(4));
        tagConfig.setRightPadding((int) ResUtils.dpToPx(4));
        tagConfig.setRadius(ResUtils.dpToPx(8));
        tagConfig.setStrokeWidth(1);
        tagConfig.setStrokeColor(ResUtils.getColor(R.color.theme_main));
        tagConfig.setPosition(tvTitle.getText().toString().length());
        TextViewExKt.addTag(tvTitle, tagConfig);

        TagConfig tagConfig1 = new TagConfig(Type.IMAGE);
        tagConfig1.setImageResource(R.drawable.common_ic_red_star);
        TextViewExKt.addTag(tvTitle, tagConfig1);
    }
}
