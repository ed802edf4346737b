/*
 * Subclasses TypeToken so Gson can read the full List<? extends ShopperWorkTime> type at runtime.
 */
package eu.garlatra.data.managers;

import com.google.gson.reflect.TypeToken;

import eu.garlatra.domain.models.ShopperWorkTime;

import java.util.List;

public final class UserAccountManager$getShopperWorkingTimes$type$1 extends TypeToken<List<? extends ShopperWorkTime>> {
}
