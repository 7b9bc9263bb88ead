/*
 * Shows a guest's profile in a dialog. The caller stores an ActivityHonoredGusetInfo through
 * setHonoredGusetInfo, and initData copies its portrait, name, post, unit and introduction into
 * the layout. onClick closes the dialog from the confirm button, or opens the portrait in the
 * full-screen image viewer when the header image is tapped.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetInfo;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;

public class ActivityPersonalInfoDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {

    /**
     * Guest whose details are shown. Both initData and the portrait click dereference it, so it
     * must be set through setHonoredGusetInfo before either runs.
     */
    private ActivityHonoredGusetInfo mItem;

    public ActivityPersonalInfoDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater cache, ViewGroup rootView) {
        return R.layout.activity_dialog_presonal_info;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_confirm).listener(this);
        $(R.id.iv_header_bg).listener(this);
    }

    @Override
    public void initData() {
        $(R.id.iv_service_bottom_second_bg).image("https://cdn.app.example/test/activity/activity_personal_info_bg.png");
        $(R.id.iv_header_bg).image(mItem.getPortrait());
        $(R.id.tv_user_name).text(mItem.getName());
        $(R.id.tv_post).text(mItem.getPost());
        $(R.id.tv_company).text(mItem.getUnit());
        $(R.id.tv_des).text(mItem.getIntroduction());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_confirm == id) {
            dismiss();
        }else if(R.id.iv_header_bg == id){
            // The viewer takes a list and a start index, so the single portrait is wrapped in a
            // one-element list and opened at index 0.
            List<String> list = new ArrayList<>();
            list.add(mItem.getPortrait());
            MediaRouteUtil.goMediaImageViewActivity(getContext(), 0, list, false);
        }
    }

    public ActivityPersonalInfoDialog setHonoredGusetInfo(ActivityHonoredGusetInfo info) {
        mItem = info;
        return this;
    }
}
