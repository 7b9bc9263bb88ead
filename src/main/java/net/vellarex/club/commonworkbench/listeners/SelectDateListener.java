/*
 * One-method callback that receives two date strings, the first and then the second.
 */
package net.vellarex.club.commonworkbench.listeners;

public interface SelectDateListener {
    void select(String date1, String date2);
}
