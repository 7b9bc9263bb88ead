// Stand-in for SecVerify (com.mob.secverify): looks of the sign-in page.
package com.mob.secverify.datatype;

public class UiSettings {

    private final boolean fadeAnim;

    UiSettings(boolean fadeAnim) {
        this.fadeAnim = fadeAnim;
    }

    public boolean isFadeAnim() {
        return fadeAnim;
    }

    public static class Builder {
        private boolean fadeAnim;

        public Builder setFadeAnim(boolean fadeAnim) {
            this.fadeAnim = fadeAnim;
            return this;
        }

        public UiSettings build() {
            return new UiSettings(fadeAnim);
        }
    }
}
