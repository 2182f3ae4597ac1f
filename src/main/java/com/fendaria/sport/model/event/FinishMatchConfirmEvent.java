package com.fendaria.sport.model.event;

/**
 * 关闭赛事确认页
 */
public class FinishMatchConfirmEvent {
}
