/*
 * The usage notes of a ticket: sport type name, can-use type, description and date range,
 * application person number, use time text, excluded date text, reserve info, applicant info and
 * cautions. All of them are strings and only read here, so each stays null when the response
 * leaves it out.
 */
package com.fendaria.sport.model.response;

public class EnterTicketHintBean extends CommonBean {

    private ResponseObjBean responseObj;

    public ResponseObjBean getResponseObj() {
        return responseObj;
    }

    public static class ResponseObjBean {
        private String sport_type_name;
        /**
         * can_use_type and application_person_num are strings even where they look like codes or
         * counts. Compare them as text, or parse them first.
         */
        private String can_use_type;
        private String can_use_desc;
        private String can_use_begin_date;
        private String can_use_end_date;
        private String application_person_num;
        private String use_time_desc;
        private String cannot_use_date_desc;
        private String reserve_info;
        private String application_person_info;
        private String cautions;

        public String getSport_type_name() {
            return sport_type_name;
        }

        public String getCan_use_type() {
            return can_use_type;
        }

        public String getCan_use_desc() {
            return can_use_desc;
        }

        public String getCan_use_begin_date() {
            return can_use_begin_date;
        }

        public String getCan_use_end_date() {
            return can_use_end_date;
        }

        public String getApplication_person_num() {
            return application_person_num;
        }

        public String getUse_time_desc() {
            return use_time_desc;
        }

        public String getCannot_use_date_desc() {
            return cannot_use_date_desc;
        }

        public String getReserve_info() {
            return reserve_info;
        }

        public String getApplication_person_info() {
            return application_person_info;
        }

        public String getCautions() {
            return cautions;
        }
    }
}
