package net.vellarex.club.commonwidget.pickerview.listener;

/**
 * @Description 时间选择监听
 */
public interface OnSelectedDateTimeListener {
    /**
     * 时间监听
     *
     * @param id
     * @param year
     * @param month
     */
    void onSelectedDate(int id, String year, String month, String day, String time);
}
