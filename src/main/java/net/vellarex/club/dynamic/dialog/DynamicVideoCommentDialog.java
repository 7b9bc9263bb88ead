/*
 * Shows the comment thread of one article in a dialog. Top-level comments are paged, and each one
 * carries a nested list of replies. The user can post, reply to, delete and like comments.
 * Requests go through NewsPresenter, and each result returns to onBind keyed by its API tag, which
 * edits the CommonQuickAdapter's items in place and notifies it. Because results arrive later,
 * each action first records its target level in mIdentifier and, for several actions, the target
 * comment in mListDTO; only one pending action is remembered at a time. setArticleId must supply
 * an id before any comments are fetched.
 */
package net.vellarex.club.dynamic.dialog;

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
import net.vellarex.club.commonnews.bean.ListDTO;
import net.vellarex.club.commonnews.bean.NewsCommentReply;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.data.NewsApis;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.news.widget.NewsArticleDetailsCommentView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Dialog on a CommonHolder. Paging of top-level comments lives in mCurrentPage and mTotalPages,
 * while each top-level ListDTO keeps its own reply page counter, load-more flag and expanded
 * state.
 */
public class DynamicVideoCommentDialog extends BaseDialog<CommonHolder> {

    /**
     * Target level of the pending action: a new top-level comment from the bottom bar, a comment
     * in the main list, or a reply inside a comment's nested list. The last two values equal the
     * like types "2" and "3" sent in onEvent.
     */
    private static final String Identifier_Root = "1";
    private static final String Identifier_Parent = "2";
    private static final String Identifier_Child = "3";

    private String mArticleId;
    /**
     * 1-based page of top-level comments last requested. loadMore advances it before the request,
     * and onBind steps it back when that request fails.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    /**
     * Page count from the latest comment response. loadMore treats 0 the same as having reached
     * the last page.
     */
    private Integer mTotalPages = 1;

    /**
     * Event that opened the current reply dialog. The reply listeners read the target comment from
     * its data, so it must be set before they run.
     */
    private IEvent mEvent;
    /**
     * Null until the first action. While it is null, Put_Comment, delete and like results match no
     * branch and change nothing in the list.
     */
    private String mIdentifier;
    /**
     * Comment targeted by a parent-level reply, or by a delete or like at either level. onBind
     * matches adapter items against its id and rootCommentId.
     */
    private ListDTO mListDTO;

