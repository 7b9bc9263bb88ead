/*
 * Declares an empty class with no fields or methods.
 */
package net.vellarex.club.appmessage.utils;

public class MessageRouteUtils {
}
