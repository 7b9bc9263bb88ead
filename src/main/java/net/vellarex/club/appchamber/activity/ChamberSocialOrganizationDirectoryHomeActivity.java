/*
 * Shows the home page of one social organization directory entry, which arrives in the intent as a
 * ListDTO kept in mItem. At startup it requests the home details and the main persons by the
 * entry's key, and onBind fills the header, introduction, follow state and person rows from those
 * responses. mInfo, set by the home response, then backs the follow toggle and the join-status
 * check; a successful follow change is broadcast as a follow-update event. Sharing builds a share
 * card from mItem, waits for the background image to load, renders the card to a bitmap and shares
 * it together with a picture URL chosen from the logo or custom avatar.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.kd.libraryglide.GlideUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ChamberShareChamberView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberJoinStatus;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryHomeInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.PendingChamberPersonInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社会组织 名录 home
 */
public class ChamberSocialOrganizationDirectoryHomeActivity extends BaseActivity<CommonHolder> {
    /**
     * Set only by the directory-home response; the follow, share-status and join-status paths
     * dereference it, so they do nothing until that response has arrived.
     */
    private ChamberSocialOrganizationDirectoryHomeInfo mInfo;
    /**
     * Entry taken from the intent extra ChamberIntents.Item; the click, share and bind paths read
     * it without a null check, so they rely on initData having found it.
     */
    private ChamberSocialOrganizationDirectoryInfo.ListDTO mItem;
    /**
     * Background drawn behind the share card before it is rendered.
     */
    private static final String Share_Background_Url = "https://cdn.example/app/chamber/common_ic_chamber_home_bg.png";
    /**
     * Share picture used when there is no system logo and the custom avatar is neither default
     * head 2 nor default head 3.
     */
    private static final String Share_Picture_Url = "https://cdn.example/test/organization/default-logo1.png";
    /**
     * Share picture for default head 2; the next constant is the one for default head 3.
     */
    private static final String Share_Picture_Url2 = "https://cdn.example/test/organization/default-logo2.png";
    private static final String Share_Picture_Url3 = "https://cdn.example/test/organization/default-logo3.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_social_organization_directory_home;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
       $(R.id.ll_share).listener(this);
       $(R.id.ll_follow).listener(this);
       $(R.id.tv_share).listener(this);
       $(R.id.tv_join).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast assumes the extra holds a directory ListDTO; a missing extra leaves mItem
            // null, and then no request is sent.
            mItem = (ChamberSocialOrganizationDirectoryInfo.ListDTO) intent.getSerializableExtra(ChamberIntents.Item);
        }
        if (mItem != null){
            String ckey = mItem.getCkey();
            // Both requests need a non-empty key; without one, the page keeps its layout defaults.
            if (!TextUtils.isEmpty(ckey)){
                $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrganizationDirectoryHome(ckey);
                $(ChamberSocialOrganizationDirectoryPresenter.class).getPendingChamberPerson(ckey);
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_share == id) {
            share();
        }else if(R.id.ll_follow == id && mInfo != null){
            if (mInfo.getFollowChamber()) {
                // Unfollowing asks for confirmation first; the dialog's right button sends the
                // unfollow request through mFollowCustomBaseDialogListener.
                DialogUtils.show(this,R.string.common_unfollow_tips,null,mFollowCustomBaseDialogListener,null,R.string.cancel,null);
            }else{
                // Following needs no confirmation; the result comes back in onBind as
                // Post_Follow_Chamber.
                $(ChamberPresenter.class).postFollowChamber(mItem.getCkey());
            }
        }else if(R.id.tv_share == id){
            ChamberPresenter presenter = $(ChamberPresenter.class);
            // The result is handled in onBind under Get_Join_Chamber_Status, which decides between
            // a toast and the apply page.
            presenter.getJoinStatus(mItem.getChamberId());
        }
        else if(R.id.tv_join == id){
            ChamberRouteUtils.goChamberSocialOrganizationDirectoryJoinActivityV3(this,false);
        }
    }
    private void share() {
        // Repeated taps within the fast-click window are dropped before the loading dialog opens.
        if (FastClickUtil.isFastClick()){
            return;
        }
        $(LoadingProxy.class).show(false);
        String systemLogo = mItem.getSystemLogo();
        ChamberShareChamberView shareChamberView = $(ChamberShareChamberView.class)
                .setName(mItem.getChamberName());
                // Same avatar rule as the header in onBind: the system logo URL when present, else
                // the custom avatar drawable, else default head 1.
                if (TextUtils.isEmpty(systemLogo)) {
                    Integer customAvatar = mItem.getCustomAvatar();
                    shareChamberView.setAvatar(ResUtils.getDrawable(customAvatar == null ? R.drawable.common_ic_chamber_default_head_1 : customAvatar));
                } else {
                    shareChamberView.setAvatar(systemLogo);
                }

                // The share card is rendered only after the background image loads; the loading
                // dialog closes in shareChamber, or in onLoadFailed when the load fails.
                Glide.with(this).asDrawable().load(Share_Background_Url).into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        shareChamberView.setBg(resource);
                        shareChamber(shareChamberView);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        $(LoadingProxy.class).close();
                    }
                });


    }
    private void shareChamber(View aView) {
        // Renders the card view to a bitmap of 375 by 300 dp, converted to pixels for the device.
        Bitmap bitmap = net.vellarex.club.commonysh.utils.BitmapUtils.getBitmap(aView, (int) ResUtils.dpToPx(375), (int) ResUtils.dpToPx(300));

        String systemLogo = mItem.getSystemLogo();
        // Without a system logo, the share picture follows the custom avatar. For example, default
        // head 3 picks Share_Picture_Url3, while head 1 or a null avatar falls back to
        // Share_Picture_Url.
        if (TextUtils.isEmpty(systemLogo)) {
            Integer customAvatar = mItem.getCustomAvatar();
            if (customAvatar != null && R.drawable.common_ic_chamber_default_head_2 == customAvatar){
                systemLogo = Share_Picture_Url2;
            }else if (customAvatar != null && R.drawable.common_ic_chamber_default_head_3 == customAvatar){
                systemLogo = Share_Picture_Url3;
            }else{
                systemLogo = Share_Picture_Url;
            }
        }
        // The same rendered bitmap is passed for both image arguments.
        ShareUtils.shareSocialOrganizationDirectoryChamber(UserInfoManager.getNickName(), mItem.getChamberName(), bitmap, bitmap, mItem.getChamberId(),mItem.getCkey(),systemLogo,null);
        $(LoadingProxy.class).close();
    }
    /**
     * Invite image decoded on first use by mInviteCustomBaseDialogListener and reused after that.
     */
    private Bitmap mBitmap;

    @Override
    public boolean onBind(String aTag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
      if ("Get_Social_Organization_Directory_Home".equals(aTag)) {
          if (data instanceof ChamberSocialOrganizationDirectoryHomeInfo){
              mInfo = (ChamberSocialOrganizationDirectoryHomeInfo) data;
              // Same avatar choice as in share: the logo URL, else the custom avatar, else default
              // head 1.
              String systemLogo = mItem.getSystemLogo();
              if (TextUtils.isEmpty(systemLogo)){
                  Integer customAvatar = mItem.getCustomAvatar();
                  $(R.id.iv).image(customAvatar == null ? Integer.valueOf(R.drawable.common_ic_chamber_default_head_1) : customAvatar);
              }else{
                  $(R.id.iv).image(systemLogo);
              }
              $(R.id.tv_name).text(mInfo.getName());
              // The president value and its label show only when a president name is present.
              $(R.id.tv_post_value).visible(!TextUtils.isEmpty(mInfo.getPresident()));
              $(R.id.tv_post).visible(!TextUtils.isEmpty(mInfo.getPresident()));
              $(R.id.tv_post_value).text(mInfo.getPresident());// 会长
              String time = "";
              String establishTime = mInfo.getEstablishTime();
              if (!TextUtils.isEmpty(establishTime)) {
                  // The establish time arrives as a numeric string and is formatted as year, month
                  // and day; an empty value leaves the field blank.
                  time = TimeUtils.getFormatYmd(Long.parseLong(establishTime));
              }
              $(R.id.tv_time_value).text(time);// 成立时间
              $(R.id.tv_code_value).text(mInfo.getSocialCode());// "统一社会信用代码"
              // params holds a JSON string. Only a non-empty business value shows the introduction
              // section, and a parse error is logged while the section stays as it was.
              if (!TextUtils.isEmpty(mInfo.getParams())){
                  try {
                      JSONObject jsonObject = new JSONObject(mInfo.getParams());
                      if (jsonObject.has("business")){
                          String business = jsonObject.getString("business");
                          if (!TextUtils.isEmpty(business)){
                              $(R.id.ll_introduce).visible(true);
                              $(R.id.tv_des).text(business);
                          }
                      }
                  } catch (JSONException e) {
                      LogUtils.e(this,e);
                  }
              }
              // Passing false applies the loaded follow state without broadcasting it.
              setFollowView(mInfo.getFollowChamber(),false);


          }
      }else if ("Post_Follow_Chamber".equals(aTag)){
          if (success){
              // Only a successful request changes the view, and passing true here also broadcasts
              // the change.
              setFollowView(true,true);
          }
      } else if ("Post_Unfollow_Chamber".equals(aTag)){
          if (success){
              setFollowView(false,true);
          }
      } else if("Get_Pending_Chamber_Person".equals(aTag)){
          if (data instanceof List){
              List<PendingChamberPersonInfo> personInfoList = (List<PendingChamberPersonInfo>) data;
              // An empty list leaves the main-persons section as the layout defines it.
              if (personInfoList.size() > 0) {
                  $(R.id.ll_main_person).visible(true);
                  // The section title is the fixed label followed by the count; for example, three
                  // persons give the label with 3 appended.
                  $(R.id.tv_person_num).text("主要人员"+personInfoList.size());
                  for (int i = 0; i < personInfoList.size(); i++) {
                      View view = View.inflate(this, R.layout.chamber_item_detail_person, null);
                      ImageView iv_head = view.findViewById(R.id.iv_head);
                      TextView tv_head = view.findViewById(R.id.tv_head);
                      TextView tv_name = view.findViewById(R.id.tv_name);
                      TextView tv_position = view.findViewById(R.id.tv_position);
                      // 图片为空
                      if (net.vellarex.club.commonysh.utils.TextUtils.isNull(personInfoList.get(i).getAvatar())) {
                          tv_head.setVisibility(View.VISIBLE);
                          iv_head.setVisibility(View.GONE);
                          tv_head.setText(personInfoList.get(i).getName().substring(0,1));
                      } else {
                          tv_head.setVisibility(View.GONE);
                          iv_head.setVisibility(View.VISIBLE);
                          GlideUtils.displayImage(this, personInfoList.get(i).getAvatar(), iv_head);
                      }
                      tv_name.setText(personInfoList.get(i).getName());
                      tv_position.setText(personInfoList.get(i).getPosition());
                      // Rows are appended to ll_person, after anything already in it.
                      $(R.id.ll_person).addView(view);
                  }
              }
          }
      }else if("Get_Join_Chamber_Status".equals(aTag)){
          // Needs mInfo because the toasts and the apply item use the organization name.
          if (data instanceof ChamberJoinStatus && mInfo != null){
              int status = ((ChamberJoinStatus) data).status;
              // Status 1 means already a member and 0 means under review; any other value opens
              // the apply page with the name and an empty key.
              if (1 == status){
                  ToastUtils.showToast("您已是" + mInfo.getName() + "的会员,无需重新认证");
              }else if (status == 0){
                  ToastUtils.showToast("您提交的" + mInfo.getName() + "会员入驻,正在审核中");
              }else{
                  ChamberSocialOrganizationDirectoryInfo.ListDTO item = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
                  item.setChamberName(mInfo.getName());
                  item.setCkey("");
                  ChamberRouteUtils.goToApplySocialOrganizationActivity(this,item);
              }
          }
      }
        return super.onBind(aTag, sender, bindInfo, data, extra, success);
    }
    /**
     * A null flag is treated as not followed. mInfo must already be set, because the new state is
     * copied into it so the next follow tap picks the right branch.
     */
    private void setFollowView(Boolean isFollowChamber, boolean isUpdatedFollow) {
        if (isFollowChamber != null && isFollowChamber) {
            $(R.id.iv_follow).image(ResUtils.getDrawable(R.drawable.common_ic_done));
            $(R.id.tv_follow).text(ResUtils.getString(R.string.common_followed)).textColor(ResUtils.getColor(R.color.gray_999999));
            mInfo.setFollowChamber(true);
        } else {
            $(R.id.iv_follow).image(ResUtils.getDrawable(R.drawable.common_ic_add_main));
            $(R.id.tv_follow).text(ResUtils.getString(R.string.common_follow)).textColor(ResUtils.getColor(R.color.theme_main));
            mInfo.setFollowChamber(false);
        }

        // When true, Chamber_Follow_Update is sent with this entry's key and the new follow state.
        if (isUpdatedFollow) {
            ChamberInfo chamberInfo = new ChamberInfo();
            chamberInfo.setCkey(mItem.getCkey());
            chamberInfo.setFollowChamber(isFollowChamber);
            EventManager.send(ChamberEvent.Chamber_Follow_Update, chamberInfo);
        }
    }


    // 取消关注确认弹窗
    private final CustomBaseDialogListener mFollowCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object aObj) {

        }

        @Override
        public void onRight(Object aObj) {
            // The right button confirms the unfollow; the result comes back in onBind as
            // Post_Unfollow_Chamber.
            $(ChamberPresenter.class).postUnfollowChamber(mItem.getCkey());
        }
    };
    /**
     * On confirm, shares the fixed join image from resources, with the loading dialog shown around
     * the share call.
     */
    private final CustomBaseDialogListener mInviteCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object aObj) {
        }

        @Override
        public void onRight(Object aObj) {
            $(LoadingProxy.class).show(false);
            if (mBitmap == null) {
                mBitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_social_organization_join, ChamberSocialOrganizationDirectoryHomeActivity.this);
            }
                ShareUtils.shareSocialOrganizationJoin(mBitmap,mBitmap,null);
            $(LoadingProxy.class).close();
        }
    };

}
