/*
 * Carries all data for one business card as a serializable object graph: the card, its owner,
 * identities, phones, addresses, skin and a visitor summary, each kept in a nested serializable
 * value holder. Images for the card live in transient Bitmap and Drawable fields. They exist only
 * in memory and are null after Java deserialization. Some fields have both a getter and a setter,
 * while others have only a getter, so callers can change only the former once the object exists.
 */
package net.vellarex.club.commoncard.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.List;

/**
 * 名片详情
 */
public class CardDetailsInfo implements Serializable {
    /**
     * Has only a getter, so once the object is built this id cannot be changed through the class's
     * methods.
     */
    private String cardId;
    /**
     * Skin used to draw the card; its SkinConfigDTO supplies the background image and the name
     * colour.
     */
    private CardSkinVODTO cardSkinVO;
    /**
     * Transient because Bitmap does not implement Serializable. Without it, serializing an
     * instance with a bitmap set would throw NotSerializableException. After deserialization this
     * is null and has to be set again.
     */
    private transient Bitmap cardBitmap;
    /**
     * Transient for the same reason as cardBitmap: Drawable is not Serializable, so it is dropped
     * on serialization and null afterwards.
     */
    private transient Drawable cardDrawable;
    private String userId;
    /**
     * Read-only string kept beside cardSkinVO, which carries its own separate skinType string.
     */
    private String cardSkinType;
    private String identityName;
    private String cardIdentityPost;
    private String cardIdentityUnit;
    /**
     * Three avatar values are kept apart: avatar can be replaced by a setter, while cardUavatar
     * and hideAvatar are read-only. hideAvatar is a String, not a boolean, so any test on it
     * compares text.
     */
    private String avatar;
    private String cardUavatar;
    private String hideAvatar;
    /**
     * Two single addresses of the same type: cardInfoAddressVO is read-only, cardAddress can be
     * replaced. cardAddresss below holds a whole list of them.
     */
    private CardAddresssDTO cardInfoAddressVO;
    private CardAddresssDTO cardAddress;
    private String cardPhone;
    private String cardEmail;
    private String appQrCode;
    private String userName;
    /**
     * Phones appear in three shapes: the single cardPhone string, this list of plain strings, and
     * cardPhoneVOS, whose entries pair each number with an id.
     */
    private List<String> cardPhones;
    private List<CardAddresssDTO> cardAddresss;
    /**
     * Status kept as a String, separate from the boolean backPass flag further down; both can be
     * set.
     */
    private String backStatus;
    /**
     * Read-only boolean; no setter exists, so it only reflects the value the object was filled
     * with.
     */
    private boolean friendOrContact;
    private String cardName;
    /**
     * A read-only String, unlike the boolean selected flag inside CardSkinVODTO and the boolean
     * choose field below. Of these, only choose and the skin's flag can be changed through
     * setters.
     */
    private String selected;
    private String showCardStatus;
    /**
     * Read-only boolean, independent of the per-entry hide flags on addresses.
     */
    private boolean hideInfo;
    /**
     * One of the few booleans with a setter, so it can be changed locally without replacing the
     * whole object.
     */
    private boolean collectStatus;
    /**
     * Settable list of IdentitiysDTO entries; replacing it swaps the whole list rather than
     * editing entries.
     */
    private List<IdentitiysDTO> identitiys;
    /**
     * Read-only; unlike cardPhones, each entry also carries an id next to the number.
     */
    private List<CardPhoneVOS> cardPhoneVOS;
    /**
     * realNameStatus and expertStatus are Strings while authStatus between them is a boolean, so
     * the three are tested in different ways; none has a setter.
     */
    private String realNameStatus;
    private boolean authStatus;
    private String expertStatus;
    /**
     * Visitor summary for the card, with avatars and a visit count.
     */
    private CardShowVisitorVODTO cardShowVisitorVO;
    /**
     * Read-only; kept as a string, so any time arithmetic needs parsing first.
     */
    private String receiveTs;
    private String receiveType;
    private String showDemand;
    /**
     * Boolean with a setter, so a list can tick or untick this card in place.
     */
    private boolean choose;
    private boolean backPass;
    private String identityStatus;
    /**
     * A third transient image field, separate from cardDrawable. Like it, it is not serialized and
     * is null after deserialization.
     */
    private transient Drawable drawable;

    public String getCardId() {
        return cardId;
    }

    public CardSkinVODTO getCardSkinVO() {
        return cardSkinVO;
    }

    public void setCardSkinVO(CardSkinVODTO cardSkinVO) {
        this.cardSkinVO = cardSkinVO;
    }

    public Bitmap getCardBitmap() {
        return cardBitmap;
    }

    public void setCardBitmap(Bitmap cardBitmap) {
        this.cardBitmap = cardBitmap;
    }

    public Drawable getCardDrawable() {
        return cardDrawable;
    }

