package com.fendaria.sport.model.event;

/**
 * 下拉刷新完成
 */
public class TabRefreshCompletedEvent {
}
