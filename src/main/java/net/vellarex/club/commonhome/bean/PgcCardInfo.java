/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package net.vellarex.club.commonhome.bean;

public class PgcCardInfo {
}
