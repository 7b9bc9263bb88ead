/*
 * Plain user record of id, description and nickname; toString prints all three, with a null field
 * appearing as null.
 */
package net.kd.modelshare.bean;

public class UserInfo {
    public String id;
    public String desc;
    public String nickName;

    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", desc='" + desc + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
