/*
 * Adapts one base class to two owners chosen by kind. For kind 0, the c override resolves a String
 * key through a CacheStore. For kind 1, the d override reports an ItemMetrics value to the
 * holder's ChangeAnimator, and the o override measures an entry by its size. Each override hands
 * the other kind to the superclass. The constructors are the only place kind and owner are set, so
 * the owner cast in each branch always matches its kind.
 */
package analytics

import android.text.TextUtils
import androidx.recyclerview.widget.j0_2
import animation.ChangeAnimator
import checks.StringChecks
import collection.LinkedEntryMap
import com.google.android.gms.internal.measurement.O0_2
import com.google.android.gms.internal.measurement.v_2
import items.ItemId
import items.ItemMetrics
import memory.ComponentHolder
import java.util.LinkedHashMap

/**
 * LRU cache used by two owners; [kind] picks the behaviour:
 * 0 loads entries for a [CacheStore], 1 hands evicted entries to a [ComponentHolder].
 */
class ProductLruCache : j0_2<Any, Any> {
    /**
     * Only 0 or 1, as set by the constructors; it decides which overrides act and how owner is
     * cast.
     */
    @JvmField
    val kind: Int

    @JvmField
    val owner: Any

    /**
     * Kind 0 passes the fixed value 20 to the superclass constructor instead of taking a size.
     */
    constructor(cacheStore: CacheStore) : super(20) {
        kind = 0
        owner = cacheStore
    }

    constructor(maxSize: Int, componentHolder: ComponentHolder) : super(maxSize) {
        kind = 1
        owner = componentHolder
    }

    /**
     * Kind 0 needs a non-empty String key, and initializes the store first. It returns null unless
     * configs holds a non-null entry whose o() is nonzero. In that case the entry is applied
     * before the lookup.
     */
    override fun c(o: Any): Any? {
        when (kind) {
            0 -> {
                val s = o as String
                StringChecks.checkNotEmpty(s)
                val cacheStore = owner as CacheStore
                cacheStore.ensureInitialized()
                StringChecks.checkNotEmpty(s)
                if (!TextUtils.isEmpty(s)) {
                    val config = cacheStore.configs[s] as O0_2?
                    if (config != null && config.o() != 0) {
                        if (cacheStore.configs.containsKey(s) && cacheStore.configs[s] != null) {
                            cacheStore.applyConfig(s, cacheStore.configs[s] as O0_2)
                        } else {
                            cacheStore.loadConfig(s)
                        }
                        val cache = cacheStore.cache
                        // Copy the entries under the cache lock, then look the key up in the copy
                        val map = synchronized(cache.g as CacheLock) {
                            val entries = (cache.f as LinkedEntryMap).map.entries
                            // The lookup then runs on this copy outside the lock, so later changes
                            // to the map cannot affect the key's result.
                            val snapshot = LinkedHashMap<Any?, Any?>(entries.size)
                            for (entry in (cache.f as LinkedEntryMap).map.entries) {
                                snapshot[entry.key] = entry.value
                            }
                            snapshot
                        }
                        // Returns null when the key is absent from the snapshot.
                        return map[s] as v_2?
                    }
                }
                return null
            }
            else -> return super.c(o)
        }
    }

    /**
     * Kind 1 passes the key together with the value, metadata and size fields of the ItemMetrics
     * argument to ChangeAnimator.record. The third argument is not used.
     */
    override fun d(o: Any, o1: Any, o2: Any?) {
        when (kind) {
            1 -> {
                val key = o as ItemId
                val oldValue = o1 as ItemMetrics
                ((owner as ComponentHolder).animator as ChangeAnimator)
                    .record(key, oldValue.value, oldValue.metadata, oldValue.size)
            }
            else -> super.d(o, o1, o2)
        }
    }

    override fun o(o: Any, o1: Any): Int {
        when (kind) {
            // Kind 1 counts each entry as its ItemMetrics size instead of deferring to the
            // superclass.
            1 -> return (o1 as ItemMetrics).size
            else -> return super.o(o, o1)
        }
    }
}
