package com.fendaria.sport.model.event;

/**
 * 退出登录的事件
 */
public class LoginOutEvent {
}
