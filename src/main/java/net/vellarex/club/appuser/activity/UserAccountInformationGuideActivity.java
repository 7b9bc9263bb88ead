/*
 * Guides a user through setting a nickname, an avatar, interest tags and an identity, then sends
 * them to the matching identity setup screen. Tags come from the mList JSON literal into a
 * six-column grid, and their isSelect flags change in place as items are tapped. A new avatar goes
 * from camera or album through LuBan compression to UploadPresenter; the resulting URL arrives in
 * onBind and is sent in a ModifyUserRequest. A new nickname comes back from UserNameDialog and is
 * sent the same way. The next button checks all choices before it routes on mType and finishes,
 * and onDestroy then posts the selected tags.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.adapter.UserSelectButtonAdapter;
import net.vellarex.club.appuser.dialog.UserAvatarSettingDialog;
import net.vellarex.club.appuser.dialog.UserNameDialog;
import net.vellarex.club.appuser.listener.OnUserNameChangeListener;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.commondynamic.bean.DynamicSelectInterestInfo;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.bean.UserAccountInformationGuideInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.PersonEditInfoPresenter;
import net.vellarex.club.commonuser.request.ModifyUserRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.bean.SelectViewButtonViewInfo;
import net.vellarex.club.commonwidget.button.CommonSelectButton;

import top.zibin.luban.OnCompressListener;

/**
 * 功能描述：账号信息编辑
 */
public class UserAccountInformationGuideActivity extends BaseActivity<CommonHolder> implements OnCameraListener {

