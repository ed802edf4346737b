/*
 * Returns one of an AddProductActivity's view-model helpers by index: 0 the default factory, 1 the
 * view-model store, any other value the default creation extras.
 */
package app.components

import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity

class ActivityViewModelSupplier(val activity: AddProductActivity, val index: Int) :
    () -> Any
{
  override  fun invoke(): Any {
      return when (index) {
          0 -> { activity.defaultViewModelProviderFactory }
          1 -> { activity.viewModelStore }
          else -> { activity.defaultViewModelCreationExtras }
      }
  }
}
