/*
 * Shows one contact-recommendation label as an icon plus text, filled either from a LabelInfo bean
 * in bindView or from a type code in setType. Both methods write the same two views, so whichever
 * is called last decides what the item shows. The constructor runs init, which calls the three
 * empty hooks in order.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendList;
import net.vellarex.club.commonysh.R;

public class CommonContractLabelItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<InterpersonalRecommendList.LabelInfo, CommonHolder> {
    /**
     * Set by calling getHolder during field initialization, while the field is still null. Later
     * calls pass this holder back to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public CommonContractLabelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs arrives as init's Object argument, which init does not use.
        init(attrs);
    }

    public CommonContractLabelItemView(Context context) {
        this(context, null);
    }

    public CommonContractLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.common_widget_contract_label_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }


    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View rootView, int position, InterpersonalRecommendList.LabelInfo bean) {
        // bean must be non-null, since its getters are called directly. The icon comes from its
        // URL and the text from its name.
        getHolder().$(R.id.iv_icon).image(bean.getUrl());
        getHolder().$(R.id.tv_label).text(bean.getName());
    }

    public void setType(String type) {
        //        1：相同职业    2：同地区
//        3：同关注    4：同学校
//        5：同参加
        int label = R.string.common_same_location;
        int icon = R.drawable.common_ic_contract_label_location;
        if("2".equals(type)){
            label = R.string.common_same_location;
            icon = R.drawable.common_ic_contract_label_location;
        }else if("5".equals(type)){
            label = R.string.common_same_join;
            icon = R.drawable.common_ic_contract_label_join;
        }else if("4".equals(type)){
            label = R.string.common_same_school2;
            icon = R.drawable.common_ic_contract_label_school;
        }else if("3".equals(type)){
            label = R.string.common_same_follow;
            icon = R.drawable.common_ic_contract_label_follow;
        }else if("1".equals(type)){
            label = R.string.common_same_occupation;
            icon = R.drawable.common_ic_contract_label_occupation;
        }
        getHolder().$(R.id.iv_icon).image(icon);
        getHolder().$(R.id.tv_label).text(label);
    }
}
