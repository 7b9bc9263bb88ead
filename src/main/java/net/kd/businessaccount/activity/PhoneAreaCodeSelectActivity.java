/*
 * Screen that lists each entry of PhoneAreaCodes as a tappable row. Tapping a row broadcasts that
 * row's code as an AccountEvent and closes the screen. Each row keeps its code in its tag, and
 * onClick uses that tag to tell rows apart from other clicks handled by the base class.
 */
package net.kd.businessaccount.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.businessaccount.R;
import net.kd.businessaccount.data.PhoneAreaCodes;
import net.kd.businessaccount.event.AccountEvent;
import net.kd.libraryevent.EventManager;

/**
 * 手机区号选择界面：选中后发出区号选择事件并关闭
 */
public class PhoneAreaCodeSelectActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.business_account_activity_phone_area_code_select;
    }

    @Override
    public void initLayout() {
        // Rows are added in the map's insertion order, so the list follows the order of
        // PhoneAreaCodes.
        LinearLayout list = f(R.id.ll_area_codes, LinearLayout.class);
        for (Map.Entry<String, String> entry : PhoneAreaCodes.Map.entrySet()) {
            // Inflated with attachToRoot false, so the row is added only once, by addView below.
            TextView item = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.business_account_item_phone_area_code, list, false);
            // The label is the region name, a space and then the code, while the tag keeps only
            // the code, e.g. "+86".
            item.setText(entry.getValue() + " " + entry.getKey());
            item.setTag(entry.getKey());
            item.setOnClickListener(this);
            list.addView(item);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only rows carry a String tag, so other views that reach this handler are ignored.
        if (v.getTag() instanceof String) {
            // Each PhoneAreaCodeView attached at this moment receives the event and shows the new
            // code.
            EventManager.send(AccountEvent.Phone_Area_Code_Selected, v.getTag());
            // Closes only after the event has been sent.
            finish();
        }
    }
}
