/*
 * Resolves the HostOwner for the current composition by trying an explicitly provided LocalOwner
 * first, then the nearest owner found by walking up the view tree, then the context chain.
 */
package app.util.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import host.HostOwner
import host.ViewTreeLookups

object ActivityLocator {

    /**
     * Its default comes from UuidSupplier.NULL_DEFAULT, which returns null, so a local that nobody
     * provides falls through to the other lookups.
     */
    @JvmField
    val LocalOwner: ProvidableCompositionLocal<Any?> =
        compositionLocalOf(structuralEqualityPolicy(), UuidSupplier.NULL_DEFAULT)

    /**
     * Resolves the owner from the composition local, then the view tree, then the context chain.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun current(composer: Composer): HostOwner? {
        // The inner group closes after the view-tree lookup and the outer one just before
        // returning, so both groups stay balanced on every path.
        composer.startReplaceableGroup(-2068013981)
        var owner = composer.consume(LocalOwner) as HostOwner?
        composer.startReplaceableGroup(1680121597)
        if (owner == null) {
            val view: View = composer.consume(LocalView)
            owner = generateSequence(view, ViewTreeLookups.NEXT_VIEW)
                .mapNotNull(ViewTreeLookups.OWNER_OF_VIEW)
                .firstOrNull() as HostOwner?
        }
        composer.endReplaceableGroup()
        if (owner == null) {
            var context: Context? = composer.consume(LocalContext)
            // Unwraps until it reaches a HostOwner or a context that is not a wrapper; a plain
            // Context at the end yields null.
            while (context is ContextWrapper && context !is HostOwner) {
                context = context.baseContext
            }
            owner = if (context is ContextWrapper) context as HostOwner else null
        }
        composer.endReplaceableGroup()
        return owner
    }
}
