/*
 * Models a location lookup reply, with status and info codes at the top and the address parts
 * nested under regeocode.addressComponent.
 */
package com.fendaria.sport.model.entity;

public class WxCityEntity {

    public String status;
    public WxCityDetailEntity regeocode;
    public String info;
    public String infocode;
    public String code;

    /**
     * Both nested types are inner, not static, so building one directly requires an enclosing
     * WxCityEntity instance.
     */
    public class WxCityDetailEntity {

        public AddressEntity addressComponent;
    }


    public class AddressEntity {
        public String city;     //当前城市

        public String province; //当前省份
        public String adcode;
        public String district; //当前区县
        public String towncode;
        public String country;
        public String township;

        public String citycode; //当前城市编号

    }
}
