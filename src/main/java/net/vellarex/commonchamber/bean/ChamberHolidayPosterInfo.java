/*
 * Holiday poster entry holding the poster image, QR code address, logo and name, plus UI state:
 * whether it is selected, its position and a selected position. The caller can change the image,
 * logo, position and selection, while qrcodeUrl and name can only be read.
 */
package net.vellarex.commonchamber.bean;

/**
 * 节日海报
 */
public class ChamberHolidayPosterInfo {
    /**
     * selectPosition and position are separate ints that stay 0 until set, so an entry nobody has
     * positioned reads as position 0.
     */
    private int selectPosition;
    private boolean select;
    private String qrcodeUrl;
    private String image;
    private int position;
    private String logo;
    private String name;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }
}
