/*
 * Exposes an Activity, or an object that leads to one, typed as Object.
 */
package net.kd.basedata;

/**
 * 持有Activity(或可找到Activity的对象)
 */
public interface IBaseActivityData {

    Object getActivityData();
}
