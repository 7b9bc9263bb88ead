/*
 * Implements the chamber provider contract for web pages and application forms.
 * onShareOfWebViewJsToNative acts only on urls starting with the
 * ChamberResources.getBecomeAssociateWap prefix. It asks for the inviting-activity info and shows
 * a toast when the status is "1"; otherwise it asks for joint-venture info and opens its share
 * page, so the two requests always run in that order. The form-view getters hand back widget
 * classes, one pulldown select dialog is created lazily and reused until onDestroy detaches it,
 * and getPlatformNum reads two stored values.
 */
package net.vellarex.club.appchamber.provider;

import android.content.Context;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.data.ChamberResources;
import net.vellarex.club.appchamber.dialog.ChamberApplicationPulldownSelectDialog;
import net.vellarex.club.appchamber.utils.ChamberShareUtils;
import net.vellarex.club.appchamber.widget.CahmberApplicationSingleMultipleChoiceView;
import net.vellarex.club.appchamber.widget.ChamberApplicationAttachmentView;
import net.vellarex.club.appchamber.widget.ChamberApplicationFileSelectTitleView;
import net.vellarex.club.appchamber.widget.ChamberApplicationInputEditView;
import net.vellarex.club.appchamber.widget.ChamberApplicationRemarkView;
import net.vellarex.club.appchamber.widget.ChamberApplicationVerticalEditView;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesInfo;
import net.vellarex.commonchamber.bean.ChamberJointVentureInfo;
import net.vellarex.commonchamber.key.ChamberKey;
import net.vellarex.commonchamber.listener.OnFinishClickListener;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.provider.IChamberProvider;

public class ChamberProvider implements IChamberProvider, OnDestroyListener {
    private ChamberApplicationPulldownSelectDialog mChamberApplicationPulldownSelectDialog;

    @Override
    public void init(Context context) {

    }

    @Override
    public void onShareOfWebViewJsToNative(BaseActivity<CommonHolder> activity, String url) {
        // runOnUiThread runs the block at once when called on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(() -> {
            String urlPrefix = ChamberResources.getBecomeAssociateWap();
            // A null url, or one without the prefix, gives false, and then nothing happens.
            boolean checkAssociate = url != null && url.startsWith(urlPrefix);
            if (checkAssociate) {
                checkActivityInviting(activity);
            }
        });
    }

    /**
     * 检测活动是否正在进行中
     */
    private void checkActivityInviting(BaseActivity<CommonHolder> activity) {
        // Only onSuccess is overridden, so nothing in this class reacts to a failed request.
        activity.$(ChamberPresenter.class).invitingActivitiesInfo(new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String tag, Object data, Response<?> response) {
                if ("Inviting_Activities_Info".equals(tag) && data instanceof ChamberInvitingActivitiesInfo) {
                    ChamberInvitingActivitiesInfo info = (ChamberInvitingActivitiesInfo) data;
                    // Any status other than "1", including null, lets the share flow continue.
                    if ("1".equals(info.getStatus())) {
                        ToastUtils.showToast(R.string.chamber_invite_activity_unstart);
                    } else {
                        invitingShareAtOnce(activity);
                    }
                }
            }
        });
    }

    /**
     * 立即分享
     */
    private void invitingShareAtOnce(BaseActivity<CommonHolder> activity) {
        // Reached only after the first request succeeds with a status other than "1".
        activity.$(ChamberPresenter.class).jointVentureInfo(new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String tag, Object data, Response<?> response) {
                // Replies with another tag or a non-ChamberJointVentureInfo payload are ignored,
                // and no share page opens.
                if ("Joint_Venture_Info".equals(tag) && data instanceof ChamberJointVentureInfo) {
                    ChamberJointVentureInfo info = (ChamberJointVentureInfo) data;
                    ChamberShareUtils.goSharePageOfJointVenture(activity, info);
                }
            }
        });
    }

    /**
     * Getters return classes only; the caller creates the form views.
     */
    @Override
    public Class<ChamberApplicationVerticalEditView> getChamberVerticalEditFormViewClass() {
        return ChamberApplicationVerticalEditView.class;
    }

    @Override
    public Class<ChamberApplicationInputEditView> getChamberInputEditFormViewClass() {
        return ChamberApplicationInputEditView.class;
    }

    @Override
    public Class<CahmberApplicationSingleMultipleChoiceView> getChamberSingleMultipleChoiceFormViewClass() {
        return CahmberApplicationSingleMultipleChoiceView.class;
    }

    @Override
    public Class<ChamberApplicationFileSelectTitleView> getChamberFileSelectTitleFormViewClass() {
        return ChamberApplicationFileSelectTitleView.class;
    }

    @Override
    public Class<ChamberApplicationRemarkView> getChamberRemarkFormViewClass() {
        return ChamberApplicationRemarkView.class;
    }

    @Override
    public Class<ChamberApplicationAttachmentView> getChamberAttachmentFormViewClass() {
        return ChamberApplicationAttachmentView.class;
    }

    @Override
    public BaseDialog<CommonHolder> getChamberPostDialog(Context context, List<FormRegisterDTOInfo.SelectItemBean> selectList, int selectLabel, OnFinishClickListener onFinishClickListener) {
        // Created once and reused, so the context from the first call stays in use and later
        // context arguments are ignored until onDestroy.
        if (mChamberApplicationPulldownSelectDialog == null) {
            mChamberApplicationPulldownSelectDialog = new ChamberApplicationPulldownSelectDialog(context);
        }
        // Each call replaces the list, the selected label and the listener on the shared dialog.
        mChamberApplicationPulldownSelectDialog.setSelectList(selectList, selectLabel);
        mChamberApplicationPulldownSelectDialog.setOnFinishListener(onFinishClickListener);
        return mChamberApplicationPulldownSelectDialog;
    }

    @Override
    public String[] getPlatformNum() {
        // Index 0 holds Chamber_Num and index 1 holds Member_Num; a missing key gives an empty
        // string.
        return new String[]{MMKVManager.get(ChamberKey.Chamber_Num, ""), MMKVManager.get(ChamberKey.Member_Num, "")};
    }

    @Override
    public void onDestroy() {
        // After this the field is null, so the next getChamberPostDialog call builds a fresh
        // dialog.
        if (null != mChamberApplicationPulldownSelectDialog) {
            ClearUtils.detach(mChamberApplicationPulldownSelectDialog);
        }
        mChamberApplicationPulldownSelectDialog = null;
    }
}
