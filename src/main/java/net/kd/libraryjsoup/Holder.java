/*
 * Declares an empty class that has no fields, constructors or methods.
 */
package net.kd.libraryjsoup;

public class Holder {
}
