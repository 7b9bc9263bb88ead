/*
 * Top navigation bar for the picture-live list screen, with back, favourites and search icons that
 * this view's own onClick handles. initEvent runs once from the constructor through init and
 * registers the view as listener on the three icons; onClick then branches on the id of the tapped
 * view.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.picturelive.R;

/**
 * 日出列表视图 日出列表搜索view
 */

public class PictureLiveListNavBarView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Set before init runs, so initEvent can look up the three icons through it.
     */
    private final WidgetHolder mHolder = getHolder();

    public PictureLiveListNavBarView(Context context) {
        this(context, null);
    }

    public PictureLiveListNavBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveListNavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //初始化子组件
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_list_nav_bar, this);
    }

    //初始化组件，并实例化一个持有视图的Holder
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    //初始化属性及绑定监听器
    @Override
    public void init(Object attrs) {
        initLayout();//初始化子组件
        initEvent();//绑定监听器

        initData();//初始化数据
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_search).listener(this);
        getHolder().$(R.id.iv_collected).listener(this);
        getHolder().$(R.id.iv_back).listener(this);
    }

    //设置数据：显示组件视图
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        //关闭
        if (R.id.iv_back == id) {
            // Finishes whichever activity ActivityUtils resolves from the tapped view.
            ActivityUtils.getActivity(v).finish();
        }
        //收藏
        else if (R.id.iv_collected == id) {
            // The favourites route runs only inside the callback passed to LoginUtils.goLoginPage,
            // and the callback runs it without reading isLogin.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                PictureLiveRouteUtil.goPictureLiveMyLikeActivity(getContext());
            });
        }
        //搜索
        else if (R.id.iv_search == id) {
            // The int stored in MMKV under Picture_Live_List_Tab is passed to the search screen
            // together with a fixed true flag and an empty string, so search opens with whatever
            // tab value that key holds.
            int value = MMKVManager.getInt(PictureLiveKey.Picture_Live_List_Tab);
            PictureLiveRouteUtil.goPictureLiveSearchActivity(getContext(), true, value, "");
        }
    }
}
