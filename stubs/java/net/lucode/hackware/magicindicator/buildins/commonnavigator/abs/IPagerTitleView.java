package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in for MagicIndicator's IPagerTitleView (not served): a tab's view. */
public interface IPagerTitleView {
}
