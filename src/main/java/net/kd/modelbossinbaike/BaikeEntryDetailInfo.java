/*
 * Serializable encyclopedia entry detail. BaikeEntryType groups entry kinds as interface
 * constants: 1 for a person, 2 for a business association.
 */
package net.kd.modelbossinbaike;

import java.io.Serializable;
import java.util.List;

public class BaikeEntryDetailInfo implements Serializable {

    public long id;
    public String name;
    public int template;
    public String introduction;
    public String polysemant;
    public List<String> coverUrlsList;
    public String uniqueCode;

    public interface BaikeEntryType {
        int People = 1;//人物
        int Business_Association = 2;//商协会
    }
}
