/*
 * Single callback receiving the new text as a string.
 */
package net.vellarex.club.commonwidget.listener;

public interface TextChangeListener {
    void onTextChange(String newText);
}
