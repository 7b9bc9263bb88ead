/*
 * Builds a share card that shows the current user's avatar and nickname above some content, with
 * an optional bottom line. Callers create it, call initView with a background, the content and the
 * bottom text, and may chain the color setters, each of which returns this. User details are read
 * from UserInfoManager when initView runs, not at construction.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.R;

/**
 * Description:动态分享页
 */
public class InterpersonalShareView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Created by a field initializer before the constructor body runs, so init(attrs) can use it.
     */
    private final WidgetHolder mHolder = getHolder();
    public InterpersonalShareView(Context context) {
        this(context,null);
    }

    public InterpersonalShareView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InterpersonalShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }    
    
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_share,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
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
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * content and bottom are typed as Object and handed to the holder's text() unchanged.
     */
    public InterpersonalShareView initView(Drawable bg, Object content, Object bottom){
        getHolder().$(R.id.cl).bg(bg);
        getHolder().$(R.id.iv).image(UserInfoManager.getAvatar());
        getHolder().$(R.id.tv_name).text(UserInfoManager.getNickName());
        getHolder().$(R.id.tv_content).text(content);

        // Only null counts as absent. An empty string still shows both the bottom text and the
        // split line.
        boolean hasBottom = null!=bottom;
        getHolder().$(R.id.tv_bottom).text(bottom).visible(hasBottom);
        getHolder().$(R.id.view_spilt_line).text(bottom).visible(hasBottom);

        return this;
    }

    /**
     * Applies one color to both tv_name and tv. Like the other setters, it passes its argument
     * through ResUtils.getColor before applying it.
     */
    public InterpersonalShareView setNameColor(int color){
        getHolder().$(R.id.tv_name).textColor(ResUtils.getColor(color));
        getHolder().$(R.id.tv).textColor(ResUtils.getColor(color));
        return this;
    }

    public InterpersonalShareView setContentColor(int color){
        getHolder().$(R.id.tv_content).textColor(ResUtils.getColor(color));
        return this;
    }

    public InterpersonalShareView setSpiltLineColor(int color){
        getHolder().$(R.id.view_spilt_line).textColor(ResUtils.getColor(color));
        return this;
    }

    public InterpersonalShareView setBottomColor(int color){
        getHolder().$(R.id.tv_bottom).textColor(ResUtils.getColor(color));
        return this;
    }
}
