/*
 * Shows a dialog placed next to a source view, with the subclass's view inside a shared menu
 * frame. Placement needs the source, the dialog window and the inflated frame all at once, and it
 * does nothing until all three exist. For that reason it is retried from the source setter, from
 * onCreateView and from onResume. onStart then dims what lies behind the dialog and sets the
 * window background.
 */
package com.renvinia.clzscanner.util

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.renvinia.clzscanner.R

abstract class AnchoredDialogFragment : DialogFragment() {
    enum class Anchor {
        DIALOG_TOP_LEFT_TO_SOURCE_BOTTOM_LEFT,
        DIALOG_BOTTOM_LEFT_TO_SOURCE_TOP_LEFT
    }

    private var menuContent: ViewGroup? = null
    /**
     * Each assignment reruns the placement, which only takes effect once the dialog and its frame
     * exist.
     */
    var source: View? = null
        set(v) {
            field = v
            setDialogPosition()
        }
    var anchor = Anchor.DIALOG_TOP_LEFT_TO_SOURCE_BOTTOM_LEFT
    /**
     * Measures the frame with UNSPECIFIED specs to get its natural size, then pins the window's
     * top-left corner using TOP|LEFT gravity. Example: a source at (40, 300) that is 50 px tall,
     * with a 200 px tall menu. The default anchor gives y = 350, the other anchor gives y = 100,
     * and both give x = 40.
     */
    private fun setDialogPosition() {
        source?.let { source ->
            dialog?.let { dialog ->
                dialog.window?.let { w ->
                    menuContent?.let { menuContent ->
                        val sourceLocation = IntArray(2)
                        source.getLocationInWindow(sourceLocation)
                        w.setGravity(Gravity.TOP or Gravity.LEFT)
                        val params = w.attributes
                        menuContent.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        )
                        val sourceWidth: Int = source.measuredWidth
                        val sourceHeight: Int = source.measuredHeight
                        val dialogMenuHeight: Int = menuContent.measuredHeight
                        val dialogMenuWidth: Int = menuContent.measuredWidth
                        when (anchor) {
                            Anchor.DIALOG_TOP_LEFT_TO_SOURCE_BOTTOM_LEFT -> {
                                params.x = sourceLocation[0]
                                params.y = sourceLocation[1] + sourceHeight
                            }
                            Anchor.DIALOG_BOTTOM_LEFT_TO_SOURCE_TOP_LEFT -> {
                                params.x = sourceLocation[0]
                                params.y = sourceLocation[1] - dialogMenuHeight
                            }
                        }
                        w.attributes = params
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val menuContent = inflater.inflate(R.layout.dialog_menu, container, false) as ViewGroup
        this.menuContent = menuContent
        val contentHolder = menuContent.findViewById<FrameLayout>(R.id.content_holder)
        // The returned view is attached here, so getContent must not add it to a parent itself; a
        // view that already has a parent makes addView throw.
        contentHolder.addView(getContent(contentHolder))
        setDialogPosition()
        return menuContent
    }

    abstract fun getContent(parent: ViewGroup): View
    override fun onResume() {
        super.onResume()
        setDialogPosition()
    }

    override fun onStart() {
        super.onStart()
        // Throws if no dialog or window exists, so this fragment must be shown as a dialog.
        val window = dialog!!.window!!
        val params = window.attributes
        params.dimAmount = 0.2f
        window.attributes = params
        window.setBackgroundDrawableResource(R.color.dialog_menu_background)
    }
}
