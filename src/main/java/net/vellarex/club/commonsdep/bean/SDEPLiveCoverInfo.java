/*
 * Plain data holder for a cover payload. The outer object wraps one SplashDTO, which carries three
 * image URL strings and a layout string. The getters and setters do no checking.
 */
package net.vellarex.club.commonsdep.bean;

public class SDEPLiveCoverInfo {

    /**
     * Stays null unless set, and getSplash returns it as it is, so a caller that reads into
     * SplashDTO has to handle null.
     */
    private SplashDTO splash;

    public SplashDTO getSplash() {
        return splash;
    }

    public void setSplash(SplashDTO splash) {
        this.splash = splash;
    }

    /**
     * Static nested, so it can be created without an outer instance. The three URLs are separate
     * fields, and which one is read is left to the caller.
     */
    public static class SplashDTO {

        private String bigSplashImageUrl;
        private String layout;
        private String pcSplashImageUrl;
        private String splashImageUrl;

        public String getBigSplashImageUrl() {
            return bigSplashImageUrl;
        }

        public void setBigSplashImageUrl(String bigSplashImageUrl) {
            this.bigSplashImageUrl = bigSplashImageUrl;
        }

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public String getPcSplashImageUrl() {
            return pcSplashImageUrl;
        }

        public void setPcSplashImageUrl(String pcSplashImageUrl) {
            this.pcSplashImageUrl = pcSplashImageUrl;
        }

        public String getSplashImageUrl() {
            return splashImageUrl;
        }

        public void setSplashImageUrl(String splashImageUrl) {
            this.splashImageUrl = splashImageUrl;
        }
    }
}
