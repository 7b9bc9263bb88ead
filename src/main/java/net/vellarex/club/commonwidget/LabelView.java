/*
 * List of labels laid out in wrapping rows by a FlexboxLayoutManager, inflated from widget_label
 * with LabelItemView cells. setList turns each LabelInfo's name into its display text, optionally
 * through a format string resource, and then hands the list to the adapter.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.bean.LabelInfo;

public class LabelView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Assigned before init runs, because initLayout builds the layout manager from it.
     */
    private final Context mContext;


    public LabelView(@NonNull Context context) {
        this(context, null);
    }

    public LabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        this.init(attrs);
    }

    @Nullable
    @Override
    public Object initRootView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_label, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        getHolder().$(R.id.rv).layoutManager(layoutManager).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(LabelItemView.class);
    }

    @Override
    public void initEvent() {

    }


    @Override
    public void initData() {

    }

    public LabelView setList(List<LabelInfo> list, Integer tag) {
        // Changes the given LabelInfo objects in place. A null list throws NullPointerException
        // here, and an empty list is passed on to the adapter as it is.
        for (LabelInfo info : list) {
            String labelText = info.getName();
            if (tag == null) {
                info.setLabelText(labelText);
            } else {
                // tag is a string resource id used as a format pattern with the name as its
                // argument. For a pattern "#%s" and the name "Art", the label text becomes "#Art".
                // With no tag, the name is used as it is.
                info.setLabelText(String.format(ResUtils.getString(tag.intValue()), labelText));
            }
        }

        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }

}
