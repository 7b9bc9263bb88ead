/*
 * Holds one entry of a course catalogue (ids, title, video fields) plus two UI flags: a public
 * isPlay and a private isSelect reached through accessors.
 */
package net.kd.modelbossincourse;

public class CourseCatalogueInfo {
    /**
     * Section kinds are plain int constants, 1 and 2, not an enum.
     */
    public interface CourseSectionType{
        public static int Image_Text = 1;
        public static int Video = 2;
    }

    public long contentId;
    public long courseId;
    public long times;
    public String title;
    public String vid;
    public String videoAddress;

    public boolean isPlay = false;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
