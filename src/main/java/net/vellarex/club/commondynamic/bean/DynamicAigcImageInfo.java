/*
 * Holds a status string and a list of image URLs, both read-only through getters.
 */
package net.vellarex.club.commondynamic.bean;

import java.util.List;

public class DynamicAigcImageInfo {
    private String status;
    private List<String> imgUrls;

    public String getStatus() {
        return status;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }
}
