/*
 * Shows a paged list of one user's published posts, with a year heading row inserted wherever a
 * post starts a new year. initData reads the user id from the Intent, sets the title and the
 * publish button for the own-versus-other case, and asks DynamicPresenter for page 1. The reply
 * comes back through onBind, which builds the heading rows, fills CommonAdapter and updates the
 * paging and empty state. mOnGetItemViewTypeListener then picks one of the layouts registered in
 * initLayout for each row. Load-more advances mCurrentPage until mTotalPages is reached, and a
 * delete event restarts from page 1 by way of reset.
 */
package net.vellarex.club.dynamic.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commondynamic.bean.DynamicListInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.dialog.CommonPublishDialog;
import net.vellarex.club.commonysh.listener.OnPublishListener;
import net.vellarex.club.commonysh.utils.CheckPrivacyPolicyUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.widget.DynamicItemFourImageView;
import net.vellarex.club.dynamic.widget.DynamicItemImageView;
import net.vellarex.club.dynamic.widget.DynamicItemTextView;
import net.vellarex.club.dynamic.widget.DynamicItemThreeImageView;
import net.vellarex.club.dynamic.widget.DynamicItemTitleView;
import net.vellarex.club.dynamic.widget.DynamicItemVideoView;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 用户发布的信息列表
 */
public class DynamicListActivity extends BaseActivity<CommonHolder> {
    //用户的id
    private String mUserId;

