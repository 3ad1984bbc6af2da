/*
 * Walks the user through an opinion poll one question at a time, with the server deciding which
 * question comes next. Each Next or Previous tap first runs getAnswer, which reads the visible
 * widget into answer and checks it. Only when getAnswer returns true does loadQuestion send the
 * poll id, the current questionId, that answer and the direction to opinionPollExpressApi. The
 * response goes to bindQuestion, which copies the question's fields into shared state (questionId,
 * questionType, minRange, maxRange, isRequired, answer, options) and renders one of ten widget
 * layouts; getAnswer later reads that same state. Image options can open a zoom screen, and its
 * result updates the checked state in options.
 */
package com.sellatro.globalretailer.opinionpoll.express

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputFilter
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.celites.kutils.TextUtils
import com.celites.kutils.ViewUtils
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.isNetworkAvailable
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.viewmodel.ErrorViewModel
import com.sellatro.globalretailer.databinding.ActivityOpinionPollExpressBinding
import com.sellatro.globalretailer.opinionpoll.express.adapter.OPEImageAdapter
import com.sellatro.globalretailer.opinionpoll.express.adapter.OPETextAdapter
import com.sellatro.globalretailer.opinionpoll.express.model.OpinionPollBodyModel
import com.sellatro.globalretailer.opinionpoll.express.model.OpinionPollExpressModel
import com.sellatro.globalretailer.opinionpoll.express.model.OpinionPollOptionExpressModel
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Implements OPEImageAdapter.OnImageClick so that the image adapters built in bindQuestion can
 * send option taps back to onImageClick.
 */
class ExpressOpinionPollActivity : AppCompatActivity(), OPEImageAdapter.OnImageClick {

    /**
     * Filled by AndroidInjection.inject in onCreate, which runs before the first loadQuestion call
     * that uses it.
     */
    @Inject
    lateinit var opinionPollExpressApi: OpinionPollExpressApi

    /**
     * Created in onCreate and set as the binding's viewModel; showMessage writes its message and
     * calls notifyChange so the bound layout refreshes.
     */
    private lateinit var errorViewModel: ErrorViewModel

    //Intent Data
    private var pollMasterId: Int = 0

    //API response data
    private var questionId = 0
    /**
     * Holds the id of the first question bound. After the first load it is rewritten only when the
     * same id comes back, so bindQuestion can tell when the user is on the first question and hide
     * Previous.
     */
    private var lastQuestionId = 0
    /**
     * Chooses the branch in both bindQuestion and getAnswer; the codes 1 to 10 are described in
     * bindQuestion's when.
     */
    private var questionType = 0
    /**
     * Set when a text-option question (type 1 or 2) is bound; getAnswer reads its optionModel for
     * those types only.
     */
    private var textAdapter: OPETextAdapter? = null
    /**
     * Set when an image-option question (type 5 or 6) is bound; getAnswer reads it for those
     * types, and onActivityResult refreshes one of its rows.
     */
    private var imageAdapter: OPEImageAdapter? = null

    /**
     * Taken from the model's minLength. Its meaning depends on the type: minimum lines for type 4,
     * minimum selections for types 2 and 6, lower bound for type 8. Zero turns off most of the
     * checks that use it.
     */
    private var minRange = 0
    /**
     * Taken from the model's maxLength. It is the character limit for types 3 and 4, the maximum
     * selections for types 2 and 6, and the upper bound for type 8.
     */
    private var maxRange = 0
    /**
     * Serialized answer to the current question. bindQuestion fills it from the server's stored
     * answerText, getAnswer overwrites it from the widgets, and loadQuestion sends it. The form
     * depends on the type: comma-joined option ids, plain text, "1" to "5" for a rating, one
     * option id for the spinner, or the yes/no label string.
     */
    private var answer: String = ""
    private var isRequired = false
    /**
     * The current question's options with isChecked restored from the stored answer. It is used by
     * getAnswer for the spinner position (type 9) and by onActivityResult. It is replaced only
     * when a question with options is bound.
     */
    private var options = ArrayList<OpinionPollOptionExpressModel>()

