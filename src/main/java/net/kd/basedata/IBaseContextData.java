/*
 * Exposes the Context that the implementing object holds, typed as Object.
 */
package net.kd.basedata;

/**
 * 持有Context
 */
public interface IBaseContextData {

    Object getContextData();
}
