/*
 * Shows a service-introduction dialog whose participant-limit and real-name rows are shown or
 * hidden by the caller through the chainable setLimitCount and setHasRealName; the close icon
 * dismisses it.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;

public class ActivityServiceIntroduceDialog extends BaseDialog<CommonHolder> {

    public ActivityServiceIntroduceDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.activity_dialog_service_introduce;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_close);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        }
    }

    public ActivityServiceIntroduceDialog setLimitCount(int count) {
        // A count of zero or less hides the limit text, its label and its divider. For example, 30
        // shows all three with 30 formatted into the limit string, while 0 hides them.
        boolean isVisible = count > 0;
        $(R.id.tv_limit_count).text(ResUtils.getString(R.string.activity_number_limit_introduce, count)).visible(isVisible);
        $(R.id.tv_count_limit).visible(isVisible);
        $(R.id.v_limit_line).visible(isVisible);
        return this;
    }

    public ActivityServiceIntroduceDialog setHasRealName(boolean isMustRealName) {
        // The real-name row, its detail text and its divider share one flag, so they always appear
        // or disappear together.
        $(R.id.tv_real_name).visible(isMustRealName);
        $(R.id.tv_real_name_detail).visible(isMustRealName);
        $(R.id.v_line_real_name).visible(isMustRealName);
        return this;
    }
}
