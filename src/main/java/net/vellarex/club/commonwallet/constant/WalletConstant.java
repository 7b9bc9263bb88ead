/*
 * Holds the QA and production base URLs of the Uke signing H5 page. Each ends in a query separator
 * so parameters can be appended.
 */
package net.vellarex.club.commonwallet.constant;

public interface WalletConstant {

    String Wallet_Uke_Auth_H5_Url_Dev = "https://cx-qa.ukerw.com/uker-psp-h5/#/sign?";
    String Wallet_Uke_Auth_H5_Url_Product = "https://cx.ukerw.com/uker-psp-h5/#/sign?";
}