    //当前页码
    private Integer mCurrentPage = 1;
    //每页数据量
    private final Integer mPageSize = 10;
    //总页数
    private Integer mTotalPages = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id as the root view object instead of an inflated View.
        return R.layout.dynamic_activity_list;
    }

    /**
     * Holder state 1 stays on screen until onBind moves it to state 3, or to state 2 when the
     * adapter ends up with no rows.
     */
    @Override
    public void initLayout() {
        //全屏显示加载框
        $(CommonHolderView.class).show(1);

        // Only the right-1 nav item does anything; its handler opens the publish dialog.
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);

        //禁用下拉刷新，启用上拉加载
        f(R.id.arl, RefreshLayout2.class)
                .setEnableRefresh(false)
                .setEnableLoadMore(true);

        // The numbers passed to layout() are the view types returned by
        // mOnGetItemViewTypeListener, so a change on either side has to be matched on the other.
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));

        //设置item的布局
        $(CommonAdapter.class).layout(DynamicItemTitleView.class
                        , 2)
                .layout(DynamicItemTextView.class
                        , 3)
                .layout(DynamicItemImageView.class
                        , 4)
                .layout(DynamicItemThreeImageView.class
                        , 5)
                .layout(DynamicItemFourImageView.class
                        , 6)
                .layout(DynamicItemVideoView.class
                        , 7)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        //加载更多监听
        f(R.id.arl, RefreshLayout2.class).setOnLoadMoreListener(mOnLoadMoreListener);

        // Clicks on the iv_video and iv_play child views go to onClickItemChildView, not to
        // onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
        //可以点击item中的视频播放视图和播放图标
        $(CommonAdapter.class)
                .addChildClickViewIds(R.id.iv_video, R.id.iv_play);
    }

    @Override
    public void initData() {
        // If there is no Intent or no UserId extra, mUserId stays null, isMine is false and the
        // null id is still passed to the presenter.
        Intent it = getIntent();
        if (it != null) {
            mUserId = it.getStringExtra(DynamicIntent.UserId);
        }
        //判断当前显示的数据是主页还是其他人的
        boolean isMine = !TextUtils.isEmpty(mUserId) && mUserId.equals(UserInfoManager.getId());
        //根据判断是自己还是他人来显示不同的标题文字
        String centerText = String.format(ResUtils.getString(R.string.common_dynamic_format)
                , isMine ? ResUtils.getString(R.string.common_me)
                        : ResUtils.getString(R.string.common_ta));
        // The right-1 item is the publish button, so it is shown only when the list belongs to the
        // logged-in user.
        f(R.id.nbv_bar, NavBarView.class).setCenterText(centerText)
                //根据判断是自己还是他人来显示不同定制按钮
                .getRight1NavBarItemView().setVisibility(isMine ? View.VISIBLE : View.GONE);

        getMyDynamicList();
    }

    /**
     * Always requests the page in mCurrentPage with the fixed size of 10; the result arrives later
     * through onBind rather than as a return value.
     */
    private void getMyDynamicList() {
        $(DynamicPresenter.class).getMyDynamicList(mUserId, mCurrentPage, mPageSize);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent data) {
        // The base class handles the event first; deleting a post then reloads the whole list,
        // since the removed row could sit on any loaded page.
        super.onEvent(data);
        if (data.isIt(DynamicEvent.Delete_Dynamic)) {
            reset();
        }
    }

    /**
     * Clears the rows, goes back to page 1 and reissues the request; resetNoMoreData re-arms
     * load-more after an earlier end-of-list state.
     */
    private void reset() {
        $(CommonAdapter.class).clear();
        mCurrentPage = 1;
        getMyDynamicList();
        f(R.id.arl, RefreshLayout2.class).resetNoMoreData();
    }

    @Override
    public void onClickItemView(int position, Object data
            , int viewType, View itemView, Object adapter, View listView) {
        // Year heading rows are ArticleDTO objects too, but onBind never sets an id on them, so
        // the empty-id check is what keeps them from opening details.
        if (data instanceof DynamicDetailsInfo.ArticleDTO) {
            DynamicDetailsInfo.ArticleDTO articleDTO = (DynamicDetailsInfo.ArticleDTO) data;
            String id = articleDTO.getId();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            DynamicRouteUtil.goDynamicDetails(this, id);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data
            , int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof DynamicDetailsInfo.ArticleDTO) {
            //点击item中指定的子播放视图进入视频列表界面
            DynamicDetailsInfo.ArticleDTO articleDTO = (DynamicDetailsInfo.ArticleDTO) data;
            String id = articleDTO.getId();
            if (TextUtils.isEmpty(id)) {
                return;
            }
            //同意隐私政策后才进入视频列表界面
            if (CheckPrivacyPolicyUtils.isAgreePrivacyPolicy(this)) {
                DynamicRouteUtil.goToVideoList(this, id);
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo
            , Object data, Object extra, boolean success) {
        // Only the list response is handled here, and every action, this one included, still goes
        // on to super.onBind.
        if ("Get_My_Dynamic_List".equals(action)) {
            // Leaves the loading state as soon as any list response arrives, whether or not its
            // data is usable.
            $(CommonHolderView.class).show(3);
            if (data instanceof DynamicListInfo) {
                DynamicListInfo dynamicListInfo = (DynamicListInfo) data;
                //获取总页数
                mTotalPages = dynamicListInfo.getTotalPages();
                List<DynamicDetailsInfo.ArticleDTO> list = dynamicListInfo.getList();
                //记录是否在列表中加入过标题item
                boolean joinTabTitle = false;
                //存储处理过的list
                List<DynamicDetailsInfo.ArticleDTO> titleList = new ArrayList<>();
                // Example: posts A, B (stepYear true) and C give A, heading(B's publish time), B,
                // C, so the heading sits just above the first post of its year.
                if (list != null && !list.isEmpty()) {
                    //如果标题有变化需要添加标题数据
                    for (DynamicDetailsInfo.ArticleDTO item : list) {
                        if (item.getStepYear()) {
                            //如果数据中有满足标题项的条件，向列表中添加标题item
                            DynamicDetailsInfo.ArticleDTO title = new DynamicDetailsInfo.ArticleDTO();
                            //设置该项数据为标题显示规则
                            title.setTitle(true);
                            //设置数据的发布时间用以在标题处显示
                            title.setPublishTs(item.getPublishTs());
                            titleList.add(title);
                            //设置接下来的item显示内容的规则
                            joinTabTitle = true;
                        }
                        //向列表中加入数据
                        titleList.add(item);
                    }
                }
                // With no heading added, titleList holds the same posts as list, so the raw list
                // is used instead.
                if (!joinTabTitle) {
                    //如果没有向列表中加入过标题，数据重置
                    titleList.clear();
                    //并且设置为空，即不需要在添加数据时处理标题
                    titleList = null;
                }
                // Page 1 (a first load or a reset) replaces the old rows; any later page only ends
                // the load-more animation and keeps the rows already shown.
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).clear();
                } else {
                    //关闭上拉加载，不重置没有更多数据
                    f(R.id.arl, RefreshLayout2.class).finish(false, true, false);
                }
                $(CommonAdapter.class).addItems(joinTabTitle ? titleList : list);
                // An empty page means the end of the list, so load-more is closed and marked as
                // having no more data.
                if (list == null || list.isEmpty()) {
                    //关闭上拉加载，并且设置没有更多数据
                    f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
                }
            }
            // Checked after any list response, including one whose data is not a DynamicListInfo;
            // with no rows left, state 2 is shown with the empty-list image.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                //显示无数据
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);
            }
        }
        return super.onBind(action, sender, bindInfo, data, extra, success);
    }

    /**
     * Every handler returns false; only onRight1Click has an action.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo info) {
            //点击后呼出弹框供用户选择发布类型
            $(CommonPublishDialog.class)
                    .setOnSupplyDemandListener(mOnPublishListener)
                    .setShowSupplyDemand(false)
                    .show();
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo info) {
            return false;
        }
    };

    /**
     * Maps each row to a registered layout. A heading wins over any content type and gives 2.
     * Content type "2" gives 7 whatever the images. For "1": 0 images gives 3, 1–2 give 4, 3 gives
     * 5, and 4 or more give 6. Any other content type gives 3, and data that is not an ArticleDTO
     * gives 1.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            if (data instanceof DynamicDetailsInfo.ArticleDTO) {
                DynamicDetailsInfo.ArticleDTO article = (DynamicDetailsInfo.ArticleDTO) data;
                String contentType = article.getContentType();

                if (article.isTitle()) {
                    //年份的标题
                    return 2;
                } else if ("2".equals(contentType)) {
                    //视频
                    return 7;
                } else if ("1".equals(contentType)) {
                    //动态
                    //获取图片列表
                    List<String> imgList = article.getImgList();
                    //判断图片类型
                    int num = 0;
                    // A null image list counts the same as an empty one, so it becomes the
                    // text-only layout.
                    if (imgList != null && !imgList.isEmpty()) {
                        num = imgList.size();
                    }
                    if (0 == num) {
                        //文字
                        return 3;
                    } else if (3 == num) {
                        //三图
                        return 5;
                    } else if (num >= 4) {
                        //四图及以上
                        return 6;
                    } else {
                        //1图、2图
                        return 4;
                    }
                }
                //没有正确的值默认显示文字
                return 3;
            }
            //未识别的数据类型
            return 1;
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Integer.equals compares the values. Example: with mTotalPages 3, pages 2→3 load, and
            // at page 3 load-more closes with no more data. A total of 0 also closes it.
            if (!mCurrentPage.equals(mTotalPages) && mTotalPages != 0) {
                //如果当前页不是最后一页，页数向后递增
                mCurrentPage++;
                getMyDynamicList();
            } else {
                //如果当前是最后一页,关闭上拉刷新并显示没有更多数据
                f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
            }
        }
    };

    private final OnPublishListener mOnPublishListener = new OnPublishListener() {
        @Override
        public void OnSupplyDemandListener(boolean isLogin) {

        }

        // Real-name-authenticated users go to the publish screen with the video flag false; others
        // get a dialog whose right button is handled by mCustomBaseDialogListener.
        @Override
        public void OnGraphicDynamicsListener(boolean isRealNameAuthentication) {
            //跳转到编辑视图页面发布图文动态
            if (isRealNameAuthentication) {
                DynamicRouteUtil.goDynamicPublishDynamicActivity(DynamicListActivity.this, false, null);
            } else {
                DialogUtils.show(DynamicListActivity.this
                        , R.string.common_publish_dynamic_tips3
                        , mCustomBaseDialogListener
                        , null
                        , R.string.cancel
                        , R.string.common_to_join_chamber_association);
            }
        }

        @Override
        public void OnVideoDynamicsListener(boolean isRealNameAuthentication) {
            //跳转到编辑视图页面发布视频动态
            if (isRealNameAuthentication) {
                // Same flow as the image-text case, but it opens the publish screen with the video
                // flag true.
                DynamicRouteUtil.goDynamicPublishDynamicActivity(DynamicListActivity.this, true, null);
            } else {
                DialogUtils.show(DynamicListActivity.this
                        , R.string.common_publish_dynamic_tips3
                        , mCustomBaseDialogListener
                        , null
                        , R.string.cancel
                        , R.string.common_to_join_chamber_association);
            }
        }
    };

    /**
     * The left (cancel) button does nothing beyond what the dialog itself does.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // The right button of the not-authenticated dialog opens the screen for applying to a
            // social organization, with no extra data.
            ChamberRouteUtils.goToApplySocialOrganizationActivity(DynamicListActivity.this, null);
        }

    };
}
