/*
 * Real-name participant request: the constructor sets the identity number and name, while id stays
 * null unless setId is called afterwards.
 */
package net.vellarex.club.commonactivity.request;

public class ActivityRealNameParticipantRequest {
    private String identityNumber;
    private String name;
    private String id;

    public ActivityRealNameParticipantRequest(String identityNumber, String name) {
        this.identityNumber = identityNumber;
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
