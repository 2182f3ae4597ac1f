/*
 * The outer class has no state; only DataBean holds a value, a single suggested keyword string.
 */
package com.fendaria.sport.model.response;

public class SearchSuggestionBean {

    public static class DataBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
