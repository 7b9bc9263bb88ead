/*
 * Describes one of the user's addresses and serves as a CommonSelectInfo item in shared selection
 * lists. The interface's selected and more flags live in isSelect and isMore, separate from
 * cardSelected, so ticking an address in a list does not touch cardSelected, and the reverse.
 */
package net.vellarex.club.commoncard.bean;

/**
 * 用户的地址，名片编辑时可选
 */
public class CardUserAddressInfo implements CommonSelectInfo {
    /**
     * Public, so code can read or change it directly as well as through getId().
     */
    public String id;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    private boolean cardSelected;
    private boolean isSelect;
    private boolean isMore;
    private String status;

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelect = selected;
    }

    @Override
    public boolean isMore() {
        return isMore;
    }

    @Override
    public void setIsMore(boolean more) {
        isMore = more;
    }

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public boolean isCardSelected() {
        return cardSelected;
    }

    public void setCardSelected(boolean cardSelected) {
        this.cardSelected = cardSelected;
    }

    public String getStatus() {
        return status;
    }
}
