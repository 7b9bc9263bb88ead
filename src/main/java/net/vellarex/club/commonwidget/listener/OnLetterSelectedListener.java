/*
 * Reports a letter with its label, position and offset, plus a release.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnLetterSelectedListener {
    void onLetterSelectedChange(String letter, String label, int position, double offset);

    void onLetterUp();
}
