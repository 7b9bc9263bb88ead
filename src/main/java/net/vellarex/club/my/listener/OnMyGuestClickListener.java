/*
 * Callbacks that receive a UserGuestInfo.ListDTO entry, one for the follow action and one for a
 * plain click.
 */
package net.vellarex.club.my.listener;

import net.vellarex.club.commonuser.bean.UserGuestInfo;

public interface OnMyGuestClickListener {

    void onFollow(UserGuestInfo.ListDTO listDTO);

    void onClick(UserGuestInfo.ListDTO listDTO);

}
