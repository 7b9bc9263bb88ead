/*
 * Binds one FormRegisterDTOInfo row as a key/value pair: the question title goes in tv_key and
 * text built from the first user answer goes in tv_value. The parent list picks this view for
 * register rows through its view-type listener. bindView then chooses how to read the answer from
 * the row's componentKey.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

/**
 * 报名参与人信息
 */

public class ActivityParticipantItemInfoView extends RelativeLayout implements IView<WidgetHolder>, IBindView<FormRegisterDTOInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public ActivityParticipantItemInfoView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityParticipantItemInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityParticipantItemInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        return WidgetHolder.initRootView(R.layout.activity_widget_participant_item,this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, FormRegisterDTOInfo data) {
        // Colours are applied on every bind, so a reused row always gets them, whatever row it
        // showed before.
        getHolder().$(R.id.tv_key).text(data.title).textColorRes(R.color.black_222222);

        getHolder().$(R.id.tv_value).textColorRes(R.color.gray_999999);
        List<FormRegisterDTOInfo.UserAnswersBean> userAnswers = data.userAnswers;
        // Each branch reads only the first element of userAnswers. A null or empty list sets an
        // empty string, so a reused row does not keep the previous row's answer.
        if("Component_Province_City_Area".equals(data.componentKey)){
            if(userAnswers != null && userAnswers.size() > 0) {
                // The three names are joined with no separator: "A", "B" and "C" give "ABC". A
                // null name would appear as the text null through string concatenation.
                getHolder().$(R.id.tv_value).text(data).text(userAnswers.get(0).provinceName + userAnswers.get(0).cityName + userAnswers.get(0).areaName);
            }else{
                getHolder().$(R.id.tv_value).text("");
            }
        }else if("Component_Single_Text".equals(data.componentKey)
                || "Component_Counter".equals(data.componentKey)
        ){
            if(userAnswers != null && userAnswers.size() > 0) {
                getHolder().$(R.id.tv_value).text(data).text(userAnswers.get(0).value);
            }else{
                getHolder().$(R.id.tv_value).text("");
            }
        }else if("Component_Pulldown_Select".equals(data.componentKey)
                || "Component_Single_Select".equals(data.componentKey)
        ) {
            if(userAnswers != null && userAnswers.size() > 0) {
                // Select answers show the chosen option's label, whereas text and counter answers
                // above show the raw value.
                getHolder().$(R.id.tv_value).text(data).text(userAnswers.get(0).label);
            }else{
                getHolder().$(R.id.tv_value).text("");
            }
        }

    }
}
