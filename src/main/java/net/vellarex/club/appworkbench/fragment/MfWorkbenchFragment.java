/*
 * Shows a management workbench for one chamber, identified by mCkey and mChamberName: member and
 * audit counts, up to three activities, up to three photo albums, and a banner, with sections
 * revealed by permission checks. refresh() fires presenter requests, and their results come back
 * asynchronously in onBind, which tells them apart by tag string and fills adapters, toggles
 * sections or chains further requests. mCkey and mChamberName feed every request and log call;
 * they change in initData, in the chamber popup callback and in updateChamberInfo, each followed
 * by refresh(). One share-entry list and the last activity picked from the more popup are shared
 * by several share flows and rebuilt before each.
 */
package net.vellarex.club.appworkbench.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.activity.dialog.ActivityShareDialog;
import net.vellarex.club.appworkbench.activity.MfWorkbenchActivity;
import net.vellarex.club.appworkbench.activity.MfWorkbenchAllActivityListActivity;
import net.vellarex.club.appworkbench.dialog.WorkbenchChamberPosterDialog;
import net.vellarex.club.appworkbench.dialog.WorkbenchMorePopWindow;
import net.vellarex.club.appworkbench.dialog.WorkbenchSelectedChamberPopupWindow;
import net.vellarex.club.appworkbench.listener.OnWorkbenchMoreDialogListener;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.appworkbench.widget.WorkbenchActivityItemView;
import net.vellarex.club.appworkbench.widget.WorkbenchPicItemView;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.provider.IPictureListBottomShareDialogPrivider;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonworkbench.bean.MemberNumInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchPermissionInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchPicInfo;
import net.vellarex.club.commonworkbench.event.WorkbenchEvent;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberCodeInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MfWorkbenchFragment extends BaseFragment<CommonHolder> {
    /**
     * Share menu entries reused by the member-invite, album and activity share flows; each flow
     * refills it before opening its share UI, and the album flow reads it again later in onBind
     * when the album details arrive.
     */
    private List<ShareItemInfo> mShareItemInfoList;
    /**
     * Chamber list from the last successful Get_Chamber_Workbench_List result; while it is still
     * null, tapping iv_change re-requests the list instead of opening the chooser popup.
     */
    private List<WorkbenchChamberInfo> mChamberInfos;
    /**
     * Remote banner image; initData scales it to the screen width once it loads.
     */
    private String Blue_Book_Banner = "https://cdn.example/app/workbench/workbench_blue_book_banner.png";
    /**
     * Remote image shown by showFail as the empty state, scaled the same way as the banner.
     */
    private String Empty_Image = "https://cdn.example/app/workbench/workbench_blue_book_empty2.png";
    private String Member_Info_Bg = "https://cdn.example/app/workbench/workbench_bg_member.png";
    /**
     * Tag keys passed with CommonAdapter.class to $ lookups, so initLayout, initEvent and onBind
     * all reach the same adapter for each list.
     */
    private static final String Adapter_Activity = "Adapter_Activity";
    private static final String Adapter_Pic = "Adapter_Pic";
    /**
     * Default chamber key and name; initData replaces both whenever a bundle is present, and
     * Bundle.getString yields null for an absent key.
     */
    private String mCkey = "0qsqAC";
    private String mChamberName = "测试入会途径";
    /**
     * Only forwarded to the blue-book entry route in the Is_Chambe_Member branch of onBind.
     */
    private String mBusinessSource = "";
    /**
     * Picture used for the member-invite share and as the fallback when an activity has no list
     * image.
     */
    private static final String Share_Picture_Url = "https://cdn.example/app/share/common_ic_share_chamber_join.png";

    /**
     * Handles the choice made on the member-invite share page. The first pair built by
     * addShareActivityItem loads Share_Picture_Url as a bitmap and then shares the invite path
     * with the user's nickname and chamber name. The poster pair requests a chamber code, and the
     * poster dialog opens when that result reaches onBind under Get_Chamber_Code. Any other pair
     * is ignored.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener(){
        @Override
        public void disposeShare(ShareInfo shareInfo, Object obj, OnShareResultListener onShareResultListener, OnDialogListener dialogListener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                // The share call runs only after Glide delivers the bitmap, so it happens later
                // than the click log sent just below; the same bitmap is passed for both image
                // arguments.
                Glide.with(getActivity()).asBitmap().load(Share_Picture_Url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ShareUtils.shareMemberSettlementPath("@" + UserInfoManager.getNickName() + "邀请您入驻" + mChamberName, mCkey, mChamberName, resource, resource, null);

                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
                WorkBenchLogUtils.sendT065ClickLog(mCkey, "1");

            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                // Only a request here; the poster dialog opens from onBind once the code and logo
                // arrive.
                $(ChamberPresenter.class).getChamberCode(mCkey, "1");
                WorkBenchLogUtils.sendT065ClickLog(mCkey, "2");


            }
        }
    };
    /**
     * Receives the chamber picked in the chooser popup, switches the fragment to it, and copies
     * the key into LogManager.mCKey so later logs carry the new chamber before everything is
     * reloaded.
     */
    private WorkBenchSelectedChamberListener selectedChamberListener = new WorkBenchSelectedChamberListener() {
        @Override
        public void onSelectedChamber(WorkbenchChamberInfo workbenchChamberInfo) {
            mCkey = workbenchChamberInfo.getCkey();
            mChamberName = workbenchChamberInfo.getChamberName();
            LogManager.mCKey = mCkey;
            refresh();

        }
    };
    /**
     * Attached to the not-a-member dialogs in onBind, so closing either one leads to the
     * organization directory screen.
     */
    private final DialogInterface.OnDismissListener mOnDismissListener = dialogInterface -> {
        ChamberRouteUtils.goChamberSocialOrganizationDirectoryActivity(getActivity());
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id as the root instead of an inflated view.
        return net.vellarex.club.appworkbench.R.layout.workbench_fragment;
    }

    @Override
    public void initLayout() {
        // The same tagged adapters are later filled by onBind, so the keys here must match those
        // used there.
        $(net.vellarex.club.appworkbench.R.id.rv_activity).linearManager(true).adapter($(CommonAdapter.class, Adapter_Activity));
        $(net.vellarex.club.appworkbench.R.id.rv_pic).linearManager(true).adapter($(CommonAdapter.class, Adapter_Pic));


        // Each list renders every row with a single item view class.
        $(CommonAdapter.class, Adapter_Activity).layout(WorkbenchActivityItemView.class);
        $(CommonAdapter.class, Adapter_Pic).layout(WorkbenchPicItemView.class);

    }

    @Override
    public void initEvent() {
        // Taps on these views arrive in onClick, which chooses its action by view id.
        setOnClickListener(net.vellarex.club.appworkbench.R.id.iv_audit_total, net.vellarex.club.appworkbench.R.id.iv_member_invite_jion, net.vellarex.club.appworkbench.R.id.tv_activity_more, net.vellarex.club.appworkbench.R.id.tv_pic_more, net.vellarex.club.appworkbench.R.id.tv_pic_create, net.vellarex.club.appworkbench.R.id.iv_change, net.vellarex.club.appworkbench.R.id.iv_close, net.vellarex.club.appworkbench.R.id.tv_wait_verify, net.vellarex.club.appworkbench.R.id.tv_total_num, net.vellarex.club.appworkbench.R.id.iv_member_total, net.vellarex.club.appworkbench.R.id.rl_root);
        $(net.vellarex.club.appworkbench.R.id.iv_blue_book_banner).listener(this);
        // Child taps on share and edit in album rows, and on the more button in activity rows,
        // arrive in onClickItemChildView; whole-row taps arrive in onClickItemView.
        $(CommonAdapter.class, Adapter_Pic).addChildClickViewIds(net.vellarex.club.appworkbench.R.id.iv_share, net.vellarex.club.appworkbench.R.id.tv_edit);
        $(CommonAdapter.class, Adapter_Pic).setOnItemListeners();
        $(CommonAdapter.class, Adapter_Activity).addChildClickViewIds(net.vellarex.club.appworkbench.R.id.tv_more);
        $(CommonAdapter.class, Adapter_Activity).setOnItemListeners();
        // The more popup's share and entrust actions go to mOnWorkbenchMoreDialogListener.
        $(WorkbenchMorePopWindow.class).setMoreListener(mOnWorkbenchMoreDialogListener);
    }

    @Override
    public void initData() {
        // Without a bundle the default key and name stay, and no enter-page log is sent.
        Bundle bundle = getBundle();
        if (bundle != null) {
            mCkey = bundle.getString(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = bundle.getString(WorkbenchIntent.Workbench_Chamber_Name);
            mBusinessSource = bundle.getString(WorkbenchIntent.Workbench_Business_Source);
            // Keeps LogManager's chamber key in step with the key this fragment will request with.
            LogManager.mCKey = mCkey;
            WorkBenchLogUtils.sendMfWorkbenchFragmentEnterPageLog(getActivity(), mCkey);
        }
        // Uses full disk caching and sets the loaded drawable as the member section background;
        // onLoadCleared does nothing, so the background stays once set.
        Glide.with(getContext()).asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL).load(Member_Info_Bg).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                MfWorkbenchFragment.this.getHolder().$(net.vellarex.club.appworkbench.R.id.cl_member_container).bg(resource);

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        Glide.with(getActivity()).asBitmap().load(Blue_Book_Banner).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Scales the banner to screen width keeping its aspect ratio: a 750x300 image on a
                // 1080-pixel screen gives div 1.44 and targetHeight 432, truncated by the int
                // cast.
                int width = resource.getWidth();
                int height = resource.getHeight();
                int screenWidth = ResUtils.getScreenWidth();
                float div = screenWidth / (float) width;
                int targetHeight = (int) (height * div);
                MfWorkbenchFragment.this.$(net.vellarex.club.appworkbench.R.id.iv_blue_book_banner).image(resource).heightPx(targetHeight);

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        // First load for the chamber chosen above.
        refresh();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        if (iEvent.isIt(WorkbenchEvent.audit_notification)) {
            refresh();
        }
    }

    /**
     * Sends five requests whose results come back in onBind by tag, then hides the three content
     * sections; they reappear only through showContent after both permission checks succeed. The
     * activity call passes 1 and 3, and onBind shows the more link at three or more records. The
     * album call passes 1 and 10, but onBind displays at most three.
     */
    private void refresh() {
        $(WorkbenchPresenter.class).getTotalMember(mCkey);
        $(WorkbenchPresenter.class).getAppWorkActivityList(mCkey, "", 1, 3);
        $(WorkbenchPresenter.class).workbenchPicList(mCkey, "", 1, 10);
        $(WorkbenchPresenter.class).getChamberWorkbenchList();
        $(WorkbenchPresenter.class).checkWorkbenchPermission(mCkey);
        $(net.vellarex.club.appworkbench.R.id.cl_member_container).visible(false);
        $(net.vellarex.club.appworkbench.R.id.cl_activity).visible(false);
        $(net.vellarex.club.appworkbench.R.id.cl_pic).visible(false);

    }

    /**
     * Empty state: hides every section and the banner, shows iv_empty, and sizes it to the screen
     * width the same way as the banner, for example 1080/750 times 300 gives 432 pixels.
     */
    private void showFail() {
        $(net.vellarex.club.appworkbench.R.id.cl_member_container).visible(false);
        $(net.vellarex.club.appworkbench.R.id.cl_activity).visible(false);
        $(net.vellarex.club.appworkbench.R.id.cl_pic).visible(false);
        $(net.vellarex.club.appworkbench.R.id.iv_blue_book_banner).visible(false);
        $(net.vellarex.club.appworkbench.R.id.iv_empty).visible(true);
        Glide.with(getActivity()).asBitmap().load(Empty_Image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int screenWidth = ResUtils.getScreenWidth();
                float div = screenWidth / (float) width;
                int targetHeight = (int) (height * div);
                MfWorkbenchFragment.this.$(net.vellarex.club.appworkbench.R.id.iv_empty).image(resource).heightPx(targetHeight);

            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * Sections are already set by showContent; this only swaps the empty image for the banner.
     */
    private void showSuccess() {
        $(net.vellarex.club.appworkbench.R.id.iv_blue_book_banner).visible(true);
        $(net.vellarex.club.appworkbench.R.id.iv_empty).visible(false);

    }

    /**
     * Shows each section whose menu key appears in the permission list; keys that match none are
     * ignored. For a list holding only the album key, cl_pic shows, the member and activity
     * sections stay hidden from refresh(), and the banner shows. If no key matches, the empty
     * state is shown instead.
     */
    private void showContent(List<WorkbenchPermissionInfo> workbenchPermissionInfoList) {
        boolean isShouSuccess = false;
        for (WorkbenchPermissionInfo permissionInfo : workbenchPermissionInfoList) {
            if (permissionInfo.getOnlyKey().equals(WorkbenchPermissionInfo.member_menu_key)) {
                $(net.vellarex.club.appworkbench.R.id.cl_member_container).visible(true);
                isShouSuccess = true;
            }
            if (permissionInfo.getOnlyKey().equals(WorkbenchPermissionInfo.activity_menu_key)) {
                $(net.vellarex.club.appworkbench.R.id.cl_activity).visible(true);
                isShouSuccess = true;
            }
            if (permissionInfo.getOnlyKey().equals(WorkbenchPermissionInfo.album_menu_key)) {
                $(net.vellarex.club.appworkbench.R.id.cl_pic).visible(true);
                isShouSuccess = true;
            }
        }
        if (isShouSuccess)
            showSuccess();
        else
            showFail();

    }


    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
        // Album share: ignores rapid repeat taps, stores the share flag and album id in MMKV,
        // rebuilds the four album share entries, and requests the album details; the share dialog
        // opens from onBind under Get_Album_Details using mShareItemInfoList.
        if (net.vellarex.club.appworkbench.R.id.iv_share == itemView.getId()) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            MMKVManager.put(PictureLiveKey.Is_Click_Album_Share, true);
            WorkbenchPicInfo.WorkbenchPicnListInfo listInfo = (WorkbenchPicInfo.WorkbenchPicnListInfo) item;
            LogUtils.e("onClickItemChildView", listInfo.getAlbumName());
            MMKVManager.put(PictureLiveKey.Album_Id, listInfo.getId());
            // Either branch ends with the list holding the four entries set by setPicShareItem.
            if (mShareItemInfoList == null) {
                setPicShareItem();

            } else {
                mShareItemInfoList.clear();
                setPicShareItem();
            }
            WorkBenchLogUtils.sendT069ClickLog(mCkey, "3");
            $(PictureLivePresenter.class).getAlbumDetailsInfo(listInfo.getId());

        } else if (net.vellarex.club.appworkbench.R.id.tv_edit == itemView.getId()) {
            WorkBenchLogUtils.sendT074ClickLog(mCkey, "2");
            WorkbenchPicInfo.WorkbenchPicnListInfo listInfo = (WorkbenchPicInfo.WorkbenchPicnListInfo) item;
            // Edit opens the album manager for this album id.
            PictureLiveRouteUtil.goPictureLiveManagerActivity(getActivity(), listInfo.getId());


        } else if (net.vellarex.club.appworkbench.R.id.tv_more == itemView.getId()) {
            // Places the more popup from the tapped button's on-screen position, 13dp left and
            // 17dp down. For a button at (900, 1200) on a density of 3, the popup goes to (861,
            // 1251).
            WorkbenchActivityListInfo item1 = (WorkbenchActivityListInfo) item;
            int[] location = new int[2];
            itemView.getLocationOnScreen(location);
            $(WorkbenchMorePopWindow.class).showAtLocation(f(net.vellarex.club.appworkbench.R.id.rl_root), Gravity.NO_GRAVITY, location[0] - (int) ResUtils.dpToPx(13), location[1] + (int) ResUtils.dpToPx(17));
            // Hands the popup the row's activity, which it passes back through
            // mOnWorkbenchMoreDialogListener.
            $(WorkbenchMorePopWindow.class).setWorkbenchActivityListInfo(item1);
        }
    }


    /**
     * Builds four album share entries; the two entries that share a media and action pair with the
     * activity list use different label strings here.
     */
    private void setPicShareItem() {
        MMKVManager.put(PictureLiveKey.Is_Click_Album_Share, true);
        mShareItemInfoList = new ArrayList<>();
        ShareItemInfo build = ShareItemInfo.build("微信", "分享", net.vellarex.club.appworkbench.R.drawable.common_ic_wechat_friends, net.vellarex.club.appworkbench.R.string.common_wechat_friends_share);
        mShareItemInfoList.add(build);
        ShareItemInfo build1 = ShareItemInfo.build("微信朋友圈", "分享", net.vellarex.club.appworkbench.R.drawable.common_ic_wechat_moments_v2, net.vellarex.club.appworkbench.R.string.common_wechat_moments_share);
        mShareItemInfoList.add(build1);
        ShareItemInfo build2 = ShareItemInfo.build("其它", "海报|长图分享", net.vellarex.club.appworkbench.R.drawable.common_ic_poster_share, net.vellarex.club.appworkbench.R.string.common_poster_share);
        mShareItemInfoList.add(build2);
        ShareItemInfo build3 = ShareItemInfo.build("其它", "复制链接", net.vellarex.club.appworkbench.R.drawable.common_ic_copy_link, net.vellarex.club.appworkbench.R.string.common_copy_link);
        mShareItemInfoList.add(build3);
    }

    /**
     * Builds three activity share entries, handled by mActivitySimpleOnShareResultListener.
     */
    private void setActivityShareItem() {
        mShareItemInfoList = new ArrayList<>();
        ShareItemInfo build = ShareItemInfo.build("微信", "分享", net.vellarex.club.appworkbench.R.drawable.common_ic_wechat_friends, net.vellarex.club.appworkbench.R.string.common_wechat_friends);
        mShareItemInfoList.add(build);
        ShareItemInfo build1 = ShareItemInfo.build("微信朋友圈", "分享", net.vellarex.club.appworkbench.R.drawable.common_ic_wechat_moments_v2, net.vellarex.club.appworkbench.R.string.common_wechat_moments);
        mShareItemInfoList.add(build1);
        ShareItemInfo build2 = ShareItemInfo.build("其它", "海报|长图分享", net.vellarex.club.appworkbench.R.drawable.common_ic_poster_share, net.vellarex.club.appworkbench.R.string.common_poster_share);
        mShareItemInfoList.add(build2);


    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Audit count image opens the application form list for the current chamber.
        if (view.getId() == net.vellarex.club.appworkbench.R.id.iv_audit_total) {
            WorkBenchLogUtils.sendT067ClickLog(mCkey, "1");
            WorkbenchRouteUtil.goMfWorkbenchApplicationFormListActivity(getActivity(), mCkey);

        } else if (view.getId() == net.vellarex.club.appworkbench.R.id.iv_member_invite_jion) {

            // Member invite: the list ends with the two entries from addShareActivityItem, and the
            // page's choice goes to mSimpleOnShareResultListener.
            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                addShareActivityItem();

            } else {
                mShareItemInfoList.clear();
                addShareActivityItem();

            }
            ShareUtils.goSharePage(getActivity(), mShareItemInfoList, mSimpleOnShareResultListener);
            WorkBenchLogUtils.sendT069ClickLog(mCkey, "1");


        } else if (view.getId() == net.vellarex.club.appworkbench.R.id.tv_activity_more) {
            WorkBenchLogUtils.sendT070ClickLog(mCkey, "1");
            WorkbenchRouteUtil.goMfWorkbenchAllActivityListActivity(getActivity(), mCkey);

        } else if (view.getId() == net.vellarex.club.appworkbench.R.id.tv_pic_more) {
            WorkBenchLogUtils.sendT070ClickLog(mCkey, "2");
            WorkbenchRouteUtil.goMfWorkbenPicListActivity(getActivity(), mCkey);
        } else if (view.getId() == net.vellarex.club.appworkbench.R.id.tv_pic_create) {
            PictureLiveRouteUtil.goPictureLiveCreateActivity(getActivity(), false, mCkey, null);
        } else if (view.getId() == net.vellarex.club.appworkbench.R.id.iv_change) {
            // Before the chamber list has arrived, a tap only re-requests it, so a second tap is
            // needed once onBind stores it. The popup then shows the list with the current chamber
            // flagged as selected in onBind.
            if (mChamberInfos == null) {
                $(WorkbenchPresenter.class).getChamberWorkbenchList();
            } else {
                $(WorkbenchSelectedChamberPopupWindow.class).setDataList(mChamberInfos).setSelectedChamberListener(selectedChamberListener).show(f(net.vellarex.club.appworkbench.R.id.tv_chamber_title));
            }
        } else if (view.getId() == net.vellarex.club.appworkbench.R.id.iv_close) {

        } else if (net.vellarex.club.appworkbench.R.id.iv_member_total == view.getId()) {
            WorkBenchLogUtils.sendT066ClickLog(mCkey);
            // Member total opens the member list with the current key and name.
            OrganizationRouteUtil.goMemberListActivity(getActivity(), mCkey, mChamberName);
        } else if (view.getId() == net.vellarex.club.appworkbench.R.id.iv_blue_book_banner) {
            // Banner tap only checks membership; the Is_Chambe_Member branch of onBind decides
            // between the blue-book entry and the not-a-member dialog.
            $(WorkbenchPresenter.class).isChambeMember(mCkey);

        }
    }

    /**
     * Appends to mShareItemInfoList without creating it, so the caller must have created or
     * cleared the list first.
     */
    private void addShareActivityItem() {
        ShareItemInfo build = ShareItemInfo.build("微信", "分享", net.vellarex.club.appworkbench.R.drawable.common_ic_wechat_friends, net.vellarex.club.appworkbench.R.string.common_wechat_friends);
        mShareItemInfoList.add(build);
        ShareItemInfo build2 = ShareItemInfo.build("其它", "海报|长图分享", net.vellarex.club.appworkbench.R.drawable.common_ic_poster_share, net.vellarex.club.appworkbench.R.string.common_poster_share);
        mShareItemInfoList.add(build2);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

        // Chooses the destination by item type, activity detail or album detail, and passes the
        // click on to the base class afterwards.
        if (item instanceof WorkbenchActivityListInfo) {
            WorkbenchActivityListInfo activityListInfo = (WorkbenchActivityListInfo) item;
            ActivityRouteUtil.goActivityDetailsActivityV2(getActivity(), activityListInfo.getId());


        } else if (item instanceof WorkbenchPicInfo.WorkbenchPicnListInfo) {
            WorkbenchPicInfo.WorkbenchPicnListInfo picnListInfo = (WorkbenchPicInfo.WorkbenchPicnListInfo) item;
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getContext(), picnListInfo.getId());
        }
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);

    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // Dispatches each presenter result by tag; the tags match requests made in refresh(), the
        // click handlers and the share listeners, and the base class result is always returned.
        if ("Get_Chamber_Workbench_List".equals(tag)) {
            if (success) {
                mChamberInfos = (List<WorkbenchChamberInfo>) data;
                // Flags the entry whose key equals mCkey so the chooser can mark it; the list is
                // replaced on every response, so no earlier flags carry over.
                for (int i = 0; mChamberInfos != null && i < mChamberInfos.size(); i++) {
                    if (mChamberInfos.get(i).getCkey().equals(mCkey)) {
                        mChamberInfos.get(i).setSelected(true);
                    }
                }
                // The chamber switch appears only when at least two chambers came back.
                if (mChamberInfos != null && mChamberInfos.size() < 2) {
                    $(net.vellarex.club.appworkbench.R.id.iv_change).visible(false);

                } else {
                    $(net.vellarex.club.appworkbench.R.id.iv_change).visible(true);

                }
            }
        } else if ("Check_Chamber_Workbench_Permission".equals(tag)) {
            if (success) {
                // Only a successful response changes visibility: a null or empty list shows the
                // empty state, and a failure leaves the sections as refresh() hid them.
                List<WorkbenchPermissionInfo> workbenchPermissionInfoList1 = (List<WorkbenchPermissionInfo>) data;
                if (workbenchPermissionInfoList1 != null && workbenchPermissionInfoList1.size() > 0) {
                    showContent(workbenchPermissionInfoList1);
                } else {
                    showFail();
                }
            }


        } else if ("Member_Num".equals(tag)) {
            // Counts show only for a successful MemberNumInfo response; otherwise the previous
            // texts stay.
            if (success && data instanceof MemberNumInfo) {
                MemberNumInfo memberNumInfo = (MemberNumInfo) data;
                $(net.vellarex.club.appworkbench.R.id.tv_member_total).text(memberNumInfo.getMemberTotal());
                $(net.vellarex.club.appworkbench.R.id.tv_audit_total).text(memberNumInfo.getAuditTotal());
            }
        } else if (tag.equals("Get_App_Work_Activity_List")) {
            // Replaces the activity rows with the returned records. The more link shows at three
            // or more records, and null records leave its previous visibility.
            if (data instanceof PageDataListInfo) {
                PageDataListInfo listInfo = (PageDataListInfo) data;
                List<WorkbenchActivityListInfo> records = listInfo.getRecords();
                $(CommonAdapter.class, Adapter_Activity).clear();
                if (records != null) {
                    $(net.vellarex.club.appworkbench.R.id.tv_activity_more).visible(records.size() >= 3);
                }
                $(CommonAdapter.class, Adapter_Activity).setItems(records);
                $(CommonAdapter.class, Adapter_Activity).notifyDataSetChanged();
            }

        } else if ("Get_Pic_Live_List".equals(tag)) {
            if (data instanceof WorkbenchPicInfo) {
                WorkbenchPicInfo wroWorkbenchPicInfo = (WorkbenchPicInfo) data;
                //相册数据

                $(CommonAdapter.class, Adapter_Pic).clear();

                // Shows at most three albums. Ten returned gives three rows plus the more link;
                // three returned gives three rows and no link. A null list leaves the adapter
                // empty.
                if (wroWorkbenchPicInfo.getList() != null) {
                    if (wroWorkbenchPicInfo.getList().size() > 3) {
                        $(net.vellarex.club.appworkbench.R.id.tv_pic_more).visible(true);
                        for (int i = 0; i < 3; i++) {
                            $(CommonAdapter.class, Adapter_Pic).addItem(wroWorkbenchPicInfo.getList().get(i));
                        }
                    } else {
                        $(CommonAdapter.class, Adapter_Pic).addItems(wroWorkbenchPicInfo.getList());
                        $(net.vellarex.club.appworkbench.R.id.tv_pic_more).visible(false);
                    }
                }

            }
        } else if ("Get_Album_Details".equals(tag)) {

            if (data instanceof PictureLiveAlbumDetailsInfo) {
                PictureLiveAlbumDetailsInfo picnListInfo = (PictureLiveAlbumDetailsInfo) data;
                // The album share dialog comes from a provider found by route path and receives
                // the entries built when the share icon was tapped.
                IPictureListBottomShareDialogPrivider dialogPrivider = $(IPictureListBottomShareDialogPrivider.class, "/net_vellarex_picturelive/dialog/PictureListBottomShareDialog");
                dialogPrivider.getPictureListBottomShareDialog(getActivity(), picnListInfo, mShareItemInfoList).show();
            }

        } else if ("Get_Chamber_Code".equals(tag)) {
            if (data instanceof ChamberCodeInfo) {
                ChamberCodeInfo codeInfo = (ChamberCodeInfo) data;
                // Poster uses the fragment's current chamber name plus the logo and QR code from
                // the response.
                $(WorkbenchChamberPosterDialog.class).setData(mChamberName, codeInfo.getChamberLogo(), codeInfo.getQrCode()).show();


            }

        } else if ("Check_Workbench_Permission".equals(tag)) {
            // First permission gate: true leads to the second check,
            // Check_Chamber_Workbench_Permission, which decides the sections; false, or any
            // non-Boolean data including a failed call, shows the empty state.
            if (data instanceof Boolean) {
                if ((Boolean) data) {
                    $(WorkbenchPresenter.class).checkChamberWorkbenchPermission(mCkey);
                } else {
                    showFail();
                }
            } else {
                showFail();
            }


        } else if ("Is_Chambe_Member".equals(tag)) {
            // Non-members and any non-Boolean result get the same dialog, which routes to the
            // directory when dismissed; members go to the blue-book entry with the business
            // source.
            if (data instanceof Boolean) {
                if (!(Boolean) data) {
                    SingleButtonDialog socialDialog = $(SingleButtonDialog.class).setSubmit(ResUtils.getString(net.vellarex.club.appworkbench.R.string.confirm)).setSubmitColor(ResUtils.getColor(net.vellarex.club.appworkbench.R.color.theme_main)).setContent(ResUtils.getString(net.vellarex.club.appworkbench.R.string.common_not_join_chamber_tips)).setContentColor(ResUtils.getColor(net.vellarex.club.appworkbench.R.color.black_222222));
                    socialDialog.setOnDismissListener(mOnDismissListener);
                    socialDialog.show();
                } else {
                    WorkbenchRouteUtil.goMfWorkBenchBlueEnterActivity(getActivity(), true, mCkey, mChamberName, mBusinessSource);
                }
            } else {
                SingleButtonDialog socialDialog = $(SingleButtonDialog.class).setSubmit(ResUtils.getString(net.vellarex.club.appworkbench.R.string.confirm)).setSubmitColor(ResUtils.getColor(net.vellarex.club.appworkbench.R.color.theme_main)).setContent(ResUtils.getString(net.vellarex.club.appworkbench.R.string.common_not_join_chamber_tips)).setContentColor(ResUtils.getColor(net.vellarex.club.appworkbench.R.color.black_222222));
                socialDialog.setOnDismissListener(mOnDismissListener);
                socialDialog.show();
            }


        } else if ("Get_Activity_Share_Qr_Code".equals(tag)) {
            // Any result other than ActivityShareQrCodeInfo passes null, which only closes the
            // loading view.
            if (data instanceof ActivityShareQrCodeInfo) {
                shareActivityPoster((ActivityShareQrCodeInfo) data);
            } else {
                shareActivityPoster(null);
            }
        }


        return super.onBind(tag, bind, netWorkBindInfo, data, response, success);
    }

    /**
     * Lets a host switch chambers from outside; unlike the popup path, it leaves LogManager.mCKey
     * unchanged.
     */
    public void updateChamberInfo(String ckey, String chamberName) {
        mChamberName = chamberName;
        mCkey = ckey;
        refresh();
    }
    /**
     * Actions from the activity more popup. onShare stores the activity, then inside goLoginPage's
     * callback builds the three activity entries, opens the share page and sends a click log.
     * Entrusted invitation opens the principal list using the activity's own key and chamber name
     * rather than the fragment's.
     */
    private OnWorkbenchMoreDialogListener mOnWorkbenchMoreDialogListener= new OnWorkbenchMoreDialogListener() {
        @Override
        public void onShare(WorkbenchActivityListInfo activityListInfo) {
            // Stored before the login step so the share listeners, which run later, read this
            // activity.
            mActivityMoreInfo = activityListInfo;
            LoginUtils.goLoginPage(getContext(), result -> {
                if (mShareItemInfoList == null) {
                    mShareItemInfoList = new ArrayList<>();

                }
                mShareItemInfoList.clear();

                setActivityShareItem();
                ShareUtils.goSharePage(getContext(), mShareItemInfoList, mActivitySimpleOnShareResultListener);

                // 上报监控
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ckey", mActivityMoreInfo.getCkey());
                    // The type is "2" when hosted in MfWorkbenchActivity, "4" in the all-activity
                    // list, and left out for any other host.
                    if (getContext() instanceof MfWorkbenchActivity) {
                        jsonObject.put("type", "2");

                    } else if (getContext() instanceof MfWorkbenchAllActivityListActivity) {
                        jsonObject.put("type", "4");

                    }
                } catch (JSONException e) {
                    LogUtils.e(this, e);
                }
                // The page name logged is the simple class name of whatever activity is current at
                // this moment.
                LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T069", "", jsonObject.toString());


            });
        }

        @Override
        public void onEntrustedInvitation(WorkbenchActivityListInfo activityListInfo) {
            WorkbenchRouteUtil.goMfWorkbenchPrincipalListActivity(getContext(), activityListInfo.getId(), activityListInfo.getCkey(), activityListInfo.getChamberName());

        }
    };
    /**
     * Last activity chosen in the more popup; mActivitySimpleOnShareResultListener and
     * mOnShareResultListener both read it, and it keeps that value until the next pick.
     */
    private WorkbenchActivityListInfo mActivityMoreInfo;
    /**
     * Handles activity share choices. A blank activity id stops at once. Otherwise it shows
     * loading and logs the click, then branches on the chosen pair. The two link pairs share a
     * URL, record the share through postShareActivity and close loading. The poster pair only
     * requests the QR code, so loading stays open until shareActivityPoster closes it.
     */
    private final SimpleOnShareResultListener mActivitySimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object obj, OnShareResultListener onShareResultListener, OnDialogListener dialogListener) {
            if (TextUtils.isNull(mActivityMoreInfo.getId())) {
                return;
            }
            $(LoadingProxy.class).show(false);
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT003ClickLog(8, mActivityMoreInfo.getId());
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                if (mActivityMoreInfo == null) {
                    return;
                }
                String listImage = mActivityMoreInfo.getListImage();
                // An activity without a list image is shared with Share_Picture_Url.
                if (TextUtils.isNull(listImage)) {
                    listImage = Share_Picture_Url;
                }
                // The first pair uses the chamber name as title, falling back to the app name when
                // it is blank, with the activity name as description.
                ShareUtils.shareActivityV2Url(
                        false,
                        TextUtils.isNull(mActivityMoreInfo.getChamberName())? ResUtils.getString(net.vellarex.club.appworkbench.R.string.app_name) : mActivityMoreInfo.getChamberName(),
                        mActivityMoreInfo.getActivityName(),
                        mActivityMoreInfo.getId(),
                        listImage,
                        mOnShareResultListener);
                postShareActivity(mActivityMoreInfo.getId());
                $(LoadingProxy.class).close();
            } else if ("微信朋友圈".equals(mediaType) && "分享".equals(actionType)) {
                if (mActivityMoreInfo == null) {
                    return;
                }
                String listImage = mActivityMoreInfo.getListImage();
                if (TextUtils.isNull(listImage)) {
                    listImage = Share_Picture_Url;
                }
                // The second pair puts the activity name in the title slot and passes an empty
                // description.
                ShareUtils.shareActivityV2Url(
                        true,
                        mActivityMoreInfo.getActivityName(),
                        "",
                        mActivityMoreInfo.getId(),
                        listImage,
                        mOnShareResultListener);
                postShareActivity(mActivityMoreInfo.getId());
                $(LoadingProxy.class).close();
            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                $(ActivityPresenter.class).getActivityShareQrCode(mActivityMoreInfo.getId());
            }
        }
    };
    /**
     * On share completion, reports an ACTIVITY_SHARE log with the current activity's id and
     * chamber key; the other callbacks do nothing.
     */
    private OnShareCommonResultListener mOnShareResultListener = new OnShareCommonResultListener() {
        @Override
        public void onComplete(ShareInfo shareInfo, int id, HashMap<String, Object> map) {
            // 上报监控
            $(CommonYshPresenter.class).reportLog("ACTIVITY_SHARE", mActivityMoreInfo.getId(), mActivityMoreInfo.getCkey());
        }

        @Override
        public void disposeShare(ShareInfo shareInfo, Object obj, OnShareResultListener onShareResultListener, OnDialogListener dialogListener) {
        }

        @Override
        public void onCancel(ShareInfo shareInfo, int id) {
        }
    };
    /**
     * Closes the loading view opened in mActivitySimpleOnShareResultListener on both paths; a null
     * info shows no dialog.
     */
    private void shareActivityPoster(ActivityShareQrCodeInfo activityShareQrCodeInfo) {
        if (activityShareQrCodeInfo == null) {
            $(LoadingProxy.class).close();
            return;
        }
        $(ActivityShareDialog.class).initView(activityShareQrCodeInfo).show();
        $(LoadingProxy.class).close();
    }
    /**
     * Records that the activity was shared; a blank id sends nothing.
     */
    private void postShareActivity(String activityId) {
        if (TextUtils.isNull(activityId)) {
            return;
        }
        ActivityRequest request = new ActivityRequest();
        request.setActivityId(activityId);
        $(ActivityPresenter.class).postShareActivity(request);
    }
}
