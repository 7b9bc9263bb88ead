/*
 * Shows a picker dialog built around a CommonPickerView and reports everything through the
 * listener returned by getOnDialogListener, sent with DialogManager. Callers configure the picker
 * with setPickerConfig and then fill it with setPickerData. Each selection change inside the
 * picker is wrapped in a CommonPickerInfo and sent as On_Picker_Select_Event. The left button
 * sends Left_Button and dismisses. The right button first attaches the picker's current value as
 * the clicked view's tag, when there is one, then sends Right_Button and dismisses.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.bean.CommonPickerInfo;
import net.vellarex.club.commonwidget.event.CommonPickerEvent;
import net.vellarex.club.commonwidget.pickerview.listener.CommonPickerSelectListener;
import net.vellarex.club.commonwidget.pickerview.widget.CommonPickerView;

public class CommonPikerDialog extends BaseDialog<CommonHolder> {

    public CommonPikerDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.widget_dialog_picker_common;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);

        // The same listener is registered again in setPickerData, so selection events reach the
        // dialog whichever of the two runs first.
        f(R.id.pdv_common, CommonPickerView.class).setCommonPickerSelectListener(mCommonPickerSelectListener);
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_left) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (v.getId() == R.id.tv_right) {
            // The tag is only written when the picker has a value, so otherwise the right button
            // keeps whatever tag it already carried.
            if (f(R.id.pdv_common, CommonPickerView.class).getPickerVal() != null) {
                v.setTag(f(R.id.pdv_common, CommonPickerView.class).getPickerVal());
            }
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }


    public CommonPikerDialog setPickerConfig(int level,String displayFormat,String returnFormat) {
        // Configuration is skipped silently when the picker view is not found.
        if (f(R.id.pdv_common, CommonPickerView.class) != null) {
            f(R.id.pdv_common, CommonPickerView.class).setLevel(level);
            f(R.id.pdv_common, CommonPickerView.class).setDisplayFormat(displayFormat);
            f(R.id.pdv_common, CommonPickerView.class).setReturnFormat(returnFormat);
        }
        return this;
    }

    public CommonPikerDialog setPickerData(List<String> addressInfo,int level, int selectLevel) {
        f(R.id.pdv_common, CommonPickerView.class).setCommonPickerSelectListener(mCommonPickerSelectListener);
        // selectLevel is passed straight to the picker alongside the list and the level count.
        f(R.id.pdv_common, CommonPickerView.class).setDataList(addressInfo,level, selectLevel);
        return this;
    }

    public CommonPikerDialog setPickerData(List<String> addressInfo,int level) {
        // Delegates with a selectLevel of 0.
        setPickerData(addressInfo,level,0);
        return this;
    }



    public CommonPikerDialog setTitle(String title){
        $(R.id.tv_center).text(title);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Turns each picker selection into a CommonPickerInfo holding the level and value, and
     * forwards it with the dialog and the picked position.
     */
    protected CommonPickerSelectListener mCommonPickerSelectListener = (position, currentVal, level) -> {
        CommonPickerInfo info = new CommonPickerInfo();
        info.setLevel(level);
        info.setVal(currentVal);
        DialogManager.send(getOnDialogListener(), CommonPickerEvent.On_Picker_Select_Event, info, CommonPikerDialog.this,position);
    };
}
