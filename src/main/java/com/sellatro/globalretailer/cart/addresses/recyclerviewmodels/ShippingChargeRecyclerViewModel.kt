/*
 * Shows the shipping-charge options as a list of rows inside one Groupie item, tracks which row is
 * selected and lets the user pick a new expected shipping date for each row. Data arrives through
 * shippingChargeData, and changes to it or to selectedIndexCount call notifyChanged so Groupie
 * re-binds. Each bind builds a new LastAdapter over that list. Callers supply three callbacks: one
 * to request data for a key string (fired from setData or from the first bind with no list), one
 * to report errors, and one told a row's charge and date when its checkbox is clicked. Rows share
 * the item's selected index and list, which the date picker edits in place.
 */
package com.sellatro.globalretailer.cart.addresses.recyclerviewmodels

import android.app.DatePickerDialog
import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.widget.DatePicker
import com.celites.kutils.a
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.xwray.groupie.Item
import com.sellatro.globalretailer.BR
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.addresses.models.ShippingChargeModel
import com.sellatro.globalretailer.cart.addresses.viewmodels.ShippingViewModel
import com.sellatro.globalretailer.commons.extensions.day
import com.sellatro.globalretailer.commons.extensions.formatDate
import com.sellatro.globalretailer.commons.extensions.month
import com.sellatro.globalretailer.commons.extensions.parseDate
import com.sellatro.globalretailer.commons.extensions.toCalendar
import com.sellatro.globalretailer.commons.extensions.year
import com.sellatro.globalretailer.databinding.LayoutDeliveryChargeBinding
import com.sellatro.globalretailer.databinding.RowDeliveryChargesBinding
import kotlin.properties.Delegates
import java.util.Date

