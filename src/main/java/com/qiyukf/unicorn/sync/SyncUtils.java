/*
 * Sends two requests through RequestSender to its default target. One is an initial request whose
 * result is ignored. The other uploads the stored consult id once. The "uploaded" flag in
 * SyncPreferences is set only when the server answers with code 200, so after a failure a later
 * call sends the id again.
 */
package com.qiyukf.unicorn.sync;

import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.protocol.attachment.request.ConsultIdRequest;
import com.qiyukf.unicorn.protocol.attachment.request.InitialRequest;
import com.qiyukf.unicorn.storage.SyncPreferences;
import com.qiyukf.unicorn.transport.RequestSender;

public final class SyncUtils {

    public static void sendInitialRequest() {
        InitialRequest request = new InitialRequest();
        request.init();
        // The callback is empty, so failures are neither retried nor logged here.
        RequestSender.send(request, RequestSender.getTarget()).setCallback(new RequestCallbackWrapper() {
            @Override
            public final void onResult(int code, Object result, Throwable exception) {
            }
        });
    }

    public static void uploadPendingData() {
        // Returns without sending when the flag is already set, so repeated calls after a success
        // send nothing.
        if (SyncPreferences.isConsultIdUploaded()) {
            return;
        }
        String consultId = SyncPreferences.getConsultId();
        if (TextUtils.isEmpty(consultId)) {
            return;
        }

        ConsultIdRequest request = new ConsultIdRequest();
        request.setConsultId(consultId);
        RequestSender.send(request, RequestSender.getTarget()).setCallback(new RequestCallbackWrapper() {
            @Override
            public final void onResult(int code, Object result, Throwable exception) {
                // Any other code, including a failed send, leaves the flag unset so a later call
                // uploads the id again.
                if (code == 200) {
                    SyncPreferences.setConsultIdUploaded();
                }
            }
        });
    }

}
