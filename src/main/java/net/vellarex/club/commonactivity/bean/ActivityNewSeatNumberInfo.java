/*
 * Seating data for an activity: a list of per-seat SeatingFormInfo entries, a seat type, a sign
 * flag and two string lists. The outer class and SeatingFormInfo both implement Serializable, so
 * the whole structure can travel as one serialized object. The lists serialize only if their
 * runtime List types are serializable too.
 */
package net.vellarex.club.commonactivity.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityNewSeatNumberInfo implements Serializable {
    private List<ActivityNewSeatNumberInfo.SeatingFormInfo> seatNumberList;
    private String seatType;
    /**
     * Separate from each seat's own sign flag; nothing in this code links the two.
     */
    private boolean sign;
    private List<String> seatList;
    private List<String> seatingUrlList;

    public List<ActivityNewSeatNumberInfo.SeatingFormInfo> getSeatNumberList() {
        return seatNumberList;
    }

    public String getSeatType() {
        return seatType;
    }

    public boolean isSign() {
        return sign;
    }

    public List<String> getSeatList() {
        return seatList;
    }

    public List<String> getSeatingUrlList() {
        return seatingUrlList;
    }

    /**
     * The only mutable part of the structure: seatNumber and sign have setters, but name does not.
     */
    public static class SeatingFormInfo implements Serializable {
        private String seatNumber;
        private String name;
        private boolean sign;

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getName() {
            return name;
        }

        public boolean isSign() {
            return sign;
        }

        public void setSign(boolean sign) {
            this.sign = sign;
        }
    }
}
