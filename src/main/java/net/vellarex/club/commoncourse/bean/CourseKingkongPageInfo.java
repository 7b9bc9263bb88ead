/*
 * Wraps a list of items as one XBanner page model, so the banner pages through groups of items
 * rather than single images.
 */
package net.vellarex.club.commoncourse.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.List;

public class CourseKingkongPageInfo implements BaseBannerInfo {
    public CourseKingkongPageInfo(List<CourseBusinessSchoolKingKongInfo> list) {
        this.list = list;
    }

    private List<CourseBusinessSchoolKingKongInfo> list;

    public List<CourseBusinessSchoolKingKongInfo> getList() {
        return list;
    }

    public void setList(List<CourseBusinessSchoolKingKongInfo> list) {
        this.list = list;
    }

    @Override
    public Object getXBannerUrl() {
        // Returns the whole list in the url slot, and the title slot is always null.
        return list;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
