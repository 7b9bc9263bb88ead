/*
 * Four argument-free callbacks, told apart only by position, onOne to onFour.
 */
package net.vellarex.club.my.listener;

public interface OnMyFunctionClickListenerV2 {

    void onOne();

    void onTwo();

    void onThree();

    void onFour();

}
