package net.vellarex.club.course.listener;

/**
 * Actions from the course details bottom bar, one callback each.
 */
public interface OnCourseDetailsBottomListener {
    /** 开始学习 */
    void onStartLearning();

    /** 试听 */
    void onTrial();

    /** 购买 */
    void onBuy();
    /** 购买会员 */
    void onBuyVip();
    /** 评价 */
    void onEvaluate();

    /** 反馈 */
    void onFeedback();


}
