package com.fendaria.sport.model.event;

/**
 * 刷新常用联系人
 */
public class CommonContacatRefreshEvent {
}
