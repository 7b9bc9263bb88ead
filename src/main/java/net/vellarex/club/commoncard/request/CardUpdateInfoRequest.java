/*
 * Gathers the optional parts of a card update in one mutable object: lists of entry objects built
 * from CardSaveInfo's nested types, lists of plain id strings, a numeric delete type, the card id
 * and three status strings. Callers create it empty or with just an id, then set only the fields
 * one change needs, so any unset list stays null and deleteType stays 0. Each getter returns the
 * stored reference and each setter replaces it, so nothing here copies, merges or checks the
 * lists.
 */
package net.vellarex.club.commoncard.request;

import java.util.List;

import net.vellarex.club.commoncard.bean.CardSaveInfo;

public class CardUpdateInfoRequest {

    /**
     * Entry lists take their element shapes from CardSaveInfo's nested types, so a change to those
     * types changes what this request carries.
     */
    private List<CardSaveInfo.CardChamberDTO> cardChamberDTOs;
    private List<CardSaveInfo.CardDemandDTO> cardDemandDTOs;
    private List<CardSaveInfo.CardDynamicDTO> cardDynamicDTOs;
    private List<CardSaveInfo.MoreUserAddressDTO> moreUserAddressDTOs;
    /**
     * Address ids are kept apart from the address entry list, and nothing here ties the two lists
     * together by position or size; the same holds for phones and identities.
     */
    private List<String> userAddressIds;
    private List<CardSaveInfo.MoreUserPhoneDTO> moreUserPhoneDTOs;
    private List<String> userPhoneIds;
    private List<CardSaveInfo.OtherUserIdentityDTO> otherUserIdentityDTOs;
    private List<String> userIdentityIds;
    /**
     * As a primitive int, an unset delete type reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int deleteType;
    private String id;
    /**
     * 是否选中
     */
    private String selected;
    /**
     * Held as a string, like selected and showCardStatus, so no set of allowed values is enforced
     * here.
     */
    private String sensitivityStatus;
    /**
     * 名片显示状态
     */
    private String showCardStatus;
    /**
     * Leaves every reference field null and deleteType at 0.
     */
    public CardUpdateInfoRequest() {

    }

    /**
     * Sets only the card id; every list and status still needs its own setter call afterward.
     */
    public CardUpdateInfoRequest(String id) {
        this.id = id;
    }

    public List<CardSaveInfo.CardChamberDTO> getCardChamberDTOs() {
        return cardChamberDTOs;
    }

    public void setCardChamberDTOs(List<CardSaveInfo.CardChamberDTO> cardChamberDTOs) {
        this.cardChamberDTOs = cardChamberDTOs;
    }

    public List<CardSaveInfo.CardDemandDTO> getCardDemandDTOs() {
        return cardDemandDTOs;
    }

    public void setCardDemandDTOs(List<CardSaveInfo.CardDemandDTO> cardDemandDTOs) {
        this.cardDemandDTOs = cardDemandDTOs;
    }

    public List<CardSaveInfo.CardDynamicDTO> getCardDynamicDTOs() {
        return cardDynamicDTOs;
    }

    public void setCardDynamicDTOs(List<CardSaveInfo.CardDynamicDTO> cardDynamicDTOs) {
        this.cardDynamicDTOs = cardDynamicDTOs;
    }

    public List<CardSaveInfo.MoreUserAddressDTO> getMoreUserAddressDTOs() {
        return moreUserAddressDTOs;
    }

    public void setMoreUserAddressDTOs(List<CardSaveInfo.MoreUserAddressDTO> moreUserAddressDTOs) {
        this.moreUserAddressDTOs = moreUserAddressDTOs;
    }

    public List<String> getUserAddressIds() {
        return userAddressIds;
    }

    public void setUserAddressIds(List<String> userAddressIds) {
        this.userAddressIds = userAddressIds;
    }

    public List<CardSaveInfo.MoreUserPhoneDTO> getMoreUserPhoneDTOs() {
        return moreUserPhoneDTOs;
    }

    public void setMoreUserPhoneDTOs(List<CardSaveInfo.MoreUserPhoneDTO> moreUserPhoneDTOs) {
        this.moreUserPhoneDTOs = moreUserPhoneDTOs;
    }

    public List<String> getUserPhoneIds() {
        return userPhoneIds;
    }

    public void setUserPhoneIds(List<String> userPhoneIds) {
        this.userPhoneIds = userPhoneIds;
    }

    public List<CardSaveInfo.OtherUserIdentityDTO> getOtherUserIdentityDTOs() {
        return otherUserIdentityDTOs;
    }

    public void setOtherUserIdentityDTOs(List<CardSaveInfo.OtherUserIdentityDTO> otherUserIdentityDTOs) {
        this.otherUserIdentityDTOs = otherUserIdentityDTOs;
    }

    public List<String> getUserIdentityIds() {
        return userIdentityIds;
    }

    public void setUserIdentityIds(List<String> userIdentityIds) {
        this.userIdentityIds = userIdentityIds;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(int deleteType) {
        this.deleteType = deleteType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getSensitivityStatus() {
        return sensitivityStatus;
    }

    public void setSensitivityStatus(String sensitivityStatus) {
        this.sensitivityStatus = sensitivityStatus;
    }

    public String getShowCardStatus() {
        return showCardStatus;
    }

    public void setShowCardStatus(String showCardStatus) {
        this.showCardStatus = showCardStatus;
    }
}
