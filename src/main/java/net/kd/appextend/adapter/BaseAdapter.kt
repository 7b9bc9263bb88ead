/*
 * Declares BaseAdapter, a class that has no fields or methods.
 */
package net.kd.appextend.adapter

class BaseAdapter {
}
