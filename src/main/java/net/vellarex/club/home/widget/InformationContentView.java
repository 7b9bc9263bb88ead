/*
 * Fills one recommendation row. It sets the title, empties the fl_layout container and, based on
 * the item's contentType, adds one child card: either an article view, chosen from the first
 * article's own contentType and its image count, or an investment card built from the first
 * investment entry. getContentListInfo copies article data into ContentListInfo through a JSON
 * round trip and also stores the result in mContentInfo. The shared mArticleClickListener reads
 * that field when a card is tapped, so a conversion must happen before the listener can act.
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

import com.google.gson.Gson;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonhome.bean.ArticleInfo;
import net.vellarex.club.commonhome.bean.RecommendPosContentInfo;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.home.R;

/**
 * 自定义接口实现View
 */
public class InformationContentView extends FrameLayout implements IView<WidgetHolder>, IBindView<RecommendPosContentInfo, CommonHolder> {

    /**
     * Holds the last article converted by getContentListInfo. The click listener opens the detail
     * page for this item's id.
     */
    private ContentListInfo mContentInfo;

    public InformationContentView(@NonNull Context context) {
        this(context, null);
    }

    public InformationContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors delegate here. Field initializers such as mHolder run
     * once, after the FrameLayout super call and before init, so the holder already exists when
     * init starts.
     */
    public InformationContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        return WidgetHolder.initRootView(R.layout.home_widget_information_content_view, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View convertView, int position, RecommendPosContentInfo info) {
        getHolder().$(R.id.tv_title).text(info.title);
        // Clears any children added by an earlier bind, so a reused row never shows two cards
        // stacked.
        getHolder().$(R.id.fl_layout).removeAll();
        int contentType = info.contentType;
        // Type 4 is an article, and only the first entry of articles is shown. An empty list makes
        // get(0) throw IndexOutOfBoundsException.
        if(4 ==contentType){
            ArticleInfo articleInfo =  info.articles.get(0);
            // An article whose own contentType is 2 gets the video layout, whatever images it has.
            if(2 == articleInfo.contentType){
                NormalVideoNewsView normalVideoNewsView = new NormalVideoNewsView(getContext());
                normalVideoNewsView.setData(getContentListInfo(articleInfo));
                normalVideoNewsView.setOnClickListener(mArticleClickListener);
                //添加视频资讯
                getHolder().f(R.id.fl_layout, FrameLayout.class).addView(normalVideoNewsView);
            }else {
                List<String> imgLst = articleInfo.imgLst;
                // The image list picks the layout. A null list gives text only, three or more
                // images give the multi-image view, and zero to two images (an empty list
                // included) fall through to the single-image view.
                if(null ==imgLst){
                    //纯文字，无图
                    NormalTextNewsView normalNewsView = new NormalTextNewsView(getContext());
                    normalNewsView.setData(getContentListInfo(articleInfo));
                    normalNewsView.setOnClickListener(mArticleClickListener);
                    //添加纯文字资讯
                    getHolder().f(R.id.fl_layout, FrameLayout.class).addView(normalNewsView);
                }else if(null !=imgLst && imgLst.size()>2){
                    //多张图
                    NormalMultiGraphNewsView newsView = new NormalMultiGraphNewsView(getContext());
                    newsView.setData(getContentListInfo(articleInfo));
                    newsView.setOnClickListener(mArticleClickListener);
                    //添加多图资讯
                    getHolder().f(R.id.fl_layout, FrameLayout.class).addView(newsView);
                }else {
                    //纯图片资讯视图
                    NormalNewsView normalNewsView = new NormalNewsView(getContext());
                    normalNewsView.setData(getContentListInfo(articleInfo));
                    normalNewsView.setOnClickListener(mArticleClickListener);
                    //添加纯图片资讯
                    getHolder().f(R.id.fl_layout, FrameLayout.class).addView(normalNewsView);
                }
            }
        }else if(5 ==contentType){
            //构建招商卡片
            InvestmentCardView investmentCardView = new InvestmentCardView(getContext());
            investmentCardView.setData(info.invesInfos.get(0));
            //添加招商卡片
            getHolder().f(R.id.fl_layout, FrameLayout.class).addView(investmentCardView);
        }

    }


    /**
     * 转换为资讯列表数据
     */
    private ContentListInfo getContentListInfo(ArticleInfo  articleInfo){
        // Serializing and then parsing carries fields with matching JSON names from ArticleInfo
        // into ContentListInfo. Gson skips names that ContentListInfo lacks and leaves its
        // unmatched fields at their defaults.
        String articleString = GsonUtils.creatJsonString(articleInfo);//序列化为JSON
        Gson gson = new Gson();
        mContentInfo = gson.fromJson(articleString, ContentListInfo.class);
        return mContentInfo;
    }

    /**
     * Every article card shares this one listener. It reads mContentInfo at click time rather than
     * capturing its own article, so it opens whichever article was converted last, and it does
     * nothing before any conversion.
     */
    private View.OnClickListener mArticleClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(null ==mContentInfo){return;}
            NewsRouteUtil.goNewsArticleDetailsActivity(getContext(),mContentInfo.getId());//资讯详情
        }
    };

}
