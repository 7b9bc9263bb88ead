/*
 * Shows a three-column grid of share actions for a venture card. The three actions are sharing to
 * WeChat, copying a link and opening a poster. A click acts only after setYSCardShareInfo has
 * supplied info whose card object exists and has status "1". A click on an item is matched by its
 * media and action strings, which initData builds. Each handled click sends a WeChat share, an
 * event to show the poster dialog, or a clipboard copy. It then sends a share-dialog click event
 * and a click log.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ClipboardUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.businessshare.adapter.ShareAdapter;
import net.kd.libraryevent.EventManager;
import net.kd.modelshare.bean.ShareItemInfo;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.utils.ChamberShareUtils;
import net.vellarex.club.commonyscard.bean.YSCardShareInfo;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.commonchamber.event.ChamberEvent;

public class ChamberYSCardShareView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {


    private final WidgetHolder mHolder;
    /**
     * 分享图标
     */
    private static final String Share_Image = "https://cdn.example/app/yscard/yscard_member_share_icon.png";
    /**
     * Set only through setYSCardShareInfo; while it is null every item click is ignored.
     */
    private YSCardShareInfo mYSCardShareInfo;

    public ChamberYSCardShareView(@NonNull Context context) {
        this(context, null);
    }

    public ChamberYSCardShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberYSCardShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_share, this);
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
        // The share adapter is put in grid mode, and the RecyclerView shows it in three columns,
        // one per share action.
        getHolder().$(ShareAdapter.class).setLinearLayout(false);
        getHolder().$(R.id.rv_share)
                .gridManager(true, 3)
                .adapter(getHolder().$(ShareAdapter.class));
    }

    @Override
    public void initEvent() {
        // Enables item callbacks on the adapter; onClickItemView below handles the clicks.
        getHolder().$(ShareAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Each item carries a media string and an action string. onClickItemView compares these
        // same literals, so a change to either string here must be mirrored there or the click
        // will match no branch.
        List<ShareItemInfo> items = new ArrayList<>();
        items.add(ShareItemInfo.build("\u5fae\u4fe1", "\u5206\u4eab", Integer.valueOf(net.vellarex.club.commonysh.R.drawable.common_ic_wechat_friends), Integer.valueOf(net.vellarex.club.commonysh.R.string.common_wechat_friends)));
        items.add(ShareItemInfo.build("\u5176\u5b83", "\u590d\u5236\u94fe\u63a5", Integer.valueOf(R.drawable.common_ic_copy_link), Integer.valueOf(R.string.common_copy_link)));
        items.add(ShareItemInfo.build("\u5176\u5b83", "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab", Integer.valueOf(net.vellarex.club.commonysh.R.drawable.common_ic_poster_share), Integer.valueOf(net.vellarex.club.commonysh.R.string.common_poster_share)));
        getHolder().$(ShareAdapter.class)
                .setItems(items);
    }

    @Override
    public void onClickItemView(int index, Object itemInfo, int type, View view, Object adapter, View listView) {
        // String resource for the toast shown when the card's status does not allow sharing.
        int name = R.string.chamber_no_right_to_share;
        // Without info or a card object the click does nothing: no toast, no event and no log.
        if (mYSCardShareInfo == null || mYSCardShareInfo.getYshCardVO() == null) {
            return;
        }

        // Any status other than the string "1" shows the no-right toast and stops before any event
        // or log is sent.
        if (!"1".equals(mYSCardShareInfo.getYshCardVO().getStatus())) {
            ToastUtils.showToast(Integer.valueOf(name));
            return;
        }

        ShareItemInfo info = ((ShareItemInfo) itemInfo);
        String mediaType = info.mediaType;
        String actionType = info.actionType;

        // The branch is chosen by the exact pair of media and action strings that initData built
        // for each item.
        if ("\u5fae\u4fe1".equals(mediaType) && "\u5206\u4eab".equals(actionType)) {
            shareToWechat();
        } else if ("\u5176\u5b83".equals(mediaType) && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionType)) {
            EventManager.send(ChamberEvent.Show_YSCard_Share_Poster_Dialog, mYSCardShareInfo);
        } else if ("\u5176\u5b83".equals(mediaType) && "\u590d\u5236\u94fe\u63a5".equals(actionType)) {
            // The copied text is built from the H5 short URL and the venture name. The success
            // toast appears only if reading the clipboard back returns exactly this text.
            String text = getContext().getString(R.string.common_yscard_share_copy_link, mYSCardShareInfo.getH5ShortUrl(), mYSCardShareInfo.getVentureName());
            ClipboardUtils.copy(null, text);
            if (ClipboardUtils.getText().equals(text)) {
                ToastUtils.showToast(ResUtils.getString(R.string.business_share_copy_link_success));
            }
        }

        // Sent for every click that passed the status checks, even one whose strings matched no
        // branch above.
        EventManager.send(ChamberEvent.Click_YSCard_Share_Dialog);

        // The log type comes from the same media and action pair, and the log is tagged with the
        // card's name.
        ChamberLogUtils.sendT240ClickLog(ChamberShareUtils.getShareLogType(mediaType, actionType), mYSCardShareInfo.getYshCardVO().getName());
    }

    @Override
    public void onClickItemChildView(int index, Object itemInfo, int type, View view, Object adapter, View listView) {

    }

    public void setYSCardShareInfo(YSCardShareInfo shareInfo) {
        mYSCardShareInfo = shareInfo;
    }

    public void shareToWechat() {
        // The short URL is captured now, but the description is read from mYSCardShareInfo only
        // when the bitmap arrives, so it uses the info held at that later moment.
        final String shareUrl = mYSCardShareInfo.getShortUrl();
        Glide.with(this)
                .asBitmap()
                .load(Share_Image)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        String description = ResUtils.getString(R.string.common_yscard_share_wechat_title, mYSCardShareInfo.getVentureName());
                        // The loaded icon bitmap is passed in both image slots, together with the
                        // description and the captured URL.
                        ShareUtils.shareInvitEnter(description, shareUrl, resource, resource, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
