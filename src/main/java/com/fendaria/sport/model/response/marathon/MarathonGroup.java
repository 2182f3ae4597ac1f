/*
 * A group as an id and a name, both text and read-only.
 */
package com.fendaria.sport.model.response.marathon;

public class MarathonGroup {

    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
