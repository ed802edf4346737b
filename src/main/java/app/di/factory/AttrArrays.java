package app.di.factory;

public abstract class AttrArrays {
    /**
     * Shared static arrays. Writing to an element changes it for every reader.
     */
    public static final int[] toolbarAttrs = new int[]{2130969230, 2130969566};
    public static final int[] colorAttrs = new int[]{2130969252, 2130969253, 2130969759, 2130970048};
    public static final int[] shapeAttrs = new int[]{2130969197, 2130969208, 2130969241, 2130969255, 2130969493, 2130969891, 2130970003};
    public static final int[] themeAttrs = new int[]{2130969749, 2130969752, 2130969755, 2130969988};
}
