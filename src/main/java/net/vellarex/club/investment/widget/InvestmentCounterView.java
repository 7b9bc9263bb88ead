/*
 * Counter row for a sign-up form: each bind rebuilds a CounterViewInfo from a SignKeyVOSDTOInfo
 * and installs a new change listener. Every count change is sent as a SignUpToEditInfo event
 * carrying the new count, the title and the row position, so other screens can follow edits
 * through the event bus instead of holding a reference to this view.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoninvestment.bean.SignKeyVOSDTOInfo;
import net.vellarex.club.commonwidget.CounterView;
import net.vellarex.club.commonwidget.bean.CounterViewInfo;
import net.vellarex.club.commonwidget.listener.OnCounterViewValueChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.investment.R;
import net.vellarex.commonchamber.bean.SignUpToEditInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

public class InvestmentCounterView extends CounterView implements IBindView<SignKeyVOSDTOInfo, CommonHolder> {
    private final Context mContext;

    public InvestmentCounterView(Context context) {
        this(context, null);
    }

    public InvestmentCounterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestmentCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Resets the background, padding and view info on every call, so a reused row shows only the
     * new item's state.
     */
    private void updateCounterView(final SignKeyVOSDTOInfo info, final int index) {
        setBackgroundColor(ResUtils.getColor(R.color.white_FFFFFF));
        CounterViewInfo counterViewInfo = new CounterViewInfo();
        counterViewInfo.isEditMode = info.isEdit;
        // The count is 1 when TextUtils.isNull reports the input as null; otherwise it is parsed
        // as an int, and non-numeric text throws NumberFormatException.
        counterViewInfo.count = TextUtils.isNull(info.inputValue) ? 1 : Integer.parseInt(info.inputValue);
        // The upper and lower bounds come straight from the item; for example, maxUser 5 and
        // minimize 1 give the range 1 to 5.
        counterViewInfo.maxCount = info.maxUser;
        counterViewInfo.minCount = info.minimize;
        counterViewInfo.titleTextColor = ResUtils.getColor(R.color.black_333333);
        // An opaque black ARGB value for the count text.
        counterViewInfo.countTextColor = 0xff000000;
        counterViewInfo.titleViewVisible = true;
        counterViewInfo.countTextSize = (int) ResUtils.dpToPx(16);
        counterViewInfo.titleTextSize = (int) ResUtils.dpToPx(16);
        // 16dp padding on the left and 12dp on top and bottom; the right side is 0.
        setPadding((int) ResUtils.dpToPx(16), (int) ResUtils.dpToPx(12), 0, (int) ResUtils.dpToPx(12));
        counterViewInfo.title = "到场人数";
        // The view info is applied before the listener is attached, and each bind replaces the
        // previous listener.
        setViewInfo(counterViewInfo);
        setOnCounterViewValueChangeListener(new OnCounterViewValueChangeListener() {
            @Override
            public void onCountChange(int newCount) {
                // The count is sent as a string; for example, count 3 on row 2 sends "3", the
                // title and 2.
                SignUpToEditInfo signUpToEditInfo = new SignUpToEditInfo("" + newCount, counterViewInfo.title, index);
                EventManager.send(ChamberEvent.Sign_Up_To_Edit, signUpToEditInfo);
            }
        });
    }

    @Override
    public void bindView(CommonHolder holder, int groupPosition, View contentView, int childPosition, SignKeyVOSDTOInfo info) {
        // childPosition is the index that later edit events report.
        updateCounterView(info, childPosition);
    }
}
