/*
 * Builds the map that dagger.android uses to inject support fragments and dialogs. Each class in
 * the module's subcomponents list makes that subcomponent's Builder available for binding here.
 * Each abstract @Binds method then puts one Builder into a map keyed by the fragment class named
 * in @FragmentKey. When a fragment calls AndroidSupportInjection.inject(this) in onAttach, the map
 * is searched by that fragment's class. The Builder found creates a new subcomponent for that one
 * instance, which fills its @Inject fields. Dialogs use the same map, because DialogFragment is a
 * Fragment.
 */
package com.sellatro.globalretailer.di.modules

import android.support.v4.app.Fragment

import com.sellatro.globalretailer.cart.CartEditFragment
import com.sellatro.globalretailer.cart.CartFragment
import com.sellatro.globalretailer.cart.CartSubcomponent
import com.sellatro.globalretailer.cart.EditCartSubcomponent
import com.sellatro.globalretailer.cart.OrderAddressFragment
import com.sellatro.globalretailer.cart.OrderAddressSubcomponent
import com.sellatro.globalretailer.cart.QuantityDialogSubcomponent
import com.sellatro.globalretailer.cart.QuantiyDialog
import com.sellatro.globalretailer.cart.addresses.AddActivitySubcomponent
import com.sellatro.globalretailer.cart.addresses.fragments.AddAddressFragment
import com.sellatro.globalretailer.category.CategoryFragment
import com.sellatro.globalretailer.category.CategorySubComponent
import com.sellatro.globalretailer.favourite.EditFavoriteDialogSubcomponent
import com.sellatro.globalretailer.favourite.FavoriteDialogSubcomponent
import com.sellatro.globalretailer.favourite.FavoriteFragment
import com.sellatro.globalretailer.favourite.FavoriteSubcomponent
import com.sellatro.globalretailer.favourite.dialogs.EditFavouriteDialog
import com.sellatro.globalretailer.favourite.dialogs.FavouriteDialog
import com.sellatro.globalretailer.home.HomeFragment
import com.sellatro.globalretailer.home.HomeFragmentSubcomponent
import com.sellatro.globalretailer.justforyou.JustForYouFragment
import com.sellatro.globalretailer.justforyou.di.JustForYouComponent
import com.sellatro.globalretailer.myaccount.AddressListSubcomponent
import com.sellatro.globalretailer.myaccount.MyAccountSubcomponent
import com.sellatro.globalretailer.myaccount.UpdateAccountSubcomponent
import com.sellatro.globalretailer.myaccount.UpdateAddressSubcomponent
import com.sellatro.globalretailer.myaccount.fragment.MyAccountAddressListFragment
import com.sellatro.globalretailer.myaccount.fragment.MyAccountFragment
import com.sellatro.globalretailer.myaccount.fragment.UpdateAccountFragment
import com.sellatro.globalretailer.myaccount.fragment.UpdateAddressMyAccountFragment
import com.sellatro.globalretailer.offers.OffersFragment
import com.sellatro.globalretailer.offers.OffersSubcomponent
import com.sellatro.globalretailer.orderhistory.di.HistoryComponent
import com.sellatro.globalretailer.orderhistory.di.HistoryDetailComponent
import com.sellatro.globalretailer.orderhistory.fragments.HistoryDetailFragment
import com.sellatro.globalretailer.orderhistory.fragments.HistoryFragment
import com.sellatro.globalretailer.payment.CartPaymentFragment
import com.sellatro.globalretailer.payment.PaymentSubcomponent
import com.sellatro.globalretailer.productdetail.ProductDetailFragment
import com.sellatro.globalretailer.productdetail.di.ProductDetailComponent
import com.sellatro.globalretailer.productlisting.ProductListFragment
import com.sellatro.globalretailer.productlisting.di.ProductListComponent

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.support.FragmentKey
import dagger.multibindings.IntoMap

/**
 * Maps each injected support fragment and dialog to the builder of its subcomponent.
 */
@Module(subcomponents = [
    OffersSubcomponent::class,
    ProductListComponent::class,
    HomeFragmentSubcomponent::class,
    CategorySubComponent::class,
    FavoriteSubcomponent::class,
    OrderAddressSubcomponent::class,
    AddActivitySubcomponent::class,
    MyAccountSubcomponent::class,
    CartSubcomponent::class,
    EditCartSubcomponent::class,
    ProductDetailComponent::class,
    AddressListSubcomponent::class,
    UpdateAccountSubcomponent::class,
    FavoriteDialogSubcomponent::class,
    EditFavoriteDialogSubcomponent::class,
    PaymentSubcomponent::class,
    HistoryComponent::class,
    QuantityDialogSubcomponent::class,
    UpdateAddressSubcomponent::class,
    HistoryDetailComponent::class,
    JustForYouComponent::class])
