/*
 * Draws the expand/fold row shown under a comment's replies, driven by the ExpandStatus of a
 * LiveCommentExpandInfo. bindView picks the label text, the arrow or trailing drawable, and
 * whether the fold label shows. It then subscribes to the root comment's LiveData so the label is
 * rewritten when that comment changes. The two LiveData fields hold the current subscription, so
 * each bind can detach the previous bind's observer before adding its own.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonlive.bean.LiveCommentExpandInfo;
import net.vellarex.club.commonlive.bean.LiveCommentInfo;
import net.vellarex.club.live.R;

public class LiveCommentItemExpandView extends FrameLayout implements IView<WidgetHolder>, IBindView<LiveCommentExpandInfo, CommonHolder> {
    private WidgetHolder mHolder;
    /**
     * Kept only so a later bind can call removeObserver on the same LiveData instance the current
     * observer was added to.
     */
    private LiveData<LiveCommentInfo> mRootCommentLiveData;
    private Observer<LiveCommentInfo> mRootCommentObserver;

    public LiveCommentItemExpandView(@NonNull Context context) {
        this(context, null);
    }

    public LiveCommentItemExpandView(@NonNull Context context,
                                     @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCommentItemExpandView(@NonNull Context context,
                                     @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.live_widget_comment_item_expand, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, LiveCommentExpandInfo item) {
        LiveCommentExpandInfo.ExpandStatus status = item.getStatus();
        if (item.getRootCommentInfo() == null)
            LogUtils.d(this, "item.getRootCommentInfo()为null");
        // The expand label is hidden when everything is already expanded or there is nothing to
        // expand; Fold and every other status show it.
        boolean isShow = status != LiveCommentExpandInfo.ExpandStatus.All_Expand && status != LiveCommentExpandInfo.ExpandStatus.Empty;
        // Only Fold shows the remaining-reply count; every other status uses the fixed
        // live_expand_more string.
        getHolder().$(R.id.tv_expand_reply)
                .text(status == LiveCommentExpandInfo.ExpandStatus.Fold ?
                        ResUtils.getString(R.string.live_comment_expand_reply, item.getRootCommentInfo() != null ? (item.getRootCommentInfo().getCommentNums() - item.getShowCount()) : -1L)
                        : R.string.live_expand_more)
                .visible(isShow);
        // Fold shows iv_arrow and strips the label's drawables; other statuses hide the arrow and
        // put the expand-more drawable at the label's right end. The fold label then shows for
        // every status except Fold and Empty. It is indented 20dp when the expand label is visible
        // beside it, or 68dp when it stands alone.
        if (status == LiveCommentExpandInfo.ExpandStatus.Fold) {
            getHolder().f(R.id.tv_expand_reply, TextView.class).setCompoundDrawables(null, null, null, null);
            getHolder().$(R.id.iv_arrow).visible(true);
        } else {
            Drawable imageMore = getResources().getDrawable(R.drawable.live_ic_comment_expand_more);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set here,
            // to its minimum size, or the icon has no area to draw in.
            imageMore.setBounds(0, 0, imageMore.getMinimumWidth(), imageMore.getMinimumHeight());
            getHolder().f(R.id.tv_expand_reply, TextView.class).setCompoundDrawables(null, null, imageMore, null);
            getHolder().$(R.id.iv_arrow).visible(false);
        }

        (getHolder().$(R.id.tv_fold)
                .marginLeftDp(isShow ? 20 : 68)
        ).visible(status != LiveCommentExpandInfo.ExpandStatus.Fold && status != LiveCommentExpandInfo.ExpandStatus.Empty);

        // The context must be a LifecycleOwner or this cast throws; each bind replaces the previous
        // observer, which recomputes the remaining count from the root comment, e.g. 12 comments
        // with 3 shown gives 9, or -1 when the root is null.
        if (mRootCommentObserver != null)
            mRootCommentLiveData.removeObserver(mRootCommentObserver);
        mRootCommentLiveData = item.getRootCommentLiveData();
        // The observer captures status and item from this bind and ignores the value it receives,
        // rereading the root comment from item. It rewrites only the text, never the visibility or
        // the drawables.
        mRootCommentObserver = new Observer<LiveCommentInfo>() {
            @Override
            public void onChanged(LiveCommentInfo commentInfo) {
                getHolder().$(R.id.tv_expand_reply)
                        .text(status == LiveCommentExpandInfo.ExpandStatus.Fold ?
                                ResUtils.getString(R.string.live_comment_expand_reply, item.getRootCommentInfo() != null ? (item.getRootCommentInfo().getCommentNums() - item.getShowCount()) : -1L)
                                : R.string.live_expand_more);
            }
        };
        // LiveData calls the observer only while the owner is at least started, and delivers an
        // already-set value on subscribe, so the label may be rewritten right after bind.
        mRootCommentLiveData.observe((LifecycleOwner) getContext(), mRootCommentObserver);
    }
}
