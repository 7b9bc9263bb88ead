/*
 * Shows one category of contacts as a paged list and handles taps on each row, with the category
 * code taken from the fragment arguments. That code decides which list is requested, which share
 * text and image are used, which click-log type is sent and which empty-state message appears.
 * getList, or a friend-state event, asks InterpersonalPresenter for a page. onBind takes the
 * result, ends the refresh or load-more, appends the items, and when the adapter is still empty
 * shows the empty layout with an invite button. That button starts a share that downloads an image
 * with Glide and either shares it directly or renders InterpersonalShareView into a bitmap.
 */
package net.vellarex.club.interpersonal.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfoV2;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.widget.InterpersonalShareView;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.utils.InterpersonalSkinUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalItemViewV2;

import org.greenrobot.eventbus.Subscribe;

public class InterpersonalBaseFragment extends InterpersonalTabBaseFragmentV2 {

    //人脉项目分享图片地址
    private static final String Share_Interpersonal_Picture_Url = "https://static.example/app/interpersonal/share_interpersonal.png";
    private static final String Share_Picture_Url = "https://static.example/app/interpersonal/share_interpersonal2.png";

    //人脉分享静态图View
    private InterpersonalShareView mInterpersonalShareView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Sets the skin pattern before the parent builds the root view; initAdapterLayout reads
        // the same pattern back through getSkinPattern and hands it to the item view.
        InterpersonalSkinUtils.setSKinPattern(this);
        return super.initRootView(inflater, container);
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class)
                .layout(InterpersonalItemViewV2.class)
                .takeData(InterpersonalSkinUtils.getSkinPattern(this));
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Holder slot 1 gets the loading layout and slot 2 the empty layout; onBind switches to
        // slot 2 when the adapter has no items and fills its tv_tip and tv_operate views.
        $(CommonHolderView.class)
                .setLayout(1, R.layout.interpersonal_widget_holder_loading_v2);
        $(CommonHolderView.class)
                .setLayout(2, R.layout.interpersonal_layout_holder_empty);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Only these four ids are routed to onClickItemChildView; taps elsewhere in a row do not
        // reach it.
        $(CommonAdapter.class)
                .addChildClickViewIds(R.id.iv_avatar, R.id.tv_name, R.id.iv_right, R.id.tv_states);
    }

    //人脉车间编码
    private String mCode;
    //人脉车间名称
    private String mName;
    /**
     * User id of the row whose right-hand button was tapped last; it is overwritten on every such
     * tap, even with an empty value.
     */
    private String mUserId;
    @Override
    public void initData() {
        // Arguments are read only while mCode is empty, so a code already set survives later
        // initData calls; without a bundle mCode stays null and getList requests nothing.
        if(TextUtils.isEmpty(mCode)) {
            Bundle bundle = getArguments(); //获取Fragment传递过来的参数
            if(bundle != null) {
                mCode = bundle.getString(InterpersonalIntents.Id); //人脉车间编码
                mName = bundle.getString(InterpersonalIntents.Name); //人脉车间名称
            }
        }
        // The arguments are read before super.initData() so mCode and mName are already set for
        // anything the parent starts from there.
        super.initData();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent){
        super.onEvent(iEvent);
        if(iEvent.isIt(InterpersonalEvent.Update_Friend_States)) {
            // A friend-state change restarts paging at page 1 and requests that page again; unlike
            // getList, this path does not check for an empty code.
            mCurrentPage = 1;
            $(InterpersonalPresenter.class).getInterpersonalList(mCode, mCurrentPage, mPageSize);
        }
    }

    @Override
    public void getList() {
        // With no code there is no request, and the holder view is left as it is.
        if(TextUtils.isEmpty(mCode)){
            return;
        }
        $(InterpersonalPresenter.class).getInterpersonalList(mCode, mCurrentPage, mPageSize);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // tv_operate is the invite button on the empty holder, which onBind wires to this fragment
        // as its listener.
        if(R.id.tv_operate == id){ //分享
            shareInterpersonal();
            InterpersonalLogUtils.sendT042ClickLog();
        }
    }

    private void shareInterpersonal() {
        // The share view is created once and reused for every later share.
        if(mInterpersonalShareView == null) {
            mInterpersonalShareView = new InterpersonalShareView(getActivity());
        }
        // Every Glide callback that can end a share closes this loading indicator again.
        $(LoadingProxy.class).show(false);
        String title = "";
        int content = 0;
        int content2 = 0;
        // Codes "1" to "5" each pick a title and two content string ids, and the title for "2" is
        // formatted with the user's nickname. Any other code, including null, falls to the else
        // branch, which shares the first picture without a title.
        if ("1".equals(mCode)) {
            title = ResUtils.getString(R.string.interpersonal_share_city_title);
            content = R.string.interpersonal_share_city_content;
            content2 = R.string.interpersonal_share_city_content2;
        } else if ("2".equals(mCode)) {
            title = ResUtils.getString(R.string.interpersonal_share_industry_title, UserInfoManager.getNickName());
            content = R.string.interpersonal_share_industry_content;
            content2 = R.string.interpersonal_share_industry_content2;
        } else if ("3".equals(mCode)) {
            title = ResUtils.getString(R.string.interpersonal_share_company_title);
            content = R.string.interpersonal_share_company_content;
            content2 = R.string.interpersonal_share_company_content2;
        } else if ("4".equals(mCode)) {
            title = ResUtils.getString(R.string.interpersonal_share_school_title);
            content = R.string.interpersonal_share_school_content;
            content2 = R.string.interpersonal_share_school_content2;
        } else if ("5".equals(mCode)) {
            title = ResUtils.getString(R.string.interpersonal_share_fellow_title);
            content = R.string.interpersonal_share_fellow_content;
            content2 = R.string.interpersonal_share_fellow_content2;
        }else {
            Glide.with(getActivity())
                    .asBitmap()
                    .load(Share_Interpersonal_Picture_Url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            // The same bitmap is passed in both image positions of the title-less
                            // overload.
                            ShareUtils.shareInterpersonal(resource, resource, null);
                            $(LoadingProxy.class).close();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            $(LoadingProxy.class).close();
                        }
                    });
            // Returning here skips the templated share below, which needs the string ids that this
            // branch never set.
            return ;
        }
        // title, content and content2 are reassigned above and so are not effectively final; these
        // final copies are what the anonymous classes capture.
        String finalTitle = title;
        int finalContent = content;
        int finalContent2 = content2;
        Glide.with(getActivity())
                .asDrawable()
                .load(Share_Picture_Url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Fills the reusable share view with the downloaded drawable and the two
                        // content string ids chosen for the code.
                        mInterpersonalShareView.initView(resource, finalContent, finalContent2);
                        // The view is captured on the UI thread with a 500 ms delay after being
                        // filled.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Renders the share view at 358 by 284 dp converted to pixels; at
                                // a density of 3 that gives 1074 by 852 px.
                                Bitmap bitmap = BitmapUtils.getBitmap(mInterpersonalShareView, (int) ResUtils.dpToPx(358), (int)ResUtils.dpToPx(284));
                                ShareUtils.shareInterpersonal(finalTitle, bitmap, bitmap, null);
                                $(LoadingProxy.class).close();
                            }
                        }, 500L);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Both cleared and failed loads close the indicator, so it does not stay
                        // on screen when no image arrives.
                        $(LoadingProxy.class).close();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        $(LoadingProxy.class).close();
                    }
                });
    }

    @Override
    public void onClickItemChildView(int position, Object item,
                                     int viewType, View view,
                                     Object bindData, View bindView) {
        int id = view.getId();
        // Avatar and name taps share one path: rows without a user id are ignored, and the others
        // go to sendAvatarLog, which logs the tap and opens the profile.
        if(R.id.iv_avatar == id || R.id.tv_name == id){ //头像
            if(item instanceof InterpersonalInfoV2){
                String userId = ((InterpersonalInfoV2) item).getUserId();
                if(TextUtils.isEmpty(userId)){
                    return;
                }
                sendAvatarLog(userId);
            }
        }else if(R.id.iv_right == id){
            if(item instanceof InterpersonalInfoV2){
                InterpersonalInfoV2 interpersonalInfo = (InterpersonalInfoV2) item;
                // mUserId is stored before the empty check, so an empty id also replaces the
                // previous value.
                mUserId = interpersonalInfo.getUserId();
                if(TextUtils.isEmpty(mUserId)){
                    return;
                }
                String friend = interpersonalInfo.getFriend();
                // Friend "1" opens a private letter with the row's name and id, while "0", "2" and
                // "3" open the apply-friend screen. Any other value, such as "4" or null, does
                // nothing here.
                if("1".equals(friend)) { //聊一聊
                    MessageRouteUtil.goPrivateLetterActivity(getActivity(), interpersonalInfo.getUname(), mUserId);
                    InterpersonalLogUtils.sendT041ClickLog(12, 1);
                }else if("0".equals(friend) || "2".equals(friend) || "3".equals(friend)){ //申请添加好友
                    // The hosting activity is cast to BaseActivity, so this path requires the
                    // fragment to live in one.
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2((BaseActivity) getActivity(), mUserId);
                    int type = 1;
                    //根据人脉车间名称确定类型（推荐1，同城2，同行3，同企4，同校5，同乡6，其他0）
                    if (!ResUtils.getString(R.string.common_recommend_interpersonal).equals(mName)) {
                        if(ResUtils.getString(R.string.common_same_city).equals(mName)){
                            type = 2;
                        }else if(ResUtils.getString(R.string.common_same_trade).equals(mName)){
                            type = 3;
                        }else if(ResUtils.getString(R.string.common_same_enterprise).equals(mName)){
                            type = 4;
                        }else if(ResUtils.getString(R.string.common_same_school).equals(mName)){
                            type = 5;
                        }else if(ResUtils.getString(R.string.common_same_village).equals(mName)){
                            type = 6;
                        }else {
                            type = 0;
                        }
                    }
                    InterpersonalLogUtils.sendT046ClickLog(11, type);
                }
            }
        }else if(R.id.tv_states == id){
            if(item instanceof InterpersonalInfoV2){
                String friend = ((InterpersonalInfoV2) item).getFriend();
                // Only status "4" opens the recently-applied screen; other statuses are ignored.
                if ("4".equals(friend)) { //最近申请
                    InterpersonalRouteUtil.goInterpersonalRecentlyAppliedActivity(getActivity());
                }
            }
        }
    }

    private void sendAvatarLog(String userId){
        // Codes "1" to "5" map to entrance types 9 to 13, so "3" gives 11, while null or any other
        // code keeps 8. The log is sent with an empty second argument before the profile opens.
        int entranceType = 8;
        if ("1".equals(mCode)) {
            entranceType = 9;
        } else if ("2".equals(mCode)) {
            entranceType = 10;
        } else if ("3".equals(mCode)) {
            entranceType = 11;
        } else if ("4".equals(mCode)) {
            entranceType = 12;
        } else if ("5".equals(mCode)) {
            entranceType = 13;
        }
        InterpersonalLogUtils.sendT187ClickLog(entranceType, "");
        MyRouteUtils.goMy(getActivity(), userId);
    }

    @Override
    public boolean onBind(String apiTag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Only the list tag is handled here, but every tag still reaches the parent at the end.
        if("Get_Interpersonal_List".equals(apiTag)){
            // The holder is switched to state 3 for every list result, whatever the success flag
            // says.
            $(CommonHolderView.class).show(3);
            if(data instanceof InterpersonalInfoV2){
                InterpersonalInfoV2 interpersonalInfo = (InterpersonalInfoV2)data;
                mTotalPages = interpersonalInfo.getTotalPages();
                List<InterpersonalInfoV2> interpersonalInfoList = interpersonalInfo.getList();
                // The first page ends the pull-to-refresh on the parent
                // InterpersonalTabFragmentV3, if that is the parent, and later pages end the
                // load-more on arl_root.
                if(mCurrentPage == 1){
                    Fragment fragment = getParentFragment();
                    if(fragment instanceof InterpersonalTabFragmentV3){
                        ((InterpersonalTabFragmentV3)fragment).finishRefresh();
                    }
                }else {
                    AppRefreshLayout appRefreshLayout = (AppRefreshLayout) f(R.id.arl_root, AppRefreshLayout.class);
                    appRefreshLayout.finishLoadMore();
                }
                // The page's items are appended to the adapter; a null or empty page also marks
                // that there is no more data, which stops further load-more.
                $(CommonAdapter.class).addItems(interpersonalInfoList);
                if(interpersonalInfoList == null || interpersonalInfoList.isEmpty()){
                    AppRefreshLayout appRefreshLayout = (AppRefreshLayout) f(R.id.arl_root, AppRefreshLayout.class);
                    appRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // The whole adapter is counted, so the empty state appears only when nothing is loaded
            // at all, including when data is not an InterpersonalInfoV2.
            int size = $(CommonAdapter.class).getItemCount();
            if(size == 0){
                $(CommonHolderView.class).show(2);
                String empty;
                // The empty tip is the shared format filled with the category word for the code;
                // codes outside "1" to "5" use the recommend word.
                if("1".equals(mCode)){
                    empty = ResUtils.getString(R.string.interpersonal_empty_format,
                            ResUtils.getString(R.string.interpersonal_city));
                }else if("2".equals(mCode)){
                    empty = ResUtils.getString(R.string.interpersonal_empty_format,
                            ResUtils.getString(R.string.interpersonal_industry));
                }else if("3".equals(mCode)){
                    empty = ResUtils.getString(R.string.interpersonal_empty_format,
                            ResUtils.getString(R.string.interpersonal_company));
                }else if("4".equals(mCode)){
                    empty = ResUtils.getString(R.string.interpersonal_empty_format,
                            ResUtils.getString(R.string.interpersonal_school));
                }else if("5".equals(mCode)){
                    empty = ResUtils.getString(R.string.interpersonal_empty_format,
                            ResUtils.getString(R.string.interpersonal_fellow));
                }else {
                    empty = ResUtils.getString(R.string.interpersonal_empty_format,
                            ResUtils.getString(R.string.interpersonal_recommend));
                }
                // The skin is applied again every time the empty state is shown, before its texts
                // are set.
                InterpersonalSkinUtils.coverSkinInterpersonalBaseFragment(this);
                $(CommonHolderView.class).$(2, R.id.tv_tip)
                        .text(empty);
                // The invite button uses this fragment as its listener, so a tap reaches onClick
                // and starts shareInterpersonal.
                $(CommonHolderView.class).$(2, R.id.tv_operate)
                        .text(R.string.common_invite)
                        .listener(this)
                        .visible(true);
            }
        }
        // The parent still receives every bind, and its return value is what this method returns.
        return super.onBind(apiTag, bind, info, data, response, success);
    }
}
