/*
 * Binds one FormRegisterDTOInfo form field into the inherited VerticalEditView. updateInfo styles
 * the row, picks a presentation from custom_type (2 or 8), fills a fresh VerticalEditViewInfo and
 * passes it to setViewInfo. Every text change is sent as a ChamberEvent.Sign_Up_To_Edit event with
 * the text, the field title and the list position. For other custom_type values only the styling
 * and the listener are applied.
 */
package net.vellarex.club.investment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.editcell.type.EditEellInputType;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonwidget.VerticalEditView;
import net.vellarex.club.commonwidget.bean.VerticalEditViewInfo;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.investment.R;
import net.vellarex.commonchamber.bean.SignUpToEditInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

public class InvestmentVerticalEditViewV2 extends VerticalEditView implements IBindView<FormRegisterDTOInfo, CommonHolder> {
    private Context mContext;

    public InvestmentVerticalEditViewV2(Context context) {
        this(context, null);
        mContext = context;
    }

    public InvestmentVerticalEditViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public InvestmentVerticalEditViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Runs on every bind through bindView. Each call builds a new info object and replaces the
     * text listener, so a recycled row keeps nothing from its previous item.
     */
    public void updateInfo(FormRegisterDTOInfo d, int position) {
        setBackgroundColor(ResUtils.getColor(R.color.white_FFFFFF));
        int horizontalPadding = (int) ResUtils.dpToPx(16);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);

        LogUtils.d("----------", "     updateInfo ");
        VerticalEditViewInfo info = new VerticalEditViewInfo();
        int inputType = d.custom_type;
        LogUtils.d("updateInfo", " " + inputType);

        // info.title is read when the text changes, not when the listener is created, so the event
        // carries the title set by the branch below.
        setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChange(String content) {
                SignUpToEditInfo s = new SignUpToEditInfo(content, info.title, position);
                EventManager.send(ChamberEvent.Sign_Up_To_Edit, s);
            }
        });

        // Type 2 is a free-text row whose editability follows d.isEdit. Content is shown in black
        // when editable and grey when not.
        if (2 == inputType) {
            info.title = d.title;
            info.titleTextColor = ResUtils.getColor(R.color.black_333333);
            info.titleTextSize = 16;

            info.placeholderText = d.placeholder;
            info.content = d.value;
            info.placeholderTextColor = ResUtils.getColor(R.color.gray_999999);
            info.contentTextColor = ResUtils.getColor(d.isEdit ? R.color.black_333333 : R.color.gray_999999);
            info.contentTextSize = 16;

            info.contentMarginTop = (int) ResUtils.dpToPx(12);
            // The not-null tip needs both flags. For example, isEdit false with required true
            // hides it.
            info.showContentNotNullTip = d.isEdit && d.required;
            info.isEditMode = d.isEdit;
            info.isShowArrow = false;
            info.isShowBottomLine = true;
            info.isLimitLines = true;
            info.contentMaxLines = 1;
            // Only this branch passes the template id and validation rule on to the view info.
            info.yshFormTemplateId = d.yshFormTemplateId;
            info.validationRule = d.validationRule;
            // A maxLength of 0 is treated as unset and replaced by the default limit. Any other
            // value, such as 50, is used directly.
            info.inputMaxLength = d.maxLength == 0 ? VerticalEditViewInfo.Default_Max_Input_Length.intValue() : d.maxLength;

            LogUtils.d("Text", "           " + info.toString());
            setViewInfo(info);
        } else if (8 == inputType) {
            info.title = d.title;
            info.titleTextColor = ResUtils.getColor(R.color.black_333333);
            info.titleTextSize = 16;

            info.placeholderText = d.placeholder;
            info.content = d.label;
            info.placeholderTextColor = ResUtils.getColor(R.color.gray_999999);
            info.contentTextColor = ResUtils.getColor(d.isEdit ? R.color.black_333333 : R.color.gray_999999);
            info.contentTextSize = 16;

            info.contentMarginTop = (int) ResUtils.dpToPx(12);
            info.showContentNotNullTip = d.isEdit && d.required;
            info.isEditMode = false;

            info.isShowArrow = d.isEdit;
            info.isShowBottomLine = true;
            info.isLimitLines = true;
            info.contentMaxLines = 1;
            info.inputMaxLength = d.maxLength;
            info.inputType = EditEellInputType.NUMBER;

            LogUtils.d("ingle_Choice", "           " + info.toString());
            setViewInfo(info);
        }
    }

    /**
     * The holder, viewType and convertView arguments are ignored.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, FormRegisterDTOInfo info) {
        updateInfo(info, position);
    }


}
