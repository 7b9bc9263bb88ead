/*
 * Defines the intent extra keys for passing wallet data between screens. Every key is made by
 * IntentKeyFactory.create from this interface and a name. A sender and its receiver must both use
 * the same constant here, not a literal, to read back what was put in.
 */
package net.vellarex.club.commonwallet.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface WalletIntent {
    String Item = IntentKeyFactory.create(WalletIntent.class, "Item");
    String UkeAppId = IntentKeyFactory.create(WalletIntent.class, "UkeAppId");
    String UkeChannelId = IntentKeyFactory.create(WalletIntent.class, "UkeChannelId");
    String EmployeeId = IntentKeyFactory.create(WalletIntent.class, "EmployeeId");
    String DocumentNumber = IntentKeyFactory.create(WalletIntent.class, "DocumentNumber");
    String Min_Month = IntentKeyFactory.create(WalletIntent.class, "Min_Month");
    String Balance = IntentKeyFactory.create(WalletIntent.class, "Balance");
    String Is_Edit_Bank_Card = IntentKeyFactory.create(WalletIntent.class, "Is_Edit_Bank_Card");
    String Bank_Card_Id = IntentKeyFactory.create(WalletIntent.class, "Bank_Card_Id");
    String Status = IntentKeyFactory.create(WalletIntent.class, "Status");
    String Identifier = IntentKeyFactory.create(WalletIntent.class, "Identifier");

}
