/*
 * Serializable message payload with a title, content, image strings, an association id, an
 * activity name and three lists of Receiver. Each Receiver holds an id, a name and a count, all
 * Strings. receiverList, members and departmentIds share the Receiver type, so nothing inside a
 * Receiver marks which of the three lists it came from. Every field has a getter and a setter.
 */
package net.vellarex.club.commonnotification.bean;

import java.io.Serializable;
import java.util.List;

public class ExtendDTO implements Serializable {
    private String title;
    private String content;
    /**
     * Image entries are plain Strings; setImgs stores the caller's list reference as given.
     */
    private List<String> imgs;
    private List<ExtendDTO.Receiver> receiverList;
    private List<ExtendDTO.Receiver> members;
    /**
     * departmentIds holds Receiver objects, not id Strings, so read getId() on each element.
     */
    private List<ExtendDTO.Receiver> departmentIds;
    private String associationId;
    private String activityName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<ExtendDTO.Receiver> getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(List<ExtendDTO.Receiver> receiverList) {
        this.receiverList = receiverList;
    }

    public List<ExtendDTO.Receiver> getMembers() {
        return members;
    }

    public void setMembers(List<ExtendDTO.Receiver> members) {
        this.members = members;
    }

    public List<ExtendDTO.Receiver> getDepartmentIds() {
        return departmentIds;
    }

    public void setDepartmentIds(List<ExtendDTO.Receiver> departmentIds) {
        this.departmentIds = departmentIds;
    }

    public String getAssociationId() {
        return associationId;
    }

    public void setAssociationId(String associationId) {
        this.associationId = associationId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Serializable so it can travel inside ExtendDTO's lists; serializing a list that holds a
     * non-serializable element fails with NotSerializableException.
     */
    public static class Receiver implements Serializable {
        private String id;
        private String name;
        /**
         * count is a String, so "12" needs Integer.parseInt before arithmetic, and non-numeric
         * text throws NumberFormatException.
         */
        private String count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
