package com.fendaria.sport.listener;

/**
 * @Description: 拖动频道对外提供的方法接口
 */

public interface OnChannelListener {

    /**
     * 保存退出回调
     */
    void onFinish();

    /**
     * 拖动移动Item时回调
     *
     * @param starPos 移动前的下标
     * @param endPos 移动后的下标
     */
    void onItemMove(int starPos, int endPos);

    /**
     * 从其他频道拖动到我的频道的时候回调
     * @param starPos 移出频道的下标
     * @param endPos 移入频道的下标
     */
    void onMoveToMyChannel(int starPos, int endPos);

    /**
     * 从我的频道拖动到其他频道的时候回调
     * @param starPos 移出频道的下标
     * @param endPos 移入频道的下标
     */
    void onMoveToOtherChannel(int starPos, int endPos);



}
