/*
 * Shows an article's comment thread: top-level comments are loaded page by page through
 * NewsPresenter, and each comment carries its own nested reply list, reply count and like flag.
 * Bus events from the list rows and the bottom bar either open the write-comment dialog or start a
 * delete or like, after first sending logged-out users to login. Before each request the fragment
 * records the action kind in mIdentifier and its target in mListDTO. onBind reads both when the
 * matching response type arrives, patches the adapter's items in place and broadcasts count
 * changes as NewsEvent add and delete events.
 */
package net.vellarex.club.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;
import net.vellarex.club.commoncomment.provider.IWriteCommentsDialogProvider;
import net.vellarex.club.commonnews.bean.ListDTO;
import net.vellarex.club.commonnews.bean.NewsCommentReply;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.proxy.LoginProxy;
import net.vellarex.club.news.R;
import net.vellarex.club.news.widget.NewsArticleDetailsCommentView;

import org.greenrobot.eventbus.Subscribe;

public class NewsArticleDetailsCommentFragment extends NewsArticleDetailsCommentBaseFragment {

    private String mArticleId;
    /**
     * 1-based page of top-level comments; loadMore advances it, and page 1 in a response means the
     * list is replaced rather than appended.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    /**
     * Taken from each Get_Comment_By_Article_Id response; loadMore stops once mCurrentPage reaches
     * it or it is 0.
     */
    private Integer mTotalPages = 1;
    /**
     * Holds the event that opened a reply dialog, because the dialog's submit callback runs later
     * and needs that event's target comment.
     */
    private IEvent mEvent;
    /**
     * Target of the last reply, delete or like request, kept so onBind can find the matching
     * adapter item by id when the response comes back.
     */
    private ListDTO mListDTO;
    /**
     * Kind of the pending action, one of the three constants below; onBind uses it to choose where
     * a response is applied.
     */
    private String mIdentifier;
    /**
     * Root means a new top-level comment, parent a reply to a top-level comment, child a reply or
     * action on a nested reply; the parent and child values are also sent as the like type.
     */
    private static final String Identifier_Root = "1";
    private static final String Identifier_Parent = "2";
    private static final String Identifier_Child = "3";

