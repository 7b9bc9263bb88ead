/*
 * Shows a paged list of comments for one article in a dialog, and lets signed-in users post
 * top-level comments, reply, delete and like. User taps and event-bus events record the target
 * level in mIdentifier and the target row in mListDTO, then call a presenter. The response comes
 * back through onBind under a tag, and that branch uses those two fields to find the affected row
 * in the adapter, change it in place, refresh the list and send count events to the article page.
 * Paging of top-level comments is tracked by mCurrentPage and mTotalPages. Paging of replies is
 * tracked on each row.
 */
package net.vellarex.club.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;
import net.vellarex.club.commoncomment.provider.IWriteCommentsDialogProvider;
import net.vellarex.club.commonhome.bean.HomeVideoCommentInfo;
import net.vellarex.club.commonhome.bean.HomeVideoCommentListInfo;
import net.vellarex.club.commonhome.bean.HomeVideoReplyListInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.request.HomeVideoCommentRequest;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.HomeVideoCommentView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Adapter rows are HomeVideoCommentListInfo objects, and a top-level row holds its replies in
 * getList(). Reply changes therefore edit a row's child list and call notifyDataSetChanged on the
 * whole adapter instead of inserting rows.
 */
public class HomeVideoCommentDialog extends BaseDialog<CommonHolder>
{
    /**
     * 一级评论
     */
    private static final String Identifier_Root = "1";
    /**
     * 二级评论
     */
    private static final String Identifier_Parent = "2";
    /**
     * 三级评论
     */
    private static final String Identifier_Child = "3";

    /**
     * Holds the level of the last write, delete or like. onBind reads it when the response
     * arrives, not when the request is sent, so the value set by the most recent action decides
     * where a response is applied.
     */
    private String mIdentifier;
    /**
     * Holds the last reply event received. The parent and child write listeners read its data only
     * when the user submits text, so onEvent stores it before showing the write dialog.
     */
    private IEvent mEvent;

    /**
     * 当前文章id
     */
    private String mArticleId;
    /**
     * 当页
     */
    private Integer mCurrentPage = 1;
    /**
     * 页码大小
     */
    private final Integer mPageSize = 10;
    /**
     * 总页码
     */
    private Integer mTotalPages = mCurrentPage;
    /**
     * Holds the comment row that the latest reply, delete or like acted on. onBind matches adapter
     * rows against its id or its root comment id.
     */
    private HomeVideoCommentListInfo mListDTO;

    public HomeVideoCommentDialog(Context context)
    {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container)
    {
        return R.layout.home_dialog_video_comment_list;
    }

    @Override
    public void initLayout()
    {
        // Pull-to-refresh is disabled, but the list still pages through mRefreshListener's
        // onLoadMore.
        $(R.id.arl_content).enableRefresh(false);
        // Later code reaches the adapter again through $(CommonQuickAdapter.class) to read and
        // change its items.
        $(R.id.rv_comment)
                .linearManager(true)
                .adapter($(CommonQuickAdapter.class))
        ;
        $(CommonQuickAdapter.class).layout(HomeVideoCommentView.class);
        // setArticleId sets the empty view again after it clears the list for a different article.
        $(CommonQuickAdapter.class).setEmptyView(R.layout.common_recycle_empty_view);
    }

    @Override
    public void initEvent()
    {
        // mRefreshListener sends refresh to a reload of the current page and load-more to
        // loadMore.
        f(R.id.arl_content, AppRefreshLayout.class).setRefeshListener(mRefreshListener);
        // Taps on the root frame and on the write box are both handled in onClick.
        $(R.id.fl_root).listener(this);
        $(R.id.tv_write_comments).listener(this);
    }

