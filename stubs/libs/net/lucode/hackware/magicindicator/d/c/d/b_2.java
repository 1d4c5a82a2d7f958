// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves. Obfuscated name kept (the
// code only names it so): a page title in its normal colour, in its selected colour while its page
// is selected (a colour-transition title).
package net.lucode.hackware.magicindicator.d.c.d;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class b_2 extends TextView implements IPagerTitleView {
    private int normalColor = 0xff000000;
    private int selectedColor = 0xffff0000;
    private boolean selected;

    public b_2(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setTextColor(normalColor);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        setTextColor(selected ? selectedColor : color);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        setTextColor(selected ? color : normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        setTextColor(normalColor);
    }
}
