package com.fendaria.sport.model.event;

/**
 * 刷新圈子动态
 */
public class CirclePostEvent {

}
