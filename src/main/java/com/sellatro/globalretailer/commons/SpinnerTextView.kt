/*
 * Turns a text view into a spinner-like control. A click, or a press that drags into the list,
 * opens a ListPopupWindow anchored to the view. Picking a row writes that row's text into the view
 * and notifies the registered listener. While the popup is open, it listens to global layout so it
 * can resize, re-show or dismiss itself when the view moves or leaves the screen. Popup width
 * comes from the fixed, match or wrap setting, and the wrap setting uses measureContentWidth. Both
 * width paths share one padding Rect.
 */
package com.sellatro.globalretailer.commons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v4.view.ViewCompat
import android.support.v7.view.menu.ShowableListMenu
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.ForwardingListener
import android.support.v7.widget.ListPopupWindow
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ListAdapter
import android.widget.PopupWindow
import android.widget.SpinnerAdapter

/**
 * this widget can act as spinner with textview (not edit text).
 * Clicking it shows its items in a dropdown popup and the selected item's text is shown in the view.
 */
class SpinnerTextView : AppCompatTextView {

    /**
     * Caps how many adapter rows measureContentWidth inflates and measures; with 40 rows, only the
     * first 15 are measured.
     */
    private val visibleItemCount = 15
    /**
     * Dropdown width in pixels, or one of the WRAP_CONTENT or MATCH_PARENT constants; with the
     * value 100, updateWidthAndOffset takes its fixed-width branch and sets a 100 px content
     * width.
     */
    private var dropdownWidth = 100
    private var dropdownPopup: DropdownPopup? = null
    /**
     * Scratch Rect filled by getPadding in both updateWidthAndOffset and measureContentWidth; each
     * reads it right after filling it.
     */
    private val backgroundPadding = Rect()
    private lateinit var spinnerContext : Context
    private lateinit var mForwardingListener : ForwardingListener
    private var itemClickListener : setOnItemClick? = null

    /**
     * Listener for selection changes.
     * onItemSelected() delivers the position in the current list and the text of the selected item.
     */
    interface setOnItemClick {
        fun onItemSelected(position : Int, item : String)
    }

