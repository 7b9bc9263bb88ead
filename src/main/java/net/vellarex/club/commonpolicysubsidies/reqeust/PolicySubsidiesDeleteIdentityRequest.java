/*
 * Body for deleting corporate identities: a list of ids, stored as given and not copied.
 */
package net.vellarex.club.commonpolicysubsidies.reqeust;

import java.util.List;

public class PolicySubsidiesDeleteIdentityRequest {
    private List<String> ids;

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
