/*
 * Carries paging values and a user id; the fields are public, so they can be set through the
 * three-argument constructor or assigned directly.
 */
package net.vellarex.club.commonsupplydemand.request;

public class SupplyDemandByUserRequest {

    public SupplyDemandByUserRequest() {
    }

    public SupplyDemandByUserRequest(int page, int pageSize, String userId) {
        this.page = page;
        this.pageSize = pageSize;
        this.userId = userId;
    }
    public int page;
    public int pageSize;
    public String userId;
}
