/*
 * Declares a request type with no fields or methods, so its instances carry no data.
 */
package net.vellarex.club.commonsdep.request;

public class SDEPSearchGuestsRequest {
}
