/*
 * Request body that wraps the list of label ids passed to its constructor.
 */
package net.vellarex.club.commonsupplydemand.request;

import java.util.List;

public class SaveLabelsRequest {
    public List<String> labelIds;
    public SaveLabelsRequest(List<String> labelIds){
        this.labelIds = labelIds;
    }

}
