/*
 * Serializable record of a chosen file, whose url, file name and type are fixed by the
 * constructor. outPosition and inPosition start at 0 and are set afterwards through their setters.
 */
package net.vellarex.club.commoninvestment.bean;

import java.io.Serializable;

public class InvestmentFileSelectInfo implements Serializable {
    /**
     * There is no getter for url, so this class never exposes it after construction.
     */
    private String url;
    private int outPosition;
    private int inPosition;
    private String fileName;
    private String type;

    public InvestmentFileSelectInfo(String url, String fileName, String type) {
        this.url = url;
        this.fileName = fileName;
        this.type = type;
    }

    public int getOutPosition() {
        return outPosition;
    }

    public void setOutPosition(int outPosition) {
        this.outPosition = outPosition;
    }

    public int getInPosition() {
        return inPosition;
    }

    public void setInPosition(int inPosition) {
        this.inPosition = inPosition;
    }

    public String getFileName() {
        return fileName;
    }

    public String getType() {
        return type;
    }


}
