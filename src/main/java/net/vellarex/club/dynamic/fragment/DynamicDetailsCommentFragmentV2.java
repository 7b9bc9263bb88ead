/*
 * Shows the comment list under a dynamic's detail page and patches it in place as comments are
 * written, deleted and liked. Bus events from the list rows and the bottom bar either open a write
 * dialog or send a delete or like request through NewsPresenter. Before the request they record
 * the targeted level and comment in mIdentifier, mListDTO and mEvent. Responses come back through
 * onBind, keyed by API url, which reads that recorded state to find the affected adapter item,
 * edit it and notify the adapter. Each new action overwrites the recorded state, and count changes
 * are reported to other views with further bus events.
 */
package net.vellarex.club.dynamic.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.libraryevent.EventManager;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commoncomment.event.CommentEvent;
import net.vellarex.club.commoncomment.listener.OnWriteCommentsListener;
import net.vellarex.club.commoncomment.provider.IWriteCommentsAiDialogProvider;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commonnews.bean.ListDTO;
import net.vellarex.club.commonnews.bean.NewsAigcCommentSelectInfo;
import net.vellarex.club.commonnews.bean.NewsCommentReply;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.data.NewsApis;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.news.widget.NewsArticleDetailsCommentView;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Describe 动态评论Fragment
 */
public class DynamicDetailsCommentFragmentV2 extends DynamicDetailsCommentBaseFragmentV2 {

    /**
     * Level markers stored in mIdentifier. Root is a new top-level comment from the bottom bar.
     * Parent targets a top-level comment, whether replying to it, deleting it or liking it. Child
     * targets a reply inside a top-level comment's nested list. The parent and child values are
     * also sent as the like type.
     */
    private static final String Identifier_Root = "1";
    private static final String Identifier_Parent = "2";
    private static final String Identifier_Child = "3";

    /**
     * Event that opened a reply dialog; its data is the comment being replied to, read by the
     * reply listeners when the user submits.
     */
    private IEvent mEvent;
    /**
     * Comment targeted by the latest parent or child action; onBind reads its id, root id, count
     * and flags when the response arrives.
     */
    private ListDTO mListDTO;
    /**
     * Level of the latest pending write, delete or like; selects which onBind branch patches the
     * list.
     */
    private String mIdentifier;

    /**
     * Read from the fragment arguments in initData; on the first list response it decides between
     * opening the write dialog and scrolling to the comments.
     */
    public boolean mIsSwipeComment;//是否需要滑动到评论区
    /**
     * Makes the delayed open-or-scroll step in onBind run only for the first comment list
     * response.
     */
    private boolean isFirstLoad = true;

    /**
     * When true, write events and delete events are ignored; likes, the list update event and
     * Comment_Write_Comments_AI still go through.
     */
    private boolean mIsDisableCommentEvent = false;
    /**
     * Id of the last AI-suggested comment from the select response, sent back through
     * postAigcCommentProcess when a posted root comment matches the cached suggestion text.
     */
    private String mAiCommentId;

