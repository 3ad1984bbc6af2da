package com.sellatro.globalretailer.productlisting

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.arch.lifecycle.Observer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.celites.kutils.ViewUtils
import com.sellatro.globalretailer.FilterListener
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.ApiResponse.ApiError
import com.sellatro.globalretailer.commons.ApiResponse.NoInternet
import com.sellatro.globalretailer.commons.ApiResponse.ServerBusyError
import com.sellatro.globalretailer.commons.ApiResponse.Success
import com.sellatro.globalretailer.commons.ApiResponse.UnauthorizedError
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.databinding.FragmentFilterBinding
import com.sellatro.globalretailer.productlisting.adapter.FilterColorAdapter
import com.sellatro.globalretailer.productlisting.adapter.FilterCriteriaAdapter
import com.sellatro.globalretailer.productlisting.adapter.FilterSelectionAdapter
import com.sellatro.globalretailer.productlisting.arch.ProductListPresenter
import com.sellatro.globalretailer.productlisting.models.FilterOption
import com.sellatro.globalretailer.productlisting.models.FilterRequestModel
import com.sellatro.globalretailer.productlisting.models.FilterResponseModel
import com.sellatro.globalretailer.productlisting.models.Option
import com.sellatro.globalretailer.productlisting.models.Property
import com.sellatro.globalretailer.productlisting.viewmodel.FilterViewModel
import com.sellatro.globalretailer.seekbar.RangeSeekBar

import timber.log.Timber

/**
 * Filter Fragment is a dialog fragments that allows users to filter products according to filters
 */
class FilterFragment : DialogFragment() {
    var presenter: ProductListPresenter? = null
    var requestModel: FilterRequestModel? = null
    /** Listener to send back data*/
    var listener: FilterListener? = null

    private var filterResponse: FilterResponseModel? = null
    private var selectedOption: FilterOption? = null

    private val checkboxType = "checkbox"
    private val categoryType = "category"
    private val colorType = "color"
    private val rangeType = "range"

    private val minPriceKey = "minprice"
    private val maxPriceKey = "maxprice"


    companion object {
        /** Creates a new instance of the fragment */
        fun newInstance() = FilterFragment()
    }

    /** Click Listener for criteria view, changes data in filter option on selection */
    private val criteriaSelectListener = object : FilterCriteriaSelectListener {
        override fun onCriteriaSelected(filterOption: FilterOption) {
            view!!.findViewById<TextView>(R.id.textCriteria).text = filterOption.groupNameDisplay
            requestModel?.filterType = filterOption.groupName
            // Saves the checked values of the previously selected criterion before the switch,
            // while the value list still holds them; fetchFilters below clears that list, so
            // moving this after selectedOption or fetchFilters would lose them or file them under
            // the new key.
            collectSelections()
            selectedOption = filterOption
            fetchFilters(filterOption)
        }
    }

