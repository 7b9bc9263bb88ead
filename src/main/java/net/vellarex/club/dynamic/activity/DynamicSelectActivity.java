/*
 * Lets the user pick some of their own posts, loaded page by page, and mark one selected post to
 * be shown first. The ids and first-show id passed in the intent seed the selection, and onBind
 * restores it on each page as that page arrives. Checkbox, select-all and priority clicks then
 * edit the shared id list, the first-show id and the first-show row position together. Save either
 * returns the ids and first-show id as the activity result, or, when the edit-more-save flag is
 * set, first sends them as a card update and returns them only after that call succeeds.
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
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoncard.bean.CardSaveInfo;
import net.vellarex.club.commoncard.data.CardApis;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardUpdateInfoRequest;
import net.vellarex.club.commondynamic.bean.DynamicListInfo;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.dialog.CommonPublishDialog;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.widget.DynamicItemFourImageView;
import net.vellarex.club.dynamic.widget.DynamicItemImageView;
import net.vellarex.club.dynamic.widget.DynamicItemTextView;
import net.vellarex.club.dynamic.widget.DynamicItemThreeImageView;
import net.vellarex.club.dynamic.widget.DynamicItemTitleView;
import net.vellarex.club.dynamic.widget.DynamicItemVideoView;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class DynamicSelectActivity extends BaseActivity<CommonHolder> {

    /**
     * Id of the post marked to show first. It is read from the intent, set to "" when that post is
     * deselected or is not found after the last page, and returned with the result.
     */
    private String mShowFirstId;
    /**
     * Ids of the selected posts; title rows are never added. This same list is returned in the
     * result and turned into the card update request.
     */
    private ArrayList<String> mDynamicIdList;
    /**
     * Read from the edit-more-save extra; when true, save sends a card update before closing
     * instead of closing directly.
     */
    private boolean mIsSave;
    private String mCardId;
    //分页参数，当前页码
    private Integer mCurrentPage = 1;
    //分页参数，分页大小
    private final Integer mPageSize = 10;
    //分页参数，总的页码
    private Integer mTotalPages = 1;
    //优先展示动态位置
    private int mShowFirstPosition = -1;
    //是否全选
    private boolean mIsAllSelect = false;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dynamic_activity_select;
    }

    @Override
    public void initLayout() {
        // Holder state 1 stays until the first list response switches it to state 3, or to state 2
        // when there are no rows.
        $(CommonHolderView.class).show(1);
        // Pull to refresh is off; only loading more at the bottom is on, driven by
        // mOnLoadMoreListener.
        $(R.id.arl_root).enableRefresh(false);
        $(R.id.arl_root).enableLoadMore(true);
        $(R.id.rv).linearManager(true).
                adapter($(CommonAdapter.class));
        // View types 2 to 7 match the values returned by mOnGetItemViewTypeListener: year title
        // row, text, one or two images, three images, four or more images, and video.
        $(CommonAdapter.class).
                layout(DynamicItemTitleView.class, 2).
                layout(DynamicItemTextView.class, 3).
                layout(DynamicItemImageView.class, 4).
                layout(DynamicItemThreeImageView.class, 5).
                layout(DynamicItemFourImageView.class, 6).
                layout(DynamicItemVideoView.class, 7).
                setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        // tv_operate is not registered here; it gets this activity as its listener only when
        // onBind shows the empty state.
        setOnClickListener(R.id.iv_status, R.id.tv_all_select, R.id.cb_public_dynamic, R.id.cb_save);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        // Only these child views of a row are routed to onClickItemChildView: the select checkbox
        // and the two first-show controls.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_select_state,
                R.id.iv_priority_show, R.id.tv_priorty_show).setOnItemListeners();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            mDynamicIdList = intent.getStringArrayListExtra(DynamicIntent.Dynamic_Id_List);
            mShowFirstId = intent.getStringExtra(DynamicIntent.Dynamic_First_Show_Id);
            mCardId = intent.getStringExtra(DynamicIntent.Card_ID);
            mIsSave = intent.getBooleanExtra(DynamicIntent.Is_Edit_More_Save, false);
        }
        // A missing extra leaves the list null, so an empty list is used and the later add, remove
        // and contains calls have a list to work on.
        if(mDynamicIdList == null){
            mDynamicIdList = new ArrayList<>();
        }
        // Loads page 1, since mCurrentPage starts at 1.
        getMyDynamicList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_status == id || R.id.tv_all_select == id) {
            // Select-all flips the current state and marks every loaded row, title rows included.
            // It then rebuilds the id list from the non-title rows only, so posts on pages not yet
            // loaded are not selected.
            mIsAllSelect = !mIsAllSelect;
            $(R.id.iv_status).image(mIsAllSelect ?
                    R.drawable.common_ic_status_selected : R.drawable.common_ic_status_unselect);
            List<DynamicDetailsInfo.ArticleDTO> data = $(CommonAdapter.class).getItems();
            for(DynamicDetailsInfo.ArticleDTO info : data){
                info.setSelect(mIsAllSelect);
            }
            // Removing all of the list's own elements empties it before the rebuild.
            mDynamicIdList.removeAll(mDynamicIdList);
            if(mIsAllSelect){
                for(DynamicDetailsInfo.ArticleDTO dto : data){
                    if(!dto.isTitle()){
                        mDynamicIdList.add(dto.getId());
                    }
                }
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        } else if (R.id.cb_public_dynamic == id || R.id.tv_operate == id) {
            // With a join count above zero, the publish dialog opens with supply/demand hidden.
            // Otherwise a dialog offers cancel or joining a chamber association, and its buttons
            // are handled by mCustomBaseDialogListener.
            int joinNum = UserInfoManager.getJoinNum();
            if(joinNum > 0){
                CommonPublishDialog dialog = $(CommonPublishDialog.class);
                dialog.setShowSupplyDemand(false).show();
            }else{
                DialogUtils.show(this, R.string.common_publish_dynamic_tips3, mCustomBaseDialogListener,
                        null, R.string.cancel, R.string.common_to_join_chamber_association);
            }
        } else if (R.id.cb_save == id) {
            // mIsSave decides whether the selection is first saved to the card (save, then success
            // from onBind) or handed straight back through success.
            if(mIsSave){
                save();
            }else{
                success();
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
        int id = itemView.getId();
        DynamicDetailsInfo.ArticleDTO info = (DynamicDetailsInfo.ArticleDTO) item;
        if (R.id.iv_select_state == id) {
            info.setSelect(!info.isSelect());
            $(CommonAdapter.class).notifyItemChanged(position);
            // Selecting adds the id. Deselecting removes it and drops any first-show mark, since
            // only selected rows keep that mark.
            if(info.isSelect()){
                mDynamicIdList.add(info.getId());
            }else{
                mDynamicIdList.remove(info.getId());
                //取消对动态的选择，默认清空该动态的优先展示设置
                info.setShowType("0");
                if(mShowFirstId.equals(info.getId())){
                    mShowFirstId = "";
                    mShowFirstPosition = -1;
                }
            }
            // Keeps the select-all icon in step with the id list after each single toggle.
            checkAllSelected();
        } else if (R.id.iv_priority_show == id || R.id.tv_priorty_show == id) {
            // A null or empty show type counts as not shown first, so the click sets it to "1" on a
            // selected row.
            boolean showFirst = (!TextUtils.isEmpty(info.getShowType())
                    && info.getShowType().equals("1"));
            info.setShowType(showFirst ? "0" : "1");
            // Marking a selected row makes it the only first-show row: the previous one, if its
            // position is known and it is a different post, is reset and redrawn. For example,
            // with row 5 marked, marking selected row 8 resets row 5 and stores position 8.
            if(info.isSelect() && !showFirst){
                if(!TextUtils.isEmpty(mShowFirstId) && mShowFirstPosition != -1 && !mShowFirstId.equals(info.getId())){
                    //不相同时才需要更新
                    DynamicDetailsInfo.ArticleDTO old = (DynamicDetailsInfo.ArticleDTO) $(CommonAdapter.class)
                            .getItem(mShowFirstPosition);
                    old.setShowType("0");
                    $(CommonAdapter.class).notifyItemChanged(mShowFirstPosition);
                }
                mShowFirstId = info.getId();
                mShowFirstPosition = position;
            }else{
                // An unselected row is forced back to "0", so the click does not stick there.
                // Unmarking the current first-show post clears the stored id and position.
                if(!info.isSelect()) info.setShowType("0");
                if(TextUtils.equals(mShowFirstId, info.getId())){
                    mShowFirstId = "";
                    mShowFirstPosition = -1;
                }
            }
            $(CommonAdapter.class).notifyItemChanged(position);
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object result, Object extra, boolean isSuc) {
        // Page results arrive here. The holder switches to state 3 before the rows are filled in.
        if("Get_My_Dynamic_List".equals(tag)){
            $(CommonHolderView.class).show(3);
            if(result instanceof DynamicListInfo){
                DynamicListInfo dynamicListInfo = (DynamicListInfo) result;
                // mTotalPages bounds later load-more requests.
                mTotalPages = dynamicListInfo.getTotalPages();
                List<DynamicDetailsInfo.ArticleDTO> list = dynamicListInfo.getList();
                boolean hasTitle = false;
                List<DynamicDetailsInfo.ArticleDTO> newList = new ArrayList<>();
                if(list != null && !list.isEmpty()){
                    for(DynamicDetailsInfo.ArticleDTO dto : list){
                        // A header row carrying the post's publish time is inserted before each
                        // post whose getStepYear() is true. Every post is put in select mode and
                        // starts unselected before the restore below.
                        if(dto.getStepYear()){
                            DynamicDetailsInfo.ArticleDTO title = new DynamicDetailsInfo.ArticleDTO();
                            title.setTitle(true);
                            title.setPublishTs(dto.getPublishTs());
                            newList.add(title);
                            hasTitle = true;
                        }
                        dto.setSelectMode(true);
                        dto.setSelect(false);
                        newList.add(dto);
                    }
                }
                // If no header row was added, the built list is dropped and the server list is
                // used as it is. Both lists hold the same post objects, so the select-mode flags
                // set above still apply.
                if (!hasTitle){
                    newList.clear();
                    newList = null;
                }
                // Page 1 replaces the adapter contents, which also covers the reload from
                // onActivityResult. Later pages end the load-more spinner and are appended.
                if(mCurrentPage == 1){
                    $(CommonAdapter.class).clear();
                }else{
                    $(R.id.arl_root).finishLoadMore();
                }
                List<DynamicDetailsInfo.ArticleDTO> data = hasTitle ? newList : list;
                // Restores selection and first-show state from the ids passed in. The stored
                // position adds the rows already in the adapter, since this page is appended after
                // them.
                if(data != null && data.size() > 0 && mDynamicIdList != null && mDynamicIdList.size() > 0){
                    for(DynamicDetailsInfo.ArticleDTO dto : data){
                        boolean selected = mDynamicIdList.contains(dto.getId());
                        dto.setSelect(selected);
                        boolean showFirst = mShowFirstId.equals(dto.getId());
                        dto.setShowType(showFirst ? "1" : "0");
                        // For example, with 12 rows from earlier pages and a match at index 3 of
                        // this page, the stored position is 15.
                        if(showFirst) mShowFirstPosition = $(CommonAdapter.class).getItemCount() + data.indexOf(dto);
                    }
                }
                // If the passed first-show id matched nothing once the last page is loaded, it is
                // cleared so the result does not point to an item that is not shown.
                if(mShowFirstPosition == -1 && mCurrentPage >= mTotalPages) mShowFirstId = "";
                $(CommonAdapter.class).addItems(hasTitle ? newList : list);
                // Selected ids are compared against the rows now in the adapter, so the header
                // icon reflects this page too.
                checkAllSelected();
                // An empty page means no more data, so further load-more is stopped.
                if(list == null || list.isEmpty()){
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }else if(mCurrentPage > 1){
                // A failed or unexpected result on a later page ends the spinner and steps
                // mCurrentPage back, so the next load-more asks for the same page again.
                $(R.id.arl_root).finishLoadMore();
                mCurrentPage = mCurrentPage - 1;
            }
            // After either branch, the bottom bar and select-all controls are hidden when the
            // adapter is empty. The empty state shows a publish button that routes to this
            // activity's onClick through tv_operate.
            boolean noData = $(CommonAdapter.class).getItemCount() == 0;
            $(R.id.cb_save).visible(!noData);
            if(noData){
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load)
                        .image(R.drawable.common_ic_interpersonal_empty);
                $(CommonHolderView.class).$(2, R.id.tv_operate)
                        .text(R.string.common_publish_dynamic).listener(this).visible(true);
            }
            $(R.id.cl_bottom).getView().setVisibility(noData ? View.INVISIBLE : View.VISIBLE);
            $(R.id.iv_status).visible(!noData);
            $(R.id.tv_all_select).visible(!noData);
            $(R.id.cb_save).visible(!noData);
        }else if(CardApis.Update_Card_Info.equals(tag)){
            // Closes once the card update succeeds.
            if(isSuc) success();
            else if(info != null) ToastUtils.showToast(info.getMsg());
        }
        return super.onBind(tag, sender, info, result, extra, isSuc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return for request code 2072 reloads from page 1.
        if(resultCode == RESULT_OK && requestCode == 2072){
            mCurrentPage = 1;
            getMyDynamicList();
        }
    }

    private void success(){
        // A result is set only when at least one id is selected. Otherwise the activity finishes
        // without one, which Android reports as RESULT_CANCELED.
        if(mDynamicIdList != null && mDynamicIdList.size() > 0){
            Intent intent = new Intent();
            intent.putStringArrayListExtra(DynamicIntent.Dynamic_Id_List, mDynamicIdList);
            intent.putExtra(DynamicIntent.Dynamic_First_Show_Id, mShowFirstId);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void save(){
        // Each selected id becomes one card entry, flagged 1 when it equals the first-show id and
        // 0 otherwise. The reply is handled under CardApis.Update_Card_Info in onBind.
        CardUpdateInfoRequest request = new CardUpdateInfoRequest(mCardId);
        List<CardSaveInfo.CardDynamicDTO> list = new ArrayList<>();
        for(String s : mDynamicIdList){
            CardSaveInfo.CardDynamicDTO cardDynamicDTO = new CardSaveInfo.CardDynamicDTO(s, s.equals(mShowFirstId) ? 1 : 0);
            list.add(cardDynamicDTO);
        }
        request.setCardDynamicDTOs(list);
        $(CardPresenter.class).updateCardInfo(request);
    }

    /**
     * 获取我的动态列表
     */
    private void getMyDynamicList() {
        // Requests page mCurrentPage of the current user's posts, mPageSize per page. The reply
        // comes back to onBind tagged Get_My_Dynamic_List.
        $(DynamicPresenter.class).
                getMyDynamicList(UserInfoManager.getId(), mCurrentPage, mPageSize);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Stops when the current page already equals the total or the total is 0; otherwise
            // advances the page and requests it. For example, with 3 total pages and page 2
            // loaded, page 3 is requested next.
            if(mCurrentPage.equals(mTotalPages) || mTotalPages == 0){
                f(R.id.arl_root, AppRefreshLayout.class).
                        finishLoadMoreWithNoMoreData();
            }else{
                mCurrentPage = mCurrentPage + 1;
                getMyDynamicList();
            }
        }
    };

    private void checkAllSelected(){
        //判断是否全部选择
        mIsAllSelect = (mDynamicIdList.size() == $(CommonAdapter.class).getItemCount());
        $(R.id.iv_status).image(mIsAllSelect ?
                R.drawable.common_ic_status_selected : R.drawable.common_ic_status_unselect);
    }

    /**
     * 获取ItemViewType
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {

        @Override
        public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> adapter) {
            // Non-post beans fall through to type 1. Content type "2" is video. For type "1" the
            // image count decides: none gives 3, 2 gives 4, 3 gives 5 and 5 gives 6. Any other
            // content type is shown as text.
            if (bean instanceof DynamicDetailsInfo.ArticleDTO) {
                DynamicDetailsInfo.ArticleDTO info = (DynamicDetailsInfo.ArticleDTO) bean;
                String contentType = info.getContentType();
                if(info.isTitle()){
                    return 2;
                } else if ("2".equals(contentType)) {
                    return 7;
                } else if ("1".equals(contentType)) {
                    int imgCount = 0;
                    List<String> imgList = info.getImgList();
                    if(imgList != null && !imgList.isEmpty()) imgCount = imgList.size();
                    if(imgCount == 0){
                        return 3;
                    } else if (3 == imgCount) {
                        return 5;
                    } else if (imgCount >= 4) {
                        return 6;
                    }else {
                        return 4;
                    }
                }else {
                    return 3;
                }
            }
            return 1;
        }
    };

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // The right button opens the apply-to-social-organization screen with no extra data.
            ChamberRouteUtils.goToApplySocialOrganizationActivity(DynamicSelectActivity.this, null);
        }
    };
}
