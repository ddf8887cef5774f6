/*
 * Holds a small province, city and area list as one JSON string in an instance field; its keys
 * code, value, label, cityList and areaList match the field names of Province, City and Area, so
 * it can be deserialized into them.
 */
package com.zalnotec.lib.linkage;

/**
 * 内置的一小份省市区数据（JSON，与 assets 中 province_city_area_list.json 同一格式）
 */
public class ProvinceData {
    /**
     * Every city here carries an areaList, so this data never needs City's empty-list fallback.
     */
    public final String data = "[{\"code\":110000,\"value\":\"北京市\",\"label\":\"北京\",\"cityList\":[{\"code\":110100,\"value\":\"北京市\",\"label\":\"北京\",\"areaList\":[{\"code\":110101,\"value\":\"东城区\",\"label\":\"东城\"},"
            + "{\"code\":110102,\"value\":\"西城区\",\"label\":\"西城\"},"
            + "{\"code\":110105,\"value\":\"朝阳区\",\"label\":\"朝阳\"},"
            + "{\"code\":110108,\"value\":\"海淀区\",\"label\":\"海淀\"}]}]},"
            + "{\"code\":440000,\"value\":\"广东省\",\"label\":\"广东\",\"cityList\":[{\"code\":440100,\"value\":\"广州市\",\"label\":\"广州\",\"areaList\":[{\"code\":440103,\"value\":\"荔湾区\",\"label\":\"荔湾\"},"
            + "{\"code\":440104,\"value\":\"越秀区\",\"label\":\"越秀\"},"
            + "{\"code\":440106,\"value\":\"天河区\",\"label\":\"天河\"}]},"
            + "{\"code\":440300,\"value\":\"深圳市\",\"label\":\"深圳\",\"areaList\":[{\"code\":440303,\"value\":\"罗湖区\",\"label\":\"罗湖\"},"
            + "{\"code\":440304,\"value\":\"福田区\",\"label\":\"福田\"},"
            + "{\"code\":440305,\"value\":\"南山区\",\"label\":\"南山\"}]}]}]";
}
