/*
 * Holds a count string and a list of venue sales records. Each record holds a sale amount, the
 * hour of sale, the venue id and a sport type id with its name. All values are text. The sample
 * shows eight identical records, so entries are not unique and may need grouping or summing by the
 * caller.
 */
package com.fendaria.sport.model.response;

import java.util.List;

public class VenuesOrder extends CommonBean {

	/**
	 * count : 8
	 * responseObj : [{"sale_amount":"0.01","sale_hour":"14","venue_id":"621","sport_type_id":"18","sport_type_name":"足球"},{"sale_amount":"0.01","sale_hour":"14","venue_id":"621","sport_type_id":"18","sport_type_name":"足球"},{"sale_amount":"0.01","sale_hour":"14","venue_id":"621","sport_type_id":"18","sport_type_name":"足球"},{"sale_amount":"0.01","sale_hour":"14","venue_id":"621","sport_type_id":"18","sport_type_name":"足球"},{"sale_amount":"0.01","sale_hour":"14","venue_id":"621","sport_type_id":"18","sport_type_name":"足球"},{"sale_amount":"0.01","sale_hour":"14","venue_id":"621","sport_type_id":"18","sport_type_name":"足球"},{"sale_amount":"0.01","sale_hour":"14","venue_id":"621","sport_type_id":"18","sport_type_name":"足球"},{"sale_amount":"0.01","sale_hour":"14","venue_id":"621","sport_type_id":"18","sport_type_name":"足球"}]
	 */


	private String              count;
	/**
	 * Null until set. count is a separate string and is not checked against this list's size.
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
		 * sale_amount : 0.01
		 * sale_hour : 14
		 * venue_id : 621
		 * sport_type_id : 18
		 * sport_type_name : 足球
		 */

		private String sale_amount;
		/**
		 * sale_amount is decimal text and sale_hour is an hour number as text, for example "14".
		 * To bucket sales by hour, parse sale_hour to an int. Summing the eight sample amounts of
		 * "0.01" exactly gives 0.08.
		 */
		private String sale_hour;
		private String venue_id;
		/**
		 * sport_type_id and sport_type_name travel together as a pair, and nothing here checks
		 * that they agree.
		 */
		private String sport_type_id;
		private String sport_type_name;

		public String getSale_amount() {
			return sale_amount;
		}

		public void setSale_amount(String sale_amount) {
			this.sale_amount = sale_amount;
		}

		public String getSale_hour() {
			return sale_hour;
		}

		public void setSale_hour(String sale_hour) {
			this.sale_hour = sale_hour;
		}

		public String getVenue_id() {
			return venue_id;
		}

		public void setVenue_id(String venue_id) {
			this.venue_id = venue_id;
		}

		public String getSport_type_id() {
			return sport_type_id;
		}

		public void setSport_type_id(String sport_type_id) {
			this.sport_type_id = sport_type_id;
		}

		public String getSport_type_name() {
			return sport_type_name;
		}

		public void setSport_type_name(String sport_type_name) {
			this.sport_type_name = sport_type_name;
		}
	}
}
