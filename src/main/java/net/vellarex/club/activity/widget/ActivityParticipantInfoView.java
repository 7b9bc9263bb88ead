/*
 * Shows one participant's registration answers as a list, in a card that also has a title row and
 * a ticket price line. initLayout registers four row view classes on one CommonAdapter, each
 * against an integer view type. onGetItemViewTypeListener then picks a type for each row from the
 * row's class and component key, so matched TicketFormBean rows bind with the ticket views and
 * matched FormRegisterDTOInfo rows bind with the register views. Callers fill the list through
 * either setTicketInfo overload, and set the title visibility and the price separately.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityTicketInfo;
import net.vellarex.club.commonactivity.bean.TicketFormBean;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 报名参与人信息
 */

public class ActivityParticipantInfoView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * The field is still null when its own initializer calls getHolder(). The stored result is in
     * place before init(attrs) runs, because field initializers finish before the constructor body
     * continues.
     */
    private WidgetHolder mHolder = getHolder();
    //单个文本
    private final Integer Single_Text = 1;
    //多选文本
    private final Integer Multiple_Text = 2;
    //文件
    private final Integer File = 3;

    /**
     * Ticket counterparts of Single_Text and File, so a TicketFormBean and a FormRegisterDTOInfo
     * with the same component key bind with different views.
     */
    private final Integer Ticket_Single_Text = 4;

    private final Integer Ticket_File = 5;
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public ActivityParticipantInfoView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityParticipantInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityParticipantInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run at this point, including onGetItemViewTypeListener
        // declared further down, so initLayout receives a non-null listener.
        init(attrs);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_participant_info,this);
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_partivipant).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        // Each type is paired with one row class. The adapter is looked up again by class in
        // setTicketInfo, so these pairings govern the rows set there.
        getHolder().$(CommonAdapter.class)
                .layout(ActivityParticipantTicketItemInfoView.class,Ticket_Single_Text)
                .layout(ActivityParticipantItemInfoView.class, Single_Text)
                .layout(ActivityParticipantTicketFileView.class,Ticket_File)
                .layout(ActivityParticipantFileView.class,File)
                .setOnGetItemViewTypeListener(onGetItemViewTypeListener);
        // Disables the list's own nested scrolling so it scrolls together with its enclosing
        // container.
        getHolder().f(R.id.rv_partivipant,RecyclerView.class).setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
    /**
     * Maps each row to a view type from its class and component key. Ticket rows and register rows
     * accept multi-select and multi-text keys as plain text. Any unmatched key or
     * class falls through to 0, which has no registered layout.
     */
    private OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {


            // Ticket rows read their key through getKey(), while register rows read the public
            // componentKey field. Each comparison puts the constant first, so a null key matches
            // nothing instead of throwing.
            if(data instanceof TicketFormBean){
                String componentKey = ((TicketFormBean) data).getKey();
                if("Component_Province_City_Area".equals(componentKey)
                        || "Component_Single_Select".equals(componentKey)
                        || "Component_Pulldown_Select".equals(componentKey)
                        || "Component_Single_Text".equals(componentKey)
                        || "Component_Counter".equals(componentKey)
                        || "Component_Multiple_Select".equals(componentKey)
                        || "Component_Multiple_Text".equals(componentKey)
                ){
                    return Ticket_Single_Text;
                }else if("Component_Upload_File".equals(componentKey)
                        || "Component_Upload_Image".equals(componentKey)
                        || "Component_Upload_Attachment".equals(componentKey)
                ){
                    return Ticket_File;
                }
            }else if(data instanceof FormRegisterDTOInfo) {
                FormRegisterDTOInfo info = (FormRegisterDTOInfo) data;
                if ("Component_Province_City_Area".equals(info.componentKey)
                        || "Component_Single_Select".equals(info.componentKey)
                        || "Component_Pulldown_Select".equals(info.componentKey)
                        || "Component_Single_Text".equals(info.componentKey)
                        || "Component_Counter".equals(info.componentKey)
                        || "Component_Multiple_Select".equals(info.componentKey)
                        || "Component_Multiple_Text".equals(info.componentKey)
                ) {
                    return Single_Text;
                } else if ("Component_Upload_File".equals(info.componentKey)
                        || "Component_Upload_Image".equals(info.componentKey)
                        || "Component_Upload_Attachment".equals(info.componentKey)
                ) {
                    return File;
                }
            }

            return 0;
        }
    };

    public void setTicketInfo(List<TicketFormBean> formInfo,int begin,int end){
        // A null or empty list leaves the rows already shown in place rather than clearing them.
        if(formInfo != null && formInfo.size() > 0){
            getHolder().$(CommonAdapter.class).setItems(formInfo);
        }

    }
    public void setTicketInfo(ActivityTicketInfo ticketInfo,int begin,int end){
        // ticketInfo is dereferenced without a check and must not be null. A missing formInfo, or
        // an absent or empty commonModelDTOS, leaves the current rows unchanged.
        if(ticketInfo.formInfo != null
                && ticketInfo.formInfo.commonModelDTOS != null
                && ticketInfo.formInfo.commonModelDTOS.size() > 0
        ){
            getHolder().$(CommonAdapter.class).setItems(ticketInfo.formInfo.commonModelDTOS);
        }
    }
    public void setTitleStatus(boolean isVisibility){
        getHolder().$(R.id.tv_title).visible(isVisibility);
    }

    public void setPrice(String price){
        // The price counts as free when TextUtils.isNull reports it or when it parses to exactly
        // zero, so "0" and "0.00" both become the common_free string.
        boolean isFree =
                TextUtils.isNull(price)
                        || (!TextUtils.isNull(price)&&Double.valueOf(price) == 0);
        if(isFree){
            price = ResUtils.getString(R.string.common_free);
        }
        String text = ResUtils.getString(R.string.activity_ticket_price) +  price;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.red_FF4E00));

        // The price is the suffix after the label, so the spans start at the label's length. For
        // example, a 5-character label plus "99" gives 7 characters, and the spans run from 5 to
        // 7.
        spannableString.setSpan(foregroundColorSpan,text.length() - price.length(),text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // SpannableString text cannot be edited after creation, so the differing span flags never
        // take effect and both spans cover the same range.
        spannableString.setSpan(styleSpan,text.length() - price.length(),text.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getHolder().$(R.id.tv_ticket_price).text(spannableString).visible(true);
    }

}
