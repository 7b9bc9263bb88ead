/*
 * Body for saving a chamber's details: address, license, name, phone, president, referrer, logo
 * and settled source.
 */
package net.vellarex.commonchamber.request;

public class ChamberSaveRequest {

public String address;
public String license;
public String name;
public String phone;
public String president;
public String referrer;
public String systemLogo;
public String settledSource;

    /**
     * All eight arguments are strings taken in field order, so a swapped pair still compiles.
     */
    public ChamberSaveRequest(String address, String license, String name, String phone, String president, String referrer, String systemLogo, String settledSource) {
        this.address = address;
        this.license = license;
        this.name = name;
        this.phone = phone;
        this.president = president;
        this.referrer = referrer;
        this.systemLogo = systemLogo;
        this.settledSource = settledSource;
    }
}
