/*
 * Holds the reply used to confirm a match sign-up. It has a free flag, two insurance flags and an
 * insurance description, followed by the member list. Each member carries ids, a name, sex, phone,
 * pay and insurance choices and a number. A member also carries a list of
 * SignFormBean.ResponseObjBean form entries and a list of picture addresses.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.List;

public class MatchConfirmBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        /**
         * The is_ flags are strings, so callers must compare them as text rather than test them as
         * booleans.
         */
        private String is_free;
        private String is_insurance;
        private String is_need_insurance;
        private String insurance_des;
        private List<MemberListBean> member_list;

        public String getIs_free() {
            return is_free;
        }

        public String getIs_insurance() {
            return is_insurance;
        }

        public String getIs_need_insurance() {
            return is_need_insurance;
        }

        public String getInsurance_des() {
            return insurance_des;
        }

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        /**
         * Serializable: a member is handed to the sign-up form as an intent extra.
         */
        public static class MemberListBean implements Serializable {
            private String join_id;
            private String join_ids;
            private String team_id;
            private String user_id;
            private String name;
            private String sex;
            private String phone_number;
            private String is_pay_self;
            private String is_insurance_self;
            /**
             * no is the only member value with a setter, so it can be changed on the client after
             * the reply is read.
             */
            private String no;
            /**
             * Java serialization of a member also writes this list and the next one. Their element
             * types must therefore be Serializable, or writing the member fails with
             * NotSerializableException.
             */
            private List<SignFormBean.ResponseObjBean> match_person_auto_info;
            private List<MatchJoinMemberPicBean> match_join_member_pic;

            public String getJoin_id() {
                return join_id;
            }

            public String getJoin_ids() {
                return join_ids;
            }

            public String getTeam_id() {
                return team_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getIs_pay_self() {
                return is_pay_self;
            }

            public String getIs_insurance_self() {
                return is_insurance_self;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public List<SignFormBean.ResponseObjBean> getMatch_person_auto_info() {
                return match_person_auto_info;
            }

            public List<MatchJoinMemberPicBean> getMatch_join_member_pic() {
                return match_join_member_pic;
            }

            /**
             * Serializable because it is reached through match_join_member_pic whenever an
             * enclosing member is serialized.
             */
            public static class MatchJoinMemberPicBean implements Serializable {
                private String pic_address;

                public String getPic_address() {
                    return pic_address;
                }
            }
        }
    }
}
