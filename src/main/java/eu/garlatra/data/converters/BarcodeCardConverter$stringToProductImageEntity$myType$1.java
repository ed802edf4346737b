/*
 * Gson type token capturing List<? extends BarcodeCardEntity>, so Gson can read that list type.
 */
package eu.garlatra.data.converters;

import com.google.gson.reflect.TypeToken;

import eu.garlatra.data.entities.BarcodeCardEntity;

import java.util.List;

public final class BarcodeCardConverter$stringToProductImageEntity$myType$1 extends TypeToken<List<? extends BarcodeCardEntity>> {
}