/**
 * Nothing creates an instance of this class and nothing calls these methods at runtime. Dagger
 * reads the annotations at compile time and generates the map from them.
 */
abstract class FragmentBuilderModule {
    /**
     * The key and the builder must name the same fragment, because the builder's injector receives
     * the instance that was looked up by this key. Pairing a key with another class's builder
     * fails when that fragment is injected. Two methods with the same key stop the build with a
     * duplicate map key error.
     */
    @Binds @IntoMap @FragmentKey(OffersFragment::class)
    abstract fun bindOffersFragment(builder: OffersSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    /**
     * If a fragment calls inject but its class has no entry in this map,
     * AndroidSupportInjection.inject throws IllegalArgumentException from onAttach.
     */
    @Binds @IntoMap @FragmentKey(ProductListFragment::class)
    abstract fun bindProductListFragment(builder: ProductListComponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(HomeFragment::class)
    abstract fun bindHomeFragment(builder: HomeFragmentSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(CategoryFragment::class)
    abstract fun bindCategoryFragment(builder: CategorySubComponent.Builder): AndroidInjector.Factory<out Fragment>

    /**
     * FavoriteFragment calls inject before super.onAttach, so favoriteApi and favoritePresenter
     * are set before any later callback reads them.
     */
    @Binds @IntoMap @FragmentKey(FavoriteFragment::class)
    abstract fun bindFavoriteFragment(builder: FavoriteSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(OrderAddressFragment::class)
    abstract fun bindOrderAddressFragment(builder: OrderAddressSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    /**
     * The key is the fragment class, whatever the subcomponent is called: AddAddressFragment is
     * injected through AddActivitySubcomponent's builder.
     */
    @Binds @IntoMap @FragmentKey(AddAddressFragment::class)
    abstract fun bindAddAddressFragment(builder: AddActivitySubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(MyAccountFragment::class)
    abstract fun bindMyAccountFragment(builder: MyAccountSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(CartFragment::class)
    abstract fun bindCartFragment(builder: CartSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(CartEditFragment::class)
    abstract fun bindCartEditFragment(builder: EditCartSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(ProductDetailFragment::class)
    abstract fun bindProductDetailFragment(builder: ProductDetailComponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(MyAccountAddressListFragment::class)
    abstract fun bindMyAccountAddressListFragment(builder: AddressListSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(UpdateAccountFragment::class)
    abstract fun bindUpdateAccountFragment(builder: UpdateAccountSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    /**
     * FavouriteDialog and EditFavouriteDialog each have their own subcomponent, and each installs
     * FavoriteModule. FavoriteFragment's subcomponent does the same. All three therefore get a
     * FavoriteApi built from the injected Retrofit, and each gets a new, unscoped
     * FavoritePresenter.
     */
    @Binds @IntoMap @FragmentKey(FavouriteDialog::class)
    abstract fun bindFavouriteDialog(builder: FavoriteDialogSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(EditFavouriteDialog::class)
    abstract fun bindEditFavouriteDialog(builder: EditFavoriteDialogSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(CartPaymentFragment::class)
    abstract fun bindCartPaymentFragment(builder: PaymentSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(HistoryFragment::class)
    abstract fun bindHistoryFragment(builder: HistoryComponent.Builder): AndroidInjector.Factory<out Fragment>

    /**
     * The key is the exact class QuantiyDialog. The lookup uses the instance's runtime class, so a
     * subclass of a keyed fragment needs its own entry.
     */
    @Binds @IntoMap @FragmentKey(QuantiyDialog::class)
    abstract fun bindQuantiyDialog(builder: QuantityDialogSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(UpdateAddressMyAccountFragment::class)
    abstract fun bindUpdateAddressMyAccountFragment(builder: UpdateAddressSubcomponent.Builder): AndroidInjector.Factory<out Fragment>

    /**
     * Adding a fragment takes three changes that must go together: a subcomponent that lists its
     * modules, that subcomponent in the list above, and a binding here. The subcomponent alone
     * adds nothing to the map.
     */
    @Binds @IntoMap @FragmentKey(HistoryDetailFragment::class)
    abstract fun bindHistoryDetailFragment(builder: HistoryDetailComponent.Builder): AndroidInjector.Factory<out Fragment>

    @Binds @IntoMap @FragmentKey(JustForYouFragment::class)
    abstract fun bindJustForYouFragment(builder: JustForYouComponent.Builder): AndroidInjector.Factory<out Fragment>
}
