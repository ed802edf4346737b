package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.C_2
import androidx.lifecycle.LifecycleOwner

// Uses the platform's local when its accessor can be found and is not annotated;
// otherwise falls back to a local that fails when no owner is provided.
internal val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    runCatching {
        // A missing class or method, or a null class loader, throws inside runCatching and so
        // selects the fallback.
        val classLoader = C_2::class.java.classLoader!!
        val method = classLoader
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
        if (method.annotations.none { it is Deprecated }) {
            // A return value of another type becomes null through as?, which also selects the
            // fallback.
            @Suppress("UNCHECKED_CAST")
            method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        } else {
            null
        }
    }.getOrNull() ?: staticCompositionLocalOf { missing() }
