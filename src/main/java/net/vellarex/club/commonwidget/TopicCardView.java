/*
 * Shows one topic label from the inflated card layout and, on request, frames it with blue "#"
 * tags using the TextViewEx tag helpers. Construction runs init, whose three setup steps are empty
 * here. The view therefore shows nothing of its own until setName or setTagName is called. Both
 * write to the same text view and return this for chaining.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;

public class TopicCardView extends FrameLayout implements IView<WidgetHolder> {
    // ViewHolder
    private final WidgetHolder mHolder = getHolder();

    public TopicCardView(Context context) {
        this(context, null);
    }

    public TopicCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_topic_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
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

    /**
     * Sets plain text with no tags, passing the object through to the holder's text call.
     */
    public TopicCardView setName(Object data) {
        getHolder().$(R.id.tv).text(data);
        return this;
    }

    /**
     * Null or empty input is ignored, which leaves the previous text and any tags in place.
     * Otherwise the text is replaced and then tagged.
     */
    public TopicCardView setTagName(String data) {
        if(!TextUtils.isEmpty(data)) {
            getHolder().$(R.id.tv).text(data);

            // The text must be set before tagging, because the first tag's position is read from
            // the current text length.
            TextView tv = (TextView) getHolder().$(R.id.tv).getView();
            setShowTitleTag(tv);
        }
        return this;
    }

    /**
     * 设置显示标签
     */
    private void setShowTitleTag(TextView tv) {

        // 在文字末尾和开头各添加一个#
        TagConfig tagConfig2 = new TagConfig(Type.TEXT);
        tagConfig2.setText("#");
        tagConfig2.setTextColor(ResUtils.getColor(R.color.blue_2F71F3));
        // The position equals the text length, which places this tag after the last character. For
        // "travel" the length is 6, so the tag goes at index 6.
        tagConfig2.setPosition(tv.getText().toString().length());
        TextViewExKt.addTag(tv, tagConfig2);

        // No position is set for this tag, so its placement comes from TagConfig's default.
        TagConfig tagConfig3 = new TagConfig(Type.TEXT);
        tagConfig3.setText("#");
        tagConfig3.setTextColor(ResUtils.getColor(R.color.blue_2F71F3));
        TextViewExKt.addTag(tv, tagConfig3);

    }

}
