/*
 * Pairs a list of participants with a form flag; the constructor takes only the list, so hasForm
 * starts false until setHasForm is called.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivityRealNameParticipantFormInfo {

    /**
     * 该活动有否实名登记表单
     */
    private boolean hasForm;

    public ActivityRealNameParticipantFormInfo(List<ActivityRealNameParticipantInfo> list) {
        this.list = list;
    }

    /**
     * The list is held by reference: setList and getList neither copy nor check it.
     */
    private List<ActivityRealNameParticipantInfo> list;

    public List<ActivityRealNameParticipantInfo> getList() {
        return list;
    }

    public void setList(List<ActivityRealNameParticipantInfo> list) {
        this.list = list;
    }

    public boolean isHasForm() {
        return hasForm;
    }

    public void setHasForm(boolean hasForm) {
        this.hasForm = hasForm;
    }
}
