/*
 * Wraps a single object, not a list, holding the refund, order and verify amount totals for venue
 * management. Each total is decimal text such as "0.01", so parse it exactly, for example with
 * BigDecimal, before adding or comparing.
 */
package com.fendaria.sport.model.response;

public class VenuesManageStatistics extends CommonBean {

	/**
	 * Stays null if the response has no responseObj, so check it before calling the getters.
	 */
	private ResponseObjBean responseObj;

	public ResponseObjBean getResponseObj() {
		return responseObj;
	}

	public void setResponseObj(ResponseObjBean responseObj) {
		this.responseObj = responseObj;
	}

	public static class ResponseObjBean {
		/**
		 * refund_amount_sum : 0
		 * order_amount_sum : 0.01
		 * verify_amount_sum : 0
		 */

		private String refund_amount_sum;
		private String order_amount_sum;
		private String verify_amount_sum;

		public String getRefund_amount_sum() {
			return refund_amount_sum;
		}

		public void setRefund_amount_sum(String refund_amount_sum) {
			this.refund_amount_sum = refund_amount_sum;
		}

		public String getOrder_amount_sum() {
			return order_amount_sum;
		}

		public void setOrder_amount_sum(String order_amount_sum) {
			this.order_amount_sum = order_amount_sum;
		}

		public String getVerify_amount_sum() {
			return verify_amount_sum;
		}

		public void setVerify_amount_sum(String verify_amount_sum) {
			this.verify_amount_sum = verify_amount_sum;
		}
	}
}
