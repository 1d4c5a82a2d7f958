// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a drawn indicator under the
// titles. The app draws none (it returns null), so nothing is asked of it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
