/*
 * Holds one page of entry-ticket orders for a venue: a count string plus a list of per-order
 * records, added to whatever CommonBean carries. Every value in a record is text, including
 * amounts, quantities and states, so callers parse values before doing arithmetic or numeric
 * comparison. The field names repeat the snake_case keys in the sample comment, so if mapping is
 * done by name, renaming a field changes which key fills it.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesEnterTicketOrderBean extends CommonBean {

	/**
	 * count : 7
	 * responseObj : [{"create_time":"2018-11-20 18:40:33","verify_num":"0","order_state":"2","refund_amount":"0"},{"create_time":"2018-11-19 14:38:24","verify_num":"0","order_state":"2","refund_amount":"0"},{"create_time":"2018-11-19 14:37:45","verify_num":"0","order_state":"2","refund_amount":"0"},{"create_time":"2018-11-19 14:18:52","verify_num":"0","order_state":"2","refund_amount":"0"},{"create_time":"2018-11-19 14:18:15","verify_num":"0","order_state":"2","refund_amount":"0"},{"create_time":"2018-11-19 14:16:53","verify_num":"0","order_state":"2","refund_amount":"0"},{"create_time":"2018-11-19 10:51:02","verify_num":"0","order_state":"2","refund_amount":"0"}]
	 */


	private String              count;
	/**
	 * Null until set, so check it before iterating. count is a separate string and is not derived
	 * from this list's size: the sample pairs count 7 with seven entries, but no code here keeps
	 * the two in step.
	 */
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
		 * create_time : 2018-11-20 18:40:33
		 * verify_num : 0
		 * order_state : 2
		 * refund_amount : 0
		 */

		private String phone_number;
		/**
		 * phone_number, order_no, pay_amount and total_num do not appear in the sample record, so
		 * they stay null whenever the response leaves them out. The four sample keys arrive as
		 * strings such as "0" or "2", never as numbers.
		 */
		private String create_time;
		private String verify_num;
		private String order_state;
		private String refund_amount;
		private String order_no;
		private String pay_amount;
		private String total_num;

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

		public String getTotal_num() {
			return total_num;
		}

		public void setTotal_num(String total_num) {
			this.total_num = total_num;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getVerify_num() {
			return verify_num;
		}

		public void setVerify_num(String verify_num) {
			this.verify_num = verify_num;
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

		public String getOrder_no() {
			return order_no;
		}

		public void setOrder_no(String order_no) {
			this.order_no = order_no;
		}
	}
}
