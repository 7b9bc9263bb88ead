/*
 * Shows four count tiles (likes, fans, friends, follows) and forwards taps on them to a single
 * OnMyDataClickListener. Construction stores the holder and then runs init, which registers this
 * view as the click handler for all four tiles. The owner fills values through the chainable
 * setters and swaps the listener with setListener. The layout ids link tiles to callbacks in two
 * places, initEvent and onClick, so both must agree.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyDataClickListener;

public class MyDataView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;
    private OnMyDataClickListener mListener;

    public MyDataView(Context context) {
        this(context, null);
    }

    public MyDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getHolder runs here while mHolder is still null, and the result is kept, so init and
        // every later getHolder call pass this stored holder back instead of null.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_data, this);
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
        // This view is the one handler for all four tiles, so onClick must tell them apart by view
        // id; a tile added to the layout but not registered here never reaches onClick.
        getHolder().$(R.id.div_like).listener(this);
        getHolder().$(R.id.div_fan).listener(this);
        getHolder().$(R.id.div_friend).listener(this);
        getHolder().$(R.id.div_follow).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked id against the four tile ids and calls the matching callback, for
        // example div_fan gives onFan. Ids that match no tile, and any tap made while no listener
        // is set, are ignored.
        int id = v.getId();
        if (R.id.div_like == id) {
            OnMyDataClickListener listener = mListener;
            if (listener != null) {
                listener.onLike();
            }
        } else if (R.id.div_fan == id) {
            OnMyDataClickListener listener = mListener;
            if (listener != null) {
                listener.onFan();
            }
        } else if (R.id.div_friend == id) {
            OnMyDataClickListener listener = mListener;
            if (listener != null) {
                listener.onFriend();
            }
        } else if (R.id.div_follow == id) {
            OnMyDataClickListener listener = mListener;
            if (listener != null) {
                listener.onFollow();
            }
        }
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Each setter returns this so calls can be chained, for example setLike("12").setFan("3"), and
     * each one goes through setView with that tile's own label resource.
     */
    public MyDataView setLike(String value) {
        setView(R.id.div_like, value, R.string.common_get_like);
        return this;
    }

    public MyDataView setFan(String value) {
        setView(R.id.div_fan, value, R.string.common_fan);
        return this;
    }

    public MyDataView setFriend(String value) {
        setView(R.id.div_friend, value, R.string.common_friend);
        return this;
    }

    public MyDataView setFollow(String value) {
        setView(R.id.div_follow, value, R.string.common_follow);
        return this;
    }

    /**
     * Sets both the shown value and the label string resource on the MyDataItemView for the given
     * id, so the label is applied again on every update.
     */
    private void setView(int id, String value, Object value2) {
        getHolder().f(id, MyDataItemView.class).setValue(value).setName(value2);
    }

    /**
     * Only the friend tile has a visibility switch; the other three tiles keep the visibility set
     * by the layout.
     */
    public MyDataView showFriend(boolean value) {
        showView(R.id.div_friend, value);
        return this;
    }

    private void showView(int id, boolean value) {
        getHolder().$(id).visible(value);
    }

    /**
     * Passing null turns off all tile callbacks, because onClick checks for null before each call.
     */
    public void setListener(OnMyDataClickListener listener) {
        mListener = listener;
    }
}
