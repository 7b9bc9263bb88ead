/*
 * Plain bean carrying a ckey and a random code through getters and setters, with only the default
 * constructor.
 */
package net.vellarex.commonchamber.request;

public class ChamberPushOnlineTipsRequest {
    private String ckey;
    private String randomCode;

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

}
