/*
 * The activity runs the app's main screen: a content area where fragments are swapped in through
 * showFragment, a toolbar that switches between a logo, a title and a search field, and a
 * navigation drawer built from HomeProductViewModel groups. Each launch or new intent goes through
 * handleIntent. It stores the category and dynamic home data from the extras, rebuilds the drawer
 * and may open a target fragment. Typing in the search field calls homeApi.getSearchResults and
 * fills the autocomplete dropdown, and picking an entry opens a filtered product list. Drawer
 * rows, menu items and fragments call back into the activity. They share the categories list, the
 * login keys in sharedPrefs and the single cartFragment. Every fragment gets applyTitle as its
 * title callback.
 */
package com.sellatro.globalretailer.home

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.support.transition.Fade
import android.support.transition.TransitionManager
import android.support.transition.TransitionSet
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import com.celites.kutils.isEmptyString
import com.celites.kutils.logIt
import com.celites.kutils.remove
import com.celites.kutils.showToast
import com.celites.kutils.visibility
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.vision.barcode.Barcode
import com.jakewharton.rxbinding2.widget.RxAutoCompleteTextView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.cyvitia.perfectmother.utils.FirebaseVersionChecker
import com.cyvitia.perfectmother.versioncheck.VersionCheckUtils
import com.xwray.groupie.ExpandableGroup
import com.sellatro.globalretailer.BuildConfig
import com.sellatro.globalretailer.MyProfileFragment
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.Store360Activity
import com.sellatro.globalretailer.barcodereader.BarcodeCaptureActivity
import com.sellatro.globalretailer.cart.Cart
import com.sellatro.globalretailer.cart.CartFragment
import com.sellatro.globalretailer.category.CategoryFragment
import com.sellatro.globalretailer.commons.ApiResponse
import com.sellatro.globalretailer.commons.extensions.getUserModel
import com.sellatro.globalretailer.commons.extensions.handleUnauthorized
import com.sellatro.globalretailer.commons.extensions.htmlToStr
import com.sellatro.globalretailer.commons.extensions.parseProperties
import com.sellatro.globalretailer.commons.extensions.popBackStackTo
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.commons.extensions.showServerBusyError
import com.sellatro.globalretailer.commons.extensions.showSnackbar
import com.sellatro.globalretailer.commons.extensions.toArrayList
import com.sellatro.globalretailer.commons.extensions.toIntSafely
import com.sellatro.globalretailer.databinding.ActivityHomeBinding
import com.sellatro.globalretailer.dealerlogin.DealerLoginActivity
import com.sellatro.globalretailer.drawer.model.DrawerListModel
import com.sellatro.globalretailer.drawer.recyclerviewmodel.DrawerOtherListModel
import com.sellatro.globalretailer.drawer.recyclerviewmodel.HeaderProfileModel
import com.sellatro.globalretailer.drawer.recyclerviewmodel.NavChildModel
import com.sellatro.globalretailer.drawer.recyclerviewmodel.NavHeaderModel
import com.sellatro.globalretailer.drawer.recyclerviewmodel.NavSubHeaderModel
import com.sellatro.globalretailer.drawer.viewmodel.DrawerListViewModel
import com.sellatro.globalretailer.drawer.viewmodel.HomeProductViewModel
import com.sellatro.globalretailer.drawer.viewmodel.NavSubItemViewModel
import com.sellatro.globalretailer.favourite.FavoriteFragment
import com.sellatro.globalretailer.gift.GiftCouponActivity
import com.sellatro.globalretailer.home.models.SearchModel
import com.sellatro.globalretailer.justforyou.JustForYouFragment
import com.sellatro.globalretailer.myaccount.MyAccountActivity
import com.sellatro.globalretailer.offers.OffersFragment
import com.sellatro.globalretailer.offers.models.OfferModel
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListActivity
import com.sellatro.globalretailer.orderhistory.HistoryActivity
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.productlisting.models.ProductListRequest
import com.sellatro.globalretailer.productlisting.models.Property
import com.sellatro.globalretailer.remoteconfig.SettingAPIConfig
import com.sellatro.globalretailer.search.SearchAutoCompleteAdapter
import com.sellatro.globalretailer.signin.SignInActivity
import com.sellatro.globalretailer.splash.SplashApi
import com.sellatro.globalretailer.splash.models.CategoryModel
import com.sellatro.globalretailer.splash.models.GroupItemModel
import com.sellatro.globalretailer.splash.models.HomeMainModel
import com.sellatro.globalretailer.utils.hideKeyboard
import com.sellatro.globalretailer.utils.showKeyboard
import com.sellatro.globalretailer.wallet.history.WalletHistoryActivity
import com.sellatro.globalretailer.zoomimage.ViewImageActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.android.synthetic.main.common_toolbar.*
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * The drawer models call back through these listener interfaces; buildDrawer passes this activity
 * as the listener whenever it creates header, child and other-list rows.
 */
