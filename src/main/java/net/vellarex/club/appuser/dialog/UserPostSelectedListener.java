/*
 * Callback through which a chosen PostInfo is handed to its receiver.
 */
package net.vellarex.club.appuser.dialog;

import net.vellarex.club.commonuser.bean.PostInfo;

public interface UserPostSelectedListener {

    void onSelectedPost(PostInfo postInfo);
}
