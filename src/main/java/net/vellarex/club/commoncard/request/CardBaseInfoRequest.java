/*
 * Wraps a name and email pair, held in a nested holder, with an update type string; both are fixed
 * through constructors, and neither class has getters.
 */
package net.vellarex.club.commoncard.request;

/**
 * 名片基础信息
 */
public class CardBaseInfoRequest {
    private String updateType;

    private CardBaseInfoDTO cardBaseInfoDTO;

    public CardBaseInfoRequest(String updateType, CardBaseInfoDTO cardBaseInfoDTO) {
        this.updateType = updateType;
        this.cardBaseInfoDTO = cardBaseInfoDTO;
    }

    public static class CardBaseInfoDTO{
        private String cardName;
        private String cardEmail;

        public CardBaseInfoDTO(String cardName, String cardEmail) {
            this.cardName = cardName;
            this.cardEmail = cardEmail;
        }
    }
}
