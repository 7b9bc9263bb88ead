/*
 * One callback that passes a title and a base URL.
 */
package net.vellarex.club.commonysh.listener;

public interface UpdateFromDataInterface {
    void updateFromData(String title, String baseUrl);
}