    public void setCardDrawable(Drawable cardDrawable) {
        this.cardDrawable = cardDrawable;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCardSkinType() {
        return cardSkinType;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getCardIdentityPost() {
        return cardIdentityPost;
    }

    public void setCardIdentityPost(String cardIdentityPost) {
        this.cardIdentityPost = cardIdentityPost;
    }

    public String getCardIdentityUnit() {
        return cardIdentityUnit;
    }

    public void setCardIdentityUnit(String cardIdentityUnit) {
        this.cardIdentityUnit = cardIdentityUnit;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCardUavatar() {
        return cardUavatar;
    }

    public String getHideAvatar() {
        return hideAvatar;
    }

    public CardAddresssDTO getCardInfoAddressVO() {
        return cardInfoAddressVO;
    }

    public CardAddresssDTO getCardAddress() {
        return cardAddress;
    }

    public void setCardAddress(CardAddresssDTO cardAddress) {
        this.cardAddress = cardAddress;
    }

    public String getCardPhone() {
        return cardPhone;
    }

    public void setCardPhone(String cardPhone) {
        this.cardPhone = cardPhone;
    }

    public String getCardEmail() {
        return cardEmail;
    }

    public void setCardEmail(String cardEmail) {
        this.cardEmail = cardEmail;
    }

    public String getAppQrCode() {
        return appQrCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<String> getCardPhones() {
        return cardPhones;
    }

    public void setCardPhones(List<String> cardPhones) {
        this.cardPhones = cardPhones;
    }

    public List<CardAddresssDTO> getCardAddresss() {
        return cardAddresss;
    }

    public void setCardAddresss(List<CardAddresssDTO> cardAddresss) {
        this.cardAddresss = cardAddresss;
    }

    public String getBackStatus() {
        return backStatus;
    }

    public void setBackStatus(String backStatus) {
        this.backStatus = backStatus;
    }

    public boolean isFriendOrContact() {
        return friendOrContact;
    }

    public String getCardName() {
        return cardName;
    }

    public String getSelected() {
        return selected;
    }

    public String getShowCardStatus() {
        return showCardStatus;
    }

    public boolean isHideInfo() {
        return hideInfo;
    }

    public boolean isCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public List<IdentitiysDTO> getIdentitiys() {
        return identitiys;
    }

    public void setIdentitiys(List<IdentitiysDTO> identitiys) {
        this.identitiys = identitiys;
    }

    public List<CardPhoneVOS> getCardPhoneVOS() {
        return cardPhoneVOS;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public boolean isAuthStatus() {
        return authStatus;
    }

    public String getExpertStatus() {
        return expertStatus;
    }

    public CardShowVisitorVODTO getCardShowVisitorVO() {
        return cardShowVisitorVO;
    }

    public String getReceiveTs() {
        return receiveTs;
    }

    public String getReceiveType() {
        return receiveType;
    }

    public String getShowDemand() {
        return showDemand;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isBackPass() {
        return backPass;
    }

    public void setBackPass(boolean backPass) {
        this.backPass = backPass;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * One identity shown on the card: post, unit, type and id, where only id lacks a setter. It
     * must be Serializable because the outer class holds a List of it, and a non-serializable
     * element would make serializing the card fail.
     */
    public static class IdentitiysDTO implements Serializable {
        private String post;
        private String unit;
        private String type;
        private String id;

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * One address with its parts (province, city, area, street, address) and coordinates. Latitude
     * and longitude are Strings, so they must be parsed before any numeric use. hide marks the
     * address as hidden; addressId has no setter.
     */
    public static class CardAddresssDTO implements Serializable {
        private boolean hide;
        private String address;
        private String area;
        private String city;
        private String province;
        private String street;
        private String latitude;
        private String longitude;
        private String addressId;
        private String customText;

        public boolean isHide() {
            return hide;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getCustomText() {
            return customText;
        }

        public void setCustomText(String customText) {
            this.customText = customText;
        }
    }

    /**
     * Visitor summary holding a list of avatar strings and the visit count as a String; both are
     * read-only.
     */
    public static class CardShowVisitorVODTO implements Serializable {
        private List<String> avatars;
        private String visitsNum;

        public List<String> getAvatars() {
            return avatars;
        }

        public String getVisitsNum() {
            return visitsNum;
        }
    }

    /**
     * skinType and selected sit next to the skinConfig that holds the drawing details. skinType is
     * read-only, while selected can be flipped.
     */
    public static class CardSkinVODTO implements Serializable {
        private SkinConfigDTO skinConfig;
        private String skinType;
        private boolean selected;

        public SkinConfigDTO getSkinConfig() {
            return skinConfig;
        }

        public void setSkinConfig(SkinConfigDTO skinConfig) {
            this.skinConfig = skinConfig;
        }

        public String getSkinType() {
            return skinType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Background image and name colour, both kept as strings; nothing here checks the colour's
     * format.
     */
    public static class SkinConfigDTO implements Serializable {
        private String backgroundImage;
        private String nickNameColor;

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getNickNameColor() {
            return nickNameColor;
        }

        public void setNickNameColor(String nickNameColor) {
            this.nickNameColor = nickNameColor;
        }
    }

    /**
     * Phone entry pairing an id with a number; both are read-only.
     */
    public static class CardPhoneVOS implements Serializable {
        private String id;
        private String phone;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
