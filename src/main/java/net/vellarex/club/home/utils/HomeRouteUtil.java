/*
 * Declares HomeRouteUtil, a class with no fields or methods.
 */
package net.vellarex.club.home.utils;

public class HomeRouteUtil {
}
