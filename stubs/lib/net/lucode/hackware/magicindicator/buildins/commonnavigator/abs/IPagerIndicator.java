// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served: the mark drawn over the tab titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, laid out in the same coordinates as the indicator. */
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
