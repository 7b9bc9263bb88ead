/*
 * Shows a string as a header row. bindView, the IBindView callback, writes the string into the tv
 * child and reveals the line divider. The inflation and init hooks follow the same WidgetHolder
 * pattern as the other widgets, and their bodies are empty.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

public class CommonFriendHeaderView extends RelativeLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    private final WidgetHolder mHolder;

    public CommonFriendHeaderView(Context context) {
        this(context, null);
    }

    public CommonFriendHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonFriendHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        // defStyleAttr is boxed and passed only because init takes an Object, which it never
        // reads.
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_friend_header, this);
    }

    /**
     * Runs initData before initEvent, unlike some of the other widgets; since all three hooks are
     * empty, the order has no effect here.
     */
    @Override
    public void init(Object rootView) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, String data) {
        // data goes straight into the text. The line child is made visible on every bind, so a
        // view bound again after something hid the divider shows it once more.
        getHolder().$(R.id.tv).text(data);
        getHolder().$(R.id.line).visible(true);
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
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
}
