/*
 * Carries the reply to an app version check. It holds a success flag, a message and an error code,
 * plus one record with a description, the newest version code, two flag strings and an optional
 * download address. Every flag is text, so callers compare against literals rather than reading
 * booleans.
 */
package com.fendaria.sport.model.response;

public class VersionUpdateBean {

    /**
     * success : true
     * message :
     * errCode : null
     * responseObj : {"version_desc":"修复一些bug…","new_version_code":"3","is_new_version":"0","is_forced_update":"1"}
     */

    private boolean success;
    private String message;
    private String errCode;
    /**
     * Stays null if the response has no responseObj, so read it only after a null check.
     */
    private ResponseObjBean responseObj;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(ResponseObjBean responseObj) {
        this.responseObj = responseObj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ResponseObjBean {
        /**
         * version_desc : 修复一些bug…
         * new_version_code : 3
         * is_new_version : 0
         * is_forced_update : 1
         */

        private String version_desc;
        /**
         * new_version_code is numeric text such as "3". Compare it with an installed code only
         * after Integer.parseInt, because as strings "10".compareTo("3") is negative.
         */
        private String new_version_code;
        /**
         * is_new_version and is_forced_update are "0" or "1" strings, as in the sample. Unlike
         * VoteBean.isTop there is no boolean helper, so test them with "1".equals(...), which also
         * handles null.
         */
        private String is_new_version;
        /**
         * download_url is not in the sample and stays null when the response omits it.
         */
        private String download_url;
        private String is_forced_update;

        public String getVersion_desc() {
            return version_desc;
        }

        public void setVersion_desc(String version_desc) {
            this.version_desc = version_desc;
        }

        public String getNew_version_code() {
            return new_version_code;
        }

        public void setNew_version_code(String new_version_code) {
            this.new_version_code = new_version_code;
        }

        public String getIs_new_version() {
            return is_new_version;
        }

        public void setIs_new_version(String is_new_version) {
            this.is_new_version = is_new_version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getIs_forced_update() {
            return is_forced_update;
        }

        public void setIs_forced_update(String is_forced_update) {
            this.is_forced_update = is_forced_update;
        }
    }
}
