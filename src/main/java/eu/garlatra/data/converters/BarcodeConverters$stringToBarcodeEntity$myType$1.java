/*
 * Gson type token capturing List<? extends String> for list deserialization.
 */
package eu.garlatra.data.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BarcodeConverters$stringToBarcodeEntity$myType$1 extends TypeToken<List<? extends String>> {
}
