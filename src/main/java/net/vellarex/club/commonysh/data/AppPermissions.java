/*
 * Adds two permission request codes to Permissions, each taken from RequestCodeFactory when the
 * interface is initialized.
 */
package net.vellarex.club.commonysh.data;

import net.kd.constantdata.data.Permissions;
import net.kd.constantdata.utils.RequestCodeFactory;

public interface AppPermissions extends Permissions {

    int Video_Camera_Storage_Request_Code = RequestCodeFactory.create();
    int Moment_Camera_Storage_Permission_Request_Code = RequestCodeFactory.create();
}
