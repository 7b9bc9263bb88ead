/*
 * Request body for publishing a supply-demand post. It extends the network Request base and
 * carries the content, media, validity and target fields, with chambers, labels and trades reduced
 * to lists of id strings.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.ArrayList;

import net.kd.basenetwork.bean.Request;

public class PulishSupplyDemandRequestInfo extends Request {
    public ArrayList<String> chamberIds;
    /**
     * City and province are plain strings here, whereas the edit data holds SupplyDemandCity
     * objects.
     */
    public String city;
    public String content;
    public int contentType;
    public int coverType;
    public String id;
    public ArrayList<String> imgs;
    public ArrayList<String> labelIds;
    public String province;
    public int tarType;
    public String title;
    public ArrayList<String> tradeIds;
    public int type;
    public int userId;
    public long validEndTs;
    public int validType;
    public String vcover;
    public String vid;

    /**
     * Takes all eighteen fields in declaration order and assigns each as given. The lists are kept
     * by reference rather than copied, and null arguments stay null.
     */
    public PulishSupplyDemandRequestInfo(ArrayList<String> chamberIds, String city, String content, int contentType, int coverType,
                                         String id, ArrayList<String> imgs, ArrayList<String> labelIds, String province, int tarType, String title, ArrayList<String> tradeIds, int type, int userId, long validEndTs, int validType, String vcover, String vid) {
        this.chamberIds = chamberIds;
        this.city = city;
        this.content = content;
        this.contentType = contentType;
        this.coverType = coverType;
        this.id = id;
        this.imgs = imgs;
        this.labelIds = labelIds;
        this.province = province;
        this.tarType = tarType;
        this.title = title;
        this.tradeIds = tradeIds;
        this.type = type;
        this.userId = userId;
        this.validEndTs = validEndTs;
        this.validType = validType;
        this.vcover = vcover;
        this.vid = vid;
    }
}
