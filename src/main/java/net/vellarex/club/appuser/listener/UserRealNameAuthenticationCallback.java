/*
 * Callbacks for real-name verification: the outcome with a message, the fetched real-name details,
 * and the ID-card recognition result with its OCR image URL.
 */
package net.vellarex.club.appuser.listener;

import net.vellarex.club.commonuser.bean.AuditResultInfo;
import net.vellarex.club.commonuser.bean.RealNameInfo;

public interface UserRealNameAuthenticationCallback {
    /**
     * 实名认证结果的回调
     */
    void onUserRealNameAuthenticationListener(boolean isSuccess, String message);

    void getUserRealNameInfo(RealNameInfo realNameInfo);

    /**
     * 身份证识别结果的回调
     */
    void onRecognizeIdCard(AuditResultInfo byteArray, String mOcrImageUrl);
}
