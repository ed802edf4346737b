/*
 * Gson type token capturing the single OrderProductEntity type for deserialization.
 */
package eu.garlatra.data.converters;

import com.google.gson.reflect.TypeToken;

import eu.garlatra.data.entities.OrderProductEntity;

public final class OrderProductConverter$stringToOrderProductEntity$myType$1 extends TypeToken<OrderProductEntity> {
}
