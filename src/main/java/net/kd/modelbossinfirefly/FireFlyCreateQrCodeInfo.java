/*
 * Holds one generated code image, exposed through a plain getter.
 */
package net.kd.modelbossinfirefly;

/**
 * 生成的小程序码
 */
public class FireFlyCreateQrCodeInfo {
    /** 小程序码图片 */
    public String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
