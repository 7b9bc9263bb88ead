/*
 * Shows and edits the user's avatar, nickname and native place. initData first paints the cached
 * values from UserInfoManager, then requests the full detail, and onBind overwrites the fields
 * with it. A tap on the avatar opens the host activity's camera dialog. The picked file or Uri
 * comes back as a select_header event, is compressed, and on success is uploaded. The upload's
 * reply, type_single_file_upload, shows the new address and saves it. A tap on the native place
 * opens a routed city dialog; its choice returns as select_native_place and is saved by
 * setNativePlace.
 */
package net.vellarex.club.appuser.fragment;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryluban.utils.LuBanUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCity;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandSelectCityDialogProvider;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.bean.UserBaseInfoVOInfo;
import net.vellarex.club.commonuser.bean.UserDetailInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.PersonEditInfoPresenter;
import net.vellarex.club.commonuser.request.ModifyUserRequest;
import net.vellarex.club.commonysh.utils.UriUtils;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

/**
 * 个人资料-个人信息：头像、昵称、籍贯。The photo and the native place are chosen on the host
 * activity, which passes them back as {@link UserEvent#select_header} and
 * {@link UserEvent#select_native_place}; each change is saved at once.
 */
public class PersonEditInfoFragment extends BaseFragment<CommonHolder> {

    /**
     * One listener object is reused for every compression. onStart and onError do nothing, so a
     * failed compression leaves the avatar as it was, with no message.
     */
    private final OnCompressListener mOnCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            // The upload's reply comes back to onBind under type_single_file_upload.
            $(UploadPresenter.class).upload(file, "user");
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_fragment_person_edit_info;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.iv_avatar).listener(this);
        $(R.id.tv_native_place).listener(this);
    }

    @Override
    public void initData() {
        // The cached values fill the views right away, so they are not blank while the detail
        // request is pending.
        $(R.id.iv_avatar).image(UserInfoManager.getAvatar());
        $(R.id.tv_name).text(UserInfoManager.getNickName());
        $(PersonEditInfoPresenter.class).getDetailInfo(UserInfoManager.getId());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_avatar == id) {
            // The camera proxy of the activity gets the result and hands it to the activity.
            ((BaseActivity<?>) getActivity()).$(CameraProxy.class).showOpenItemDialog(R.string.common_picture);
        } else if (R.id.tv_native_place == id) {
            // The provider is looked up by route path on each tap. When none is returned, the tap
            // does nothing.
            ISupplyDemandSelectCityDialogProvider<?> provider = RouteManager.navigation(
                    "/net_vellarex_supplydemand/provider/SupplyDemandSelectCityDialogProvider", ISupplyDemandSelectCityDialogProvider.class);
            if (provider != null) provider.getCityDialog(getActivity(), new SupplyDemand()).show();
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(UserEvent.select_header)) {
            Object data = event.getData();
            String path = null;
            // A File gives its path directly, and a Uri is turned into a file path. Any other
            // data, or a Uri that yields no path, uploads nothing.
            if (data instanceof File) {
                path = ((File) data).getPath();
            } else if (data instanceof Uri) {
                path = UriUtils.getFileAbsolutePath(getActivity(), (Uri) data);
            }
            if (path != null) LuBanUtils.uploadPhoto(getActivity(), path, mOnCompressListener);
        } else if (event.isIt(UserEvent.select_native_place)) {
            // Data of another type is ignored, so nothing is shown or saved.
            if (event.getData() instanceof SupplyDemand) {
                setNativePlace(((SupplyDemand) event.getData()).getCityList());
            }
        }
    }

    /**
     * The place is kept as "province-city".
     */
    private void setNativePlace(List<SupplyDemandCity> cityList) {
        // A null or empty list changes nothing and sends no request.
        if (cityList == null || cityList.isEmpty()) return;
        StringBuilder nativePlace = new StringBuilder();
        // At most the first two names are joined with a dash. For example, three entries A, B and
        // C give "A-B", and a single entry A gives "A" with no dash.
        for (int i = 0; i < cityList.size() && i < 2; i++) {
            if (i > 0) nativePlace.append("-");
            nativePlace.append(cityList.get(i).getName());
        }
        // The label changes before the save request is sent.
        $(R.id.tv_native_place).text(nativePlace.toString());
        ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
        modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
        // Only the native place is set on the DTO. The avatar save below builds its request the
        // same way, with only the avatar set.
        modifyUserRequest.updateType = "all";
        modifyUserRequest.wxUserDTO.setNativePlace(nativePlace.toString());
        $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean isSuccess) {
        if ("Get_User_Detail_Info".equals(type)) {
            if (data instanceof UserDetailInfo) {
                UserBaseInfoVOInfo baseInfo = ((UserDetailInfo) data).getUserBaseInfoVOInfo();
                // When the detail has no base info, the fields keep the cached values painted in
                // initData.
                if (baseInfo != null) {
                    $(R.id.iv_avatar).image(baseInfo.getUavatar());
                    $(R.id.tv_name).text(baseInfo.getUname());
                    $(R.id.tv_native_place).text(baseInfo.getNativePlace());
                }
            }
        } else if ("type_single_file_upload".equals(type)) {
            // Only a successful String reply, the uploaded file's address, is used. It is shown
            // first and then saved as the avatar.
            if (isSuccess && data instanceof String) {
                $(R.id.iv_avatar).image(data);
                ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
                modifyUserRequest.wxUserDTO = new ModifyUserRequest.WxUserDTODTO();
                modifyUserRequest.updateType = "all";
                modifyUserRequest.wxUserDTO.setUavatar((String) data);
                $(PersonEditInfoPresenter.class).modifyUserInfo(modifyUserRequest);
            }
        }
        return super.onBind(type, bind, netWorkBindInfo, data, response, isSuccess);
    }
}
