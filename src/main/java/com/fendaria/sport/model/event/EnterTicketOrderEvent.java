package com.fendaria.sport.model.event;

/**
 * 门票订单刷新事件
 */
public class EnterTicketOrderEvent {
}
