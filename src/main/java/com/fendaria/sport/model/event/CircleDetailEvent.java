package com.fendaria.sport.model.event;

/**
 * 刷新圈子详情
 */
public class CircleDetailEvent {

}
