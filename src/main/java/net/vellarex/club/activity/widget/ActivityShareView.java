/*
 * Share card that shows the signed-in user's avatar and nickname over a background that callers
 * can replace. The constructor calls init, whose data step reads UserInfoManager once, so the card
 * shows the user data as it was at creation. setBg changes the background of the cl container and
 * returns this for chaining.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonuser.manager.UserInfoManager;

public class ActivityShareView extends FrameLayout implements
        IView<WidgetHolder> {

    /**
     * Final and assigned before the constructor body runs init.
     */
    private final WidgetHolder mHolder = getHolder();

    public ActivityShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityShareView(Context context) {
        this(context, null);
    }

    public ActivityShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup v) {
        return WidgetHolder.initRootView(R.layout.activity_widget_share, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        // Read at init only; later changes to the user's avatar or nickname do not refresh this
        // card.
        getHolder().$(R.id.iv_avatar).image(UserInfoManager.getAvatar());
        getHolder().$(R.id.tv_name).text(UserInfoManager.getNickName());
    }

    @Override
    public void initEvent() {

    }

    public ActivityShareView setBg(Drawable bg){
        getHolder().$(R.id.cl).bg(bg);
        return this;
    }
}