    public DynamicVideoCommentDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dynamic_dialog_video_comment_list;
    }

    @Override
    public void initLayout() {
        CommonHolder holder2 = $(R.id.arl_content);
        holder2.enableRefresh(false);

        // The list uses a single CommonQuickAdapter that renders rows with
        // NewsArticleDetailsCommentView and has the common empty layout set as its empty view.
        $(R.id.rv_comment).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).layout(NewsArticleDetailsCommentView.class);
        $(CommonQuickAdapter.class).setEmptyView(R.layout.common_recycle_empty_view);
    }

    @Override
    public void initEvent() {
        // Load-more gestures reach mRefreshListener, which calls loadMore. Taps on the root frame
        // and on the write-comments text both go to onClick.
        f(R.id.arl_content, AppRefreshLayout.class).setRefeshListener(mRefreshListener);
        $(R.id.fl_root).listener(this);
        $(R.id.tv_write_comments).listener(this);
    }

    @Override
    public void initData() {
        // Fetches only when the adapter holds at most one item and an article id is already set.
        // The id comes from setArticleId, which can also fetch on its own.
        if (!($(CommonQuickAdapter.class).getItemCount() > 1) && !TextUtils.isEmpty(mArticleId)) {
            getCommentByArticleId();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.fl_root) {
            dismiss();
        } else if (id == R.id.tv_write_comments) {
            if (isLogin()) return;
            // Opens the write dialog with the bottom-bar listener, which posts a new top-level
            // comment.
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").showWriteCommentsDialog(DynamicVideoCommentDialog.this, mBottomViewWriteCommentsListener);
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Each branch below first checks login. It then stores what a write listener or onBind
        // will need: the event for replies, or the level and target comment for deletes and likes.
        if (event.isIt(NewsEvent.News_Article_Details_Comment_Write_Comments)) { // 回复说说
            if (isLogin()) return;
            mEvent = event;
            // Reply to a top-level comment. The parent listener later reads that comment from
            // mEvent.
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").showWriteCommentsDialog(DynamicVideoCommentDialog.this, mParentWriteCommentsListener);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Write_Comments)) { // 回复评论
            if (isLogin()) return;
            mEvent = event;
            // Reply to a nested reply. The child listener builds the new comment under the same
            // root.
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").showWriteCommentsDialog(DynamicVideoCommentDialog.this, mChildWriteCommentsListener);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Delete)) { // 删除主评论（二级）
            if (isLogin()) return;
            Object o = event.getData();
            if (o instanceof ListDTO) {
                // The level and target must be stored before the request, so that the
                // Delete_Comment_By_Id result can find and remove the right item.
                mIdentifier = Identifier_Parent;
                ListDTO listDTO = (ListDTO) o;
                this.mListDTO = listDTO;
                $(NewsPresenter.class).deleteCommentById(listDTO.getId());
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Delete)) { // 删除子评论（三级）
            if (isLogin()) return;
            Object o = event.getData();
            if (o instanceof ListDTO) {
                mIdentifier = Identifier_Child;
                ListDTO listDTO = (ListDTO) o;
                this.mListDTO = listDTO;
                $(NewsPresenter.class).deleteCommentById(listDTO.getId());
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Like)) { // 点赞主评论（二级）
            if (isLogin()) return;
            Object o = event.getData();
            if (o instanceof ListDTO) {
                mIdentifier = Identifier_Parent;
                ListDTO listDTO = (ListDTO) o;
                this.mListDTO = listDTO;
                net.vellarex.club.commonnews.bean.NewsLike.ListDTO parentLike = new NewsLike.ListDTO();
                parentLike.setType("2");
                parentLike.setTypeId(listDTO.getId());
                // The requested status is the opposite of the current flag: a comment whose like
                // is "1" sends "0", and anything else sends "1". The shown count changes only
                // after success, in setLike.
                parentLike.setStatus("1".equals(listDTO.getLike()) ? "0" : "1");
                $(NewsPresenter.class).postLike(parentLike);
                $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT001ClickLog(11, mArticleId);
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Like)) { // 点赞子评论（三级）
            if (isLogin()) return;
            Object o = event.getData();
            if (o instanceof ListDTO) {
                mIdentifier = Identifier_Child;
                ListDTO listDTO = (ListDTO) o;
                this.mListDTO = listDTO;
                NewsLike.ListDTO childLike = new NewsLike.ListDTO();
                // Same as the top-level like, but typed "3", and its result is routed to the
                // nested-reply branch of Post_Like.
                childLike.setType("3");
                childLike.setTypeId(listDTO.getId());
                childLike.setStatus("1".equals(listDTO.getLike()) ? "0" : "1");
                $(NewsPresenter.class).postLike(childLike);
                $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT001ClickLog(11, mArticleId);
            }
        }
    }

    @Override
    public boolean onBind(String tag, Object bindObj, NetWorkBindInfo<?> bindInfo, Object response, Object message, boolean success) {
        if (NewsApis.Get_Comment_By_Article_Id.equals(tag)) {
            // If a page after the first fails, the number loadMore advanced is rolled back so the
            // next attempt asks for the same page; for example, 3 goes back to 2.
            if (!success && mCurrentPage > 1) {
                mCurrentPage--;
                $(R.id.arl_content).finishLoadMore();
            }
            // A null response leaves the list untouched, whether or not the call succeeded.
            if (response != null) {
                NewsCommentReply.CommentListDTO commentList = ((NewsCommentReply) response).getCommentList();
                if (commentList != null) {
                    mTotalPages = commentList.getTotalPages();
                    List<ListDTO> list = commentList.getList();
                    // An empty page ends load more and returns without clearing the adapter, so an
                    // empty page 1 keeps whatever rows were already shown.
                    if (list == null || list.isEmpty()) {
                        f(R.id.arl_content, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                        return super.onBind(tag, bindObj, bindInfo, response, message, success);
                    }
                    // Page 1 replaces the adapter's items. Later pages end the load-more state and
                    // are then appended.
                    if (mCurrentPage == 1) {
                        $(CommonQuickAdapter.class).clear();
                    } else {
                        $(R.id.arl_content).finishLoadMore();
                    }
                    $(CommonQuickAdapter.class).addItems(list);
                } else {
                    f(R.id.arl_content, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
        } else if (NewsApis.Put_Comment.equals(tag)) {
            // The keyboard is hidden before the response is checked, so it is hidden even when
            // nothing was returned.
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(DynamicVideoCommentDialog.this);
            if (response != null) {
                // The response is treated as the saved comment. Its rootCommentId locates the
                // owning top-level item for nested replies.
                ListDTO listDTO = (ListDTO) response;
                String rootCommentId = listDTO.getRootCommentId();

                Object items = $(CommonQuickAdapter.class).getItems();
                List<ListDTO> list = (List<ListDTO>) items;
                // A new top-level comment goes to the front of the list. Events then announce one
                // added comment and ask for a scroll to the top.
                if (Identifier_Root.equals(mIdentifier)) {
                    list.add(0, listDTO);
                    $(CommonQuickAdapter.class).notifyDataSetChanged();
                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    EventManager.send(NewsEvent.News_Article_Details_Comment_Swipe_To_Top); // 滑动至顶部
                } else if (Identifier_Parent.equals(mIdentifier)) {
                    // Three cases follow, chosen by whether this comment's replies were loaded
                    // (isInit) and by its reply count. The count is parsed from a string, and an
                    // empty string counts as 0.
                    boolean isInit = mListDTO.isInit();
                    String commentNums = mListDTO.getCommentNums();
                    int count = 0;
                    if (!TextUtils.isEmpty(commentNums))
                        count = Integer.parseInt(commentNums);
                    // 无评论
                    if (!isInit && count == 0) {
                        // No replies exist and none are loaded. The new reply becomes the only
                        // loaded item, so the comment is marked loaded, with no further pages, and
                        // expanded.
                        mListDTO.setInit(true);
                        mListDTO.setLoadMore(false);
                        mListDTO.setExpand(true);
                        List<ListDTO> list0 = mListDTO.getList();
                        if (list0 == null) {
                            list0 = new ArrayList<>();
                            mListDTO.setList(list0);
                        }
                        list0.add(0, listDTO);
                        $(CommonQuickAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    } else if (!isInit && count > 0) { // 有评论且未展开
                        // Replies exist but none are loaded. Instead of inserting locally, the
                        // dialog fetches the comment's current reply page, which the
                        // Get_Reply_By_Article_Id branch merges and expands.
                        String articleId = mListDTO.getArticleId();
                        String id = mListDTO.getId();
                        NewsPresenter presenter = $(NewsPresenter.class);
                        Integer currentPage = mListDTO.getCurrentPage();
                        presenter.getReplyByCommentId(articleId, currentPage, mPageSize, id);
                    } else { // 有评论且展开状态
                        // Replies are already loaded, so the new reply is put in front of them.
                        mListDTO.setExpand(true);
                        List<ListDTO> list0 = mListDTO.getList();
                        if (list0 == null) {
                            list0 = new ArrayList<>();
                            mListDTO.setList(list0);
                        }
                        list0.add(0, listDTO);
                        $(CommonQuickAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    }
                    // The reply count grows by one in all three cases; for example, "4" becomes
                    // "5". In the fetch case it changes before the fetched page arrives.
                    mListDTO.setCommentNums(String.valueOf(count + 1));
                } else if (Identifier_Child.equals(mIdentifier)) {
                    // The owner is found through the response's rootCommentId, because the child
                    // listener does not set mListDTO.
                    for (Object itemTemp : list) {
                        ListDTO listItemDTO = (ListDTO) itemTemp;
                        if (!TextUtils.isEmpty(rootCommentId) && rootCommentId.equals(listItemDTO.getId())) {
                            String commentNums = listItemDTO.getCommentNums();
                            int count = 0;
                            if (!TextUtils.isEmpty(commentNums))
                                count = Integer.parseInt(commentNums);
                            List<ListDTO> items2 = listItemDTO.getList();
                            if (items2 == null) {
                                items2 = new ArrayList<>();
                                listItemDTO.setList(items2);
                            }
                            items2.add(0, listDTO);
                            $(CommonQuickAdapter.class).notifyDataSetChanged();
                            EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);

                            listItemDTO.setCommentNums(String.valueOf(count + 1));
                            // Stops at the first matching owner.
                            break;
                        }
                    }
                }
            }
        } else if (NewsApis.Get_Reply_By_Article_Id.equals(tag)) {
            if (response != null) {
                // mListDTO must already name the comment whose replies were requested. Its id
                // selects the matching top-level item.
                String id = mListDTO.getId();
                for (Object itemTemp : (List) $(CommonQuickAdapter.class).getItems()) {
                    ListDTO listDTO = (ListDTO) itemTemp;
                    if (id.equals(listDTO.getId())) {
                        NewsCommentReply commentReply = (NewsCommentReply) response;
                        Integer totalPages = commentReply.getTotalPages();
                        Integer currentPage = listDTO.getCurrentPage();
                        // If the page just received is the last one, for example page 2 of 2,
                        // reply loading is switched off. The counter then moves one past it.
                        if (currentPage.equals(totalPages)) {
                            listDTO.setLoadMore(false);
                        }
                        if (!listDTO.isInit())
                            listDTO.setInit(true);
                        listDTO.setExpand(true);
                        List<ListDTO> items2 = commentReply.getList();
                        if (items2 != null) {
                            List<ListDTO> items = listDTO.getList();
                            if (items == null) {
                                items = new ArrayList<>();
                                listDTO.setList(items);
                            }
                            // Fetched replies are appended after any replies already loaded.
                            items.addAll(items2);
                        }
                        listDTO.setCurrentPage(currentPage + 1);
                        $(CommonQuickAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                        break;
                    }
                }
            }
        } else if (NewsApis.Delete_Comment_By_Id.equals(tag)) {
            if (success) {
                // The adapter's own item list is edited directly, and the adapter is notified
                // afterwards.
                List<Object> items = (List<Object>) $(CommonQuickAdapter.class).getItems();
                // Deleting a top-level comment removes it together with its replies, so the count
                // sent is its reply count plus one; for example "3" replies gives 4. An empty or
                // null count is treated as 0.
                if (Identifier_Parent.equals(mIdentifier)) {
                    String id = mListDTO.getId();
                    for (Object temp : items) {
                        ListDTO listDTO = (ListDTO) temp;
                        if (!TextUtils.isEmpty(id) && id.equals(listDTO.getId())) {
                            String commentNums = listDTO.getCommentNums();
                            int i = (TextUtils.isEmpty(commentNums) ? 0 : Integer.parseInt(commentNums)) + 1;
                            EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, i);
                            // The loop ends right after removal, because continuing a for-each
                            // over a list that has just been changed can throw
                            // ConcurrentModificationException.
                            items.remove(listDTO);
                            $(CommonQuickAdapter.class).notifyDataSetChanged();
                            break;
                        }
                    }
                } else if (Identifier_Child.equals(mIdentifier)) {
                    // A nested reply is found in two steps: first the top-level item matching its
                    // rootCommentId, then the reply in that item's list matching its own id.
                    String rootCommentId = mListDTO.getRootCommentId();
                    String id = mListDTO.getId();
                    for (Object temp : items) {
                        ListDTO listDTO = (ListDTO) temp;
                        if (!TextUtils.isEmpty(rootCommentId) && rootCommentId.equals(listDTO.getId())) {
                            List<ListDTO> list1 = listDTO.getList();
                            for (ListDTO listItemDTO : list1) {
                                if (!TextUtils.isEmpty(id) && id.equals(listItemDTO.getId())) {
                                    // The owner's count drops by one, for example from "5" to "4",
                                    // and one deleted comment is announced.
                                    int i = Integer.parseInt(listDTO.getCommentNums());
                                    listDTO.setCommentNums(String.valueOf(i - 1));
                                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, 1);
                                    list1.remove(listItemDTO);
                                    $(CommonQuickAdapter.class).notifyDataSetChanged();
                                    break;
                                }
                            }
                            // The outer loop ends after the first matching owner, whether or not
                            // the reply was found.
                            break;
                        }
                    }
                }
            }
        } else if (NewsApis.Post_Like.equals(tag)) {
            if (success) {
                List<Object> items = (List<Object>) $(CommonQuickAdapter.class).getItems();
                // A like changes only the adapter's copy of the comment, found by id, through
                // setLike.
                if (Identifier_Parent.equals(mIdentifier)) {
                    String id = mListDTO.getId();
                    for (Object temp : items) {
                        ListDTO listDTO = (ListDTO) temp;
                        if (!TextUtils.isEmpty(id) && id.equals(listDTO.getId())) {
                            setLike(listDTO);
                            break;
                        }
                    }
                } else if (Identifier_Child.equals(mIdentifier)) {
                    String rootCommentId = mListDTO.getRootCommentId();
                    String id = mListDTO.getId();
                    for (Object temp : items) {
                        ListDTO listDTO = (ListDTO) temp;
                        if (!TextUtils.isEmpty(rootCommentId) && rootCommentId.equals(listDTO.getId())) {
                            List<ListDTO> items1 = listDTO.getList();
                            for (ListDTO listItemDTO : items1) {
                                if (!TextUtils.isEmpty(id) && id.equals(listItemDTO.getId())) {
                                    setLike(listItemDTO);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return super.onBind(tag, bindObj, bindInfo, response, message, success);
    }

    /**
     * If the id is the same and items are shown, nothing happens. If the id differs and items are
     * shown, the list is cleared and paging restarts. Otherwise the id is just stored. In the last
     * two cases a fetch follows only when isInitData() is true. Returns this for chaining.
     */
    public DynamicVideoCommentDialog setArticleId(String articleId) {
        int itemCount = $(CommonQuickAdapter.class).getItemCount();
        if (!TextUtils.isEmpty(mArticleId) && mArticleId.equals(articleId) && !(itemCount == 0)) {
            return this;
        } else if (!TextUtils.isEmpty(mArticleId) && !mArticleId.equals(articleId) && !(itemCount == 0)) {
            // Resetting both counters makes the next fetch ask for page 1 of the new article.
            $(CommonQuickAdapter.class).clear();
            $(CommonQuickAdapter.class).setEmptyView(R.layout.common_recycle_empty_view);
            mCurrentPage = 1;
            mTotalPages = 1;
        }
        mArticleId = articleId;
        if (isInitData()) {
            getCommentByArticleId();
        }
        return this;
    }

    private void getCommentByArticleId() {
        // Nothing is requested without an article id.
        if (!TextUtils.isEmpty(mArticleId)) {
            $(NewsPresenter.class).getCommentByArticleId(mArticleId, mCurrentPage, mPageSize);
        }
    }

    public void loadMore() {
        // There is no further page when the current page is the last, for example page 3 of 3, or
        // when the total is 0.
        if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
            f(R.id.arl_content, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            return;
        }
        // The page is advanced before the request is sent. If the request fails, onBind steps the
        // page back.
        ++mCurrentPage;
        getCommentByArticleId();
    }

    /**
     * Returns true when the user is not logged in, after opening the login page. Callers return
     * early on true.
     */
    private boolean isLogin() {
        if (!UserInfoManager.isLogin()) {
            LoginUtils.goLoginPage(getContext(), null);
            return true;
        }
        return false;
    }

    /**
     * Toggles the like flag and adjusts the count to match. For example, "1" with 5 likes becomes
     * "0" with 4, and "0" with 5 becomes "1" with 6. With an empty count nothing changes, not even
     * the flag.
     */
    private void setLike(ListDTO listDTO) {
        String like = listDTO.getLike();
        String commentLikeNums = listDTO.getCommentLikeNums();
        if (!TextUtils.isEmpty(commentLikeNums)) {
            int count = Integer.parseInt(commentLikeNums);
            if ("1".equals(like)) {
                count = count - 1;
                like = "0";
            } else {
                count = count + 1;
                like = "1";
            }
            listDTO.setCommentLikeNums(String.valueOf(count));
            listDTO.setLike(like);
            $(CommonQuickAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Refresh requests the current page number rather than page 1. Load more goes through
     * loadMore.
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean resume) {
            getCommentByArticleId();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            DynamicVideoCommentDialog.this.loadMore();
        }
    };

    /**
     * Writes a new top-level comment. Its root and parent ids are "0", unlike in the reply
     * listeners, which take them from the target comment.
     */
    private final OnWriteCommentsListener mBottomViewWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String content) {
            // Set before the request so that the Put_Comment result goes to the top-level branch.
            mIdentifier = Identifier_Root;
            ListDTO listDTO = new ListDTO();

            listDTO.setArticleId(mArticleId);
            listDTO.setCommentContent(content);
            listDTO.setMemberId("0");
            listDTO.setRootCommentId("0");
            listDTO.setParentCommentId("0");

            $(NewsPresenter.class).putComment(listDTO);
            $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT002ClickLog(11, mArticleId);
        }

        @Override
        public void onDialogShow() {
            // Focus is requested when the write dialog shows, and the keyboard is hidden when it
            // closes. The other two listeners do the same.
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").requestFocus(DynamicVideoCommentDialog.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(DynamicVideoCommentDialog.this);
        }
    };

    /**
     * 回复主评论（二级）
     */
    private final OnWriteCommentsListener mParentWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String content) {
            // mEvent holds the top-level comment from the reply event. Data that is not a ListDTO
            // is ignored, and nothing is posted.
            Object data = mEvent.getData();
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Parent;
                ListDTO listDTO = new ListDTO();
                ListDTO listSource = (ListDTO) data;
                // Stored so that the Put_Comment result can update this comment's reply list and
                // count.
                mListDTO = listSource;

                listDTO.setArticleId(listSource.getArticleId());
                listDTO.setCommentContent(content);
                // The reply's root is the target comment itself, and its parent id is "0".
                listDTO.setRootCommentId(listSource.getId());
                listDTO.setMemberId("0");
                listDTO.setParentCommentId("0");

                $(NewsPresenter.class).putComment(listDTO);
                $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT002ClickLog(11, mArticleId);
            }
        }

        @Override
        public void onDialogShow() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").requestFocus(DynamicVideoCommentDialog.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(DynamicVideoCommentDialog.this);
        }
    };

    /**
     * 回复子评论（三级）
     */
    private final OnWriteCommentsListener mChildWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String content) {
            // Unlike the parent listener, this one leaves mListDTO unchanged. onBind finds the
            // owner from the response's rootCommentId.
            Object data = mEvent.getData();
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Child;
                ListDTO listDTO = new ListDTO();
                ListDTO listSource = (ListDTO) data;

                listDTO.setArticleId(listSource.getArticleId());
                // The new reply keeps the target's root and names the target as its parent, so it
                // joins the same top-level comment's nested list.
                listDTO.setRootCommentId(listSource.getRootCommentId());
                listDTO.setParentCommentId(listSource.getId());
                listDTO.setCommentContent(content);
                listDTO.setMemberId("0");

                $(NewsPresenter.class).putComment(listDTO);
                $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT002ClickLog(11, mArticleId);
            }
        }

        @Override
        public void onDialogShow() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").requestFocus(DynamicVideoCommentDialog.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(DynamicVideoCommentDialog.this);
        }
    };
}
