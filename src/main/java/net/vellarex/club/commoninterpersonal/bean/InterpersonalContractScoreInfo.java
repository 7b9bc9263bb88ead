/*
 * Holds six integer scores for a contact match: academic, event, geo, interest, random and a
 * total. Each is read and written through a plain getter and setter.
 */
package net.vellarex.club.commoninterpersonal.bean;

/**
 * Describe:人脉契约分数
 */
public class InterpersonalContractScoreInfo {
    private int academic;//学术
    private int event;//事件
    private int geo;//地理位置
    private int interest;//兴趣
    private int random;//随机
    /**
     * Total is its own field, set from outside; nothing here adds the other five scores, and every
     * score stays 0 until set.
     */
    private int total;//总分数

    public int getAcademic() {
        return academic;
    }

    public void setAcademic(int academic) {
        this.academic = academic;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getGeo() {
        return geo;
    }

    public void setGeo(int geo) {
        this.geo = geo;
    }

    public int getInterest() {
        return interest;
    }

    public void setInterest(int interest) {
        this.interest = interest;
    }

    public int getRandom() {
        return random;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
