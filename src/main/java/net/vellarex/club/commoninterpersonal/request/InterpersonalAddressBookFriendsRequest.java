/*
 * Write-only request holding a list of phone numbers. setPhones stores the given list reference
 * itself, not a copy.
 */
package net.vellarex.club.commoninterpersonal.request;

import java.util.List;

public class InterpersonalAddressBookFriendsRequest {
    private List<String> phones;

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
