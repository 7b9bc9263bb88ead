/*
 * Page response for chamber lists. It holds a main list, a joined list and a list of strings, and
 * exposes only the main list as page data through IPageData.
 */
package net.vellarex.commonchamber.bean;

import java.util.Collection;
import java.util.List;

import net.kd.basedata.IPageData;

/**
 * 商会列表响应
 */
public class ChamberListInfo implements IPageData<ChamberInfo> {
    public List<ChamberInfo> getChamberLst() {
        return chamberLst;
    }

    public void setChamberLst(List<ChamberInfo> chamberLst) {
        this.chamberLst = chamberLst;
    }

    private List<ChamberInfo> chamberLst;

    public List<String> getArticleTmpId() {
        return articleTmpId;
    }

    public void setArticleTmpId(List<String> articleTmpId) {
        this.articleTmpId = articleTmpId;
    }

    private List<String> articleTmpId;
    private List<ChamberInfo> joinedChamberLst;

    public List<ChamberInfo> getJoinedChamberLst() {
        return joinedChamberLst;
    }

    public void setJoinedChamberLst(List<ChamberInfo> joinedChamberLst) {
        this.joinedChamberLst = joinedChamberLst;
    }

    /**
     * Ignores args and returns chamberLst itself, which may be null; joinedChamberLst is never
     * part of the page data.
     */
    @Override
    public Collection<ChamberInfo> getData(Object... args) {
        return chamberLst;
    }
}
