/*
 * Renders one choice question of a registration form from a FormRegisterDTOInfo: its title, an
 * optional single/multiple-choice tag with a red star when editable, and the options in a nested
 * list of FormSingleMultipleChoiceItemView rows. bindView stamps each option with the question's
 * mode and editability before handing the options to the adapter. onClickItemView then flips the
 * options' select fields in place, and in single-choice mode it clears the others first.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.widget.form.FormSingleMultipleChoiceItemView;

// 单选 多选 选择view 注:此view 为 选择单选多选的view
public class ActivitySingleMultipleChoiceViewV2 extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<FormRegisterDTOInfo, CommonHolder>, OnAdapterListener {

    public ActivitySingleMultipleChoiceViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySingleMultipleChoiceViewV2(Context context) {
        this(context, null);
    }

    public ActivitySingleMultipleChoiceViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.common_widget_register_choice, this);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(true).adapter(
                getHolder().$(CommonAdapter.class));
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
    public void onClickItemView(int index, Object item, int viewType, View view, Object adapter, View listView) {

        FormRegisterDTOInfo.SelectItemBean info = (FormRegisterDTOInfo.SelectItemBean) item;
        // isOnlySingle was copied onto each option in bindView, so the mode is read from the
        // clicked option and not from the question.
        if (info.isOnlySingle) {
            //单选
            List<FormRegisterDTOInfo.SelectItemBean> list = getHolder().$(CommonAdapter.class).getItems();
            for (FormRegisterDTOInfo.SelectItemBean data : list) {
                data.select = false;
            }
            // The item at the clicked index, not the item argument, becomes the selected one; the whole
            // list is refreshed because every row may have changed.
            FormRegisterDTOInfo.SelectItemBean item2 = (FormRegisterDTOInfo.SelectItemBean) getHolder().$(CommonAdapter.class).getItem(index);
            item2.select = true;
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }else {
            //多选
            boolean select = info.select;
            // Multiple choice toggles only this option and redraws only its row.
            info.select = !select;
            getHolder().$(CommonAdapter.class).notifyItemChanged(index);
        }



    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, FormRegisterDTOInfo data) {
        AppCompatTextView tvTitle = mHolder.f(R.id.tv_title, AppCompatTextView.class);
        // The title is set before setShowTag runs, because the tag position is taken from the
        // length of this text.
        tvTitle.setText(data.title);
        // Tags are added only in edit mode; a read-only form shows the bare title.
        if (data.isEdit) {
            setShowTag(tvTitle,data.custom_type);
        }
        List<FormRegisterDTOInfo.SelectItemBean> selectItem = data.selectItem;
        // A null or empty option list leaves the adapter untouched, so it keeps whatever items it
        // already had.
        if (selectItem !=null &&selectItem.size()>0 ){
            for(FormRegisterDTOInfo.SelectItemBean item : selectItem){
                // A custom_type of 4 makes every option single-choice. Any other value, for
                // example 5, gives isOnlySingle false and the toggle branch in onClickItemView.
                item.isOnlySingle = data.custom_type==4;
                item.isEdit = data.isEdit;
            }
            getHolder().$(CommonAdapter.class).setItems(selectItem);
        }

    }

    @Override
    public void onClickItemChildView(int index, Object item, int viewType, View view, Object adapter, View listView) {

    }

    /**
     * Builds a text tag that reads single or multiple choice (custom_type 4 picks the
     * single-choice string). It is drawn in the theme colour on white with a thin theme-coloured
     * outline, with sizes converted from dp. A red-star image tag is added after it.
     */
    private void setShowTag(AppCompatTextView textView,int  customType){
        TagConfig tagConfig = new TagConfig(Type.TEXT);
        if (customType == 4) {
            tagConfig.setText(ResUtils.getString(R.string.common_tag_single_choice));
        }else {
            tagConfig.setText(ResUtils.getString(R.string.common_tag_multiple_choice));
        }
        tagConfig.setTextColor(ResUtils.getColor(R.color.theme_main));
        tagConfig.setBackgroundColor(ResUtils.getColor(R.color.white));
        tagConfig.setLeftPadding((int)ResUtils.dpToPx(4));
        tagConfig.setRightPadding((int)ResUtils.dpToPx(4));
        tagConfig.setMarginLeft((int)ResUtils.dpToPx(3));
        tagConfig.setRadius(ResUtils.dpToPx(8));
        tagConfig.setStrokeWidth((int)ResUtils.dpToPx(0.5));
        tagConfig.setStrokeColor(ResUtils.getColor(R.color.theme_main));
        // The position equals the current title length, for example 5 for a five-character title,
        // so the text tag sits after the last character and not inside the title.
        tagConfig.setPosition(textView.getText().toString().length());
        TextViewExKt.addTag(textView, tagConfig);

        //    增加 星
        TagConfig tagConfig2 = new TagConfig(Type.IMAGE);
        tagConfig2.setImageResource(R.drawable.common_ic_red_star);
        tagConfig2.setMarginRight((int) ResUtils.dpToPx(3));

        TextViewExKt.addTag(textView, tagConfig2);

    }
}
