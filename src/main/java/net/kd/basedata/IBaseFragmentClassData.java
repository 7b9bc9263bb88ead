/*
 * Exposes a Fragment class typed as Object, so callers must cast it.
 */
package net.kd.basedata;

/**
 * 持有Fragment的Class
 */
public interface IBaseFragmentClassData {

    Object getFragmentClassData();
}
