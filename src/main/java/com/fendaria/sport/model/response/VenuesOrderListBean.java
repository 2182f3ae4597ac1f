/*
 * Holds one page of venue orders, each with its number, paid and refunded amounts, pay time, state
 * code, optional phone number and optional state text, plus a count string. Every value is text,
 * so amounts and states need parsing or string comparison.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesOrderListBean extends CommonBean {

	/**
	 * count : 3
	 * responseObj : [{"order_no":"20181113000002","pay_amount":"0.01","order_state":"1","refund_amount":"0","pay_time":"2018-11-25 14:33:42"},{"order_no":"20181113000001","pay_amount":"0.05","order_state":"1","refund_amount":"0.03","pay_time":"2018-11-11 11:33:32"},{"order_no":"test000001","pay_amount":"0.01","phone_number":"test0001","order_state":"2","refund_amount":"0","pay_time":"2018-11-06 12:01:00"}]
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
		 * order_no : 20181113000002
		 * pay_amount : 0.01
		 * order_state : 1
		 * refund_amount : 0
		 * pay_time : 2018-11-25 14:33:42
		 */

		private String order_no;
		private String pay_amount;
		/**
		 * In the sample only one of the three records carries phone_number, so expect null on most
		 * records.
		 */
		private String phone_number;
		private String order_state;
		/**
		 * refund_amount is independent of pay_amount. The sample has a partial refund of "0.03"
		 * against "0.05", which leaves 0.02 net. No code here checks that the refund is no greater
		 * than the payment.
		 */
		private String refund_amount;
		private String pay_time;
		/**
		 * order_state_text is not in the sample. When the response omits it, it stays null and
		 * only the order_state code, such as "1" or "2", is available.
		 */
		private String order_state_text;

		public String getPay_amount() {
			return pay_amount;
		}

		public void setPay_amount(String pay_amount) {
			this.pay_amount = pay_amount;
		}

		public String getPhone_number() {
			return phone_number;
		}

		public void setPhone_number(String phone_number) {
			this.phone_number = phone_number;
		}

		public String getOrder_state() {
			return order_state;
		}

		public void setOrder_state(String order_state) {
			this.order_state = order_state;
		}

		public String getRefund_amount() {
			return refund_amount;
		}

		public void setRefund_amount(String refund_amount) {
			this.refund_amount = refund_amount;
		}

		public String getPay_time() {
			return pay_time;
		}

		public void setPay_time(String pay_time) {
			this.pay_time = pay_time;
		}

		public String getOrder_no() {
			return order_no;
		}

		public void setOrder_no(String order_no) {
			this.order_no = order_no;
		}

		public String getOrder_state_text() {
			return order_state_text;
		}

		public void setOrder_state_text(String order_state_text) {
			this.order_state_text = order_state_text;
		}
	}
}
