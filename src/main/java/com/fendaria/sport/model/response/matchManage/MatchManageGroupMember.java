/*
 * Lists group members by user id only, plus an errCode string beside what CommonBean holds;
 * responseObj is null when not filled.
 */
package com.fendaria.sport.model.response.matchManage;

import com.fendaria.sport.model.response.CommonBean;

import java.util.List;

public class MatchManageGroupMember extends CommonBean {

    private String errCode;
    private List<ResponseObjBean> responseObj;

    public String getErrCode() {
        return errCode;
    }

    public List<ResponseObjBean> getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}
