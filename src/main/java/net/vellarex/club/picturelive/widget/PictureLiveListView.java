/*
 * Album card for the picture-live list, bound through IBindView, showing title, photo count,
 * chamber avatar and name, follow status, time, organizer and featured marks, and a nested list of
 * the album's images. bindView stores the bound PictureLiveListInfo in mItemInfo, and the click
 * handlers, the nested item handler and setList all read that shared field later, so they rely on
 * a prior bind. Select mode swaps the left chamber block for a check mark.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.PictureLiveListItemView;
import net.vellarex.club.picturelive.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 日出列表视图
 */

public class PictureLiveListView<T> extends FrameLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder>, View.OnClickListener, OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Last item bound to this view, replaced on each bind of a PictureLiveListInfo and null until
     * the first one.
     */
    private PictureLiveListInfo mItemInfo;

    public PictureLiveListView(Context context) {
        this(context, null);
    }

    public PictureLiveListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //初始化子组件
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_list, this);
    }

    //初始化组件，并实例化一个持有视图的Holder
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    //初始化属性及绑定监听器
    @Override
    public void init(Object attrs) {
        initLayout();//初始化子组件
        initEvent();//绑定监听器

        initData();//初始化数据
    }

    @Override
    public void initLayout() {
        // rv_picture gets a linear layout manager and the CommonAdapter kept by the holder, and
        // each row of that adapter is a PictureLiveListItemView.
        getHolder().$(R.id.rv_picture).linearManager(false).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(PictureLiveListItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.tv_name_max).listener(this);
    }

    //设置数据：显示组件视图
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.iv_avatar == id || R.id.tv_name == id || R.id.tv_name_max == id) {
            getUserId();
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, T data) {
        // Data of any other type leaves the view and mItemInfo untouched.
        if (data instanceof PictureLiveListInfo) {
            mItemInfo = (PictureLiveListInfo) data;

            // Select mode hides ll_left and shows the check mark, and the other mode does the
            // reverse; the check mark's drawable follows isSelected in both modes.
            if (mItemInfo.isShowSeletView()) {//显示勾选
                getHolder().$(R.id.ll_left).visible(false);
                getHolder().$(R.id.iv_chekout).visible(true);
            } else {
                getHolder().$(R.id.ll_left).visible(true);
                getHolder().$(R.id.iv_chekout).visible(false);
            }

            getHolder().$(R.id.iv_chekout).image(
                    ResUtils.getDrawable(mItemInfo.isSelected() ? R.drawable.picturelive_ic_rb_selected : R.drawable.picturelive_ic_rb_normal));

            // Only the first card gets a 12 dp top margin, so only it is pushed down from the top
            // of the list.
            holder.$(R.id.cv_item).marginTopDp(position == 0 ? 12f : 0f);
            holder.$(R.id.tv_title).text(mItemInfo.getAlbumName());

            //照片总张数大于0且小于100显示张数，大于等于100显示99+，否则为空
            String countText = (mItemInfo.getImgCount() > 0 && mItemInfo.getImgCount() < 100) ? ResUtils.getString(R.string.common_picture_total_format, mItemInfo.getImgCount()) :
                    (mItemInfo.getImgCount() >= 100 ? "99+" : "");
            // For example, 5 photos are formatted through common_picture_total_format, 100 or 250
            // show 99+, and 0 or a negative count gives an empty string.
            holder.$(R.id.tv_count).text(countText);

            // The avatar is hidden when chamberLogo is null or empty.
            getHolder().$(R.id.iv_avatar).image(
                    TextUtils.isNull(mItemInfo.getChamberLogo()), R.drawable.common_ic_ysh, mItemInfo.getChamberLogo()).visible(!TextUtils.isNull(mItemInfo.getChamberLogo()));

            boolean showFollowStatus = (UserInfoManager.isLogin() && (mItemInfo.isIsFollow() || mItemInfo.isIsMember()));//是否显示关注状态：已登录且已关注或是成员
            // While the follow status shows, the chamber name goes into tv_name beside it;
            // otherwise it goes into tv_name_max, and only one of the two is visible.
            if (showFollowStatus) {
                getHolder().$(R.id.tv_name).text(mItemInfo.getChamberName()).visible(true);
                getHolder().$(R.id.tv_name_max).visible(false);

            } else {
                getHolder().$(R.id.tv_name_max).text(mItemInfo.getChamberName()).visible(true);
                getHolder().$(R.id.tv_name).visible(false);
            }
            // The label reads followed when isIsFollow is true and the add-into string otherwise,
            // so a logged-in member who does not follow sees the add-into text.
            getHolder().$(R.id.tv_status).text(mItemInfo.isIsFollow() ? R.string.common_followed : R.string.common_add_into).visible(showFollowStatus);

            // createdTs must hold a decimal long; Long.parseLong throws NumberFormatException for
            // null or other text.
            getHolder().$(R.id.tv_time).text(TimeUtils.getPictureLiveTime(Long.parseLong(mItemInfo.getCreatedTs())));
            // Runs after the select-mode toggle and, outside select mode, sets the same ll_left
            // again from the organizer flag.
            LinearLayout view = getHolder().f(R.id.ll_left, LinearLayout.class);
            // The nested ternary groups right to left: an organizerShow equal to
            // Orrganizer_Show_Yes gives INVISIBLE, which keeps the block's space, and any other
            // value, null included, gives VISIBLE.
            view.setVisibility(mItemInfo.isShowSeletView() ? view.getVisibility() : TextUtils.isNull(mItemInfo.getOrganizerShow()) ||
                    !PictureLiveListInfo.Orrganizer_Show_Yes.equals(mItemInfo.getOrganizerShow())
                    ? View.VISIBLE : View.INVISIBLE);
            // The featured mark shows only when featuredStatus equals Featured_Status_Choice.
            getHolder().$(R.id.iv_choice).visible(!TextUtils.isNull(mItemInfo.getFeaturedStatus())
                    && PictureLiveListInfo.Featured_Status_Choice.equals(mItemInfo.getFeaturedStatus()));

            // Runs last, so the tv_count visibility it sets overrides the count bound above.
            setList();
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        if (itemData instanceof PictureLiveAlbumImageInfo) {
            // The album id comes from albumId, or from id when albumId is null or empty, of the
            // item this view last bound.
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(), !TextUtils.isNull(mItemInfo.getAlbumId()) ? mItemInfo.getAlbumId() : mItemInfo.getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {

    }

    /**
     * 登录后进入商会主页
     */
    private void getUserId() {
        LoginUtils.goLoginPage(getContext(), isLogin -> {
            // A chamber with a null or empty ckey opens nothing, even after login.
            if (TextUtils.isNull(mItemInfo.getCkey())) {
                return;
            }
            ChamberRouteUtils.goChamberHome(getContext(), mItemInfo.getChamberId(), mItemInfo.getCkey(), mItemInfo.getChamberName(), mItemInfo.getChamberLogo());
        });
    }

    public PictureLiveListView setList() {
        // With images, the list and count show, the bottom block sits 6 dp below and the adapter
        // receives the images; with a null or empty list, both hide and the margin becomes 15 dp.
        if (mItemInfo.getAlbumImages() != null && mItemInfo.getAlbumImages().size() > 0) {
            getHolder().$(R.id.rv_picture).visible(true);
            getHolder().$(R.id.tv_count).visible(true);
            getHolder().$(R.id.include_bottom).marginTopDp(6f);
            getHolder().$(CommonAdapter.class).setItems(mItemInfo.getAlbumImages());
        } else {
            getHolder().$(R.id.rv_picture).visible(false);
            getHolder().$(R.id.tv_count).visible(false);
            getHolder().$(R.id.include_bottom).marginTopDp(15f);
        }
        return this;
    }
}
