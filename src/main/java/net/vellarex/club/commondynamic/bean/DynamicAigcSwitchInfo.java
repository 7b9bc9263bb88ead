/*
 * Declares a class with no fields or methods, so an instance carries no state.
 */
package net.vellarex.club.commondynamic.bean;

public class DynamicAigcSwitchInfo {
}
