/*
 * Renders one reply row inside a comment's reply list: bindView fills the avatar, the author (with
 * an optional "replied to" name), the like state and count, the text and the time, and shows
 * delete controls only on the current user's own replies. bindView stores the bound ListDTO (or,
 * for the avatar, the author's wxId) as view tags. onClick reads those tags back to post reply,
 * like or delete events through EventManager, or to open the author's page. Deletion first shows a
 * confirmation dialog, and its right-button callback sends the delete event.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.bean.ListDTO;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.news.R;

/**
 * 类名：NewsArticleDetailsCommentItemView
 * 功能：资讯详情评论item View
 */
public class NewsArticleDetailsCommentItemView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<ListDTO, CommonHolder>,
        View.OnClickListener {
    /**
     * Assigned in the constructor; getHolder passes it back into WidgetHolder.getHolder on every
     * lookup.
     */
    private final WidgetHolder mHolder;
    //Context
    private final Context mContext;
    //自定义dialog listener
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object object) {
        }

        // onClick hands DialogUtils the delete view's tag (the bound ListDTO) together with this
        // listener, and the event carries the object this callback receives.
        @Override
        public void onRight(Object object) {
            // 删除发表的评论
            EventManager.send(NewsEvent.News_Article_Details_Comment_Item_Delete, object);
        }
    };

    /**
     * 构造函数
     *
     * @param context ctx
     */
    public NewsArticleDetailsCommentItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context ctx
     * @param attrs   attrs
     */
    public NewsArticleDetailsCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context  ctx
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public NewsArticleDetailsCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHolder = getHolder();
        //初始化布局、事件和数据
        init(attrs);
        // mContext is set only after init returns, so initLayout, initEvent and initData must not
        // read it; onClick uses it later.
        mContext = context;
    }

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        //创建根布局
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_comment_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        //like未点击状态字设置默认颜色
        getHolder().$(R.id.tv_like).textColor(ResUtils.getColor(R.color.black_666666));
        // Gives the unliked look as a default; bindView overwrites the icon for each item.
        getHolder().$(R.id.iv_like).image(R.drawable.common_ic_news_like);
    }

    @Override
    public void initEvent() {
        // All six views share this listener and onClick tells them apart by id, so a new clickable
        // view needs both a listener call here and a branch there.
        getHolder().$(R.id.tv_reply).listener(this);
        getHolder().$(R.id.iv_like).listener(this);
        getHolder().$(R.id.tv_like).listener(this);
        getHolder().$(R.id.iv_delete).listener(this);
        getHolder().$(R.id.tv_delete).listener(this);
        getHolder().$(R.id.iv_avatar).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_reply == id) {
            //回复
            EventManager.send(NewsEvent.News_Article_Details_Comment_Item_Write_Comments, v.getTag());
        } else if (R.id.iv_like == id || R.id.tv_like == id) {
            //点赞回复
            EventManager.send(NewsEvent.News_Article_Details_Comment_Item_Like, v.getTag());
        } else if (R.id.iv_delete == id || R.id.tv_delete == id) {
            //删除我的回复
            DialogUtils.show(getContext(),
                    R.string.news_tips,
                    R.string.news_delete_tips,
                    mCustomBaseDialogListener,
                    v.getTag(),
                    R.string.cancel,
                    R.string.news_delete);
        } else if (R.id.iv_avatar == id) {
            //头像
            String wxId = (String) v.getTag(R.id.iv_avatar);
            // The wxId comes from the keyed tag that bindView sets on the avatar, not from the
            // plain tag the other views use.
            MyRouteUtils.goMy(mContext, wxId);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Expects a non-null item. Rows are recycled, so every view is either re-set or hidden for
     * each item, and text left over from an earlier item stays out of sight.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, @Nullable ListDTO item) {
        String uAvatarName = item.getUavatar();
        String wxId = item.getWxId();
        String twxNickName = item.getTwxNickName();
        // Avatar 头像
        getHolder().$(R.id.iv_avatar)
                .image(TextUtils.isEmpty(uAvatarName), R.drawable.common_ic_new_default_head, uAvatarName);
        //保存wxId，在Click点击事件中获取后进入个人主页
        getHolder().f(R.id.iv_avatar).setTag(R.id.iv_avatar, wxId);
        // Name 名称（是否包含回复了某人)
        boolean isNotReplied = TextUtils.isEmpty(twxNickName);
        // With no target nickname, the single tv_user_name shows the author; otherwise tv_name,
        // tv_replied and tv_replied_name form an "author replied to target" line.
        if (isNotReplied) {
            getHolder().$(R.id.tv_user_name).text(item.getUname());
        } else {
            // tv_name
            getHolder().$(R.id.tv_name).text(item.getUname());
            // tv_replied_name
            getHolder().$(R.id.tv_replied_name).text(twxNickName);
        }
        getHolder().$(R.id.tv_user_name).visible(isNotReplied);
        getHolder().$(R.id.tv_name).visible(!isNotReplied);
        getHolder().$(R.id.tv_replied).visible(!isNotReplied);
        getHolder().$(R.id.tv_replied_name).visible(!isNotReplied);
        // Like 点赞
        getHolder().$(R.id.iv_like).image(
                "1".equals(item.getLike()),
                R.drawable.common_ic_news_like_clicked,
                R.drawable.common_ic_news_like);
        String commentLikeNums = item.getCommentLikeNums();
        // A count of exactly "0" shows the news_like label instead; a count of "12" is shown as
        // 12.
        getHolder().$(R.id.tv_like).text("0".equals(commentLikeNums),
                ResUtils.getString(R.string.news_like), commentLikeNums);
        // Both like views carry the item, so a tap on either sends the same row with the like
        // event.
        getHolder().f(R.id.iv_like).setTag(item);
        getHolder().f(R.id.tv_like).setTag(item);
        // Content 内容
        getHolder().$(R.id.tv_content).text(item.getCommentContent());
        // Create Time 创建时间
        String publishTs = item.getPublishTs();
        // An empty timestamp gives an empty time; a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        String createTime = TextUtils.isEmpty(publishTs) ? "" : TimeUtils.getDisplayTime(Long.parseLong(publishTs));
        getHolder().$(R.id.tv_time).text(createTime);
        //保存实体，以便点击回复时获取实体传给编辑框
        getHolder().f(R.id.tv_reply).setTag(item);
        // 是否是我的回复
        boolean isSelf = !TextUtils.isEmpty(wxId) && wxId.equals(UserInfoManager.getId());
        // Delete shows only when the reply has a non-empty wxId equal to UserInfoManager.getId();
        // an empty wxId never counts as the user's own.
        getHolder().$(R.id.iv_delete).visible(isSelf);
        getHolder().$(R.id.tv_delete).visible(isSelf);
        getHolder().f(R.id.iv_delete).setTag(item);
        getHolder().f(R.id.tv_delete).setTag(item);
    }
}
