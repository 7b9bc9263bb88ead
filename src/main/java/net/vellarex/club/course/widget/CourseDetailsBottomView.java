/*
 * Builds the bottom action bar of a course detail page and forwards its button taps to an
 * OnCourseDetailsBottomListener. initView resets the buttons and then decides which of start
 * learning, buy, original-price buy, VIP buy and evaluate to show. It decides from the course
 * type, the free code, the member card level and whether the course is bought. The show methods
 * toggle icon and text pairs and keep the whole bar visible only while something in it is shown,
 * and the isShow methods read that state back from the views. Showing start learning hides the
 * trial button, so in initView trial survives only on paths that offer no start learning.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.course.R;
import net.vellarex.club.course.listener.OnCourseDetailsBottomListener;

public class CourseDetailsBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();

    /**
     * Receives every button tap; while it is null, taps are silently dropped.
     */
    private OnCourseDetailsBottomListener mListener;

    public CourseDetailsBottomView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public CourseDetailsBottomView(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CourseDetailsBottomView(@NonNull Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.course_widget_details_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_feedback).listener(this);
        getHolder().$(R.id.tv_feedback).listener(this);
        getHolder().$(R.id.iv_trial).listener(this);
        getHolder().$(R.id.tv_trial).listener(this);
        getHolder().$(R.id.iv_evaluate).listener(this);
        getHolder().$(R.id.tv_evaluate).listener(this);
        getHolder().$(R.id.tv_buy).listener(this);
        getHolder().$(R.id.tv_start_learning).listener(this);
        getHolder().$(R.id.tv_buy_original_price).listener(this);
        getHolder().$(R.id.tv_buy_vip).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object data) {
        // The ten click listeners are attached during construction through initEvent, after the
        // empty layout and data hooks have run.
        this.initLayout();
        this.initData();
        this.initEvent();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(R.id.iv_feedback == id || R.id.tv_feedback == id){
            if(mListener != null){
                mListener.onFeedback();
            }
        }
        else if(R.id.iv_trial == id || R.id.tv_trial == id){
            if(mListener != null){
                mListener.onTrial();
            }
        }
        else if(R.id.iv_evaluate == id || R.id.tv_evaluate == id){
            if(mListener != null){
                mListener.onEvaluate();
            }
        }
        else if(R.id.tv_buy == id){
            if(mListener != null){
                mListener.onBuy();
            }
        }
        else if(R.id.tv_start_learning == id){
            if(mListener != null){
                mListener.onStartLearning();
            }
        }
        else if(R.id.tv_buy_original_price == id){
            if(mListener != null){
                mListener.onBuy();
            }
        }
        else if(R.id.tv_buy_vip == id){
            if(mListener != null){
                mListener.onBuyVip();
            }
        }
    }

    /**
     * 初始化页面
     * @param info          课程信息
     * @param isShowTrial   是否显示试听按钮
     */
    public CourseDetailsBottomView initView(CommonCourseInfo info, boolean isShowTrial) {
        // A null course leaves the bar exactly as it was, with no reset.
        if(info == null){
            return this;
        }

        // isShowFeedback is never set true below, so initView always hides the feedback icon and
        // text. Each button is first put in a known state, so nothing from an earlier call
        // survives: trial follows the argument and the rest are hidden. Evaluate and the right
        // area are decided at the end.
        boolean isShowFeedback = false;
        boolean isShowRight = false;
        boolean isShowEvaluate = false;
        //是否显示报错提示
        showFeedback(isShowFeedback);
        //是否显示试听按钮
        showTrial(isShowTrial);
        //是否显示购买按钮
        showBuy(false);
        //是否显示开始学习按钮
        showStartLearning(false);
        //是否显示原价购买按钮
        showBuyOriginalPrice(false);
        //是否显示购买会员按钮
        showBuyVip(false);

        String free = info.getFree();//单课类型 1：免费 2：收费
        String type = info.getType();          //课程类型1：单课  2：专辑
        String discountedPrice = info.getDiscountedPrice();         //会员价
        double price = 0;
        if(!TextUtils.isEmpty(discountedPrice)){
            try {
                price = Double.parseDouble(discountedPrice);
            } catch (Exception e) {
            }
        }

        String cardLevel = info.getCardLevel();         //会员等级
        // A missing or non-numeric card level makes parseInt throw. The exception is caught and
        // leaves 0, which every branch below treats as not a member. Any value above 0, such as 3,
        // counts as a member.
        int mCardLevel = 0;
        try {
            mCardLevel = Integer.parseInt(cardLevel);
        } catch (Exception e) {

        }
        boolean isHadBuy = info.isHadBuy();           //是否购买

        // Type 1 branch: free 1, or a paid course with a card level above 0, opens start learning
        // and evaluate; for paid courses with a member card, isHadBuy is never checked. A paid
        // course for a non-member shows the original-price and VIP buttons until it is bought,
        // then start learning and evaluate.
        if("1".equals(type)){   //单课
            if("1".equals(free)){    //免费

                isShowRight = true; //底部右侧显示按钮
                isShowEvaluate = true;  //显示评价按钮
                showStartLearning(true); //显示开始学习按钮
            }

            else if("2".equals(free)){   //收费
                if(mCardLevel > 0){ //VIP会员
                    isShowRight = true; //底部右侧显示按钮
                    isShowEvaluate = true;  //显示评价按钮
                    showStartLearning(true); //显示开始学习按钮
                }
                else {
                    if(!isHadBuy){   //未购买

                        isShowRight = true; //底部右侧显示按钮
                        showBuyOriginalPrice(true); //显示原价特权按钮
                        showBuyVip(true); //显示购买会员按钮
                    }
                    else{  //已购买

                        isShowRight = true; //底部右侧显示按钮
                        isShowEvaluate = true;  //显示评价按钮
                        showStartLearning(true); //显示开始学习按钮
                    }
                }
            }
        }

        else if("2".equals(type)){     //专辑
            // Type 2 branch: free 1 and free 4 open start learning and evaluate. Free 2 unbought
            // shows tv_buy with the member-discount text for a member, or the original-price and
            // VIP buttons otherwise. Free 5 unbought shows tv_buy with the plain purchase text.
            // Bought 2 or 5 opens start learning and evaluate. For example, type 2, free 2, card
            // level 3 and not bought shows only tv_buy in the right area, with evaluate hidden.
            if("1".equals(free)){       //相应权益卡免费
                isShowRight = true; //底部右侧显示按钮
                isShowEvaluate = true;  //显示评价按钮
                showStartLearning(true); //显示开始学习按钮
            }

            else if("2".equals(free)){       //相应权益卡收费
                if(!isHadBuy){      //未购买
                    if(mCardLevel > 0){ //VIP会员
                        isShowRight = true; //底部右侧显示按钮
                        showBuy(true , R.string.course_member_discount_purchase); //显示会员特权按钮
                    }
                    else{
                        isShowRight = true; //底部右侧显示按钮
                        showBuyOriginalPrice(true); //显示原价特权按钮
                        showBuyVip(true); //显示购买会员按钮
                    }
                }
                else{    //已购买
                    isShowRight = true; //底部右侧显示按钮
                    isShowEvaluate = true;  //显示评价按钮
                    showStartLearning(true); //显示开始学习按钮
                }
            }

            else if("4".equals(free)){
                isShowRight = true; //底部右侧显示按钮
                isShowEvaluate = true;  //显示评价按钮
                showStartLearning(true); //显示开始学习按钮
            }

            else if("5".equals(free)){

                if(!isHadBuy){  //未购买
                    isShowRight = true; //底部右侧显示按钮
                    showBuy(true , R.string.course_purchase);
                }
                else{   //已购买
                    isShowRight = true; //底部右侧显示按钮
                    isShowEvaluate = true;  //显示评价按钮
                    showStartLearning(true); //显示开始学习按钮
                }
            }
        }

        // If type is neither 1 nor 2, or free has an unhandled value, no branch runs, so the right
        // area and evaluate stay hidden and only the trial argument decides whether the bar shows.
        // The final bar visibility uses the local flags, so isShowTrial still counts even when
        // showStartLearning has already hidden the trial button.
        showEvaluate(isShowEvaluate); //是否显示评价按钮

        //是否显示底部右侧按钮
        ((CommonHolder) getHolder()
                .$(R.id.ll_bottom_right))
                .visible(isShowRight);

        //显示底部菜单
        setVisibility(isShowFeedback || isShowTrial || isShowEvaluate || isShowRight ? VISIBLE : GONE);

        return this;
    }

    /**
     * 显示报错提示
     */
    public CourseDetailsBottomView showFeedback(boolean visible){
        ((CommonHolder) getHolder()
                .$(R.id.iv_feedback))
                .visible(visible);
        ((CommonHolder) getHolder()
                .$(R.id.tv_feedback))
                .visible(visible);
        return this;
    }

    /**
     * 显示试听按钮
     */
    public CourseDetailsBottomView showTrial(boolean visible){
        ((CommonHolder) getHolder()
                .$(R.id.iv_trial))
                .visible(visible);
        ((CommonHolder) getHolder()
                .$(R.id.tv_trial))
                .visible(visible);
        // Calls the private boolean overload, not View.setVisibility(int). Hiding trial therefore
        // keeps the bar visible while feedback, evaluate or the right area is still shown.
        setVisibility(visible);
        return this;
    }

    /**
     * 显示评价按钮
     */
    public CourseDetailsBottomView showEvaluate(boolean visible){
        ((CommonHolder) getHolder()
                .$(R.id.iv_evaluate))
                .visible(visible);
        ((CommonHolder) getHolder()
                .$(R.id.tv_evaluate))
                .visible(visible);
        setVisibility(visible);
        return this;
    }

    private void setVisibility(boolean visible){
        // Showing anything forces the bar VISIBLE. Hiding re-checks the live views through the
        // isShow queries and sets the bar to GONE only when feedback, trial, evaluate and the
        // right area are all hidden. Buy buttons are not checked directly; they count only through
        // ll_bottom_right.
        setVisibility(visible ? VISIBLE : isShowFeedback() || isShowTrial() || isShowEvaluate() || isShowRight() ? VISIBLE : GONE);
    }

    /**
     * 显示底部购买按钮
     */
    public CourseDetailsBottomView showBuy(boolean visible){
        ((CommonHolder) getHolder()
                .$(R.id.tv_buy))
                .visible(visible);
        return this;
    }

    /**
     * 显示底部购买按钮
     */
    public CourseDetailsBottomView showBuy(boolean visible , Object text){
        ((CommonHolder) getHolder()
                .$(R.id.tv_buy)
                .visible(visible))
                .text(text);
        return this;
    }

    /**
     * 显示开始学习按钮
     */
    public CourseDetailsBottomView showStartLearning(boolean visible){
        ((CommonHolder) getHolder()
                .$(R.id.tv_start_learning))
                .visible(visible);
        // The exclusion works in one direction only: hiding start learning does not bring trial
        // back.
        if(visible){
            showTrial(false);   //试听按钮隐藏
        }
        return this;
    }

    /**
     * 显示原价特权按钮
     */
    public CourseDetailsBottomView showBuyOriginalPrice(boolean visible){
        ((CommonHolder) getHolder()
                .$(R.id.tv_buy_original_price))
                .visible(visible);
        return this;
    }

    /**
     * 显示购买会员按钮
     */
    public CourseDetailsBottomView showBuyVip(boolean visible){
        ((CommonHolder) getHolder()
                .$(R.id.tv_buy_vip))
                .visible(visible);
        return this;
    }

    /**
     * 是否显示报错按钮
     */
    public boolean isShowFeedback(){
        // Feedback, trial and evaluate are judged by their icon alone, since the show methods
        // always toggle icon and text together.
        return getHolder().$(R.id.iv_feedback).visible();
    }

    /**
     * 是否显示试听按钮
     */
    public boolean isShowTrial(){
        return getHolder().$(R.id.iv_trial).visible();
    }

    /**
     * 是否显示评价按钮
     */
    public boolean isShowEvaluate(){
        return getHolder().$(R.id.iv_evaluate).visible();
    }

    /**
     * 是否显示底部右侧菜单
     */
    public boolean isShowRight(){
        return getHolder().$(R.id.ll_bottom_right).visible();
    }

    /**
     * 是否显示底部购买按钮
     */
    public boolean isShowBuy(){
        return getHolder().$(R.id.tv_buy).visible();
    }

    /**
     * 是否显示底部开始学习按钮
     */
    public boolean isShowStartLearning(){
        return getHolder().$(R.id.tv_start_learning).visible();
    }

    /**
     * 是否显示原价特权按钮
     */
    public boolean isShowBuyOriginalPrice(){
        return getHolder().$(R.id.tv_buy_original_price).visible();
    }

    /**
     * 是否显示购买会员按钮
     */
    public boolean isShowBuyVip(){
        return getHolder().$(R.id.tv_buy_vip).visible();
    }

    /**
     * Replaces any earlier listener; passing null turns every button into a no-op.
     */
    public CourseDetailsBottomView setListener(OnCourseDetailsBottomListener listener) {
        mListener = listener;
        return this;
    }
}
