/*
 * Carries a list of a venue's experience coupons, each with its id, name and how many were
 * received and verified, plus an overall count. Every value is a string.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesExperienceBean extends CommonBean {

	/**
	 * count : 1
	 * responseObj : [{"coupon_name":"test","coupon_id":"20181029000007","receive_num":"4","verify_num":"0"}]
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
		 * coupon_name : test
		 * coupon_id : 20181029000007
		 * receive_num : 4
		 * verify_num : 0
		 */

		private String coupon_id;
		/**
		 * receive_num and verify_num hold numeric text, for example "4" and "0" in the sample.
		 * Parse them before comparing, because string order puts "10" before "4".
		 */
		private String verify_num;
		private String coupon_name;
		private String receive_num;

		public String getCoupon_id() {
			return coupon_id;
		}

		public void setCoupon_id(String coupon_id) {
			this.coupon_id = coupon_id;
		}

		public String getVerify_num() {
			return verify_num;
		}

		public void setVerify_num(String verify_num) {
			this.verify_num = verify_num;
		}

		public String getCoupon_name() {
			return coupon_name;
		}

		public void setCoupon_name(String coupon_name) {
			this.coupon_name = coupon_name;
		}

		public String getReceive_num() {
			return receive_num;
		}

		public void setReceive_num(String receive_num) {
			this.receive_num = receive_num;
		}
	}
}