class ShippingChargeRecyclerViewModel(
    private val context: Context,
    private var isFirstTime: Boolean = true
) : Item<LayoutDeliveryChargeBinding>() {
    /**
     * Called with the stored data string to request shipping charges; it does nothing until
     * setGetDataFunction replaces it.
     */
    private var getDataFunction: (String) -> Unit = {}
    private var showErrorFunction: (String) -> Unit = {}
    private var shippingDataChangedFunction: (Long, String) -> Unit = { _: Long, _: String -> }
    private var binding: LayoutDeliveryChargeBinding? = null
    /**
     * Index into shippingChargeData of the row marked as selected; it starts at the first row.
     */
    private var selectedIndex: Int = 0
    private var data: String = ""

    /**
     * Setting this re-binds the whole item, so every row's isSelected is worked out again from the
     * new index.
     */
    var selectedIndexCount: Int get() = selectedIndex
        set(value) {
            selectedIndex = value
            notifyChanged()
        }

    /**
     * The getter always returns an empty string. A value that passes the a() check is stored and
     * passed straight to getDataFunction.
     */
    var setData: String
        get() = ""
        set(value) {
            if (!value.a()) {
                data = value
                getDataFunction(value)
            }
        }

    // Refreshes the item only when the new list is not already contained in the old one
    var shippingChargeData: ArrayList<ShippingViewModel>? by Delegates.observable<ArrayList<ShippingViewModel>?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue && oldValue?.containsAll(newValue ?: ArrayList()) != true) notifyChanged()
    }

    fun setGetDataFunction(f: (String) -> Unit) {
        getDataFunction = f
    }

    fun setShowErrorFunction(g: (String) -> Unit) {
        showErrorFunction = g
    }

    fun setShippingDataChangedFunction(h: (Long, String) -> Unit) {
        shippingDataChangedFunction = h
    }

    fun getShippingDataChangedFunction(): (Long, String) -> Unit {
        return shippingDataChangedFunction
    }

    override fun getLayout(): Int = R.layout.layout_delivery_charge

    override fun bind(binding: LayoutDeliveryChargeBinding?, position: Int) {
        this.binding = binding

        binding?.deliveryRows?.layoutManager = LinearLayoutManager(context)

        // When data passes the a() check on the first bind, the first-time flag is cleared and
        // nothing is drawn or requested.
        if (data.a() && isFirstTime) {
            isFirstTime = false
            return
        }

        // With no list yet, only the first bind asks for data; later binds leave the rows empty
        // until a list is assigned.
        if (shippingChargeData == null) {
            if (isFirstTime) {
                getDataFunction(data)
                isFirstTime = false
            }
        } else if (binding != null && binding.deliveryRows != null && shippingChargeData?.isNotEmpty() == true) {

            shippingChargeData?.let { shippingChargeData ->
                shippingChargeData.also { shippingViewModels ->

                    run {
                        // Marks only the row at selectedIndexCount. For example, index 1 in a
                        // three-row list marks the second row, and an index past the end marks
                        // none.
                        shippingViewModels.forEachIndexed { index, shippingViewModel ->
                            shippingViewModel.isSelected = index == selectedIndexCount
                        }
                    }

                    // The list itself is the adapter's data, so edits made in place by
                    // showDatePicker appear once notifyItemChanged is called.
                    LastAdapter(shippingViewModels, BR.shippingViewModel, true)
                        .map(ShippingViewModel::class.java, R.layout.row_delivery_charges)
                        .into(binding.deliveryRows).let { lastAdapter ->
                            lastAdapter.handler(object : TypeHandler {
                                override fun getItemType(item: Any, position: Int): AbsType<*> =
                                    Type<RowDeliveryChargesBinding>(R.layout.row_delivery_charges).a { seller ->
                                        val rowBinding = seller.binding
                                        val rowViewModel = rowBinding.shippingViewModel
                                        val shippingChargeModel =
                                            rowViewModel?.shippingChargeModel
                                        // Dates are stored as "dd MMM yyyy" text, and a missing
                                        // field falls back to the current moment. The original
                                        // shipping date becomes the picker's lower bound.
                                        val shippingConfirmDate = (shippingChargeModel?.originalShippingDate)
                                            ?.parseDate("dd MMM yyyy") ?: Date()
                                        val minDate = shippingConfirmDate
                                        val initialDate = (shippingChargeModel?.expectedShippingDate)
                                            ?.parseDate("dd MMM yyyy") ?: Date()
                                        // Captured at bind time and used later by both click
                                        // listeners to address this row in the list.
                                        val rowPosition = seller.adapterPosition

                                        rowBinding.actionButton.setOnClickListener {
                                            showDatePicker(
                                                rowViewModel,
                                                rowPosition,
                                                lastAdapter,
                                                it.context,
                                                minDate,
                                                initialDate
                                            )
                                        }

                                        rowBinding.chargeCheckBox.setOnClickListener {
                                            // Setting the index calls notifyChanged, which
                                            // re-binds the item and rebuilds the adapter with the
                                            // new selection.
                                            this@ShippingChargeRecyclerViewModel.selectedIndexCount = rowPosition

                                            this@ShippingChargeRecyclerViewModel.shippingChargeData?.get(rowPosition)?.shippingChargeModel?.let {
                                                // toLong truncates the charge, so 12.99 is reported
                                                // as 12.
                                                shippingDataChangedFunction(
                                                    it.shippingCharge.toLong(),
                                                    it.expectedShippingDate
                                                )
                                            }
                                        }
                                    }
                            })
                        }
                }
            }
        }
    }

    /**
     * Opens a date dialog that starts at initialDate and refuses dates before minDate. On
     * confirmation, a copy of the row's charge model with the picked date replaces the model of
     * the list entry at position, and only that row is refreshed.
     */
    private fun showDatePicker(
        viewModel: ShippingViewModel?,
        position: Int,
        adapter: LastAdapter,
        context: Context,
        minDate: Date,
        initialDate: Date
    ) {
        val listener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
                val chargeModel = viewModel?.shippingChargeModel

                chargeModel?.let {
                    with(it) {
                        // The picked date starts from today's calendar with year, month and day
                        // overwritten, so the time of day stays current. The month is zero-based,
                        // as DatePickerDialog supplies it.
                        copy(
                            expectedShippingDate = (Date().toCalendar().also { selectedCalendar ->
                                selectedCalendar.year = year
                                selectedCalendar.month = month
                                selectedCalendar.day = day
                            }.time ?: Date()).formatDate("dd MMM yyyy")
                        )
                    }.also { model ->
                        model.originalShippingDate = minDate.formatDate("dd MMM yyyy")

                        val viewModel1 = shippingChargeData?.get(position)
                        viewModel1?.also {
                            it.shippingChargeModel = model
                        }

                        shippingChargeData?.set(position, viewModel1 ?: ShippingViewModel(
                            p0!!.context,
                            model
                        ))

                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
        val initialCalendar = initialDate.toCalendar()
        DatePickerDialog(
            context,
            listener,
            initialCalendar.year,
            initialCalendar.month,
            initialCalendar.day
        )
            .apply {
                // DatePicker takes its minimum as epoch milliseconds.
                datePicker.minDate = minDate.time
                show()
            }
    }

    /**
     * Replaces the list with a single placeholder row (ids -1, empty strings, zero charge) and
     * reports the message. Nothing happens when the current list already holds an entry equal to
     * the placeholder, so a repeated error is not re-shown.
     */
    fun showError(errorMessage: String) {
        ArrayList<ShippingViewModel>().also {

            it.add(ShippingViewModel(
                context,
                ShippingChargeModel(
                    -1,
                    -1,
                    "",
                    "",
                    0.0
                )
            )
            )

            if (shippingChargeData?.contains(it[0]) != true) {

                // The assignment runs 500 ms later on the calling thread's Looper; the observable
                // then calls notifyChanged if the list differs.
                Handler().postDelayed(
                    { shippingChargeData = it },
                    500
                )

                showErrorFunction(errorMessage)

            }
        }
    }
}
