/*
 * Reacts to RecyclerView scroll events in one of five ways, chosen by kind, with target cast to a
 * different type for each kind. For kind 0, a scroll-state change at the top of the list asks the
 * current conversation for older messages. When the list moves, kinds 1 and 3 record visible
 * positions and post a RunnableTask once no smooth scroll is running, and kind 2 syncs a
 * carousel's caption and indicator to the snapped item. Kind 4 recomputes offsets and lengths for
 * target from the list's scroll offsets. Any other kind is ignored.
 */
package app.chat2

import app.dispatch.RunnableTask
import app.permission.MessageLoadListener
import messages.MessageListState
import app.order.ui.OrderFragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l

import org.imaginativeworld.whynotimagecarousel.ImageCarousel

import kotlin.math.min

/**
 * kind is fixed at construction and target must match it (0 ChatFragment, 1 MessageListState, 2
 * ImageCarousel, 3 OrderFragment, 4 l), or the cast throws ClassCastException.
 */
class ScrollListener(val kind: Int, val target: Any) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                // canScrollVertically(-1) is false once the list cannot move further up, and the
                // check runs on every state change, not only when scrolling stops.
                if (!recyclerView.canScrollVertically(-1)) {
                    with(target as ChatFragment) {
                        if (autoScroll) {
                            // Clearing the flag before the request stops further state changes at
                            // the top from asking for the same page until the flag becomes true
                            // again; it is cleared even when conversation is null and nothing is
                            // requested.
                            autoScroll = false

                            with(messageSender) {
                                conversation?.let { currentConversation ->
                                    currentConversation.getMessagesBefore(
                                        oldestMessageIndex,
                                        pageSize,
                                        MessageLoadListener(messageSender, 1)
                                    )
                                }

                            }
                        }
                    }
                }
            }
            2 -> {
                with(target as ImageCarousel) {
                    onScrollListener
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                with(target as MessageListState) {
                    val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
                    // The !! throws if layoutManager is null. Nothing happens while the first visible position is 0
                    // or less.
                    if (firstVisibleItem!! > 0) {
                        // The last visible position is stored even when no task is posted.
                        lastVisibleItem = layoutManager?.findLastVisibleItemPosition()!!
                        val isScrolling = layoutManager?.isSmoothScrolling
                        // post queues RunnableTask(14, this) on the view's UI thread instead of
                        // running it inside the scroll callback.
                        if (isScrolling == false) {
                            (recyclerHolder!!.e as RecyclerView).post(RunnableTask(14, this))
                        }
                    }
                }
            }
            2 -> {
                with(target as ImageCarousel) {
                    val mCurrentIndex = -1
                    val view = z?.let { snapHelper ->
                        recyclerView.layoutManager?.let { snapHelper.g(it) }
                    }
                    // With no snapped view, -1 is still passed to r?.b, and if r is null the index
                    // falls back to -1.
                    val currentPosition = if (view != null) recyclerView.getChildLayoutPosition(view) else -1
                    val index: Int = r?.b(currentPosition) ?: mCurrentIndex
                    if (showCaption && index >= 0) {
                        r?.a(index)?.let {
                            u.text = null
                        }
                    }

                    val indicator = A
                    // The block runs only when the index differs from the stored k, so repeated
                    // events on the same item do no work.
                    if (indicator != null && indicator?.k != index) {
                        // end() before cancel() moves a running animator to its final values
                        // before it is retargeted below.
                        if (indicator!!.h.isRunning()) {
                            indicator!!.h.end()
                            indicator!!.h.cancel()
                        }
                        if (indicator!!.g.isRunning()) {
                            indicator!!.g.end()
                            indicator!!.g.cancel()
                        }
                        // Example: moving from item 2 to item 3 gives child 2 background f and
                        // animator h, child 3 background e and animator g, and k becomes 3; with
                        // index -1, getChildAt returns null, so only the old child is reset and k
                        // becomes -1.
                        val k = indicator?.k
                        if (k != null && k >= 0) {
                            indicator!!.getChildAt(k)?.let { currentIndicator ->
                                currentIndicator.setBackgroundResource(indicator!!.f)
                                indicator!!.h.setTarget(currentIndicator)
                                indicator!!.h.start()
                            }
                        }
                        indicator!!.getChildAt(index)
                            ?.let { selectedIndicator ->
                                selectedIndicator.setBackgroundResource(indicator!!.e)
                                indicator!!.g.setTarget(selectedIndicator)
                                indicator!!.g.start()
                            }
                        indicator!!.k = index
                    }
                    onScrollListener
                }

            }
            3 -> {
                with(target as OrderFragment) {
                    val firstVisibleItem = verticalLayout?.findFirstVisibleItemPosition()
                    // As for kind 1, a null verticalLayout throws at the !!, and nothing happens
                    // while the first visible position is 0 or less.
                    if (firstVisibleItem!! > 0) {
                        currentPosition = verticalLayout?.findFirstVisibleItemPosition()!!
                        // Only asserted to be present; the value itself is not used.
                        val lastItem = verticalLayout?.findLastVisibleItemPosition()!!
                        val isScrolling = verticalLayout?.isSmoothScrolling
                        // RunnableTask(23, this) is posted to the list only while no smooth scroll
                        // is running.
                        if (isScrolling == false) {
                            (binding!!.verticalList as RecyclerView).post(RunnableTask(23, this))
                        }
                    }
                }
            }
            4 -> {
                // The offsets come from the scrolled RecyclerView, while the ranges below come
                // from s.
                val computeHorizontalScrollOffset: Int = recyclerView.computeHorizontalScrollOffset()
                val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()

                // Recomputes which scrollbars are needed and where their thumbs sit.
                with(target as l) {
                    val verticalRange = s.computeVerticalScrollRange()
                    val verticalTrack = r
                    val minimumRange = a
                    // Each flag holds when the range exceeds the track length and the track is at
                    // least a; for example, a track of 400 over a range of 1600 with a = 100 sets
                    // it.
                    t = verticalRange - verticalTrack > 0 && verticalTrack >= minimumRange
                    val horizontalRange = s.computeHorizontalScrollRange()
                    val horizontalTrack = q
                    u = horizontalRange - horizontalTrack > 0 && horizontalTrack >= minimumRange

                    if (t || u) {
                        if (t) {
                            val track = verticalTrack.toFloat()
                            // Example: track 400, range 1600, offset 200 gives (200 + 200) * 400 /
                            // 1600 = 100, and the next line gives min(400, 160000 / 1600) = 100 in
                            // integer arithmetic.
                            l = ((track / 2.0f + computeVerticalScrollOffset) * track / verticalRange).toInt()
                            k = min(verticalTrack, verticalTrack * verticalTrack / verticalRange)
                        }

                        if (u) {
                            val track = horizontalTrack.toFloat()
                            o = ((track / 2.0f + computeHorizontalScrollOffset) * track / horizontalRange).toInt()
                            n = min(horizontalTrack, horizontalTrack * horizontalTrack / horizontalRange)
                        }

                        // d(1) is called only while v is 0 or 1; when neither flag holds, d(0)
                        // runs unless v is already 0.
                        if (v == 0 || v == 1) {
                            d(1)
                        }
                    } else if (v != 0) {
                        d(0)
                    }
                }
            }
        }
    }
}
