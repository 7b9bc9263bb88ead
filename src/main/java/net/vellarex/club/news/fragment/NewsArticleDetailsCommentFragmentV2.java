/*
 * Shows a paged list of an article's comments with nested replies, and handles posting, replying,
 * deleting and liking them through NewsPresenter, whose responses come back in onBind. Bus events
 * from list items, and the three write-comment dialog listeners, start each action. Before sending
 * a request, an action records in mIdentifier which level it targets, and in mListDTO or mEvent
 * which comment. onBind reads those fields when the response arrives and updates the adapter's
 * items in place, broadcasting count changes as Refresh_Comment_Add and Refresh_Comment_Delete
 * events. Bus events are ignored between onPause and onResume, and a user who is not logged in is
 * sent to the login page instead of acting.
 */
package net.vellarex.club.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;
import net.vellarex.club.commoncomment.provider.IWriteCommentsDialogProvider;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonnews.bean.ListDTO;
import net.vellarex.club.commonnews.bean.NewsCommentReply;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.data.NewsApis;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.widget.NewsArticleDetailsCommentViewV2;

import org.greenrobot.eventbus.Subscribe;

/**
 * 文章详情评论新版本
 */
public class NewsArticleDetailsCommentFragmentV2 extends NewsArticleDetailsCommentBaseFragmentV3 {
    /**
     * Tags for the level an action targets, kept in mIdentifier. Identifier_Root is for a new
     * top-level comment. Identifier_Parent is for replying to, deleting or liking a top-level
     * adapter item. Identifier_Child is for replying to, deleting or liking a reply nested in a
     * top-level item's list.
     */
    private static final String Identifier_Root = "1", Identifier_Parent = "2", Identifier_Child = "3";
    /**
     * Set while the fragment is paused so that onEvent skips its own handling; super.onEvent still
     * runs.
     */
    private boolean mIsDisableEvent = false;
    /**
     * Read from the fragment arguments in initData; when true, the first comment load is followed
     * by either the write dialog or a scroll to the comments.
     */
    private boolean mIsSwipeComment = false;
    /**
     * Cleared on the first comment-list response, so the swipe-comment follow-up in onBind runs
     * only once per fragment instance.
     */
    private boolean isFirstLoad = true;
    /**
     * The event that opened a reply dialog, kept until the user sends, so the listener can read
     * the comment being answered from its data.
     */
    private IEvent mEvent;
    /**
     * Level of the most recent action; the Put_Comment, Delete and Post_Like branches of onBind
     * choose their handling from it, as it stands when the response arrives.
     */
    private String mIdentifier;
    /**
     * Comment targeted by the most recent reply to a top-level item, or by the most recent delete
     * or like; response handlers look it up in the adapter by id. The nested-reply listener does
     * not set it.
     */
    private ListDTO mListDTO;

