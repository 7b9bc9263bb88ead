/*
 * One answer in a ticket form: question key and name, template id, a single answer value and lists
 * for multiple answers and files.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class TicketFormBean {
    /**
     * Settable, like key and questionName; templateId and both lists have getters only.
     */
    private String answerValue;
    private String key;
    private String templateId;
    /**
     * Separate from answerValue; this class does not keep the two in step.
     */
    private List<String> answerValueList;
    private List<String> fileList;
    private String questionName;

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTemplateId() {
        return templateId;
    }

    public List<String> getAnswerValueList() {
        return answerValueList;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }
}
