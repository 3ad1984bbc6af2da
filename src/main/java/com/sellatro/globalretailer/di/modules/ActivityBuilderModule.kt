/*
 * Tells Dagger's Android injection which subcomponent builder creates the injector for each
 * activity, and for the device-info service. Listing the subcomponents in the module annotation
 * makes their Builder types available for binding in the parent component. Each @Binds @IntoMap
 * entry then adds that builder to a map keyed by the activity or service class. When an instance
 * asks to be injected, the dispatching injector looks up its exact class in that map and uses the
 * builder to make and run a subcomponent for that one instance. A class with no entry here fails
 * at that lookup, since there is no fallback to a superclass key.
 */
package com.sellatro.globalretailer.di.modules

import android.app.Activity
import android.app.Service

import com.sellatro.globalretailer.dealerlogin.DealerLoginActivity
import com.sellatro.globalretailer.dealerlogin.DealerLoginSubcomponent
import com.sellatro.globalretailer.fcm.DeviceSubComponent
import com.sellatro.globalretailer.fcm.SendDeviceInfoService
import com.sellatro.globalretailer.forgot.ForgotPassActivity
import com.sellatro.globalretailer.forgot.ForgotSubComponent
import com.sellatro.globalretailer.gift.GiftCouponActivity
import com.sellatro.globalretailer.gift.GiftCouponSubComponent
import com.sellatro.globalretailer.guest.GuestActivity
import com.sellatro.globalretailer.guest.GuestSubComponent
import com.sellatro.globalretailer.home.HomeActivity
import com.sellatro.globalretailer.home.HomeSubcomponent
import com.sellatro.globalretailer.home.SplashSubcomponent
import com.sellatro.globalretailer.opinionpoll.express.ExpressOpinionPollActivity
import com.sellatro.globalretailer.opinionpoll.express.OpinionPollExpressSubComponent
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListActivity
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListSubComponent
import com.sellatro.globalretailer.orderreturns.OrderReturnSubComponent
import com.sellatro.globalretailer.orderreturns.ReturnRowActivity
import com.sellatro.globalretailer.product360.Product360Activity
import com.sellatro.globalretailer.product360.Product360Subcomponent
import com.sellatro.globalretailer.search.SearchActivity
import com.sellatro.globalretailer.search.SearchSubcomponent
import com.sellatro.globalretailer.signin.SignInActivity
import com.sellatro.globalretailer.signin.SignInSubComponent
import com.sellatro.globalretailer.signup.SignUpActivity
import com.sellatro.globalretailer.signup.SignUpSubComponent
import com.sellatro.globalretailer.splash.SplashScreenActivity
import com.sellatro.globalretailer.thankyou.ThankYouActivity
import com.sellatro.globalretailer.thankyou.ThankyouSubcomponent
import com.sellatro.globalretailer.wallet.history.WalletHistoryActivity
import com.sellatro.globalretailer.wallet.history.WalletHistorySubComponent
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseActivity
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseSubComponent

import dagger.Binds
import dagger.Module
import dagger.android.ActivityKey
import dagger.android.AndroidInjector
import dagger.android.ServiceKey
import dagger.multibindings.IntoMap

/**
 * Maps each injected activity, and the device-info service, to the builder of its subcomponent.
 */
@Module(subcomponents = [
    HomeSubcomponent::class,
    SplashSubcomponent::class,
    SignInSubComponent::class,
    SignUpSubComponent::class,
    GuestSubComponent::class,
    ForgotSubComponent::class,
    SearchSubcomponent::class,
    WalletHistorySubComponent::class,
    WalletPurchaseSubComponent::class,
    GiftCouponSubComponent::class,
    ThankyouSubcomponent::class,
    OrderReturnSubComponent::class,
    Product360Subcomponent::class,
    OpinionPollListSubComponent::class,
    OpinionPollExpressSubComponent::class,
    DealerLoginSubcomponent::class,
    DeviceSubComponent::class])
abstract class ActivityBuilderModule {
    @Binds @IntoMap @ActivityKey(HomeActivity::class)
    abstract fun bindHomeActivity(builder: HomeSubcomponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(SplashScreenActivity::class)
    abstract fun bindSplashScreenActivity(builder: SplashSubcomponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(SignInActivity::class)
    abstract fun bindSignInActivity(builder: SignInSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(SignUpActivity::class)
    abstract fun bindSignUpActivity(builder: SignUpSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(GuestActivity::class)
    abstract fun bindGuestActivity(builder: GuestSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(ForgotPassActivity::class)
    abstract fun bindForgotPassActivity(builder: ForgotSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(SearchActivity::class)
    abstract fun bindSearchActivity(builder: SearchSubcomponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(WalletHistoryActivity::class)
    abstract fun bindWalletHistoryActivity(builder: WalletHistorySubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(WalletPurchaseActivity::class)
    abstract fun bindWalletPurchaseActivity(builder: WalletPurchaseSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(GiftCouponActivity::class)
    abstract fun bindGiftCouponActivity(builder: GiftCouponSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(ThankYouActivity::class)
    abstract fun bindThankYouActivity(builder: ThankyouSubcomponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * The key is the activity class and the value is whatever builder the parameter names. Here
     * ReturnRowActivity is served by OrderReturnSubComponent, so the map ties classes to builders
     * regardless of how either is named.
     */
    @Binds @IntoMap @ActivityKey(ReturnRowActivity::class)
    abstract fun bindReturnRowActivity(builder: OrderReturnSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(Product360Activity::class)
    abstract fun bindProduct360Activity(builder: Product360Subcomponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(OpinionPollListActivity::class)
    abstract fun bindOpinionPollListActivity(builder: OpinionPollListSubComponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ActivityKey(ExpressOpinionPollActivity::class)
    abstract fun bindExpressOpinionPollActivity(builder: OpinionPollExpressSubComponent.Builder): AndroidInjector.Factory<out Activity>

    /**
     * DealerLoginSubcomponent must also stay in the subcomponents list above; without it this
     * Builder has no binding and the graph fails to compile.
     */
    @Binds @IntoMap @ActivityKey(DealerLoginActivity::class)
    abstract fun bindDealerLoginActivity(builder: DealerLoginSubcomponent.Builder): AndroidInjector.Factory<out Activity>

    @Binds @IntoMap @ServiceKey(SendDeviceInfoService::class)
    abstract fun bindSendDeviceInfoService(builder: DeviceSubComponent.Builder): AndroidInjector.Factory<out Service>
}
