package L4

import k6.f_2

/** The remote part of a location-settings check (moved here by the shrinker): the request to check. */
class d_2(@JvmField val request: f_2)
