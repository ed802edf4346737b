package splashcompat

import analytics.TaggedWrapper
import ui.HostActivity

/**
 * The splash wrapper for Android 12 (API 31) and later, where the system draws the splash screen
 * itself; the post-splash theme and the dismiss condition are applied as on older versions.
 */
class TaggedWrapperApi31(activity: HostActivity) : TaggedWrapper(activity)
