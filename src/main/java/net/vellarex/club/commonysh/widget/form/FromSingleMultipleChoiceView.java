/*
 * Renders one choice question of a form: a title with a single or multiple choice tag and, when
 * the question is required, a star, above a list of its options. bindView copies the question's
 * custom_type and isEdit onto each option and hands the options to the list adapter.
 * onClickItemView then changes their select flags in place, so the chosen answers live on the
 * option objects the caller passed in. The constructors end in init, which sets up the list before
 * any bindView.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.R;

/**
 * 表单的单选/多选题：标题（带单选或多选标签和必填星号）加选项列表。custom_type 为 4 时单选，
 * 其它为多选；选中状态写回选项的 select。
 */
public class FromSingleMultipleChoiceView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<FormRegisterDTOInfo, CommonHolder>, OnAdapterListener {

    /**
     * 单选题的 custom_type
     */
    public static final int Single_Choice_Type = 4;

    public FromSingleMultipleChoiceView(Context context) {
        this(context, null);
    }

    public FromSingleMultipleChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FromSingleMultipleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Field initializers run after super() and before init(attrs), so the holder is in place for
     * initLayout. While this initializer runs, mHolder itself is still null when getHolder passes
     * it on.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates the choice layout, which holds the title and the option list, into this view.
        return WidgetHolder.initRootView(R.layout.common_widget_register_choice, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // initLayout attaches the adapter that initEvent then sets the item listeners on.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(FormSingleMultipleChoiceItemView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, FormRegisterDTOInfo data) {
        AppCompatTextView tvTitle = mHolder.f(R.id.tv_title, AppCompatTextView.class);
        tvTitle.setText(data.title);
        // The tag and the star are added only for editable forms; a read-only question shows its
        // bare title.
        if (data.isEdit) {
            setShowTag(tvTitle, data.custom_type, data.required);
        }
        List<FormRegisterDTOInfo.SelectItemBean> selectItem = data.selectItem;
        if (selectItem != null && selectItem.size() > 0) {
            for (FormRegisterDTOInfo.SelectItemBean item : selectItem) {
                // Each option carries the question's mode and edit state, so the row view and the
                // click handler can read them from the option alone. A custom_type of 4 makes
                // every option single choice.
                item.isOnlySingle = data.custom_type == Single_Choice_Type;
                item.isEdit = data.isEdit;
            }
            // The adapter gets the caller's own option objects, so select changes made by clicks
            // show up in data.selectItem.
            getHolder().$(CommonAdapter.class).setItems(selectItem);
        }
    }

    @Override
    public void onClickItemView(int index, Object item, int viewType, View view, Object adapter, View listView) {
        FormRegisterDTOInfo.SelectItemBean info = (FormRegisterDTOInfo.SelectItemBean) item;
        // Read-only options ignore clicks.
        if (!info.isEdit) {
            return;
        }
        // Single choice clears every option and then sets the clicked one, so clicking the option
        // that is already chosen keeps it chosen. The whole list is redrawn because the previous
        // pick may be on any row.
        if (info.isOnlySingle) {
            //单选
            List<FormRegisterDTOInfo.SelectItemBean> list = getHolder().$(CommonAdapter.class).getItems();
            for (FormRegisterDTOInfo.SelectItemBean data : list) {
                data.select = false;
            }
            info.select = true;
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        } else {
            //多选
            info.select = !info.select;
            getHolder().$(CommonAdapter.class).notifyItemChanged(index);
        }
    }

    @Override
    public void onClickItemChildView(int index, Object item, int viewType, View view, Object adapter, View listView) {
    }

    /**
     * Adds a text tag that names single or multiple choice to the title, plus a red star image
     * when required. Sizes are given in dp and cast to whole pixels, which drops any fraction.
     */
    private void setShowTag(AppCompatTextView textView, int customType, boolean required) {
        TagConfig tagConfig = new TagConfig(Type.TEXT);
        tagConfig.setText(ResUtils.getString(customType == Single_Choice_Type
                ? R.string.common_tag_single_choice : R.string.common_tag_multiple_choice));
        tagConfig.setTextColor(ResUtils.getColor(R.color.theme_main));
        tagConfig.setBackgroundColor(ResUtils.getColor(R.color.white));
        tagConfig.setLeftPadding((int) ResUtils.dpToPx(4));
        tagConfig.setRightPadding((int) ResUtils.dpToPx(4));
        tagConfig.setMarginLeft((int) ResUtils.dpToPx(3));
        tagConfig.setRadius(ResUtils.dpToPx(8));
        tagConfig.setStrokeWidth((int) ResUtils.dpToPx(0.5));
        tagConfig.setStrokeColor(ResUtils.getColor(R.color.theme_main));
        // The title's text is read after setText in bindView, so the position is the new title's
        // length and the tag goes right after its last character.
        tagConfig.setPosition(textView.getText().toString().length());
        TextViewExKt.addTag(textView, tagConfig);
        if (required) {
            //必填 星号
            TagConfig starConfig = new TagConfig(Type.IMAGE);
            starConfig.setImageResource(R.drawable.common_ic_red_star);
            starConfig.setMarginRight((int) ResUtils.dpToPx(3));
            TextViewExKt.addTag(textView, starConfig);
        }
    }
}
