/*
 * Serializable content channel tab with an id and name; Tab_Titles_Size is a writable static
 * shared by every instance.
 */
package net.kd.modelbossinfirefly;

import java.io.Serializable;

public class FireFlyContentChannelShowInfo implements Serializable{
    public static int Tab_Titles_Size = 2;

    public int id;
    public String name;
}
