/*
 * Shows a grid of quick-entry shortcuts. When more than four entries arrive, the first four get
 * colored backgrounds and go into a four-column RecyclerView. The rest are split into pages of
 * twelve, each page a KingKongPageItemView shown in a ViewPager. Grid taps reach onClickItemView,
 * which starts the entry's stored link through USLinkRouteManager. The view hides itself when it
 * is given no entries.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.KingKongInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.KingKongAdapter;

/**
 * 自定义接口实现View
 */
public class KingKongAreaView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    /**
     * Found in initLayout. updataItemData sets a new adapter on it each call.
     */
    private ViewPager mVpContent;
    private KingKongAdapter mPagerAdapter;
    /**
     * Page views for the current data, replaced rather than reused on every update.
     */
    private List<View> mViews;

    public KingKongAreaView(@NonNull Context context) {
        this(context, null);
    }

    public KingKongAreaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers, pageSize included, run before init, so pageSize is already 12 when data
     * arrives.
     */
    public KingKongAreaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //<editor-fold desc="IView">
    /**
     * 根布局.不推荐重写
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflaterParam, ViewGroup containerParam) {
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong_areas, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object objectParam) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        //使用 CommonAdapter 适配器. 如果默认提供的 CommonAdapter 不能满足需求, 则自己构建.
        getHolder().$(R.id.rv).gridManager(true,4).adapter(getHolder().$(CommonAdapter.class));//Grid布局
        // The column count of 4 matches the grid manager and the four entries moved into the grid.
        getHolder().$(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(4, (int)ResUtils.dpToPx(4),false));
        // Each grid row is a KingKongItemView, which reads haveBg and drawableBg when bound.
        getHolder().$(CommonAdapter.class).layout(KingKongItemView.class);//设置Item集合布局
        mVpContent = getHolder().f(R.id.vp_kingkong,ViewPager.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mHolder.$(CommonAdapter.class).setOnItemListeners();
    }
    //</editor-fold>


    public void updataItemData(ArrayList<KingKongInfo.KingKongListInfo> kingKongIndex) {
        // Null or empty input hides the whole area and leaves earlier grid and pager contents as
        // they were.
        if(null ==kingKongIndex || kingKongIndex.isEmpty()){setVisibility(GONE);return;}
        setVisibility(VISIBLE);//队界面可见
        // Clears the old grid items before refilling.
        mHolder.$(CommonAdapter.class).clear();
        //处理添加单独的头数据
        ArrayList<KingKongInfo.KingKongListInfo> kingKongTopIndex = new ArrayList<>();
        // With four or fewer entries the grid is skipped: it is hidden, and all entries go to the
        // pager without backgrounds.
        if(kingKongIndex.size()>4){
           getHolder().$(R.id.rv).visible(true);
            for(int i=0;i<4;i++){
                KingKongInfo.KingKongListInfo  kingKongListInfo = kingKongIndex.get(i);
                // Flags the entry so KingKongItemView applies its background. Positions 0 to 3 get
                // bg1 to bg4.
                kingKongListInfo.haveBg = true;
                if(i==0){
                    kingKongListInfo.drawableBg = ResUtils.getDrawable(R.drawable.shape_king_kong_bg1);
                }
                if(i==1){
                    kingKongListInfo.drawableBg = ResUtils.getDrawable(R.drawable.shape_king_kong_bg2);
                }
                if(i==2){
                    kingKongListInfo.drawableBg = ResUtils.getDrawable(R.drawable.shape_king_kong_bg3);
                }
                if(i==3){
                    kingKongListInfo.drawableBg = ResUtils.getDrawable(R.drawable.shape_king_kong_bg4);
                }
                kingKongTopIndex.add(kingKongIndex.get(i));//填充前四个数据
            }
            mHolder.$(CommonAdapter.class).addItems(kingKongTopIndex);//gridView添加前四个
            //取放开前四个数据
            for(int i=0;i<4;i++){
                // Removes the four grid entries from the caller's own list. The caller's list is
                // therefore shorter after this call, and the paging below sees only the remaining
                // entries.
                kingKongIndex.remove(0);
            }
        }else {
            getHolder().$(R.id.rv).visible(false);
        }
        //计算viewPager大小
        int datasCount = kingKongIndex.size();
        // pageSize is a float, so the division is not truncated. For example, 26 remaining entries
        // give 26/12 ≈ 2.17, which rounds up to 3 pages.
        int number = (int) Math.ceil(datasCount / pageSize);
        mViews = new ArrayList<>();
        for(int i=0;i<number;i++){
            KingKongPageItemView kingKongPageItemView = new KingKongPageItemView(getContext());
            //构建子集合内容
            ArrayList<KingKongInfo.KingKongListInfo> kingKongPage = new ArrayList<>();
            int fromInex  = (int)(i*pageSize);
            int toIndex = (int)((i+1)*pageSize);
            // With 26 entries, page 2 spans indices 24 to 35, but only 24 and 25 exist. The
            // j<datasCount check keeps the last page short instead of reading past the end.
            for(int j=fromInex;j<toIndex;j++){
                if(j<datasCount){
                    kingKongPage.add(kingKongIndex.get(j));
                }
            }
            kingKongPageItemView.updataList(kingKongPage);
            mViews.add(kingKongPageItemView);
        }
        mPagerAdapter = new KingKongAdapter(mViews);
        // Setting the new adapter drops the pages from any earlier update.
        mVpContent.setAdapter(mPagerAdapter);
    }

    /** 在构建时确定好，每页12个 */
    private float pageSize = 12.0f;


    @Override
    public void onClickItemView(int position, Object  item, int viewType, View convertView, Object  childItem, View itemChildView) {
        //跳转链接
        KingKongInfo.KingKongListInfo kingKongInfo = (KingKongInfo.KingKongListInfo)item;
        // Entries without a link are ignored. The cast assumes every grid item is a
        // KingKongListInfo.
        if(kingKongInfo == null || TextUtils.isNull(kingKongInfo.jsonContext)){return;}
        USLinkRouteManager.start(kingKongInfo.jsonContext,getContext());
    }

    @Override
    public void onClickItemChildView(int position, Object  item, int viewType, View convertView, Object  childItem, View itemChildView) {

    }
}