    @Override
    public void initLayout() {
        super.initLayout();
        // Relabels the base layout's more button; onBind hides it once the last page has loaded or
        // there are no pages.
        $(R.id.tv_more)
                .text(R.string.news_expand_more_comments);
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class)
                .layout(NewsArticleDetailsCommentViewV2.class);
    }

    @Override
    public void getList() {
        // Without an article id no request is made, and the list stays as it is.
        if (mArticleId == null) {
            return;
        }
        // Each page is fixed at three comments, replacing whatever size was set before; the page
        // comes back in onBind under Get_Comment_By_Article_Id.
        mPageSize = 3;
        $(NewsPresenter.class).getCommentByArticleId(mArticleId, mCurrentPage, mPageSize);
    }

    /**
     * Turns item events into actions. Each branch first calls isLogin, which opens the login page
     * and returns true when no user is logged in, so an anonymous user gets no dialog and no
     * request. Delete and like branches store the level and the target comment before the request,
     * because onBind finds the comment to update from these fields, not from the response.
     */
    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // While paused, this fragment's own handling is skipped, so it opens no dialog and sends
        // no request.
        if (mIsDisableEvent) {
            return;
        }
        if (event.isIt(NewsEvent.News_Article_Details_Write_Comments)) {// 发表一级评论
            if (isLogin()) {
                return;
            }
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").showWriteCommentsDialog(this, mBottomViewWriteCommentsListener);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Write_Comments)) {// 回复一级评论
            if (isLogin()) {
                return;
            }
            // Stored so mParentWriteCommentsListener can read the top-level comment being answered
            // when the user presses send.
            mEvent = event;
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").showWriteCommentsDialog(this, mParentWriteCommentsListener);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Write_Comments)) {// 回复二级评论
            if (isLogin()) {
                return;
            }
            // Stored so mChildWriteCommentsListener can read the nested reply being answered when
            // the user presses send.
            mEvent = event;
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").showWriteCommentsDialog(this, mChildWriteCommentsListener);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Delete)) {// 删除一级评论
            if (isLogin()) {
                return;
            }
            // Data that is not a ListDTO is ignored, leaving mIdentifier and mListDTO unchanged.
            Object data = event.getData();
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Parent;
                mListDTO = (ListDTO) data;
                $(NewsPresenter.class).deleteCommentById(mListDTO.getId());
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Delete)) {// 删除二级评论
            if (isLogin()) {
                return;
            }
            Object data = event.getData();
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Child;
                mListDTO = (ListDTO) data;
                $(NewsPresenter.class).deleteCommentById(mListDTO.getId());
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Like)) {// 一级评论点赞
            if (isLogin()) {
                return;
            }
            Object data = event.getData();
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Parent;
                ListDTO dto = (ListDTO) data;
                mListDTO = dto;
                NewsLike.ListDTO like = new NewsLike.ListDTO();
                // Type "2" marks a like on a top-level comment; the nested-reply branch below
                // sends "3" instead.
                like.setType("2");
                like.setTypeId(dto.getId());
                // The requested status is the opposite of the current one: a comment whose like
                // flag is "1" asks for "0", and any other value asks for "1". The local count
                // changes only after success, in setLike.
                like.setStatus("1".equals(dto.getLike()) ? "0" : "1");
                $(NewsPresenter.class).postLike(like);
                //新闻文章评论点赞统计
                RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT001ClickLog(LogManager.LogPublishType, mArticleId);
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Like)) {// 二级评论点赞
            if (isLogin()) {
                return;
            }
            Object data = event.getData();
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Child;
                ListDTO dto = (ListDTO) data;
                mListDTO = dto;
                NewsLike.ListDTO like = new NewsLike.ListDTO();
                like.setType("3");
                like.setTypeId(dto.getId());
                like.setStatus("1".equals(dto.getLike()) ? "0" : "1");
                $(NewsPresenter.class).postLike(like);
                //新闻文章评论点赞统计
                RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT001ClickLog(LogManager.LogPublishType, mArticleId);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // When arguments are absent, mIsSwipeComment keeps its false default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsSwipeComment = bundle.getBoolean(NewsIntent.Is_Swipe_Comment, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the empty-state button is handled here, and like the other write actions it
        // requires a logged-in user.
        super.onClick(v);
        int resId = v.getId();
        if (R.id.tv_operate == resId) {// 当评论为空时，点击写评论
            if (isLogin()) {
                return;
            }
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").showWriteCommentsDialog(this, mBottomViewWriteCommentsListener);
        }
    }

    /**
     * True means no user is logged in: the login page has been opened and the caller returns
     * without acting. False means the action may go ahead.
     */
    private boolean isLogin() {
        boolean isLogin = false;
        if (!UserInfoManager.isLogin()) {
            isLogin = true;
            LoginUtils.goLoginPage(getActivity(), null);
        }
        return isLogin;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables event handling when the fragment is visible again, pairing with onPause
        // below.
        mIsDisableEvent = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsDisableEvent = true;
    }

    @Override
    public boolean onBind(String api, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object jsonData, Object response, boolean isRequestSuccess) {
        // The page response fills the list: the page is appended to the adapter, the first page
        // also ends the pull-to-refresh, and the more button is hidden when the current page
        // equals the total or there are no pages. For example, with a total of 2, page 1 keeps the
        // button and page 2 hides it.
        if (NewsApis.Get_Comment_By_Article_Id.equals(api)) {
            // State 3 of the holder view is shown first; setEmpty below replaces it with state 2
            // when the adapter ends up with no items.
            $(CommonHolderView.class).show(3);
            if (jsonData instanceof NewsCommentReply) {
                NewsCommentReply reply = (NewsCommentReply) jsonData;
                NewsCommentReply.CommentListDTO commentListDTO = reply.getCommentList();
                // A response without a comment list passes null to addItems and leaves mTotalPages
                // at its previous value.
                List<ListDTO> list = null;
                if (commentListDTO != null) {
                    mTotalPages = commentListDTO.getTotalPages();
                    list = commentListDTO.getList();
                }
                if (1 == mCurrentPage) {
                    finishRefresh();
                }
                $(CommonAdapter.class).addItems(list);
                if (mCurrentPage.equals(mTotalPages) || 0 == mTotalPages) {
                    $(R.id.tv_more).visible(false);
                }
            }
            // 空状态
            if ($(CommonAdapter.class).getItemCount() == 0) {
                setEmpty();
            }
            // 是否是刚打开界面时，当评论为空，点击界面背面评论查看
            if (isFirstLoad && mIsSwipeComment) {
                // The item count is checked again after 300 ms on the UI thread. With no comments,
                // it sends the event that onEvent turns into the top-level write dialog; otherwise
                // it asks for a scroll to the comments.
                isFirstLoad = false;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 是否有评论
                        if ($(CommonAdapter.class).getItemCount() == 0) {// 没有评论
                            EventManager.send(NewsEvent.News_Article_Details_Write_Comments);
                        } else {// 有评论
                            EventManager.send(NewsEvent.News_Article_Details_Comment_Swipe_To_Top);
                        }
                    }
                }, 300);
            }
        } else if (NewsApis.Put_Comment.equals(api)) {
            // The input method is hidden on every Put_Comment response, whether or not a comment
            // came back.
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(this);
            if (jsonData != null) {
                ListDTO listDTO = (ListDTO) jsonData;
                // The root id comes from the response, which is how the nested-reply branch finds
                // its top-level item without reading mListDTO.
                String rootCommentId = listDTO.getRootCommentId();
                List<ListDTO> items = (List<ListDTO>) $(CommonAdapter.class).getItems();
                // 分发数据
                if (Identifier_Root.equals(mIdentifier)) {// 添加一级评论
                    // A new top-level comment goes to index 0, and both the list and the scroll
                    // view are moved to the top so it is in sight.
                    items.add(0, listDTO);
                    $(CommonAdapter.class).notifyDataSetChanged();
                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    EventManager.send(NewsEvent.News_Article_Details_Comment_Swipe_To_Top);
                    f(R.id.nsv, NestedScrollView.class).smoothScrollTo(0, 0);
                } else if (Identifier_Parent.equals(mIdentifier)) {// 添加二级评论
                    // Three cases follow, keyed on whether this item's replies were loaded
                    // (isInit) and on its reply count: no replies at all, replies on the server
                    // but not loaded, or replies already loaded. An empty count counts as zero.
                    boolean isInit = mListDTO.isInit();
                    String commentNums = mListDTO.getCommentNums();
                    int tempCommentNums = !TextUtils.isEmpty(commentNums) ? Integer.parseInt(commentNums) : 0;
                    // With no replies yet, the new reply becomes the only entry, and the item is
                    // marked loaded, expanded and without more pages, so no fetch is needed.
                    if (!isInit && 0 == tempCommentNums) {// 尚无二级评论
                        mListDTO.setInit(true);
                        mListDTO.setLoadMore(false);
                        mListDTO.setExpand(true);// 直接展开
                        List<ListDTO> tempList = mListDTO.getList();
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                            mListDTO.setList(tempList);
                        }
                        tempList.add(0, listDTO);
                        $(CommonAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    } else if (!isInit && tempCommentNums > 0) {// 二级评论数量>0
                        // Here the new reply is not inserted locally; the item's current page of
                        // 10 replies is fetched instead, and the Get_Reply_By_Article_Id branch
                        // appends it to this item.
                        String articleId = mListDTO.getArticleId();
                        String id = mListDTO.getId();
                        $(NewsPresenter.class).getReplyByCommentId(articleId, mListDTO.getCurrentPage(), 10, id);
                    } else {// 二级评论已加载
                        mListDTO.setExpand(true);// 直接展开
                        List<ListDTO> tempList = mListDTO.getList();
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                            mListDTO.setList(tempList);
                        }
                        tempList.add(0, listDTO);
                        $(CommonAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    }
                    // The count rises in all three cases; for example "2" becomes "3", and an
                    // empty count becomes "1".
                    mListDTO.setCommentNums(String.valueOf(tempCommentNums + 1));
                } else if (Identifier_Child.equals(mIdentifier)) {// 添加三级评论
                    // Only the top-level item whose id equals the response's rootCommentId gets
                    // the reply at index 0 and a count raised by one; if no item matches, nothing
                    // changes.
                    for (ListDTO parentDTO : items) {// 一级
                        if (!TextUtils.isEmpty(rootCommentId) && rootCommentId.equals(parentDTO.getId())) {// 在这里添加二级评论
                            String commentNums = parentDTO.getCommentNums();
                            int tempCommentNums = !TextUtils.isEmpty(commentNums) ? Integer.parseInt(commentNums) : 0;
                            List<ListDTO> list = parentDTO.getList();
                            if (list == null) {
                                list = new ArrayList<>();
                                parentDTO.setList(list);
                            }
                            list.add(0, listDTO);
                            $(CommonAdapter.class).notifyDataSetChanged();
                            EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                            parentDTO.setCommentNums(String.valueOf(tempCommentNums + 1));
                            break;
                        }
                    }
                }
                // 有数据时，去除空状态
                if (items.size() > 0) {
                    $(CommonHolderView.class).show(3);
                }
            }
        } else if (NewsApis.Get_Reply_By_Article_Id.equals(api)) {// 回复更多
            if (jsonData != null) {
                // The item updated is the one whose id matches mListDTO, which was set by the
                // reply that triggered this fetch.
                String id = mListDTO.getId();
                List<ListDTO> items = (List<ListDTO>) $(CommonAdapter.class).getItems();
                for (ListDTO dto : items) {
                    if (id.equals(dto.getId())) {
                        NewsCommentReply commentReply = (NewsCommentReply) jsonData;
                        Integer totalPages = commentReply.getTotalPages();
                        Integer currentPage = dto.getCurrentPage();
                        // The page just loaded is the item's current page; when it equals the
                        // total, loading more is turned off. For example, with 3 pages, loading
                        // page 3 clears loadMore, and the page then becomes 4.
                        if (currentPage.equals(totalPages)) {
                            dto.setLoadMore(false);
                        }
                        if (!dto.isInit()) {
                            dto.setInit(true);
                        }
                        dto.setExpand(true);// 展开
                        List<ListDTO> listFromItem = commentReply.getList();
                        if (listFromItem != null) {
                            List<ListDTO> listFromCustom = dto.getList();
                            if (listFromCustom == null) {
                                listFromCustom = new ArrayList<>();
                                dto.setList(listFromCustom);
                            }
                            // Fetched replies are appended after any already held, including a
                            // reply inserted locally at index 0.
                            listFromCustom.addAll(listFromItem);
                        }
                        dto.setCurrentPage(currentPage + 1);
                        $(CommonAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                        break;
                    }
                }
            }
        } else if (NewsApis.Delete_Comment_By_Id.equals(api)) {// 删除指定id的评论
            // A failed delete changes nothing; a successful one is applied to the comment recorded
            // in mListDTO.
            if (isRequestSuccess) {
                List<ListDTO> items = (List<ListDTO>) $(CommonAdapter.class).getItems();
                if (Identifier_Parent.equals(mIdentifier)) {
                    String id = mListDTO.getId();
                    for (ListDTO itemDatum : items) {
                        if (!TextUtils.isEmpty(id) && id.equals(itemDatum.getId())) {
                            // Removing a top-level comment also removes its replies, so the total
                            // drops by its reply count plus one. For example, "3" replies sends 4,
                            // and an empty count sends 1.
                            String commentNums = itemDatum.getCommentNums();
                            int refreshAdd = (TextUtils.isEmpty(commentNums) ? 0 : Integer.parseInt(commentNums)) + 1;
                            EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, refreshAdd);
                            // The break right after the removal keeps the loop from iterating over
                            // the changed list.
                            items.remove(itemDatum);
                            $(CommonAdapter.class).notifyDataSetChanged();
                            break;
                        }
                    }
                } else if (Identifier_Child.equals(mIdentifier)) {
                    // A nested reply is found by first matching its rootCommentId to a top-level
                    // item and then its own id within that item's list. The item's count drops by
                    // one and a deletion of 1 is broadcast; for example, a count of "4" becomes
                    // "3".
                    String rootCommentId = mListDTO.getRootCommentId();
                    String id = mListDTO.getId();
                    for (ListDTO itemDatum : items) {
                        if (!TextUtils.isEmpty(rootCommentId) && rootCommentId.equals(itemDatum.getId())) {
                            List<ListDTO> list = itemDatum.getList();
                            for (ListDTO dto : list) {
                                if (!TextUtils.isEmpty(id) && id.equals(dto.getId())) {
                                    itemDatum.setCommentNums(String.valueOf((Integer.parseInt(itemDatum.getCommentNums()) - 1)));
                                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, 1);
                                    // As above, the inner break follows the removal at once, and
                                    // the outer break then ends the search.
                                    list.remove(dto);
                                    $(CommonAdapter.class).notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                // 空状态
                if (items.size() == 0) {
                    setEmpty();
                }
            }
        } else if (NewsApis.Post_Like.equals(api)) {
            // Only a successful like changes local state, flipping it through setLike on the
            // top-level item or nested reply recorded in mListDTO.
            if (isRequestSuccess) {
                List<ListDTO> items = (List<ListDTO>) $(CommonAdapter.class).getItems();

                if (Identifier_Parent.equals(mIdentifier)) {
                    String id = mListDTO.getId();
                    for (ListDTO itemDatum : items) {
                        if (!TextUtils.isEmpty(id) && id.equals(itemDatum.getId())) {
                            setLike(itemDatum);
                            break;
                        }
                    }
                } else if (Identifier_Child.equals(mIdentifier)) {
                    String rootCommentId = mListDTO.getRootCommentId();
                    String id = mListDTO.getId();
                    for (ListDTO itemDatum : items) {
                        if (!TextUtils.isEmpty(rootCommentId) && rootCommentId.equals(itemDatum.getId())) {
                            List<ListDTO> dtoList = itemDatum.getList();
                            for (ListDTO dto : dtoList) {
                                if (!TextUtils.isEmpty(id) && id.equals(dto.getId())) {
                                    setLike(dto);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return super.onBind(api, bind, netWorkBindInfo, jsonData, response, isRequestSuccess);
    }

    /**
     * 设置空状态
     */
    private void setEmpty() {
        // State 2 of the holder view gets the empty image, the tip text and a visible
        // write-first-comment button. The button's clicks reach onClick as tv_operate, which opens
        // the top-level comment dialog.
        $(CommonHolderView.class)
                .show(2)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_search_empty);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.common_comment_empty_tips);
        $(CommonHolderView.class)
                .show(2)
                .$(2, R.id.tv_operate)
                .visible(true)
                .text(ResUtils.getString(R.string.common_write_first_comment))
                .listener(this);
    }

    /**
     * 设置点赞
     */
    private void setLike(ListDTO tempDto) {
        // Flips the like flag and moves the count by one. A flag of "1" with a count of "5"
        // becomes "0" and "4"; any other flag with "5" becomes "1" and "6". With an empty count,
        // nothing changes, not even the flag.
        String like = tempDto.getLike();
        String commentLikeNums = tempDto.getCommentLikeNums();
        if (!TextUtils.isEmpty(commentLikeNums)) {
            int tempCommentLikeNums = Integer.parseInt(commentLikeNums);
            if ("1".equals(like)) {// 取消点赞
                tempCommentLikeNums--;
                like = "0";
            } else {// 点赞
                tempCommentLikeNums++;
                like = "1";
            }
            tempDto.setCommentLikeNums(String.valueOf(tempCommentLikeNums));
            tempDto.setLike(like);
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Sends a new top-level comment: mIdentifier is set to root before the request, so the
     * Put_Comment response is inserted at the top of the list, and the root id is "0".
     */
    private final OnWriteCommentsListener mBottomViewWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String text) {// 点击Dialog发送评论
            // 添加一级评论
            mIdentifier = Identifier_Root;
            // 参数设置
            ListDTO dto = new ListDTO();
            dto.setArticleId(mArticleId);
            dto.setCommentContent(text);
            dto.setMemberId("0");// 一级评论跟文章一样，都是0
            dto.setRootCommentId("0");
            dto.setParentCommentId("0");// 一级评论跟文章一样，都是0
            $(NewsPresenter.class).putComment(dto);
            //新闻文章评论统计
            RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT003ClickLog(LogManager.LogPublishType, mArticleId);
        }

        // Each listener focuses the input when its dialog appears and hides the input method when
        // the dialog closes.
        @Override
        public void onDialogShow() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").requestFocus(NewsArticleDetailsCommentFragmentV2.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(NewsArticleDetailsCommentFragmentV2.this);
        }
    };

    /**
     * Replies to a top-level comment. The comment is read from mEvent and stored in mListDTO for
     * the response; its id becomes the rootCommentId, with a parentCommentId of "0".
     */
    private final OnWriteCommentsListener mParentWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String text) {// 点击Dialog发送评论
            // 添加二级评论
            Object data = mEvent.getData();
            // If the stored event data is not a ListDTO, nothing is sent, and mIdentifier and
            // mListDTO keep their previous values.
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Parent;
                // 参数设置
                ListDTO dto = new ListDTO();
                // 当前一级item
                ListDTO mParentDto = (ListDTO) data;
                mListDTO = (ListDTO) data;
                dto.setArticleId(mParentDto.getArticleId());
                dto.setCommentContent(text);
                dto.setRootCommentId(mParentDto.getId());
                dto.setMemberId("0");// 一级评论跟文章一样，都是0
                dto.setParentCommentId("0");// 二级评论跟文章一样，都是0
                $(NewsPresenter.class).putComment(dto);
                //新闻文章评论回复统计
                $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT002ClickLog(LogManager.LogPublishType, mArticleId);
            }
        }

        @Override
        public void onDialogShow() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").requestFocus(NewsArticleDetailsCommentFragmentV2.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(NewsArticleDetailsCommentFragmentV2.this);
        }
    };

    /**
     * Replies to a nested reply: rootCommentId is copied from that reply, and parentCommentId is
     * its id. mListDTO is left as it was, because the Put_Comment handler finds the top-level item
     * from the response's rootCommentId.
     */
    private final OnWriteCommentsListener mChildWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String text) {// 点击Dialog发送评论
            // 添加三级评论
            Object data = mEvent.getData();
            // As with the top-level reply listener, non-ListDTO data sends nothing and leaves
            // mIdentifier unchanged.
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Child;
                // 参数设置
                ListDTO dto = new ListDTO();
                // 当前二级item
                ListDTO mItemDto = (ListDTO) data;
                dto.setArticleId(mItemDto.getArticleId());
                dto.setRootCommentId(mItemDto.getRootCommentId());
                dto.setParentCommentId(mItemDto.getId());
                dto.setCommentContent(text);
                dto.setMemberId("0");// 二级评论跟文章一样，都是0
                $(NewsPresenter.class).putComment(dto);
                //新闻文章评论回复统计
                $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT002ClickLog(LogManager.LogPublishType, mArticleId);
            }
        }

        @Override
        public void onDialogShow() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").requestFocus(NewsArticleDetailsCommentFragmentV2.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(NewsArticleDetailsCommentFragmentV2.this);
        }
    };
}
