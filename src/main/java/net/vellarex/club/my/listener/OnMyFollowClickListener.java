/*
 * Callbacks that receive the tapped MyFollowInfo.ListDTO, one for the follow action and one for a
 * plain click.
 */
package net.vellarex.club.my.listener;

import net.vellarex.club.commonmy.bean.MyFollowInfo;

public interface OnMyFollowClickListener {

    void onFollow(MyFollowInfo.ListDTO listDTO);

    void onClick(MyFollowInfo.ListDTO listDTO);

}
