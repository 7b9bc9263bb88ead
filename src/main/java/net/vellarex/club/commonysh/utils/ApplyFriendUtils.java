/*
 * Offers two ways to start a friend request. The V2 method hands straight off to
 * GoUtils.goAddFriend. The other asks InterpersonalPresenter for a user-info state and branches on
 * the Boolean it delivers: false opens the apply-add-friend page with request code 2060, and true
 * shows a dialog whose right button opens user settings V2.
 */
package net.vellarex.club.commonysh.utils;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.R;

/**
 * 说明:申请成为好友工具类
 */
public class ApplyFriendUtils {

    /**
     * 功能描述:跳转申请添加好友页面V2
     *
     * @param userId 用户id
     */
    public static void goInterpersonalApplyAddFriendActivityV2(BaseActivity<CommonHolder> baseActivity, String userId) {
        GoUtils.goAddFriend(baseActivity,userId);
    }

    /**
     * 功能描述:跳转申请添加好友页面
     *
     * @param userId 用户id
     */
    public static void goInterpersonalApplyAddFriend(BaseActivity<CommonHolder> baseActivity, String userId) {
        baseActivity.$(InterpersonalPresenter.class).getUserInfoStates(new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String type, Object data, Response<?> response) {
                // Data that is not a Boolean falls through silently, so the user gets no feedback
                // in that case.
                if (data instanceof Boolean){
                    boolean is = (boolean) data;
                    if (!is){
                        // userId is checked only on this branch, because the dialog branch does
                        // not use it.
                        if (android.text.TextUtils.isEmpty(userId)){
                            return;
                        }
                        // 2060 is passed on as the request code for the apply page.
                        InterpersonalRouteUtil.goInterpersonalApplyAddFriendActivityV2(baseActivity,userId, 2060);
                    }else {
                        // The left button is empty, so choosing it only does whatever DialogUtils
                        // does by default.
                        DialogUtils.show(baseActivity, ResUtils.getString(R.string.common_improve_personal_information_prompts), new CustomBaseDialogListener() {
                            @Override
                            public void onRight(Object data) {
                                //跳转用户设置页面V2
                                UserRouteUtils.goUserSettingActivityV2(baseActivity,false);
                            }

                            @Override
                            public void onLeft(Object data) {

                            }
                        });
                    }
                }
            }

            // A failed request is ignored, so neither the page nor the dialog appears.
            @Override
            public void onFailed(String type, int code, String message, Response<?> response) {

            }
        });
    }
}
