/*
 * Groups the fixed codes the investment screens use: card-exchange states and query types,
 * promotion stages, region levels and a register-arrive flag. Some codes are Strings and some are
 * ints.
 */
package net.vellarex.club.commoninvestment.data;

public interface Investments {
    interface ExchangeCardState {
        String No_Exchange = "0";
        String Exchange_No_Back = "1";
        String Exchange = "2";
    }

    interface GetExchangeCardStateType {
        int Invite_Investment_Information = 1;
        int Invite_Investment_Activity = 2;
    }

    interface PromotionStage {
        int Preparatory = 0;
        int Investment = 1;
        int Planning = 2;
    }

    interface RegionTyep {
        String Province = "1";
        String City = "2";
        String District = "3";
    }

    interface RegisterArriveType {
        String Need = "1";
        String Do_without = "0";
    }
}
