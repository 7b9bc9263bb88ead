/*
 * Declares an empty class with no fields, constructors or methods.
 */
package net.kd.libraryhtmltextview;

public class Holder {
}
