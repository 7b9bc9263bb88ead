/*
 * Pairs an editable value with its title and position index. The constructor runs after the field
 * initializers, so its arguments, null included, replace the defaults.
 */
package net.vellarex.commonchamber.bean;

public class SignUpToEditInfo {
    public SignUpToEditInfo(String value, String title, int index) {
        this.value = value;
        this.title = title;
        this.index = index;
    }

    public String value = "";
    public String title = "";
    public int index = 0;
}
