/*
 * Carries the values of a business-card save, built through one of two constructors. The first
 * fills the edit-side fields (identity name, avatar, selection, show status, hidden avatar). The
 * second fills the create-side company, demand and dynamic flags plus address ids. Both take the
 * card name, skin type, identity ids and phone ids. Fields a constructor skips stay null or 0
 * until a setter supplies them, and each nested DTO pairs one id with an int showType for the
 * detail lists.
 */
package net.vellarex.club.commoncard.bean;

import java.util.List;

public class CardSaveInfo {
    /**
     * A pair of int constants, 0 and 1; nothing in this class reads them.
     */
    public static final int Not_Default = 0;
    public static final int Default = 1;

    private String id;          //编辑时，名片id
    // 名片基础信息（创建与编辑都有）
    private String cardName;     //名片名称
    private String cardSkinType;

    // 创建名片特有信息
    private String showCompany;
    private String showDemand;
    private String showDynamic;

    // 编辑名片特有信息
    private String cardEmail;
    private String identityName;
    private String cardUavatar;
    /**
     * A plain int, so it reads 0 when the second constructor is used, the same value as
     * Not_Default.
     */
    private int selected;
    /**
     * Also 0 when built through the second constructor, which is the value of Show_Card_Friend.
     */
    private int showCardStatus;
    private String hideAvatar;

    private List<CardChamberDTO> cardChamberDTOs;       //  名片所属商会
    private List<CardDemandDTO> cardDemandDTOs;         //  更多需求
    private List<CardDynamicDTO> cardDynamicDTOs;       //  名片动态信息
    private List<MoreUserAddressDTO> moreUserAddressDTOs;       //  更多地址
    private List<MoreUserPhoneDTO> moreUserPhoneDTOs;      //  更多电话
    private List<OtherUserIdentityDTO> otherUserIdentityDTOs;      //  其它身份

    private List<String> userAddressIds;      //地址ID
    private List<String> userIdentityIds;     //名片身份标签ID
    private List<String> userPhoneIds;        //电话ID

    private List<ViewLabelDTO> viewLabelDTOs;


    /**
     * Edit-side constructor: showCompany, showDemand, showDynamic and userAddressIds stay null, so
     * an edit that needs addresses must call setUserAddressIds afterwards.
     */
    public CardSaveInfo(String cardName,
                        String cardSkinType,
                        String identityName,
                        String cardUavatar,
                        List<String> userIdentityIds,
                        List<String> userPhoneIds,
                        int selected,
                        int showCardStatus,
                        String hideAvatar){
        this.cardName = cardName;
        this.cardSkinType = cardSkinType;
        this.identityName = identityName;
        this.cardUavatar = cardUavatar;
        // The lists are stored by reference, so later changes the caller makes to them show up in
        // this object.
        this.userIdentityIds = userIdentityIds;
        this.userPhoneIds = userPhoneIds;
        this.selected = selected;
        this.showCardStatus = showCardStatus;
        this.hideAvatar = hideAvatar;
    }

    /**
     * Create-side constructor: identityName, cardUavatar and hideAvatar stay null, and selected
     * and showCardStatus stay 0.
     */
    public CardSaveInfo(String cardName,
                        String cardSkinType,
                        String showCompany,
                        String showDemand,
                        String showDynamic,
                        List<String> userAddressIds,
                        List<String> userIdentityIds,
                        List<String> userPhoneIds){
        this.cardName = cardName;
        this.cardSkinType = cardSkinType;
        this.showCompany = showCompany;
        this.showDemand = showDemand;
        this.showDynamic = showDynamic;
        this.userAddressIds = userAddressIds;
        this.userIdentityIds = userIdentityIds;
        this.userPhoneIds = userPhoneIds;
    }

    /**
     * Neither constructor sets the id, so a save without this call leaves it null.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The email can only be set here, because no constructor takes it.
     */
    public void setCardEmail(String cardEmail) {
        this.cardEmail = cardEmail;
    }

    /**
     * Needed for objects from the first constructor, which takes no address ids; on the second it
     * replaces the list given there.
     */
    public void setUserAddressIds(List<String> userAddressIds) {
        this.userAddressIds = userAddressIds;
    }

    /**
     * This and the other five DTO list setters store the given list as is, with no check for null
     * or duplicates.
     */
    public void setCardChamberDTOs(List<CardChamberDTO> cardChamberDTOs) {
        this.cardChamberDTOs = cardChamberDTOs;
    }

    public void setCardDemandDTOs(List<CardDemandDTO> cardDemandDTOs) {
        this.cardDemandDTOs = cardDemandDTOs;
    }

    public void setCardDynamicDTOs(List<CardDynamicDTO> cardDynamicDTOs) {
        this.cardDynamicDTOs = cardDynamicDTOs;
    }

    public void setMoreUserAddressDTOs(List<MoreUserAddressDTO> moreUserAddressDTOs) {
        this.moreUserAddressDTOs = moreUserAddressDTOs;
    }

    public void setMoreUserPhoneDTOs(List<MoreUserPhoneDTO> moreUserPhoneDTOs) {
        this.moreUserPhoneDTOs = moreUserPhoneDTOs;
    }

    public void setOtherUserIdentityDTOs(List<OtherUserIdentityDTO> otherUserIdentityDTOs) {
        this.otherUserIdentityDTOs = otherUserIdentityDTOs;
    }

    /**
     * Static nested, so it can be created without an outer CardSaveInfo; ckey and showType are
     * fixed at construction because there are no setters.
     */
    public static class CardChamberDTO{
        public CardChamberDTO(String ckey, int showType) {
            this.ckey = ckey;
            this.showType = showType;
        }
        private String ckey;
        private int showType;
    }

    public static class CardDemandDTO{
        public CardDemandDTO(String demandId, int showType) {
            this.demandId = demandId;
            this.showType = showType;
        }
        private String demandId;
        private int showType;
    }

    public static class CardDynamicDTO{

        public CardDynamicDTO(String dynamicId, int showType) {
            this.dynamicId = dynamicId;
            this.showType = showType;
        }

        private String dynamicId;
        private int showType;
    }

    public static class MoreUserAddressDTO{
        public MoreUserAddressDTO(String addressId, int showType) {
            this.addressId = addressId;
            this.showType = showType;
        }

        private String addressId;
        private int showType;
    }


    public static class MoreUserPhoneDTO{

        public MoreUserPhoneDTO(String userPhoneId, int showType) {
            this.userPhoneId = userPhoneId;
            this.showType = showType;
        }

        private String userPhoneId;
        private int showType;
    }

    public static class OtherUserIdentityDTO{
        public OtherUserIdentityDTO(String userIdentityId, int showType) {
            this.userIdentityId = userIdentityId;
            this.showType = showType;
        }

        private String userIdentityId;
        private int showType;
    }

    /**
     * Like the other DTOs, but with a second int, viewLabelType, beside showType.
     */
    public static class ViewLabelDTO{
        public ViewLabelDTO(String labelId, int showType, int viewLabelType) {
            this.labelId = labelId;
            this.showType = showType;
            this.viewLabelType = viewLabelType;
        }

        private String labelId;
        private int showType;
        private int viewLabelType;
    }

    /**
     * Both constant groups use 0 and 1, so a stored int alone does not show which group it belongs
     * to.
     */
    public static final int Show_Card_Friend = 0;
    public static final int Show_Card_public = 1;
}
