/*
 * Turns one form-registration record into a counter row for a list adapter. Each bind builds a new
 * CounterViewInfo from the record's value, limits and edit flag, adds fixed styling and a fixed
 * title, and hands it to the CounterView base. It also installs a listener that sends every count
 * change as a ChamberEvent.Sign_Up_To_Edit event, tagged with the row position.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonwidget.CounterView;
import net.vellarex.club.commonwidget.bean.CounterViewInfo;
import net.vellarex.club.commonwidget.listener.OnCounterViewValueChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.investment.R;
import net.vellarex.commonchamber.bean.SignUpToEditInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

public class InvestmentCounterViewV2 extends CounterView implements IBindView<FormRegisterDTOInfo, CommonHolder> {
    private final Context mContext;

    public InvestmentCounterViewV2(Context context) {
        this(context, null);
    }

    public InvestmentCounterViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestmentCounterViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Runs on every bind, so a recycled view is fully restyled and gets a new listener. The
     * listener holds the position from the latest bind.
     */
    private void updateCounterView(FormRegisterDTOInfo formRegisterDTOInfo, int position) {
        LogUtils.d("SubmitInfo",formRegisterDTOInfo.value+"--->");
        setBackgroundColor(ResUtils.getColor(R.color.white_FFFFFF));
        CounterViewInfo counterInfo = new CounterViewInfo();
        counterInfo.isEditMode = formRegisterDTOInfo.isEdit;
        // When TextUtils.isNull reports the value as null, the counter starts at 1. Otherwise the
        // value is parsed, so "3" gives 3. A value that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException.
        counterInfo.count = TextUtils.isNull(formRegisterDTOInfo.value)?1:Integer.parseInt(formRegisterDTOInfo.value);
        counterInfo.maxCount = formRegisterDTOInfo.maxUser;
        counterInfo.minCount = formRegisterDTOInfo.minimize;
        counterInfo.titleTextColor = ResUtils.getColor(R.color.black_333333);
        counterInfo.countTextColor = Color.BLACK;
        counterInfo.titleViewVisible = true;
        counterInfo.countTextSize = (int) ResUtils.dpToPx(16);
        counterInfo.titleTextSize = (int) ResUtils.dpToPx(16);
        // Padding is 16dp on the left, 12dp on the top and bottom, and nothing on the right.
        setPadding((int)ResUtils.dpToPx(16),(int)ResUtils.dpToPx(12),0,(int)ResUtils.dpToPx(12));
        counterInfo.title = "到场人数";

        setViewInfo(counterInfo);

        setOnCounterViewValueChangeListener(new OnCounterViewValueChangeListener() {
            @Override
            public void onCountChange(int j) {
                // The new count is sent as a string. The title is the field key and the position
                // is the adapter row. For example, j = 4 at row 2 sends ("4", "到场人数", 2).
                SignUpToEditInfo signUpToEditInfo = new SignUpToEditInfo(""+j,counterInfo.title, position);
                EventManager.send(ChamberEvent.Sign_Up_To_Edit,signUpToEditInfo);
            }
        });
    }
    /**
     * This is the adapter's entry point. It passes the adapter position on so that edit events
     * name the right row.
     */
    @Override
    public void bindView(CommonHolder widgetHolder, int viewType, View itemView, int position, FormRegisterDTOInfo baseInfo) {
        updateCounterView(baseInfo,position);
    }
}
