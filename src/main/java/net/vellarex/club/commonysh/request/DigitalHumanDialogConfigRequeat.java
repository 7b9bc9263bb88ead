/*
 * Carries the ckey and popup config id that saveDigitalHumanDialogConfig in CommonYshApiImpl posts
 * as its request body.
 */
package net.vellarex.club.commonysh.request;

public class DigitalHumanDialogConfigRequeat {
    private String ckey;
    private String popupConfigId;

    public DigitalHumanDialogConfigRequeat(String ckey, String popupConfigId) {
        this.ckey = ckey;
        this.popupConfigId = popupConfigId;
    }
}