    /**
     * The context is stored before initialize runs, because initialize builds the popup from
     * spinnerContext, and reading a lateinit property before it is assigned throws.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        spinnerContext = context
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
        spinnerContext = context
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        val popup = DropdownPopup(spinnerContext)
        dropdownPopup = popup

        // Lets a press that starts on the view and drags into the popup open it and hand the rest
        // of the gesture to its list, so a row can be picked in one motion.
        mForwardingListener = object : ForwardingListener(this@SpinnerTextView) {
            override fun getPopup(): ShowableListMenu? {
                return popup
            }

            override fun onForwardingStarted(): Boolean {
                // Shows the popup only when it is closed, so a drag over an already open popup
                // does not run show() again.
                if (dropdownPopup?.isShowing == false) dropdownPopup?.show()
                return true
            }
        }

        // A plain click toggles the popup: an open popup closes and a closed one opens.
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dropdownPopup?.run {
                    if (isShowing) dismiss() else show()
                }
            }
        })
    }

    fun setAdapter(adapter : ListAdapter?){ dropdownPopup?.setAdapter(adapter)}

    /**
     * ForwardingListener is restricted API in the support library, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The forwarding listener sees each touch first; only touches it does not consume reach
        // the normal TextView handling, which includes the click listener.
        return if (mForwardingListener.onTouch(this, event)) true else super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismisses any open popup when the view leaves its window.
        dropdownPopup?.run { if (isShowing) dismiss() }
    }

    fun setOnItemSelectedListener(listener: setOnItemClick) {
        itemClickListener = listener
    }

    /**
     * Declared as an inner class so it can read the outer view's padding, width, text and item
     * listener directly.
     */
    private inner class DropdownPopup(context: Context) : ListPopupWindow(context) {

        private val visibleRect = Rect()
        /**
         * Holds the adapter passed to setAdapter; item clicks and wrap-width measuring read it.
         */
        var dropdownAdapter: ListAdapter? = null
            private set

        override fun setAdapter(adapter: ListAdapter?) {
            super.setAdapter(adapter)

            dropdownAdapter = adapter
        }

        init {
            anchorView = this@SpinnerTextView
            // A modal popup takes focus, so a touch outside it dismisses it instead of reaching
            // the views behind.
            isModal = true
            promptPosition = POSITION_PROMPT_ABOVE
            setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Checks the row in the single-choice list set up in show, then writes the
                    // adapter item's toString() into the view; with no adapter the item is null,
                    // and the text becomes the string null.
                    setSelection(position)
                    val item = dropdownAdapter?.getItem(position)
                    setText(item.toString())
                    // The listener gets the same position and text that were written to the view.
                    itemClickListener?.onItemSelected(position, item.toString())
                    dismiss()
                }
            })
        }

        /**
         * Sizes the popup and aligns it with the view's text: offset = -backgroundPadding.left +
         * paddingLeft, so 8 px of background padding and 16 px of view padding shift the popup 8
         * px to the right.
         */
        fun updateWidthAndOffset() {
            val defaultWidth : Int
            val availableWidth : Int

            val popupBackground = background
            if (popupBackground != null) {
                popupBackground.getPadding(backgroundPadding)
                defaultWidth = -backgroundPadding.left
            } else {
                // With no background, both padding sides are zeroed and no offset correction is
                // made.
                backgroundPadding.left = 0
                backgroundPadding.right = backgroundPadding.left
                defaultWidth = backgroundPadding.left
            }

            val paddingLeft = paddingLeft
            val paddingRight = paddingRight
            val spinnerWidth = this@SpinnerTextView.width

            if (dropdownWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {

                // Wrap mode needs a SpinnerAdapter; a null adapter throws here instead of being
                // measured.
                val contentWidth = dropdownAdapter?.run {
                    measureContentWidth( (dropdownAdapter as SpinnerAdapter),  background)
                } ?: throw TypeCastException("null cannot be cast to non-null type android.widget.SpinnerAdapter")

                val contentWidthLimit = this@SpinnerTextView.context.resources.displayMetrics.widthPixels - backgroundPadding.left - backgroundPadding.right
                // Content width is capped at the screen width minus the background padding, but
                // never falls below the view's inner width: screen 1080 with padding 8+8 turns
                // content 1200 into 1064; content 200 in a 300 px view padded 16+16 gives 268.
                availableWidth = Math.max(if (contentWidth > contentWidthLimit) contentWidthLimit else contentWidth,spinnerWidth - paddingLeft - paddingRight)
            } else if (dropdownWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                // Match mode uses the view's width minus its left and right padding.
                availableWidth = spinnerWidth - paddingLeft - paddingRight
            } else {
                availableWidth = dropdownWidth
            }
            setContentWidth(availableWidth)

            val offset: Int

            offset = defaultWidth + paddingLeft

            horizontalOffset = offset
        }

        override fun show() {
            val wasShowing = isShowing
            // Tells the popup it needs no soft keyboard.
            inputMethodMode = INPUT_METHOD_NOT_NEEDED

            super.show()

            // Single choice is set after super.show(), because the list view exists only from then
            // on; it lets setSelection mark the picked row.
            listView?.choiceMode = AbsListView.CHOICE_MODE_SINGLE

            // A repeat show only refreshes the popup; the layout and dismiss listeners are added
            // once per opening.
            if (wasShowing) return

            val vto = viewTreeObserver
            vto?.run {
                val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    // On every global layout, the popup closes if the view is detached or wholly
                    // off-screen; otherwise it is resized and shown again to follow the view's new
                    // position.
                    override fun onGlobalLayout() {
                        if (!isAnchorVisible(this@SpinnerTextView)) dismiss()
                        else {
                            updateWidthAndOffset()
                            super@DropdownPopup.show()
                        }
                    }
                }

                vto.addOnGlobalLayoutListener(layoutListener)

                setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        // Removes the layout listener when the popup closes, so a closed popup is
                        // not shown again and the next opening registers a fresh listener.
                        this@SpinnerTextView.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
                    }
                })
            }

        }

        /**
         * True only while the view is attached and some part of it is visible on screen;
         * visibleRect is a reused scratch Rect.
         */
        fun isAnchorVisible(view: View): Boolean {

            return if (ViewCompat.isAttachedToWindow(view)) view.getGlobalVisibleRect(visibleRect) else false
        }
    }


    /**
     * Measures the widest of the first [visibleItemCount] items of the adapter,
     * plus the padding of the given background.
     */
    fun measureContentWidth(adapter: SpinnerAdapter?, background: Drawable?): Int {
        if (adapter == null) return 0

        var width = 0
        var itemView: View? = null
        var itemType = 0
        // UNSPECIFIED specs let each row report its natural width, whatever size value is passed.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.UNSPECIFIED)
        // Make sure the number of items we'll measure is capped. If it's a huge data set
        // with wildly varying sizes, oh well.
        val start = Math.max(0, 0)
        // Measures rows 0 to end-1: with 40 rows, end is 15 and adjustedStart is 0; with 5 rows,
        // end is 5 and adjustedStart is 0.
        val end = Math.min(adapter.count, start + visibleItemCount)
        val adjustedStart = Math.max(0, end - visibleItemCount)
        for (i in adjustedStart until end) {
            val positionType = adapter.getItemViewType(i)
            // A view is reused as convertView only for rows of the same view type; a type change
            // passes null, so the adapter builds a matching view.
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }

            itemView = adapter.getView(i, itemView, parent as ViewGroup)
            // Rows without layout params get WRAP_CONTENT params so measure() can run on them.
            if (itemView.layoutParams == null) {
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            width = Math.max(width, itemView.measuredWidth)
        }
        // Add background padding to measured width
        if (background != null) {
            background.getPadding(backgroundPadding)
            // Adds background padding on both sides, filling the shared backgroundPadding Rect.
            width += backgroundPadding.left + backgroundPadding.right
        }

        return width
    }

}
