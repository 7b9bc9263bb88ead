/*
 * Empty class with no fields or methods, so each instance carries no data.
 */
package net.vellarex.club.commonhome.request;

public class InitRequest {
}
