/*
 * Text-input row for a form-registration record, built on VerticalEditViewV2. On each bind it
 * installs a text listener that sends every edit as a ChamberEvent.Sign_Up_To_Edit event. It then
 * configures and applies the view only when the record's custom_type is 9. For other types the
 * listener is still replaced, but the view keeps whatever configuration it already had.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonwidget.VerticalEditViewV2;
import net.vellarex.club.commonwidget.bean.VerticalEditViewInfo;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.investment.R;
import net.vellarex.commonchamber.bean.SignUpToEditInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

public class InvestmentInputEditViewV2 extends VerticalEditViewV2 implements IBindView<FormRegisterDTOInfo, CommonHolder> {

    private Context mContext;

    public InvestmentInputEditViewV2(Context context) {
        this(context, null);
        mContext = context;
    }

    public InvestmentInputEditViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public InvestmentInputEditViewV2(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Sets the listener before the type check. The listener reads viewInfo.title when text
     * changes, not when it is created, so for type 9 it sees the title assigned below. For other
     * types it sends the title's default value.
     */
    public void updateInfo(FormRegisterDTOInfo formRegisterDTOInfo, int postion){
        ResUtils.dpToPx(16);
        LogUtils.d("----------","     updateInfo ");
        VerticalEditViewInfo viewInfo = new VerticalEditViewInfo();
        int custom_type = formRegisterDTOInfo.custom_type;
        LogUtils.d("updateInfo"," "+custom_type);
        setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChange(String s) {
                SignUpToEditInfo signUpToEditInfo = new SignUpToEditInfo(s,viewInfo.title,postion);
                EventManager.send(ChamberEvent.Sign_Up_To_Edit,signUpToEditInfo);
            }
        });
        // Only custom_type 9 is configured and applied. Other values leave the earlier
        // configuration of a recycled view in place.
        if(9 == custom_type){
            viewInfo.title = formRegisterDTOInfo.title;
            viewInfo.titleTextColor = ResUtils.getColor(R.color.black_333333);
            viewInfo.titleTextSize = 16;

            viewInfo.placeholderText = formRegisterDTOInfo.placeholder;
            viewInfo.content = formRegisterDTOInfo.value;
            viewInfo.placeholderTextColor = ResUtils.getColor(R.color.gray_999999);
            // Content text is dark gray when editable and light gray when read-only.
            viewInfo.contentTextColor = ResUtils.getColor(formRegisterDTOInfo.isEdit ? R.color.black_333333 : R.color.gray_999999);
            viewInfo.contentTextSize = 16;
            // The not-empty tip shows only when the field is both editable and required.
            viewInfo.showContentNotNullTip =formRegisterDTOInfo.isEdit && formRegisterDTOInfo.required;
            viewInfo.isEditMode = formRegisterDTOInfo.isEdit;
            // A maxLength of 0 means 200 characters, so 0 gives 200 and 50 stays 50.
            viewInfo.inputMaxLength = formRegisterDTOInfo.maxLength ==0?200:formRegisterDTOInfo.maxLength;
            LogUtils.d("Text","           "+viewInfo.toString());

            setViewInfo(viewInfo);
        }
    }
    /**
     * Passes the adapter position on so that each text event names this row.
     */
    @Override
    public void bindView(CommonHolder widgetHolder, int viewType, View itemView, int position, FormRegisterDTOInfo baseInfo) {
        updateInfo(baseInfo, position);
    }
}
