/*
 * Receives the tapped view and its AgreementInfo; the listener decides how the agreement is
 * opened.
 */
package net.kd.businessaccount.listener;

import android.view.View;

import net.kd.businessaccount.bean.AgreementInfo;

/**
 * 协议被点击的监听，设置后由监听者自行打开协议
 */
public interface OnAgreementListener {
    void onClick(View view, AgreementInfo info);
}
