// Stand-in for Qiyu customer service (com.qiyukf): the SDK's entry. The service session screen is
// the SDK's own and has no stand-in, so opening it does nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {

    private Unicorn() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
