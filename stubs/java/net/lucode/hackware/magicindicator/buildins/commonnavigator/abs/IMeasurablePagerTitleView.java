// Stands in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a title that reports where its text sits, for indicators that wrap the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
