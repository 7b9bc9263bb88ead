/*
 * Shows a static common-problems dialog that fills four identical include blocks, each with an
 * image, a title and a body text from resources, and closes either from the close icon or by a
 * touch outside its content. The layout is set in initRootView, initLayout enables outside-touch
 * dismissal, initData binds the four blocks and initEvent routes close-icon clicks to onClick.
 */
package net.vellarex.club.policysubsidies.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.policysubsidies.R;

/**
 * 常见问题弹窗
 */
public class PolicySubsidiesCommonProblemDialog extends BaseDialog<CommonHolder>
        implements View.OnClickListener {

    /**
     * Uses the shared DialogTheme style so this dialog matches the module's other dialogs.
     */
    public PolicySubsidiesCommonProblemDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Returns a layout resource id rather than an inflated view, leaving inflation to the base
        // class, so the inflater and root arguments go unused.
        return R.layout.policysubsidies_dialog_common_problem;
    }

    @Override
    public void initLayout() {
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void initData() {
        // The include id comes first because all four blocks reuse the child ids iv, tv_title and
        // tv_content, and the include picks which block's child gets the value.
        $(Integer.valueOf(R.id.include1), R.id.iv)
                .image(R.drawable.policysubdidies_ic_common_problem_1);
        $(Integer.valueOf(R.id.include1), R.id.tv_title)
                .text(ResUtils.getString(R.string.policy_subsidies_common_problem_title1));
        $(Integer.valueOf(R.id.include1), R.id.tv_content)
                .text(ResUtils.getString(R.string.policy_subsidies_common_problem_content1));

        $(Integer.valueOf(R.id.include2), R.id.iv)
                .image(R.drawable.policysubdidies_ic_common_problem_2);
        $(Integer.valueOf(R.id.include2), R.id.tv_title)
                .text(ResUtils.getString(R.string.policy_subsidies_common_problem_title2));
        $(Integer.valueOf(R.id.include2), R.id.tv_content)
                .text(ResUtils.getString(R.string.policy_subsidies_common_problem_content2));

        $(Integer.valueOf(R.id.include3), R.id.iv)
                .image(R.drawable.policysubdidies_ic_common_problem_3);
        $(Integer.valueOf(R.id.include3), R.id.tv_title)
                .text(ResUtils.getString(R.string.policy_subsidies_common_problem_title3));
        $(Integer.valueOf(R.id.include3), R.id.tv_content)
                .text(ResUtils.getString(R.string.policy_subsidies_common_problem_content3));

        $(Integer.valueOf(R.id.include4), R.id.iv)
                .image(R.drawable.policysubdidies_ic_common_problem_4);
        $(Integer.valueOf(R.id.include4), R.id.tv_title)
                .text(ResUtils.getString(R.string.policy_subsidies_common_problem_title4));
        $(Integer.valueOf(R.id.include4), R.id.tv_content)
                .text(ResUtils.getString(R.string.policy_subsidies_common_problem_content4));

    }

    @Override
    public void initEvent() {
        // Only the close icon is registered here, so it is the only view whose clicks reach
        // onClick.
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The base handler runs first, and only the close icon's id leads to dismissal.
        if (R.id.iv_close == id){
            dismiss();
        }
    }

}
