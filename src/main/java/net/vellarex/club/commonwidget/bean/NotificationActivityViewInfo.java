/*
 * A mutable activity picker item of a notification form: the selected id and name, the candidate
 * list, a title and required/edit flags.
 */
package net.vellarex.club.commonwidget.bean;

import java.util.List;

/**
 * 通知表单的关联活动项，list 为可选的活动
 */
public class NotificationActivityViewInfo {
    private boolean required;
    private boolean edit;
    /**
     * id and name are set separately, so nothing ties them to an entry of list.
     */
    private String id;
    private String name;
    /**
     * Has only a setter. It stores the given reference.
     */
    private List<SelectListBottomViewInfo> list;
    private String title;

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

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

    public void setList(List<SelectListBottomViewInfo> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
