/*
 * Exposes a Fragment instance typed as Object, so callers must cast it.
 */
package net.kd.basedata;

/**
 * 持有Fragment
 */
public interface IBaseFragmentData {

    Object getFragmentData();
}
