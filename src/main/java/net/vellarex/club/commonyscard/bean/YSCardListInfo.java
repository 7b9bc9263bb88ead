/*
 * Public, writable fields: a card list with level, grade name, promoter rank and two flags.
 */
package net.vellarex.club.commonyscard.bean;

import java.util.List;

public class YSCardListInfo {
    public List<YSCardInfo> cardList;
    public int renewFlag;
    public int level;
    public String gradeName;
    public int promoterRank;
    public boolean refereeFlag;
}
