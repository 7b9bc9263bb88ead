/*
 * Callbacks for a label-picking step: go back, skip it, or pick one UserIdentityLabelInfo label.
 */
package net.vellarex.club.appuser.listener;

import net.vellarex.club.commonuser.bean.UserIdentityLabelInfo;

public interface OnUserIdentityLabelListener {
    /**
     *  返回
     */
    void onBackListener();

    /**
     *跳过
     */
    void onSkipListener();
    /**
     *选择标签
     */
    void onSelectLabelListener(UserIdentityLabelInfo label);
}
