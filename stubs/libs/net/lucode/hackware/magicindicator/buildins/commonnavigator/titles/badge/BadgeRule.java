// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a badge's anchor edge and its
// offset in pixels from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public class BadgeRule {
    private final BadgeAnchor anchor;
    private final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
