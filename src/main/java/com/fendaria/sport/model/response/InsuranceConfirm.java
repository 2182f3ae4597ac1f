/*
 * Stores two strings, isInsurance and insuranceDes, with getters and setters; isInsurance is text
 * rather than a boolean, so callers compare its value as a String.
 */
package com.fendaria.sport.model.response;

public class InsuranceConfirm {

    private String isInsurance;
    private String insuranceDes;

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }

    public String getInsuranceDes() {
        return insuranceDes;
    }

    public void setInsuranceDes(String insuranceDes) {
        this.insuranceDes = insuranceDes;
    }
}
