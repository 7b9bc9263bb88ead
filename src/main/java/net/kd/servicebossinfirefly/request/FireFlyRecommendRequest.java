/*
 * Request parameters for recommended reading: a recommendation id, how many items to take (limit),
 * the page number and a source code, set by the constructor in that order.
 */
package net.kd.servicebossinfirefly.request;

import net.kd.librarynetwork.bean.SignRequest;

/**
 * 推荐阅读
 */
public class FireFlyRecommendRequest extends SignRequest {
    // 推荐id
    public long recommendId;
    // 拿几条
    public int limit;
    // 当前页数
    public int page;
    // 来源
    public int resource;

    public FireFlyRecommendRequest(long recommendId, int limit, int page, int resource) {
        this.recommendId = recommendId;
        this.limit = limit;
        this.page = page;
        this.resource = resource;
    }
}
