package app.size

import androidx.compose.ui.geometry.Size

/** The Compose Size packed in [packed] (see SizePacking). */
fun PackedSize(packed: Long): Size =
    Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
