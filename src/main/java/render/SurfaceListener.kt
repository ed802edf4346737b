package render

import player.EventEntry

/** Listens to the player's video surface for [owner], whose [Owner.eventEntry] is the playing media's metadata. */
class SurfaceListener(@JvmField val owner: Owner) {
    class Owner(@JvmField var eventEntry: EventEntry)
}
