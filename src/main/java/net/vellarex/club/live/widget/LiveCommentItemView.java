/*
 * Shows one live comment or reply: avatar, name, optional reply-to name, text, time, delete
 * button, and either a single sized image or a grid of thumbnails. bindView stores the bound item
 * in mLiveCommentInfo. The click handlers read that field to open the image viewer, and the Glide
 * callback checks it before touching the view. The parent and root comment ids decide whether an
 * item is a reply, or a reply to a reply, and so set avatar size, indents and name widths. The
 * image grid's CommonAdapter is set up in initLayout and wired to this view's item clicks in
 * initEvent.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonlive.bean.LiveCommentInfo;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.live.R;

public class LiveCommentItemView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<LiveCommentInfo, CommonHolder>, OnAdapterListener, View.OnClickListener {
    /**
     * Height cap for a lone comment image, converted from 154dp once when the class loads.
     */
    private static final int Single_Img_Max_Height = (int) ResUtils.dpToPx(154);
    private WidgetHolder mHolder;
    /**
     * The item from the most recent bind; it stays null until the first bind, and both click
     * handlers return early while it is null.
     */
    private LiveCommentInfo mLiveCommentInfo;

    public LiveCommentItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveCommentItemView(@NonNull Context context,
                               @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.live_widget_comment_item, this);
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
        (getHolder().$(R.id.rv_image)
                .gridManager(true, 3)
                .adapter(getHolder().$(CommonAdapter.class))
        ).addItemDecoration(new GridSpacingItemDecoration(3, (int) ResUtils.dpToPx(Integer.valueOf(4)), true));
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_image).listener(this);
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The lone image always opens the viewer at index 0 of getCommentImgs, not of the
        // getMiniImgs list that bindView displays.
        if (R.id.iv_image == viewId) {
            if (mLiveCommentInfo == null || mLiveCommentInfo.getCommentImgs() == null
                    || mLiveCommentInfo.getCommentImgs().isEmpty())
                return;
            MediaRouteUtil.goMediaImageViewActivity(getContext()
                    , 0, mLiveCommentInfo.getCommentImgs());
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int dataSize, View view, Object parent, View parentParent) {
        if (mLiveCommentInfo == null) return;
        if (data instanceof String) {
            List<String> urls = mLiveCommentInfo.getCommentImgs();
            if (urls == null || urls.isEmpty()) return;
            MediaRouteUtil.goMediaImageViewActivity(getContext(), position, urls);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int dataSize, View view, Object parent, View parentParent) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, LiveCommentInfo item) {
        // Stored first so the click handlers and any pending image load treat this item as
        // current.
        mLiveCommentInfo = item;
        boolean isChild = isChild(item);
        // Replies get a 26dp avatar indented 68dp; top-level comments get a 40dp avatar indented
        // 16dp.
        getHolder().$(R.id.iv_avatar)
                .image(item.getFromUavatar())
                .widthDp(isChild ? 26 : 40)
                .heightDp(isChild ? 26 : 40)
                .marginLeftDp(isChild ? 68 : 16);

        getHolder().$(R.id.tv_name).text(item.getFromUname());

        getHolder().$(R.id.tv_comment).text(item.getCommentContent())
                .visible(!TextUtils.isNull(item.getCommentContent()));

        // createdTs is a numeric string parsed with Long.valueOf, which throws
        // NumberFormatException for non-numeric text. A value that TextUtils.isNull accepts shows
        // as blank.
        getHolder().$(R.id.tv_time).text(TextUtils.isNull(item.getCreatedTs()) ? ""
                : TimeUtils.getFormatDate(Long.valueOf(item.getCreatedTs())));
        getHolder().$(R.id.tv_reply).text(R.string.common_reply);
        // The delete action shows only when a user is logged in and that user's id equals the
        // comment author's id.
        getHolder().$(R.id.tv_delete).visible(UserInfoManager.isLogin() && UserInfoManager.getId().equals(item.getFromWxId()));

        //是否有二级回复的名字显示
        if (isTwoChild(item)) {
            // The width left after the reserved space is split evenly between the two names.
            // Replies reserve 68+16+26+20 = 130dp and top-level comments 16+40+16+20 = 92dp. On a
            // 1080px screen at density 3, a top-level comment leaves 1080 - 276 = 804px, so each
            // name gets at most 402px.
            getHolder().$(R.id.tv_to_name).text(item.getToUname()).visible(true);
            getHolder().f(R.id.tv_to_name, TextView.class)
                    .setMaxWidth((int) (ResUtils.getScreenWidth()
                            - ResUtils.dpToPx(isChild ? (68 + 16 + 26 + 20) : (16 + 40 + 16 + 20))
                    ) / 2);
            getHolder().f(R.id.tv_name, TextView.class)
                    .setMaxWidth((int) (ResUtils.getScreenWidth()
                            - ResUtils.dpToPx(isChild ? (68 + 16 + 26 + 20) : (16 + 40 + 16 + 20))
                    ) / 2);
        } else {
            // With no reply-to name, the author's name may use all of the remaining width, 804px
            // in the same example.
            getHolder().f(R.id.tv_name, TextView.class)
                    .setMaxWidth((int) (ResUtils.getScreenWidth()
                            - ResUtils.dpToPx(isChild ? (68 + 16 + 26 + 20) : (16 + 40 + 16 + 20))
                    ));
            getHolder().$(R.id.tv_to_name).visible(false);
        }
        // A single thumbnail shows in iv_image at a computed size, two or more fill the grid, and
        // none hides both.
        if (item.getMiniImgs() != null && item.getMiniImgs().size() != 0) {
            if (item.getMiniImgs().size() == 1) {
                // Reuses the size and bitmap cached on the item by an earlier load, so a rebound
                // row skips the Glide request.
                if (item.getSingleImgHeight() != 0 && item.getSingleImgWidth() != 0 && item.getSingleImg() != null) {
                    getHolder().$(R.id.iv_image)
                            .image(item.getSingleImg())
                            .widthPx(item.getSingleImgWidth())
                            .heightPx(item.getSingleImgHeight())
                            .visible(true);
                } else
                    Glide.with(getContext())
                            .asBitmap()
                            .load(item.getMiniImgs().get(0))
                            .into(new CustomTarget<Bitmap>() {
                                // The callback captures item and isChild from this bind; if the
                                // view is rebound before the load finishes, this older result
                                // only fills the item's cache and leaves the shared iv_image alone.
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    // The image fills the row width minus 129dp for replies or
                                    // 91dp otherwise, keeping its aspect ratio, then shrinks to
                                    // fit the 154dp cap. On a 1080px screen at density 3, a
                                    // 400x600 bitmap in a top-level row gets w = 1080 - 273 = 807
                                    // and h = 600 * 807 / 400 = 1210. That exceeds 462, so h
                                    // becomes 462 and w = 400 * 462 / 600 = 308.
                                    int w = ResUtils.getScreenWidth() - (int) ResUtils.dpToPx(isChild ? 129 : 91);
                                    int h = bitmap.getHeight() * w / bitmap.getWidth();
                                    if (h > Single_Img_Max_Height) {
                                        h = Single_Img_Max_Height;
                                        w = bitmap.getWidth() * h / bitmap.getHeight();
                                    }
                                    // Caching on the item lets the next bind of it take the
                                    // size-known branch.
                                    item.setSingleImgHeight(h);
                                    item.setSingleImgWidth(w);
                                    item.setSingleImg(bitmap);
                                    if (mLiveCommentInfo != item) return;
                                    getHolder().$(R.id.iv_image)
                                            .image(bitmap)
                                            .widthPx(w)
                                            .heightPx(h)
                                            .visible(true);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                getHolder().$(R.id.rv_image).visible(false);
            } else {
                getHolder().$(R.id.iv_image).visible(false);
                getHolder().$(R.id.rv_image).visible(true);
                getHolder().$(CommonAdapter.class)
                        .layout(LiveCommentImgItemView.class)
                        .setItems(item.getMiniImgs());
            }
        } else {
            getHolder().$(R.id.iv_image).visible(false);
            getHolder().$(R.id.rv_image).visible(false);
        }
    }

    /**
     * An item is a reply when either its parent or its root comment id is present and not
     * Empty_Id.
     */
    private boolean isChild(LiveCommentInfo item) {
        return (!TextUtils.isNull(item.getParentCommentId())
                && !LiveCommentInfo.Empty_Id.equals(item.getParentCommentId()))
                || (!TextUtils.isNull(item.getRootCommentId())
                && !LiveCommentInfo.Empty_Id.equals(item.getRootCommentId()));
    }

    /**
     * A reply to a reply needs both ids present and not Empty_Id; only then is the reply-to name
     * shown.
     */
    private boolean isTwoChild(LiveCommentInfo item) {
        return !TextUtils.isNull(item.getParentCommentId())
                && !LiveCommentInfo.Empty_Id.equals(item.getParentCommentId())
                && !TextUtils.isNull(item.getRootCommentId())
                && !LiveCommentInfo.Empty_Id.equals(item.getRootCommentId());
    }
}
