// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served: a tab title told of selection and swipe progress.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (this tab is current) to 1 (the swipe has left it). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (not reached) to 1 (this tab is current). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
