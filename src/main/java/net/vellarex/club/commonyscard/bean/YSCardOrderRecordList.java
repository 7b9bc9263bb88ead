package net.vellarex.club.commonyscard.bean;

import java.util.List;

public class YSCardOrderRecordList {
    public List<YSCardOrderRecordInfo> list;
}