    /**
     * Header image loaded into R.id.iv by initData.
     */
    private final static String mHeaderUrl = "https://static-cdn.example/app/common_bg_user_account_information_guide_header.png";
    /**
     * A stored avatar equal to this URL or Default_WeChat_Avatar is kept in mAvatar but never
     * loaded into iv_head.
     */
    private static String Default_Avatar = "https://static-cdn.example/prod/user/863c6475f1294b859a06d1b737cbd817.png";
    private static String Default_WeChat_Avatar="https://thirdwx.qlogo.cn/mmopen/vi_32/POgEwh4mIHO4nibH0KlMECNjjGxQUq24ZEaGT4poC6icRiccVGKSyXwibcPq4BWmiaIGuG1icwxaQX6grC9VemZoJ8rg/132";
    //文案信息
    private final String mList = "[{\"isSelect\":false,\"labelId\":\"1\",\"label\":\"人脉结交\"},{\"isSelect\":false,\"labelId\":\"2\",\"label\":\"招社会组织\"},{\"isSelect\":false,\"labelId\":\"3\",\"label\":\"优选项目\"},{\"isSelect\":false,\"labelId\":\"4\",\"label\":\"自我提升\"},{\"isSelect\":false,\"labelId\":\"5\",\"label\":\"供需匹配\"}]";
    /**
     * Selected identity: empty until an identity row is tapped, then "1", "2" or "3". The next
     * button rejects empty and routes on the value.
     */
    private String mType = "";
    /**
     * Last known avatar URL, set from UserInfoManager in initData and replaced by each upload
     * result in updateUserAvatar.
     */
    private String mAvatar;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_account_information_guide;
    }

    @Override
    public void initLayout() {
        // The adapter returned by $(UserSelectButtonAdapter.class) is the one instance that every
        // later $ call on that class reads and writes, so selections made in the grid are what
        // onClick and onDestroy see.
        $(R.id.rv).gridManager(true, 6).adapter($(UserSelectButtonAdapter.class));
        $(UserSelectButtonAdapter.class).layout(CommonSelectButton.class);
    }

    @Override
    public void initData() {
        // Every parsed tag starts with isSelect false, so no interest is selected when the screen
        // opens.
        $(UserSelectButtonAdapter.class).setItems(GsonUtils.creatArray(mList, SelectViewButtonViewInfo.class));
        $(R.id.iv).image(mHeaderUrl);

        //设置默认数据
        String nickName = UserInfoManager.getNickName();
        // With no stored nickname, tv_name keeps its layout text; onClick treats the
        // common_account_setting_nickname string as no name at all.
        if (!TextUtils.isEmpty(nickName)) {
            $(R.id.tv_name).text(nickName);
        }
        String avatar = UserInfoManager.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            mAvatar = avatar;
            // Only a non-empty, non-default avatar is shown; default ones are remembered in
            // mAvatar but not displayed.
            if(!Default_Avatar.equals(mAvatar)&&!Default_WeChat_Avatar.equals(mAvatar)) {
                $(R.id.iv_head).image(mAvatar);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Collects selected tags in adapter order and posts them on every destroy, including the
        // one caused by finish after the next button; with nothing selected an empty list is
        // posted.
        super.onDestroy();
        //保存兴趣类型
        List<DynamicSelectInterestInfo> list = new ArrayList<>();
        for (int i = 0; i < $(UserSelectButtonAdapter.class).getItems().size(); i++) {
            if ($(UserSelectButtonAdapter.class).getItem(i).isSelect) {
                DynamicSelectInterestInfo interestInfo = new DynamicSelectInterestInfo();
                interestInfo.setLabelId($(UserSelectButtonAdapter.class).getItem(i).labelId);
                interestInfo.setLabel($(UserSelectButtonAdapter.class).getItem(i).label);
                list.add(interestInfo);
            }
        }
        $(DynamicPresenter.class).postSaveInterest(list);
    }

    @Override
    public void initEvent() {
        //头像和昵称
        $(R.id.tv_name).listener(this);
        // Name text, next button, avatar and edit icon all route to onClick, which tells them
        // apart by view id.
        $(R.id.cb_next).listener(this);
        $(R.id.iv_head).listener(this);
        $(R.id.iv_edit).listener(this);
        //身份选择
        setOnClickListener(R.id.iv_identity_1, R.id.tv_identity_1, R.id.cb_identity_1,
                R.id.iv_identity_2, R.id.tv_identity_2, R.id.cb_identity_2,
                R.id.iv_identity_3, R.id.tv_identity_3, R.id.cb_identity_3
        );
        // Routes grid item taps to onClickItemView, where tag selection is toggled.
        $(UserSelectButtonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Checks run in a fixed order: nickname, then at least one tag, then identity. The first
        // failure shows its toast and returns without leaving the screen.
        if (R.id.cb_next == v.getId()) {
            //校验昵称
            String userName = $(R.id.tv_name).text();
            // Trimming makes a name of only spaces fail the isEmpty check.
            userName = userName.trim();
            if (TextUtils.isEmpty(userName) || ResUtils.getString(R.string.common_account_setting_nickname).equals(userName)) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_edit_name_hint));
                return;
            }
            // A name that contains the common_user string anywhere, or equals common_wechat_user
            // exactly, is rejected as a default-looking name with its own hint.
            if (userName.contains(ResUtils.getString(R.string.common_user))
                    || ResUtils.getString(R.string.common_wechat_user).equals(userName)) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_edit_name_hint2));
                return;
            }
            //校验选择
            boolean isFlag = false;
            // Stops at the first selected tag; one is enough to pass.
            for (int i = 0; i < $(UserSelectButtonAdapter.class).getItems().size(); i++) {
                if ($(UserSelectButtonAdapter.class).getItem(i).isSelect) {
                    isFlag = true;
                    break;
                }
            }
            if (!isFlag) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_please_select_interest_tag));
                return;
            }
            //校验身份
            if (TextUtils.isEmpty(mType)) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_account_select_identity));
                return;
            }
            // Identity "3" opens the other-identity guide; "1" opens the identity guide with true
            // and "2" with false.
            if("3".equals(mType)){
                UserRouteUtils.goUserOtherIdentitySetupGuideActivity(this);
            }else {
                UserRouteUtils.goUserIdentitySetupGuideActivity(this, ("1".equals(mType)));
            }
            //发送日志
            UserLogUtils.sendT019ClickLog(
                    $(UserSelectButtonAdapter.class).getItems()
            );
            // Finishing leads to onDestroy, which saves the selected interest tags.
            finish();
            return;
        }
        if (R.id.iv_head == v.getId()) {
            // Cancelling the avatar dialog reattaches the grid with the same adapter instance.
            $(UserAvatarSettingDialog.class).setCancelListener(mOnCancelListener).show();
            return;
        }
        // Icon, text and checkbox of an identity row act the same. Checking one row's box clears
        // the other two, so at most one identity is checked and mType matches it.
        if (R.id.iv_identity_1 == v.getId() || R.id.tv_identity_1 == v.getId() || R.id.cb_identity_1 == v.getId()) {
            f(R.id.cb_identity_1, CheckBox.class).setChecked(true);
            f(R.id.cb_identity_2, CheckBox.class).setChecked(false);
            f(R.id.cb_identity_3, CheckBox.class).setChecked(false);
            mType = "1";
            return;
        }
        if (R.id.iv_identity_2 == v.getId() || R.id.tv_identity_2 == v.getId() || R.id.cb_identity_2 == v.getId()) {
            f(R.id.cb_identity_1, CheckBox.class).setChecked(false);
            f(R.id.cb_identity_2, CheckBox.class).setChecked(true);
            f(R.id.cb_identity_3, CheckBox.class).setChecked(false);
            mType = "2";
            return;
        }
        if(R.id.iv_identity_3 == v.getId() || R.id.tv_identity_3 == v.getId() || R.id.cb_identity_3 == v.getId()){
            f(R.id.cb_identity_1, CheckBox.class).setChecked(false);
            f(R.id.cb_identity_2, CheckBox.class).setChecked(false);
            f(R.id.cb_identity_3, CheckBox.class).setChecked(true);
            mType = "3";
            return;
        }
        // Opens the name dialog with the trimmed current name, or an empty field while tv_name
        // still shows the placeholder nickname string.
        if (R.id.tv_name == v.getId() || R.id.iv_edit == v.getId()) {
            String name = $(R.id.tv_name).text();
            name = name.trim();
            //配置数据
            $(UserNameDialog.class).setUserName(ResUtils.getString(R.string.common_account_setting_nickname).equals(name) ? "" : name)
                    .setOnUserNameChangeListener(mOnUserNameChangeListener).show();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        // Flips isSelect on the item object itself and redraws only that row; these flags are the
        // tag state that onClick and onDestroy read.
        if (item instanceof SelectViewButtonViewInfo) {
            ((SelectViewButtonViewInfo) item).isSelect = !((SelectViewButtonViewInfo) item).isSelect;
            $(UserSelectButtonAdapter.class).notifyItemChanged(position);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object result, Object response, boolean success) {
        // A string result of a single-file upload is taken as the new avatar URL. It is sent to
        // the server and shown at once, then the base class still handles the bind.
        if ("type_single_file_upload".equals(type) && result instanceof String) {
            String url = (String) result;
            updateUserInfo(url, false);
            updateUserAvatar(url);
        }
        return super.onBind(type, bind, bindInfo, result, response, success);
    }

    @Override
    public void onGetAlbum(Uri photoUri) {

    }

    @Override
    public void onGetCameraPhoto(File photoFile) {
        // Camera photos take the same compress-then-upload path as album picks, through
        // onCompressListener.
        LuBanUtils.uploadPhoto(this, photoFile.getPath(), onCompressListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK is ignored. Request code 1001 is the album pick, and
        // only its first returned path is used.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (Activity.RESULT_OK == resultCode && 1001 == requestCode) {
            //相册回调
            ArrayList<String> strings = data.getStringArrayListExtra(MediaIntent.Media_Type);
            // A null or empty list from the album means nothing was picked, so no upload starts.
            if (strings != null && strings.size() > 0) {
                LuBanUtils.uploadPhoto(this, strings.get(0), onCompressListener);
            }
        }
    }

    /**
     * Compression start and failure are ignored; only a successful compressed file moves on.
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            // Uploads the compressed file with the "user" tag; a string result of
            // type_single_file_upload is what onBind turns into the new avatar.
            $(UploadPresenter.class).upload(file, "user");
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    /**
     * 弹窗关闭回调
     */
    private DialogInterface.OnCancelListener mOnCancelListener = dialog -> {
        //恢复选中数据
        $(R.id.rv).gridManager(
                true, 6).adapter($(UserSelectButtonAdapter.class));

    };

    /**
     * 昵称修改
     */
    private OnUserNameChangeListener mOnUserNameChangeListener = name -> {
        // Shows the chosen name at once, then sends it to the server.
        $(R.id.tv_name).text(name);
        updateUserInfo(name, true);
    };

    /**
     * 更新数据
     */
    private void updateUserInfo(String content, boolean isUserName) {
        // updateType is "all", yet only one field of wxUserDTO is set: uname when isUserName is
        // true, otherwise uavatar. For example, the upload path sends uavatar=url with uname left
        // unset.
        ModifyUserRequest userRequest = new ModifyUserRequest();
        userRequest.updateType = "all";
        userRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
        if (isUserName) {
            userRequest.wxUserDTO.setUname(content);
        } else {
            userRequest.wxUserDTO.setUavatar(content);
        }
        $(PersonEditInfoPresenter.class).modifyUserInfo(userRequest);
    }

    /**
     * 更新头像
     */
    private void updateUserAvatar(String avatar) {
        // Keeps mAvatar in step with the shown image so later default-avatar checks use the
        // uploaded URL.
        mAvatar = avatar;
        $(R.id.iv_head).image(mAvatar);
    }

    /**
     * 是否可用
     */
    private void changeEnable() {
        //检查昵称
        String userName = $(R.id.tv_name).text();
        boolean nameIsDefault=TextUtils.isEmpty(userName)||userName.contains(ResUtils.getString(R.string.common_user))
                ||ResUtils.getString(R.string.common_wechat_user).equals(userName);

        //检查头像
        boolean avatarIsDefault = TextUtils.isEmpty(mAvatar) ||Default_Avatar.equals(mAvatar)||Default_WeChat_Avatar.equals(mAvatar)||
                ResUtils.getString(R.string.common_wechat_user).equals($(R.id.tv_name).text());
        //检查身份
        boolean selectIsDefault = TextUtils.isEmpty(mType);
        boolean isFlag = false;
        for (int i = 0; i < $(UserSelectButtonAdapter.class).getItems().size(); i++) {
            if ($(UserSelectButtonAdapter.class).getItem(i).isSelect) {
                isFlag = true;
            }
        }

        //检查兴趣标签
        if (!isFlag) {
            $(R.id.cb_next).isEnabled(false);
            return;
        }
        if (nameIsDefault || avatarIsDefault || selectIsDefault) {
            $(R.id.cb_next).isEnabled(false);
            return;
        }
        $(R.id.cb_next).isEnabled(true);
    }

    private void selectIdentity(UserAccountInformationGuideInfo info) {
    }

}
