/*
 * Groups share constants; QueryKey.Source holds the one-letter name of a query key.
 */
package net.vellarex.club.commonshare.data;

public interface Shares {

    interface QueryKey {
        String Source = "s";
    }
}
