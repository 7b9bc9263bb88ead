/*
 * Carries the current user's identity verification state as six private fields behind plain
 * getters and setters, with no logic or checks between them.
 */
package net.vellarex.club.commonmy.bean;

public class MyIdentityStatusInfo {

    /**
     * Every boolean field defaults to false until its setter runs.
     */
    private boolean identityAuth;

    private String identityLinkedPage;

    /**
     * This is a String rather than a number, so callers must parse it before comparing values.
     */
    private String identityPercentage;

    private boolean identityToast;

    private boolean ipCardAuth;

    private boolean realNameAuth;

    /**
     * The boolean getters in this class are named with get rather than is, so callers must use
     * these names.
     */
    public boolean getIdentityAuth() {
        return identityAuth;
    }

    public void setIdentityAuth(boolean identityAuth) {
        this.identityAuth = identityAuth;
    }

    public String getIdentityLinkedPage() {
        return identityLinkedPage;
    }

    public void setIdentityLinkedPage(String identityLinkedPage) {
        this.identityLinkedPage = identityLinkedPage;
    }

    public String getIdentityPercentage() {
        return identityPercentage;
    }

    public void setIdentityPercentage(String identityPercentage) {
        this.identityPercentage = identityPercentage;
    }

    public boolean getIdentityToast() {
        return identityToast;
    }

    public void setIdentityToast(boolean identityToast) {
        this.identityToast = identityToast;
    }

    public boolean getIpCardAuth() {
        return ipCardAuth;
    }

    public void setIpCardAuth(boolean ipCardAuth) {
        this.ipCardAuth = ipCardAuth;
    }

    public boolean getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }
}
