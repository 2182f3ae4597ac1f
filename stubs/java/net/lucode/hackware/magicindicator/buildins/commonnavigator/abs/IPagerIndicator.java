// Stands in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): the mark under the selected title; it follows the page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' positions, in order, after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
