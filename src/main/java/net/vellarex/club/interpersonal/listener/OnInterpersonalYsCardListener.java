/*
 * Callbacks to open or switch a card, both keyed by the same homeType code.
 */
package net.vellarex.club.interpersonal.listener;

public interface OnInterpersonalYsCardListener {

    /**
     * 1，法人名片
     * 2，同事名片
     */
    void onOpenYsCardListener(int homeType);

    /**
     * 1，法人名片
     * 2，同事名片
     */
    void onChangeYsCardListener(int homeType);

}
