/*
 * Shows an identity-authentication guide image and turns a tap anywhere on the root view into an
 * enterprise certification popup request. Each tap asks UserPresenter for that popup and then
 * closes the dialog. When a bound result keyed Get_Enterprise_Certification_Popup reaches onBind,
 * the dialog broadcasts MyEvent.Update_Person_Info.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonuser.presenter.UserPresenter;

/**
 * <p>
 * 会员身份认证引导弹窗
 * </p>
 */
public class UserIdentityAuthenticationGuideDialog extends BaseDialog<CommonHolder> {
    /**
     * Remote picture shown in R.id.iv; it is loaded in initData rather than taken from the layout.
     */
    private static final String mGuideBg = "https://static.example/app/common_ic_identity_authentication_guide_bg.png";

    public UserIdentityAuthenticationGuideDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.user_dialog_identity_authentication_guide;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.root).listener(this);
    }

    @Override
    public void initData() {
        $(R.id.iv).image(mGuideBg);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.root == id) {
            // The request is fired before dismiss, and its reply is recognised by key in onBind,
            // not here.
            $(UserPresenter.class).getEnterpriseCertificationPopup();
            dismiss();
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // The event is sent for this key whether or not success is true, and every key, this one
        // included, is still passed on to the base class.
        if ("Get_Enterprise_Certification_Popup".equals(key)) {
            EventManager.send(MyEvent.Update_Person_Info);
        }
        return super.onBind(key, bind, info, data, response, success);
    }
}
