/*
 * Holds four static attribute-id arrays as shared constants. Three list named R.attr entries and
 * shapeAttrs lists integer ids directly; the class is abstract and has only static fields.
 */
package app.di.factory;

import eu.garlatra.picker.R;

public abstract class AttrArrays {
    public static final int[] toolbarAttrs = new int[]{R.attr.iconCDI, R.attr.nameCDI};
    public static final int[] colorAttrs = new int[]{R.attr.infoDescCIV, R.attr.infoTitleCIV, R.attr.showIconCIV, R.attr.styleCIV};
    public static final int[] shapeAttrs = new int[]{2130969197, 2130969208, 2130969241, 2130969255, 2130969493, 2130969891, 2130970003};
    public static final int[] themeAttrs = new int[]{R.attr.showAlphaNumberCT, R.attr.showBackCT, R.attr.showCartCT, R.attr.titleTextCT};
}
