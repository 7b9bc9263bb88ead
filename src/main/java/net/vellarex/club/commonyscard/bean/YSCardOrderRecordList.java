/*
 * Offers its public record list as paged data.
 */
package net.vellarex.club.commonyscard.bean;

import java.util.Collection;
import java.util.List;

import net.kd.basedata.IPageData;

public class YSCardOrderRecordList implements IPageData<YSCardOrderRecordInfo> {
    public List<YSCardOrderRecordInfo> list;

    /**
     * Ignores args and returns the list field itself, which is null if it was never set.
     */
    @Override
    public Collection<YSCardOrderRecordInfo> getData(Object... args) {
        return list;
    }
}
