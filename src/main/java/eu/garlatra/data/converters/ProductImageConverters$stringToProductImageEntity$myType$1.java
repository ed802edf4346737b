/*
 * Gson type token capturing List<? extends ProductImageEntity>, so Gson can read that list type.
 */
package eu.garlatra.data.converters;

import com.google.gson.reflect.TypeToken;

import eu.garlatra.data.entities.ProductImageEntity;

import java.util.List;

public final class ProductImageConverters$stringToProductImageEntity$myType$1 extends TypeToken<List<? extends ProductImageEntity>> {
}
