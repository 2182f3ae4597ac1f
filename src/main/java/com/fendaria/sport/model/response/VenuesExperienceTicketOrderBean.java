/*
 * Holds one page of claimed experience-coupon records, each with a QR code value, a receive time
 * and a coupon state, plus a count string. Every value is text. phone_number is not in the sample,
 * so it stays null whenever the response omits it.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesExperienceTicketOrderBean extends CommonBean{

	/**
	 * count : 2
	 * responseObj : [{"qr_code":"aabbcc","receive_time":"2018-10-29 15:16:12","coupon_state":"1"},{"qr_code":"aabbcc","receive_time":"2018-10-30 10:16:25","coupon_state":"1"}]
	 */


	private String              count;
	private List<ResponseObjBean> responseObj;

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<ResponseObjBean> getResponseObj() {
		return responseObj;
	}

	public void setResponseObj(List<ResponseObjBean> responseObj) {
		this.responseObj = responseObj;
	}

	public static class ResponseObjBean {
		/**
		 * qr_code : aabbcc
		 * receive_time : 2018-10-29 15:16:12
		 * coupon_state : 1
		 */

		private String phone_number;
		private String qr_code;
		/**
		 * receive_time is "yyyy-MM-dd HH:mm:ss" text. Because every part is zero-padded and
		 * ordered largest to smallest, plain string order matches time order. coupon_state is a
		 * code string such as "1".
		 */
		private String receive_time;
		private String coupon_state;

		public String getPhone_number() {
			return phone_number;
		}

		public void setPhone_number(String phone_number) {
			this.phone_number = phone_number;
		}

		public String getReceive_time() {
			return receive_time;
		}

		public void setReceive_time(String receive_time) {
			this.receive_time = receive_time;
		}

		public String getQr_code() {
			return qr_code;
		}

		public void setQr_code(String qr_code) {
			this.qr_code = qr_code;
		}

		public String getCoupon_state() {
			return coupon_state;
		}

		public void setCoupon_state(String coupon_state) {
			this.coupon_state = coupon_state;
		}
	}
}
