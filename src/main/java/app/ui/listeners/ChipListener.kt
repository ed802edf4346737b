package app.ui.listeners

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/** The listener set with Chip.setOnCheckedChangeListener (the shrunk build's `Chip.j`), which Material keeps private. */
internal val Chip.j: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListener")
        .apply { isAccessible = true }.get(this) as CompoundButton.OnCheckedChangeListener?