    @Override
    public void initData()
    {
        // Comments are requested only when the adapter holds at most one item and an article id is
        // set. Reopening the dialog for an article whose comments are already loaded therefore
        // does not fetch them again.
        if ($(CommonQuickAdapter.class).getItemCount() <= 1 && !TextUtils.isEmpty(mArticleId))
        {
            getCommentByArticleId();
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // A tap on fl_root closes the dialog. The write button checks login, then opens the shared
        // write-comments dialog with the top-level listener, which posts against mArticleId.
        int id = v.getId();
        if (R.id.fl_root == id)
        {
            dismiss();
        }
        else if (R.id.tv_write_comments == id)
        {
            // 登陆判断
            if (isLogin()) return;

            // 写评论
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .showWriteCommentsDialog(this, mBottomViewWriteCommentsListener);
        }
    }

    /**
     * Receives event-bus events sent by comment rows, and each of the six branches first sends a
     * signed-out user to login and stops. Reply events store the event so the write listener can
     * read its row later. Delete and like events store the row and level, then call a presenter,
     * and the result is applied in onBind.
     */
    @Subscribe
    @Override
    public void onEvent(IEvent event)
    {
        super.onEvent(event);
        if (event.isIt(NewsEvent.News_Article_Details_Comment_Write_Comments))
        {
            // 登陆判断
            if (isLogin()) return;
            // Stored for mParentWriteCommentsListener, which reads the target row from it when the
            // text is submitted.
            mEvent = event;

            // 二级评论
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .showWriteCommentsDialog(this, mParentWriteCommentsListener);
        }
        else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Write_Comments))
        {
            // 登陆判断
            if (isLogin()) return;
            // Stored for mChildWriteCommentsListener, which builds the reply from this event's
            // row.
            mEvent = event;

            // 三级评论
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .showWriteCommentsDialog(this, mChildWriteCommentsListener);
        }
        else if (event.isIt(NewsEvent.News_Article_Details_Comment_Delete))
        {
            // 登陆判断
            if (isLogin()) return;

            // Data of any other type is ignored, so no request is sent.
            Object object = event.getData();
            if (object instanceof HomeVideoCommentListInfo)
            {
                // Here the parent level means a top-level row. The delete response removes the row
                // from the adapter's own items by this id.
                mIdentifier = Identifier_Parent;
                mListDTO = (HomeVideoCommentListInfo) object;
                $(HomePresenter.class).deleteVideoComment(mListDTO.getId());
            }
        }
        else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Delete))
        {
            // 登陆判断
            if (isLogin()) return;

            Object object = event.getData();
            if (object instanceof HomeVideoCommentListInfo)
            {
                // For the child level, onBind looks for this row inside the child list of the
                // top-level row whose id equals its root comment id.
                mIdentifier = Identifier_Child;
                mListDTO = (HomeVideoCommentListInfo) object;
                $(HomePresenter.class).deleteVideoComment(mListDTO.getId());
            }
        }
        else if (event.isIt(NewsEvent.News_Article_Details_Comment_Like))
        {
            // 登陆判断
            if (isLogin()) return;

            Object object = event.getData();
            if (object instanceof HomeVideoCommentListInfo)
            {
                mIdentifier = Identifier_Parent;
                mListDTO = (HomeVideoCommentListInfo) object;

                String like = mListDTO.getLike();
                // The request asks for the opposite of the current state. A like of "1" sends 0,
                // and any other value, including null, sends 1. The last argument is passed as
                // given. Local counts change only after a successful response, in setLike.
                LikeAndCollectRequest request = new LikeAndCollectRequest("1".equals(like) ? 0 : 1, mListDTO.getId(), 8);
                $(SupplyDemandDetailPresenter.class).supplyDemandLike(request);
            }
        }
        else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Like))
        {
            // 登陆判断
            if (isLogin()) return;

            Object object = event.getData();
            if (object instanceof HomeVideoCommentListInfo)
            {
                // This uses the same toggle as the top-level like. Only the stored level differs,
                // and it tells onBind to search the nested lists.
                mIdentifier = Identifier_Child;
                mListDTO = (HomeVideoCommentListInfo) object;

                String like = mListDTO.getLike();//1.喜欢 0.不喜欢
                LikeAndCollectRequest request = new LikeAndCollectRequest("1".equals(like) ? 0 : 1, mListDTO.getId(), 8);
                $(SupplyDemandDetailPresenter.class).supplyDemandLike(request);
            }
        }
    }

    /**
     * Handles every network response by tag. Each branch uses state stored when the request was
     * made, and every path ends by returning super.onBind.
     */
    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> info
            , Object result, Object response, boolean success)
    {
        if ("Get_Video_Comment_List".equals(tag))
        {
            if (result instanceof HomeVideoCommentInfo)
            {
                HomeVideoCommentInfo resultRoot = (HomeVideoCommentInfo) result;
                HomeVideoCommentInfo.CommentListDTO commentList = resultRoot.getCommentList();
                if (null != commentList)
                {
                    // mTotalPages feeds the end check in loadMore, where a total of 0 also counts
                    // as no more data.
                    mTotalPages = commentList.getTotalPages();
                    List<HomeVideoCommentListInfo> list = commentList.getList();
                    // An empty or null page ends load-more with no more data and keeps the
                    // existing rows, even on page 1.
                    if (null == list || list.isEmpty())
                    {
                        f(R.id.arl_content, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    }
                    else
                    {
                        // Page 1 replaces the list, and later pages are appended. Because a
                        // refresh does not reset mCurrentPage, a refresh after paging appends
                        // instead of replacing.
                        if (mCurrentPage == 1)
                        {
                            $(CommonQuickAdapter.class).clear();
                        }
                        else
                        {
                            // For pages after the first, the pending load-more is finished before
                            // the rows are appended.
                            $(R.id.arl_content).finishLoadMore();
                        }
                        $(CommonQuickAdapter.class).addItems(list);
                    }
                }
                else
                {
                    f(R.id.arl_content, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
            else if (mCurrentPage > 1)
            {
                // A failed or unexpected result moves the page counter back, so the next load-more
                // asks for the same page again. For example, if page 3 fails, mCurrentPage returns
                // to 2 and the next loadMore requests 3. Page 1 is never moved back.
                mCurrentPage = mCurrentPage - 1;
                $(R.id.arl_content).finishLoadMore();
            }
        }
        else if ("Post_Video_Comment".equals(tag))// 提交评论消息反馈
        {
            // The keyboard is hidden as soon as a post response arrives, whether or not a result
            // came back.
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .hideInputMethod(this);
            if (null != result)
            {
                // The comment returned by the server becomes the new row or reply. For replies to
                // a reply, its root comment id names the owning top-level row.
                HomeVideoCommentListInfo resultOnlyCode = (HomeVideoCommentListInfo) result;
                String rootCommentId = resultOnlyCode.getRootCommentId();// 根评论ID
                List<HomeVideoCommentListInfo> items = (List<HomeVideoCommentListInfo>) $(CommonQuickAdapter.class).getItems();
                if (Identifier_Root.equals(mIdentifier))// 一级评论
                {
                    // A new top-level comment is inserted at position 0. The article is then told
                    // that its count grew by one and that it should scroll to the top.
                    items.add(0, resultOnlyCode);
                    $(CommonQuickAdapter.class).notifyDataSetChanged();
                    // 通知文章-评论OK
                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    // 通知文章-往上滑动
                    EventManager.send(NewsEvent.News_Article_Details_Comment_Swipe_To_Top);
                }
                else if (Identifier_Parent.equals(mIdentifier))// 二级评论
                {
                    // 是否已初始化
                    boolean anExpand = mListDTO.isInit();
                    // 获取当前item ID评论数量
                    String commentNums = mListDTO.getCommentNums();
                    // commentNums is a string, and an empty or null value counts as 0. For
                    // example, "4" gives 4.
                    int originalNum = !TextUtils.isEmpty(commentNums)
                            ? Integer.parseInt(commentNums) : 0;

                    // Three cases follow. If the row is not initialised and has no replies, its
                    // reply list is created here. If it is not initialised but has replies, the
                    // current page of replies is fetched and the new reply is not inserted here,
                    // because the fetched page is added in the Get_Video_Reply_List branch. If it
                    // is already initialised, the new reply goes first in its existing list.
                    if (!anExpand && originalNum == 0)// 若未初始化且无回复
                    {
                        mListDTO.setInit(true);
                        // Load-more is switched off because a row with no earlier replies has
                        // nothing further to page.
                        mListDTO.setLoadMore(false);
                        mListDTO.setExpand(true);
                        List<HomeVideoCommentListInfo> children = mListDTO.getList();
                        if (null == children)
                        {
                            children = new ArrayList<>();
                            mListDTO.setList(children);
                        }
                        children.add(0, resultOnlyCode);
                        $(CommonQuickAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    }
                    else if (!anExpand && originalNum > 0)// 若未初始化且回复数量大于0
                    {
                        // 获取子回复数据
                        $(HomePresenter.class).getVideoReplyList(
                                rootCommentId
                                , mListDTO.getTarId()       // 文章ID
                                , mListDTO.getCurrentPage() // 页码
                                , mPageSize                 // 默认当页数量
                        );
                    }
                    else
                    {
                        // 设置展开
                        mListDTO.setExpand(true);
                        // The list may still be null, so it is created and set on the row before
                        // the insert.
                        List<HomeVideoCommentListInfo> children = mListDTO.getList();
                        if (null == children)
                        {
                            children = new ArrayList<>();
                            mListDTO.setList(children);
                        }
                        // 将最新的数据置顶
                        children.add(0, resultOnlyCode);
                        $(CommonQuickAdapter.class).notifyDataSetChanged();
                        // 通知文章-评论OK
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    }
                    // The row count grows by one in all three cases, for example from "4" to "5".
                    // The fetch case sends no Refresh_Comment_Add here, and the reply-list
                    // response sends it instead.
                    mListDTO.setCommentNums(String.valueOf(originalNum + 1));
                }
                else if (Identifier_Child.equals(mIdentifier))// 三级评论
                {
                    // 循环所有一级评论
                    for (HomeVideoCommentListInfo rootInfo : items)
                    {
                        // A reply to a reply is attached to the top-level row named by the
                        // server's root comment id, not to the reply it answers. With an empty
                        // root id no row matches and nothing changes.
                        if (TextUtils.isEmpty(rootCommentId) || !rootCommentId.equals(rootInfo.getId()))
                        {
                            continue;
                        }
                        // 获取根评论内记录数量
                        String commentNums = rootInfo.getCommentNums();
                        int rootNum = !TextUtils.isEmpty(commentNums)
                                ? Integer.parseInt(commentNums) : 0;
                        List<HomeVideoCommentListInfo> children = rootInfo.getList();
                        if (null == children)
                        {
                            children = new ArrayList<>();
                            rootInfo.setList(children);
                        }
                        children.add(0, resultOnlyCode);
                        $(CommonQuickAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                        // The root row's count grows by one, for example from "2" to "3".
                        rootInfo.setCommentNums(String.valueOf(rootNum + 1));
                        break;
                    }
                }
            }
        }
        else if ("Get_Video_Reply_List".equals(tag))// 获取二级评论的子层数据
        {
            if (result != null)
            {
                // mListDTO is the top-level row that was replied to. The fetched page is added to
                // the adapter row with the same id.
                String parentId = mListDTO.getId();// 父级ID
                List<HomeVideoCommentListInfo> parentItems = (List<HomeVideoCommentListInfo>) $(CommonQuickAdapter.class).getItems();
                // 循环所有二级评论
                for (HomeVideoCommentListInfo parentInfo : parentItems)
                {
                    // 若非当前指定二级评论，则跳过
                    String id2 = parentInfo.getId();
                    if (!parentId.equals(id2))
                    {
                        continue;
                    }
                    HomeVideoReplyListInfo resultOnlyCode = (HomeVideoReplyListInfo) result;
                    Integer toalPages = resultOnlyCode.getTotalPages();
                    Integer currentPages2 = parentInfo.getCurrentPage();
                    // When the page just fetched equals the total, load-more is switched off for
                    // this row. For example, this happens when currentPage is 2 and totalPages is
                    // 2.
                    if (currentPages2.equals(toalPages))
                    {
                        parentInfo.setLoadMore(false);
                    }

                    if (!parentInfo.isInit())
                    {
                        parentInfo.setInit(true);
                    }
                    parentInfo.setExpand(true);
                    List<HomeVideoCommentListInfo> resultParentItems = resultOnlyCode.getList();
                    if (null != resultParentItems)
                    {
                        List<HomeVideoCommentListInfo> info2s = parentInfo.getList();
                        if (null == info2s)
                        {
                            info2s = new ArrayList<>();
                            parentInfo.setList(info2s);
                        }
                        // Fetched replies are appended after any replies already in the row's
                        // list.
                        info2s.addAll(resultParentItems);
                    }
                    // 同步当前二级评论的页码
                    parentInfo.setCurrentPage(currentPages2 + 1);
                    $(CommonQuickAdapter.class).notifyDataSetChanged();
                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    break;
                }
            }
        }
        else if ("Delete_Video_Comment".equals(tag))// 删除评论回包
        {
            // Rows change only when the server reports success.
            if (success)
            {
                List<HomeVideoCommentListInfo> items = (List<HomeVideoCommentListInfo>) $(CommonQuickAdapter.class).getItems();
                if (Identifier_Parent.equals(mIdentifier))// 二级评论删除
                {
                    String parentId = mListDTO.getId();// 父级ID
                    for (HomeVideoCommentListInfo parentInfo : items)
                    {
                        if (TextUtils.isEmpty(parentId) || !parentId.equals(parentInfo.getId()))
                        {
                            continue;
                        }
                        // The article count drops by the row plus its replies. For example, a row
                        // with commentNums "3" sends 4.
                        int commentNums = Integer.parseInt(parentInfo.getCommentNums());
                        commentNums++;
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, commentNums);
                        // The row is removed inside the for-each and followed directly by break,
                        // so the iterator is never advanced after the change.
                        items.remove(parentInfo);
                        $(CommonQuickAdapter.class).notifyDataSetChanged();
                        break;
                    }
                }
                else if (Identifier_Child.equals(mIdentifier))// 三级评论删除
                {
                    // The owning top-level row is found by root id, then the reply by its own id
                    // in that row's child list. The outer break stops after the first matching
                    // root, whether or not the reply was found.
                    String rootId = mListDTO.getRootCommentId();// 根评论ID
                    String parentId = mListDTO.getId();// 父级评论ID
                    for (HomeVideoCommentListInfo rootInfo : items)
                    {
                        if (TextUtils.isEmpty(rootId) || !rootId.equals(rootInfo.getId()))
                        {
                            continue;
                        }
                        List<HomeVideoCommentListInfo> children = rootInfo.getList();
                        for (HomeVideoCommentListInfo parentInfo : children)
                        {
                            if (TextUtils.isEmpty(parentId) || !parentId.equals(parentInfo.getId()))
                            {
                                continue;
                            }
                            // The root's count drops by one, for example from "5" to "4", and the
                            // article is told that one comment was removed.
                            int originalNum = Integer.parseInt(rootInfo.getCommentNums());
                            originalNum--;
                            rootInfo.setCommentNums(String.valueOf(originalNum));
                            EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, 1);
                            children.remove(parentInfo);
                            $(CommonQuickAdapter.class).notifyDataSetChanged();
                            break;
                        }
                        break;
                    }
                }
            }

        }
        else if ("Supply_Demand_Like".equals(tag))// 供求-喜欢接口反馈
        {
            // Local like state changes only when the server reports success.
            if (success)
            {
                List<HomeVideoCommentListInfo> items = (List<HomeVideoCommentListInfo>) $(CommonQuickAdapter.class).getItems();
                if (Identifier_Parent.equals(mIdentifier))// 二级 - 喜欢
                {
                    String targetParentId = mListDTO.getId();// 父级ID
                    for (HomeVideoCommentListInfo parentInfo : items)
                    {
                        if (TextUtils.isEmpty(targetParentId) || !targetParentId.equals(parentInfo.getId()))
                        {
                            continue;
                        }
                        // setLike flips the row's like flag and count after the server has
                        // accepted the change.
                        setLike(parentInfo);
                        break;
                    }
                }
                else if (Identifier_Child.equals(mIdentifier))// 三级-喜欢
                {
                    // This uses the same nested search as the child delete: the root row by root
                    // id, then the reply by its own id.
                    String targetRootId = mListDTO.getRootCommentId();// 根评论ID
                    String targetParentId = mListDTO.getId();// 父级评论ID
                    for (HomeVideoCommentListInfo rootInfo : items)
                    {
                        if (TextUtils.isEmpty(targetRootId) || !targetRootId.equals(rootInfo.getId()))
                        {
                            continue;
                        }
                        List<HomeVideoCommentListInfo> children = rootInfo.getList();
                        for (HomeVideoCommentListInfo parentInfo : children)
                        {
                            if (TextUtils.isEmpty(targetParentId) || !targetParentId.equals(parentInfo.getId()))
                            {
                                continue;
                            }
                            setLike(parentInfo);
                            break;
                        }
                        break;
                    }
                }
            }
        }
        // super.onBind receives every response, including the ones handled above.
        return super.onBind(tag, request, info, result, response, success);
    }

    /**
     * 刷新Listener
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener()
    {
        @Override
        public void refresh(boolean success)
        {
            // A refresh reloads the page held in mCurrentPage and ignores the success flag.
            getCommentByArticleId();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout)
        {
            loadMore();
        }
    };

    /**
     * 设置新闻ID
     *
     * @param articleId 文章ID
     */
    public HomeVideoCommentDialog setArticleId(String articleId)
    {
        int itemCount = $(CommonQuickAdapter.class).getItemCount();
        // If the article is the same and rows are already loaded, nothing is fetched again.
        if (!TextUtils.isEmpty(mArticleId) && mArticleId.equals(articleId) && itemCount != 0)
        {
            return this;
        }
        // If the article is different and rows are loaded, the rows, both page counters and the
        // empty view are reset before the new article is loaded.
        if (!TextUtils.isEmpty(mArticleId) && !mArticleId.equals(articleId) && itemCount != 0)
        {
            $(CommonQuickAdapter.class).clear();
            mCurrentPage = 1;
            mTotalPages = mCurrentPage;
            $(CommonQuickAdapter.class).setEmptyView(R.layout.common_recycle_empty_view);
        }
        this.mArticleId = articleId;
        // Loading starts here only once isInitData() reports true. Before that, initData loads the
        // comments when it runs.
        if (isInitData())
        {
            getCommentByArticleId();
        }
        return this;
    }

    /*
     * 根据当前文章ID，获取评论
     */
    private void getCommentByArticleId()
    {
        // No request is sent without an article id. Page and size come from the paging fields, and
        // the signed-in user id is sent along.
        if (!TextUtils.isEmpty(mArticleId))
        {
            $(HomePresenter.class).getVideoCommentList(
                    ""
                    , mCurrentPage        // 当前页
                    , mPageSize           // 页大小
                    , mArticleId          // 文章ID
                    , UserInfoManager.getId() // 当前登陆用户ID
            );
        }
    }

    /**
     * 上拉加载
     */
    public void loadMore()
    {
        // Paging stops when the current page already equals the total, or when the total is 0.
        // Otherwise the page moves forward before the request, and a failed response moves it
        // back. For example, page 2 of 5 requests page 3, while page 5 of 5 stops.
        if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0)
        {
            //全部加载完毕
            f(R.id.arl_content, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
        }
        else
        {
            //上拉加载
            mCurrentPage = mCurrentPage + 1;
            getCommentByArticleId();
        }
    }

    /*=======================================
                作用：一级评论Listener
    =======================================*/
    private final OnWriteCommentsListener mBottomViewWriteCommentsListener = new OnWriteCommentsListener()
    {
        @Override
        public void onWriteComments(String commentsContent)
        {
            // The level is set when the text is submitted, so onBind treats the post response as a
            // new top-level comment.
            mIdentifier = Identifier_Root;

            HomeVideoCommentRequest request = new HomeVideoCommentRequest();
            request.setTarId(mArticleId);
            // Top-level posts use type "4" and replies use "3". Both values are passed to the
            // server as given.
            request.setType("4");
            request.setCommentContent(commentsContent);

            $(HomePresenter.class).postVideoComment(request);
        }

        @Override
        public void onDialogShow()
        {
            // Input focus is requested when the write dialog opens, and the keyboard is hidden
            // when it closes.
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .requestFocus(HomeVideoCommentDialog.this);
        }

        @Override
        public void onDialogDismiss()
        {
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .hideInputMethod(HomeVideoCommentDialog.this);
        }
    };

    /*=======================================
                作用：二级评论Listener
    =======================================*/
    private final OnWriteCommentsListener mParentWriteCommentsListener = new OnWriteCommentsListener()
    {
        @Override
        public void onWriteComments(String commentsContent)
        {
            // mEvent was set by onEvent before this dialog opened. The row is read at submit time,
            // so a later reply event replaces the target.
            Object data = mEvent.getData();
            if (data instanceof HomeVideoCommentListInfo)
            {
                mIdentifier = Identifier_Parent;
                mListDTO = (HomeVideoCommentListInfo) data;

                HomeVideoCommentRequest request = new HomeVideoCommentRequest();
                request.setType("3");
                request.setTarId(mListDTO.getTarId());
                request.setCommentContent(commentsContent);
                // A reply to a top-level row uses that row's id as its root.
                request.setRootCommentId(mListDTO.getId());
                request.setParentCommentId("0"); // 由于是二级评论，父评论传0
                request.setMemberId("");

                $(HomePresenter.class).postVideoComment(request);
            }
        }

        @Override
        public void onDialogShow()
        {
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .requestFocus(HomeVideoCommentDialog.this);
        }

        @Override
        public void onDialogDismiss()
        {
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .hideInputMethod(HomeVideoCommentDialog.this);
        }
    };

    /*=======================================
                作用：三级评论Listener
    =======================================*/
    private final OnWriteCommentsListener mChildWriteCommentsListener = new OnWriteCommentsListener()
    {
        @Override
        public void onWriteComments(String commentsContent)
        {
            Object data = mEvent.getData();
            if (data instanceof HomeVideoCommentListInfo)
            {
                // mListDTO is not changed here. onBind finds the owning row through the response's
                // root comment id instead.
                mIdentifier = Identifier_Child;

                HomeVideoCommentRequest request = new HomeVideoCommentRequest();
                HomeVideoCommentListInfo itemDTO = (HomeVideoCommentListInfo) data;
                request.setType("3");
                request.setTarId(itemDTO.getTarId());
                // The reply keeps its target's root id and names the target as its parent, so
                // onBind can attach it to the same top-level row.
                request.setRootCommentId(itemDTO.getRootCommentId());
                request.setParentCommentId(itemDTO.getId());
                request.setCommentContent(commentsContent);
                request.setMemberId("");

                $(HomePresenter.class).postVideoComment(request);
            }
        }

        @Override
        public void onDialogShow()
        {
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .requestFocus(HomeVideoCommentDialog.this);
        }

        @Override
        public void onDialogDismiss()
        {
            $(IWriteCommentsDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsDialogProvider"})
                    .hideInputMethod(HomeVideoCommentDialog.this);
        }
    };

    /**
     * 是否登陆
     * true：没有登陆
     * false:已登陆
     */
    private boolean isLogin()
    {
        // Callers stop when this returns true. The login page is already opened here, so they do
        // not need to open it.
        if (!UserInfoManager.isLogin())
        {
            LoginUtils.goLoginPage(getActivityData(), null);
            return true;
        }
        return false;
    }


    /*
     * 喜欢 or 取消
     */
    private void setLike(HomeVideoCommentListInfo parentInfo)
    {
        String like = parentInfo.getLike();
        String commentLikeNums = parentInfo.getCommentLikeNums();
        // Nothing changes when the like count is empty.
        if (!TextUtils.isEmpty(commentLikeNums))
        {
            int commentLikeNums2 = Integer.parseInt(commentLikeNums);
            String newLike = "1";
            // A like of "1" becomes "0" and the count drops by one. Any other value becomes "1"
            // and the count rises by one. For example, "0" with count "7" becomes "1" with count
            // "8".
            if ("1".equals(like))
            {
                commentLikeNums2--;
                newLike = "0";
            }
            else
            {
                commentLikeNums2++;
            }
            parentInfo.setCommentLikeNums(String.valueOf(commentLikeNums2));
            parentInfo.setLike(newLike);
            $(CommonQuickAdapter.class).notifyDataSetChanged();
        }
    }
}
