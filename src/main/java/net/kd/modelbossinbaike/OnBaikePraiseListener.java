/*
 * Callback that receives a praise count as a string and the praise items.
 */
package net.kd.modelbossinbaike;

import java.util.List;

public interface OnBaikePraiseListener {
    void setPraiseCount(String count);
    void setPraiseList(List<BaikeSocialThumbUpListInfo> infoList);
}
