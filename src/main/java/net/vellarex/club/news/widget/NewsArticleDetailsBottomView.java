/*
 * Renders the bottom action bar of an article details page and routes its taps. Icons and their
 * text views share one handler, which groups the ids into share, like, write comment, AI comment
 * and comment actions. Each action sends a NewsEvent through EventManager and then calls the
 * ClickCallback if one is set. Sharing needs no login, while any other tap opens the login page
 * when UserInfoManager reports no session. setCommentValue stores the count that onClick later
 * reads to choose between writing a comment and jumping to the comments.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.news.R;

public class NewsArticleDetailsBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Receiver for the bar's actions; onClick calls it only after sending the matching event, and
     * only for taps that pass the login check, except share.
     */
    public interface ClickCallback{

        void onWriteCommentsCallback();
        void onWriteCommentsAiCallback();
        void onShareCallback();
        void onLikeCallback();

    }

    private ClickCallback mClickCallback;

    /**
     * 评论数
     */
    private int mCommentCount;

    public NewsArticleDetailsBottomView(Context context) {
        this(context, null);
    }

    public NewsArticleDetailsBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsArticleDetailsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Assigned after super() returns and before init(attrs) runs in the constructor body, so the
     * field is set before initEvent calls getHolder().
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parentView) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.cl_write_comments).listener(this);
        getHolder().$(R.id.iv_like).listener(this);//点赞
        getHolder().$(R.id.iv_share).listener(this);//分享
        getHolder().$(R.id.stv_comment_ai).listener(this);//文章详情底部评论-AI生成
        getHolder().$(R.id.iv_comment).listener(this);//评论
        getHolder().$(R.id.tv_comment_count).listener(this);//评论
        getHolder().$(R.id.tv_like_count).listener(this);//点赞
        getHolder().$(R.id.tv_share).listener(this);//分享
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View view) {
        // Share is checked first so it skips the login check; any other id goes through that check
        // before its action runs. When comments exist, a comment tap sends only the scroll event
        // and calls no callback.
        int id = view.getId();
        //分享数据
        if(R.id.iv_share == id || R.id.tv_share == id){
            //文章详情页-分享
            EventManager.send(NewsEvent.News_Article_Details_Share);
            if(mClickCallback != null){
                mClickCallback.onShareCallback();
            }
        }else {
            //判断是否已登录
            if(!UserInfoManager.isLogin()){
                // Only a like tap sends an extra event before the redirect; comment and AI taps go
                // to login with no event.
                if(R.id.iv_like == id || R.id.tv_like_count == id){
                    //文章详情页-点赞（未登录）
                    EventManager.send(NewsEvent.News_Article_Details_Like_Intent);
                }

                LoginUtils.goLoginPage(getContext(), null);

                // Returning here drops the action, so the user must tap again after logging in.
                return;
            }

            if(R.id.cl_write_comments == id){
                //文章详情页-写评论
                EventManager.send(NewsEvent.News_Article_Details_Write_Comments);
                if(mClickCallback != null){
                    mClickCallback.onWriteCommentsCallback();
                }
            }else if(R.id.iv_like == id || R.id.tv_like_count == id){
                //文章详情页-点赞
                EventManager.send(NewsEvent.News_Article_Details_Like);
                if(mClickCallback != null){
                    mClickCallback.onLikeCallback();
                }
            }else if(R.id.stv_comment_ai == id){
                //文章详情页-AI生成评论
                EventManager.send(NewsEvent.News_Article_Details_Write_Comments_Ai);
                if(mClickCallback != null){
                    mClickCallback.onWriteCommentsAiCallback();
                }
            }else if(R.id.iv_comment == id || R.id.tv_comment_count == id){

                //文章详细进来无评论时，点击评论跳转到写评论；
                //文章详细进来有评论时，点击评论跳转到第一条评论所在的坐标；

                if(mCommentCount == 0){
                    //文章详情页-写评论
                    EventManager.send(NewsEvent.News_Article_Details_Write_Comments);
                    // Reached when mCommentCount is 0, which is also its value before
                    // setCommentValue is first called.
                    if(mClickCallback != null){
                        mClickCallback.onWriteCommentsCallback();
                    }
                }else {
                    //文章详情页-点击评论跳转到第一条评论所在的坐标（下滑到评论处）
                    EventManager.send(NewsEvent.News_Article_Details_Comment_Swipe_To_Top);

                }
            }
        }
    }

    public NewsArticleDetailsBottomView setLikeValue(Object value){
        getHolder().<CommonHolder>$(R.id.tv_like_count).text(value);

        return this;
    }

    /**
     * Passes a null image, so a liked state shows the default liked drawable.
     */
    public NewsArticleDetailsBottomView setLikeValue(int likeCountInt, String likeStatus){
        return setLikeValue(likeCountInt, likeStatus, null);
    }

    public NewsArticleDetailsBottomView setLikeValue(int likeCountInt, String likeStatus, String likeImage){
        String likeCountString = "";
        Object likeCountValue = likeCountString;

        // Counts from 1 to 999 show as digits and larger ones as "999+"; for example 1500 gives
        // "999+", while 0 or a negative count leaves the string empty so the add-like prompt
        // resource is shown instead.
        if (likeCountInt > 0
                && likeCountInt <= 999) {
            likeCountString = String.valueOf(likeCountInt);
            likeCountValue = likeCountString;
        } else if (likeCountInt > 999) {
            likeCountString = "999+";
            likeCountValue = likeCountString;
        }

        // Only a likeStatus of exactly "1" counts as liked and selects the theme color; null or
        // any other value gives the dark text color.
        getHolder().<CommonHolder>$(R.id.tv_like_count)
                .text(TextUtils.isEmpty(likeCountString) ? R.string.common_add_my_like : likeCountValue)
                .textColorRes("1".equals(likeStatus) ? R.color.theme_main: R.color.black_222222);

        // A null or empty likeImage falls back to the default liked drawable; a non-empty one is
        // passed instead, cast to Object so both branches of the conditional share one type.
        getHolder().$(R.id.iv_like)
                .image("1".equals(likeStatus), TextUtils.isEmpty(likeImage) ? R.drawable.common_add_my_liked : (Object) likeImage, R.drawable.common_add_my_like);

        return this;
    }

    public NewsArticleDetailsBottomView setCommentValue(String commentCountString){

        // A null or empty string counts as 0; text that is not a plain integer makes
        // Integer.parseInt throw NumberFormatException, which reaches the caller.
        int commentCountInt = !TextUtils.isEmpty(commentCountString) ? Integer.parseInt(commentCountString) : 0;
        mCommentCount = commentCountInt;

        String showCommentCountString = "";
        Object showCommentCountValue = showCommentCountString;

        // Same capping as the like count: "42" shows 42, "1000" shows "999+", and "0" shows the
        // generic comment label.
        if (commentCountInt > 0 && commentCountInt <= 999) {
            showCommentCountString = String.valueOf(commentCountInt);
            showCommentCountValue = showCommentCountString;
        } else if (commentCountInt > 999) {
            showCommentCountString = "999+";
            showCommentCountValue = showCommentCountString;
        }

        getHolder().<CommonHolder>$(R.id.tv_comment_count)
                .text(TextUtils.isEmpty(showCommentCountString) ? R.string.common_comment : showCommentCountValue);

        // The icon switches only on a positive count, so the generic label and the no-comments
        // icon appear together.
        getHolder().$(R.id.iv_comment)
                .image(commentCountInt > 0, R.drawable.news_ic_has_comments, R.drawable.news_ic_no_comments);

        return this;
    }


    public ImageView getLikeImgView(){
        return getHolder().f(R.id.iv_like, ImageView.class);
    }

    public NewsArticleDetailsBottomView setShowAiComment(){
        // Both flags default to false when never stored, so the AI button stays hidden unless both
        // are saved as true.
        Boolean aigcSwitch = MMKVManager.get(MessageKey.Chat_Aigc_Switch, false);
        Boolean aigcSwitchByContent = MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch_Not_Content, false);
        getHolder().<CommonHolder>$(R.id.stv_comment_ai).visible(aigcSwitch && aigcSwitchByContent);

        return this;
    }

    /**
     * Passing null removes the receiver; taps still send their events.
     */
    public void setClickCallback(ClickCallback clickCallback) {
        mClickCallback = clickCallback;
    }
}
