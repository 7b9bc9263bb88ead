/*
 * Describes one entry in a friend feature list: a name, a description, an int resource value and a
 * last flag, set through either constructor or the setters.
 */
package net.vellarex.club.commoninterpersonal.bean;

/**
 * Describe:好友更多功能bean
 */
public class InterpersonalFriendChannelInfo {

    /**
     * Static and not final, so the value 6 is shared by all instances and any code can reassign
     * it.
     */
    public static int Item_Type = 6;
    private String function;
    private String functionDescription;
    /**
     * The field name is capitalised, so the constructors assign it without this, because the
     * parameter is the lowercase resource.
     */
    private int Resource;
    private boolean last;

    /**
     * This constructor leaves last at its default of false.
     */
    public InterpersonalFriendChannelInfo(String function, String functionDescription, int resource) {
        this.function = function;
        this.functionDescription = functionDescription;
        Resource = resource;
    }

    public InterpersonalFriendChannelInfo(String function, String functionDescription, int resource, boolean last) {
        this.function = function;
        this.functionDescription = functionDescription;
        Resource = resource;
        this.last = last;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getFunctionDescription() {
        return functionDescription;
    }

    public void setFunctionDescription(String functionDescription) {
        this.functionDescription = functionDescription;
    }

    public int getResource() {
        return Resource;
    }

    public void setResource(int resource) {
        Resource = resource;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
