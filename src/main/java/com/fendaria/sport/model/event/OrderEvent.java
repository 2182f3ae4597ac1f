package com.fendaria.sport.model.event;

/**
 * 刷新订单列表
 */
public class OrderEvent {
}
