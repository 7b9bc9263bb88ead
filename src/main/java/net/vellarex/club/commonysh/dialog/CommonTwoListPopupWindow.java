/*
 * Abstract base for a screen-wide popup with two lists, rv_left and rv_right, each backed by its
 * own CommonAdapter. Subclasses implement initAdapterLayout to set the row views. Tapping the root
 * view dismisses.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonysh.R;

/**
 * 常用双列表弹窗
 *
 */
public abstract class CommonTwoListPopupWindow extends BasePopUpWindow<CommonHolder> {

    /**
     * Keys that tell the two CommonAdapter instances apart: Select belongs to rv_left and Selected
     * to rv_right. Subclasses must use the same keys to reach each list.
     */
    protected final static String Select = "Select";
    protected final static String Selected = "Selected";

    public CommonTwoListPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.popup_two_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        super.initLayout();

        setWidth(ResUtils.getScreenWidth());

        $(R.id.rv_left).linearManager(true).adapter($(CommonAdapter.class, Select));
        $(R.id.rv_right).linearManager(true).adapter($(CommonAdapter.class, Selected));


        //视图由子类自行设定
        initAdapterLayout();
    }

    /**
     * Called at the end of initLayout after both adapters are attached, so implementations can set
     * each adapter's row view.
     */
    public abstract void initAdapterLayout();

    @Override
    public void initEvent() {
        $(R.id.root).listener(this);

        $(CommonAdapter.class, Select).setOnItemListeners();
        $(CommonAdapter.class, Selected).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();

        if (R.id.root == id) {
            dismiss();
        }
    }

    public CommonTwoListPopupWindow setDismissListener(PopupWindow.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }
}
