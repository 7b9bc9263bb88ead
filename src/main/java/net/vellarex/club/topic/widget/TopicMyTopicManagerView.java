/*
 * Renders one row of a managed-topic list. It inflates its own layout, and its layout, event, data
 * and click hooks are empty. All the work happens in bindView through the CommonHolder passed in.
 * bindView shows the title wrapped in # marks and the content text, adds a hot tag image when the
 * hot flag is 1, and gives only the first row a top margin.
 */
package net.vellarex.club.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commontopic.bean.TopicMyManagerInfo;
import net.vellarex.club.topic.R;

public class TopicMyTopicManagerView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<TopicMyManagerInfo, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();

    public TopicMyTopicManagerView(Context context) {
        this(context, null);
    }

    public TopicMyTopicManagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TopicMyTopicManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup view) {
        return WidgetHolder.initRootView(R.layout.topic_widget_my_topic_manager, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, TopicMyManagerInfo bean) {

        // A title of abc is shown as #abc#.
        String title = "#" + bean.getTitle() + "#";
        holder.$(R.id.tv_title).text(title);
        // Only a hot value of exactly 1 adds the tag; setShowTitleTag finds the title view through
        // this widget's own holder, not through the bound holder.
        if(bean.getHot() == 1){
            setShowTitleTag();
        }
        holder.$(R.id.tv_introduce).text(bean.getContent());
        // Position 0 gets a 13dp top margin and every later row 0dp, so only the first card is
        // pushed down.
        holder.$(R.id.cv_item)
                .marginTopDp(position == 0 ? 13f : 0f);
    }


    private void setShowTitleTag() {
        // An image tag with a 3dp right margin, converted to pixels, spacing the icon from the
        // title text.
        TagConfig config = new TagConfig(Type.IMAGE);
        config.setImageResource(R.mipmap.topic_ic_hot_tag);
        config.setMarginRight((int)ResUtils.dpToPx(3));
        TextViewExKt.addTag((TextView) getHolder().$(R.id.tv_title).getView(), config);
    }
}
