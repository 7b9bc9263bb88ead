/*
 * Shows the comment panel of a live stream: a header with the comment count, a scrolling list and
 * an input line that opens a separate writer. The adapter holds one flat list in which each root
 * comment row is followed by up to two reply rows, further revealed replies, and then one expand
 * row (LiveCommentExpandInfo) that tracks how many replies are shown. Requests go out through
 * LivePresenter, and their results come back into onBind keyed by tag; each handler then edits the
 * flat list in place and fixes the expand row's counts and state. show() must follow setLiveId(),
 * because loadData() does nothing without a live id.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonlive.bean.LiveCommentExpandInfo;
import net.vellarex.club.commonlive.bean.LiveCommentInfo;
import net.vellarex.club.commonlive.bean.LiveCommentListInfo;
import net.vellarex.club.commonlive.bean.LiveSliceLikeCommentNumInfo;
import net.vellarex.club.commonlive.presenter.LivePresenter;
import net.vellarex.club.commonlive.request.LiveWriteCommentRequest;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.live.R;
import net.vellarex.club.live.listener.OnLiveCommentDialogListener;

/**
 * 直播评论布局
 */
public class LiveCommentDialogView extends FrameLayout implements IView<WidgetHolder>,
        OnBindListener, View.OnClickListener, OnAdapterListener {
    /**
     * Set when field initializers run, after the FrameLayout super constructor and before
     * init(attrs); later getHolder() calls pass this stored holder back to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();
    /**页数*/
    private int mCurrPage = 1;

    /**评论数*/
    private long mTotalCommentCount;
    /**评论对象*/
    private LiveWriteCommentRequest mWriteCommentRequest;
    /**直播的Id*/
    private String mLiveId;
    /**
     * Receives close, expand, writer, send and delete events; every call site checks it for null.
     */
    private OnLiveCommentDialogListener mListener;
    /**展开收缩*/
    private boolean mIsExpand = false;
    /**第一条评论Id*/
    private String mFirstCommentId;

    /**
     * Both shorter constructors delegate to the three-argument one, so init runs once per
     * instance.
     */
    public LiveCommentDialogView(Context context) {
        this(context, null);
    }

    public LiveCommentDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCommentDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument and runs layout, event and data setup in that order, so the
        // adapter and its layouts exist before listeners are attached.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates live_dialog_comment with this view as the parent.
        return WidgetHolder.initRootView(R.layout.live_dialog_comment, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }


    @Override
    public void initLayout() {
        // Pull-to-refresh is turned off here; load-more is switched on later by the list response.
        getHolder().$(R.id.arl_root).enableRefresh(false);
        getHolder().$(R.id.rv).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        // Registers one row view per item type; the type listener below picks the type from each
        // item's class.
        getHolder().$(CommonAdapter.class)
                .layout(LiveCommentItemView.class, LiveComment_Item_Type_Comment)
                .layout(LiveCommentItemExpandView.class, LiveComment_Item_Type_Expand)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        // Grey while disabled, white otherwise. The send button starts disabled until
        // setWriteCommentRequest gives it non-empty text.
        ColorStateList colorStateList = new ColorStateList(Send_Text_Color_Status, Send_Text_Color);
        getHolder().f(R.id.tv_send, TextView.class).setTextColor(colorStateList);
        getHolder().$(R.id.tv_send).isEnabled(false);
    }

    /**评论列表*/
    private static final int LiveComment_Item_Type_Comment = 1;
    /**展开列表*/
    private static final int LiveComment_Item_Type_Expand = 2;
    /** 文字控件颜色 */
    private static final int[][] Send_Text_Color_Status = new int[][]{
            new int[]{-android.R.attr.state_enabled},
            new int[]{}
    };
    /**
     * Resolved once when the class is loaded, paired by index with Send_Text_Color_Status.
     */
    private static final int[] Send_Text_Color = new int[]{
            ResUtils.getColor(R.color.black_CCCCCC), ResUtils.getColor(R.color.white_FFFFFF)
    };

    /**
     * Comment rows (roots and replies) share type 1 and expand rows use type 2; any other item
     * gets 0, which has no registered layout.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> commonAdapter) {
            if (item instanceof LiveCommentInfo) {
                //评论
                return LiveComment_Item_Type_Comment;
            } else if (item instanceof LiveCommentExpandInfo) {
                //展开收缩
                return LiveComment_Item_Type_Expand;
            }
            return 0;
        }
    };

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_expand).listener(this);
        getHolder().$(R.id.iv_close).listener(this);
        getHolder().$(R.id.tv_comment_show).listener(this);
        getHolder().$(R.id.tv_send).listener(this);

        // Taps on these four child ids inside rows are routed to onClickItemChildView.
        getHolder().$(CommonAdapter.class).addChildClickViewIds(R.id.tv_reply, R.id.tv_expand_reply,
                R.id.tv_delete, R.id.tv_fold);
        getHolder().$(CommonAdapter.class).setOnItemListeners();//设置Item点击事件
        //设置下拉刷新
        getHolder().$(R.id.arl_root).listener(mSimpleRefreshListener);
    }

    @Override
    public void onClickItemView(int position, Object bean, int viewType, View childView, Object tag, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object bean, int adapterType, View childView, Object tag, View listView) {
        final int id = childView.getId();
        final boolean isExpand = bean instanceof LiveCommentExpandInfo;
        LogUtils.d(this, "click->是否是展开->" + isExpand);
        if (bean instanceof LiveCommentInfo) {
            LiveCommentInfo info = (LiveCommentInfo) bean;
            if (R.id.tv_reply == id) {//回复
                // The writer opens only through the login gate, receiving the tapped comment and
                // its adapter position as the insert point.
                LoginUtils.goLoginPage(getContext(), isLogin -> {
                    if (null != mListener) {
                        mListener.showWriteCommentDialog(info, position);
                    }
                });
            } else if (R.id.tv_delete == id) {//删除
                // The comment is passed as the dialog tag so the confirm callback knows what to
                // delete.
                DialogUtils.show(getContext(), ResUtils.getString(R.string.live_delete_comment_tip),
                        mCustomBaseDialogListener, info, R.string.cancel, R.string.confirm);
            }
        } else if (isExpand) {
            LiveCommentExpandInfo info = (LiveCommentExpandInfo) bean;
            LiveCommentExpandInfo.ExpandStatus status = info.getStatus();
            // Adapter index of this expand row's root comment, used to work out how many reply
            // rows sit between the two.
            final int index = ((List) getHolder().$(CommonAdapter.class).getItems()).indexOf(info.getRootCommentInfo());
            List<LiveCommentInfo> twoReplyVOS = info.getRootCommentInfo().getTwoReplyVOS();

            // Number of reply rows currently shown for this root. Example: root at 5 and replies
            // at 6 and 7 put the expand row at 8, so 8 - 5 - 1 = 2.
            int startPosition = position - index - 1;
            // Only Fold and Expend react to expand; Empty and All_Expand rows ignore the tap.
            if (R.id.tv_expand_reply == id) {
                //展开
                if (LiveCommentExpandInfo.ExpandStatus.Fold == status
                        || LiveCommentExpandInfo.ExpandStatus.Expend == status) {
                    // When the root's cached replies go beyond those shown, the next batch of up
                    // to 10 comes from the cache. Example: 15 cached and 2 shown gives min(12, 15)
                    // = 12, so cached replies 2 to 11 are inserted at the expand row's position,
                    // which pushes it down, and showCount becomes 12.
                    if (twoReplyVOS.size() > startPosition) {
                        int endPosition = Math.min((startPosition + 10), info.getRootCommentInfo().getTwoReplyVOS().size());
                        List<LiveCommentInfo> liveComments = twoReplyVOS.subList(startPosition, endPosition);
                        getHolder().$(CommonAdapter.class).addItems(liveComments, position);
                        info.setShowCount(endPosition);
                        // All_Expand only when the shown count reaches the root's total comment
                        // number; otherwise the row stays expandable.
                        info.setStatus(endPosition == info.getRootCommentInfo().getCommentNums() ? LiveCommentExpandInfo.ExpandStatus.All_Expand : LiveCommentExpandInfo.ExpandStatus.Expend);
                    } else {
                        // Once the cache is used up, the last cached reply id is the cursor for
                        // the next server page of 10. The expand row's position travels with the
                        // request and returns as take data in the reply-list handler.
                        String lastCommentId = twoReplyVOS.get(twoReplyVOS.size() - 1).getId();
                        //获取回复列表
                        info.setPage(info.getPage() + 1);
                        getHolder().$(LivePresenter.class).getLiveCommentReplyList(info.getRootCommentInfo().getId(),
                                mLiveId, info.getPage(), 10,
                                UserInfoManager.isLogin() ? UserInfoManager.getId() : "", lastCommentId, position);
                    }
                }
            } else if (R.id.tv_fold == id) {//折叠
                // The first two replies always stay, so with two or fewer shown there is nothing
                // to fold.
                if (startPosition <= 2) {
                    return;//不能折叠
                }
                int count = getHolder().$(CommonAdapter.class).getItemCount();
                // Removes cached replies from index 2 up to the shown count. showCount drops by
                // the rows the adapter actually lost. Example: 12 shown removes 10 rows and leaves
                // showCount at 2.
                List<LiveCommentInfo> liveComments = twoReplyVOS.subList(2, startPosition);
                getHolder().$(CommonAdapter.class).removeItems(liveComments);
                count = count - getHolder().$(CommonAdapter.class).getItemCount();
                info.setShowCount(info.getShowCount() - count);
                info.setStatus(LiveCommentExpandInfo.ExpandStatus.Fold);
            }
        }
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object tag) {
        }

        @Override
        public void onRight(Object tag) {
            //调用删除
            LiveCommentInfo liveCommentInfo = (LiveCommentInfo) tag;
            getHolder().$(LivePresenter.class).deleteLiveComment
                    (liveCommentInfo.getId(), liveCommentInfo);
        }
    };

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (R.id.tv_send == id) {//发送评论
            // Send does nothing without a draft; the button is also disabled when the draft text
            // is empty.
            if (null != mWriteCommentRequest) {
                getHolder().$(LivePresenter.class).writeLiveComment(mWriteCommentRequest);
            }
        } else if (R.id.iv_close == id) {//关闭
            // Reset before the listener closes the panel, so a reopened panel starts collapsed.
            mIsExpand = false;
            if (null != mListener) mListener.close();
        } else if (R.id.tv_comment_show == id) {//输入提示
            // Opens the writer with no target comment and position 0 after the login gate.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                if (null != mListener) mListener.showWriteCommentDialog(null, 0);
            });
        } else if (R.id.iv_expand == id) {//展开/收缩
            // Flips the flag, swaps the icon to match and reports the new state to the listener.
            mIsExpand = !mIsExpand;
            LogUtils.d(this, "点击展开/收缩按钮-mIsExpand->" + mIsExpand);
            getHolder().$(R.id.iv_expand).image(mIsExpand ? R.drawable.live_ic_comment_fold
                    : R.drawable.live_ic_comment_expand);
            if (null != mListener) mListener.changeExpand(mIsExpand);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onBind(String tag, Object sender, BindInfo info, Object data, Object response, boolean isSuccess) {

        if ("Get_Live_Comment_List".equals(tag)) {//得到评论
            // Stops the load-more indicator whether or not the request returned a list.
            getHolder().$(R.id.arl_root).finishLoadMore();
            if (data instanceof LiveCommentListInfo) {
                LiveCommentListInfo resultInfo = (LiveCommentListInfo) data;
                //设置评论数量
                updateCommendCount();
                //设置下一页
                getHolder().$(R.id.arl_root).enableLoadMore(mCurrPage < resultInfo.getTotalPages());

                if (null == resultInfo.getList() || resultInfo.getList().size() == 0) {
                    if (mCurrPage == 1) {//第一页没有数据，显示空态图
                        setEmptyStatus();
                    }
                } else {//有数据
                    // Flattens each root into its row, up to two reply rows, and an expand row
                    // when more replies exist. Example: 5 cached replies and commentNums 8 give
                    // root, reply, reply, expand row with showCount 2.
                    List<Object> infos = new ArrayList<>();
                    // Every non-empty page replaces the cursor with its first comment's id.
                    mFirstCommentId = resultInfo.getList().get(0).getId();
                    for (LiveCommentInfo commendInfo : resultInfo.getList()) {
                        infos.add(commendInfo);
                        List<LiveCommentInfo> replyInfos = commendInfo.getTwoReplyVOS();
                        if (null == replyInfos || replyInfos.isEmpty()) {
                            continue;
                        }
                        int replyInfoSize = replyInfos.size();
                        //显示两条回复
                        int replyInfoShowCount = Math.min(2, replyInfoSize);
                        infos.addAll(replyInfos.subList(0, replyInfoShowCount));
                        //是否显示折叠按钮
                        if (replyInfoSize > 2 || commendInfo.getCommentNums() > 2) {
                            infos.add(new LiveCommentExpandInfo(commendInfo, replyInfoShowCount));
                        }
                    }
                    // The flag is true only for page 1.
                    getHolder().$(CommonAdapter.class).putItems(mCurrPage == 1, infos);
                }
            } else {
                // A failed later page leaves the list as is; only a failed first page resets the
                // count text and shows the empty state.
                if (mCurrPage == 1) {//当前是第一页，显示空态图，否则不显示
                    updateCommendCount();
                    setEmptyStatus();
                }
            }
        } else if ("Delete_Live_Comment".equals(tag)) {//删除评论
            if (isSuccess) {
                LiveCommentInfo liveCommentInfo = (LiveCommentInfo) info.getTakeData();
                // Runs only on success; the deleted comment comes back as the take data given in
                // the confirm callback.
                checkReplyDelete(liveCommentInfo);
                if (getHolder().$(CommonAdapter.class).getItemCount() == 0) {
                    setEmptyStatus();
                }
                if (null != mListener) mListener.deleteComment(liveCommentInfo);
            }
        } else if ("Write_Live_Comment".equals(tag)) {//写评论
            if (data instanceof LiveCommentInfo) {
                LiveCommentInfo resInfo = (LiveCommentInfo) data;
                ToastUtils.showToast(R.string.common_send_success);
                // Inserts at the draft's position before the draft is cleared; clearing also
                // empties the input line and disables send.
                addNewComment(resInfo, mWriteCommentRequest.getPosition());
                setWriteCommentRequest(null);
                if (null != mListener) mListener.sendComment();
            }
        } else if ("Get_Live_Comment_Reply_List".equals(tag)) {//请求回复
            // Take data is the expand row position set when the reply request was sent. The row at
            // that position is used only if it is still an expand row.
            int itemPosition = (int) info.getTakeData();
            Object item = getHolder().$(CommonAdapter.class).getItem(itemPosition);
            LiveCommentExpandInfo itemInfo = item instanceof LiveCommentExpandInfo ? (LiveCommentExpandInfo) item : null;

            // Empty or failed results mark the row Empty when the root has exactly two cached
            // replies and All_Expand otherwise, then redraw that row.
            if (data instanceof LiveCommentListInfo) {
                LiveCommentListInfo replyInfos = (LiveCommentListInfo) data;
                List<LiveCommentInfo> replyInfoList = replyInfos.getList();
                if (null == replyInfoList || replyInfoList.isEmpty()) {
                    if (itemInfo instanceof LiveCommentExpandInfo) {
                        if (itemInfo.getRootCommentInfo().getTwoReplyVOS().size() == 2) {
                            itemInfo.setStatus(LiveCommentExpandInfo.ExpandStatus.Empty);
                        } else {
                            itemInfo.setStatus(LiveCommentExpandInfo.ExpandStatus.All_Expand);
                        }
                        getHolder().$(CommonAdapter.class).notifyItemChanged(itemPosition);
                    }
                } else {
                    if (itemInfo instanceof LiveCommentExpandInfo) {
                        // New replies are appended to the root's cache, counted into showCount and
                        // inserted at the expand row's current index, which moves that row below
                        // them.
                        itemInfo.getRootCommentInfo().getTwoReplyVOS().addAll(replyInfoList);
                        int indexOf = ((List) getHolder().$(CommonAdapter.class).getItems()).indexOf(itemInfo);
                        // All_Expand once the cache holds as many replies as the root's total
                        // comment number.
                        itemInfo.setStatus(itemInfo.getRootCommentInfo().getTwoReplyVOS().size()
                                == itemInfo.getRootCommentInfo().getCommentNums() ?
                                LiveCommentExpandInfo.ExpandStatus.All_Expand : LiveCommentExpandInfo.ExpandStatus.Expend);
                        itemInfo.setShowCount(itemInfo.getShowCount() + replyInfoList.size());
                        getHolder().$(CommonAdapter.class).addItems(replyInfoList, indexOf);
                    }
                }

            } else {
                if (itemInfo instanceof LiveCommentExpandInfo) {
                    if (itemInfo.getRootCommentInfo().getTwoReplyVOS().size() == 2) {
                        itemInfo.setStatus(LiveCommentExpandInfo.ExpandStatus.Empty);
                    } else {
                        itemInfo.setStatus(LiveCommentExpandInfo.ExpandStatus.All_Expand);
                    }
                    getHolder().$(CommonAdapter.class).notifyItemChanged(itemPosition);
                }
            }
        } else if ("Get_Live_Slice_Like_And_Comment_Nums".equals(tag)) {//获取直播评论数量
            if (data instanceof LiveSliceLikeCommentNumInfo) {
                LiveSliceLikeCommentNumInfo resInfo = (LiveSliceLikeCommentNumInfo) data;
                // Takes the server's total comment number for the header count.
                mTotalCommentCount = resInfo.getCommentNum();
                updateCommendCount();
            }
        }
        return false;
    }

    /**删除评论，检查回复是否要删除*/
    private void checkReplyDelete(LiveCommentInfo liveCommentInfo) {
        // A comment with a root id is a reply; otherwise it is a root comment.
        boolean hasRootComment = hasRootComment(liveCommentInfo.getRootCommentId());
        List<Object> objects = getRootCommentList();
        int indexOf = objects.indexOf(liveCommentInfo);
        int lastItem = indexOf;
        if (hasRootComment) {
            //是回复
            for (int i = 0; i < indexOf; i++) {
                if (objects.get(i) instanceof LiveCommentInfo) {
                    LiveCommentInfo rootInfo = (LiveCommentInfo) objects.get(i);
                    if (liveCommentInfo.getRootCommentId().equals(rootInfo.getId())) {//找到了主评论
                        List<Object> delItem = new ArrayList<>();
                        delItem.add(liveCommentInfo);
                        // Cached replies whose parent is the deleted reply are removed with it.
                        for (LiveCommentInfo info : rootInfo.getTwoReplyVOS()) {
                            if (!TextUtils.isNull(info.getParentCommentId()) && info.getParentCommentId().equals(liveCommentInfo.getId())) {
                                delItem.add(info);
                            }
                        }
                        final int itemCount = getHolder().$(CommonAdapter.class).getItemCount();
                        getHolder().$(CommonAdapter.class).removeItems(delItem);
                        // Rows actually removed from the adapter; cached replies that were not
                        // shown are not counted.
                        int deleteCount = itemCount - getHolder().$(CommonAdapter.class).getItemCount();
                        rootInfo.getTwoReplyVOS().removeAll(delItem);
                        // The root's total drops by every deleted comment, shown or only cached.
                        rootInfo.setCommentNums(rootInfo.getCommentNums() - delItem.size());
                        List<Object> rootCommentList = getRootCommentList();
                        // Walks on from the root past reply rows to its expand row and lowers its
                        // showCount by the removed rows; reaching another root row ends the walk.
                        for (i = i + 1; i < rootCommentList.size(); i++) {
                            Object temp = rootCommentList.get(i);
                            if (temp instanceof LiveCommentExpandInfo) {
                                LiveCommentExpandInfo expandInfo = (LiveCommentExpandInfo) temp;
                                expandInfo.setShowCount(expandInfo.getShowCount() - deleteCount);
                                break;
                            } else if (temp instanceof LiveCommentInfo) {
                                if (!hasRootComment(((LiveCommentInfo) temp).getRootCommentId())) {
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            getHolder().$(CommonAdapter.class).removeItem(liveCommentInfo);
        } else {
            //是主评论
            List<Object> delItem = new ArrayList<>();
            delItem.add(liveCommentInfo);
            final int size = objects.size();
            if (liveCommentInfo.getTwoReplyVOS() != null && !liveCommentInfo.getTwoReplyVOS().isEmpty()) {
                // A root takes all its cached replies with it, plus the first expand row after it
                // when that row belongs to this root.
                delItem.addAll(liveCommentInfo.getTwoReplyVOS());
                for (int i = indexOf + 1; i < size; i++) {
                    if (objects.get(i) instanceof LiveCommentExpandInfo) {
                        LiveCommentExpandInfo commentInfo = (LiveCommentExpandInfo) objects.get(i);
                        if (liveCommentInfo.getId().equals(commentInfo.getRootCommentInfo().getId())) {
                            delItem.add(commentInfo);
                        }
                        break;
                    } else if (objects.get(0) instanceof LiveCommentInfo && !hasRootComment(((LiveCommentInfo) objects.get(i)).getRootCommentId())) {
                        break;
                    }
                }
            }
            getHolder().$(CommonAdapter.class).removeItems(delItem);
            // Index of the last removed row. Example: root at 3 with two replies and an expand row
            // takes 20 rows to 16, so 20 - 16 + 3 - 1 = 6.
            lastItem = size - getHolder().$(CommonAdapter.class).getItemCount() + indexOf - 1;
        }
        // A draft aimed at a removed row is discarded; one aimed below is shifted up by the
        // removed row count.
        if (mWriteCommentRequest != null && indexOf >= 0) {
            if (indexOf <= mWriteCommentRequest.getPosition() && mWriteCommentRequest.getPosition() <= lastItem) {
                setWriteCommentRequest(null);
            } else if (lastItem < mWriteCommentRequest.getPosition()) {
                mWriteCommentRequest.setPosition(mWriteCommentRequest.getPosition() - (lastItem - indexOf + 1));
            }
        }
        getHolder().$(LivePresenter.class).getLiveCommentCount(mLiveId);
    }

    /**得到主评论列表*/
    private List<Object> getRootCommentList() {
        // Returns all adapter rows of every kind, not only root comments.
        return (List<Object>) getHolder().$(CommonAdapter.class).getItems();
    }

    /**是否有根评论*/
    private boolean hasRootComment(String rootCommentId) {
        // True only for an id that is neither empty nor LiveCommentInfo.Empty_Id.
        return !TextUtils.isNull(rootCommentId) && !LiveCommentInfo.Empty_Id.equals(rootCommentId);
    }

    /**设置提示语*/
    public LiveCommentDialogView setCommentHintRes(int resId) {
        // The hint shows on the input line while no draft text is set.
        getHolder().f(R.id.tv_comment_show, TextView.class).setHint(resId);
        return this;
    }

    /**添加新的评论*/
    public void addNewComment(LiveCommentInfo liveCommentInfo, int itemPosition) {
        if (TextUtils.isNull(liveCommentInfo.getRootCommentId()) || LiveCommentInfo.Empty_Id.equals(liveCommentInfo.getRootCommentId())) {
            //添加主评论
            getHolder().$(CommonAdapter.class).addItem(liveCommentInfo, itemPosition);
            getHolder().$(CommonAdapter.class).notifyItemRangeChanged(itemPosition, getHolder().$(CommonAdapter.class).getItemCount());
            getHolder().$(R.id.rv).scrollToPosition(itemPosition);
        } else {
            //添加回复
            List<Object> objects = getRootCommentList();
            // A reply goes directly under its root row and at the front of the root's cache.
            for (Object object : objects) {
                if (object instanceof LiveCommentInfo) {
                    LiveCommentInfo rootInfo = (LiveCommentInfo) object;
                    if (rootInfo.getId().equals(liveCommentInfo.getRootCommentId())) {//找到了主评论
                        if (null == rootInfo.getTwoReplyVOS()) {
                            rootInfo.setTwoReplyVOS(new ArrayList<>());
                        }
                        rootInfo.getTwoReplyVOS().add(0, liveCommentInfo);
                        int indexOf = objects.indexOf(rootInfo) + 1;
                        getHolder().$(CommonAdapter.class).addItem(liveCommentInfo, indexOf);
                        getHolder().$(CommonAdapter.class).notifyItemRangeChanged(indexOf, getHolder().$(CommonAdapter.class).getItemCount());
                        getHolder().$(R.id.rv).scrollToPosition(indexOf);
                        // Adds 1 to the root's total and the following loop adds 1 to its expand
                        // row's showCount, which stops at the next root row.
                        rootInfo.setCommentNums(rootInfo.getCommentNums() + 1);
                        List<Object> rootCommentList = getRootCommentList();
                        for (int i = indexOf + 1; i < rootCommentList.size(); i++) {
                            Object temp = rootCommentList.get(i);
                            if (temp instanceof LiveCommentExpandInfo) {
                                LiveCommentExpandInfo expandInfo = (LiveCommentExpandInfo) temp;
                                expandInfo.setShowCount(expandInfo.getShowCount() + 1);
                                break;
                            } else if (temp instanceof LiveCommentInfo) {
                                if (!hasRootComment(((LiveCommentInfo) temp).getRootCommentId())) {
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Counted even when a reply's root is not in the list and nothing was inserted.
        mTotalCommentCount++;
        updateCommendCount();
        getHolder().$(R.id.ll_empty).visible(false);
    }

    /**设置评论数量*/
    public void setCommentCount(long commentCount) {
        this.mTotalCommentCount = commentCount;
        updateCommendCount();
    }

    /**更新评论数量*/
    private void updateCommendCount() {
        getHolder().$(R.id.tv_comment_count).text(
                ResUtils.getString(R.string.live_comment_count, mTotalCommentCount));
    }

    /**设置评论对象*/
    public LiveCommentDialogView setWriteCommentRequest(LiveWriteCommentRequest request) {
        mWriteCommentRequest = request;
        // Draft text plus an image marker when images are attached; send is enabled only when this
        // text is not empty.
        String showTxt = "";
        if (null != mWriteCommentRequest) {
            showTxt = mWriteCommentRequest.getCommentContent() +
                    (null == mWriteCommentRequest.getCommentImgs() || mWriteCommentRequest.getCommentImgs().isEmpty() ? "" : "【图片】");
        }
        getHolder().$(R.id.tv_comment_show).text(showTxt);
        getHolder().$(R.id.tv_send).isEnabled(!TextUtils.isNull(showTxt));
        return this;
    }

    /**设置直播ID*/
    public LiveCommentDialogView setLiveId(String liveId) {
        // Switching from one live id to another clears the rows and the cursor. The first id set
        // clears nothing, and mCurrPage is left for show() to reset.
        if (!TextUtils.isNull(mLiveId) && !mLiveId.equals(liveId)) {
            getHolder().$(CommonAdapter.class).clear();
            mFirstCommentId = "";
        }
        mLiveId = liveId;
        return this;
    }

    /**显示*/
    public LiveCommentDialogView show(boolean isClear) {
        // Reloads page 1 and the counts only when the list is empty or a reload is asked for. The
        // expand state and icon are reset either way.
        if (getHolder().$(CommonAdapter.class).getItemCount() == 0 || isClear) {
            mCurrPage = 1;
            loadData();
            getHolder().$(LivePresenter.class).getLiveSliceLikeCommentNums(mLiveId);
        }
        mIsExpand = false;
        getHolder().$(R.id.iv_expand).image(R.drawable.live_ic_comment_expand);
        return this;
    }

    /**设置监听*/
    public LiveCommentDialogView setCommentDialogListener(OnLiveCommentDialogListener listener) {
        mListener = listener;
        return this;
    }

    private void loadData() {
        // Without a live id no request is made.
        if (TextUtils.isNull(mLiveId)) {
            return;
        }
        if (mCurrPage == 1) {
            getHolder().$(R.id.ll_empty).visible(false);
        }
        // Requests 20 comments per page; a logged-out user sends an empty user id, and the cursor
        // goes with it.
        getHolder().$(LivePresenter.class).getLiveCommentList(mLiveId, mCurrPage, 20,
                UserInfoManager.isLogin() ? UserInfoManager.getId() : "", mFirstCommentId);
    }

    /**设置空态*/
    private void setEmptyStatus() {
        getHolder().$(R.id.ll_empty).visible(true);
    }

    private SimpleRefreshListener mSimpleRefreshListener = new SimpleRefreshListener() {

        @Override
        public void refresh(boolean isRefresh) {
            // A refresh goes back to page 1 without a cursor; load-more asks for the next page.
            if (isRefresh) {
                mCurrPage = 1;
                mFirstCommentId = "";
            } else {
                mCurrPage++;
            }
            loadData();
        }
    };
}
