/*
 * Renders one top-level comment with a collapsible, paged list of its replies. bindView fills the
 * row from a ListDTO and stores that ListDTO as the tag of the reply, like, delete and expand
 * views. It rebuilds the reply area from flags kept on the ListDTO itself (init, expand, loadMore,
 * currentPage and the accumulated list), so the state survives view recycling. Tapping the expand
 * bar either toggles visibility or, while more pages remain, asks NewsPresenter for the next page
 * of 10 replies. onBind receives that page, appends it to the item's list and shows it, and
 * mIsLoadingReply and mCurrentItem tie the single outstanding request to its item.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.bean.IdentityVODTO;
import net.vellarex.club.commonnews.bean.ListDTO;
import net.vellarex.club.commonnews.bean.NewsCommentReply;
import net.vellarex.club.commonnews.data.NewsApis;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.activity.NewsArticleDetailsActivity;

/**
 * 类名：NewsArticleDetailsCommentView
 * 功能：资讯详情评论View
 */
public class NewsArticleDetailsCommentView extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<ListDTO, CommonHolder>,
        View.OnClickListener,
        OnNetWorkBindListener {
    private final WidgetHolder mHolder;
    //Context
    private final Context mContext;
    //一页获取多少条评论回复
    private final Integer mPageSize = 10;
    /**
     * The item whose expand bar was last tapped; onBind applies the next page to it and advances
     * its page counter.
     */
    private ListDTO mCurrentItem;
    //是否正在请求回复分页
    private boolean mIsLoadingReply = false;

    //自定义dialog listener
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object object) {
        }

        // onClick passes the delete view's tag (the bound ListDTO) to DialogUtils with this
        // listener, and the event carries the object this callback receives.
        @Override
        public void onRight(Object object) {
            // 删除发表的评论
            EventManager.send(NewsEvent.News_Article_Details_Comment_Delete, object);
        }
    };

    /**
     * 构造函数
     *
     * @param context ctx
     */
    public NewsArticleDetailsCommentView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context ctx
     * @param attrs   attrs
     */
    public NewsArticleDetailsCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context  ctx
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public NewsArticleDetailsCommentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHolder = getHolder();
        //初始化布局、事件和数据
        init(attrs);
        // Set only after init returns, so the init steps must not use it; the click handlers that
        // use it run later.
        mContext = context;
    }

    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        //创建根布局
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_comment, this);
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

    }

    @Override
    public void initEvent() {
        // onClick tells these eight views apart by id, so each listener here needs a matching
        // branch there.
        getHolder().$(R.id.tv_reply).listener(this);
        getHolder().$(R.id.iv_like).listener(this);
        getHolder().$(R.id.tv_like).listener(this);
        getHolder().$(R.id.iv_delete).listener(this);
        getHolder().$(R.id.tv_delete).listener(this);
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.ll_expand_or_collapse).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_reply == id) {
            //回复
            EventManager.send(NewsEvent.News_Article_Details_Comment_Write_Comments, v.getTag());
        } else if (R.id.iv_like == id || R.id.tv_like == id) {
            //点赞回复
            EventManager.send(NewsEvent.News_Article_Details_Comment_Like, v.getTag());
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
            // 进入个人主页
            String wxId = (String) v.getTag(R.id.iv_avatar);
            // The avatar holds the wxId under the key R.id.iv_avatar, while tv_name holds it as
            // its plain tag; both lead to the same page.
            goPersonalHomePageActivity(wxId);
        } else if (R.id.tv_name == id) {
            // 进入个人主页
            String wxId = (String) v.getTag();
            goPersonalHomePageActivity(wxId);
        } else if (R.id.ll_expand_or_collapse == id) {
            //展开，折叠事件
            ListDTO listDTO = (ListDTO) v.getTag();
            // The flag is flipped before initRecyclerView runs. While more pages remain, the tap
            // goes to the page request instead of collapsing, and onBind later forces the item
            // back to expanded.
            if (listDTO != null) {
                //保存ItemValue，以便获取分页加载数据
                mCurrentItem = listDTO;
                //true is expand click，false is collapse click
                boolean isExpandClick = !listDTO.isExpand();
                //是否展开
                listDTO.setExpand(isExpandClick);
                initRecyclerView(isExpandClick, listDTO);
            }
        }
    }

    /**
     * Sets up the reply RecyclerView once per item, tracked by the item's init flag. It then
     * either requests the next reply page or just shows or hides the replies already loaded.
     */
    @SuppressWarnings("unchecked")
    private void initRecyclerView(boolean isExpandOrCollapseClickEvent, ListDTO listDTO) {
        if (!listDTO.isInit()) {
            listDTO.setInit(true);
            getHolder().$(R.id.rv)
                    .linearManager(true)
                    .adapter(getHolder().$(CommonAdapter.class));
            getHolder().$(CommonAdapter.class).layout(NewsArticleDetailsCommentItemView.class);
        }
        // loadMore stays true until onBind sees the last page, so taps keep fetching; once it is
        // false, taps only toggle.
        if (listDTO.isLoadMore()) {
            //加载更多
            if (mIsLoadingReply) {
                // A tap while a page is in flight is dropped; onBind clears the flag when a
                // response with this tag arrives, whether or not it carries data.
                return;
            }
            mIsLoadingReply = true;
            String articleId = listDTO.getArticleId();
            String commentId = listDTO.getId();
            Integer currentPage = listDTO.getCurrentPage();
            // The item's currentPage is sent as it is; onBind adds 1 to it after each response
            // that carries data.
            getHolder().$(NewsPresenter.class).getReplyByCommentId(articleId, currentPage, mPageSize, commentId);
        } else {
            //展开，折叠
            setExpandOrCollapse(isExpandOrCollapseClickEvent, listDTO);
        }
    }

    @SuppressWarnings("unchecked")
    private void setExpandOrCollapse(boolean isExpandClick, ListDTO listDTO) {
        // Comes from a click, so it changes only visibility and labels and leaves the adapter's
        // items untouched.
        setExpandOrCollapse(false, isExpandClick, listDTO);
    }

    /**
     * isBindViewEvent true means an item that was opened before is being rebound: the adapter is
     * created if this recycled view lacks one, and it is reloaded with the item's stored replies
     * before visibility is set.
     */
    @SuppressWarnings("unchecked")
    private void setExpandOrCollapse(boolean isBindViewEvent, boolean isExpandClick, ListDTO listDTO) {
        if (isBindViewEvent) {
            //刷新回复列表
            if (null == ((RecyclerView) getHolder().f(R.id.rv)).getAdapter()) {
                getHolder().$(R.id.rv)
                        .linearManager(true)
                        .adapter(getHolder().$(CommonAdapter.class));
                getHolder().$(CommonAdapter.class).layout(NewsArticleDetailsCommentItemView.class);
            }
            // Without this reload, a recycled view would keep the replies of whichever comment it
            // showed before.
            getHolder().$(CommonAdapter.class).setItems(listDTO.getList());
        }
        getHolder().$(R.id.rv).visible(isExpandClick);
        // The bar reads "expand more" with a down arrow while pages remain or while the list is
        // collapsed. It reads "collapse" with an up arrow only once every page is loaded and the
        // list is open.
        if (listDTO.isLoadMore() || !isExpandClick) {
            //加载更多，或折叠
            getHolder().$(R.id.tv_expand_or_collapse).text(R.string.news_expand_more_comments);
            getHolder().$(R.id.iv_expand_or_collapse).image(R.drawable.common_ic_news_down_arrow);
        } else {
            //展开
            getHolder().$(R.id.tv_expand_or_collapse).text(R.string.news_collapse);
            getHolder().$(R.id.iv_expand_or_collapse).image(R.drawable.common_ic_news_up_arrow);
        }

        String commentNumStr = listDTO.getCommentNums();
        // An empty count is taken as 0; a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        int commentNum = TextUtils.isEmpty(commentNumStr) ? 0 : Integer.parseInt(commentNumStr);
        // With 0 replies the line always shows; with 3 replies it shows only while the list is
        // open.
        if (commentNum <= 0) {
            // 没有回复时，始终显示分割线
            getHolder().$(R.id.v_split_line).visible(true);
        } else {
            // 有回复时，展开才显示分割线
            getHolder().$(R.id.v_split_line).visible(isExpandClick);
        }
    }

    /**
     * 名称：goPersonalHomePageActivity
     * 功能：进入个人主页
     *
     * @param wxId 用户id
     */
    private void goPersonalHomePageActivity(String wxId) {
        // An empty or null wxId does nothing: no log and no navigation.
        if (TextUtils.isEmpty(wxId)) {
            return;
        }
        int from;
        // The value passed to sendT187ClickLog is 5 when the view's context is
        // NewsArticleDetailsActivity, and 2 otherwise.
        if (mContext instanceof NewsArticleDetailsActivity) {
            from = 5;
        } else {
            from = 2;
        }
        RouteManager.navigation("/ysh_club_interpersonal/provider/InterpersonalProvider", IInterpersonalProvider.class)
                .sendT187ClickLog(from, "");
        // Navigation runs after the log call and uses the context saved by the constructor.
        MyRouteUtils.goMy(mContext, wxId);
    }

    @Override
    public void initData() {

    }

    /**
     * Expects a non-null item. It ends by rebuilding the reply area from the item's own flags,
     * since this view may have shown another comment before.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, @Nullable ListDTO item) {
        String uAvatarName = item.getUavatar();
        String wxId = item.getWxId();
        // Avatar 头像
        getHolder().$(R.id.iv_avatar)
                .image(TextUtils.isEmpty(uAvatarName), R.drawable.common_ic_new_default_head, uAvatarName);
        //保存wxId，在Click点击事件中获取后进入个人主页
        getHolder().f(R.id.iv_avatar).setTag(R.id.iv_avatar, wxId);
        // Name 名称
        getHolder().$(R.id.tv_name).text(item.getUname());
        //保存wxId，在Click点击事件中获取后进入个人主页
        getHolder().f(R.id.tv_name).setTag(wxId);
        boolean isOfficialAccount = MyAccountTypeProvider.isServiceAccount(item.getUserType());
        // tv_name_content, iv_service_account
        if (isOfficialAccount) {
            // INVISIBLE instead of GONE keeps the space the identity text takes in the layout.
            getHolder().f(R.id.tv_name_content).setVisibility(View.INVISIBLE);
            getHolder().$(R.id.iv_service_account).visible(true);
        } else {
            IdentityVODTO identityVODTO = item.getIdentityVO();
            // A missing IdentityVO gives an empty identity line that is still visible.
            getHolder().$(R.id.tv_name_content)
                    .text(identityVODTO != null ? identityVODTO.getIdentity() : "")
                    .visible(true);
            getHolder().$(R.id.iv_service_account).visible(false);
        }
        // Like 点赞
        boolean isLike = "1".equals(item.getLike());
        getHolder().$(R.id.iv_like).image(isLike,
                R.drawable.common_ic_news_like_clicked,
                R.drawable.common_ic_news_like);
        getHolder().f(R.id.iv_like).setTag(item);
        // A liked comment gets a red count and any other gets grey; the icon above follows the
        // same "1" test.
        getHolder().$(R.id.tv_like)
                .textColor(isLike, ResUtils.getColor(R.color.red_d01a33), ResUtils.getColor(R.color.black_666666));
        String commentLikeNums = item.getCommentLikeNums();
        // A count of "0" shows the news_like label; any other string, such as "7", is shown as it
        // is.
        getHolder().$(R.id.tv_like)
                .text("0".equals(commentLikeNums), ResUtils.getString(R.string.news_like), commentLikeNums);
        getHolder().f(R.id.tv_like).setTag(item);
        // Content 内容
        getHolder().$(R.id.tv_content).text(item.getCommentContent());
        // Create Time 创建时间
        String publishTs = item.getPublishTs();
        String createTime = TextUtils.isEmpty(publishTs) ? "" : TimeUtils.getDisplayTime(Long.parseLong(publishTs));
        getHolder().$(R.id.tv_time).text(createTime);
        // Reply回复
        //回复数量
        String commentNumStr = item.getCommentNums();
        // Parses the count the same way setExpandOrCollapse does. With 4 replies the reply button
        // uses common_reply_format and the expand bar appears; with 0 it shows news_reply and the
        // bar is hidden.
        int commentNum = TextUtils.isEmpty(commentNumStr) ? 0 : Integer.parseInt(commentNumStr);
        boolean hasComments = commentNum > 0;
        if (hasComments) {
            // 有回复时，显示回复数
            String comments = String.format(ResUtils.getString(R.string.common_reply_format, commentNumStr));
            getHolder().$(R.id.tv_reply).text(comments);
        } else {
            // 没有回复时，显示“回复”
            getHolder().$(R.id.tv_reply).text(R.string.news_reply);
        }
        //保存实体，以便点击回复时获取实体传给编辑框
        getHolder().f(R.id.tv_reply).setTag(item);
        // Expand 扩展，收起
        getHolder().$(R.id.ll_expand_or_collapse).visible(hasComments);
        getHolder().f(R.id.ll_expand_or_collapse).setTag(item);
        // 是否是我的回复
        boolean isSelf = !TextUtils.isEmpty(wxId) && wxId.equals(UserInfoManager.getId());
        // Delete controls show only when the comment's non-empty wxId equals
        // UserInfoManager.getId().
        getHolder().$(R.id.iv_delete).visible(isSelf);
        getHolder().$(R.id.tv_delete).visible(isSelf);
        getHolder().f(R.id.iv_delete).setTag(item);
        getHolder().f(R.id.tv_delete).setTag(item);
        //展开，收起
        setExpandOrCollapse(item.isInit(), item.isExpand(), item);
    }

    /**
     * Handles only NewsApis.Get_Reply_By_Article_Id responses, lets every other tag pass, and
     * returns false in every case.
     */
    @Override
    public boolean onBind(@NonNull String tag, @Nullable Object sender, @NonNull NetWorkBindInfo<?> bindInfo, @Nullable Object data, @Nullable Object extra, boolean isSuccess) {
        if (NewsApis.Get_Reply_By_Article_Id.equals(tag)) {
            mIsLoadingReply = false;
        }
        // A response with null data only clears the loading flag; the page and the list stay
        // unchanged, so the next tap asks for the same page again.
        if (NewsApis.Get_Reply_By_Article_Id.equals(tag) && data != null) {
            //加载更多回复
            NewsCommentReply commentReply = (NewsCommentReply) data;
            List<ListDTO> replyCommentList = commentReply.getList();
            Integer totalPages = commentReply.getTotalPages();
            Integer currentPage = mCurrentItem.getCurrentPage();
            // Integer.equals compares values, so with totalPages 3 the response for page 3 ends
            // paging; currentPage then becomes 4 and loadMore stays false.
            if (currentPage.equals(totalPages)) {
                //加载到最后一页
                mCurrentItem.setLoadMore(false);
            }
            //展开
            setExpandOrCollapse(true, mCurrentItem);
            //标记为展开
            mCurrentItem.setExpand(true);
            // Replies go into the item's own list, which is created on first use. Each page is
            // appended, so after pages 1 and 2 it holds up to 20 entries. currentPage advances
            // even when a page's list is null.
            if (replyCommentList != null) {
                List<ListDTO> dtoList = mCurrentItem.getList();
                if (null == dtoList) {
                    //如果没有值提前初始化
                    dtoList = new ArrayList<ListDTO>();
                    mCurrentItem.setList(dtoList);
                }
                dtoList.addAll(replyCommentList);
                getHolder().$(CommonAdapter.class).setItems(dtoList);
            }
            //下一页
            mCurrentItem.setCurrentPage(currentPage + 1);
        }
        return false;
    }
}
