/*
 * Holds a rule's text and whether it is in season; both can only be read through getters.
 */
package com.fendaria.sport.model.entity.coupon;

public class HuiMinRuleEntity {

    private String ruleContent;
    private boolean isInSeason;

    public String getRuleContent() {
        return ruleContent;
    }

    public boolean isInSeason() {
        return isInSeason;
    }
}
