/*
 * Pairs an image string with a selection flag. The constructor sets the flag and setSelected can
 * flip it later.
 */
package net.vellarex.club.commondynamic.bean;

public class DynamicAiPictureInfo {
    private boolean selected;
    /**
     * The image has no setter, so it is fixed once the object is constructed.
     */
    private String image;

    public DynamicAiPictureInfo(boolean selected, String image) {
        this.selected = selected;
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getImage() {
        return image;
    }
}
