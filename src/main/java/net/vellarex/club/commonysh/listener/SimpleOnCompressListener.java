/*
 * Luban compress listener with empty start, success and error bodies, so callers override only
 * what they use.
 */
package net.vellarex.club.commonysh.listener;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public class SimpleOnCompressListener implements OnCompressListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
