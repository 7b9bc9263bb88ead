/*
 * Header for the album-editing screen. It only inflates the header layout into this FrameLayout,
 * and the constructor's init call runs the three setup hooks, which are all empty.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.picturelive.R;

/**
 * 编辑相册头
 */
public class PictureLiveEidtAlbumHeaderView extends FrameLayout implements IView<WidgetHolder> { 

    private WidgetHolder mHolder;

    public PictureLiveEidtAlbumHeaderView(Context context) {
        this(context, null);
    }

    public PictureLiveEidtAlbumHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here with null attributes and style 0. The holder is
     * fetched before init so the hooks can reach child views.
     */
    public PictureLiveEidtAlbumHeaderView(Context context, AttributeSet attrs, int defStyleAttr) { 
        super(context, attrs, defStyleAttr); 
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object object) { 
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public WidgetHolder getHolder() { 
        return WidgetHolder.getHolder(mHolder, this);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup root) { 
        return WidgetHolder.initRootView(R.layout.picturelive_widget_edit_album_header, this);
    }
}
