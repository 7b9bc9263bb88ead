/*
 * Request body carrying a contact's name and phone, an id and name, and a source and type.
 */
package net.vellarex.commonchamber.request;

public class AddRuleRequest {
    /**
     * Introduction pairs source APP with type 2; Fast pairs its source with type 1.
     */
    public static final String Source_Introduction = "APP";
    public static final String Source_Fast = "APP名录";
    public static final String Type_Introduction = "2";
    public static final String Type_Fast = "1";

    public String contactName;
    public String contactPhone;
    public String source;
    public String id;
    public String name;
    public String type;


    /**
     * Argument order differs from field order: id and name come before source.
     */
    public AddRuleRequest(String contactName, String contactPhone,String id,String name, String source, String type) {
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.id=id;
        this.name=name;
        this.source = source;
        this.type = type;
    }
}
