/*
 * Dialog offered after personal info is saved, inviting the user to create a business card.
 * setData fills the header image, name, phone, industry and city, and keeps header and name for
 * the card route. The create button sends UserEvent.Finish_User_Info_Page, opens the new-card
 * screen with those two values and dismisses. The close button sends the same event and only
 * dismisses. The content background is fetched with Glide in initData.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.event.UserEvent;

/**
 * <p>
 * 个人信息保存成功后创建名片
 * </p>
 */
public class UserInfoSaveCreateBusinessCardDialog extends BaseDialog<CommonHolder> {
    /**
     * Remote drawable applied as the background of R.id.cl_content once Glide delivers it.
     */
    private final String Bg = "https://cdn.example/app/ipcard/common_create_business_card_tips_dialog_bg.png";
    private String mName;
    private String mHeader;

    public UserInfoSaveCreateBusinessCardDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.user_dialog_info_save_create_business;
    }

    @Override
    public void initData() {
        Glide.with(getActivityData())
                .asDrawable()
                .load(Bg)
                .into(new CustomTarget<Drawable>() {
                    // Applied only when the load succeeds; otherwise cl_content keeps whatever
                    // background the layout gives it.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        $(R.id.cl_content).bg(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void initEvent() {
        $(R.id.iv_create).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_create == id) {
            EventManager.send(UserEvent.Finish_User_Info_Page);
            // Uses the name and header saved by setData; if setData was never called, both
            // arguments are null.
            CardRouteUtil.goCardNewActivity(getContext(), mName, mHeader);
            dismiss();
        } else if (R.id.iv_close == id) {
            EventManager.send(UserEvent.Finish_User_Info_Page);
            dismiss();
        }
    }

    /**
     * phone is formatted through the common_contact_v2 string resource and localhost fills
     * tv_city. Only header and name are stored; the other values are display only.
     */
    public UserInfoSaveCreateBusinessCardDialog setData(final String header, final String name, final String phone, final String industry, final String localhost) {
        mHeader = header;
        mName = name;
        $(R.id.iv_header_bg).image(header);
        $(R.id.tv_name).text(name);
        $(R.id.tv_phone).text(ResUtils.getString(R.string.common_contact_v2, phone));
        $(R.id.tv_industry).text(industry);
        $(R.id.tv_city).text(localhost);
        return UserInfoSaveCreateBusinessCardDialog.this;
    }

    @Override
    public void initLayout() {

    }
}
