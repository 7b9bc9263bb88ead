/*
 * A labelled counter tile. One text shows a value, one shows a name, and a third holds a badge
 * count that appears only when it is positive. Each setter writes through the holder and returns
 * this, so calls chain, as InterpersonalFriendViewV2 does when it fills its three tiles.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.interpersonal.R;

public class InterpersonalFriendItemViewV2 extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_friend_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extrasData) {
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

    public InterpersonalFriendItemViewV2(Context context) {
        this(context, null);
    }

    public InterpersonalFriendItemViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalFriendItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public InterpersonalFriendItemViewV2 setValue(Object value){
        getHolder().$(R.id.tv_friends).text(value);
        return this;
    }

    public InterpersonalFriendItemViewV2 setName(Object value){
        getHolder().$(R.id.tv_friends_name).text(value);
        return this;
    }

    public InterpersonalFriendItemViewV2 setCount(Object value){
        // Only a String is parsed, and null or any other type counts as 0. For example, "3" shows
        // the badge with 3, and "abc" fails to parse and falls back to 0. A count of 0 or below
        // hides the badge.
        int count = 0;
        if (value instanceof String){
            try {
                count = Integer.parseInt((String) value);
            }catch (Exception e){
                count = 0;
            }
        }
        getHolder().$(R.id.tv_friends_count).text(String.valueOf(count)).visible(count>0);
        return this;
    }

    /**
     * Only toggles visibility and leaves the last count text in place.
     */
    public InterpersonalFriendItemViewV2 setCount(boolean isRead){
        getHolder().$(R.id.tv_friends_count).visible(isRead);
        return this;
    }
}
