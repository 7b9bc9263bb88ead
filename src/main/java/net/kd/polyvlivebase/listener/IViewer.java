/*
 * Serializable viewer identity with an id, an avatar and a name that can be replaced fluently.
 */
package net.kd.polyvlivebase.listener;

import java.io.Serializable;

public interface IViewer extends Serializable {

    String getId();

    String getName();
    IViewer setName(String name);

    String getAvatar();
}
