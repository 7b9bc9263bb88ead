/*
 * Single-level picker over a fixed list of 17 bank names; the confirm button hands the picked
 * value to the dialog listener as the clicked view's tag.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.pickerview.widget.CommonPickerView;

public class PickBankDialog extends CommonPikerDialog implements View.OnClickListener {
    private String[] mBankList = new String[]{"工商银行", "交通银行", "招商银行", "民生银行", "中信银行", "浦发银行", "兴业银行", "光大银行", "广发银行",
            "平安银行", "北京银行", "华夏银行", "农业银行", "建设银行", "邮政储蓄银行", "中国银行", "其他"};

    public PickBankDialog(Context context) {
        super(context);
        init();
    }

    private void init(){
        List<String> bankData = Arrays.asList(mBankList);
        // One picker level formatted with a single "%s", filled from Arrays.asList, a fixed-size
        // list backed by mBankList.
        setPickerConfig(1, null, "%s").setTitle("请选择银行");
        setPickerData(bankData, 1);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_left) {
            DialogManager.send(this.getOnDialogListener(), CommonTipEvent.Left_Button, this, view);
            dismiss();
        } else if (view.getId() == R.id.tv_right) {
            CommonPickerView pickerView = f(R.id.pdv_common, CommonPickerView.class);
            // The tag is set only when a value is picked; either way the listener receives
            // Right_Button and the dialog is dismissed.
            if (pickerView.getPickerVal() != null) {
                view.setTag(pickerView.getPickerVal());
            }
            DialogManager.send(this.getOnDialogListener(), CommonTipEvent.Right_Button, this, view);
            dismiss();
        }
    }
}