    @Override
    public void initAdapterLayout() {
        // Every adapter row is drawn by NewsArticleDetailsCommentView.
        $(CommonAdapter.class)
                .layout(NewsArticleDetailsCommentView.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Missing arguments leave mIsSwipeComment false.
        Bundle arguments = getArguments();
        if (null != arguments) {
            mIsSwipeComment = arguments.getBoolean(DynamicIntent.Is_Swipe_Comment, false);
        }
    }

    @Override
    public void getList() {
        // Requests the current page of top-level comments only when an article id is known; the
        // result is handled in onBind under Get_Comment_By_Article_Id.
        if (null != mArticleId) {
            $(NewsPresenter.class)
                    .getCommentByArticleId(mArticleId, mCurrentPage, mPageSize);
        }
    }

    /**
     * Bus entry point, dispatching on the event key. Write and delete events stop at isLogin,
     * which opens the login page when the user is signed out. Write events also need isJoin to
     * pass. mIsDisableCommentEvent blocks both writes and deletes.
     */
    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Bottom-bar write opens the dialog bound to the root listener and passes true to
        // hideAiBtnLayout, while both reply paths pass false.
        if (event.isIt(NewsEvent.News_Article_Details_Write_Comments)) {
            if (isLogin()) return;
            if (!isJoin()) return;
            if (mIsDisableCommentEvent) return;
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .showWriteCommentsDialog(this, mBottomViewWriteCommentsListener);
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .hideAiBtnLayout(this, true);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Write_Comments)) {
            if (isLogin()) return;
            if (!isJoin()) return;
            if (mIsDisableCommentEvent) return;
            // Keeps the event so mParentWriteCommentsListener can read the target comment when the
            // user submits.
            mEvent = event;
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .showWriteCommentsDialog(this, mParentWriteCommentsListener);
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .hideAiBtnLayout(this, false);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Write_Comments)) {
            if (isLogin()) return;
            if (!isJoin()) return;
            if (mIsDisableCommentEvent) return;
            // Keeps the event so mChildWriteCommentsListener can read the target reply when the
            // user submits.
            mEvent = event;
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .showWriteCommentsDialog(this, mChildWriteCommentsListener);
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .hideAiBtnLayout(this, false);
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Delete)) {
            //一级评论删除
            if (isLogin()) return;
            if (mIsDisableCommentEvent) return;
            // Only ListDTO payloads proceed; the level and target are recorded before the request
            // so onBind's delete branch knows where to remove the item.
            Object data = event.getData();
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Parent;
                mListDTO = (ListDTO) data;
                $(NewsPresenter.class)
                        .deleteCommentById(mListDTO.getId());
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Delete)) {
            //二级回复删除
            if (isLogin()) return;
            if (mIsDisableCommentEvent) return;
            Object data = event.getData();
            if (data instanceof ListDTO) {
                // The child level makes onBind look for the deleted reply inside its root
                // comment's nested list.
                mIdentifier = Identifier_Child;
                mListDTO = (ListDTO) data;
                $(NewsPresenter.class)
                        .deleteCommentById(mListDTO.getId());
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Like)) {
            //一级评论点赞
            if (isLogin()) return;
            Object data = event.getData();
            if (data instanceof ListDTO) {
                // mListDTO is set so onBind can find this comment again when the like response
                // arrives.
                mIdentifier = Identifier_Parent;
                ListDTO dtoList = (ListDTO) data;
                mListDTO = dtoList;
                NewsLike.ListDTO dto = new NewsLike.ListDTO();
                dto.setType(Identifier_Parent);
                dto.setTypeId(dtoList.getId());
                // The sent status is the opposite of the current flag: like "1" sends "0", any
                // other value sends "1". The list itself changes only after a successful Post_Like
                // response, through setLike.
                dto.setStatus("1".equals(dtoList.getLike()) ? "0" : "1");
                $(NewsPresenter.class)
                        .postLike(dto);
                // Each like also sends a click log for the article.
                $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"})
                        .sendT001ClickLog(LogManager.LogPublishType, mArticleId);
            }
        } else if (event.isIt(NewsEvent.News_Article_Details_Comment_Item_Like)) {
            //二级评论点赞
            if (isLogin()) return;
            Object data = event.getData();
            if (data instanceof ListDTO) {
                // Same as the top-level like, but the child level makes onBind search the root
                // comment's nested list by the reply's root id.
                mIdentifier = Identifier_Child;
                ListDTO dtoList = (ListDTO) data;
                mListDTO = dtoList;
                NewsLike.ListDTO dto = new NewsLike.ListDTO();
                dto.setType(Identifier_Child);
                dto.setTypeId(dtoList.getId());
                dto.setStatus("1".equals(dtoList.getLike()) ? "0" : "1");
                $(NewsPresenter.class)
                        .postLike(dto);
                $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"})
                        .sendT001ClickLog(LogManager.LogPublishType, mArticleId);
            }
        } else if (event.isIt(DynamicEvent.Dynamic_Comment)) {
            Object data = event.getData();
            if (data instanceof DynamicEventInfo) {
                DynamicEventInfo info = (DynamicEventInfo) data;
                // Only an update flag triggers a full reload through reset; other dynamic comment
                // events are ignored.
                if (info.isUpdate()) {
                    reset();
                }
            }
        } else if (event.isIt(CommentEvent.Comment_Write_Comments_AI)) {
            String content = (String) event.getData();
            // Shows the loading indicator and requests an AI suggestion for this article; the
            // Post_Aigc_Comment_Select branch of onBind closes the indicator.
            $(LoadingProxy.class).show(false);
            $(NewsPresenter.class).postAigcCommentSelect(mArticleId, "0");
        }
        // Separate if, outside the chain above. The AI write event opens the same root dialog as
        // the bottom bar and clears the AI button text. It then requests a suggestion, whose text
        // fills the button when it arrives.
        if (event.isIt(NewsEvent.News_Article_Details_Write_Comments_Ai)) {
            if (isLogin()) return;
            if (!isJoin()) return;
            if (mIsDisableCommentEvent) return;
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .showWriteCommentsDialog(this, mBottomViewWriteCommentsListener);
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .hideAiBtnLayout(this, true);
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .updateAiBtnLayout(this, "");
            $(LoadingProxy.class).show(false);
            $(NewsPresenter.class).postAigcCommentSelect(mArticleId, "0");
        }
    }

    /**
     * Returns true when the user is signed out, after opening the login page, so callers can
     * return at once; returns false when signed in.
     */
    private boolean isLogin() {
        if (!UserInfoManager.isLogin()) {
            LoginUtils.goLoginPage(getActivity(), null);
            return true;
        }
        return false;
    }

    /**
     * Passes when the user has joined at least one organization or is a service account. Otherwise
     * it shows a dialog whose right button opens the apply page through mCustomBaseDialogListener,
     * and it returns false.
     */
    private boolean isJoin() {
        if (UserInfoManager.getJoinNum() <= 0
                && !MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())) {
            DialogUtils.show(getActivity(), R.string.common_publish_dynamic_tips4, mCustomBaseDialogListener,
                    null, R.string.cancel, R.string.common_to_join_chamber_association);
            return false;
        }
        return true;
    }

    @Override
    public boolean onBind(String url, Object request, NetWorkBindInfo<?> info, Object response, Object extra, boolean ok) {
        if (NewsApis.Get_Comment_By_Article_Id.equals(url)) {
            // The holder state is set before the response type is checked; setEmpty below
            // overrides it when the adapter ends up empty.
            $(CommonHolderView.class)
                    .show(3);
            if (response instanceof NewsCommentReply) {
                NewsCommentReply reply = (NewsCommentReply) response;
                NewsCommentReply.CommentListDTO commentListDTO = reply.getCommentList();
                // A missing comment list counts as one page with no items, and a null item list
                // becomes empty, so the adapter and refresh layout always receive a list.
                boolean listIsNull = null == commentListDTO;
                mTotalPages = listIsNull ? 1 : commentListDTO.getTotalPages();
                List<ListDTO> items = listIsNull ? new ArrayList<>() : commentListDTO.getList();
                if (null == items) items = new ArrayList<>();
                // Page 1 replaces the adapter contents and later pages append. A short page ends
                // paging: with a page size of 10, a response of 7 items marks the end, while
                // exactly 10 leaves loading more possible.
                boolean isClean = mCurrentPage == 1;
                boolean isEnd = items.size() < mPageSize;
                $(CommonAdapter.class)
                        .putItems(isClean, items);
                f(R.id.arl, RefreshLayout2.class)
                        .finish(isClean, true, isEnd);
            }

            // Checked after every list response, including ones that are not NewsCommentReply, so
            // an empty adapter always shows the empty state.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                setEmpty();
            }

            // Runs once, for the first response when opened with the swipe flag. After 300 ms it
            // opens the write dialog through the bus if the list is empty, otherwise it sends the
            // scroll-to-comments event. The item count is read when the delayed task runs, not
            // now.
            if (isFirstLoad && mIsSwipeComment) {
                isFirstLoad = false;
                getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ($(CommonAdapter.class).getItemCount() == 0) {
                            EventManager.send(NewsEvent.News_Article_Details_Write_Comments);
                        } else {
                            EventManager.send(NewsEvent.News_Article_Details_Comment_Swipe_To_Top);
                        }
                    }
                }, 300);
            }
        } else if (NewsApis.Put_Comment.equals(url)) {
            //发表评论结果
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .hideInputMethod(this);
            // Together with hiding the keyboard above, clears the AI button text on every post
            // response, even when no comment came back.
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .updateAiBtnLayout(this, "");
            if (null != response) {
                // The response is the created comment; its root comment id locates the top-level
                // comment that a reply belongs to.
                ListDTO dto = (ListDTO) response;
                String rootCommentId = dto.getRootCommentId();
                List<ListDTO> items = $(CommonAdapter.class).getItems();
                $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                        .updateCommentSend(this);
                // Labeled block so the reply loop below can leave the whole if-chain with break
                // all once the reply is placed.
                all:
                if (Identifier_Root.equals(mIdentifier)) {
                    // A new top-level comment goes first in the list. The total grows by one, the
                    // list scrolls to the top, and the refresh header or footer is closed.
                    items.add(0, dto);
                    $(CommonAdapter.class).notifyDataSetChanged();
                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    EventManager.send(NewsEvent.News_Article_Details_Comment_Swipe_To_Top);
                    f(R.id.arl, RefreshLayout2.class).closeHeaderOrFooter();
                    RecyclerView rv = f(R.id.rv, RecyclerView.class);
                    rv.smoothScrollToPosition(0);
                    // If the posted text equals the cached AI suggestion, ignoring surrounding
                    // whitespace, the suggestion id is reported back; otherwise nothing more is
                    // sent.
                    String cacheData = MMKVManager.getString(DynamicKey.Dynamic_Aigc_Comment_Select);
                    if (!TextUtils.isNull(dto.getCommentContent())
                            && dto.getCommentContent().trim().equals(cacheData.trim())) {
                        $(NewsPresenter.class).postAigcCommentProcess(mAiCommentId, "0");
                    }
                } else if (Identifier_Parent.equals(mIdentifier)) {
                    // Reply to a top-level comment, in three cases chosen by isInit and the stored
                    // reply count. Not loaded with count 0: it is marked loaded, given no more
                    // pages, expanded, and gets the reply inserted. Not loaded with count above 0:
                    // the current reply page is fetched instead, and the Get_Reply_By_Article_Id
                    // branch merges it. Already loaded: the comment is expanded and the reply
                    // inserted at the top.
                    boolean isInit = mListDTO.isInit();
                    String commentNums = mListDTO.getCommentNums();
                    // An empty count string counts as 0.
                    int count = android.text.TextUtils.isEmpty(commentNums)
                            ? 0 : Integer.parseInt(commentNums);
                    List<ListDTO> list;
                    String articleId, id;
                    if (!isInit
                            && count == 0) {
                        mListDTO.setInit(true);
                        mListDTO.setLoadMore(false);
                        mListDTO.setExpand(true);
                        list = mListDTO.getList();
                        if (null == list) {
                            list = new ArrayList<>();
                            mListDTO.setList(list);
                        }
                        list.add(0, dto);
                        $(CommonAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    } else if (!isInit
                            && count > 0) {
                        articleId = mListDTO.getArticleId();
                        id = mListDTO.getId();
                        $(NewsPresenter.class)
                                .getReplyByCommentId(articleId, mListDTO.getCurrentPage(), mPageSize, id);
                    } else {
                        mListDTO.setExpand(true);
                        list = mListDTO.getList();
                        if (null == list) {
                            list = new ArrayList<>();
                            mListDTO.setList(list);
                        }
                        list.add(0, dto);
                        $(CommonAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    }
                    // The stored count grows in all three cases, including the fetch case: "3"
                    // becomes "4".
                    ++count;
                    mListDTO.setCommentNums(String.valueOf(count));
                } else if (Identifier_Child.equals(mIdentifier)) {
                    // Reply to a reply: finds the top-level comment whose id equals the new
                    // reply's root id, inserts the reply at the top of its nested list and raises
                    // its count, e.g. "2" to "3". With no matching comment nothing changes.
                    for (ListDTO data : items) {
                        if (android.text.TextUtils.isEmpty(rootCommentId)) continue;
                        if (!rootCommentId.equals(data.getId())) continue;
                        String commentNums = data.getCommentNums();
                        int count = android.text.TextUtils.isEmpty(commentNums)
                                ? 0 : Integer.parseInt(commentNums);
                        List<ListDTO> list = data.getList();
                        if (null == list) {
                            list = new ArrayList<>();
                            data.setList(list);
                        }
                        list.add(0, dto);
                        $(CommonAdapter.class).notifyDataSetChanged();
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                        data.setCommentNums(String.valueOf(++count));
                        break all;
                    }
                }
                // Re-applies the holder state used for loaded lists whenever the list has items
                // after a post.
                if (items.size() > 0) {
                    $(CommonHolderView.class)
                            .show(3);
                }
            }
        } else if (NewsApis.Get_Reply_By_Article_Id.equals(url)) {
            if (null != response) {
                // Reply page for the comment in mListDTO, matched to a top-level item by id. If
                // the item's current page equals total pages, load-more is turned off. The item is
                // then marked loaded and expanded, the page's replies are appended, and its page
                // counter advances. Page 1 of 2 becomes 2 with load-more on; page 2 of 2 turns it
                // off.
                String id = mListDTO.getId();
                List<ListDTO> items = $(CommonAdapter.class).getItems();
                for (ListDTO data : items) {
                    if (!id.equals(data.getId())) continue;
                    NewsCommentReply reply = (NewsCommentReply) response;
                    Integer totalPages = reply.getTotalPages();
                    Integer currentPage = data.getCurrentPage();
                    if (currentPage.equals(totalPages)) {
                        data.setLoadMore(false);
                    }
                    if (!data.isInit()) {
                        data.setInit(true);
                    }
                    data.setExpand(true);
                    List<ListDTO> list = reply.getList();
                    if (null != list) {
                        List<ListDTO> list1 = data.getList();
                        if (null == list1) {
                            list1 = new ArrayList<>();
                            data.setList(list1);
                        }
                        list1.addAll(list);
                    }
                    data.setCurrentPage(++currentPage);
                    $(CommonAdapter.class).notifyDataSetChanged();
                    EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Add, 1);
                    break;
                }

            }
        } else if (NewsApis.Delete_Comment_By_Id.equals(url)) {
            // Only a successful delete changes the list; the level recorded by the delete event
            // picks the branch.
            if (ok) {
                List<ListDTO> items = $(CommonAdapter.class).getItems();
                all:
                if (Identifier_Parent.equals(mIdentifier)) {
                    // Top-level delete removes the matching item, and its replies go with it since
                    // they live in its nested list.
                    String id = mListDTO.getId();
                    for (ListDTO data : items) {
                        if (android.text.TextUtils.isEmpty(id)) continue;
                        if (!id.equals(data.getId())) continue;
                        // Deleting a top-level comment also removes its replies, so the reported
                        // count is replies plus one. A comment with "4" replies sends 5, and one
                        // with an empty count sends 1.
                        String commentNums = data.getCommentNums();
                        int count = (android.text.TextUtils.isEmpty(commentNums)
                                ? 0 : Integer.parseInt(commentNums)) + 1;
                        EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, count);
                        items.remove(data);
                        $(CommonAdapter.class).notifyDataSetChanged();
                        break all;
                    }
                } else if (Identifier_Child.equals(mIdentifier)) {
                    // Reply delete finds the root comment by the reply's root id, then the reply
                    // by id in the nested list. It removes the reply and lowers the root's count
                    // by one, e.g. "3" to "2". The outer break all stops after the first matching
                    // root whether or not the reply was found.
                    String rootCommentId = mListDTO.getRootCommentId();
                    String id = mListDTO.getId();
                    for (ListDTO data : items) {
                        if (android.text.TextUtils.isEmpty(rootCommentId)) continue;
                        if (!rootCommentId.equals(data.getId())) continue;
                        List<ListDTO> list = data.getList();
                        for (ListDTO data1 : list) {
                            if (android.text.TextUtils.isEmpty(id)) continue;
                            if (!id.equals(data1.getId())) continue;
                            data.setCommentNums(String.valueOf(Integer.parseInt(data.getCommentNums()) - 1));
                            EventManager.send(NewsEvent.News_Article_Details_Refresh_Comment_Delete, 1);
                            list.remove(data1);
                            $(CommonAdapter.class).notifyDataSetChanged();
                            break all;
                        }
                        break all;
                    }
                }
                // Deleting the last top-level comment shows the empty state.
                if (items.size() == 0) {
                    setEmpty();
                }
            }
        } else if (NewsApis.Post_Like.equals(url)) {
            // Only a successful like response flips the stored flag and count through setLike; the
            // level recorded by the like event picks top-level or nested search.
            if (ok) {
                List<ListDTO> items = $(CommonAdapter.class).getItems();
                if (Identifier_Parent.equals(mIdentifier)) { //更新一级评论点赞状态
                    String id = mListDTO.getId();
                    for (ListDTO data : items) {
                        if (android.text.TextUtils.isEmpty(id)) continue;
                        if (!id.equals(data.getId())) continue;
                        setLike(data);
                        break;
                    }
                } else if (Identifier_Child.equals(mIdentifier)) { //更新二级评论点赞状态
                    // Reply like searches the root comment's nested list; the outer break stops
                    // after the first root with that id.
                    String rootCommentId = mListDTO.getRootCommentId();
                    String id = mListDTO.getId();
                    for (ListDTO dtoList : items) {
                        if (android.text.TextUtils.isEmpty(rootCommentId)) continue;
                        if (!rootCommentId.equals(dtoList.getId())) continue;
                        List<ListDTO> list = dtoList.getList();
                        for (ListDTO data : list) {
                            if (android.text.TextUtils.isEmpty(id)) continue;
                            if (!id.equals(data.getId())) continue;
                            setLike(data);
                            break;
                        }
                        break;
                    }
                }
            }
        } else if (NewsApis.Post_Aigc_Comment_Select.equals(url)) {
            // Closes the loading indicator even when no suggestion came back. A suggestion's id is
            // kept for postAigcCommentProcess and its text is cached in MMKV, so a later root post
            // can be compared with it, then shown on the AI button.
            $(LoadingProxy.class).close();
            if (response instanceof NewsAigcCommentSelectInfo) {
                NewsAigcCommentSelectInfo object = (NewsAigcCommentSelectInfo) response;
                mAiCommentId = object.id;
                MMKVManager.put(DynamicKey.Dynamic_Aigc_Comment_Select, object.commentContent);
                $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                        .updateAiBtnLayout(this, object.commentContent);
            }
        } else if (NewsApis.Post_Aigc_Comment_Process.equals(url)) {
            if (response instanceof String) {
                String object = (String) response;
            }
        }
        return super.onBind(url, request, info, response, extra, ok);
    }

    /**
     * Shows the holder's empty state with the empty-view image and the no-comments tip.
     */
    private void setEmpty() {
        $(CommonHolderView.class)
                .show(2);
        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.common_dynamic_comment_empty_tips);
    }

    /**
     * Flips one comment's like flag and adjusts its count. Like "1" with count "5" becomes "0" and
     * "4"; any other like value with "5" becomes "1" and "6". An empty count leaves the item
     * untouched, flag included.
     */
    private void setLike(ListDTO dto) {
        String like = dto.getLike();
        String commentLikeNums = dto.getCommentLikeNums();
        if (!android.text.TextUtils.isEmpty(commentLikeNums)) {
            int count = Integer.parseInt(commentLikeNums);
            if ("1".equals(like)) {
                dto.setCommentLikeNums(String.valueOf(--count));
                dto.setLike("0");
            } else {
                dto.setCommentLikeNums(String.valueOf(++count));
                dto.setLike("1");
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Root writer: posts a top-level comment for this article with zero member, root and parent
     * ids, records the root level for onBind and logs the publish click. Its dialog callbacks give
     * the input focus on show and hide the keyboard on dismiss.
     */
    private final OnWriteCommentsListener mBottomViewWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String content) {
            mIdentifier = Identifier_Root;
            ListDTO dto = new ListDTO();
            dto.setArticleId(mArticleId);
            dto.setCommentContent(content);
            dto.setMemberId("0");
            dto.setRootCommentId("0");
            dto.setParentCommentId("0");
            $(NewsPresenter.class)
                    .putComment(dto);
            $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"})
                    .sendT002ClickLog(LogManager.LogPublishType, mArticleId);
        }

        @Override
        public void onDialogShow() {
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .requestFocus(DynamicDetailsCommentFragmentV2.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .hideInputMethod(DynamicDetailsCommentFragmentV2.this);
        }
    };

    private final OnWriteCommentsListener mParentWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String content) {
            // Reads the target from the stored event, so the reply write event must have arrived
            // first. The new reply's root id is the target's id with parent id zero, and the
            // target becomes mListDTO for onBind's parent branch.
            Object data = mEvent.getData();
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Parent;
                ListDTO dto = new ListDTO();
                ListDTO dtoList = (ListDTO) data;
                mListDTO = dtoList;
                dto.setArticleId(dtoList.getArticleId());
                dto.setCommentContent(content);
                dto.setRootCommentId(dtoList.getId());
                dto.setMemberId("0");
                dto.setParentCommentId("0");
                $(NewsPresenter.class)
                        .putComment(dto);
                $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"})
                        .sendT002ClickLog(LogManager.LogPublishType, mArticleId);
            }
        }

        @Override
        public void onDialogShow() {
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .requestFocus(DynamicDetailsCommentFragmentV2.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .hideInputMethod(DynamicDetailsCommentFragmentV2.this);
        }
    };

    private final OnWriteCommentsListener mChildWriteCommentsListener = new OnWriteCommentsListener() {
        @Override
        public void onWriteComments(String content) {
            // The root id is copied from the target reply and the parent id is the target's own
            // id. mListDTO is left unchanged, because onBind's child branch finds the root through
            // the returned comment's root id.
            Object data = mEvent.getData();
            if (data instanceof ListDTO) {
                mIdentifier = Identifier_Child;
                ListDTO dto = new ListDTO();
                ListDTO dtoList = (ListDTO) data;
                dto.setArticleId(dtoList.getArticleId());
                dto.setRootCommentId(dtoList.getRootCommentId());
                dto.setParentCommentId(dtoList.getId());
                dto.setCommentContent(content);
                dto.setMemberId("0");
                $(NewsPresenter.class)
                        .putComment(dto);
                $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"})
                        .sendT002ClickLog(LogManager.LogPublishType, mArticleId);
            }
        }

        @Override
        public void onDialogShow() {
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .requestFocus(DynamicDetailsCommentFragmentV2.this);
        }

        @Override
        public void onDialogDismiss() {
            $(IWriteCommentsAiDialogProvider.class, new Object[]{"/net_vellarex_comment/provider/WriteCommentsAiDialogProvider"})
                    .hideInputMethod(DynamicDetailsCommentFragmentV2.this);
        }
    };

    /**
     * Right button of the join dialog opens the apply page; the left button does nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(DynamicDetailsCommentFragmentV2.this.getActivity(), null);
        }
    };

    /**
     * When set true, onEvent ignores write and delete events while likes keep working.
     */
    public void setIsDisableCommentEvent(boolean isDisableCommentEvent) {
        mIsDisableCommentEvent = isDisableCommentEvent;
    }
}