    /**
     * Read from the launching intent. When true, bindQuestion disables the text field, makes the
     * rating and yes/no radios unclickable and passes the flag to the adapters; for a spinner, it
     * lets an empty selection pass.
     */
    private var isSubmitted = false

    /**
     * Becomes true on the first bound question; together with lastQuestionId it decides whether
     * Previous is shown.
     */
    private var hasLoadedQuestion = false

    /**
     * Lazily captures the layout's own filters. The first read happens in resetTextLimits, before
     * any branch assigns a LengthFilter, so this always holds the layout default.
     */
    private val defaultTextFilters by lazy { findViewById<TextInputEditText>(R.id.editText).filters }
    /**
     * Same lazy capture for the counter limit; the first read also comes before any branch
     * overrides counterMaxLength.
     */
    private val defaultCounterMaxLength by lazy { findViewById<TextInputLayout>(R.id.txtInput).counterMaxLength }

    /**
     * One text field is shared by types 3, 4 and 8. Restoring the defaults stops a length limit
     * from an earlier question carrying over to the next one.
     */
    private fun resetTextLimits(editText: TextInputEditText) {
        editText.filters = defaultTextFilters
        findViewById<TextInputLayout>(R.id.txtInput).counterMaxLength = defaultCounterMaxLength
    }

    /**
     * Order matters: the content view and binding must exist before the view model is attached,
     * and injection must finish before the first loadQuestion call at the end of this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityOpinionPollExpressBinding>(this, R.layout.activity_opinion_poll_express)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        AndroidInjection.inject(this)
        errorViewModel = ErrorViewModel(this)
        binding.viewModel = errorViewModel

        // Missing extras leave pollMasterId at 0 and isSubmitted at false.
        intent?.let {
            if (intent.hasExtra("intent_poll_master_id")) {
                pollMasterId = intent.getIntExtra("intent_poll_master_id", 0)
            }
            if (intent.hasExtra("intent_poll_is_submitted")) {
                isSubmitted = intent.getBooleanExtra("intent_poll_is_submitted", false)
            }
        }

        // If getAnswer returns false it has already shown a snackbar, and no request is sent.
        findViewById<Button>(R.id.btnNextSubmit).setOnClickListener {
            if (getAnswer()) {
                loadQuestion()
            }
        }

        // Passing true makes most of getAnswer's required-checks pass, so the user can go back
        // with an incomplete answer; whatever they entered is still stored in answer and sent.
        findViewById<Button>(R.id.btnPrevSubmit).setOnClickListener {
            if (getAnswer(true))
                loadQuestion(true)
        }

        // The first request carries questionId 0 and an empty answer, so the server picks the
        // starting question.
        loadQuestion()
    }

    /**
     * Builds the request from the current state, so getAnswer must have run first for the user's
     * answer to be included. Each call observes the returned LiveData with this activity as the
     * lifecycle owner. Without a network it goes straight to the empty-state message.
     */
    private fun loadQuestion(isPrevious: Boolean = false) {
        if (isNetworkAvailable()) {
            // Cleared here and restored only by bindQuestion, so a response that does not bind a
            // question leaves it false.
            isRequired = false

            val body = OpinionPollBodyModel(pollMasterId, questionId, answer, isPrevious)
            opinionPollExpressApi.getQuestion(body).observe(this, Observer {
                when (it) {
                    is ApiResponse.Loading -> showLoadingViews()
                    is ApiResponse.Success -> bindQuestion(it.data)
                    is ApiResponse.ApiError -> showError(it.throwable)
                    is ApiResponse.NoInternet -> showError(null, getString(R.string.msg_no_internet))
                    is ApiResponse.ServerBusyError -> showError(it.throwable)
                    is ApiResponse.UnauthorizedError -> handleUnauthorized()
                    is ApiResponse.ConnectionError -> showError(null, it.error)
                }
            })
        } else {
            showMessage(getString(R.string.msg_no_internet))
        }
    }

