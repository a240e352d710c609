/*
 * A horizontal RecyclerView that shows a row of thumbnails from a list of strings and keeps that
 * row in step with a ViewPager2. Selection, scroll and page-change events go to listener objects
 * built with this indicator. A snap helper, pointed at this view in init, measures the offsets
 * that setInitPosition and scrollToItem scroll by. setViewPager2 registers the page callback, and
 * onDetachedFromWindow removes it.
 */
package com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.thumbnails.ThumbnailPageChangeListener
import app.ui.thumbnails.ThumbnailScrollListener
import app.ui.thumbnails.ThumbnailSelectListener
import app.ui.thumbnails.ThumbnailSnapHelper
import app.ui.thumbnails.ThumbnailSpacingDecoration
import app.ui.thumbnails.ThumbnailsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThumbnailsIndicator @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) : RecyclerView(context, attributeSet) {

    private val adapter = ThumbnailsAdapter()
    /**
     * Its recyclerView is set to this view in init, and both scrolling methods read the view and
     * layout manager through it.
     */
    @JvmField internal var centeringHelper = ThumbnailSnapHelper()
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Because of SupervisorJob, a failed launched job does not cancel the scope or its later
     * launches.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private var pageChangeCallback = ThumbnailPageChangeListener(this)

    interface ThumbnailListener {
        fun onItemSelected(position: Int)
        fun onItemScrolled(position: Int)
    }

    /**
     * Set from the start of a setInitPosition job until 500 ms after its scroll.
     */
    @JvmField var isPositioning = false

    @JvmField var viewPager: ViewPager2? = null

    @JvmField var listener: ThumbnailListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops the pager from calling back into a view that has left the window.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Runs on the main thread. It moves the strip by pos times the second child's snap distance,
     * so it assumes evenly spaced items. For example, a distance of (120, 0) with pos 3 scrolls
     * 360 px horizontally.
     */
    fun setInitPosition(pos: Int) {
        scope.launch(Dispatchers.Main) {
            isPositioning = true
            viewPager?.setCurrentItem(pos)
            val recyclerView = centeringHelper.recyclerView
            if (recyclerView?.layoutManager != null) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Scroll by the second child's snap distance once per position.
                if (recyclerView.childCount > 1) {
                    val distance = centeringHelper.calculateDistanceToFinalSnap(manager, recyclerView.getChildAt(1))
                    recyclerView.scrollBy(distance[0] * pos, distance[1] * pos)
                }
            }
            // Keeps isPositioning set for half a second after the jump.
            delay(500)
            isPositioning = false
        }
    }

    /**
     * Replaces the whole list and rebinds every item. An empty list clears the strip.
     */
    fun setThumbnails(thumbnails : List<String>) {
        adapter.thumbnails.clear()
        adapter.thumbnails.addAll(thumbnails)
        adapter.notifyDataSetChanged()
    }

    fun setViewPager2(viewPager2: ViewPager2) {
        this.viewPager = viewPager2
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    }

    init {
        setLayoutManager(layoutManager)
        addItemDecoration(ThumbnailSpacingDecoration(this))
        addOnScrollListener(ThumbnailScrollListener(this))
        adapter.listener = ThumbnailSelectListener(this)

        setAdapter(adapter)

        centeringHelper.recyclerView = this
        // The helper's own scroll listener is added after the indicator's scroll listener.
        addOnScrollListener(centeringHelper.scrollListener)
    }

    companion object {
        /**
         * If the item's view is laid out, the method scrolls by its snap offset. Otherwise it
         * falls back to scrolling to the position, which brings the item into view without the
         * snap offset. It does nothing until the helper has a view with a layout manager.
         */
        fun scrollToItem(indicator: ThumbnailsIndicator, index: Int, smooth: Boolean = true) {
            if (indicator.centeringHelper.recyclerView?.layoutManager != null) {
                val view = indicator.centeringHelper.recyclerView!!.findViewHolderForAdapterPosition(index)?.itemView
                if (view != null) {
                    val offset = indicator.centeringHelper.calculateDistanceToFinalSnap(indicator.centeringHelper.recyclerView!!.layoutManager!!, view)
                    if (smooth) {
                        indicator.centeringHelper.recyclerView!!.smoothScrollBy(offset[0], offset[1])
                    } else {
                        indicator.centeringHelper.recyclerView!!.scrollBy(offset[0], offset[1])
                    }
                } else {
                    if (smooth) {
                        indicator.centeringHelper.recyclerView!!.smoothScrollToPosition(index)
                    } else {
                        indicator.centeringHelper.recyclerView!!.scrollToPosition(index)
                    }
                }
            }
        }
    }
}
