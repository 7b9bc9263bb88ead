/*
 * Read-only tab entry pairing a code with a display name.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalTabInfo {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
