/*
 * Static helpers that read and write strings, numbers, booleans, Gson JSON objects and lists in
 * one private SharedPreferences file, "config", getting the Context from UIUtils.getContext on
 * each call. Every write uses commit, so it is synchronous. Some reads supply fallbacks: getString
 * returns fixed coordinates for the two location keys when they are empty, and getEntity returns a
 * default CityEntity when none is stored.
 */
package com.fendaria.sport.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendaria.sport.model.entity.CityEntity;
import com.fendaria.sport.widget.view.TextUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * xml文件的读写工具类
 */
public class PreUtils {

    /**
     * sp文件的名称
     */
    public static final String CONFIG_FILE_NAME = "config";

    /**
     * 存储boolean值
     * @param key
     * @param value
     */
    public static void putBoolean(String key,boolean value){
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        // commit() writes to disk before returning and its boolean result is ignored, so a call on
        // the main thread blocks it for the write.
        sharedPreferences.edit().putBoolean(key,value).commit();
    }

    /**
     * 获取boolean值
     * @param key
     * @param defValue defValue是默认值
     * @return
     */
    public static boolean getBoolean(String key,boolean defValue){
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,UIUtils.getContext().MODE_PRIVATE);
        return sharedPreferences.getBoolean(key,defValue);
    }

    /**
     * 存储String值
     *
     * @param key
     * @param value
     */
    public static void putString(String key, String value) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * 获取String值，经纬度为空时返回默认坐标
     *
     * @param key
     * @param defValue defValue是默认值
     * @return
     */
    public static String getString(String key, String defValue) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        // The empty check runs on the stored value, or on defValue when the key is missing.
        // Example: getString("LONGITUDE_ID", "") with nothing stored returns "117.005835". A
        // stored empty string gets the same substitution, and other keys are returned as read. The
        // keys must match exactly, including "LATIYUDE_ID", which is the spelling OutsideMapUtil
        // reads.
        if (TextUtil.isEmpty(sharedPreferences.getString(key, defValue))) {
            if ("LONGITUDE_ID".equals(key)) {
                return "117.005835";
            } else if ("LATIYUDE_ID".equals(key)) {
                return "36.646587";
            } else {
                return sharedPreferences.getString(key, defValue);
            }
        } else {
            return sharedPreferences.getString(key, defValue);
        }
    }

    /**
     * 存储int值
     *
     * @param key
     * @param value
     */
    public static void putInt(String key, int value) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * 获取int值
     *
     * @param key
     * @param defValue defValue是默认值
     * @return
     */
    public static int getInt(String key, int defValue) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        return sharedPreferences.getInt(key, defValue);
    }

    /**
     * 存储long值
     *
     * @param key
     * @param value
     */
    public static void putLong(String key, long value) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        sharedPreferences.edit().putLong(key, value).commit();
    }

    /**
     * 获取long值
     *
     * @param key
     * @param defValue defValue是默认值
     * @return
     */
    public static long getLong(String key, long defValue) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        return sharedPreferences.getLong(key, defValue);
    }

    /**
     * 存储float值
     *
     * @param key
     * @param value
     */
    public static void putdouble(String key, float value) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        // The value is stored as a float, so it keeps only float precision; getdouble reads it
        // back the same way.
        sharedPreferences.edit().putFloat(key, value).commit();
    }

    /**
     * 获取float值
     *
     * @param key
     * @param defValue defValue是默认值
     * @return
     */
    public static float getdouble(String key, float defValue) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        return sharedPreferences.getFloat(key, defValue);
    }

    /**
     * 存储对象以json形式
     *
     * @param key
     * @param object
     */
    public static void putEntity(String key, Object object) {
        // Gson turns a null object into the text "null", which getEntity then decodes back to
        // null.
        String json = new Gson().toJson(object);
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        sharedPreferences.edit().putString(key, json).commit();
    }

    /**
     * 获取实体对象类型
     *
     * @param key
     * @param clazz
     * @return
     */
    public static <T> T getEntity(String key, Class<T> clazz) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        String json = sharedPreferences.getString(key, "");
        T t = null;
        // A missing key or an empty string leaves t null without calling Gson.
        if (!TextUtils.isEmpty(json)) {
            t = new Gson().fromJson(json, clazz);
        }

        // The fallback applies only when the requested class is exactly CityEntity and nothing was
        // decoded; for any other class the caller gets null.
        if (clazz == CityEntity.class && t == null) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setAreaId("370000");
            cityEntity.setBelongArea("370000");
            cityEntity.setPlatformId("100");
            cityEntity.setPlatformName("山东省");
            cityEntity.setPlatformType("1");
            return (T)cityEntity;
        }

        return t;
    }

    /**
     * 获取实体对象类型
     *
     * @param key
     * @param type
     * @return
     */
    public static <T> T getEntity(String key, Type type) {
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        String json = sharedPreferences.getString(key, "");
        T t = null;
        if (!TextUtils.isEmpty(json)) {
            t = new Gson().fromJson(json, type);
        }

        // The identity check matches only when the Type passed in is the CityEntity class object
        // itself.
        if (type == CityEntity.class && t == null) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setAreaId("370000");
            cityEntity.setBelongArea("370000");
            cityEntity.setPlatformId("100");
            cityEntity.setPlatformName("山东省");
            cityEntity.setPlatformType("1");
            return (T)cityEntity;
        }

        return t;
    }

    /**
     * 集合添加数据
     *
     * @param key     标识
     * @param dataSet 数据集合
     */
    public static <T> void setDataList(String key, List<T> dataSet) {
        // A null list keeps whatever is already stored, while an empty list is written as "[]".
        if (null == dataSet) {
            return;
        }
        String json = new Gson().toJson(dataSet);
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        sharedPreferences.edit().putString(key, json).commit();
    }

    /**
     * 集合获取数据
     *
     * @param key
     * @return
     */
    public static <T> List<T> getDataList(String key) {
        List<T> datalist = new ArrayList<>();
        SharedPreferences sharedPreferences = UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME, UIUtils.getContext().MODE_PRIVATE);
        // Using null as the default tells a missing key apart from a stored value, and a missing
        // key yields a new empty ArrayList.
        String strJson = sharedPreferences.getString(key, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<T>>() {
        }.getType());
        return datalist;
    }


}
