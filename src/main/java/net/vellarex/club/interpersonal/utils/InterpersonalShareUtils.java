/*
 * Empty class declaring no fields or methods, so it has no behaviour.
 */
package net.vellarex.club.interpersonal.utils;

public class InterpersonalShareUtils {
}