    /** Listener to handle a user clicking apply button */
    private val applyClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // Stores the values of the criterion currently on screen, which no criterion switch
            // has saved yet.
            collectSelections()
            listener?.onFilterChanged(requestModel)
            dismiss()
        }
    }

    /** Listener to handle a user clicking on clear button */
    private val resetClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // With requestModel null, onDismiss has nothing to clear and nothing is collected
            // afterwards.
            requestModel = null
            listener?.onFilterReset()
            dismiss()
        }
    }

    /**
     * Inflates the layout for filter dialog and return the root view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentFilterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false)
        val model = FilterViewModel(resetClickListener, applyClickListener)

        binding.filterViewModel = model
        return binding.root
    }

    /**
     * Once view is created, sets up the view adapters and load filter criteria
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.filter_criteria).addItemDecoration(context?.let { ctx -> CriteriaItemDecoration(ctx, 0) })
        view.findViewById<RecyclerView>(R.id.filter_value).addItemDecoration(context?.let { ctx -> FilterValueItemDecoration(ctx, 0) })
        fetchFilters()
    }

    /** Sets height and width parameters of the dialog on resume */
    override fun onResume() {
        // Makes the dialog fill the screen; the attributes are written back before
        // super.onResume().
        val window = dialog.window
        val params = window?.attributes;
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = params
        super.onResume()
    }

    /**
     * Fetches all filter options from the server
     */
    private fun fetchFilters(selectedOption: FilterOption? = null) {
        setProgressVisible(true)
        // Remove any adapter currently present on the filter list
        view!!.findViewById<RecyclerView>(R.id.filter_value).let { recyclerView ->
            recyclerView.adapter = null
        }

        // With no requestModel nothing is requested and the progress bar stays visible.
        requestModel?.let { model ->
            presenter?.loadFilterCriteria(model)?.observe(this@FilterFragment, Observer<ApiResponse<FilterResponseModel>> { result ->
                if (result is ApiError) {
                    // If an error occurs, shows the error layout
                    showError(result.throwable)
                }
                // If success, call onFiltersLoaded method with the result data
                else if (result is Success) {
                    // A Success without data is ignored, so the progress bar is not hidden.
                    result.data?.let { data -> onFiltersLoaded(data, selectedOption) }
                }
                // Show error for no internet connection
                else if (result is NoInternet) {
                    showError(null, getString(R.string.msg_no_internet))
                }
                // Show error when the server is busy
                else if (result is ServerBusyError) {
                    showError(result.throwable)
                }
                // Handle unauthorized errors
                else if (result is UnauthorizedError) {
                    context.handleUnauthorized()
                }
            })
        }
    }

    /**
     * Once the list of filters is loaded, sets up the view to display the list of filters
     */
    fun onFiltersLoaded(filterResponseModel: FilterResponseModel, selectedOption: FilterOption?) {
        setProgressVisible(false)
        // Kept so the range bar can take its bounds from this response.
        this.filterResponse = filterResponseModel

        // A null criteria adapter marks the first load; later loads, triggered by picking a
        // criterion, only refresh the value list.
        view!!.findViewById<RecyclerView>(R.id.filter_criteria).let { criteria ->
            if (criteria.adapter != null) {
                updateCriteriaSelection(filterResponseModel, selectedOption)
            } else {
                setupCriteria(filterResponseModel)
            }
        }
    }

    /**
     * Updates criteria value if criteria already exists
     */
    fun updateCriteriaSelection(filterResponseModel: FilterResponseModel, selectedOption: FilterOption?) {
        // The price criterion is created locally and never comes back from the server, so it is
        // shown directly instead of being looked up by groupName.
        selectedOption?.let { option ->
            // Find selected filter option by searching in filter options
            if (option.optionType != rangeType) {
                // Criteria from the fresh response are matched by groupName, and only the first
                // match is shown.
                val selected = filterResponseModel.filterOptions.filter { filter ->
                    filter.groupName == option.groupName
                }
                // If found, show value options for the filter. Or else show no filter error
                if (selected.isNotEmpty())
                    showValueOptions(selected[0])
                else context?.getString(R.string.no_filter_present)?.let { showError(error = it) }
            } else showValueOptions(option)
        }
    }

    /**
     * Shows the error layout with the appropriate error message
     *
     * @param throwable Error object if error occurred while loading filter criteria
     * @param error If error occurred while loading filter values, the error message
     */
    fun showError(throwable: Throwable? = null, error: String = "") {
        view!!.findViewById<RecyclerView>(R.id.filter_value).adapter = null
        view!!.findViewById<RangeSeekBar>(R.id.rangeBar).visibility = View.GONE

        if (throwable != null) {
            // Falls back to the generic error text when the throwable has no message.
            view!!.findViewById<TextView>(R.id.textError).text = throwable?.message
                    ?: context?.getString(R.string.error)
        } else {
            view!!.findViewById<TextView>(R.id.textError).text = error
        }
        setProgressVisible(false)
        setErrorVisible(true)
    }

    /**
     * Hides/Shows the progress bar
     *
     * @param isVisible true if progress bar is to be shown, false otherwise
     */
    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) view!!.findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        else if (!isVisible) view!!.findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    }

    /**
     * Hides/Shows the error view
     *
     * @param isVisible true if error view is to be shown, false otherwise
     */
    fun setErrorVisible(isVisible: Boolean) {
        if (isVisible) view!!.findViewById<TextView>(R.id.textError).visibility = View.VISIBLE
        else if (!isVisible) view!!.findViewById<TextView>(R.id.textError).visibility = View.GONE
    }

    /**
     * Sets up a view of filter criteria view on successful load, by showing the filters in grid view
     *
     * @param filterResponseModel The response model containing results of the filter criteria request
     */
    fun setupCriteria(filterResponseModel: FilterResponseModel) {
        view!!.findViewById<RecyclerView>(R.id.filter_criteria).layoutManager = GridLayoutManager(context, 4)

        // Both bounds are converted to Int; the same conversion sets the range bar limits.
        val minPrice = filterResponseModel.minPrice.toInt()
        val maxPrice = filterResponseModel.maxPrice.toInt()
        val filters = filterResponseModel.filterOptions

        // Add price range criteria to list of criteria if applicable
        if (minPrice != 0 && maxPrice != 0 && minPrice != maxPrice)
            // The price criterion is added only when both bounds are non-zero and differ, e.g.
            // 0..500 or 200..200 add nothing. It is appended to the response's own list, so it
            // comes last and is also kept in filterResponse.
            filters.add(createPriceCriteria())


        // Show criteria list and types of values available for the criteria type
        if (filters.isNotEmpty()) {
            // The first criterion starts selected and its values are shown at once.
            filters[0].isSelected = true
            val adapter = context?.let {
                FilterCriteriaAdapter(it, filters, criteriaSelectListener)
            }

            view!!.findViewById<RecyclerView>(R.id.filter_criteria).adapter = adapter
            view!!.findViewById<TextView>(R.id.textCriteria).text = filters[0].groupNameDisplay
            // collectSelections uses selectedOption to decide which key the current values belong
            // to.
            selectedOption = filters[0]

            // Hide filter criteria container if filter criteria is only one
            ViewUtils.a(view!!.findViewById(R.id.filter_criteria), filters.size > 1)

            // Show value options for the first filter
            showValueOptions(filters[0])
        }
    }

    /**
     * Creates and returns a criteria object if price range exists for the products
     *
     * @return the FilterOption object with price range criteria in it
     */
    private fun createPriceCriteria(): FilterOption {
        // groupName is the lower-cased label and groupNameDisplay keeps the label as shown.
        return FilterOption(groupName = getString(R.string.label_price).toLowerCase(), groupNameDisplay = getString(R.string.label_price), optionType = rangeType)
    }

    /**
     * Shows the view holding a list of criteria values on selection of a criteria
     *
     * @param filterOption the criteria for which values should be shown
     */
    fun showValueOptions(filterOption: FilterOption) {
        // Show an error if no values are present for the criteria
        if (filterOption.options?.isEmpty() != false && filterOption.optionType != rangeType) {
            // A null options list counts as empty here; the price criterion is exempt because it
            // has no options.
            view!!.findViewById<RecyclerView>(R.id.filter_value).adapter = null
            view!!.findViewById<TextView>(R.id.textError).text = getString(R.string.no_filter_present)
            setErrorVisible(true)
        } else {
            setErrorVisible(false)

            if (filterOption.optionType != rangeType)
                // Re-checks values already stored in requestModel, so returning to a criterion
                // restores its previous selection.
                filterOption.options = filterOption.options?.let { options -> markSelectedOptions(filterOption, options) }

            // Show appropriate values based on the value type of the selected criteria

            // Show list of values in a list view for categories
            if (filterOption.optionType == categoryType) {
                view!!.findViewById<RecyclerView>(R.id.filter_value).visibility = View.VISIBLE
                view!!.findViewById<RangeSeekBar>(R.id.rangeBar).visibility = View.GONE

                val adapter = filterOption.options?.let { options ->
                    context?.let {
                        // Categories allow a single choice, unlike checkbox criteria below.
                        FilterSelectionAdapter(it, options, isSingleSelect = true)
                    }
                }

                if (adapter != null) {
                    view!!.findViewById<RecyclerView>(R.id.filter_value).layoutManager = LinearLayoutManager(context)
                    view!!.findViewById<RecyclerView>(R.id.filter_value).adapter = adapter
                }
            }
            // Show list of values with checkbox for checkbox types
            else if (filterOption.optionType == checkboxType) {
                view!!.findViewById<RecyclerView>(R.id.filter_value).visibility = View.VISIBLE
                view!!.findViewById<RangeSeekBar>(R.id.rangeBar).visibility = View.GONE

                val adapter = filterOption.options?.let { options ->
                    context?.let {
                        FilterSelectionAdapter(it, options, isSingleSelect = false)
                    }
                }

                if (adapter != null) {
                    view!!.findViewById<RecyclerView>(R.id.filter_value).layoutManager = LinearLayoutManager(context)
                    view!!.findViewById<RecyclerView>(R.id.filter_value).adapter = adapter
                }
            }
            // Show list of values for colors filter
            else if (filterOption.optionType == colorType) {
                view!!.findViewById<RecyclerView>(R.id.filter_value).visibility = View.VISIBLE
                view!!.findViewById<RangeSeekBar>(R.id.rangeBar).visibility = View.GONE

                filterOption.options?.let { options ->
                    val adapter = context?.let {
                        FilterColorAdapter(it, options, Glide.with(this))
                    }

                    view!!.findViewById<RecyclerView>(R.id.filter_value).let { view ->
                        view.layoutManager = GridLayoutManager(context, 9)
                        view.adapter = adapter
                    }
                }
            }
            // Show range bar if price range criteria is selected to adjust the range of prices
            else if (filterOption.optionType == rangeType) {
                // A null value adapter is how collectSelections recognises the price criterion:
                // with no adapter it reads the range bar instead of a list of options.
                view!!.findViewById<RecyclerView>(R.id.filter_value).adapter = null
                view!!.findViewById<RecyclerView>(R.id.filter_value).visibility = View.GONE
                view!!.findViewById<RangeSeekBar>(R.id.rangeBar).visibility = View.VISIBLE
                // Bounds come from the last loaded response, with 0 when it is missing.
                view!!.findViewById<RangeSeekBar>(R.id.rangeBar).setRangeValues(filterResponse?.minPrice?.toInt() ?: 0, filterResponse?.maxPrice?.toInt()
                        ?: 0)
            }
        }
    }

    /**
     * Saves the selected values of the criteria on value selection
     */
    private fun collectSelections() {
        // If filter option selected is null, do nothing
        if (selectedOption == null) {
        }
        // Store the selected values of the criteria in the request model
        else {

            // An attached value adapter means a list criterion; no adapter means the range branch
            // below, which applies only when the price criterion is selected.
            view!!.findViewById<RecyclerView>(R.id.filter_value).adapter?.let { valuesAdapter ->
                var options = emptyList<Option>()

                // Adapters of any other type leave options empty, which removes the criterion's
                // entry.
                when (valuesAdapter) {
                    is FilterSelectionAdapter -> options = valuesAdapter.options.filter { option ->
                        option.isChecked
                    }
                    is FilterColorAdapter -> options = valuesAdapter.options.filter { option ->
                        option.isChecked
                    }
                }

                if (options.isNotEmpty()) {
                    val property = Property(isFilterProperty = true)

                    val optionValues = ArrayList<String>()
                    for (option in options)
                        optionValues.add(option.optionNameValue)

                    // For example, checked values "red" and "blue" are stored as "red,blue";
                    // markSelectedOptions splits on the same comma to restore them.
                    val values = TextUtils.join(",", optionValues)
                    property.propertyValue = values
                    property.isProperty = selectedOption?.isProperty ?: false
                    // The stored key is the criterion's groupName, the same key
                    // markSelectedOptions and updateProperty match on.
                    property.propertyKey = selectedOption?.groupName ?: ""
                    updateProperty(property)
                } else {
                    val propertyKey = selectedOption?.groupName ?: ""
                    // With nothing checked, any stored entry for this criterion is removed so the
                    // request no longer filters on it.
                    removeProperty(Property(propertyKey = propertyKey, isFilterProperty = true))
                }
            } ?: run {
                if (selectedOption?.optionType == rangeType) {

                    // The range bar was given Int values in showValueOptions, so the selected
                    // values are read back as Int.
                    val maxPrice = view!!.findViewById<RangeSeekBar>(R.id.rangeBar).selectedMaxValue as Int
                    val minPrice = view!!.findViewById<RangeSeekBar>(R.id.rangeBar).selectedMinValue as Int


                    // A bound of 0 counts as no bound: its key is removed instead of sent as "0".
                    if (maxPrice != 0) {
                        val maxProperty = Property(propertyKey = maxPriceKey,
                                propertyValue = maxPrice.toString(),
                                isProperty = selectedOption?.isProperty ?: false, isFilterProperty = true
                        )

                        updateProperty(maxProperty)
                    } else {
                        removeProperty(Property(propertyKey = maxPriceKey, isFilterProperty = true))
                    }

                    if (minPrice != 0) {
                        val minProperty = Property(propertyKey = minPriceKey,
                                propertyValue = minPrice.toString(),
                                isProperty = selectedOption?.isProperty ?: false, isFilterProperty = true
                        )

                        updateProperty(minProperty)
                    } else {
                        removeProperty(Property(propertyKey = minPriceKey, isFilterProperty = true))
                    }
                }

            }
        }
    }

    /**
     * Adds all filters applied into request model for subsequent requests
     *
     * @param property The value selected through filtering
     */
    fun updateProperty(property: Property) {
        // Each propertyKey appears at most once: an existing entry is replaced, otherwise the
        // property is appended. If filterCriteria is null, nothing is stored.
        requestModel?.filterCriteria?.let { criteria ->
            val index = criteria.indexOfFirst { filter -> filter.propertyKey == property.propertyKey }
            Timber.d("Index of property $property is $index")
            if (index != -1)
                criteria[index] = property
            else criteria.add(property)
        }
    }

    /**
     * Removes a filter from the request model on deselection of filters
     *
     * @param property The filter whose stored entry, found by its key, is removed from request model
     */
    fun removeProperty(property: Property) {
        // Removal is skipped when the criteria list is null or empty.
        if (requestModel?.filterCriteria?.isNotEmpty() == true) {
            requestModel?.filterCriteria?.removeAll { filter -> filter.propertyKey == property.propertyKey }
        }
    }

    /**
     * Marks values as selected if they are already present in the request model
     */
    fun markSelectedOptions(filterOption: FilterOption, options: ArrayList<Option>): ArrayList<Option> {
        // Only the first stored entry for this group is used. Options are only ever set to checked
        // here, never cleared.
        requestModel?.filterCriteria?.filter { filter -> filter.propertyKey == filterOption.groupName }?.let { cachedSelection ->
            if (cachedSelection.isNotEmpty()) {
                for (value in cachedSelection[0].propertyValue.split(","))
                    for (option in options) {
                        if (value == option.optionNameValue)
                            option.isChecked = true
                    }
            }
        }
        return options
    }

    /**
     * Reset request model filter type on dialog dismissed
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the criterion type set on selection so it does not carry into later requests.
        requestModel?.filterType = ""
    }
}
