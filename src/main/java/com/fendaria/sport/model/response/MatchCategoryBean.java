/*
 * Wraps a list response of category entries: CommonBean plus a list of ResponseObjBean, each with
 * first- and second-level ids and names, a match id and a selection flag. The id and name getters
 * fall back to the second-level value when the first-level one is empty.
 */
package com.fendaria.sport.model.response;

import android.text.TextUtils;

import java.util.List;

public class MatchCategoryBean extends CommonBean {

    private List<ResponseObjBean> responseObj;

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public void setResponseObj(List<ResponseObjBean> responseObj) {
        this.responseObj = responseObj;
    }

    public static class ResponseObjBean {
        private String classify_id;
        private String classify_two_id;
        private String classify_name;
        /**
         * classify_two_name has no accessor of its own here; it is read only through the fallback
         * in getClassify_name.
         */
        private String classify_two_name;
        private String match_id;
        /**
         * Starts false and changes only through setSelected; no other field depends on it.
         */
        private boolean isSelected = false;

        public String getClassify_two_id() {
            return classify_two_id;
        }

        public void setClassify_two_id(String classify_two_id) {
            this.classify_two_id = classify_two_id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        // Falls back to the second-level classification when no first-level id is set.
        public String getClassify_id() {
            // TextUtils.isEmpty treats null and empty text alike; for example classify_id null
            // with classify_two_id "7" returns "7", and if both are empty the result is whatever
            // classify_two_id holds, possibly null.
            if (TextUtils.isEmpty(classify_id)) {
                return classify_two_id;
            }
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        // Falls back to the second-level classification when no first-level name is set.
        public String getClassify_name() {
            if (TextUtils.isEmpty(classify_name)) {
                return classify_two_name;
            }
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }
    }
}
