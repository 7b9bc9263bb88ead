/*
 * Three argument-free callbacks named for add, search and back actions.
 */
package net.vellarex.club.appchamber.listener;

public interface OnChamberHomeTopListener {
    void onAdd();

    void onSearch();

    void onBack();
}
