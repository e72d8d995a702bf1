package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator's IPagerIndicator (not served): marks the selected one of count pages. */
public interface IPagerIndicator {
    void onPageSelected(int position, int count);
}
