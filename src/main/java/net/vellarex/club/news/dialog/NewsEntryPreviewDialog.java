/*
 * Shows a preview card for one encyclopedia entry and routes onward from it. The caller passes the
 * entry to setEntryPreviewInfo, which stores it in mItem and fills the header image, name,
 * description, left-button state and position line. Click handlers, the two-button listener and
 * onBind all read mItem, so that call has to come first. The left button logs in first, then
 * requests chamber info for template "2" or friendship status for template "1". onBind receives
 * those results and opens the chamber home, a private letter, or a profile. The right button opens
 * the full entry page, the header opens the cover images, and feedback opens the contact page.
 */
package net.vellarex.club.news.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.modelbossinbaike.BaikeIdentityInfo;
import net.kd.servicebossinbaike.data.BaikeYshApis;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.vellarex.club.commonexternal.presenter.BaikePresenter;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.bean.NewsEncyclopediaEntryInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.CommonTwoButton;
import net.vellarex.club.commonwidget.listener.OnClickTwoButtonListener;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.utils.NewsLogUtils;
import net.vellarex.commonchamber.bean.ChamberDetailInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class NewsEntryPreviewDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
    /**
     * Set only by setEntryPreviewInfo; onClick, onBind and the two-button listener dereference it
     * without a null check.
     */
    private NewsEncyclopediaEntryInfo mItem;

    public NewsEntryPreviewDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.news_dialog_entry_preview;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Each of these views reports to onClick, which dispatches on the view id.
        $(R.id.tv_feedback).listener(this);
        $(R.id.iv_header_bg).listener(this);
        $(R.id.iv_close).listener(this);
        f(R.id.ctb,CommonTwoButton.class).setClickListener(mOnClickTwoButtonListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if(R.id.iv_close == viewId){
            dismiss();
        }else if(R.id.iv_header_bg == viewId){
            if(!TextUtils.isNull(mItem.coverUrl)){
                // coverUrl is comma-separated: "a.jpg,b.jpg" becomes the list [a.jpg, b.jpg], and
                // the viewer opens at index 0.
                String[] split = mItem.coverUrl.split(",");
                // Arrays.asList gives a fixed-size view; copying it gives a real ArrayList for the
                // route call.
                ArrayList<String> coverList = new ArrayList<>(Arrays.asList(split));
                MediaRouteUtil.goMediaImageViewActivity(getContext(),0,coverList,false);
            }
        }else if(R.id.tv_feedback == viewId){
            // The contact page is started by route path string, then a page-entry log is sent for
            // the owner activity.
            RouteManager.start("/kd_servicebaike/activity/BaikeContactUsActivity",getContext());
            NewsLogUtils.sendNewsEntryPreviewDialogEnterPageLog(getOwnerActivity());
        }
    }

    @Override
    public boolean onBind(String apiTag, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // The friendship answer comes back as a Boolean requested by the template "1" left-button
        // click.
        if(BaikeYshApis.Get_Friend_Ship.equals(apiTag)){
            if(data instanceof Boolean){
                boolean isFriend = (Boolean) data;
                String ueerId = mItem.objectId;
                String userName = mItem.userName;
                // A friend gets a private letter, but only when both the id and the name are
                // non-empty; a non-friend gets that user's profile page, with no emptiness check.
                if(isFriend){
                    if(!android.text.TextUtils.isEmpty(ueerId)  && !android.text.TextUtils.isEmpty(userName)){
                        MessageRouteUtil.goPrivateLetterActivity(getContext(), userName, ueerId);
                    }
                }else {
                    MyRouteUtils.goMy(getContext(), ueerId);
                }
            }
        }else if("Get_Chamber_Home_Tab_Info".equals(apiTag)){
            if(data instanceof ChamberDetailInfo){
                ChamberDetailInfo info = (ChamberDetailInfo) data;
                ChamberDetailInfo.ChamberInfo chamber = info.getChamber();
                // Without a chamber inside the result nothing opens and the method returns early.
                if(chamber == null){
                    return false;
                }
                LoginUtils.goLoginPage(getActivityData(), isLoginSuccess ->
                        ChamberRouteUtils.goChamberHome(getContext(), chamber.id, chamber.ckey,chamber.name,chamber.systemLogo));
            }
        }
        // Every path ends by returning false.
        return false;
    }

    /**
     * Stores the entry and fills the views in one step, then returns this so calls can be chained.
     */
    public NewsEntryPreviewDialog setEntryPreviewInfo(NewsEncyclopediaEntryInfo item) {
        mItem = item;
        initUI(item);
        return this;
    }

    public void initUI(NewsEncyclopediaEntryInfo item){
        // Only the first comma-separated cover is shown: "a.jpg,b.jpg" displays a.jpg; with no
        // cover, the default head drawable is used.
        if(!TextUtils.isNull(item.coverUrl)){
            String[] split = item.coverUrl.split(",");
            $(R.id.iv_header_bg).image(split[0]);
        }else {
            $(R.id.iv_header_bg).image(Integer.valueOf(R.drawable.common_ic_new_default_head));
        }
        $(R.id.tv_user_name).text(item.encyclopediaName);

        String introduction = item.introduction;
        // A null-like introduction is set as it is; otherwise its HTML is reduced to text by
        // RichTextUtils.returnAllContentFromHtml.
        if(TextUtils.isNull(introduction)){
            $(R.id.tv_des).text(introduction);
        }else {
            String str = RichTextUtils.returnAllContentFromHtml(introduction);
            $(R.id.tv_des).text(str);
        }

        // Template "2" labels the left button for the chamber home page and shows it only when
        // accessKey is present; templates other than "1" and "2" leave the button untouched.
        if("2".equals(item.template)){
            f(R.id.ctb,CommonTwoButton.class)
                    .setLeftText(ResUtils.getString(R.string.common_chamber_home_page))
                    .setLeftVisit(TextUtils.isNull(item.accessKey) ? false : true);
        }else if("1".equals(item.template)){
            // For template "1" the chat button is shown to guests, or to a logged-in user viewing
            // someone else's entry, and in both cases only when accessKey is present.
            boolean visit = false;
            if(UserInfoManager.isLogin()){
                String ueerId = item.objectId;
                if(!UserInfoManager.getId().equals(ueerId)){
                    visit = true;
                }
            }else {
                visit = true;
            }
            f(R.id.ctb,CommonTwoButton.class)
                    .setLeftText(ResUtils.getString(R.string.common_find_chat))
                    .setLeftVisit(visit && (TextUtils.isNull(item.accessKey) ? false : true));
        }

        BaikeIdentityInfo baikeIdentityInfo = item.orgPositionInfo;
        String position = null;
        String compay = null;
        if(baikeIdentityInfo != null){
            position = baikeIdentityInfo.position;
            compay = baikeIdentityInfo.organizationName;
        }
        // Company visibility is decided from the raw company name, before the separator is added.
        boolean visiblePosition = !android.text.TextUtils.isEmpty(position);
        boolean visibleCompay = !android.text.TextUtils.isEmpty(compay);
        $(R.id.tv_post).text(position).visible(visiblePosition);
        if(visiblePosition){
            // With a position, the company gets a separator prefix: position "CTO" and company "X"
            // show as "CTO" and " | X".
            compay = (" | "+compay);
        }
        $(R.id.tv_company).text(compay).visible(visibleCompay);
    }



    private OnClickTwoButtonListener mOnClickTwoButtonListener = new OnClickTwoButtonListener() {
        @Override
        public void clickLeft(View view) {
            // Both left-button actions run only from the login callback; their results arrive
            // later in onBind.
            LoginUtils.goLoginPage(getActivityData(), isLoginSuccess -> {
                if("2".equals(mItem.template)){//商会
                    $(ChamberPresenter.class).getChamberHomeInfo(mItem.objectId);
                }else if("1".equals(mItem.template)){//百科
                    $(BaikePresenter.class).getFriendShip(mItem.objectId);
                }

            });
        }

        @Override
        public void clickRight(View view) {
            // encyclopediaId is parsed with Long.parseLong, which throws NumberFormatException
            // when it is null or not numeric.
            BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), Long.parseLong(mItem.encyclopediaId));
            NewsLogUtils.sendNewsEntryPreviewDialogEnterPageLog2(getOwnerActivity());
        }
    };
}
