/*
 * A card header with an icon, a name and a right-side action made of tv_right_name and iv_right.
 * Both action views share one click handler that passes the current name text to
 * mOnCardTitleClickListener. Subclasses change the layout by overriding initRootView, or add work
 * in the init hooks, which the constructor calls in the order layout, data, event.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardTitleClickListener;

public class CardTitleView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;
    /**
     * Protected so subclasses can send their own callbacks, such as onEmpty; while it is null,
     * clicks on the action do nothing.
     */
    protected OnCardTitleClickListener mOnCardTitleClickListener;

    public CardTitleView(Context context) {
        this(context, null);
    }

    public CardTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null here, so WidgetHolder.getHolder receives null; later calls pass
        // the stored holder.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_right_name).listener(this);
        getHolder().$(R.id.iv_right).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_right_name == id || R.id.iv_right == id) {
            if (mOnCardTitleClickListener != null) {
                // Reads the name as it is shown when the click happens, so text changed later
                // through setName is what the listener gets.
                mOnCardTitleClickListener.onCardTitleClick(getHolder().$(R.id.tv_name).text());
            }
        }
    }

    public CardTitleView setImage(Object data) {
        getHolder().$(R.id.iv).image(data);
        return this;
    }

    public CardTitleView setName(Object data) {
        getHolder().$(R.id.tv_name).text(data);
        return this;
    }

    public CardTitleView setRightName(Object data) {
        getHolder().$(R.id.tv_right_name).text(data);
        return this;
    }

    /**
     * The text and the arrow always change visibility together, so the action is either fully
     * shown or fully hidden.
     */
    public CardTitleView showRight(boolean visible) {
        getHolder().$(R.id.tv_right_name).visible(visible);
        getHolder().$(R.id.iv_right).visible(visible);
        return this;
    }

    public void setOnCardTitleClickListener(OnCardTitleClickListener onCardTitleClickListener) {
        this.mOnCardTitleClickListener = onCardTitleClickListener;
    }
}
