package app.media

/** A media player (its controls are in app.shimmer.ShimmerBuilder and app.player.PlayerImpl). */
interface Player