    /**
     * Calls ViewUtils.a with true for the progress bar and false for every question container and
     * both buttons, the same set of views that showMessage handles.
     */
    private fun showLoadingViews() {
        ViewUtils.a(findViewById<ProgressBar>(R.id.progress), true)
        ViewUtils.a(findViewById<View>(R.id.empty), false)
        ViewUtils.a(findViewById<TextView>(R.id.textQuestion), false)
        ViewUtils.a(findViewById<RecyclerView>(R.id.recyclerView), false)
        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewText), false)
        ViewUtils.a(findViewById<Button>(R.id.btnNextSubmit), false)
        ViewUtils.a(findViewById<Button>(R.id.btnPrevSubmit), false)
        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewSwitch), false)
        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewSpinner), false)
        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewRating), false)
    }

    /**
     * A model with pollQuestionId of 1 or more is bound; a null model or an id of 0 or less closes
     * the activity. Binding first copies the state getAnswer depends on, then sets the Previous
     * and Next buttons, restores the option checks and configures the widget for the question
     * type.
     */
    private fun bindQuestion(data: OpinionPollExpressModel?) {
        ViewUtils.a(findViewById<ProgressBar>(R.id.progress), false)
        ViewUtils.a(findViewById<View>(R.id.empty), false)

        // Every field getAnswer reads is replaced here; a null answerText becomes "", so later
        // isNotEmpty checks treat it as unanswered.
        data?.also { model ->
            if (model.pollQuestionId >= 1) {
                isRequired = model.isRequired
                minRange = model.minLength
                maxRange = model.maxLength
                questionType = model.questionType
                questionId = model.pollQuestionId
                answer = model.answerText ?: ""

                ViewUtils.a(findViewById<TextView>(R.id.textQuestion), true)
                findViewById<TextView>(R.id.textQuestion).text = model.questionText

                // Example: the first question has id 12, so the else branch hides Previous and
                // records 12. Next returns id 15, so Previous is shown. Going back to id 12 takes
                // the else branch again and hides Previous.
                if (hasLoadedQuestion
                        && lastQuestionId != model.pollQuestionId) {
                    ViewUtils.a(findViewById<Button>(R.id.btnPrevSubmit), true)
                } else {
                    ViewUtils.a(findViewById<Button>(R.id.btnPrevSubmit), false)
                    hasLoadedQuestion = true
                    lastQuestionId = model.pollQuestionId
                }

                // nextQuestionId -1 relabels the button Submit, but the same click handler runs;
                // submitting is still a loadQuestion call.
                findViewById<Button>(R.id.btnNextSubmit).also {
                    ViewUtils.a(it, true)
                    if (model.nextQuestionId == -1) {
                        it.text = getString(R.string.label_submit)
                    } else {
                        it.text = getString(R.string.label_next)
                    }
                }

                // Each option's isChecked is set from whether TextUtils.a on the stored answer and
                // "," contains its pollOptionId. A null result leaves the option unchecked. The
                // same option objects are passed on to the adapters below.
                if ((model.pollOption ?: arrayListOf()).isNotEmpty()) {
                    options.clear()
                    val storedAnswers = TextUtils.a(answer, ",")
                    val interimOptions = ArrayList<OpinionPollOptionExpressModel>()
                    (model.pollOption ?: arrayListOf()).forEach {
                        it.isChecked = storedAnswers?.contains(it.pollOptionId) ?: false
                        interimOptions.add(it)
                    }
                    // Keeps the original order of model.pollOption, which the spinner branch in
                    // getAnswer relies on to map a position back to an option.
                    options = ArrayList(interimOptions)
                }

                when (model.questionType) {
                    // Differs from type 2 only in the true passed as the adapter's third argument.
                    1 -> { //single choice questions with text options
                        if ((model.pollOption ?: arrayListOf()).isNotEmpty()) {
                            findViewById<RecyclerView>(R.id.recyclerView).also {
                                ViewUtils.a(it, true)
                                textAdapter = OPETextAdapter(this@ExpressOpinionPollActivity, (model.pollOption ?: arrayListOf()),
                                        true, isSubmitted)
                                it.layoutManager = LinearLayoutManager(this@ExpressOpinionPollActivity)
                                it.adapter = textAdapter
                            }
                        } else {
                            showMessage(getString(R.string.msg_no_internet))
                        }
                    }
                    2 -> { //multiple choice questions with text options
                        if ((model.pollOption ?: arrayListOf()).isNotEmpty()) {
                            findViewById<RecyclerView>(R.id.recyclerView).also {
                                ViewUtils.a(it, true)
                                textAdapter = OPETextAdapter(this@ExpressOpinionPollActivity, (model.pollOption ?: arrayListOf()),
                                        false, isSubmitted)
                                it.layoutManager = LinearLayoutManager(this@ExpressOpinionPollActivity)
                                it.adapter = textAdapter
                            }
                        } else {
                            showMessage(getString(R.string.msg_no_internet))
                        }
                    }
                    3 -> { //single line text
                        // Only disables; this branch never re-enables the field.
                        if (isSubmitted) {
                            findViewById<TextInputEditText>(R.id.editText).isEnabled = false
                        }

                        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewText), true)
                        findViewById<TextInputEditText>(R.id.editText).also {
                            // The limits are reset before setText so that a LengthFilter left from
                            // an earlier question cannot cut off the restored answer.
                            it.text?.clear()
                            resetTextLimits(it)
                            it.setText(answer)
                            it.setSingleLine(true)
                            it.inputType = InputType.TYPE_CLASS_TEXT
                            it.setLines(1)
                            // The length limit is applied only to required questions with a
                            // nonzero maxRange. For example, maxRange 50 sets both the counter and
                            // the filter to 50; otherwise the layout defaults restored above stay.
                            if (isRequired) {
                                if (maxRange != 0) {
                                    findViewById<TextInputLayout>(R.id.txtInput).counterMaxLength = maxRange
                                    it.filters = arrayOf(InputFilter.LengthFilter(maxRange))
                                }
                            }
                        }
                    }
                    4 -> { //multiline text
                        if (isSubmitted) {
                            findViewById<TextInputEditText>(R.id.editText).isEnabled = false
                        }

                        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewText), true)
                        findViewById<TextInputEditText>(R.id.editText).also {
                            it.text?.clear()
                            resetTextLimits(it)
                            it.setText(answer)
                            it.setSingleLine(false)
                            it.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE

                            // Four lines is the default. A required question with nonzero minRange
                            // and maxRange instead gets minRange lines and a maxRange character
                            // limit, for example 6 lines and 500 characters.
                            it.setMinLines(4)
                            if (isRequired) {
                                if (minRange != 0 && maxRange != 0) {
                                    it.setMinLines(minRange)
                                    findViewById<TextInputLayout>(R.id.txtInput).counterMaxLength = maxRange
                                    it.filters = arrayOf(InputFilter.LengthFilter(maxRange))
                                }
                            }
                            it.setHorizontallyScrolling(false)
                        }
                    }
                    5 -> { //single choice questions with image options
                        if ((model.pollOption ?: arrayListOf()).isNotEmpty()) {
                            findViewById<RecyclerView>(R.id.recyclerView).also {
                                ViewUtils.a(it, true)
                                imageAdapter = OPEImageAdapter(this@ExpressOpinionPollActivity, (model.pollOption ?: arrayListOf()),
                                        true, this@ExpressOpinionPollActivity, isSubmitted)
                                // Two-column grid. The activity is passed as the OnImageClick
                                // listener, so image taps reach onImageClick.
                                val layoutManager = GridLayoutManager(this@ExpressOpinionPollActivity, 2)
                                it.layoutManager = layoutManager
                                it.adapter = imageAdapter
                            }
                        } else {
                            showMessage(getString(R.string.msg_no_internet))
                        }
                    }
                    6 -> { //multiple choice questions with image options
                        if ((model.pollOption ?: arrayListOf()).isNotEmpty()) {
                            findViewById<RecyclerView>(R.id.recyclerView).also {
                                ViewUtils.a(it, true)
                                imageAdapter = OPEImageAdapter(this@ExpressOpinionPollActivity, (model.pollOption ?: arrayListOf()),
                                        false, this@ExpressOpinionPollActivity, isSubmitted)
                                val layoutManager = GridLayoutManager(this@ExpressOpinionPollActivity, 2)
                                it.layoutManager = layoutManager
                                it.adapter = imageAdapter
                            }
                        } else {
                            showMessage(getString(R.string.msg_no_internet))
                        }
                    }
                    // The rating is stored as "1" to "5", in the order terrible, bad, okay, good,
                    // great; getAnswer writes it back in the same order.
                    7 -> { //rating questions
                        if (isSubmitted) {
                            findViewById<RadioButton>(R.id.radio_button_terrible).isClickable = false
                            findViewById<RadioButton>(R.id.radio_button_bad).isClickable = false
                            findViewById<RadioButton>(R.id.radio_button_okay).isClickable = false
                            findViewById<RadioButton>(R.id.radio_button_good).isClickable = false
                            findViewById<RadioButton>(R.id.radio_button_great).isClickable = false
                        }
                        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewRating), true)

                        // Cleared first so that a rating from the previous question does not stay
                        // checked when this one has none.
                        findViewById<RadioGroup>(R.id.radioGroupRating).clearCheck()
                        if (answer.isNotEmpty() && answer.toInt() > 0 && answer.toInt() <= 5) {
                            when (answer.toInt()) {
                                1 -> {
                                    findViewById<RadioButton>(R.id.radio_button_terrible).isChecked = true
                                }
                                2 -> {
                                    findViewById<RadioButton>(R.id.radio_button_bad).isChecked = true
                                }
                                3 -> {
                                    findViewById<RadioButton>(R.id.radio_button_okay).isChecked = true
                                }
                                4 -> {
                                    findViewById<RadioButton>(R.id.radio_button_good).isChecked = true
                                }
                                5 -> {
                                    findViewById<RadioButton>(R.id.radio_button_great).isChecked = true
                                }
                            }
                        }
                    }
                    8 -> { //number text
                        if (isSubmitted) {
                            findViewById<TextInputEditText>(R.id.editText).isEnabled = false
                        }

                        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewText), true)
                        findViewById<TextInputEditText>(R.id.editText).also {
                            it.text?.clear()
                            resetTextLimits(it)
                            // The stored number is restored only when it is a positive value; for
                            // example, "0" leaves the field empty.
                            if (answer.isNotEmpty() && answer.toLong() > 0) {
                                it.setText(answer)
                            }
                            it.setSingleLine(true)
                            it.inputType = InputType.TYPE_CLASS_NUMBER
                            it.setLines(1)
                        }
                    }
                    // The placeholder at index 0 shifts every option by one, so spinner position p
                    // means option p-1, which is the mapping getAnswer uses.
                    9 -> { //single choice spinner questions
                        if ((model.pollOption ?: arrayListOf()).isNotEmpty()) {
                            ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewSpinner), true)

                            // This local list shadows the options field; getAnswer reads the
                            // field, which holds the same options in the same order.
                            val options = (model.pollOption ?: arrayListOf()).map { it.optionText }
                            val dataArray = arrayListOf<String?>("Select option").apply { addAll(options) }

                            val selectedOptionText = (model.pollOption ?: arrayListOf()).filter { it.pollOptionId == answer }
                                    .map { it.optionText }

                            // Example: options A (id "10") and B (id "11") with answer "11" give
                            // text B at index 2, which is selected. With no match the index is -1,
                            // and the selection is not set.
                            val selectedPosition = dataArray.indexOf(selectedOptionText.firstOrNull())
                            val adapter = ArrayAdapter<String>(this@ExpressOpinionPollActivity, android.R.layout.simple_spinner_dropdown_item, dataArray)
                            findViewById<Spinner>(R.id.spinnerPicker).also {
                                it.adapter = adapter
                                // Position 0 is the placeholder and is never set explicitly.
                                if (selectedPosition > 0 && selectedPosition < adapter.count) {
                                    it.setSelection(selectedPosition)
                                }
                            }
                        } else {
                            showMessage(getString(R.string.msg_no_internet))
                        }
                    }
                    // The yes/no answer is stored as the localized label string, so it is compared
                    // with label_opinion_poll_yes; any other non-empty value checks No.
                    10 -> { //Switch question
                        if (isSubmitted) {
                            findViewById<RadioButton>(R.id.radio_button_yes).isClickable = false
                            findViewById<RadioButton>(R.id.radio_button_no).isClickable = false
                        }
                        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewSwitch), true)
                        // Cleared first so that a choice from the previous question is not carried
                        // over.
                        findViewById<RadioGroup>(R.id.radioGroupGender).clearCheck()
                        if (answer.isNotEmpty()) {
                            if (answer == getString(R.string.label_opinion_poll_yes)) {
                                findViewById<RadioButton>(R.id.radio_button_yes).isChecked = true
                            } else {
                                findViewById<RadioButton>(R.id.radio_button_no).isChecked = true
                            }
                        }
                    }
                }

            } else if (model.pollQuestionId <= 0) {
                finish()
            }
        } ?: run {
            finish()
        }
    }

    /**
     * Reads the widget for questionType into answer and returns true when navigation may go ahead.
     * On false it has shown a snackbar and answer may be unchanged or partly updated. Any type not
     * listed passes without touching answer.
     */
    private fun getAnswer(isPrevious: Boolean = false): Boolean {
        when (questionType) {
            1 -> {
                // Passes if the question is not required, if going back, or if at least one option
                // is checked. The answer is the checked ids joined by commas, or "" without an
                // adapter.
                val selectedOptions = textAdapter?.optionModel?.filter { it.isChecked }?.map { it.pollOptionId }
                if ((isRequired && !selectedOptions.isNullOrEmpty()) || !isRequired || isPrevious) {
                    answer = textAdapter?.optionModel?.filter { it.isChecked }
                            ?.joinToString(",") { it.pollOptionId } ?: ""
                    return true
                } else {
                    findViewById<TextInputEditText>(R.id.editText).showSnackbar("Please select any one")
                }
            }
            2 -> {
                val selectedOptions = textAdapter?.optionModel?.filter { it.isChecked }?.map { it.pollOptionId }
                // Any non-required question, any step back, or any question with both ranges at 0
                // passes. Otherwise, for a required question, the count of checked options must be
                // within minRange..maxRange. Example: min 2, max 3 and one checked shows "Please
                // select range of 2 - 3"; two checked passes.
                if (minRange == 0 && maxRange == 0
                        || (isRequired && (selectedOptions != null && selectedOptions.size >= minRange && selectedOptions.size <= maxRange))
                        || (!isRequired && (selectedOptions != null && selectedOptions.isNotEmpty() && selectedOptions.size >= minRange && selectedOptions.size <= maxRange))
                        || !isRequired
                        || isPrevious
                ) {
                    answer = textAdapter?.optionModel?.filter { it.isChecked }
                            ?.joinToString(",") { it.pollOptionId } ?: ""
                    return true
                } else {
                    findViewById<TextInputEditText>(R.id.editText).showSnackbar("Please select range of $minRange - $maxRange")
                }
            }
            // Both passing paths store the raw text. Only a required question with an empty field,
            // on Next, is blocked.
            3, 4 -> {
                val textView = findViewById<TextInputEditText>(R.id.editText)
                if (isRequired && textView.text.toString().isNotEmpty()) {
                    answer = textView.text.toString()
                    return true
                } else if (!isRequired || isPrevious) {
                    answer = textView.text.toString()
                    return true
                } else {
                    textView.showSnackbar("Please enter the value")
                }
            }
            // Same rule as type 1, but it reads the image adapter's options.
            5 -> {
                val selectedOptions = imageAdapter?.optionModel?.filter { it.isChecked }?.map { it.pollOptionId }
                if ((isRequired && selectedOptions != null && selectedOptions.isNotEmpty()) || !isRequired || isPrevious) {
                    answer = imageAdapter?.optionModel?.filter { it.isChecked }
                            ?.joinToString(",") { it.pollOptionId } ?: ""
                    return true
                } else {
                    findViewById<TextInputEditText>(R.id.editText).showSnackbar("Please select any one")
                }
            }
            6 -> {
                val selectedOptions = imageAdapter?.optionModel?.filter { it.isChecked }?.map { it.pollOptionId }
                if (minRange == 0 && maxRange == 0
                        || (isRequired && (selectedOptions != null && selectedOptions.size >= minRange && selectedOptions.size <= maxRange))
                        || (!isRequired && (selectedOptions != null && selectedOptions.isNotEmpty() && selectedOptions.size >= minRange && selectedOptions.size <= maxRange))
                        || !isRequired
                        || isPrevious
                ) {
                    answer = imageAdapter?.optionModel?.filter { it.isChecked }
                            ?.joinToString(",") { it.pollOptionId } ?: ""
                    return true
                } else {
                    findViewById<TextInputEditText>(R.id.editText).showSnackbar("Please select range of $minRange - $maxRange")
                }
            }
            // The first checked button in this order wins; with none checked, answer becomes ""
            // before the required-check runs.
            7 -> { //rating
                when {
                    findViewById<RadioButton>(R.id.radio_button_terrible).isChecked -> answer = "1"
                    findViewById<RadioButton>(R.id.radio_button_bad).isChecked -> answer = "2"
                    findViewById<RadioButton>(R.id.radio_button_okay).isChecked -> answer = "3"
                    findViewById<RadioButton>(R.id.radio_button_good).isChecked -> answer = "4"
                    findViewById<RadioButton>(R.id.radio_button_great).isChecked -> answer = "5"
                    else -> answer = ""
                }

                // Like the other types, Previous lets an empty required rating through.
                if (isRequired && answer.isEmpty() && !isPrevious) {
                    findViewById<TextInputEditText>(R.id.editText).showSnackbar("Please select any one")
                } else {
                    return true
                }
            }
            // The range is checked only when both bounds are nonzero and the field is not empty.
            // Example: range 10 to 100 and input "5" blocks Next, but Previous stores "5". A
            // required empty field is blocked in both directions.
            8 -> {
                val textView = findViewById<TextInputEditText>(R.id.editText)
                val tempAnswer = textView.text.toString()
                if (isRequired && tempAnswer.isEmpty()) {
                    textView.showSnackbar("Please enter the value")
                } else if (minRange != 0 && maxRange != 0
                        && tempAnswer.isNotEmpty()
                        && (tempAnswer.toLong() < minRange || tempAnswer.toLong() > maxRange)
                ) {
                    if (!isPrevious) {
                        textView.showSnackbar("Please select range of $minRange - $maxRange")
                    } else {
                        answer = tempAnswer
                        return true
                    }
                } else {
                    answer = tempAnswer
                    return true
                }
            }
            // Going back returns without reading the spinner, so answer keeps the value loaded by
            // bindQuestion.
            9 -> { //spinner selection
                if (isPrevious) {
                    return true
                } else if (options.size > 0
                        && findViewById<Spinner>(R.id.spinnerPicker).selectedItemPosition > 0
                        && options.size >= findViewById<Spinner>(R.id.spinnerPicker).selectedItemPosition) {
                    // Position p maps to options[p-1] because of the placeholder; for example, p =
                    // 2 stores the id of the second option.
                    answer = options[findViewById<Spinner>(R.id.spinnerPicker).selectedItemPosition - 1].pollOptionId
                    return true
                } else if (!isSubmitted && isRequired) {
                    findViewById<TextInputEditText>(R.id.editText).showSnackbar("Please select any one")
                } else {
                    answer = ""
                    return true
                }
            }
            // Always passes. The answer starts as the No label, so an unanswered question is sent
            // as No unless Yes is checked.
            10 -> { //yes/no question
                answer = getString(R.string.label_opinion_poll_no)
                if (findViewById<RadioButton>(R.id.radio_button_no).isChecked) {
                    answer = getString(R.string.label_opinion_poll_no)
                    return true
                } else if (findViewById<RadioButton>(R.id.radio_button_yes).isChecked) {
                    answer = getString(R.string.label_opinion_poll_yes)
                }
                return true
            }
            else -> return true
        }
        return false
    }

    /**
     * Calls ViewUtils.a with true for R.id.empty and false for the progress bar, every question
     * container and both buttons. It then pushes the message through errorViewModel so the bound
     * layout shows it.
     */
    private fun showMessage(message: String) {
        ViewUtils.a(findViewById<ProgressBar>(R.id.progress), false)
        ViewUtils.a(findViewById<View>(R.id.empty), true)
        ViewUtils.a(findViewById<TextView>(R.id.textQuestion), false)
        ViewUtils.a(findViewById<RecyclerView>(R.id.recyclerView), false)
        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewText), false)
        ViewUtils.a(findViewById<Button>(R.id.btnNextSubmit), false)
        ViewUtils.a(findViewById<Button>(R.id.btnPrevSubmit), false)
        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewSwitch), false)
        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewSpinner), false)
        ViewUtils.a(findViewById<LinearLayout>(R.id.cardViewRating), false)
        errorViewModel.message = message
        errorViewModel.notifyChange()
    }

    /**
     * A throwable's message is preferred, with msg_server_error when the message is null; without
     * a throwable, the given error string is shown, "" by default.
     */
    private fun showError(throwable: Throwable?, error: String = "") {
        if (throwable != null) {
            showMessage(throwable.message ?: getString(R.string.msg_server_error))
        } else showMessage(error)
    }

    /**
     * Up navigation closes the screen without running getAnswer, so the current answer is not
     * sent.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the zoom screen with the option and its list position under request code 101;
     * onActivityResult expects the same position back.
     */
    override fun onImageClick(model: OpinionPollOptionExpressModel, position: Int) {
        Intent(this@ExpressOpinionPollActivity, ZoomImageActivity::class.java).also {
            it.putExtra("intent_poll_option_model", model)
            it.putExtra("intent_poll_position", position)
            startActivityForResult(it, 101)
        }
    }

    /**
     * Acts only on request 101 and only when both extras are present. The returned position
     * indexes options, which holds the same option objects that were passed to the image adapter
     * as model.pollOption. The row is then redrawn with notifyItemChanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101
                && data != null
                && data.hasExtra("intent_poll_position")
                && data.hasExtra("intent_poll_boolean")) {

            val position = data.getIntExtra("intent_poll_position", 0)
            val selected = data.getBooleanExtra("intent_poll_boolean", false)

            options[position].isChecked = selected
            imageAdapter?.notifyItemChanged(position)
        }
    }
}
