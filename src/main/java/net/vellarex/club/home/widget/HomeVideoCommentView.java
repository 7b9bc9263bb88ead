/*
 * Renders one top-level video comment with its author, identity line, like and reply counters, and
 * a collapsible nested list of replies that is fetched page by page. bindView fills the row and
 * stores the item on the clickable views. onClick turns those taps into EventManager events, a
 * delete confirmation, profile navigation, or an expand/collapse toggle. Expanding calls
 * initRecyclerView, which either requests the next reply page through HomePresenter or only
 * changes visibility. The response arrives in onBind, which appends the page to the item's own
 * child list and feeds it to the nested HomeVideoCommentItemView adapter. Paging state lives on
 * each HomeVideoCommentListInfo, while mCurrentItem and mIsLoadingReply tie a pending request to
 * the item that started it.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import net.vellarex.club.commonhome.bean.HomeVideoCommentListInfo;
import net.vellarex.club.commonhome.bean.HomeVideoReplyListInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

/**
 * 视频 - 评论 - 列表分项
 */
public class HomeVideoCommentView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<HomeVideoCommentListInfo, CommonHolder>,
        View.OnClickListener, OnNetWorkBindListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Item whose reply page was last requested; onBind writes the response into it, so it must be
     * set before any request is sent.
     */
    private HomeVideoCommentListInfo mCurrentItem;
    /**
     * Number of replies fetched per page request.
     */
    private final Integer mPageSize = 10;
    /**
     * True while a reply-page request is outstanding; expand taps during that time are ignored, so
     * at most one request per view is in flight.
     */
    private boolean mIsLoadingReply;
    /**
     * Confirming sends the top-level comment delete event with the item handed to the dialog;
     * cancelling does nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            EventManager.send(NewsEvent.News_Article_Details_Comment_Delete, data);
        }
    };
    private final Context mContext;

    public HomeVideoCommentView(Context context) {
        this(context, null);
    }

    public HomeVideoCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeVideoCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        // mContext is assigned only after init returns, so init and the methods it calls must use
        // getContext() instead.
        this.mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_video_comment, this);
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
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_reply).listener(this);
        getHolder().$(R.id.iv_like).listener(this);
        getHolder().$(R.id.tv_like).listener(this);
        getHolder().$(R.id.iv_delete).listener(this);
        getHolder().$(R.id.tv_delete).listener(this);
        getHolder().$(R.id.iv_avatar).listener(this);
        // The name and the avatar both open the author's profile but carry the id differently: the
        // name holds it as its plain tag, the avatar under the key R.id.iv_avatar.
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.ll_expand_or_collapse).listener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.tv_reply == viewId) {
            EventManager.send(NewsEvent.News_Article_Details_Comment_Write_Comments, view.getTag());
        } else if (R.id.iv_like == viewId || R.id.tv_like == viewId) {
            EventManager.send(NewsEvent.News_Article_Details_Comment_Like, view.getTag());
        } else if (R.id.iv_delete == viewId || R.id.tv_delete == viewId) {
            DialogUtils.show(getContext(), R.string.common_tips, R.string.common_delete_tips,
                    mCustomBaseDialogListener, view.getTag(), R.string.cancel, R.string.common_delete);
        } else if(R.id.ll_expand_or_collapse == viewId) {
            HomeVideoCommentListInfo tag = (HomeVideoCommentListInfo)(view.getTag());
            if(tag != null) {
                // Recording the item before initRecyclerView lets onBind know which item the
                // arriving reply page belongs to.
                mCurrentItem = tag;
                boolean expand = tag.isExpand();
                // The flag is flipped before any request, but while more pages remain onBind sets
                // it back to true, so such a tap always loads another page and leaves the list
                // expanded.
                tag.setExpand(!expand);
                initRecyclerView(!expand, tag);
            }
        } else if(R.id.iv_avatar == viewId) {
            String wxId = (String) view.getTag(viewId);
            goPersonalHomePageActivity(wxId);
        } else if(R.id.tv_name == viewId) {
            String wxId = (String) view.getTag();
            goPersonalHomePageActivity(wxId);
        }
    }

    /**
     * Sets up the nested list once per item, tracked by the item's isInit flag rather than by the
     * view. It then either fetches the next reply page, when the item still has pages to load, or
     * only shows or hides the replies already loaded.
     */
    private void initRecyclerView(boolean isExpand, HomeVideoCommentListInfo tag) {
        if(!tag.isInit()) {
            tag.setInit(true);
            getHolder().$(R.id.rv).<CommonHolder>linearManager(true)
                    .adapter(getHolder().$(CommonAdapter.class));
            getHolder().$(CommonAdapter.class).layout(HomeVideoCommentItemView.class);
        }
        boolean isLoadMore = tag.isLoadMore();
        if(isLoadMore) {
            // With a request outstanding this tap does nothing; mIsLoadingReply is cleared again
            // in onBind.
            if(mIsLoadingReply) {
                return;
            }
            mIsLoadingReply = true;
            String id = tag.getId();
            Integer currentPage = tag.getCurrentPage();
            // Requests page currentPage of this comment's replies; onBind advances the item's page
            // counter once the response arrives.
            getHolder().$(HomePresenter.class).getVideoReplyList(id, tag.getTarId(), currentPage, mPageSize);
        } else {
            setExpandOrCollapse(isExpand, tag);
        }
    }

    private void setExpandOrCollapse(boolean isExpand, HomeVideoCommentListInfo tag) {
        setExpandOrCollapse(false, isExpand, tag);
    }

    /**
     * isInItem true means the item's loaded replies must be bound to the nested adapter. That
     * happens after a page arrives and when a recycled row is bound to an item that loaded replies
     * before; the adapter is created here if this view instance has none yet.
     */
    private void setExpandOrCollapse(boolean isInItem, boolean isExpand, HomeVideoCommentListInfo tag) {
        if(isInItem) {
            RecyclerView pr = (RecyclerView) getHolder().f(R.id.rv);
            RecyclerView.Adapter adapter = pr.getAdapter();
            if(adapter == null) {
                getHolder().$(R.id.rv).<CommonHolder>linearManager(true)
                        .adapter(getHolder().$(CommonAdapter.class));
                getHolder().$(CommonAdapter.class).layout(HomeVideoCommentItemView.class);
            }
            getHolder().$(CommonAdapter.class).setItems(tag.getList());
        }
        getHolder().<CommonHolder>$(R.id.rv).visible(isExpand);
        // The control reads "collapse" with an up arrow only when every page is loaded and the
        // list is open. While more pages remain it keeps offering "more comments", so the same
        // control fetches the next page.
        if (!tag.isLoadMore() && isExpand) {
            getHolder().<CommonHolder>$(R.id.tv_expand_or_collapse).text(R.string.common_collapse);
            getHolder().$(R.id.iv_expand_or_collapse).image(R.drawable.common_ic_news_up_arrow);
        } else {
            getHolder().<CommonHolder>$(R.id.tv_expand_or_collapse).text(R.string.common_expand_more_comments);
            getHolder().$(R.id.iv_expand_or_collapse).image(R.drawable.common_ic_news_down_arrow);
        }
        String commentNums = tag.getCommentNums();
        int intCommentNum = 0;
        if (!TextUtils.isEmpty(commentNums)) {
            intCommentNum = Integer.parseInt(commentNums);
        }
        // With no replies, e.g. commentNums empty or "0", the split line always shows; with
        // replies, e.g. "3", it shows only while the list is expanded. Integer.parseInt throws on
        // a non-numeric count.
        if (intCommentNum <= 0) {
            getHolder().<CommonHolder>$(R.id.v_split_line).visible(true);
        } else {
            getHolder().<CommonHolder>$(R.id.v_split_line).visible(isExpand);
        }
    }

    /**
     * 查看个人主页
     */
    private void goPersonalHomePageActivity(String wxId) {
        // An empty id means there is no profile to open, so neither the click log nor the
        // navigation happens.
        if(TextUtils.isEmpty(wxId)) {
            return;
        }
        // 上报点击事件
        IInterpersonalProvider navigation = RouteManager.navigation("/ysh_club_interpersonal/provider/InterpersonalProvider", IInterpersonalProvider.class);
        // The provider is looked up by route path on every tap, and the click is logged before
        // navigating.
        navigation.sendT187ClickLog(7,"");
        MyRouteUtils.goMy(mContext, wxId);
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int itemType, HomeVideoCommentListInfo item) {
        String fromUavatar = item.getFromUavatar();
        String fromWxId = item.getFromWxId();
        getHolder().$(R.id.iv_avatar).image(TextUtils.isEmpty(fromUavatar), R.drawable.common_ic_new_default_head, fromUavatar);
        getHolder().f(R.id.iv_avatar).setTag(R.id.iv_avatar, fromWxId);
        getHolder().<CommonHolder>$(R.id.tv_name).text(item.getFromUname());
        getHolder().f(R.id.tv_name).setTag(fromWxId);

        // Both identity views start hidden on each bind, so a recycled row never keeps the
        // previous author's badge or title line.
        HomeVideoCommentListInfo.IdentityVODTO identityVO = item.getIdentityVO();
        getHolder().<CommonHolder>$(R.id.iv_service_account).visible(false);
        getHolder().<CommonHolder>$(R.id.tv_name_content).visible(false);
        if(identityVO != null) {
            String type = identityVO.getType();
            if(!TextUtils.isEmpty(type)) {
                boolean serviceAccount = MyAccountTypeProvider.isServiceAccount(type);
                if(serviceAccount) {
                    // A service account shows the badge and hides the title text with INVISIBLE,
                    // which keeps the text's layout space, not GONE.
                    getHolder().f(R.id.tv_name_content).setVisibility(INVISIBLE);
                    getHolder().<CommonHolder>$(R.id.iv_service_account).visible(true);
                } else {
                    getHolder().<CommonHolder>$(R.id.iv_service_account).visible(false);
                    String switchContentText = "";
                    // The separator is used only when both post and unit are present.
                    String post = identityVO.getPost();
                    String unit = identityVO.getUnit();
                    // Examples: post "Editor" and unit "Desk" -> "Editor | Desk"; only unit "Desk"
                    // -> "Desk"; only post -> "Editor"; neither -> empty, and the title view stays
                    // hidden.
                    String postUnit = TextUtils.isEmpty(post) ? (TextUtils.isEmpty(unit) ? "" : unit)
                            : (TextUtils.isEmpty(unit) ? post : post + " | " + unit);
                    if(!TextUtils.isEmpty(postUnit)) {
                        switchContentText = postUnit;
                    }
                    // If identityVO or its type is empty, these views stay hidden.
                    getHolder().<CommonHolder>$(R.id.tv_name_content).<CommonHolder>text(switchContentText)
                            .visible(!TextUtils.isEmpty(postUnit));
                }
            }
        }

        boolean isLike = "1".equals(item.getLike());
        getHolder().$(R.id.iv_like).image(isLike, R.drawable.common_ic_news_like_clicked, R.drawable.common_ic_news_like);
        getHolder().f(R.id.iv_like).setTag(item);
        // A liked comment colours its count with the theme colour; others use grey.
        getHolder().<CommonHolder>$(R.id.tv_like).textColor(isLike, ResUtils.getColor(R.color.theme_main),
                ResUtils.getColor(R.color.black_666666));
        String commentLikeNums = item.getCommentLikeNums();
        getHolder().<CommonHolder>$(R.id.tv_like).text("0".equals(commentLikeNums), ResUtils.getString(R.string.common_like), commentLikeNums);
        getHolder().f(R.id.tv_like).setTag(item);
        getHolder().<CommonHolder>$(R.id.tv_content).text(item.getCommentContent());

        String createdTs = item.getCreatedTs();
        String displayTime = "";
        if (!TextUtils.isEmpty(createdTs)) {
            displayTime = TimeUtils.getDisplayTime(Long.parseLong(createdTs));
        }
        getHolder().<CommonHolder>$(R.id.tv_time).text(displayTime);

        String commentNums = item.getCommentNums();
        int intCommentNum = 0;
        if (!TextUtils.isEmpty(commentNums)) {
            intCommentNum = Integer.parseInt(commentNums);
        }
        boolean hasChildComment = intCommentNum > 0;  // 是否有子评论
        if (hasChildComment) {
            // With replies the reply button shows the count formatted into common_reply_format;
            // otherwise it shows the plain reply label.
            getHolder().<CommonHolder>$(R.id.tv_reply).text(String.format(ResUtils.getString(R.string.common_reply_format, commentNums)));
        } else {
            getHolder().<CommonHolder>$(R.id.tv_reply).text(R.string.common_reply);
        }
        getHolder().f(R.id.tv_reply).setTag(item);
        // The expand control exists only for comments that have replies, and it carries the item
        // so onClick can toggle that item's own state.
        getHolder().<CommonHolder>$(R.id.ll_expand_or_collapse).visible(hasChildComment);
        getHolder().f(R.id.ll_expand_or_collapse).setTag(item);

        boolean isDisplay = !TextUtils.isEmpty(fromWxId) && fromWxId.equals(UserInfoManager.getId());
        getHolder().<CommonHolder>$(R.id.iv_delete).visible(isDisplay);
        getHolder().<CommonHolder>$(R.id.tv_delete).visible(isDisplay);
        getHolder().f(R.id.iv_delete).setTag(item);
        getHolder().f(R.id.tv_delete).setTag(item);

        // Restores the nested list from the item's own state, so a recycled row shows the replies
        // and expanded state of the item now bound rather than of the previous one.
        setExpandOrCollapse(item.isInit(), item.isExpand(), item);
    }

    @Override
    public void initData() {
        
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean isSuccess) {
        // The loading flag is cleared for any reply-list response, successful or not, so a failed
        // request does not block later taps.
        if("Get_Video_Reply_List".equals(tag)) {
            mIsLoadingReply = false;
        }
        if("Get_Video_Reply_List".equals(tag) && result != null) {
            HomeVideoReplyListInfo info = (HomeVideoReplyListInfo) result;
            List<HomeVideoCommentListInfo> list = info.getList();
            Integer totalPages = info.getTotalPages();
            // Example: after page 2 of 2, load-more is turned off and the next tap only collapses.
            // A null totalPages never matches, so load-more stays on.
            Integer currentPage = mCurrentItem.getCurrentPage();
            if(currentPage.equals(totalPages)) {
               mCurrentItem.setLoadMore(false);
            }
            // The list is shown and the flag set before the new replies are appended; setItems is
            // then called again below with the grown list.
            setExpandOrCollapse(true, mCurrentItem);
            mCurrentItem.setExpand(true);
            if(list != null) {
                List<HomeVideoCommentListInfo> childList = mCurrentItem.getList();
                if(childList == null) {
                    childList = new ArrayList<>();
                    mCurrentItem.setList(childList);
                }
                childList.addAll(list);
                getHolder().$(CommonAdapter.class).setItems(childList);
            }
            // The page counter advances even when the response carries no list.
            mCurrentItem.setCurrentPage(currentPage+1);
        }
        return false;
    }

}
