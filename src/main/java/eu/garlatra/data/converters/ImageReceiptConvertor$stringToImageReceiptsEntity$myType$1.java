/*
 * Gson type token capturing List<? extends ImageReceiptsEntity>, so Gson can read that list type.
 */
package eu.garlatra.data.converters;

import com.google.gson.reflect.TypeToken;

import eu.garlatra.data.entities.ImageReceiptsEntity;

import java.util.List;

public final class ImageReceiptConvertor$stringToImageReceiptsEntity$myType$1 extends TypeToken<List<? extends ImageReceiptsEntity>> {
}
