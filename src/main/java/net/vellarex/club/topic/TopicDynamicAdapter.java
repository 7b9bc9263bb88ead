/*
 * Lists a topic's posts and marks the comment view and the mitv view in every row as child-click
 * targets, so taps on them arrive as child clicks.
 */
package net.vellarex.club.topic;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonscommon.bean.DynamicInfo;

public class TopicDynamicAdapter extends CommonQuickAdapter<DynamicInfo.ListDTO> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int layoutPosition, DynamicInfo.ListDTO data) {
        return new Object[]{R.id.ritv_comment, R.id.mitv};
    }

}
