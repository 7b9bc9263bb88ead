// Stand-in for iFlytek speech (com.iflytek.cloud), a cloud speech engine that cannot be had here: the engine reports
// that it is not available, and listening ends at once with that error.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    /** The error code for "engine not available". */
    public static final int ERROR_ENGINE_NOT_AVAILABLE = 21001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            MAIN.post(() -> listener.onInit(ERROR_ENGINE_NOT_AVAILABLE));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(new SpeechError(ERROR_ENGINE_NOT_AVAILABLE, "speech engine not available")));
        }
        return ERROR_ENGINE_NOT_AVAILABLE;
    }
}
