/*
 * Models a list of venue field time slots returned with a success flag and a message. Each slot
 * record holds a date, field identity and description, a time range, price, pay and sale codes,
 * venue and user ids, and sport type data, all as strings. The record also carries a client-side
 * isSelect flag that does not come from the response. That flag lets a slot list be ticked and
 * read back in the same objects.
 */
package com.fendaria.sport.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike most beans in this package, it does not extend CommonBean. It declares success and
 * message itself, and success is a primitive, so it reads false when the response omits it.
 */
public class VenuesMessageBean  {

	/**
	 * success : true
	 * message : null
	 * errCode : null
	 * responseObj : [{"date":"2018-11-15","field_desc":"cccd","field_id":"201811070000062","date_type":"1","time_range":"16-17","user_id":"621","field_no":"201811070000062","pay_type":"2","unit_price":"0.01","sale_state":"1","field_name":"修改场地名称","venue_id":"621"},{"date":"2018-11-18","field_desc":"cccd","field_id":"20181114000006","date_type":"1","time_range":"15-16","user_id":"621","field_no":"20181114000006","pay_type":"2","unit_price":"0.01","sale_state":"1","field_name":"cccd","venue_id":"621"},{"date":"2018-11-13","field_desc":"默认","field_id":"20181112000003","date_type":"1","time_range":"17-18","user_id":"621","field_no":"20181112000003","pay_type":"2","unit_price":"0.01","sale_state":"1","field_name":"aaql","venue_id":"621"},{"date":"2018-11-14","field_desc":"cccd","field_id":"201811070000061","date_type":"1","time_range":"17-18","user_id":"621","field_no":"201811070000061","pay_type":"2","unit_price":"0.01","sale_state":"1","field_name":"cccd","venue_id":"621"},{"date":"2018-11-15","field_desc":"cccd","field_id":"201811070000061","date_type":"1","time_range":"16-17","user_id":"621","field_no":"201811070000061","pay_type":"2","unit_price":"0.01","sale_state":"1","field_name":"cccd","venue_id":"621"},{"date":"2018-11-15","field_desc":"cccd","field_id":"201811070000061","date_type":"1","time_range":"8-9","user_id":"621","field_no":"201811070000061","pay_type":"2","unit_price":"0.01","sale_state":"1","field_name":"cccd","venue_id":"621"}]
	 */

	private boolean success;
	private String message;
	/**
	 * Null until set. Each element is a separate record, and records with the same field_id can
	 * repeat across dates and time ranges, as in the sample.
	 */
	private List<ResponseObjBean> responseObj;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}


	public List<ResponseObjBean> getResponseObj() {
		return responseObj;
	}

	public void setResponseObj(List<ResponseObjBean> responseObj) {
		this.responseObj = responseObj;
	}

	/**
	 * The record implements Serializable but the outer bean does not, so Java serialization can
	 * write single records or a serializable list of them, not the whole response. The isSelect
	 * flag above starts false on every new record and is not among the sample keys.
	 */
	public static class ResponseObjBean implements Serializable{
		/**
		 * date : 2018-11-15
		 * field_desc : cccd
		 * field_id : 201811070000062
		 * date_type : 1
		 * time_range : 16-17
		 * user_id : 621
		 * field_no : 201811070000062
		 * pay_type : 2
		 * unit_price : 0.01
		 * sale_state : 1
		 * field_name : 修改场地名称
		 * venue_id : 621
		 */
		private Boolean isSelect = false;//标识该item是否被选中
		private String date;
		private String field_desc;
		private String field_id;
		private String date_type;
		/**
		 * time_range is hour text joined by a hyphen, for example "16-17" for one hour. To get the
		 * hours, split it on "-" and parse both parts. start_time, end_time and sport_type_name
		 * are not in the sample and stay null when omitted.
		 */
		private String time_range;
		private String user_id;
		private String field_no;
		private String pay_type;
		/**
		 * unit_price is decimal text such as "0.01". Summing several selected slots needs exact
		 * parsing, because adding them as double values can produce rounding noise.
		 */
		private String unit_price;
		private String sale_state;
		private String venue_id;
		private String field_name;
		private String sport_type_id;
		private String start_time;
		private String end_time;
		private String sport_type_name;

		public String getSport_type_name() {
			return sport_type_name;
		}

		public void setSport_type_name(String sport_type_name) {
			this.sport_type_name = sport_type_name;
		}

		public String getField_desc() {
			return field_desc;
		}

		public void setField_desc(String field_desc) {
			this.field_desc = field_desc;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public String getField_id() {
			return field_id;
		}

		public void setField_id(String field_id) {
			this.field_id = field_id;
		}

		public String getDate_type() {
			return date_type;
		}

		public void setDate_type(String date_type) {
			this.date_type = date_type;
		}

		public String getTime_range() {
			return time_range;
		}

		public void setTime_range(String time_range) {
			this.time_range = time_range;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getField_no() {
			return field_no;
		}

		public void setField_no(String field_no) {
			this.field_no = field_no;
		}

		public String getPay_type() {
			return pay_type;
		}

		public void setPay_type(String pay_type) {
			this.pay_type = pay_type;
		}

		public String getUnit_price() {
			return unit_price;
		}

		public void setUnit_price(String unit_price) {
			this.unit_price = unit_price;
		}

		public String getSale_state() {
			return sale_state;
		}

		public void setSale_state(String sale_state) {
			this.sale_state = sale_state;
		}

		public String getVenue_id() {
			return venue_id;
		}

		public void setVenue_id(String venue_id) {
			this.venue_id = venue_id;
		}

		public String getField_name() {
			return field_name;
		}

		public void setField_name(String field_name) {
			this.field_name = field_name;
		}

		public String getSport_type_id() {
			return sport_type_id;
		}

		public void setSport_type_id(String sport_type_id) {
			this.sport_type_id = sport_type_id;
		}

		/**
		 * Returns the boxed isSelect flag. Calling setSelect(null) makes this return null, and
		 * unboxing that result in a condition would then throw NullPointerException.
		 */
		public Boolean getSelect() {
			return isSelect;
		}

		public void setSelect(Boolean select) {
			isSelect = select;
		}

		public String getStart_time() {
			return start_time;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		@Override
		public String toString() {
			return "ResponseObjBean{" +
					"date='" + date + '\'' +
					", field_id='" + field_id + '\'' +
					", date_type='" + date_type + '\'' +
					", time_range='" + time_range + '\'' +
					", user_id='" + user_id + '\'' +
					", field_no='" + field_no + '\'' +
					", pay_type='" + pay_type + '\'' +
					", unit_price='" + unit_price + '\'' +
					", sale_state='" + sale_state + '\'' +
					", venue_id='" + venue_id + '\'' +
					", field_name='" + field_name + '\'' +
					", isSelect='" + isSelect + '\'' +
					", sport_type_id='" + sport_type_id + '\'' +
					", start_time='" + start_time + '\'' +
					", end_time='" + end_time + '\'' +
					'}';
		}
	}
}
