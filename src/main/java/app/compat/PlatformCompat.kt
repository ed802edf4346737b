/*
 * Collects many small platform adapters in one class: companion helpers that build fonts,
 * typefaces, line paths and parsed file paths, and instance methods for the implemented
 * interfaces, several of them plain delegation or fixed answers. The larger routines are the
 * stack-trace trimmer, which collapses repeated runs of frames, and the symbol encoder, which
 * writes a length-prefixed, position-randomised block of codewords into an EncodeState. Font
 * loading goes through createTypefaceFromFonts, which builds one FontFamily per result array with
 * createFontFamily and picks the style with findBestFont and styleDistance.
 */
package app.compat

import analytics.EventLogger

import android.content.ContentResolver
import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log

import androidx.datastore.core.CorruptionException

import app.callbacks2.ChangeNotifyContinuation
import app.callbacks2.ChatFragment

import app.delegate2.ByteBufferSource
import app.delegate2.MediaSourceSetter
import app.layout.Anchor

import barcode.EncodeState
import barcode.SymbolEncoder

import barcodeutil.ModeChooser

import bytes.BufferFiles

import clock.WallClock

import common.Capability

import components.ComponentLookup
import components.InstanceFactory

import extractor.CallbackHolder
import extractor.TrackSink
import extractor.TrackWriter

import fonts.FontFetchResult

import formats.PathRelativeMove

import gif.AnimatedImage
import gif.TokenUpdateCallback

import holder.PathRelativeLine

import modules.ModuleVersions
import modules.VersionLookup

import pathinternal.PathParser

import pathio.FilePath
import pathio.TextBuffer

import provider.OrderItemTypeCompanion

import resource.EncodeOptions
import resource.PickingEndContinuation

import session.SessionLimits

import settings.FeatureFlags
import settings.Settings
import settings.SettingsParser

import store.CorruptionPolicy

import timing.TimeProvider

import trace.TraceTrimmer

import zoom.ScaleProvider
import zoom.ZoomEngine

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

import org.json.JSONObject

class PlatformCompat : TrackSink, TraceTrimmer, SymbolEncoder, ScaleProvider, WallClock, SettingsParser, EventLogger, CorruptionPolicy, TimeProvider, VersionLookup, ChatFragment, MediaSourceSetter, InstanceFactory, PickingEndContinuation, Capability, Anchor {

