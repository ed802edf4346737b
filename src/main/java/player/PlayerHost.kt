package player

import tracks.TrackSelection

/** Told of changes of a media player; each method does nothing unless overridden. */
interface PlayerHost {
    fun onEventEntry(entry: EventEntry) {}

    fun onStateSnapshot(snapshot: StateSnapshot) {}

    fun onTrackSelection(selection: TrackSelection) {}

    fun onAudioEntry(entry: AudioEntry) {}

    fun onListChanged(list: List<*>) {}
}
