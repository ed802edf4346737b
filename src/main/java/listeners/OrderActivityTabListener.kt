package listeners

import android.app.Activity
import app.click.OnTabClickListener

/** Ties the order top tabs to the order screen that switches orders when a tab is chosen. */
class OrderActivityTabListener(val activity: Activity) : OnTabClickListener