    companion object {
        /** Loads the picture at [url] into [imageView]. */
        @JvmStatic
        fun loadImage(context: android.content.Context, url: String?, imageView: android.widget.ImageView) {
            com.bumptech.glide.Glide.with(context).load(url).into(imageView)
        }

        /**
         * current starts null, and nothing in this class assigns it; instance below is a separate
         * shared object.
         */
        @JvmField
        var current: PlatformCompat? = null

        @JvmField
        val instance = PlatformCompat()

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path = Path().apply {
            moveTo(startX, startY)
            lineTo(endX, endY)
        }

        @JvmStatic
        fun createCacheConfig(application: OrderItemTypeCompanion): Settings {
            // Each call builds a new Settings that expires at the current time plus 3,600,000 ms,
            // one hour ahead; the application argument is not read.
            val sessionLimits = SessionLimits(8)
            val featureFlags = FeatureFlags(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3_600_000L
            return Settings(expiresAt, sessionLimits, featureFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun findBestFont(family: android.graphics.fonts.FontFamily, fontIndex: Int): android.graphics.fonts.Font {
            // Bit 1 of fontIndex selects weight 700 instead of 400 and bit 2 selects slant 1
            // instead of 0, so fontIndex 3 asks for weight 700 with slant 1.
            val target = android.graphics.fonts.FontStyle(
                if ((fontIndex and 1) != 0) 700 else 400,
                if ((fontIndex and 2) != 0) 1 else 0
            )
            // The family must hold at least one font; ties keep the earlier font because a
            // candidate replaces it only at a strictly smaller distance.
            var bestFont = family.getFont(0)
            var bestDistance = styleDistance(target, bestFont.style)
            for (i in 1 until family.getSize()) {
                val candidate = family.getFont(i)
                val distance = styleDistance(target, candidate.style)
                if (distance < bestDistance) {
                    bestFont = candidate
                    bestDistance = distance
                }
            }
            return bestFont
        }

        @JvmStatic
        fun parsePath(path: String, normalize: Boolean): FilePath {
            val buffer = TextBuffer()
            buffer.writeText(path)
            return PathParser.toPath(buffer, normalize)
        }

        @JvmStatic
        fun filePath(file: File): FilePath {
            val path = file.toString()
            return parsePath(path, false)
        }

        @JvmStatic
        fun createFontFamily(fonts: Array<FontFetchResult>, resolver: ContentResolver): android.graphics.fonts.FontFamily? {
            var builder: android.graphics.fonts.FontFamily.Builder? = null
            for (i in fonts) {
                try {
                    // Each URI is opened read-only and use closes the descriptor after the block;
                    // a null descriptor skips that entry.
                    resolver.openFileDescriptor(i.uri, "r", null).use { fd ->
                        if (fd == null) return@use

                        val nativeFont = Font.Builder(fd)
                            .setWeight(i.weight)
                            .setSlant(if (i.italic) 1 else 0)
                            .setTtcIndex(i.ttcIndex)
                            .build()

                        val currentBuilder = builder
                        // The first loaded font creates the builder, since FontFamily.Builder
                        // needs a font to start; later fonts are added to it.
                        if (currentBuilder == null) {
                            builder = android.graphics.fonts.FontFamily.Builder(nativeFont)
                        } else {
                            currentBuilder.addFont(nativeFont)
                        }
                    }
                } catch (e: IOException) {
                    // An IOException drops only the current font, and the loop goes on to the next
                    // one.
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
                }
            }
            // Returns null when no font loaded, including for an empty array.
            return builder?.build()
        }

        @JvmStatic
        fun styleDistance(target: android.graphics.fonts.FontStyle, candidate: android.graphics.fonts.FontStyle): Int {
            // A slant mismatch costs 2 and each full 100 of weight difference costs 1: target 700
            // upright scores 2 + 3 = 5 against 400 italic and 0 + 2 = 2 against 500 upright.
            val slantPenalty = if (target.getSlant() == candidate.getSlant()) 0 else 2
            return slantPenalty + Math.abs(target.getWeight() - candidate.getWeight()) / 100
        }
    }

    override fun encode(resource: Any, file: File, options: EncodeOptions): Boolean {
        val gif = (resource as PathRelativeLine).get() as AnimatedImage
        return try {
            // asReadOnlyBuffer gives a separate view with its own position, so writing it out
            // leaves the decoder buffer's position unchanged.
            val data = (gif.state.decoder as TokenUpdateCallback).source.buffer.asReadOnlyBuffer()
            BufferFiles.write(data, file)
            true
        } catch (e: IOException) {
            // Failure returns false and is logged only when the GifEncoder tag allows level 5,
            // Log.WARN.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun localVersion(context: Context, name: String): Int {
        return ModuleVersions.getLocalVersion(context, name)
    }

    fun pickLevel(size: Int): Int = if (size == 7) 6 else 3

    fun getScaledSize(result: ZoomEngine, isDown: Boolean): Float {
        val scale = result.config
        return (if (isDown) scale.downValue else scale.upValue) * 0.1f
    }

    override fun handleCorruption(originalError: CorruptionException): Any? {
        // Rethrowing means corruption is never replaced with a default; the caller receives the
        // original exception.
        throw originalError
    }

    // Keeps at most ten consecutive copies of a repeating run of frames.
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // map holds the last visited index of each frame; meeting a frame again proposes a run of
        // length distance that may be repeating.
        val map = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var count = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previous = map[element]
            var next = index
            var repeated = false
            if (previous != null) {
                val distance = index - previous
                // The candidate run is compared only when a full copy of it fits before the end of
                // the array.
                if (index + distance <= elements.size) {
                    var offset = 0
                    while (true) {
                        if (offset >= distance) {
                            // Counting the first copy, up to ten copies are kept: a two-frame loop
                            // repeated 15 times, 30 frames, shrinks to 20.
                            if (repeatCount < 10) {
                                System.arraycopy(elements, index, trimmed, count, distance)
                                count += distance
                                repeatCount++
                            }
                            // On a match the scan resumes just past the repeated run, which was
                            // either copied or dropped whole.
                            next = distance - 1 + index
                            repeated = true
                            break
                        }
                        if (elements[previous + offset] != elements[index + offset]) {
                            break
                        }
                        offset++
                    }
                }
            }
            // A frame that does not start a matching run is copied and resets repeatCount, so only
            // consecutive repeats are limited.
            if (!repeated) {
                trimmed[count] = elements[index]
                count++
                repeatCount = 1
            }
            map[element] = index
            index = next + 1
        }
        val result = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(trimmed, 0, result, 0, count)
        // When nothing was removed the original array is returned instead of the equal copy.
        if (count < elements.size) {
            @Suppress("UNCHECKED_CAST")
            return result as Array<StackTraceElement>
        }
        return elements
    }

    // Writes the remaining characters as a length-prefixed block; each codeword is randomised by its position.
    override fun encode(move: EncodeState) {
        val buffer = StringBuilder()
        // Index 0 reserves the length header; it stays 0 unless characters remain or the symbol
        // still has spare data capacity.
        buffer.append(0.toChar())
        while (move.hasMoreCharacters()) {
            buffer.append(move.currentChar())
            move.pos++
            if (ModeChooser.lookAhead(move.message, move.pos, 5) != 5) {
                move.newEncoding = 0
                break
            }
        }
        val length = buffer.length - 1
        // symbolLength counts the data characters, the codewords already written and one header
        // codeword, and updateSymbolInfo runs before capacity is compared.
        val symbolLength = length + move.codewords.length + 1
        move.updateSymbolInfo(symbolLength)
        val available = move.symbolInfo.dataCapacity - symbolLength > 0
        if (move.hasMoreCharacters() || available) {
            // Up to 249 the header is the length itself; up to 1555 it takes two codewords, so
            // length 300 gives 300 / 250 + 249 = 250 then 300 % 250 = 50, and longer data throws.
            if (length <= 249) {
                buffer.setCharAt(0, length.toChar())
            } else if (length <= 1555) {
                buffer.setCharAt(0, (length / 250 + 249).toChar())
                buffer.insert(1, (length % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: ".plus(length))
            }
        }
        val bufferLength = buffer.length
        for (i in 0 until bufferLength) {
            val c = buffer[i]
            // The offset is (149 × p) mod 255 + 1 with p = codewords written + 1, wrapped into
            // 0..255: at p = 1 the offset is 150, so character 65 becomes 215 and 200 becomes 350
            // - 256 = 94.
            var codewordValue = ((149 * (move.codewords.length + 1)) % 255) + 1 + c.code
            if (codewordValue > 255) {
                codewordValue -= 256
            }
            move.writeCodeword(codewordValue.toChar())
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // source must be a ByteBuffer; any other type throws ClassCastException before the
        // extractor is touched.
        extractor.setDataSource(ByteBufferSource(source as ByteBuffer))
    }

    override fun setRetrieverSource(mmr: MediaMetadataRetriever, source: Any) {
        mmr.setDataSource(ByteBufferSource(source as ByteBuffer))
    }

    override fun logEvent(event: Bundle) {
        val tag = "FirebaseCrashlytics"
        // The event bundle is dropped; at most a debug message is logged when the tag allows level
        // 3, Log.DEBUG.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun finish() {
        throw UnsupportedOperationException()
    }

    override fun track(p0: Int, p1: Int): TrackWriter {
        throw UnsupportedOperationException()
    }

    /**
     * supports answers false for every format, matching createParser, which throws for any format.
     */
    override fun supports(format: PathRelativeMove): Boolean {
        return false
    }

    override fun cueBehavior(format: PathRelativeMove): Int {
        return 1
    }

    override fun encodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    override fun createParser(format: PathRelativeMove): ChangeNotifyContinuation {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun parseSettings(application: OrderItemTypeCompanion, tags: JSONObject): Settings {
        // tags is ignored; the result equals a fresh createCacheConfig for this application.
        return createCacheConfig(application)
    }

    override fun now(): Long {
        return System.currentTimeMillis()
    }

    override fun remoteVersion(appStartTimeEpoch: Context, name: String, buyable: Boolean): Int {
        return ModuleVersions.getRemoteVersion(appStartTimeEpoch, name, buyable)
    }

    override fun attach(function: CallbackHolder) {
        throw UnsupportedOperationException()
    }

    /**
     * results[0] supplies the primary family and must load or the result is null; later arrays
     * become fallbacks in order, and any that fail to load are skipped.
     */
    fun createTypefaceFromFonts(context: Context, style: Int, results: List<Array<FontFetchResult>>): Typeface? {
        val resolver = context.contentResolver
        return try {
            val first = results[0]
            val primary = createFontFamily(first, resolver) ?: return null
            val builder = Typeface.CustomFallbackBuilder(primary)
            for (i in 1 until results.size) {
                createFontFamily(results[i], resolver)?.let { builder.addCustomFallback(it) }
            }
            // The style comes from the primary family's font nearest to the requested style bits.
            builder
                .setStyle(findBestFont(primary, style).style)
                .build()
        } catch (e: Exception) {
            // Any exception, including IndexOutOfBoundsException from an empty results list, is
            // logged and yields null.
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e)
            null
        }
    }

    override fun create(urn: ComponentLookup): Any? {
        return null
    }
}
