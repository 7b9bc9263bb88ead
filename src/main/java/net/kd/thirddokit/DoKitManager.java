/*
 * Lazily created singleton whose init keeps the caller's DoKitConfig in place of the default one.
 */
package net.kd.thirddokit;

import android.app.Application;

import net.kd.thirddokit.bean.DoKitConfig;

public class DoKitManager {

    public DoKitConfig config = new DoKitConfig();

    private DoKitManager() {
    }

    public static DoKitManager get() {
        return DoKitManagerHolder.instance;
    }

    /**
     * This holder's field is set when get first loads the class, which delays creating the manager
     * until then.
     */
    private static class DoKitManagerHolder {
        private static DoKitManager instance = new DoKitManager();
    }

    public void init(Application application, DoKitConfig config) {
        this.config = config;
    }

    public void hide() {
    }

    public void show() {
    }
}
