// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: which edge of the title a
// badge is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT, CONTENT_TOP
}
