/*
 * Generic callback that hands back the education item a user chose.
 */
package net.vellarex.club.appuser.listener;

public interface OnChooseEducationListener<T> {
    /**
     * 选择学历
     */
    void OnChooseEducationListener(T educationbean);
}
