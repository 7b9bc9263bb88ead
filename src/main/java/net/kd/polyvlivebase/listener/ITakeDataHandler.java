/*
 * Attaches arbitrary Serializable extra data to T, returning T so calls can be chained.
 */
package net.kd.polyvlivebase.listener;

import java.io.Serializable;

public interface ITakeDataHandler<T> {

    T setTakeData(Serializable takeData);
    Serializable getTakeData();
}
