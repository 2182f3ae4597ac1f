package com.fendaria.sport.model.event;

/**
 * 刷新面部信息采集页事件
 */
public class RefreshFaceCollect {
}
