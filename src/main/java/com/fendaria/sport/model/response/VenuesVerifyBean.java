/*
 * Holds the details of one verified order: payment and verification times, amounts, order, QR and
 * id codes, venue, user contact, state code and text, remaining uses, and a list of booked slot
 * lines. All scalar values are strings, and the slot list is null unless the response supplies it.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesVerifyBean extends CommonBean {

	/**
	 * responseObj : {"verify_time":"2018-11-30 18:00:00","pay_amount":"0.01","id_code":"20181112000002","venue_name":"1需要ando","order_state":"2","qr_code":"20181112000002","order_no":"20181112000002","pay_time":"2018-11-25 14:33:42","venue_id":"620"}
	 */
	private ResponseObjBean responseObj;

	public ResponseObjBean getResponseObj() {
		return responseObj;
	}

	public void setResponseObj(ResponseObjBean responseObj) {
		this.responseObj = responseObj;
	}

	/**
	 * In the sample, id_code, qr_code and order_no all carry the same value. They are still three
	 * separate fields, and no code here keeps them equal.
	 */
	public static class ResponseObjBean {
		/**
		 * verify_time : 2018-11-30 18:00:00
		 * pay_amount : 0.01
		 * id_code : 20181112000002
		 * venue_name : 1需要ando
		 * order_state : 2
		 * qr_code : 20181112000002
		 * order_no : 20181112000002
		 * pay_time : 2018-11-25 14:33:42
		 * venue_id : 620
		 */

		private String verify_time;
		private String pay_amount;
		private String id_code;
		private String phone_number;
		private String venue_name;
		private String nickname;
		private String order_state;
		private String qr_code;
		private String order_no;
		private String pay_time;
		private String venue_id;
		private String order_state_text;
		/**
		 * total_amount and can_use_times are not in the sample, so they are null when omitted.
		 * can_use_times is a count as text and must be parsed before it is compared or
		 * decremented.
		 */
		private String total_amount;
		private String can_use_times;
		/**
		 * Null if the key is absent, so check it before iterating. Each element describes one
		 * booked field slot.
		 */
		private List<SptOrderDetlListBean> sptOrderDetlList;

		public String getCan_use_times() {
			return can_use_times;
		}

		public void setCan_use_times(String can_use_times) {
			this.can_use_times = can_use_times;
		}

		public String getTotal_amount() {
			return total_amount;
		}

		public void setTotal_amount(String total_amount) {
			this.total_amount = total_amount;
		}

		public String getPay_amount() {
			return pay_amount;
		}

		public void setPay_amount(String pay_amount) {
			this.pay_amount = pay_amount;
		}

		public String getId_code() {
			return id_code;
		}

		public void setId_code(String id_code) {
			this.id_code = id_code;
		}

		public String getPhone_number() {
			return phone_number;
		}

		public void setPhone_number(String phone_number) {
			this.phone_number = phone_number;
		}

		public String getVenue_name() {
			return venue_name;
		}

		public void setVenue_name(String venue_name) {
			this.venue_name = venue_name;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getOrder_state() {
			return order_state;
		}

		public void setOrder_state(String order_state) {
			this.order_state = order_state;
		}

		public String getQr_code() {
			return qr_code;
		}

		public void setQr_code(String qr_code) {
			this.qr_code = qr_code;
		}

		public String getPay_time() {
			return pay_time;
		}

		public void setPay_time(String pay_time) {
			this.pay_time = pay_time;
		}

		public String getVerify_time() {
			return verify_time;
		}

		public void setVerify_time(String verify_time) {
			this.verify_time = verify_time;
		}

		public String getOrder_no() {
			return order_no;
		}

		public void setOrder_no(String order_no) {
			this.order_no = order_no;
		}

		public String getVenue_id() {
			return venue_id;
		}

		public void setVenue_id(String venue_id) {
			this.venue_id = venue_id;
		}

		public String getOrder_state_text() {
			return order_state_text;
		}

		public void setOrder_state_text(String order_state_text) {
			this.order_state_text = order_state_text;
		}

		public List<SptOrderDetlListBean> getSptOrderDetlList() {
			return sptOrderDetlList;
		}

		public void setSptOrderDetlList(List<SptOrderDetlListBean> sptOrderDetlList) {
			this.sptOrderDetlList = sptOrderDetlList;
		}

		/**
		 * One booked slot line, with field name, price, hour range and sport type name. price is
		 * text, so to total several lines, parse each one first. For example, "10" and "15" parse
		 * to a sum of 25, while concatenating the strings would give "1015". time_range "10-12"
		 * covers two hours.
		 */
		public static class SptOrderDetlListBean {
			/**
			 * field_name : 1
			 * price : 10
			 * time_range : 10-12
			 * sport_type_name : 足球
			 */

			private String field_name;
			private String price;
			private String time_range;
			private String sport_type_name;

			public String getField_name() {
				return field_name;
			}

			public void setField_name(String field_name) {
				this.field_name = field_name;
			}

			public String getPrice() {
				return price;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public String getTime_range() {
				return time_range;
			}

			public void setTime_range(String time_range) {
				this.time_range = time_range;
			}

			public String getSport_type_name() {
				return sport_type_name;
			}

			public void setSport_type_name(String sport_type_name) {
				this.sport_type_name = sport_type_name;
			}
		}
	}
}
