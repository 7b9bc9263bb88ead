/*
 * Holds one association's id, ckey, logo and name.
 */
package net.kd.modelbossinbaike;

public class BaikeAssociationInfo {

    public int chamberId;
    public String ckey;
    public String currentAssociationLogo;
    public String currentAssociationName;
}
