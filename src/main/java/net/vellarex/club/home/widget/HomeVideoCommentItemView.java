/*
 * Renders one reply inside a comment's reply list and turns taps on it into events or navigation.
 * bindView fills the avatar, names, like state, text, time and delete controls from a
 * HomeVideoCommentListInfo. It stores that item, or the author id, as view tags, and onClick reads
 * those tags back, so bindView must run before a tap can carry data. Reply and like taps are
 * broadcast through EventManager with the item. Delete goes through a confirmation dialog whose
 * confirm button sends the delete event, and an avatar tap opens the author's page.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonhome.bean.HomeVideoCommentListInfo;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

/**
 * 视频 - 评论 - 列表分项
 */
public class HomeVideoCommentItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<HomeVideoCommentListInfo, CommonHolder>,
        View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Confirm-dialog callbacks: cancelling does nothing, and confirming broadcasts the
     * reply-delete event with the item that onClick handed to DialogUtils as data.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            EventManager.send(NewsEvent.News_Article_Details_Comment_Item_Delete, data);
        }
    };
    private final Context mContext;

    public HomeVideoCommentItemView(Context context) {
        this(context, null);
    }

    public HomeVideoCommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeVideoCommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        // mContext is assigned only after init returns, so init and the methods it calls must use
        // getContext() rather than mContext.
        this.mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_video_comment_item, this);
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
        // Sets the unliked look once; bindView later switches only the icon by like state, so the
        // count text keeps this colour whether the reply is liked or not.
        getHolder().<CommonHolder>$(R.id.tv_like).textColor(ResUtils.getColor(R.color.black_666666));
        getHolder().$(R.id.iv_like).image(R.drawable.common_ic_news_like);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_reply).listener(this);
        getHolder().$(R.id.iv_like).listener(this);
        getHolder().$(R.id.tv_like).listener(this);
        getHolder().$(R.id.iv_delete).listener(this);
        getHolder().$(R.id.tv_delete).listener(this);
        getHolder().$(R.id.iv_avatar).listener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.tv_reply == viewId) {
            EventManager.send(NewsEvent.News_Article_Details_Comment_Item_Write_Comments, view.getTag());
        } else if (R.id.iv_like == viewId || R.id.tv_like == viewId) {
            EventManager.send(NewsEvent.News_Article_Details_Comment_Item_Like, view.getTag());
        } else if (R.id.iv_delete == viewId || R.id.tv_delete == viewId) {
            // The item tag becomes the dialog's data and reaches onRight only if the user
            // confirms.
            DialogUtils.show(getContext(), true, R.string.common_tips, R.string.common_delete_tips,
                    mCustomBaseDialogListener, view.getTag(), R.string.cancel, R.string.common_delete);
        } else if(R.id.iv_avatar == viewId) {
            // The author id is stored under the key R.id.iv_avatar rather than as the plain tag,
            // so it must be read back with that same key.
            String wxId = (String) view.getTag(viewId);
            MyRouteUtils.goMy(mContext, wxId);
        }
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int itemType, HomeVideoCommentListInfo item) {
        String fromUavatar = item.getFromUavatar();
        String fromWxId = item.getFromWxId();
        getHolder().$(R.id.iv_avatar).image(TextUtils.isEmpty(fromUavatar), R.drawable.common_ic_new_default_head, fromUavatar);
        getHolder().f(R.id.iv_avatar).setTag(R.id.iv_avatar, fromWxId);

        String toUname = item.getToUname();
        // With no target name the reply shows a single name line; with one it shows "from replied
        // to" across three separate views, and the visibility calls below hide whichever layout is
        // not in use.
        boolean isEmpty = TextUtils.isEmpty(toUname);

        if (isEmpty) {
            getHolder().<CommonHolder>$(R.id.tv_user_name).text(item.getFromUname());
        } else {
            getHolder().<CommonHolder>$(R.id.tv_name).text(item.getFromUname());
            getHolder().<CommonHolder>$(R.id.tv_replied_name).text(toUname);
        }
        getHolder().<CommonHolder>$(R.id.tv_user_name).visible(isEmpty);
        getHolder().<CommonHolder>$(R.id.tv_name).visible(!isEmpty);
        getHolder().<CommonHolder>$(R.id.tv_replied).visible(!isEmpty);
        getHolder().<CommonHolder>$(R.id.tv_replied_name).visible(!isEmpty);

        // Only the value "1" counts as liked; any other value, including null, shows the plain
        // icon.
        getHolder().$(R.id.iv_like).image("1".equals(item.getLike()), R.drawable.common_ic_news_like_clicked, R.drawable.common_ic_news_like);
        String commentLikeNums = item.getCommentLikeNums();
        // A count of "0" shows the generic like label instead of the number, e.g. "0" -> like
        // label, "12" -> "12".
        getHolder().<CommonHolder>$(R.id.tv_like).text("0".equals(commentLikeNums), ResUtils.getString(R.string.common_like), commentLikeNums);
        getHolder().f(R.id.iv_like).setTag(item);
        getHolder().f(R.id.tv_like).setTag(item);
        getHolder().<CommonHolder>$(R.id.tv_content).text(item.getCommentContent());

        String createdTs = item.getCreatedTs();
        String displayTime = "";
        // An empty timestamp leaves the time blank; otherwise it must be a numeric string, because
        // Long.parseLong throws NumberFormatException on anything else.
        if (!TextUtils.isEmpty(createdTs)) {
            displayTime = TimeUtils.getDisplayTime(Long.parseLong(createdTs));
        }
        getHolder().<CommonHolder>$(R.id.tv_time).text(displayTime);
        getHolder().f(R.id.tv_reply).setTag(item);
        // Delete controls appear only on replies written by the signed-in user; the empty check
        // keeps a missing author id from ever matching.
        boolean isDisplay = !TextUtils.isEmpty(fromWxId) && fromWxId.equals(UserInfoManager.getId());
        getHolder().<CommonHolder>$(R.id.iv_delete).visible(isDisplay);
        getHolder().<CommonHolder>$(R.id.tv_delete).visible(isDisplay);
        getHolder().f(R.id.iv_delete).setTag(item);
        getHolder().f(R.id.tv_delete).setTag(item);
    }

    @Override
    public void initData() {
        
    }

}
