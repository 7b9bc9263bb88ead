/*
 * Adds a short link and a QR code string as public fields on top of the inherited LiveInfo data.
 */
package net.vellarex.club.commonlive.bean;

public class LiveShareInfo extends LiveInfo{

    public String shortLink;
    public String qrCode;

}
