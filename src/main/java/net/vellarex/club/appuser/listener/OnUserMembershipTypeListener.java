package net.vellarex.club.appuser.listener;

/**
 * Reports the chosen membership type as an id and its type string.
 */
public interface OnUserMembershipTypeListener {
    /**
     * @param id   会员类型id
     * @param type 会员类型
     */
    void onMembershipTypeListener(String id, String type);
}
