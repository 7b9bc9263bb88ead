/*
 * Shows and manages one picture-live album. Loading is a chain. initData asks the presenter for
 * album details, and onBind then requests the sub-album list, which builds one
 * PictureLiveAlbumEditFragment per sub-album inside a tabbed pager. The bottom buttons act on the
 * current fragment's selection: delete, hide or open, move to another sub-album, and change the
 * sort rule. Each action goes through the presenter, and its result comes back through onBind. Bus
 * events and activity results start reloads. A beauty-upload event starts a polling timer that
 * drives a progress bar until the server reports nothing left processing. The app bar's collapse
 * offset fades the centre title and moves the edit and sort buttons between two containers.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumImageSortInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveBeautyImageSaveInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveCapacityByCkeyInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalChamberListInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.listener.PictureLiveSortListener;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveMoveImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveSortRuleRequest;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.listener.AppBarStateChangeListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.ImageUtils;
import net.vellarex.club.commonysh.utils.SpannableStringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.dialog.PictureLiveAlblumSortPopupWindow;
import net.vellarex.club.picturelive.dialog.PictureLiveMoveImageDialog;
import net.vellarex.club.picturelive.fragment.PictureLiveAlbumEditFragment;
import net.vellarex.club.picturelive.listener.PictureLiveEditManagerListener;
import net.vellarex.club.picturelive.listener.PictureLiveMoveImageListener;

import org.greenrobot.eventbus.Subscribe;

@NoneSmartSwipe
public class PictureLiveManagerActivity extends BaseActivity<CommonHolder> {

    /**
     * Full height of cl_button_2 when the app bar is fully collapsed. updateUI scales it by the
     * collapse fraction, so half collapsed gives the pixel value of 28dp.
     */
    private float mClButton2MaxHeight = ResUtils.dpToPx(56);
    private ConstraintLayout mClBtContainer, mClBtContainer2;
    private AppBarLayout mClContentView;
    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mPageAdapter;
    /**
     * Holds one fragment per sub-album, in the same order as subalbumInfos, so a pager position
     * indexes both lists.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private boolean mIsNewAlbum = true;
    private TextView mCbEdit, mCbSort;
    /**
     * These defaults are replaced in initData whenever an intent exists. A missing extra then
     * yields null, because getStringExtra returns null for absent keys.
     */
    private String mId = "";
    private String mAuditStatus = "1";
    private String mAlbumStatus = "1";
    private PictureLiveAlblumSortPopupWindow mSortPopupWindows;
    /**
     * Tracks whether the sort popup is showing. Clicks on cb_sort toggle it, and choosing a sort
     * clears it.
     */
    private boolean mIsShowSortWindows = false;
    private NavBarItemViewInfo mCenterNavBarViewInfo;
    private NavBarItemView mCenterNavBarItemView;
    /**
     * Title of the tab last clicked. initTab uses it to reselect the same tab after the pager is
     * rebuilt.
     */
    private String mIndexTitle = "";
    private PictureLiveAlbumDetailsInfo mAlbumDetailsInfo;
    /**
     * Set only by the Get_Sub_Album result, so it stays null until the first sub-album response
     * arrives.
     */
    private List<PictureLiveSubalbumInfo> subalbumInfos;
    private String mSortTypeTitle;
    /**
     * Images the server still reports as processing. mTotalCount counts images queued since the
     * count last reached zero, and the bar shows their difference as progress.
     */
    private int mProcessingCount = 0;
    /**
     * Last processing count that triggered a list refresh, so polls that report an unchanged count
     * do not reload the list.
     */
    private int mLastProcessingCount = 0;
    private int mTotalCount = 0;
    private String mCkey;
    private String mAlbumType;
    private int mCurrentAlbumImageCount;
    /**
     * Sub-album currently shown. The pager and initTab set it, and it is passed to the move dialog
     * and to the upload screen.
     */
    private String mCurrentSubAlumId;
    private String mMoveToSubAlbumId;
    private ProgressBar mProgressBar;
    /**
     * Subscription of the running progress poll. It is null until startTimer first runs.
     */
    private Disposable mPollingDisposable;
    /**
     * Source sub-album captured when a move is requested, so the Move_Image result can notify it.
     */
    private String mCurrentSubAlbumId;
    private PictureLiveAlbumEditFragment mCurrentFragment;
    /**
     * Seconds between beauty-progress polls.
     */
    private long mInterval = 3;
    private String mActionStatus;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.picturelive_activity_manager;
    }

    @Override
    public void initLayout() {
        mClBtContainer = f(R.id.cl_button, ConstraintLayout.class);
        mClBtContainer2 = f(R.id.cl_button_2, ConstraintLayout.class);
        mCbEdit = f(R.id.cb_edit, TextView.class);
        mCbSort = f(R.id.cb_sort, TextView.class);
        mClContentView = f(R.id.abl, AppBarLayout.class);
        // The centre item of the nav bar starts hidden behind alpha, and updateUI fades it in as
        // the app bar collapses.
        mCenterNavBarViewInfo = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView().getViewInfo();
        mCenterNavBarItemView = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView();
        mProgressBar = f(R.id.pb_progress, ProgressBar.class);
        mMagicIndicator = f(R.id.mi_selected, MagicIndicator.class);
        mViewPager = f(R.id.vp_album, LockableViewPager.class);
        // The adapter starts empty. initTab fills it each time a sub-album list arrives.
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mPageAdapter.setDestoryItem(false);
        mViewPager.setAdapter(mPageAdapter);
        // Counts show zero until album details or image counts arrive.
        $(R.id.tv_album_count).text(String.format(ResUtils.getString(R.string.common_album_count), "0", "0"));
        $(R.id.tv_current_album_count).text(ResUtils.getString(R.string.common_current_album_count, "0"));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(PictureLiveIntent.Album_Id);
            mAuditStatus = intent.getStringExtra(PictureLiveIntent.Album_Audit_Status);
            mAlbumStatus = intent.getStringExtra(PictureLiveIntent.Album_Status);
        }
        // Starts the load chain: details, then sub-albums in onBind, then tabs in setTabUIState.
        $(PictureLivePresenter.class).getAlbumDetailsInfo(mId);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_edit_album).listener(this);
        $(R.id.tv_delete).listener(this);
        $(R.id.tv_hide).listener(this);
        $(R.id.tv_open).listener(this);
        $(R.id.cb_move).listener(this);
        $(R.id.cb_edit).listener(this);
        $(R.id.cb_sort).listener(this);
        // Called on every app bar offset change. scrollTitleBackgroundColor handles both the
        // fading and the moving of the buttons.
        mClContentView.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                scrollTitleBackgroundColor(offset, appBarLayout);
            }
        });
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // tv_operate is the create button in the empty-state layout set up by setTabUIState. It
        // opens the same edit-album screen as tv_edit_album, with request code 2080.
        if (R.id.tv_operate == id) {
            PictureLiveRouteUtil.goPictureLiveEditAlbumActivity(mId, this, 2080);
        } else if (R.id.tv_edit_album == id) {
            PictureLiveRouteUtil.goPictureLiveEditAlbumActivity(mId, this, 2080);
        } else if (R.id.tv_delete == id) {
            // Delete needs a current fragment with at least one selected id. Otherwise only a
            // toast is shown, and the actual deletion waits for confirmation in mDeleteListener.
            if (mCurrentFragment == null || mCurrentFragment.getIdList() == null || mCurrentFragment.getIdList().size() == 0) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_choice_pic_tip));
                return;
            }
            DialogUtils.show(this, R.string.common_album_delete_title, R.string.common_album_delete_tips, mDeleteListener, null, R.string.cancel, R.string.common_album_delete_confirm);
        } else if (R.id.tv_hide == id) {
            if (mCurrentFragment != null) {
                // Hide passes "0" and open passes "1" to managerImages on the current sub-album's
                // fragment.
                mCurrentFragment.managerImages("0");
            }
        } else if (R.id.tv_open == id) {
            if (mCurrentFragment != null) {
                mCurrentFragment.managerImages("1");
            }
        } else if (R.id.cb_move == id) {
            // Checks run in order: no current fragment gives the no-album toast, and an empty
            // selection gives the select-picture toast. Only then is the dialog shown with the
            // sub-album list and current id, and the choice arrives in mMoveImageListener.
            if (mCurrentFragment == null) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_no_album_tips));
                return;
            }
            if (mCurrentFragment.getIdList() == null || mCurrentFragment.getIdList().size() == 0) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_select_pic_tips));
                return;
            }
            $(PictureLiveMoveImageDialog.class).setSubAlbum(subalbumInfos, mCurrentSubAlumId).setMoveImageListener(mMoveImageListener).show();
        } else if (R.id.cb_sort == id) {
            // The popup is created once on first use and reused. A second click on cb_sort
            // dismisses it instead of opening another.
            if (!mIsShowSortWindows) {
                if (mSortPopupWindows == null) {
                    mSortPopupWindows = new PictureLiveAlblumSortPopupWindow(this);
                    mSortPopupWindows.setSortListener(sortListener);
                }
                mSortPopupWindows.show(mCbSort);
                mIsShowSortWindows = true;
            } else {
                mIsShowSortWindows = false;
                mSortPopupWindows.dismiss();
            }
        } else if (R.id.cb_edit == id && mAlbumDetailsInfo != null) {
            boolean isStudio = false;
            if ("1".equals(mAlbumDetailsInfo.getAlbumType())) {
                isStudio = true;
            } else if ("2".equals(mAlbumDetailsInfo.getAlbumType())) {
                isStudio = false;
            }
            PictureLivePersonalChamberListInfo chamberListInfo = new PictureLivePersonalChamberListInfo();
            if (mAlbumDetailsInfo.getChamberVO() != null) {
                chamberListInfo.setCkey(mAlbumDetailsInfo.getChamberVO().getCkey());
                chamberListInfo.setChamberName(mAlbumDetailsInfo.getChamberVO().getName());
                chamberListInfo.setSystemLogo(mAlbumDetailsInfo.getChamberVO().getSystemLogo());
            }
            PictureLiveRouteUtil.goPictureLiveCreateActivity(this, isStudio, isStudio ? "" : mAlbumDetailsInfo.getCkey(),
                    isStudio ? null : chamberListInfo, false, mId, mAuditStatus, mAlbumStatus);
        }
    }

    /**
     * Stores the chosen title and sends the sort request. The title reaches cb_sort only when the
     * Sort_Rule result succeeds in onBind.
     */
    private PictureLiveSortListener sortListener = new PictureLiveSortListener() {
        @Override
        public void onSort(PictureLiveAlbumImageSortInfo sortInfo) {
            mSortTypeTitle = sortInfo.getTitle();
            PictureLiveSortRuleRequest sortRuleRequest = new PictureLiveSortRuleRequest(sortInfo.getType(), mId);
            $(PictureLivePresenter.class).sortRule(sortRuleRequest);
            mSortPopupWindows.dismiss();
            mIsShowSortWindows = false;
        }
    };

    /**
     * Records the source and target sub-album ids before the request, so the Move_Image result can
     * notify both.
     */
    private PictureLiveMoveImageListener mMoveImageListener = new PictureLiveMoveImageListener() {
        @Override
        public void onSelectedAlbum(PictureLiveSubalbumInfo selectedSubalbumInfo) {
            if (mCurrentFragment != null) {
                List<String> idList = mCurrentFragment.getIdList();
                mCurrentSubAlbumId = mCurrentFragment.getSubAlbumId();
                mMoveToSubAlbumId = selectedSubalbumInfo.getId();
                PictureLiveMoveImageRequest request = new PictureLiveMoveImageRequest(mId, idList, selectedSubalbumInfo.getId());
                $(PictureLivePresenter.class).moveImage(request);
            }
        }
    };
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The same position indexes mFragments and subalbumInfos. The newly selected fragment
            // reloads its image list each time it becomes current.
            mCurrentFragment = (PictureLiveAlbumEditFragment) mFragments.get(position);
            mCurrentSubAlumId = subalbumInfos.get(position).getId();
            mCurrentFragment.refreshImageList();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Only the confirm button, onRight, deletes. Cancel does nothing.
     */
    private final CustomBaseDialogListener mDeleteListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            if (mCurrentFragment != null) {
                mCurrentFragment.deleteImage();
            }
        }
    };
    /**
     * Callbacks from each sub-album fragment back into this activity's header and counters.
     */
    private PictureLiveEditManagerListener mEditManagerListener = new PictureLiveEditManagerListener() {
        @Override
        public void setCover(String imgUrl) {
            LogUtils.e("setCover", imgUrl);
            // Keeps the cached details in step with the new cover as well as the header image.
            mAlbumDetailsInfo.setCoverImg(imgUrl);
            $(R.id.iv_top_image).image(imgUrl);
        }

        @Override
        public void updateAlbumImageCount(int count) {
            // The count parameter is not used. The value shown is read from the current fragment's
            // own image size.
            if (mCurrentFragment != null) {
                mCurrentAlbumImageCount = mCurrentFragment.getAlbumImageSize();
                $(R.id.tv_current_album_count).text(ResUtils.getString(R.string.common_current_album_count, "" + mCurrentAlbumImageCount));
            }
        }

        @Override
        public void onDeleted(int count) {
            // Reloading details also reloads sub-albums and rebuilds the tabs through onBind. The
            // count passed in is shown meanwhile.
            $(PictureLivePresenter.class).getAlbumDetailsInfo(mId);
            $(R.id.tv_current_album_count).text(ResUtils.getString(R.string.common_current_album_count, "" + count));
        }
    };
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo item) {
            // Only the first left item acts. It goes through onBackPressed, which also sends
            // Refresh_Audit.
            onBackPressed();
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo item) {
            return false;
        }
    };

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Events that change the set or names of sub-albums reload only the sub-album list, which
        // rebuilds every tab.
        if (event.isIt(PictureLiveEvent.Album_Sort) || event.isIt(PictureLiveEvent.Album_Delete) || event.isIt(PictureLiveEvent.Album_Creat_And_Modigy_Name)) {
            $(PictureLivePresenter.class).getSubAlbum(mId);
        } else if (event.isIt(PictureLiveEvent.Intelligent_Beauty_Image) || event.isIt(PictureLiveEvent.Add_Album_Image)) {
            $(PictureLivePresenter.class).getAlbumDetailsInfo(mId);
            if (mCurrentFragment != null) {
                mCurrentFragment.refreshImageList();
            }
        } else if (event.isIt(PictureLiveEvent.Beauty_Image_Upload)) {
            LogUtils.d("onEventddddddd", "" + event.getData().getClass());
            // Adds an Integer payload to both totals. For example, with 5 processing out of 5, an
            // event of 3 makes both 8 and the bar 0 of 8.
            if (event.getData() instanceof Integer) {
                int currentPictureCount = (int) event.getData();
                mTotalCount += currentPictureCount;
                mProcessingCount += currentPictureCount;
                $(R.id.tv_progress).text(ResUtils.getString(R.string.common_beauty_preview_image_process, mProcessingCount));
                setProgressStatus();
            }
            // Polling restarts even when the payload is not an Integer.
            startTimer();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. 2081 forwards the picked image list to the upload
        // screen for the current sub-album with code 2083, and the 2083 result reloads details and
        // the current list.
        if (RESULT_OK == resultCode) {
            if (2081 == requestCode) {
                List mMediaModelList = (List) data.getSerializableExtra(PictureLiveIntent.Image_List);
                PictureLiveRouteUtil.goPictureLiveUploadImageActivity(this, mMediaModelList, mId, mCurrentSubAlumId, 2083);
            } else if (2083 == requestCode) {
                $(PictureLivePresenter.class).getAlbumDetailsInfo(mId);
                if (mCurrentFragment != null) {
                    mCurrentFragment.refreshImageList();
                }
            }
        }
    }

    @Override
    public boolean onBind(String widgetTag, Object requestBean, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object baseData, boolean isSuccess) {
        // Dispatches presenter results by widget tag. Every path ends by delegating to the base
        // class with the same arguments.
        if ("Get_Album_Details".equals(widgetTag)) {
            if (data instanceof PictureLiveAlbumDetailsInfo) {
                // The ckey and album type are kept here because initTab passes them to every
                // fragment it creates.
                mAlbumDetailsInfo = (PictureLiveAlbumDetailsInfo) data;
                mCkey = mAlbumDetailsInfo.getCkey();
                mAlbumType = mAlbumDetailsInfo.getAlbumType();
                $(PictureLivePresenter.class).getSubAlbum(mId);
                // Header image falls back from the middle image to the cover image, and then to
                // the empty-album drawable.
                Object object = TextUtils.isNull(mAlbumDetailsInfo.getMiddleImg()) ? mAlbumDetailsInfo.getCoverImg() : mAlbumDetailsInfo.getMiddleImg();
                $(R.id.iv_top_image).image(TextUtils.isNull((String) object) ? ResUtils.getDrawable(R.drawable.common_bg_picture_live_empty) : object);
                // A featured status of "1" appends a 30 by 16 dp icon drawable to the title text.
                if ("1".equals(mAlbumDetailsInfo.getFeaturedStatus())) {
                    SpannableStringUtils.addSpannableDrawable(getHolder().f(R.id.tv_title, TextView.class), mAlbumDetailsInfo.getAlbumName(), R.drawable.picture_live_ic_greatest_hits, (int) ResUtils.dpToPx(30), (int) ResUtils.dpToPx(16));
                } else {
                    getHolder().$(R.id.tv_title).text(mAlbumDetailsInfo.getAlbumName());
                }
                f(R.id.nbv_bar, NavBarView.class).setCenterText(mAlbumDetailsInfo.getAlbumName());
                updateSortType();
                // Type "1" shows image count over maximum directly. Type "2" requests capacity by
                // ckey, sending "" when the ckey is empty, and shows the result in the
                // Get_Capacity_By_Ckey branch.
                if ("1".equals(mAlbumDetailsInfo.getAlbumType())) {
                    $(R.id.tv_album_count).text(String.format(ResUtils.getString(R.string.common_album_count), mAlbumDetailsInfo.getImgCount(), mAlbumDetailsInfo.getMaxImgCount()));
                    $(R.id.ll_total_beautiful).visible(false);
                    $(R.id.tv_album_count).visible(true);
                } else if ("2".equals(mAlbumDetailsInfo.getAlbumType())) {
                    $(PictureLivePresenter.class).getCapacityByCkey(TextUtils.isNull(mCkey)?"":mCkey);
                }
            }
        } else if ("Get_Sub_Album".equals(widgetTag)) {
            if (data instanceof List) {
                // Unchecked cast; the list is assumed to hold PictureLiveSubalbumInfo items.
                subalbumInfos = (List<PictureLiveSubalbumInfo>) data;
                setTabUIState();
            }
        } else if ("Sort_Rule".equals(widgetTag)) {
            if (isSuccess) {
                // The new sort title appears only after the server accepts the rule.
                mCbSort.setText(mSortTypeTitle);
                if (mCurrentFragment != null) {
                    mCurrentFragment.refreshImageList();
                }
            }
        } else if ("Move_Image".equals(widgetTag)) {//移动图片成功
            if (isSuccess) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_operation_success));
                // Both the source and target sub-albums receive Move_Album_Image, so each can
                // refresh. The current fragment then drops the moved items locally, and the count
                // is re-read.
                EventManager.send(PictureLiveEvent.Move_Album_Image, mCurrentSubAlbumId);
                EventManager.send(PictureLiveEvent.Move_Album_Image, mMoveToSubAlbumId);
                mCurrentFragment.removeItem();
                mCurrentAlbumImageCount = mCurrentFragment.getAlbumImageSize();
                $(R.id.tv_current_album_count).text(ResUtils.getString(R.string.common_current_album_count, "" + mCurrentAlbumImageCount));
            }
        } else if (widgetTag.equals("Get_Capacity_By_Ckey")) {
            /*** 获取团体Ckey 下的容量 */
            if (data instanceof PictureLiveCapacityByCkeyInfo) {
                PictureLiveCapacityByCkeyInfo capacityByCkeyInfo = (PictureLiveCapacityByCkeyInfo) data;
                mActionStatus = capacityByCkeyInfo.getActionStatus();
                $(R.id.ll_total_beautiful).visible(true);
                $(R.id.tv_album_count).visible(false);

                // Each of the four capacity fields must be a decimal integer string, since
                // Long.parseLong throws otherwise. For example, free 1024 plus paid 2048 gives
                // 3072, which is passed to ImageUtils.setImageFileSizeDecimal.
                Long total = Long.parseLong(capacityByCkeyInfo.getFreeRemainingStorageCapacity()) + Long.parseLong(capacityByCkeyInfo.getPayRemainingStorageCapacity());
                Long totalBeauty = Long.parseLong(capacityByCkeyInfo.getFreeRemainingRetouching()) + Long.parseLong(capacityByCkeyInfo.getPayRemainingRetouching());
                $(R.id.tv_storage_capacity).text(ResUtils.getString(R.string.common_total_remaining_storage_capacity, !TextUtils.isNull(String.valueOf(total)) ? ImageUtils.setImageFileSizeDecimal(total) : "0"));
                $(R.id.tv_picture_count).text(ResUtils.getString(R.string.common_total_beautiful_picture_count, String.valueOf(totalBeauty)));
            } else {
                // Even without capacity data, the panel switches to the capacity view and keeps
                // its previous texts.
                $(R.id.ll_total_beautiful).visible(true);
                $(R.id.tv_album_count).visible(false);
            }
        } else if ("Album_Beauty_Progress".equals(widgetTag)) {
            if (data instanceof PictureLiveBeautyImageSaveInfo) {
                LogUtils.d("dddddd", "Album_Beauty_Progress");
                PictureLiveBeautyImageSaveInfo mBeautyImageSaveInfo = (PictureLiveBeautyImageSaveInfo) data;
                // The server's count replaces the local one, and an empty value counts as zero.
                mProcessingCount = TextUtils.isNull(mBeautyImageSaveInfo.getProcessingCount()) ? 0 : Integer.valueOf(mBeautyImageSaveInfo.getProcessingCount());
                $(R.id.ll_upload).visible(true);
                $(R.id.tv_progress).text(ResUtils.getString(R.string.common_beauty_preview_image_process, mProcessingCount));
                setProgressStatus();
                // At zero, the total resets, the panel hides, polling stops and the list refreshes
                // once. Otherwise it refreshes only when the count changed: polls reporting 4, 4
                // and 2 refresh at 4 and at 2.
                if (mProcessingCount == 0) {
                    mTotalCount = 0;
                    $(R.id.ll_upload).visible(false);
                    stopPolling();
                    if (mCurrentFragment != null) {
                        mCurrentFragment.refreshImageList();
                    }
                } else {
                    if (mProcessingCount != mLastProcessingCount) {
                        mLastProcessingCount = mProcessingCount;
                        if (mCurrentFragment != null) {
                            mCurrentFragment.refreshImageList();
                        }
                    }
                }
            }
        }
        return super.onBind(widgetTag, requestBean, netWorkBindInfo, data, baseData, isSuccess);
    }

    private void setProgressStatus() {
        // For example, 8 total and 3 processing gives max 8 and progress 5. A total of zero gives
        // an empty bar.
        int progress = mTotalCount - mProcessingCount;
        mProgressBar.setMax(mTotalCount);
        mProgressBar.setProgress(progress);
    }

    /**
     * Disposes any earlier subscription first, so only one interval runs at a time.
     */
    private void startTimer() {
        $(R.id.ll_upload).visible(true);
        stopPolling();
        // Observable.interval emits its first tick only after one full interval. Each tick calls
        // the presenter on the main thread, and the result returns to onBind as
        // Album_Beauty_Progress.
        mPollingDisposable = Observable.interval(mInterval, TimeUnit.SECONDS) //每隔 mInterval 秒查询一次美图进度
                .subscribeOn(Schedulers.io()) //设置被观察者在io线程中进行
                .observeOn(AndroidSchedulers.mainThread()) //设置订阅者在主线程中执行
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        $(PictureLivePresenter.class).albumBeautyProgress(mId);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll so the presenter is not called after the activity ends.
        stopPolling();
    }

    private void stopPolling() {
        // Guards both the case where polling never started and the case where it is already
        // disposed.
        if (mPollingDisposable != null && !mPollingDisposable.isDisposed()) {
            mPollingDisposable.dispose();
        }
    }

    /**
     * 更新排序类型
     */
    private void updateSortType() {
        if (mAlbumDetailsInfo == null)
            return;
        // Rule "2" maps to title 1 and "1" maps to title 2, while "3" and "4" map directly. Any
        // other value keeps the previous title.
        String sorting_rule = mAlbumDetailsInfo.getSortingRule();
        if ("2".equals(sorting_rule)) {
            mSortTypeTitle = ResUtils.getString(R.string.common_album_image_sort_type_1);
        } else if ("1".equals(sorting_rule)) {
            mSortTypeTitle = ResUtils.getString(R.string.common_album_image_sort_type_2);
        } else if ("3".equals(sorting_rule)) {
            mSortTypeTitle = ResUtils.getString(R.string.common_album_image_sort_type_3);
        } else if ("4".equals(sorting_rule)) {
            mSortTypeTitle = ResUtils.getString(R.string.common_album_image_sort_type_4);
        }
        mCbSort.setText(mSortTypeTitle);
    }

    private void setTabUIState() {
        // An empty list hides the pager, title and both bars. It shows the holder's layout at
        // index 2 with a create button, tv_operate, whose click onClick handles.
        if (subalbumInfos.size() == 0) {
            $(R.id.fl_empty).visible(true);
            mViewPager.setVisibility(View.GONE);
            $(R.id.tv_title).visible(false);
            $(R.id.cl_navigate).visible(false);
            $(R.id.cl_bottom).visible(false);
            $(CommonHolderView.class).setLayout(2, R.layout.widget_holder_empty_mf).show(2);
            $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_picture_live_empty_view);
            $(CommonHolderView.class).$(2, R.id.iv_load).marginTopPx(-20);
            $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_picture_live_empty_tips);
            $(CommonHolderView.class).$(2, R.id.tv_operate).text(R.string.common_picture_live_creat_album).listener(this).visible(true);
        } else {
            // A non-empty list restores the pager and its chrome, then rebuilds every tab.
            mViewPager.setVisibility(View.VISIBLE);
            $(R.id.fl_empty).visible(false);
            $(R.id.tv_title).visible(true);
            $(R.id.cl_navigate).visible(true);
            $(R.id.cl_bottom).visible(true);
            initTab();
        }
    }

    private void initTab() {
        ArrayList<String> mTitles = new ArrayList<>();
        // All fragments are recreated on every call, so state held only inside earlier fragments
        // is lost.
        mFragments.clear();
        for (int i = 0; i < subalbumInfos.size(); i++) {
            mTitles.add(subalbumInfos.get(i).getSubAlbumName());
            PictureLiveAlbumEditFragment mFragment = new PictureLiveAlbumEditFragment();
            mFragment.setEditManagerListener(mEditManagerListener);
            mFragment.setCkey(mCkey, mAlbumType);
            Bundle mBundle = new Bundle();
            mBundle.putString(PictureLiveIntent.Album_Id, mId);
            mBundle.putString(PictureLiveIntent.Sub_Album_Id, subalbumInfos.get(i).getId());
            mFragment.setBundle(mBundle);
            mFragments.add(mFragment);
        }
        // The sub-album at the pager's current position becomes current, limited to the last one.
        // setTabUIState calls this method only when the list is non-empty, so the index exists.
        int currentIndex = Math.min(mViewPager.getCurrentItem(), mFragments.size() - 1);
        mCurrentFragment = (PictureLiveAlbumEditFragment) mFragments.get(currentIndex);
        mCurrentSubAlumId = subalbumInfos.get(currentIndex).getId();
        // Setting the limit to the tab count keeps every sub-album page alive once created.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mPageAdapter.setItems(false, mFragments);
        final CommonNavigator commonNavigator = new CommonNavigator(PictureLiveManagerActivity.this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts the titles captured for this rebuild.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.picturelive_widget_album_tab, null);
                TextView tvTitle = view.findViewById(R.id.tv_tab_name);
                tvTitle.setText(mTitles.get(index));
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected and deselected tabs keep the same text size and differ only in
                        // colour and background.
                        tvTitle.setTextSize(12);
                        tvTitle.setTextColor(ResUtils.getColor(R.color.theme_main));
                        tvTitle.setBackground(ResUtils.getDrawable(R.drawable.shape_14_stroke_f93809_solid_fff4eb));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextSize(12);
                        tvTitle.setTextColor(ResUtils.getColor(R.color.black_222222));
                        tvTitle.setBackground(ResUtils.getDrawable(R.drawable.shape_14_solid_ffffff));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A tab click moves the pager and records the title, so the same tab can be found
                // again after the next rebuild.
                simplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    mIndexTitle = mTitles.get(index);
                });
                simplePagerTitleView.setContentView(view);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the tabs.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding keeps the tab bar's selection in step with swipes in the pager.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setScrollEnabled(true);
        LogUtils.d("IPagerIndicator", mIndexTitle + "--->");
        // Reselects by title rather than position, because positions can shift when the list
        // changes. onPageSelected restyles the tabs immediately.
        if (!TextUtils.isNull(mIndexTitle)) {
            int index = mTitles.indexOf(mIndexTitle);
            mViewPager.setCurrentItem(index);
            commonNavigator.onPageSelected(index);
        }
    }

    private void scrollTitleBackgroundColor(int verticalOffset, AppBarLayout appBarLayout) {
        // The offset is negative while collapsing, so its absolute value is the distance scrolled.
        float scrollDistance = Math.abs(verticalOffset);
        if (verticalOffset == 0) {
            updateUI(scrollDistance, appBarLayout);
            // Fully expanded moves the buttons back into cl_button. The child-count check makes
            // the move happen once, because addView throws if a view still has a parent.
            if (mClBtContainer2.getChildCount() > 0) {
                mClBtContainer2.removeAllViews();
                mClBtContainer.addView(mCbEdit);
                mClBtContainer.addView(mCbSort);
            }
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            //当滑动下拉到一定程度时，此时认为是获取到最大程度了
            updateUI(scrollDistance, appBarLayout);
            // Fully collapsed moves the same two views into cl_button_2, after removing them from
            // cl_button, for the same parent rule.
            if (mClBtContainer.getChildCount() > 0) {
                mClBtContainer.removeAllViews();
                mClBtContainer2.addView(mCbEdit);
                mClBtContainer2.addView(mCbSort);
            }
        } else {
            //当滑动下拉直接的值
            updateUI(scrollDistance, appBarLayout);
        }
    }

    private void updateUI(float scrollDistance, AppBarLayout appBarLayout) {
        // Collapse fraction from 0 to 1. With a scroll range of 300 px and an offset of -150, the
        // scale is 0.5, giving half of the maximum button height and half alpha.
        float scale = scrollDistance / appBarLayout.getTotalScrollRange();
        float height2 = mClButton2MaxHeight * scale;
        $(R.id.cl_button_2).heightPx(height2);
        mCenterNavBarItemView.setAlpha(scale);
    }

    @Override
    public void onBackPressed() {
        // Sends Refresh_Audit before leaving, both for the system back key and for the nav bar's
        // back item.
        EventManager.send(PictureLiveEvent.Refresh_Audit);
        super.onBackPressed();
    }
}
