/*
 * Holds an expert's profile: identity, contact, company and title, free-text introductions, labels
 * and trades, and three Instruction sections each pairing text with attached files. Most fields
 * have both accessors so code can fill an instance field by field; id and dataAuditStatus are
 * read-only and trades is write-only. The whole graph implements Serializable, so an instance can
 * go through Java serialization as long as every list at runtime is a serializable implementation.
 */
package net.vellarex.club.commonmy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 专家信息
 */
public class MyExpertDetailInfo implements Serializable {
    private String name;
    /**
     * labels pairs text with ids while labelIds holds ids alone; each has its own setter and
     * nothing here keeps them in step.
     */
    private List<Label> labels;
    /**
     * tradeList holds Trade objects and trades holds plain strings; trades can be set but not read
     * back through this class.
     */
    private List<Trade> tradeList;
    private String id;
    private String photo;
    private String contactPhone;
    private String companyName;
    private String title;
    private List<Long> labelIds;
    private String personalIntroduction;
    private String mainResearchDirections;
    private String fieldCertifications;
    private int selected;
    /**
     * Boxed Long, null when absent; unboxing it into a long then throws NullPointerException.
     */
    private Long dataAuditStatus;
    private Instruction publications;
    private Instruction representativeCases;
    private Instruction caseResultsImpact;
    private List<String> trades;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public List<Trade> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<Trade> tradeList) {
        this.tradeList = tradeList;
    }

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Long> getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(List<Long> labelIds) {
        this.labelIds = labelIds;
    }

    public String getPersonalIntroduction() {
        return personalIntroduction;
    }

    public void setPersonalIntroduction(String personalIntroduction) {
        this.personalIntroduction = personalIntroduction;
    }

    public String getMainResearchDirections() {
        return mainResearchDirections;
    }

    public void setMainResearchDirections(String mainResearchDirections) {
        this.mainResearchDirections = mainResearchDirections;
    }

    public String getFieldCertifications() {
        return fieldCertifications;
    }

    public void setFieldCertifications(String fieldCertifications) {
        this.fieldCertifications = fieldCertifications;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public Long getDataAuditStatus() {
        return dataAuditStatus;
    }

    public Instruction getPublications() {
        return publications;
    }

    public void setPublications(Instruction publications) {
        this.publications = publications;
    }

    public Instruction getRepresentativeCases() {
        return representativeCases;
    }

    public void setRepresentativeCases(Instruction representativeCases) {
        this.representativeCases = representativeCases;
    }

    public Instruction getCaseResultsImpact() {
        return caseResultsImpact;
    }

    public void setCaseResultsImpact(Instruction caseResultsImpact) {
        this.caseResultsImpact = caseResultsImpact;
    }

    public void setTrades(List<String> trades) {
        this.trades = trades;
    }

    /**
     * Inside this class, File names this nested type, not java.io.File. Constructor order is name,
     * then url.
     */
    public static class File implements Serializable {
        public String url;
        public String name;

        public File(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    /**
     * Keeps text and a boxed Long id, so labelId can be null.
     */
    public static class Label implements Serializable {
        private String label;
        private Long labelId;

        public Label(String label, Long labelId) {
            this.label = label;
            this.labelId = labelId;
        }

        public String getLabel() {
            return label;
        }

        public Long getLabelId() {
            return labelId;
        }
    }

    public static class Trade implements Serializable {
        private String name;
        private String id;

        /**
         * Takes id first, then name, the reverse of File's name-then-url order.
         */
        public Trade(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * value is the section text and files its attachments; both are public and may be null.
     */
    public static class Instruction implements Serializable {
        public String value;
        public List<File> files;
    }
}
