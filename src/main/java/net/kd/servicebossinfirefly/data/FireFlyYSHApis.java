/*
 * Request key for creating a QR code, built from its field name.
 */
package net.kd.servicebossinfirefly.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

public interface FireFlyYSHApis {
    String Post_Create_Qr_Code = NetWorkApiFactory.create(FireFlyYSHApis.class, "Post_Create_Qr_Code");
}
