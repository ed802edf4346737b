/*
 * Passes straight through to DynamiteModule.load, with a remote-preferring default policy.
 */
package support

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

/** Loads Play services dynamite modules. */
object DynamiteLoader {
    /**
     * Prefers the remote module to any copy bundled locally.
     */
    @JvmField
    val DEFAULT_POLICY: DynamiteModule.VersionPolicy = DynamiteModule.PREFER_REMOTE

    @JvmStatic
    fun load(context: Context, policy: DynamiteModule.VersionPolicy, moduleId: String): DynamiteModule =
        DynamiteModule.load(context, policy, moduleId)
}
