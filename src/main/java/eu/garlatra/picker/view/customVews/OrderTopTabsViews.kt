package eu.garlatra.picker.view.customVews

import android.widget.LinearLayout
import android.widget.TextView
import app.data.dao.OrderProductDaoImpl

// The views of the order top tabs (layout custom_top_tab_bar) under their own names, in the slots
// CustomOrderTopTabs fills: the three tabs, then the three alpha labels, then the three names.

val OrderProductDaoImpl.firstTabLayout: LinearLayout get() = insertAdapter as LinearLayout
val OrderProductDaoImpl.secondTabLayout: LinearLayout get() = converters as LinearLayout
val OrderProductDaoImpl.thirdTabLayout: LinearLayout get() = markPickedStatement as LinearLayout
val OrderProductDaoImpl.firstAlphaText: TextView get() = updateFlagStatement as TextView
val OrderProductDaoImpl.secondAlphaText: TextView get() = updatePriceStatement as TextView
val OrderProductDaoImpl.thirdAlphaText: TextView get() = deleteStatement as TextView
val OrderProductDaoImpl.firstNameText: TextView get() = deleteByOrderStatement as TextView
val OrderProductDaoImpl.secondNameText: TextView get() = updateIndexStatement as TextView
val OrderProductDaoImpl.thirdNameText: TextView get() = clearStatement as TextView
