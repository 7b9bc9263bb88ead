/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package net.vellarex.club.commondynamic.request;

public class DynamicLikeRequest {
}
