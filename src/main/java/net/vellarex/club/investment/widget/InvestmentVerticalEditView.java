/*
 * Turns one SignKeyVOSDTOInfo form field into the inherited VerticalEditView. updateInfo styles
 * the row, picks a presentation from custom_type (2, 4 or 6), fills a fresh VerticalEditViewInfo
 * and passes it to setViewInfo. Every text change is sent as a ChamberEvent.Sign_Up_To_Edit event
 * carrying the new text, the field title and the list position, so listeners can tell which row
 * changed. For any other custom_type the listener is still replaced but setViewInfo is not called.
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
import net.vellarex.club.commoninvestment.bean.SignKeyVOSDTOInfo;
import net.vellarex.club.commonwidget.VerticalEditView;
import net.vellarex.club.commonwidget.bean.VerticalEditViewInfo;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.investment.R;
import net.vellarex.commonchamber.bean.SignUpToEditInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

public class InvestmentVerticalEditView extends VerticalEditView implements IBindView<SignKeyVOSDTOInfo, CommonHolder> {
    /**
     * All three constructors assign this field. The one- and two-argument constructors chain to
     * the three-argument one and then assign the same context again.
     */
    private Context mContext;

    public InvestmentVerticalEditView(Context context) {
        this(context, null);
        mContext = context;
    }

    public InvestmentVerticalEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public InvestmentVerticalEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * bindView calls this on every bind. A recycled row therefore gets a new info object and a new
     * text listener each time, and the previous listener is replaced.
     */
    public void updateInfo(SignKeyVOSDTOInfo d, int position) {
        setBackgroundColor(ResUtils.getColor(R.color.white_FFFFFF));
        int horizontalPadding = (int) ResUtils.dpToPx(16);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);

        LogUtils.d("----------", "     updateInfo ");
        VerticalEditViewInfo info = new VerticalEditViewInfo();
        int inputType = d.custom_type;
        LogUtils.d("updateInfo", " " + inputType);

        // The listener is installed before any branch sets info.title, but it reads info.title
        // only when the text changes. It therefore reports the title that the branch below
        // assigns, and the position captured for this bind.
        setTextChangeListener(new TextChangeListener() {
            @Override
            public void onTextChange(String content) {
                SignUpToEditInfo s = new SignUpToEditInfo(content, info.title, position);
                EventManager.send(ChamberEvent.Sign_Up_To_Edit, s);
            }
        });

        // Type 2 is a plain text row. It is editable only when d.isEdit is true, and content is
        // greyed out otherwise.
        if (2 == inputType) {
            info.title = d.title;
            info.titleTextColor = ResUtils.getColor(R.color.black_333333);
            info.titleTextSize = 16;

            info.placeholderText = d.msgAlert;
            info.content = d.inputValue;
            info.placeholderTextColor = ResUtils.getColor(R.color.gray_999999);
            info.contentTextColor = ResUtils.getColor(d.isEdit ? R.color.black_333333 : R.color.gray_999999);
            info.contentTextSize = 16;

            info.contentMarginTop = (int) ResUtils.dpToPx(12);
            // checked is a Boolean, and a null value counts as false, so the not-null tip is
            // hidden.
            info.showContentNotNullTip = d.checked != null && d.checked;
            info.isActivity = d.isActivity;
            info.isEditMode = d.isEdit;

            info.isShowArrow = false;
            info.isShowBottomLine = true;
            info.isLimitLines = true;
            info.contentMaxLines = 1;
            // A null lengthLimit falls back to VerticalEditViewInfo.Default_Max_Input_Length. A
            // limit of 20 would be used as-is.
            info.inputMaxLength = d.lengthLimit == null ? VerticalEditViewInfo.Default_Max_Input_Length : d.lengthLimit;

            LogUtils.d("Text", "           " + info.toString());
            setViewInfo(info);
        } else if (4 == inputType) {
            info.title = d.title;
            info.titleTextColor = ResUtils.getColor(R.color.black_333333);
            info.titleTextSize = 16;

            info.placeholderText = d.msgAlert;
            info.content = d.inputValue;
            info.placeholderTextColor = ResUtils.getColor(R.color.gray_999999);
            info.contentTextColor = ResUtils.getColor(d.isEdit ? R.color.black_333333 : R.color.gray_999999);
            info.contentTextSize = 16;

            info.contentMarginTop = (int) ResUtils.dpToPx(12);
            info.showContentNotNullTip = d.checked != null && d.checked;
            info.isActivity = d.isActivity;
            info.isEditMode = false;

            info.isShowArrow = true;
            info.isShowBottomLine = true;
            info.isLimitLines = true;
            info.contentMaxLines = 1;
            info.inputMaxLength = d.lengthLimit;
            info.inputType = EditEellInputType.NUMBER;

            LogUtils.d("ingle_Choice", "           " + info.toString());
            setViewInfo(info);
        } else if (6 == inputType) {//活动用卡片
            info.title = ResUtils.getString(R.string.common_activity_registration_card_title);
            info.titleTextColor = ResUtils.getColor(R.color.black_333333);
            info.titleTextSize = 16;

            info.placeholderText = d.msgAlert;
            info.content = ResUtils.getString(R.string.common_activity_registration_card_content);
            info.contentTextColor = ResUtils.getColor(R.color.gray_999999);
            info.contentTextSize = 14;

            info.contentMarginTop = (int) ResUtils.dpToPx(12);
            info.showContentNotNullTip = true;
            info.isActivity = true;
            info.isEditMode = false;

            info.isShowArrow = false;
            info.isShowCard = true;
            info.isSelectCardTrue = d.isSelectCardTrue;
            info.cardSkinUrlBg = d.cardSkinUrlBg;
            info.isShowBottomLine = true;
            info.isLimitLines = true;
            info.contentMaxLines = 1;
            info.cardDrawable = d.cardDrawable;
            info.cachePath = d.cachePath;
            info.cacheName = d.cacheName;
            setViewInfo(info);
        }
    }

    /**
     * The holder, viewType and convertView arguments are ignored. Only the item and its position
     * reach updateInfo.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SignKeyVOSDTOInfo info) {
        updateInfo(info, position);
    }

}
