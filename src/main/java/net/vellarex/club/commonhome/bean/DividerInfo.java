/*
 * Empty class with no fields or methods; an instance carries no data beyond its type.
 */
package net.vellarex.club.commonhome.bean;

public class DividerInfo {
}
