/*
 * Real-name authentication form that shows name and ID number cells and drives three UserPresenter
 * requests. realNameAuthentication, recognizeIdCard and requestRealNameInfo start the calls.
 * onBind receives the replies by tag, closes the loading dialog where one was shown, fills the
 * cells or stores the RealNameInfo, and forwards the outcome to the registered
 * UserRealNameAuthenticationCallback. setIdCardImage must be called before realNameAuthentication,
 * because the request reads the photo paths from fields; editMode toggles the v_shade overlay over
 * the form.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.functionwidget.editcell.widget.EditCellView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.listener.UserRealNameAuthenticationCallback;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonuser.bean.AuditResultInfo;
import net.vellarex.club.commonuser.bean.IdCardInfo;
import net.vellarex.club.commonuser.bean.RealNameInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.OcrRequest;

/**
 * 描述：用户-实名弹窗--散件
 */
public class UserRealNameAuthenticationView extends FrameLayout implements IView<WidgetHolder> , View.OnClickListener, OnNetWorkBindListener {

    private WidgetHolder mHolder;
    /**
     * Last RealNameInfo received from Get_Real_Name_Audit_Info; it is null until that reply
     * arrives and is returned as is by getRealNameInfo.
     */
    private RealNameInfo mRealNameInfo;
    /**
     * Photo paths from setIdCardImage, read only when realNameAuthentication builds the
     * OcrRequest; they stay null if setIdCardImage was never called.
     */
    private String mMationalEmblemImage;
    private String mHeadImage;
    /**
     * Optional listener. Each notification checks it for null, so a reply that arrives before it
     * is set still updates the UI but reaches no callback.
     */
    private UserRealNameAuthenticationCallback userRealNameAuthenticationCallback;

    public UserRealNameAuthenticationView(@NonNull Context context) {
        this(context, null);
    }

    public UserRealNameAuthenticationView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserRealNameAuthenticationView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_real_name_authentication, this);
    }

    @Override
    public void init(Object object) {
        // Runs layout, then data, then event; only initEvent does any work, which is wiring the
        // shade's click.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // onClick is empty, so a tap on the shade reaches this listener and triggers nothing.
        getHolder().$(R.id.v_shade)
                .listener(this);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Each reply is routed by its tag string; unknown tags fall through, and false is returned
        // for every tag.
        if ("Get_Real_Name_Audit_Info".equals(tag)) {// 获取实名认证信息
            // Only a RealNameInfo payload is applied; any other data leaves the cells and the
            // stored info unchanged.
            if (data instanceof RealNameInfo) {
                mRealNameInfo = (RealNameInfo) data;
                getHolder().f(R.id.ecv_name, EditCellView.class)
                        .setmValue(mRealNameInfo.getName());

                getHolder().f(R.id.ecv_id_number, EditCellView.class)
                        .setmValue(mRealNameInfo.getIdentityCode());

                if (userRealNameAuthenticationCallback != null){
                    userRealNameAuthenticationCallback.getUserRealNameInfo(mRealNameInfo);
                }
            }
        } else if("Ocr_Real_Name".equals(tag)){// 实名认证请求
            // Closes the loader opened by realNameAuthentication before reporting, whatever the
            // result.
            getHolder().$(LoadingProxy.class)
                    .close();

            if (userRealNameAuthenticationCallback != null){
                // Passes the success flag and the message from the YshResponse to the callback.
                YshResponse yshResponse = (YshResponse) response;
                userRealNameAuthenticationCallback.onUserRealNameAuthenticationListener(
                        success, yshResponse.getMsg());
            }

        } else if ("Recognize_Id_Card".equals(tag)) {

            // Closes the loader opened by recognizeIdCard.
            getHolder().$(LoadingProxy.class)
                    .close();

            // On success the callback gets the result with an empty message; on failure it gets
            // null and the message from the response. If neither an AuditResultInfo nor a
            // YshResponse arrives, the callback is not called.
            if (data instanceof AuditResultInfo){// 成功
                if (userRealNameAuthenticationCallback != null){
                    userRealNameAuthenticationCallback.onRecognizeIdCard((AuditResultInfo) data, "");
                }
            } else if (response instanceof YshResponse) {// 失败
                String errMsg = ((YshResponse) response).getMsg();
                if (userRealNameAuthenticationCallback != null){
                    userRealNameAuthenticationCallback.onRecognizeIdCard(null, errMsg);
                }
            }
        }
        return false;
    }

    /**
     * 实名认证请求
     */
    public void realNameAuthentication(){
        getHolder().$(LoadingProxy.class)
                .show(false);
        // Builds the request from the stored photo paths, the current cell contents and the
        // logged-in user's id from UserInfoManager; the fixed string arguments are passed
        // unchanged.
        OcrRequest ocrRequest = new OcrRequest(
                "2",
                mMationalEmblemImage,
                mHeadImage,
                getIdCardNumber(),
                "1",
                getRealName(),
                "2",
                UserInfoManager.getId());

        getHolder().$(UserPresenter.class)
                .ocrRealName(ocrRequest);
    }

    /**
     * 拍照识别身份证
     */
    public void recognizeIdCard(String headImage, String mMationalEmblemImage) {
        // Shows the loader that the Recognize_Id_Card reply closes. The second parameter shadows
        // the field of the same name, and neither field is updated here.
        getHolder().$(LoadingProxy.class)
                .show(false);
        getHolder().$(UserPresenter.class)
                .recognizeIdCard(headImage, mMationalEmblemImage);
    }

    public RealNameInfo getRealNameInfo() {
        return mRealNameInfo;
    }

    /**
     * 请求用户实名认证信息
     */
    public void requestRealNameInfo() {
        // No loader is shown here; the reply fills the cells in onBind.
        getHolder().$(UserPresenter.class)
                .getRealNameAuditInfo();
    }

    public String getRealName(){
        return getHolder().f(R.id.ecv_name, EditCellView.class)
                .getValue();
    }

    public String getIdCardNumber(){
        return getHolder().f(R.id.ecv_id_number, EditCellView.class)
                .getValue();
    }

    public void setUserRealNameAuthenticationCallback(UserRealNameAuthenticationCallback userRealNameAuthenticationCallback) {
        this.userRealNameAuthenticationCallback = userRealNameAuthenticationCallback;
    }

    /**
     * 进入编辑模式
     */
    public void editMode(boolean isEditorEnable) {
        // The shade is visible while editing is disabled and hidden when editing is enabled.
        getHolder().$(R.id.v_shade)
                .visible(!isEditorEnable);
    }

    /**
     * 设置身份证信息
     * @param idCardInfo 身份证识别后的信息
     */
    public void setIdCardInfo(IdCardInfo idCardInfo){
        // A null result leaves the cells as they are.
        if (idCardInfo == null){
            return;
        }

        getHolder().f(R.id.ecv_name, EditCellView.class)
                .setmValue(idCardInfo.getName());

        getHolder().f(R.id.ecv_id_number, EditCellView.class)
                .setmValue(idCardInfo.getIdNumber());
    }

    /**
     * 设置身份证照片
     * @param headImagePath 头像照
     * @param imagePath 国徽页
     */
    public void setIdCardImage(String headImagePath, String imagePath){
        // Only stores the paths; nothing is sent until realNameAuthentication runs.
        this.mHeadImage = headImagePath;
        this.mMationalEmblemImage = imagePath;
    }

    @Override
    public void onClick(View v) {
        
    }
}
