/*
 * Holds four int arrays and, for each array, index constants that name positions in it.
 * RoundFrameLayout, RoundLinearLayout and RoundRelativeLayout hold the same 13 values in the same
 * order. RoundTextView holds those 13 plus one more, so the indexes 0 to 12 agree across all four
 * groups. Each prefix is meant for its own array; for example,
 * RoundTextView[RoundTextView_rv_strokeWidth] is the 13th element.
 */
package unnamed;

/**
 * 圆角 view 属性
 */
public final class RoundViewAttrs {
    /**
     * Positions 0 to 12 in RoundFrameLayout. The suffixes run in alphabetical order, matching the
     * order of the array.
     */
    public static final int RoundFrameLayout_rv_backgroundColor = 0;
    public static final int RoundFrameLayout_rv_backgroundPressColor = 1;
    public static final int RoundFrameLayout_rv_cornerRadius = 2;
    public static final int RoundFrameLayout_rv_cornerRadius_BL = 3;
    public static final int RoundFrameLayout_rv_cornerRadius_BR = 4;
    public static final int RoundFrameLayout_rv_cornerRadius_TL = 5;
    public static final int RoundFrameLayout_rv_cornerRadius_TR = 6;
    public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 7;
    public static final int RoundFrameLayout_rv_isRippleEnable = 8;
    public static final int RoundFrameLayout_rv_isWidthHeightEqual = 9;
    public static final int RoundFrameLayout_rv_strokeColor = 10;
    public static final int RoundFrameLayout_rv_strokePressColor = 11;
    public static final int RoundFrameLayout_rv_strokeWidth = 12;
    /**
     * Same positions as the RoundFrameLayout indexes, applied to the RoundLinearLayout array.
     */
    public static final int RoundLinearLayout_rv_backgroundColor = 0;
    public static final int RoundLinearLayout_rv_backgroundPressColor = 1;
    public static final int RoundLinearLayout_rv_cornerRadius = 2;
    public static final int RoundLinearLayout_rv_cornerRadius_BL = 3;
    public static final int RoundLinearLayout_rv_cornerRadius_BR = 4;
    public static final int RoundLinearLayout_rv_cornerRadius_TL = 5;
    public static final int RoundLinearLayout_rv_cornerRadius_TR = 6;
    public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 7;
    public static final int RoundLinearLayout_rv_isRippleEnable = 8;
    public static final int RoundLinearLayout_rv_isWidthHeightEqual = 9;
    public static final int RoundLinearLayout_rv_strokeColor = 10;
    public static final int RoundLinearLayout_rv_strokePressColor = 11;
    public static final int RoundLinearLayout_rv_strokeWidth = 12;
    /**
     * Same positions again, applied to the RoundRelativeLayout array.
     */
    public static final int RoundRelativeLayout_rv_backgroundColor = 0;
    public static final int RoundRelativeLayout_rv_backgroundPressColor = 1;
    public static final int RoundRelativeLayout_rv_cornerRadius = 2;
    public static final int RoundRelativeLayout_rv_cornerRadius_BL = 3;
    public static final int RoundRelativeLayout_rv_cornerRadius_BR = 4;
    public static final int RoundRelativeLayout_rv_cornerRadius_TL = 5;
    public static final int RoundRelativeLayout_rv_cornerRadius_TR = 6;
    public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 7;
    public static final int RoundRelativeLayout_rv_isRippleEnable = 8;
    public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 9;
    public static final int RoundRelativeLayout_rv_strokeColor = 10;
    public static final int RoundRelativeLayout_rv_strokePressColor = 11;
    public static final int RoundRelativeLayout_rv_strokeWidth = 12;
    /**
     * Positions 0 to 12 match the other three groups; only this group goes on to index 13.
     */
    public static final int RoundTextView_rv_backgroundColor = 0;
    public static final int RoundTextView_rv_backgroundPressColor = 1;
    public static final int RoundTextView_rv_cornerRadius = 2;
    public static final int RoundTextView_rv_cornerRadius_BL = 3;
    public static final int RoundTextView_rv_cornerRadius_BR = 4;
    public static final int RoundTextView_rv_cornerRadius_TL = 5;
    public static final int RoundTextView_rv_cornerRadius_TR = 6;
    public static final int RoundTextView_rv_isRadiusHalfHeight = 7;
    public static final int RoundTextView_rv_isRippleEnable = 8;
    public static final int RoundTextView_rv_isWidthHeightEqual = 9;
    public static final int RoundTextView_rv_strokeColor = 10;
    public static final int RoundTextView_rv_strokePressColor = 11;
    public static final int RoundTextView_rv_strokeWidth = 12;
    /**
     * Position 13 exists only in the RoundTextView array, which is why that array has 14 elements.
     */
    public static final int RoundTextView_rv_textPressColor = 13;
    /**
     * The three 13-element arrays are equal element for element, and their values ascend in the
     * same order as the index constants.
     */
    public static final int[] RoundFrameLayout = {2130969564, 2130969566, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969599, 2130969600, 2130969601, 2130969630, 2130969634, 2130969638};
    public static final int[] RoundLinearLayout = {2130969564, 2130969566, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969599, 2130969600, 2130969601, 2130969630, 2130969634, 2130969638};
    public static final int[] RoundRelativeLayout = {2130969564, 2130969566, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969599, 2130969600, 2130969601, 2130969630, 2130969634, 2130969638};
    /**
     * Its first 13 values equal the other arrays, and the 14th is the one
     * RoundTextView_rv_textPressColor selects.
     */
    public static final int[] RoundTextView = {2130969564, 2130969566, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969599, 2130969600, 2130969601, 2130969630, 2130969634, 2130969638, 2130969642};
}
