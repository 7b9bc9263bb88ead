/*
 * Member benefit entry in which image and level can be read and written. price has a setter but no
 * getter, so this class gives no way to read it back. level is an int that defaults to 0.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalMemberBenefitsInfo {
    private String image;
    private String price;
    private int level;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
