// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a page title in its text
// colour, drawn in the clip colour while its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Turns all its text to the clip colour when selected, while the library's view paints the clip
 * colour over a part of the text that grows as the pager scrolls.
 */
public class ClipPagerTitleView extends TextView implements IPagerTitleView {
    private int textColor = 0xff000000;
    private int clipColor = 0xffffffff;
    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(selected ? clipColor : color);
    }

    public void setClipColor(int color) {
        clipColor = color;
        super.setTextColor(selected ? color : textColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        super.setTextColor(clipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        super.setTextColor(textColor);
    }
}
