/*
 * Holds one page of DynamicDetailsInfo.ArticleDTO entries with a total page count, which is boxed
 * and may be null.
 */
package net.vellarex.club.commondynamic.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;

public class DynamicListInfo {
    private List<DynamicDetailsInfo.ArticleDTO> list;
    private Integer totalPages;

    public List<DynamicDetailsInfo.ArticleDTO> getList() {
        return list;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
