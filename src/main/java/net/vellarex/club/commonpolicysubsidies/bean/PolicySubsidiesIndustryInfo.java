/*
 * Models one node of a nested industry tree. Each node carries a code, an lbmc text, a selection
 * flag and a child list of the same type, so the tree can nest to any depth.
 */
package net.vellarex.club.commonpolicysubsidies.bean;

import java.util.List;

public class PolicySubsidiesIndustryInfo {
    private String code;

    private boolean isChoic;

    private String lbmc;

    /**
     * Null until set, so code that walks the tree must treat a null child list as a leaf.
     */
    private List<PolicySubsidiesIndustryInfo> child;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isChoic() {
        return isChoic;
    }

    public void setChoic(boolean choic) {
        isChoic = choic;
    }

    public String getLbmc() {
        return lbmc;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public List<PolicySubsidiesIndustryInfo> getChild() {
        return child;
    }

    public void setChild(List<PolicySubsidiesIndustryInfo> child) {
        this.child = child;
    }
}