class HomeActivity : AppCompatActivity(), HeaderProfileModel.DrawerHeaderClickListener, HeaderProfileModel.DrawerRowHomeClickListener,
        DrawerListViewModel.DrawerRowClickListener, DrawerListViewModel.DrawerRowClickPlusListener,
        NavSubItemViewModel.ChangeDrawerClick {
  /**
   * Runs the same click handler that initSearchManager puts on homeAsUp, so callers outside the
   * toolbar can leave search mode the same way the back arrow does.
   */
  fun performHomeAsUpClick() {
    homeAsUp.performClick()
  }

  /**
   * Returns the list the adapter currently holds, the one showSearchDropdown last set, so a
   * clicked dropdown position indexes exactly the rows on screen, section rows included.
   */
  private fun getSearchItems(): ArrayList<SearchModel> {
    return adapter.items
  }

  /**
   * Exact matches go first. If any other results remain, a section row titled
   * header_other_products comes before them. Example: [A exact, B, C] becomes [A, section, B, C];
   * [A exact] stays [A] with no section; [B, C] becomes [section, B, C].
   */
  private fun showSearchDropdown(list: ArrayList<SearchModel>) {
    val partition =
            list.partition { it.isExcatMatch }
    val items = arrayListOf<SearchModel>()
    items.addAll(partition.first)
    if (partition.second.isNotEmpty()) {
      items.add(SearchModel().apply {
        isSection = true
        resultText = getString(R.string.header_other_products)
      })
      items.addAll(partition.second)
    }
    // The adapter items are replaced and the adapter is notified before showDropDown, so the
    // dropdown opens already showing the new rows.
    adapter.items = items.toArrayList()
    adapter.notifyDataSetChanged()
    searchView.showDropDown()
  }

  /**
   * Set by the first back press on the root entry and cleared by a delayed task 2000 ms later; a
   * second press while it is true finishes the activity.
   */
  private var backPressedOnce: Boolean = false

  @Inject
  lateinit var homeApi: HomeApi
  @Inject
  lateinit var splashApi: SplashApi
  @Inject
  lateinit var sharedPrefs: SharedPreferences
  /**
   * Returns the extras of the last intent handleIntent accepted; this stays null until an intent
   * with extras arrives.
   */
  fun getIntentExtras(): Bundle? {
    return intentExtras
  }

  private var intentExtras: Bundle? = null
  private var homeMainModels: ArrayList<HomeMainModel>? = null
  /**
   * Null is ignored, so an intent without the dynamic array never wipes models already held.
   */
  private fun setHomeMainModels(value: ArrayList<HomeMainModel>?): Unit {
    if (value != null)
      this.homeMainModels = value
  }

  private var categories: ArrayList<CategoryModel>? = null

  fun getCategories(): ArrayList<CategoryModel>? {
    return categories
  }

  /**
   * Same rule as for the home models: null keeps the previous list. handleIntent and a successful
   * fetchCategories both write through here.
   */
  fun setCategories(value: ArrayList<CategoryModel>?): Unit {
    if (value != null) {
      this.categories = value
    }
  }

  /**
   * Set by buildDrawer: true once category groups were added, or when the build does not need
   * categories. onDrawerOpened rebuilds the drawer while this is false.
   */
  private var categoriesReady: Boolean = false

  fun isCategoriesReady(): Boolean {
    return categoriesReady
  }

  private var binding: ActivityHomeBinding? = null

  /**
   * Injection comes first so homeApi, splashApi and sharedPrefs are ready before setupHomeFragment
   * reaches handleIntent and buildDrawer, both of which read sharedPrefs.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    // The synthetic view references and the lazy findViewById fields below only resolve after the
    // content view is set here.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
    setSupportActionBar(toolbar)
    // The layout binds to homeProductViewModel, whose groups make up the drawer list that
    // buildDrawer fills.
    binding?.viewModel = homeProductViewModel
    initSearchManager()
    setupHomeFragment()
    initVersionChecker()
    // cartFragment is one instance kept for the activity's life, so its title callback only needs
    // to be wired once.
    cartFragment.titleSetterFun = { applyTitle(it) }
  }

  private fun initVersionChecker() {
    VersionCheckUtils.fetchVersion(FirebaseVersionChecker(this))
  }


  /**
   * homeAsUp is the way out of search mode: it hides itself and the field, shows the logo again,
   * clears the text, dismisses the search popup and hides the keyboard.
   */
  private fun initSearchManager() {
    homeAsUp.setOnClickListener {
      it.visibility = View.GONE
      searchView.visibility = View.GONE
      llLogo.visibility = View.VISIBLE
      // Clearing the text fires a text-change event, but the emptiness check in that subscription
      // keeps it from starting a search.
      searchView.setText("")
      popUp.dismiss()
      hideKeyboard()
    }

    // The dropdown spans the full width and hangs from the toolbar rather than from the field
    // itself.
    searchView.dropDownWidth = ViewGroup.LayoutParams.MATCH_PARENT
    searchView.setDropDownAnchor(toolbar.id)
    searchView.setDropDownBackgroundResource(R.color.white)
    searchView.setAdapter(adapter)

    // The clicked position indexes getSearchItems(). When apiParam parses to properties, a product
    // list opens, filtered by them and titled with the result text with its HTML stripped. A row
    // with null apiParam opens nothing. Either way, search is then closed.
    RxAutoCompleteTextView.itemClickEvents(searchView)
            .subscribe {
              val searchModel = getSearchItems()[it.position()]
              val property = searchModel.apiParam?.parseProperties()
              property?.let {
                val productListRequest = ProductListRequest().copy(filterCriteria = property)
                val bundle = Bundle()
                bundle.putParcelable("productListRequest", productListRequest)
                bundle.putString("productListTitle", Html.fromHtml(searchModel.resultText).toString())
                showFragment(
                        R.id.content, ProductListFragment.newInstance(bundle) { applyTitle(it) },
                        addToBackStack = true
                )
              }
              // This runs for every clicked row, so after any selection the popup is gone and the
              // toolbar is back to its logo.
              popUp.dismiss()
              homeAsUp.performClick()
              println("Selected Item : ${searchModel.resultText}")
            }

    // While the view writes a chosen entry's text into the field, isPerformingCompletion is true,
    // so a selection does not start another search. Empty text is skipped too. Every other change
    // fires a separate request with its own observer.
    RxTextView.textChanges(searchView)
            .map { it }
            .subscribe {
              if (!searchView.isPerformingCompletion && it.isNotEmpty()) {
                fetchSearchResults(it.toString())
              }
            }
  }

  /**
   * This is the single title entry point handed to every fragment as its title setter.
   */
  fun applyTitle(title: String?) {
    updateTitleView(title)
  }

  /**
   * The fade transition on the toolbar animates the swap. A null or empty title shows the logo.
   * Any other title is converted from HTML, shown instead of the logo and marked selected, which a
   * TextView requires before marquee text scrolls.
   */
  private fun updateTitleView(title: String?) {
    val transitionSet = TransitionSet()
    transitionSet.addTransition(Fade())
    TransitionManager.beginDelayedTransition(toolbar as ViewGroup, transitionSet)

    if ((title ?: "").isEmptyString()) {
      tvTitle.visibility(false)
      logo.visibility(true)
    } else {
      tvTitle.text = title?.htmlToStr()
      tvTitle.isSelected = true
      tvTitle.visibility(true)
      logo.visibility(false)
    }
  }

  /**
   * The home fragment is shown under the tag "Home", which showHomeFragment later pops back to.
   * The launch extras become its arguments, so it sees the same data handleIntent reads next.
   */
  private fun setupHomeFragment() {
    showFragment(R.id.content, HomeFragment().apply {
      titleSetter = { applyTitle(it) }
      if (intent != null && intent.extras != null) {
        arguments = intent.extras
      }
    }, "Home", true)
    handleIntent(intent)
  }

  /**
   * Android does not replace getIntent() here unless setIntent is called, so onCategoryClick and
   * openProductList still read isFilterVisible from the launch intent while these extras go to
   * handleIntent.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  /**
   * The drawer toggle is set up on every call, even when the intent carries no extras. After that,
   * the extras are stored, categories and home models are copied from them, and the drawer is
   * rebuilt with that data. Each flag below can then push its own fragment in turn: cart, offers,
   * product detail and out-of-stock.
   */
  private fun handleIntent(intent: Intent?) {
    setupDrawerToggle()
    if (intent == null || intent.extras == null) {
      return
    }
    intentExtras = intent.extras
    if (intentExtras?.containsKey("intent_object_category") == true) {
      setCategories(intentExtras?.getParcelableArrayList<CategoryModel>("intent_object_category"))
    }
    if (intentExtras?.containsKey("intent_dynamic_array") == true) {
      setHomeMainModels(intentExtras?.getParcelableArrayList<HomeMainModel>("intent_dynamic_array"))
    }
    buildDrawer()
    if (intentExtras?.containsKey("intent_login_action") == true) {
      // The cart opens only when the action names CartFragment, the cart holds at least one item
      // and the cached cart fragment is not already visible.
      val action = intentExtras?.getString("intent_login_action", "") ?: ""
      if (action.contains("CartFragment") && Cart.itemCount > 0 && !cartFragment.isVisible) {
        showFragment(R.id.content, cartFragment, "Cart", addToBackStack = true)
      }
    }
    if (intentExtras?.containsKey("intent_is_offer") == true && intentExtras?.getBoolean("intent_is_offer", false)!!) {
      val offersFragment = OffersFragment()
      offersFragment.titleSetterFun = { applyTitle(it) }
      showFragment(R.id.content, offersFragment, addToBackStack = true, isClear = true)
    }
    if (intentExtras?.containsKey("productId") == true) {
      // Bundle.getInt returns 0 when the key holds a value of another type, and that 0 is passed
      // on as the productId.
      val productId = intentExtras?.getInt("productId") ?: 0
      val argument = Bundle()
      argument.putInt("productId", productId)
      showFragment(R.id.content, ProductDetailFragment.newInstance(argument) { applyTitle(it) }, addToBackStack = true)
    }

    // Out-of-stock intents first clear the notification flag, as the Just For You drawer row does,
    // then show that same fragment.
    if (intentExtras?.containsKey("intent_out_of_stock") == true && intentExtras?.getBoolean("intent_out_of_stock") == true) {
      handleNotificationFlag()
      showFragment(R.id.content, JustForYouFragment().apply {
        titleSetterFun = { applyTitle(it) }
      }, addToBackStack = true, isClear = true)
    }
  }

  /**
   * This acts only when is_notification is true. Removing the key means the next buildDrawer
   * passes false for notifications. The drawer groups are cleared and the adapter refreshed, the
   * same sequence notificationReceiver runs.
   */
  private fun handleNotificationFlag() {
    if (sharedPrefs.getBoolean("is_notification", false)) {
      sharedPrefs.remove("is_notification")
      homeProductViewModel.clearGroups()
      homeProductViewModel.adapter.notifyDataSetChanged()
      homeProductViewModel.setVisible(true)
    }
  }

  /**
   * The request codes voiceRequestCode, barcodeRequestCode and orderHistoryRequestCode differ, and
   * handleActivityResult dispatches on them.
   */
  private var voiceRequestCode = 100
  /**
   * Launches the barcode scanner; the scanned value comes back through handleActivityResult under
   * barcodeRequestCode.
   */
  private var barcodeSearchAction: () -> Unit = {
    val intent = Intent(this, BarcodeCaptureActivity::class.java)
    startActivityForResult(intent, barcodeRequestCode)
  }
  /**
   * startActivityForResult throws ActivityNotFoundException when no app handles speech
   * recognition, so a toast says speech input is unsupported instead.
   */
  private var voiceSearchAction: () -> Unit = {
    try {
      startActivityForResult(buildVoiceIntent(), voiceRequestCode)
    } catch (e: ActivityNotFoundException) {
      showToast("", getString(R.string.speech_not_supported))
    }
  }

  private var imageSearchAction: () -> Unit = {

  }

  private var barcodeRequestCode = 9001

  /**
   * One popup, created on first use and reused. showPopup sets its content each time, and leaving
   * search or getting results dismisses it.
   */
  val popUp: PopupWindow by lazy { PopupWindow(this) }
  /**
   * These lazy lookups must not be touched before setContentView in onCreate, or findViewById
   * returns null.
   */
  private val llLogo: FrameLayout by lazy { findViewById<FrameLayout>(R.id.llLogo) }

  /**
   * The same adapter backs the search field and getSearchItems, which keeps click positions and
   * rows in step.
   */
  private val adapter: SearchAutoCompleteAdapter by lazy { SearchAutoCompleteAdapter(this, R.layout.row_search) }

  private val searchView: AutoCompleteTextView by lazy { findViewById<AutoCompleteTextView>(R.id.searchView) }

  private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }

  private val homeAsUp: ImageView by lazy { findViewById<ImageView>(R.id.homeAsUp) }

  /**
   * One view model per activity, created lazily when onCreate first hands it to the binding.
   */
  val homeProductViewModel: HomeProductViewModel by lazy { HomeProductViewModel(this) }

  val settingsApi: SettingAPIConfig by lazy {
    SettingAPIConfig
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.menu_home, menu)
    return true
  }

  /**
   * handleMenuItem acts on search and profile, and the superclass still gets the item; its return
   * value is what this returns.
   */
  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    handleMenuItem(item)
    return super.onOptionsItemSelected(item)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    handleActivityResult(requestCode, resultCode, data)
  }

  /**
   * An open drawer is closed first. With one back-stack entry, the Home fragment added at start,
   * two presses are needed within 2000 ms. Example: a press at 0 ms shows the toast and a press at
   * 1500 ms finishes; a press at 2500 ms only shows the toast again. Deeper stacks pop normally.
   */
  override fun onBackPressed() {
    if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
      binding?.drawerLayout?.closeDrawer(GravityCompat.START)
    } else {
      if (supportFragmentManager.backStackEntryCount == 1) {
        if (backPressedOnce) {
          finish()
        } else {
          backPressedOnce = true
          Toast.makeText(this, getString(R.string.press_once_again), Toast.LENGTH_SHORT).show()
          Handler().postDelayed({ backPressedOnce = false }, 2000)
        }
      } else {
        super.onBackPressed()
      }
      val count = supportFragmentManager.fragments.size
      logIt("Backstack: Fragments Size $count backstack entry count: ${supportFragmentManager.backStackEntryCount}")
    }

  }

  /**
   * The receivers are registered only between onResume and onPause, so local broadcasts sent while
   * the activity is paused are not received.
   */
  override fun onResume() {
    super.onResume()
    LocalBroadcastManager.getInstance(this).registerReceiver(balanceReceiver, IntentFilter("broadcast_changes_balance"))
    LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("broadcast_changes_notification"))
  }

  override fun onPause() {
    super.onPause()
    LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver)
    LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
  }

  /**
   * Cart navigation reuses this instance, so its isVisible checks guard against pushing it twice.
   * The order-history result creates a fresh CartFragment instead.
   */
  private val cartFragment = CartFragment()

  private val favoriteFragment = FavoriteFragment.newInstance()

  /**
   * On a balance change the drawer closes and is rebuilt from the user data now in sharedPrefs.
   */
  private val balanceReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      closeDrawer()
      homeProductViewModel.clearGroups()
      buildDrawer()
    }
  }

  /**
   * The groups are cleared but not rebuilt here. onDrawerOpened rebuilds them later when the view
   * model's item count is 0 or categories are not ready.
   */
  private val notificationReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      closeDrawer()
      homeProductViewModel.clearGroups()
      homeProductViewModel.adapter.notifyDataSetChanged()
      homeProductViewModel.setVisible(true)
    }
  }

  /**
   * The arguments bundle is always set; it carries offers only when a list is passed.
   */
  fun openOffers(offers: ArrayList<OfferModel>? = null) {
    val offersFragment = OffersFragment()
    offersFragment.titleSetterFun = { applyTitle(it) }
    val bundle = Bundle()
    if (offers != null) {
      bundle.putParcelableArrayList("intent_object_offers", offers)
    }
    offersFragment.arguments = bundle
    showFragment(R.id.content, offersFragment)
  }

  /**
   * This does nothing unless the build flag asks for categories. Each call observes a new LiveData
   * tied to this activity's lifecycle. On success the list is stored, copied into intentExtras if
   * an intent with extras was handled, and the drawer is rebuilt. Error variants go to the
   * matching error display.
   */
  fun fetchCategories() {
    if (BuildConfig.needCategories) {
      val versionLiveAPI = splashApi.getCategories()
      versionLiveAPI.observe(this, Observer {
        if (it is ApiResponse.Success<ArrayList<CategoryModel>>) {
          this.setCategories(it.data)
          intentExtras?.putParcelableArrayList("intent_object_category", this.getCategories())
          buildDrawer()
          homeProductViewModel.setVisible(false)
        } else if (it is ApiResponse.ApiError) {
          showError(it.throwable)
        } else if (it is ApiResponse.NoInternet) {
          showError(null, getString(R.string.msg_no_internet))
        } else if (it is ApiResponse.ServerBusyError) {
          showServerBusyError(it.throwable)
        } else if (it is ApiResponse.UnauthorizedError) {
          handleUnauthorized()
        }
      })
    }
  }

  /**
   * The throwable's message wins. If that message is null, msg_server_error is shown. With no
   * throwable, the given message is shown.
   */
  private fun showError(throwable: Throwable? = null, message: String = "") {
    homeProductViewModel.setVisible(false)
    throwable?.let {
      showSnackbar(throwable.message ?: getString(R.string.msg_server_error))
    } ?: showSnackbar(message)
  }

  /**
   * The snackbar hangs off the toolbar view.
   */
  private fun showSnackbar(message: String) {
    toolbar.showSnackbar(message)
  }

  /**
   * With left navigation, the hamburger toggle is linked to the drawer and a listener loads
   * content on open. Otherwise the drawer is locked closed and these callbacks never run.
   */
  private fun setupDrawerToggle() {
    if (settingsApi.isLeftNavigation()) {
      val toggle = ActionBarDrawerToggle(this, binding?.drawerLayout,
              toolbar, R.string.action_settings, R.string.action_profile)
      binding?.drawerLayout?.addDrawerListener(toggle)
      toggle.syncState()

      binding?.drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerStateChanged(newState: Int) {
        }

        // Opening the drawer leaves search mode and hides the keyboard. Categories are then
        // fetched if needed and missing; otherwise the drawer is rebuilt when it is empty or not
        // yet ready.
        override fun onDrawerOpened(drawerView: View) {
          performHomeAsUpClick()
          hideKeyboard()
          if (BuildConfig.needCategories && (categories == null || categories?.size == 0)) {
            fetchCategories()
          } else {
            if (homeProductViewModel.getItemCount() == 0 || !isCategoriesReady()) {
              buildDrawer()
            }
          }
        }

        override fun onDrawerClosed(drawerView: View) {
        }
      })
    } else {
      binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
  }

  /**
   * The drawer is always rebuilt from scratch. A user counts as logged in only with a customerId
   * above 0. Example tree: category C with children X (children p, q) and Y (none) becomes C
   * holding sub-header group X with level-2 rows p and q, plus Y as a level-1 row. The other-list
   * model is added last.
   */
  private fun buildDrawer() {
    val user = sharedPrefs.getUserModel()
    val headerModel = HeaderProfileModel(this, user, this, this)
    val isUserLogin: Boolean = user != null && user.customerId > 0L
    val isNotificationAvailable: Boolean = sharedPrefs.getBoolean("is_notification", false)
    homeProductViewModel.clearGroups()

    if (BuildConfig.needCategories && categories != null && !categories.isNullOrEmpty()) {
      categoriesReady = true
      homeProductViewModel.addGroup(headerModel)

      categories?.forEach { categoryModel ->

        val navHeader = NavHeaderModel(categoryModel, this)

        val navHeaderExpandableGroup = ExpandableGroup(navHeader)
        // Categories without children are treated like empty ones.
        if (!categoryModel.childCategories.isNullOrEmpty()) {
          categoryModel.childCategories?.forEach { categoryItemModel ->

            if (!categoryItemModel.childCategories.isNullOrEmpty()) {
              val navSubHeader = NavSubHeaderModel(categoryItemModel, this, homeProductViewModel)
              val navSubHeaderExpandableGroup = ExpandableGroup(navSubHeader)

              categoryItemModel.childCategories?.forEach {
                navSubHeaderExpandableGroup.add(NavChildModel(it, 2, this, homeProductViewModel))
              }

              navHeaderExpandableGroup.add(navSubHeaderExpandableGroup)
            } else {
              navHeaderExpandableGroup.add(NavChildModel(categoryItemModel, 1, this, homeProductViewModel))
            }
          }
        }
        // One expandable group per top-level category, even when it has no children.
        homeProductViewModel.updateGroup(navHeaderExpandableGroup)
      }
      val header = DrawerOtherListModel(this, isUserLogin, user, isNotificationAvailable)
      homeProductViewModel.setVisible(false)
      homeProductViewModel.addGroup(header)
    } else {
      // Ready is true only when the build does not need categories. When they are needed but
      // missing, a later drawer open still fetches or rebuilds.
      categoriesReady = !BuildConfig.needCategories
      homeProductViewModel.setVisible(false)
      homeProductViewModel.addGroup(headerModel)
      val header = DrawerOtherListModel(this, isUserLogin, user, isNotificationAvailable)
      homeProductViewModel.addGroup(header)

      if (categories == null || categories?.size == 0) {
        fetchCategories()
      }
    }
  }

  /**
   * isFilterVisible defaults to true unless the launch intent carries that extra. The request is
   * null when apiParam is null or parses to null. The category list goes along with it.
   */
  override fun onCategoryClick(categoryModel: CategoryModel) {
    closeDrawer()
    val property = categoryModel.apiParam?.parseProperties()

    val isFilterVisible = if (intent.hasExtra("isFilterVisible")) intent.getBooleanExtra("isFilterVisible", false) else true

    val bundle = Bundle()
    bundle.putBoolean("isFilterVisible", isFilterVisible)
    bundle.putParcelable("productListRequest", property?.let { ProductListRequest(filterCriteria = it) })
    bundle.putParcelableArrayList("intent_object_category", getCategories())
    bundle.putString("productListTitle", categoryModel.categoryName)
    showFragment(R.id.content, ProductListFragment.newInstance(bundle) {
      applyTitle(it)
    }, addToBackStack = true, isClear = true)
  }

  /**
   * User type 0 checks the userID key; any other type checks DealerId. A stored value below 1
   * means logged out. Example: type 1 with DealerId 0 opens DealerLoginActivity, and type 0 with
   * userID 5 opens MyAccountActivity.
   */
  override fun onHeaderClick() {
    closeDrawer()
    val settings = SettingAPIConfig.getUserType() == 0

    if (sharedPrefs.getLong(if (settings) "userID" else "DealerId", 0) < 1) {
      if (settings) {
        startActivity(Intent(this, SignInActivity::class.java))
      } else {
        startActivity(Intent(this@HomeActivity, DealerLoginActivity::class.java))
      }
    } else {
      startActivity(Intent(this, MyAccountActivity::class.java))
    }
  }

  /**
   * Home means popping back to the "Home" entry, not creating a new fragment.
   */
  override fun onRowHomeClick() {
    closeDrawer()
    showHomeFragment()
  }

  private val orderHistoryRequestCode = 103

  /**
   * Rows are matched by comparing their title with string resources, so a row's title must equal
   * the resource text exactly. A row matching no branch only closes the drawer.
   */
  override fun onRowClick(drawerListModel: DrawerListModel) {
    closeDrawer()
    val text = drawerListModel.title

    if (text == getString(R.string.justForYou)) {
      handleNotificationFlag()
      val justForYouFragment = JustForYouFragment()
      justForYouFragment.titleSetterFun = { applyTitle(it) }
      showFragment(R.id.content, justForYouFragment, isClear = true, addToBackStack = true)
    } else if (text == getString(R.string.myOrderHistory)) {
      startActivityForResult(Intent(this, HistoryActivity::class.java), orderHistoryRequestCode)
    } else if (text == getString(R.string.myCart)) {
      // The cart opens only when it has items and is not already showing; otherwise a snackbar
      // reports an empty cart.
      if (Cart.itemCount > 0 && !cartFragment.isVisible) {
        showFragment(R.id.content, cartFragment, "Cart", isClear = true, addToBackStack = true)
      } else {
        binding?.root?.showSnackbar(getString(R.string.lb_cart_empty))
      }
    } else if (text == getString(R.string.myFavourite)) {
      goToFavorite()
    }
    else if (text == getString(R.string.myWallet)) {
      startActivity(Intent(this, WalletHistoryActivity::class.java))
    } else if (text == getString(R.string.my_gift_coupon)) {

    }  else if (text == getString(R.string.generate_qr_code)) {

    } else if (text == getString(R.string.Offers_and_Rewards)) {

    } else if (text == getString(R.string.help_and_support)) {

    } else if (text == getString(R.string.menu_share_app)) {

    } else if (text == getString(R.string.myOpinionPoll)) {
      startActivity(Intent(this, OpinionPollListActivity::class.java))
    } else if (text == getString(R.string.store_view_360)) {
      val intent = Intent(this, Store360Activity::class.java)
      intent.putExtra("image360Url", getString(R.string.store_360_url))
      startActivity(intent)
    }
    /*  Drawer Items */
    else if (text == getString(R.string.achivement)) {
      openWebPage("https://www.brand.example/awards-accolades/")
    } else if (text == getString(R.string.video_gallery)) {
      openWebPage("https://www.brand.example/video/")
    } else if (text == getString(R.string.about_us)) {
      openWebPage("https://www.brand.example/corporate/about-us/")
    } else if (text == getString(R.string.distributor_network)) {
      openWebPage("https://www.brand.example/dealer/?locatorType=&locatorState=12")
    } else if (text == getString(R.string.newsletter)) {
      openWebPage("https://www.brand.example/newsletters/")
    } else if (text == getString(R.string.shop_by_categories)) {
      openOffers()
    } else if (text == getString(R.string.menu_store_360)) {
      // The viewer gets a one-image list starting at index 0, in full-screen mode.
      val intent = Intent(this, ViewImageActivity::class.java)
      intent.putExtra("position", 0)
      intent.putStringArrayListExtra("images", arrayListOf("http://media.example:81/sc.png"))
      intent.putExtra("FullScreen", true)
      startActivity(intent)
    } else if (text == getString(R.string.logout)) {
      doLogout()
    }
  }


  /**
   * A remote setting chooses between the favourites fragment and a product list filtered by a
   * wishlist constraint, with its filter hidden.
   */
  private fun goToFavorite() {
    if (SettingAPIConfig.getBooleanValue(SettingAPIConfig.getIsFavoriteWithCategory())) {
      if (!favoriteFragment.isVisible) {
        showFragment(R.id.content, favoriteFragment, isClear = true, addToBackStack = true)
      }
    } else {
      val constraints = "{\"WishlistCategoryId\":0}".parseProperties()
      val productListRequest = ProductListRequest().copy(filterCriteria = constraints)
      val bundle = Bundle()
      bundle.putParcelable("productListRequest", productListRequest)
      bundle.putString("productListTitle", getString(R.string.myFavourite))
      bundle.putBoolean("isFilterVisible", false)
      showFragment(
              R.id.content, ProductListFragment.newInstance(bundle) {
        applyTitle(it)
      }, addToBackStack = true, isClear = true
      )
    }
  }

  /**
   * Loading calls setVisible(true). On success the four login keys are removed, so getUserModel
   * and onHeaderClick then see a logged-out user, and the drawer is rebuilt. Dealers, user type 1,
   * go to DealerLoginActivity and this activity finishes; everyone else returns to Home.
   */
  private fun doLogout() {
    val logoutApiResponseLiveData = homeApi.logout()
    logoutApiResponseLiveData.observe(this, Observer {
      if (it is ApiResponse.Loading<*>) {
        homeProductViewModel.setVisible(true)
      } else if (it is ApiResponse.Success<*>) {
        sharedPrefs.remove("userJsonObject")
        sharedPrefs.remove("userID")
        sharedPrefs.remove("DealerId")
        sharedPrefs.remove("RegionId")
        closeDrawer()
        homeProductViewModel.clearGroups()
        homeProductViewModel.adapter.notifyDataSetChanged()
        buildDrawer()
        homeProductViewModel.setVisible(false)
        if (settingsApi.getUserType() == 1) {
          startActivity(Intent(this, DealerLoginActivity::class.java))
          finish()
        } else {
          showHomeFragment()
        }
      } else if (it is ApiResponse.ApiError) {
        showError(it.throwable)
      } else if (it is ApiResponse.NoInternet) {
        showError(null, getString(R.string.msg_no_internet))
      } else if (it is ApiResponse.ServerBusyError) {
        showServerBusyError(it.throwable)
      } else if (it is ApiResponse.UnauthorizedError) {
        handleUnauthorized()
      }
    })
  }

  /**
   * Web pages reuse Store360Activity, passing the address in its image360Url extra.
   */
  private fun openWebPage(url: String) {
    val intent = Intent(this, Store360Activity::class.java)
    intent.putExtra("image360Url", url)
    startActivity(intent)
  }

  private fun showHomeFragment() {
    popBackStackTo("Home")
  }

  /**
   * The plus action opens gift coupons whichever row it belongs to.
   */
  override fun onRowClickPlus(drawerListModel: DrawerListModel) {
    closeDrawer()
    startActivity(Intent(this, GiftCouponActivity::class.java))
  }

  fun closeDrawer() {
    binding?.drawerLayout?.closeDrawer(GravityCompat.START)
  }

  /**
   * openOfferScreen wins. Otherwise, a non-empty apiParam opens a category screen (converted with
   * toIntSafely) when openCategoryScreen is set, or a product list when it is not. Example: offer
   * false, category false and apiParam empty does nothing; offer true opens offers even when
   * apiParam is empty.
   */
  fun onDynamicHomeClick(model: GroupItemModel) {
    if (!model.openOfferScreen && model.openCategoryScreen && model.apiParam.isNotEmpty()) {
      openCategoryFragment(model.apiParam.toIntSafely(), model.dataName)
    } else if (!model.openOfferScreen && !model.openCategoryScreen && model.apiParam.isNotEmpty()) {
      openProductList(model.apiParam, model.dataName)
    } else if (model.openOfferScreen) {
      val offersFragment = OffersFragment()
      offersFragment.titleSetterFun = { applyTitle(it) }
      showFragment(R.id.content, offersFragment, isClear = true, addToBackStack = true)
    }
  }

  private fun openCategoryFragment(categoryId: Int, title: String?) {
    val bundle = Bundle()
    bundle.putInt("intent_category_id", categoryId)
    bundle.putString("intent_category_title", title)
    showFragment(
            R.id.content,
            CategoryFragment.newInstance(bundle) { applyTitle(it) },
            isClear = true,
            addToBackStack = true
    )
  }

  /**
   * Same bundle layout as onCategoryClick, except the constraints come from the passed string and
   * are never null.
   */
  private fun openProductList(stringConstraints: String, title: String) {

    val constraints: ArrayList<Property> =
            stringConstraints.parseProperties()

    val isFilterVisible = if (intent.hasExtra("isFilterVisible")) intent.getBooleanExtra("isFilterVisible", false) else true

    val bundle = Bundle()
    bundle.putBoolean("isFilterVisible", isFilterVisible)
    bundle.putParcelable("productListRequest", ProductListRequest(filterCriteria = constraints))
    bundle.putParcelableArrayList("intent_object_category", getCategories());
    bundle.putString("productListTitle", title);
    showFragment(
            R.id.content, ProductListFragment.newInstance(bundle) {
      applyTitle(it)
    },
            addToBackStack = true,
            isClear = true
    )
  }

  /**
   * Search shows the voice and barcode popup, swaps the logo for the field, focuses it and raises
   * the keyboard. Profile opens MyProfileFragment, with callbacks that send wishlist, logout and
   * profile actions back to this activity.
   */
  private fun handleMenuItem(item: MenuItem?) {
    when (item?.itemId) {
      R.id.action_search -> {
        showPopup(voiceSearchAction, imageSearchAction, barcodeSearchAction)
        llLogo.visibility = View.GONE
        searchView.visibility = View.VISIBLE
        homeAsUp.visibility = View.VISIBLE
        searchView.requestFocus()
        showKeyboard()
      }
      R.id.action_profile -> {
        val f = MyProfileFragment()
        f.titleSetterFun = { item -> applyTitle(item) }
        f.wishlistFun = { goToFavorite() }
        f.logoutFun = { doLogout() }
        f.profileFun = { onHeaderClick() }
        showFragment(
                R.id.content,
                f,
                addToBackStack = true,
                isClear = true
        )
      }
    }
  }

  /**
   * The layout is inflated again on every call and the image button is hidden. The popup is not
   * focusable, so the search field keeps focus and keyboard input while it shows at the toolbar's
   * end edge.
   */
  private fun showPopup(voiceSearchAction: () -> Unit,
                        imageSearchAction: () -> Unit,
                        barcodeSearchAction: () -> Unit
  ) {
    val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val layout = layoutInflater.inflate(R.layout.layout_search_popup, null)
    layout.findViewById<View>(R.id.btnVoice).setOnClickListener { voiceSearchAction() }
    layout.findViewById<View>(R.id.btnImage).visibility(false)
    layout.findViewById<View>(R.id.btnBarcode).setOnClickListener { barcodeSearchAction() }
    popUp.contentView = layout
    popUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
    popUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    popUp.isFocusable = false
    popUp.showAsDropDown(toolbar, 0, 0, Gravity.END)
  }

  /**
   * Asks for free-form speech in the device's default locale, with a prompt shown to the user.
   */
  private fun buildVoiceIntent(): Intent {
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
    return intent
  }

  /**
   * Voice text written into the field fires the text-change subscription, which starts a search. A
   * scanned barcode's displayValue closes search and opens product detail by identifierKey. A
   * RESULT_OK from order history opens a new cart fragment.
   */
  private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == voiceRequestCode) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
        searchView.setText(result!![0])
      }
    } else if (requestCode == barcodeRequestCode) {
      if (resultCode != CommonStatusCodes.SUCCESS) {
        showToast("", String.format(getString(R.string.barcode_error), CommonStatusCodes.getStatusCodeString(resultCode)))
      } else if (data != null) {
        val barcode = data.getParcelableExtra<Barcode>(BarcodeCaptureActivity.BarcodeObject)
        val sku = barcode.displayValue
        if (sku != null) {
          popUp.dismiss()
          homeAsUp.performClick()
          val bundle = Bundle()
          bundle.putString("identifierKey", sku)
          showFragment(
                  R.id.content,
                  ProductDetailFragment.newInstance(bundle) {
                    applyTitle(it)
                  },
                  isClear = true,
                  addToBackStack = true
          )
        }
        Log.d("BARCODE", "Barcode read: ${barcode.displayValue}")
      } else {
        showToast("", getString(R.string.barcode_failure))
        Log.d("BARCODE", "No barcode captured, intent data is null")
      }
    } else if (requestCode == orderHistoryRequestCode) {
      if (resultCode == Activity.RESULT_OK) {
        Timber.d("update order history call.")
        showFragment(R.id.content, CartFragment(), "Cart", addToBackStack = true, isClear = true)
      }
    }
  }

  /**
   * Every call observes a new LiveData. Loading does nothing; success fills the dropdown; no
   * internet shows a toast; API and connection errors show the not-found row. Other response types
   * are not handled.
   */
  private fun fetchSearchResults(searchKey: String) {

    val categoryResponseLiveData = homeApi.getSearchResults(searchKey)

    categoryResponseLiveData.observe(this, Observer { homeApiResponse ->
      if (homeApiResponse is ApiResponse.Loading<*>) {
        showSearchLoading()
      } else if (homeApiResponse is ApiResponse.Success<*>) {
        handleSearchResults(homeApiResponse.data as ArrayList<SearchModel>?)
      } else if (homeApiResponse is ApiResponse.NoInternet) {
        showMessage(getString(R.string.msg_no_internet))
      } else if (homeApiResponse is ApiResponse.ApiError) {
        showNoSearchResults()
      } else if (homeApiResponse is ApiResponse.ConnectionError) {
        showNoSearchResults()
      }
    })
  }

  /**
   * A null message is dropped without a toast.
   */
  private fun showMessage(message: String?) {
    if (message != null) {
      showToast("", message)
    }
  }

  private fun showSearchLoading() {
    // No loading state is shown while searching.
  }

  /**
   * The voice/barcode popup is dismissed first so it does not cover the dropdown. A null or empty
   * list shows the not-found row.
   */
  private fun handleSearchResults(items: ArrayList<SearchModel>?) {
    popUp.dismiss()
    if (items?.isNotEmpty() == true) {
      showSearchDropdown(items)
    } else {
      showNoSearchResults()
    }
  }

  /**
   * A single row flagged resultNotFound and labelled other_products; no apiParam is assigned to it
   * here.
   */
  private fun showNoSearchResults() {
    showSearchDropdown(arrayListOf(SearchModel().apply {
      resultNotFound = true
      resultText = getString(R.string.other_products)
    }))
  }

}