    public NewsArticleDetailsCommentFragment() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.news_fragment_article_details_comment;
    }

    @Override
    public void initAdapterLayout() {
        $(CommonQuickAdapter.class).layout(NewsArticleDetailsCommentView.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Without an article id in the arguments, getCommentByArticleId sends no request and the
        // list stays empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArticleId = bundle.getString(NewsIntent.Article_Id);
        }
        getCommentByArticleId();
    }

    private void getCommentByArticleId() {
        if (mArticleId != null) {
            $(NewsPresenter.class).getCommentByArticleId(mArticleId, mCurrentPage, mPageSize);
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Every branch starts with isLogin, which returns true after opening the login screen, so
        // a logged-out user never reaches the dialog or the request.
        if (event.isIt(NewsEvent.News_Article_Details_Write_Comments)) {
            if (isLogin()) {
                return;
            }
            // A comment from the bottom bar needs no target, so mEvent is left unchanged.
            $(IWriteCommentsDialogProvider.class,
                    "/net_vellarex_comment/provider/WriteCommentsDialogProvider")
                    .showWriteCommentsDialog(this, mBottomViewWriteCommentsListener);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Write_Comments)) {
            if (isLogin()) {
                return;
            }
            // Stored so mParentWriteCommentsListener can read the top-level comment this reply
            // targets.
            mEvent = event;
            $(IWriteCommentsDialogProvider.class,
                    "/net_vellarex_comment/provider/WriteCommentsDialogProvider")
                    .showWriteCommentsDialog(this, mParentWriteCommentsListener);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Write_Comments)) {
            if (isLogin()) {
                return;
            }
            // Stored so mChildWriteCommentsListener can take the root and parent ids from the
            // nested reply being answered.
            mEvent = event;
            $(IWriteCommentsDialogProvider.class,
                    "/net_vellarex_comment/provider/WriteCommentsDialogProvider")
                    .showWriteCommentsDialog(this, mChildWriteCommentsListener);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Delete)) {
            if (isLogin()) {
                return;
            }
            Object object = event.getData();
            if (object instanceof ListDTO) {
                // A top-level delete; the Delete_Comment_By_Id branch of onBind will search the
                // adapter's top-level items for this id.
                mIdentifier = Identifier_Parent;
                ListDTO listDTO = (ListDTO) object;
                mListDTO = listDTO;
                $(NewsPresenter.class).deleteCommentById(listDTO.getId());
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Delete)) {
            if (isLogin()) {
                return;
            }
            Object object = event.getData();
            if (object instanceof ListDTO) {
                // A nested delete; onBind first finds the root comment by rootCommentId and then
                // looks for this id in its reply list.
                mIdentifier = Identifier_Child;
                ListDTO listDTO = (ListDTO) object;
                mListDTO = listDTO;

                $(NewsPresenter.class).deleteCommentById(listDTO.getId());
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Like)) {
            if (isLogin()) {
                return;
            }
            Object object = event.getData();
            if (object instanceof ListDTO) {
                mIdentifier = Identifier_Parent;
                ListDTO listDTO = (ListDTO) object;
                mListDTO = listDTO;
                NewsLike.ListDTO newsLikeList = new NewsLike.ListDTO();
                newsLikeList.setType(Identifier_Parent);
                newsLikeList.setTypeId(listDTO.getId());
                // Asks for the opposite of the current state, e.g. like "1" sends status "0" and
                // anything else sends "1"; the local count changes only after the response, in
                // setLike.
                String state = "1".equals(listDTO.getLike()) ? "0" : "1";
                newsLikeList.setStatus(state);

                $(NewsPresenter.class).postLike(newsLikeList);
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Like)) {
            if (isLogin()) {
                return;
            }
            Object object = event.getData();
            if (object instanceof ListDTO) {
                mIdentifier = Identifier_Child;
                ListDTO listDTO = (ListDTO) object;
                mListDTO = listDTO;
                NewsLike.ListDTO newsLikeList = new NewsLike.ListDTO();
                newsLikeList.setType(Identifier_Child);
                newsLikeList.setTypeId(listDTO.getId());
                String state = "1".equals(listDTO.getLike()) ? "0" : "1";
                newsLikeList.setStatus(state);

                $(NewsPresenter.class).postLike(newsLikeList);
            }
        }
    }

    /**
     * Returns true when the user is not logged in, after starting the login screen, so callers
     * treat true as "stop here".
     */
    private boolean isLogin() {
        if (!UserInfoManager.isLogin()) {
            $(LoginProxy.class).goToLoginActivity();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object response, boolean isOk) {
        if ("Get_Comment_By_Article_Id".equals(type)) {
            // A null result leaves the list and the refresh footer as they are.
            if (result != null) {
                NewsCommentReply.CommentListDTO commentListDTO = ((NewsCommentReply) result).getCommentList();
                // Stays true when the page is missing or empty, which ends load-more.
                boolean isNoMoreData = true;
                if (commentListDTO != null) {
                    mTotalPages = commentListDTO.getTotalPages();
                    List<ListDTO> list = commentListDTO.getList();
                    if (list != null && !list.isEmpty()) {
                        isNoMoreData = false;
                        // Page 1 replaces the adapter contents; later pages append and close the
                        // pending load-more started by loadMore.
                        if (mCurrentPage == 1) {
                            $(CommonQuickAdapter.class).clear();
                        } else {
                            mAppRefreshLayout.finishLoadMore();
                        }
                        $(CommonQuickAdapter.class).addItems(list);
                    }
                }
                if (isNoMoreData) {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else if ("Put_Comment".equals(type)) {
            // The keyboard is hidden on every comment response, even when result is null.
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(this);
            if (result != null) {
                ListDTO listDTO = (ListDTO) result;
                String parentCommentId = listDTO.getRootCommentId();
                List<ListDTO> list = (List<ListDTO>) $(CommonQuickAdapter.class).getItems();
                // A new top-level comment goes to the top of the list, and the view is asked to
                // scroll there.
                if (Identifier_Root.equals(mIdentifier)) {
                    list.add(0, listDTO);
                    $(CommonQuickAdapter.class).notifyDataSetChanged();
                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    EventManager.send(NewsEvent.News_Article_Details_Comment_Swipe_To_Top);
                } else if (Identifier_Parent.equals(mIdentifier)) {
                    // Three cases for a reply to a top-level comment. Replies not yet loaded with
                    // a count of 0: an inline list is created with this reply and load-more is
                    // turned off. Replies not yet loaded with a count above 0: the first page is
                    // fetched from the server instead. Replies already loaded: the reply is placed
                    // at the front.
                    boolean isInit = mListDTO.isInit();
                    String commentNumsStr = mListDTO.getCommentNums();
                    int commentNum = 0;
                    if (!TextUtils.isEmpty(commentNumsStr)) {
                        // An empty count is treated as 0; for example "" gives 0, so the first
                        // case runs and the count becomes "1" below.
                        commentNum = Integer.parseInt(commentNumsStr);
                    }
                    if (!isInit && commentNum == 0) {
                        mListDTO.setInit(true);
                        mListDTO.setLoadMore(false);
                        mListDTO.setExpand(true);
                        List<ListDTO> mListList = mListDTO.getList();
                        if (mListList == null) {
                            mListList = new ArrayList<>();
                            mListDTO.setList(mListList);
                        }
                        mListList.add(0, listDTO);

                        $(CommonQuickAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    } else {
                        if (!isInit && commentNum > 0) {
                            String articleId = mListDTO.getArticleId();
                            String mId = mListDTO.getId();
                            // The new reply comes back in that fetched page, so it is not inserted
                            // here and no add event is sent from this branch.
                            $(NewsPresenter.class).getReplyByCommentId(articleId, mListDTO.getCurrentPage(), mPageSize, mId);
                        } else {
                            mListDTO.setExpand(true);
                            List<ListDTO> mListList = mListDTO.getList();
                            if (mListList == null) {
                                mListList = new ArrayList<>();
                                mListDTO.setList(mListList);
                            }
                            mListList.add(0, listDTO);

                            $(CommonQuickAdapter.class).notifyDataSetChanged();
                            EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                        }
                    }
                    // Runs in all three cases, so the stored count always gains one for the new
                    // reply.
                    commentNum++;
                    mListDTO.setCommentNums(String.valueOf(commentNum));
                } else if (Identifier_Child.equals(mIdentifier)) {
                    ListDTO mParentListDTO;
                    // Only top-level items are searched, so a reply to a nested reply is shown
                    // under its root comment, found by the response's rootCommentId.
                    for (int i = 0; i < list.size(); i++) {
                        mParentListDTO = list.get(i);
                        if (!TextUtils.isEmpty(parentCommentId) && parentCommentId.equals(mParentListDTO.getId())) {
                            int commentNum = 0;
                            String commentNumsStr = mParentListDTO.getCommentNums();
                            if (!TextUtils.isEmpty(commentNumsStr)) {
                                commentNum = Integer.parseInt(commentNumsStr);
                            }
                            List<ListDTO> mListList = mParentListDTO.getList();
                            if (mListList == null) {
                                mListList = new ArrayList<>();
                                mParentListDTO.setList(mListList);
                            }
                            mListList.add(0, listDTO);

                            $(CommonQuickAdapter.class).notifyDataSetChanged();
                            EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);

                            // The root's count goes up by one; an empty count is read as 0, so ""
                            // becomes "1".
                            mParentListDTO.setCommentNums(String.valueOf(commentNum + 1));
                            break;
                        }
                    }
                }
            }
        } else if ("Get_Reply_By_Article_Id".equals(type)) {
            if (result != null) {
                // mListDTO here is the top-level comment set by the parent reply listener, whose
                // replies were requested in the Put_Comment branch.
                String mId = mListDTO.getId();
                ListDTO mListDTO2;
                List<ListDTO> list = (List<ListDTO>) $(CommonQuickAdapter.class).getItems();
                for (int i = 0; i < list.size(); i++) {
                    mListDTO2 = list.get(i);
                    if (mId.equals(mListDTO2.getId())) {
                        NewsCommentReply mNewsCommentReply = (NewsCommentReply) result;
                        Integer totalPages = mNewsCommentReply.getTotalPages();
                        Integer currentPage = mListDTO2.getCurrentPage();
                        // Reaching the last page turns load-more off for this comment; for example
                        // currentPage 1 and totalPages 1 gives false, and the page then advances
                        // to 2.
                        if (currentPage.equals(totalPages)) {
                            mListDTO2.setLoadMore(false);
                        }
                        if (!mListDTO2.isInit()) {
                            mListDTO2.setInit(true);
                        }
                        mListDTO2.setExpand(true);
                        List<ListDTO> newsCommentReplyList = mNewsCommentReply.getList();
                        if (newsCommentReplyList != null) {
                            List<ListDTO> mListList = mListDTO2.getList();
                            if (mListList == null) {
                                mListList = new ArrayList<>();
                                mListDTO2.setList(mListList);
                            }
                            // Fetched replies are appended after any already shown.
                            mListList.addAll(newsCommentReplyList);
                        }

                        mListDTO2.setCurrentPage(currentPage + 1);
                        $(CommonQuickAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                        break;
                    }
                }
            }
        } else if ("Delete_Comment_By_Id".equals(type)) {
            if (isOk) {
                List<ListDTO> list = (List<ListDTO>) $(CommonQuickAdapter.class).getItems();
                ListDTO mListDTO2;
                if (Identifier_Parent.equals(mIdentifier)) {
                    String mId = mListDTO.getId();
                    // Matches the deleted comment by id among top-level items only; an empty id
                    // matches nothing.
                    for (int i = 0; i < list.size(); i++) {
                        mListDTO2 = list.get(i);
                        if (!TextUtils.isEmpty(mId) && mId.equals(mListDTO2.getId())) {
                            // the removed comment plus all of its replies; an empty count is 0
                            String commentNumsStr = mListDTO2.getCommentNums();
                            int commentNums = TextUtils.isEmpty(commentNumsStr) ? 0 : Integer.parseInt(commentNumsStr);
                            commentNums++;
                            // For example a comment with commentNums "3" sends 4, covering itself
                            // and its three replies.
                            EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, commentNums);
                            list.remove(mListDTO2);
                            $(CommonQuickAdapter.class).notifyDataSetChanged();
                            break;
                        }
                    }
                } else if (Identifier_Child.equals(mIdentifier)) {
                    String parentCommentId = mListDTO.getRootCommentId();
                    String mId = mListDTO.getId();
                    for (int i = 0; i < list.size(); i++) {
                        mListDTO2 = list.get(i);
                        // The root comment is found by the deleted reply's rootCommentId, then the
                        // reply by its own id inside the root's list.
                        if (!TextUtils.isEmpty(parentCommentId) && parentCommentId.equals(mListDTO2.getId())) {
                            List<ListDTO> mListList = mListDTO2.getList();
                            ListDTO mListDTO3;
                            for (int j = 0; j < mListList.size(); j++) {
                                mListDTO3 = mListList.get(j);
                                if (!TextUtils.isEmpty(mId) && mId.equals(mListDTO3.getId())) {
                                    int commentNums = Integer.parseInt(mListDTO2.getCommentNums());
                                    // The root's stored count drops by one, and one is reported as
                                    // deleted.
                                    mListDTO2.setCommentNums(String.valueOf(--commentNums));
                                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, 1);
                                    mListList.remove(mListDTO3);

                                    $(CommonQuickAdapter.class).notifyDataSetChanged();
                                    break;
                                }
                            }
                            // Stops after the first matching root, whether or not the reply was
                            // found in it.
                            break;
                        }
                    }
                }
            }
        } else if ("Post_Like".equals(type)) {
            if (isOk) {
                List<ListDTO> list = (List<ListDTO>) $(CommonQuickAdapter.class).getItems();
                ListDTO mListDTO2;
                // A like on a top-level comment updates the adapter item with the same id; a
                // nested like is found inside its root's reply list.
                if (Identifier_Parent.equals(mIdentifier)) {
                    String mId = mListDTO.getId();
                    for (int i = 0; i < list.size(); i++) {
                        mListDTO2 = list.get(i);
                        if (!TextUtils.isEmpty(mId) && mId.equals(mListDTO2.getId())) {
                            setLike(mListDTO2);
                            break;
                        }
                    }
                } else if (Identifier_Child.equals(mIdentifier)) {
                    String parentCommentId = mListDTO.getRootCommentId();
                    String mId = mListDTO.getId();
                    for (int i = 0; i < list.size(); i++) {
                        mListDTO2 = list.get(i);
                        if (!TextUtils.isEmpty(parentCommentId) && parentCommentId.equals(mListDTO2.getId())) {
                            List<ListDTO> mListList = mListDTO2.getList();
                            for (ListDTO mListDTO3 : mListList) {
                                if (!TextUtils.isEmpty(mId) && mId.equals(mListDTO3.getId())) {
                                    setLike(mListDTO3);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return super.onBind(type, bind, netWorkBindInfo, result, response, isOk);
    }

    /**
     * Toggles the like flag and moves the count one step: for example "5" with like "1" becomes
     * "4" and "0", and "5" with "0" becomes "6" and "1". With an empty count nothing changes, not
     * even the flag.
     */
    private void setLike(ListDTO parentListDTO) {
        String isLike = parentListDTO.getLike();
        String commentLikeNumsStr = parentListDTO.getCommentLikeNums();
        if (!TextUtils.isEmpty(commentLikeNumsStr)) {
            int commentLikeNums = Integer.parseInt(commentLikeNumsStr);
            if ("1".equals(isLike)) {
                commentLikeNums--;
                isLike = "0";
            } else {
                commentLikeNums++;
                isLike = "1";
            }
            parentListDTO.setCommentLikeNums(String.valueOf(commentLikeNums));
            parentListDTO.setLike(isLike);
            $(CommonQuickAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Submits a new top-level comment: root and parent ids are "0", and mIdentifier is set first
     * so onBind inserts the reply at the top of the list.
     */
    private final OnWriteCommentsListener mBottomViewWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String commentContent) {
            mIdentifier = Identifier_Root;
            ListDTO mListDTO = new ListDTO();
            mListDTO.setArticleId(mArticleId);
            mListDTO.setCommentContent(commentContent);
            mListDTO.setMemberId("0");

            mListDTO.setRootCommentId("0");
            mListDTO.setParentCommentId("0");

            $(NewsPresenter.class).putComment(mListDTO);
        }

        @Override
        public void onDialogShow() {
            // Each of the three listeners gives the dialog input focus on show and hides the
            // keyboard on dismiss.
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").requestFocus(NewsArticleDetailsCommentFragment.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(NewsArticleDetailsCommentFragment.this);
        }
    };

    private final OnWriteCommentsListener mParentWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String commentContent) {
            // mEvent was set by the matching onEvent branch before the dialog opened; data that is
            // not a ListDTO sends nothing.
            Object object = mEvent.getData();
            if (object instanceof ListDTO) {
                mIdentifier = Identifier_Parent;
                ListDTO mListDTO = new ListDTO();
                ListDTO TemporaryListDTO = (ListDTO) object;
                // The outer field is set here, not the local of the same name, so onBind can
                // update this top-level comment later.
                NewsArticleDetailsCommentFragment.this.mListDTO = TemporaryListDTO;
                mListDTO.setArticleId(TemporaryListDTO.getArticleId());
                mListDTO.setCommentContent(commentContent);

                // A reply to a top-level comment has that comment as its root and "0" as its
                // parent.
                mListDTO.setRootCommentId(TemporaryListDTO.getId());
                mListDTO.setMemberId("0");
                mListDTO.setParentCommentId("0");

                $(NewsPresenter.class).putComment(mListDTO);
            }
        }

        @Override
        public void onDialogShow() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").requestFocus(NewsArticleDetailsCommentFragment.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(NewsArticleDetailsCommentFragment.this);
        }
    };

    private final OnWriteCommentsListener mChildWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String commentContent) {
            Object object = mEvent.getData();
            if (object instanceof ListDTO) {
                // The outer mListDTO is not set here; onBind finds the root comment from the
                // response's rootCommentId instead.
                mIdentifier = Identifier_Child;

                ListDTO mListDTO = new ListDTO();
                ListDTO TemporaryListDTO = (ListDTO) object;
                mListDTO.setArticleId(TemporaryListDTO.getArticleId());

                // A reply to a nested reply keeps that reply's root and uses the reply itself as
                // the parent.
                mListDTO.setRootCommentId(TemporaryListDTO.getRootCommentId());
                mListDTO.setParentCommentId(TemporaryListDTO.getId());

                mListDTO.setCommentContent(commentContent);
                mListDTO.setMemberId("0");

                $(NewsPresenter.class).putComment(mListDTO);
            }
        }

        @Override
        public void onDialogShow() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").requestFocus(NewsArticleDetailsCommentFragment.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsDialogProvider.class, "/net_vellarex_comment/provider/WriteCommentsDialogProvider").hideInputMethod(NewsArticleDetailsCommentFragment.this);
        }
    };

    /**
     * Called for the next page of top-level comments; for example with mTotalPages 3 and
     * mCurrentPage 3 it stops, while at page 2 it asks for page 3.
     */
    public void loadMore() {
        if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
            // Setting the flag lets the base class's initLoadMore keep the footer in the
            // no-more-data state.
            isEnableLoadMore = false;
            mAppRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mCurrentPage++;
            getCommentByArticleId();
        }
    }
}
