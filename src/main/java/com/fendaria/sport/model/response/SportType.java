/*
 * A sport type as an id and a name, both text with getters only, so the class never sets either.
 */
package com.fendaria.sport.model.response;

public class SportType {

    private String sportTypeId;
    private String sportTypeName;

    public String getSportTypeId() {
        return sportTypeId;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }
}
