/*
 * Wraps a single configValue string, readable through its getter.
 */
package net.vellarex.club.commonworkbench.bean;

public class WorkbenchBlueBookFileInfo {
    private String configValue;

    public String getConfigValue() {
        return configValue;
    }
}
