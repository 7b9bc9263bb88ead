/*
 * Shows one picture-live album and hosts a PictureLiveAlbumManagerFragment in R.id.fl that lists
 * its photos. initData reads the album id from the launching intent, stores it in MMKV, and
 * requests the album details from PictureLivePresenter. Replies reach onBind by tag and chain in
 * order: album details, then the sub-album list, then the first page of images of the first
 * sub-album, which together fill the header banner. Two listeners connect the
 * CommonAlbumManagerView toolbar and the fragment to this screen, keeping the bottom bar, the
 * select-all label and the floating share and scroll-top buttons in step.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelshare.bean.ShareItemInfo;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumListInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonpicturelive.listener.PictureLiveManagerListener;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonysh.listener.AppBarStateChangeListener;
import net.vellarex.club.commonysh.listener.OnCommonAlbumManagerListener;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonAlbumManagerView;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.dialog.PictureListBottomShareDialog;
import net.vellarex.club.picturelive.fragment.PictureLiveAlbumManagerFragment;
import net.vellarex.club.picturelive.utils.PictureLiveLogUtils;
import net.vellarex.club.picturelive.widget.PictureLiveAlbumHeaderInfoView;

import org.greenrobot.eventbus.Subscribe;

public class PictureLiveAlbumDetailsActivity extends BaseActivity<CommonHolder> {
    /**
     * Album id from the intent extra, or null when there is no intent; every presenter request and
     * log call on this screen passes it.
     */
    private String mId;
    private CommonAlbumManagerView mCamv;
    private NavBarView mNbv;
    private NavBarItemView mCenterNavBarItemView;
    private PictureLiveAlbumHeaderInfoView mAlbumHeaderInfoView;
    private PictureLiveAlbumManagerFragment mPictureLiveAlbumManagerFragment;
    /**
     * Whether the current page is fully selected; true shows the unselect-all label, and a page
     * change resets it to false.
     */
    private boolean mIsSelectAll = false;
    /**
     * Built on the first share tap and reused for later taps.
     */
    private List<ShareItemInfo> mShareItemInfoList;
    private ImageView mIvShare;

    /**
     * Set only from the Get_Album_Details reply, so it is null until that reply arrives.
     */
    private PictureLiveAlbumDetailsInfo mAlbumDetailsInfo;//当前页面的信息
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.picturelive_activity_album_details;
    }

    @Override
    public void initLayout() {
        mNbv = this.f(R.id.nbv_bar,NavBarView.class);
        // Finds the same nav bar again to get its center item, whose alpha the app-bar listener
        // switches.
        mCenterNavBarItemView = f(R.id.nbv_bar,NavBarView.class).getCenterNavBarItemView();
        mAlbumHeaderInfoView = f(R.id.plahi,PictureLiveAlbumHeaderInfoView.class);
        mCamv = f(R.id.camv,CommonAlbumManagerView.class);
        mIvShare = f(R.id.iv_share_album,ImageView.class);
        // Clears the header banner until sub-album data arrives in onBind.
        f(R.id.plahi,PictureLiveAlbumHeaderInfoView.class).setBanner(null,null);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null){
            mId = intent.getStringExtra(PictureLiveIntent.Album_Id);
            MMKVManager.put(PictureLiveKey.Album_Id,mId);
            // Starts the request chain that onBind continues: details, then sub-albums, then
            // images.
            $(PictureLivePresenter.class).getAlbumDetailsInfo(mId);
            mPictureLiveAlbumManagerFragment = new PictureLiveAlbumManagerFragment();
            // The fragment receives the manager view's indicator, this screen's listener and a
            // bundle with the album id before it is attached.
            mPictureLiveAlbumManagerFragment.setMagicIndicator(mCamv.getMagicIndicator());
            mPictureLiveAlbumManagerFragment.setOnManagerListener(mOnManagerListener);
            Bundle bundle = new Bundle();
            bundle.putString(PictureLiveIntent.Album_Id,mId);
            mPictureLiveAlbumManagerFragment.setBundle(bundle);
            $(R.id.fl).replace(this,mPictureLiveAlbumManagerFragment);
            mCamv.setAlbumId(mId);
        }
        // Runs even without an intent, in which case the logged id is null.
        PictureLiveLogUtils.sendPictureLiveAlbumDetailsActivityEnterPageLog(this,mId);
    }

    @Override
    public void initEvent() {
        mCamv.setOnCommonAlbumManagerListener(onCommonAlbumManagerListener);
        $(R.id.cb_like).listener(this);
        $(R.id.cb_save).listener(this);
        $(R.id.tv_select_all).listener(this);
        $(R.id.iv_share_album).listener(this);
        $(R.id.iv_scroll_top).listener(this);
        // Shows the centered nav title only at the extremes: alpha 0 when fully expanded (offset
        // 0), alpha 1 once the absolute offset reaches the total scroll range, and unchanged in
        // between. With a range of 400, an offset of -400 gives 1, while -200 keeps the previous
        // alpha.
        f(R.id.abl, AppBarLayout.class).addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if(verticalOffset == 0){
                    mCenterNavBarItemView.setAlpha(0);
                }else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mCenterNavBarItemView.setAlpha(1);
                }
            }
        });
    }

    /**
     * Forwards toolbar actions from CommonAlbumManagerView to the fragment; edit and report do
     * nothing here.
     */
    private OnCommonAlbumManagerListener onCommonAlbumManagerListener = new OnCommonAlbumManagerListener() {
        @Override
        public void batchOperation(boolean isBatchOperation) {
            // The bottom bar cl_bottom is visible only while batch mode is on.
            mPictureLiveAlbumManagerFragment.setBatchOperation(isBatchOperation);
            $(R.id.cl_bottom).visible(isBatchOperation);
        }

        @Override
        public void edit() {

        }

        @Override
        public void onSwitchSortType(boolean isSort) {
            mPictureLiveAlbumManagerFragment.onSwitchSortType(isSort);
        }

        @Override
        public void report() {

        }

        @Override
        public void getSubAlbumData(MagicIndicator magicIndicator,List<PictureLiveSubalbumInfo> subalbumInfos) {
            // Only the sub-album list is passed on; the indicator argument is not used.
            mPictureLiveAlbumManagerFragment.setSubalbumInfos(subalbumInfos);
        }

    };
    /**
     * 相册管理fragment监听
     */
    private PictureLiveManagerListener mOnManagerListener = new PictureLiveManagerListener() {
        // Fragment callbacks that update this screen's bottom controls and floating buttons.
        @Override
        public void onPageChange(int position) {
            // A new page starts with nothing selected, so the like button is disabled and the
            // label goes back to select-all.
            $(R.id.cb_like).isEnabled(false);
            mIsSelectAll = false;
            $(R.id.tv_select_all).text(ResUtils.getString(mIsSelectAll ? R.string.common_unselect_all : R.string.common_select_all));
        }

        @Override
        public void onAddBtChangeStates(boolean enable) {
            $(R.id.cb_like).isEnabled(enable);
        }

        @Override
        public void onScrollStateChangedListener(int newState, int dy) {
            // When newState is 0 the share button returns to its full 86dp form, and any other
            // state shrinks it to 30dp. The scroll-top button shows only when dy is above 30: dy
            // 31 shows it, dy 30 hides it.
            if(newState == 0){
                setLayoutParam(mIvShare,false);
            }else{
                setLayoutParam(mIvShare,true);
            }
            if(dy > 30){
                $(R.id.iv_scroll_top).visible(true);
            }else{
                $(R.id.iv_scroll_top).visible(false);
            }
        }

        @Override
        public void batchOperationClickStatus(boolean isClick) {
            mCamv.updateBatchOperationClickStatus(isClick);
        }

        @Override
        public void changeAllSelectedBtStatus(boolean isSelectAll) {
            // Keeps mIsSelectAll in step with selections made inside the fragment, so the next
            // select-all tap toggles from the right state.
            mIsSelectAll = isSelectAll;
            $(R.id.tv_select_all).text(ResUtils.getString(mIsSelectAll ? R.string.common_unselect_all : R.string.common_select_all));
        }
    };
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(R.id.cb_like == id){
            mPictureLiveAlbumManagerFragment.addMyLike();
        }else if(R.id.cb_save ==id){
            PictureLiveLogUtils.sendT081ClickLog(mId);
            mPictureLiveAlbumManagerFragment.saveAlbum();
        }else if(R.id.tv_select_all == id){
            // Flips the flag, tells the fragment, then relabels; starting from false, one tap
            // selects all and shows unselect-all.
            mIsSelectAll = !mIsSelectAll;
            mPictureLiveAlbumManagerFragment.selectAll(mIsSelectAll);
            $(R.id.tv_select_all).text(ResUtils.getString(mIsSelectAll ? R.string.common_unselect_all : R.string.common_select_all));
        }else if(R.id.iv_share_album == id){
            // Taps that FastClickUtil reports as too fast are dropped before anything is stored or
            // shown.
            if(FastClickUtil.isFastClick()){
                return;
            }
            // Records in MMKV that the album share button has been tapped.
            MMKVManager.put(PictureLiveKey.Is_Click_Album_Share,true);
            // Four fixed entries: two chat shares, a poster or long-image share, and copy link.
            if( mShareItemInfoList == null){
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo shareItemInfo = ShareItemInfo.build("微信","分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends_share);
                mShareItemInfoList.add(shareItemInfo);
                shareItemInfo = ShareItemInfo.build("微信朋友圈","分享",R.drawable.common_ic_wechat_moments_v2,R.string.common_wechat_moments_share);
                mShareItemInfoList.add(shareItemInfo);
                shareItemInfo = ShareItemInfo.build("其它","海报|长图分享",R.drawable.common_ic_poster_share,R.string.common_poster_share);
                mShareItemInfoList.add(shareItemInfo);
                shareItemInfo = ShareItemInfo.build("其它","复制链接",R.drawable.common_ic_copy_link,R.string.common_copy_link);
                mShareItemInfoList.add(shareItemInfo);
            }
            // Passes the current album details, which are still null if the details reply has not
            // arrived.
            $(PictureListBottomShareDialog.class).
                    setAlbumDetailsInfo(mAlbumDetailsInfo).
                    setList(mShareItemInfoList).show();
        }else if(R.id.iv_scroll_top == id){
            mPictureLiveAlbumManagerFragment.scrollTop();
        }
    }

    /**
     * Switches the share button between a full form (86dp, normal icon) and a compact form (30dp,
     * hidden-style icon), and swaps the scroll-top icon to match. Returns early when the view is
     * null.
     */
    private void setLayoutParam(ImageView comImageView ,boolean isOffset){
        //优化浮动按钮显示适配
        if(comImageView == null)return;
        ViewGroup.LayoutParams layoutParams = comImageView.getLayoutParams();
        layoutParams.width=(int)ResUtils.dpToPx(isOffset ? 30 : 86);
        comImageView.setLayoutParams(layoutParams);
        $(R.id.iv_share_album).image(ResUtils.getDrawable(isOffset ? R.drawable.picturelive_ic_album_share_hidden :R.drawable.picturelive_ic_album_share));
        ViewGroup.LayoutParams lp2=comImageView.getLayoutParams();
        layoutParams.width=(int)ResUtils.dpToPx(isOffset ? 30 : 86);
        comImageView.setLayoutParams(lp2);
        $(R.id.iv_scroll_top).image(ResUtils.getDrawable(isOffset ? R.drawable.picturelive_ic_scroll_top_aligned :R.drawable.picturelive_ic_scroll_top));
    }



    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> info, Object result, Object response, boolean success) {
        // Handles the three chained replies by tag; every branch then falls through to
        // super.onBind.
        if("Get_Album_Details".equals(tag)){//详情
            if(result instanceof PictureLiveAlbumDetailsInfo){
                mAlbumDetailsInfo = (PictureLiveAlbumDetailsInfo) result;
                if("0".equals(mAlbumDetailsInfo.getStatus())){ //status为0相册不存在，status为1相册存在
                    $(R.id.cl_content).visible(false); //相册信息容器隐藏
                    $(R.id.nbv_bar_2).visible(true).marginTopPx(ResUtils.getNavigationBarHeight()); //顶部导航栏显示
                    $(R.id.empty_content).visible(true); //空白容器显示
                    $(R.id.tv_tip).text(ResUtils.getString(R.string.common_album_empty)); //空白提示文本
                }else{
                    $(R.id.cl_content).visible(true);//相册信息容器显示
                    $(R.id.nbv_bar_2).visible(false);//顶部导航栏隐藏
                    $(R.id.empty_content).visible(false);//空白容器隐藏

                    $(CommonHolderView.class).show(3);
                    String albumType = mAlbumDetailsInfo.getAlbumType();
                    // An albumType of "1" stores true for the personal-manager flag and any other
                    // value stores false, so each load of an existing album overwrites it.
                    if(!TextUtils.isNull(albumType) && "1".equals(albumType)){
                        MMKVManager.put(PictureLiveKey.Is_Manager_Personal,true);
                    }else{
                        MMKVManager.put(PictureLiveKey.Is_Manager_Personal,false);
                    }
                    mAlbumHeaderInfoView.setDetailsInfo(mAlbumDetailsInfo);
                }
                // The title is set whether or not the album exists.
                mNbv.setCenterText(mAlbumDetailsInfo.getAlbumName());
            }
            // The sub-album request is sent on every Get_Album_Details reply, even when the result
            // is not a PictureLiveAlbumDetailsInfo.
            $(PictureLivePresenter.class).getSubAlbum(mId);
        }else  if("Get_Sub_Album".equals(tag)){
            if(result instanceof List){
                List<PictureLiveSubalbumInfo> recordsBeanList = (List<PictureLiveSubalbumInfo>) result;
                // Only the first sub-album feeds the banner, with page 1 and 10 images. An empty
                // list sets the banner from the details alone, and a first entry with an empty id
                // leaves the banner as it is.
                if(recordsBeanList.size()>0){
                    String subAlbumId = recordsBeanList.get(0).getId();
                    if (!android.text.TextUtils.isEmpty(subAlbumId)) {
                        $(PictureLivePresenter.class).getSubAlbumImage(mId, subAlbumId, 1, 10);
                    }
                }else{
                    f(R.id.plahi,PictureLiveAlbumHeaderInfoView.class).setBanner(mAlbumDetailsInfo,null);
                }
            }
        }else if("Get_Sub_Album_Image".equals(tag)){
            if(result instanceof PictureLiveAlbumListInfo){
                PictureLiveAlbumListInfo listInfo = (PictureLiveAlbumListInfo) result;
                // The banner combines the stored album details with the returned image list.
                f(R.id.plahi,PictureLiveAlbumHeaderInfoView.class).setBanner(mAlbumDetailsInfo,listInfo.getList());
            }
        }
        return super.onBind(tag, request, info, result, response, success);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Sorting, deleting, and creating or renaming all re-apply the album id to the manager
        // view; the like event is matched but does nothing.
        if(event.isIt(PictureLiveEvent.Album_Sort)|| //移动或者保存照片
            event.isIt(PictureLiveEvent.Album_Delete)|| //删除照片
            event.isIt(PictureLiveEvent.Album_Creat_And_Modigy_Name)){
            mCamv.setAlbumId(mId);
        }else if(event.isIt(PictureLiveEvent.Album_Image_List_Like)){
            //点赞
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 2086 the details are fetched again, but only once the fragment exists;
        // this restarts the details, sub-album and image chain in onBind.
        if(2086 == requestCode){
            if(mPictureLiveAlbumManagerFragment!=null){
                //刷新相册详情
                $(PictureLivePresenter.class).getAlbumDetailsInfo(mId);
            }
        }
    }
}
