/*
 * Shows a guide dialog for a digital human. setDigitalHumanInfo copies the configuration's switch
 * status, key and popup config id into fields, and fills the title, avatar images, name and guide
 * grid. Both clickable views record the popup through CommonYshPresenter, report the stored switch
 * status to the optional listener and then dismiss. The iv_president view also opens the message
 * page for the digital human identified by mCkey.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.bean.CommonDigitalHumanConfigInfo;
import net.vellarex.club.commonysh.listener.CommonDigitalHumanDialogListener;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.request.DigitalHumanDialogConfigRequeat;
import net.vellarex.club.commonysh.widget.CommonDigitalHumanGuideView;

public class CommonDigitalHumanDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
    /**
     * Copied from the configuration in setDigitalHumanInfo. Until that call mCkey and
     * mPopupConfigId are null and mSwitchStatus is false, and the save request and the route use
     * those values.
     */
    private boolean mSwitchStatus;
    private String mCkey;
    private String mPopupConfigId;
    private CommonDigitalHumanDialogListener mDialogListener;
    /**
     * Fixed remote background image that initLayout loads into iv_service_bottom_second_bg.
     */
    private final String mBgImage = "https://cdn.example/app/common_bg_digital_human_guide.png";

    public CommonDigitalHumanDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initData() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.common_dialog_digital_human;
    }

    @Override
    public void initLayout() {
        // Guide items are shown through a shared CommonAdapter whose rows use
        // CommonDigitalHumanGuideView; setDigitalHumanInfo adds the items later.
        $(R.id.rv_guide).gridManager(true, 2)
                        .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CommonDigitalHumanGuideView.class);
        $(R.id.iv_service_bottom_second_bg).image(mBgImage);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_ok).listener(this);
        $(R.id.iv_president).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_ok == id) {
            // Saving runs before the listener call and dismiss, so the popup is recorded whichever
            // view is tapped.
            saveDigitalHumanDialogInfo();
            if (null != mDialogListener) {
                mDialogListener.onConfirm(mSwitchStatus);
            }
            dismiss();
        } else if (R.id.iv_president == id) {
            saveDigitalHumanDialogInfo();
            if (null != mDialogListener) {
                mDialogListener.onConfirm(mSwitchStatus);
            }
            // Unlike tv_ok, this view also routes to the digital human message page with the
            // stored key before closing.
            MessageRouteUtil.goMessageDigitalHumanActivity(getContext(), mCkey);
            dismiss();
        }
    }

    private void saveDigitalHumanDialogInfo() {
        // Builds the request from mCkey and mPopupConfigId as they stand at the time of the click.
        DigitalHumanDialogConfigRequeat versionRequeat = new DigitalHumanDialogConfigRequeat(mCkey, mPopupConfigId);
        $(CommonYshPresenter.class).saveDigitalHumanDialogInfo(versionRequeat);
    }

    /**
     * configInfo must be non-null. When popup content is null, the title is empty and null is
     * passed to addItems; the same avatar URL fills both header images.
     */
    public CommonDigitalHumanDialog setDigitalHumanInfo(CommonDigitalHumanConfigInfo configInfo) {
        mSwitchStatus = configInfo.isSwitchStatus();
        mCkey = configInfo.getCkey();
        mPopupConfigId = configInfo.getPopupConfigId();
        CommonDigitalHumanConfigInfo.PopupContentInfo popupContent = configInfo.getPopupContent();
        $(R.id.tv_title).text(null == popupContent ? "" : popupContent.getPopupTitle());
        $(CommonAdapter.class).addItems(null == popupContent ? null : popupContent.getPopupContent());
        $(R.id.iv_header_bg).image(configInfo.getAvatarUrl());
        $(R.id.iv_header_2).image(configInfo.getAvatarUrl());
        $(R.id.tv_clons_name).text(configInfo.getAiName());
        return this;
    }

    /**
     * The listener is optional; with none set, clicks still save and dismiss.
     */
    public CommonDigitalHumanDialog setDialogListener(CommonDigitalHumanDialogListener listener) {
        mDialogListener = listener;
        return this;
    }
}
