/*
 * The outer class holds nothing; JoininfoBean is a key and value pair written through its two
 * setters, and it declares no getters.
 */
package com.fendaria.sport.model.response;

public class SignPersonBean {

    public static class JoininfoBean {
        private String key;
        private String value;

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
