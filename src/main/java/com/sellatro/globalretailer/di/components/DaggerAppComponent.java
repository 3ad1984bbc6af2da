/*
 * Builds the app's object graph by wiring providers directly. A root component holds app-wide
 * cached objects: the application, cache directory, shared preferences, header interceptor, OkHttp
 * client and Retrofit. It also holds three class-keyed maps that route each activity, support
 * fragment or service to its own subcomponent builder. Construction runs Builder.build, then the
 * private constructor, then initialize, which assigns every provider field in dependency order.
 * When an instance is injected, its dispatcher makes a fresh builder, seeds it with the instance
 * and builds it. The resulting subcomponent creates its API providers from the shared Retrofit and
 * fills the instance's fields.
 */
package com.sellatro.globalretailer.di.components;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.sellatro.globalretailer.GlobalRetailerApp;
import com.sellatro.globalretailer.GlobalRetailerApp_MembersInjector;
import com.sellatro.globalretailer.cart.CartApi;
import com.sellatro.globalretailer.cart.CartEditFragment;
import com.sellatro.globalretailer.cart.CartEditFragment_MembersInjector;
import com.sellatro.globalretailer.cart.CartFragment;
import com.sellatro.globalretailer.cart.CartFragment_MembersInjector;
import com.sellatro.globalretailer.cart.CartModule;
import com.sellatro.globalretailer.cart.CartModule_ProvidesCartApiFactory;
import com.sellatro.globalretailer.cart.CartPresenter;
import com.sellatro.globalretailer.cart.CartPresenter_Factory;
import com.sellatro.globalretailer.cart.CartSubcomponent;
import com.sellatro.globalretailer.cart.EditCartSubcomponent;
import com.sellatro.globalretailer.cart.OrderAddressFragment;
import com.sellatro.globalretailer.cart.OrderAddressFragment_MembersInjector;
import com.sellatro.globalretailer.cart.OrderAddressSubcomponent;
import com.sellatro.globalretailer.cart.OrderApis;
import com.sellatro.globalretailer.cart.QuantityDialogSubcomponent;
import com.sellatro.globalretailer.cart.QuantiyDialog;
import com.sellatro.globalretailer.cart.QuantiyDialog_MembersInjector;
import com.sellatro.globalretailer.cart.addresses.AddActivitySubcomponent;
import com.sellatro.globalretailer.cart.addresses.AddressApis;
import com.sellatro.globalretailer.cart.addresses.AddressModule;
import com.sellatro.globalretailer.cart.addresses.AddressModule_ProvidesAddressApiFactory;
import com.sellatro.globalretailer.cart.addresses.AddressModule_ProvidesHomeApiFactory;
import com.sellatro.globalretailer.cart.addresses.AddressModule_ProvidesOrderApiFactory;
import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter;
import com.sellatro.globalretailer.cart.addresses.arch.AddressPresenter_Factory;
import com.sellatro.globalretailer.cart.addresses.fragments.AddAddressFragment;
import com.sellatro.globalretailer.cart.addresses.fragments.AddAddressFragment_MembersInjector;
import com.sellatro.globalretailer.category.CategoryApi;
import com.sellatro.globalretailer.category.CategoryFragment;
import com.sellatro.globalretailer.category.CategoryFragment_MembersInjector;
import com.sellatro.globalretailer.category.CategoryModule;
import com.sellatro.globalretailer.category.CategoryModule_ProvidesCategoryIdFactory;
import com.sellatro.globalretailer.category.CategorySubComponent;
import com.sellatro.globalretailer.dealerlogin.DealerLoginActivity;
import com.sellatro.globalretailer.dealerlogin.DealerLoginActivity_MembersInjector;
import com.sellatro.globalretailer.dealerlogin.DealerLoginApi;
import com.sellatro.globalretailer.dealerlogin.DealerLoginModule;
import com.sellatro.globalretailer.dealerlogin.DealerLoginModule_ProvidesDealerLoginApiFactory;
import com.sellatro.globalretailer.dealerlogin.DealerLoginModule_ProvidesDealerLoginPresenterFactory;
import com.sellatro.globalretailer.dealerlogin.DealerLoginModule_ProvidesOffersApiFactory;
import com.sellatro.globalretailer.dealerlogin.DealerLoginSubcomponent;
import com.sellatro.globalretailer.dealerlogin.arch.DealerPresenter;
import com.sellatro.globalretailer.di.modules.AppModule;
import com.sellatro.globalretailer.di.modules.AppModule_ProvidesCacheDirFactory;
import com.sellatro.globalretailer.di.modules.AppModule_ProvidesContextFactory;
import com.sellatro.globalretailer.di.modules.AppModule_ProvidesSharedPrefsFactory;
import com.sellatro.globalretailer.di.modules.RetrofitModule;
import com.sellatro.globalretailer.di.modules.RetrofitModule_ProvideHeaderInterceptorFactory;
import com.sellatro.globalretailer.di.modules.RetrofitModule_ProvideMoshiConverterFactoryFactory;
import com.sellatro.globalretailer.di.modules.RetrofitModule_ProvideOkHttpCacheFactory;
import com.sellatro.globalretailer.di.modules.RetrofitModule_ProvideOkHttpClientFactory;
import com.sellatro.globalretailer.di.modules.RetrofitModule_ProvideRetrofitFactory;
import com.sellatro.globalretailer.favourite.EditFavoriteDialogSubcomponent;
import com.sellatro.globalretailer.favourite.FavoriteApi;
import com.sellatro.globalretailer.favourite.FavoriteDialogSubcomponent;
import com.sellatro.globalretailer.favourite.FavoriteFragment;
import com.sellatro.globalretailer.favourite.FavoriteFragment_MembersInjector;
import com.sellatro.globalretailer.favourite.FavoriteModule;
import com.sellatro.globalretailer.favourite.FavoriteModule_ProvidesFavoriteApiFactory;
import com.sellatro.globalretailer.favourite.FavoritePresenter;
import com.sellatro.globalretailer.favourite.FavoritePresenter_Factory;
import com.sellatro.globalretailer.favourite.FavoriteSubcomponent;
import com.sellatro.globalretailer.favourite.dialogs.EditFavouriteDialog;
import com.sellatro.globalretailer.favourite.dialogs.EditFavouriteDialog_MembersInjector;
import com.sellatro.globalretailer.favourite.dialogs.FavouriteDialog;
import com.sellatro.globalretailer.favourite.dialogs.FavouriteDialog_MembersInjector;
import com.sellatro.globalretailer.fcm.DeviceApi;
import com.sellatro.globalretailer.fcm.DeviceModule;
import com.sellatro.globalretailer.fcm.DeviceModule_ProvidesDeviceApiFactory;
import com.sellatro.globalretailer.fcm.DeviceSubComponent;
import com.sellatro.globalretailer.fcm.SendDeviceInfoService;
import com.sellatro.globalretailer.fcm.SendDeviceInfoService_MembersInjector;
import com.sellatro.globalretailer.forgot.ForgotApi;
import com.sellatro.globalretailer.forgot.ForgotModule;
import com.sellatro.globalretailer.forgot.ForgotModule_ProvidesForgotApiFactory;
import com.sellatro.globalretailer.forgot.ForgotPassActivity;
import com.sellatro.globalretailer.forgot.ForgotPassActivity_MembersInjector;
import com.sellatro.globalretailer.forgot.ForgotSubComponent;
import com.sellatro.globalretailer.gift.GiftCouponActivity;
import com.sellatro.globalretailer.gift.GiftCouponActivity_MembersInjector;
import com.sellatro.globalretailer.gift.GiftCouponModule;
import com.sellatro.globalretailer.gift.GiftCouponModule_ProvidesGiftCouponApiFactory;
import com.sellatro.globalretailer.gift.GiftCouponPresenter;
import com.sellatro.globalretailer.gift.GiftCouponPresenter_Factory;
import com.sellatro.globalretailer.gift.GiftCouponSubComponent;
import com.sellatro.globalretailer.gift.GiftCouponsApi;
import com.sellatro.globalretailer.guest.GuestActivity;
import com.sellatro.globalretailer.guest.GuestActivity_MembersInjector;
import com.sellatro.globalretailer.guest.GuestSubComponent;
import com.sellatro.globalretailer.home.HomeActivity;
import com.sellatro.globalretailer.home.HomeActivity_MembersInjector;
import com.sellatro.globalretailer.home.HomeApi;
import com.sellatro.globalretailer.home.HomeFragment;
import com.sellatro.globalretailer.home.HomeFragmentSubcomponent;
import com.sellatro.globalretailer.home.HomeFragment_MembersInjector;
import com.sellatro.globalretailer.home.HomeModule;
import com.sellatro.globalretailer.home.HomeModule_ProvidesHomeApiFactory;
import com.sellatro.globalretailer.home.HomeSubcomponent;
import com.sellatro.globalretailer.home.SplashModule;
import com.sellatro.globalretailer.home.SplashModule_ProvidesOffersApiFactory;
import com.sellatro.globalretailer.home.SplashSubcomponent;
import com.sellatro.globalretailer.justforyou.JustForYouApi;
import com.sellatro.globalretailer.justforyou.JustForYouFragment;
import com.sellatro.globalretailer.justforyou.JustForYouFragment_MembersInjector;
import com.sellatro.globalretailer.justforyou.arch.JustForYouPresenter;
import com.sellatro.globalretailer.justforyou.arch.JustForYouPresenter_Factory;
import com.sellatro.globalretailer.justforyou.di.JustForYouComponent;
import com.sellatro.globalretailer.justforyou.di.JustForYouModule;
import com.sellatro.globalretailer.justforyou.di.JustForYouModule_ProductLikeAPIFactory;
import com.sellatro.globalretailer.justforyou.di.JustForYouModule_ProvideAPIFactory;
import com.sellatro.globalretailer.myaccount.AddressListSubcomponent;
import com.sellatro.globalretailer.myaccount.MyAccountApi;
import com.sellatro.globalretailer.myaccount.MyAccountModule;
import com.sellatro.globalretailer.myaccount.MyAccountModule_ProvidesMyAccountApiFactory;
import com.sellatro.globalretailer.myaccount.MyAccountSubcomponent;
import com.sellatro.globalretailer.myaccount.UpdateAccountSubcomponent;
import com.sellatro.globalretailer.myaccount.UpdateAddressSubcomponent;
import com.sellatro.globalretailer.myaccount.fragment.MyAccountAddressListFragment;
import com.sellatro.globalretailer.myaccount.fragment.MyAccountAddressListFragment_MembersInjector;
import com.sellatro.globalretailer.myaccount.fragment.MyAccountFragment;
import com.sellatro.globalretailer.myaccount.fragment.MyAccountFragment_MembersInjector;
import com.sellatro.globalretailer.myaccount.fragment.UpdateAccountFragment;
import com.sellatro.globalretailer.myaccount.fragment.UpdateAccountFragment_MembersInjector;
import com.sellatro.globalretailer.myaccount.fragment.UpdateAddressMyAccountFragment;
import com.sellatro.globalretailer.myaccount.fragment.UpdateAddressMyAccountFragment_MembersInjector;
import com.sellatro.globalretailer.offers.OffersApi;
import com.sellatro.globalretailer.offers.OffersFragment;
import com.sellatro.globalretailer.offers.OffersFragment_MembersInjector;
import com.sellatro.globalretailer.offers.OffersModule;
import com.sellatro.globalretailer.offers.OffersModule_ProvidesOffersApiFactory;
import com.sellatro.globalretailer.offers.OffersSubcomponent;
import com.sellatro.globalretailer.offers.arch.OffersPresenter;
import com.sellatro.globalretailer.offers.arch.OffersPresenter_Factory;
import com.sellatro.globalretailer.opinionpoll.express.ExpressOpinionPollActivity;
import com.sellatro.globalretailer.opinionpoll.express.ExpressOpinionPollActivity_MembersInjector;
import com.sellatro.globalretailer.opinionpoll.express.OpinionPollExpressApi;
import com.sellatro.globalretailer.opinionpoll.express.OpinionPollExpressModule;
import com.sellatro.globalretailer.opinionpoll.express.OpinionPollExpressModule_ProvidesOpinionPollListApiFactory;
import com.sellatro.globalretailer.opinionpoll.express.OpinionPollExpressSubComponent;
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListActivity;
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListActivity_MembersInjector;
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListApi;
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListModule;
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListModule_ProvidesOpinionPollListApiFactory;
import com.sellatro.globalretailer.opinionpoll.list.OpinionPollListSubComponent;
import com.sellatro.globalretailer.orderhistory.HistoryAPI;
import com.sellatro.globalretailer.orderhistory.arch.HistoryPresenter;
import com.sellatro.globalretailer.orderhistory.arch.HistoryPresenter_Factory;
import com.sellatro.globalretailer.orderhistory.di.HistoryComponent;
import com.sellatro.globalretailer.orderhistory.di.HistoryDetailComponent;
import com.sellatro.globalretailer.orderhistory.di.HistoryDetailModule;
import com.sellatro.globalretailer.orderhistory.di.HistoryDetailModule_ProvideAPIFactory;
import com.sellatro.globalretailer.orderhistory.di.HistoryModule;
import com.sellatro.globalretailer.orderhistory.di.HistoryModule_ProvideAPIFactory;
import com.sellatro.globalretailer.orderhistory.fragments.HistoryDetailFragment;
import com.sellatro.globalretailer.orderhistory.fragments.HistoryDetailFragment_MembersInjector;
import com.sellatro.globalretailer.orderhistory.fragments.HistoryFragment;
import com.sellatro.globalretailer.orderhistory.fragments.HistoryFragment_MembersInjector;
import com.sellatro.globalretailer.orderreturns.OrderReturnApi;
import com.sellatro.globalretailer.orderreturns.OrderReturnModule;
import com.sellatro.globalretailer.orderreturns.OrderReturnModule_ProvideAPIFactory;
import com.sellatro.globalretailer.orderreturns.OrderReturnSubComponent;
import com.sellatro.globalretailer.orderreturns.ReturnRowActivity;
import com.sellatro.globalretailer.orderreturns.ReturnRowActivity_MembersInjector;
import com.sellatro.globalretailer.payment.CartPaymentFragment;
import com.sellatro.globalretailer.payment.CartPaymentFragment_MembersInjector;
import com.sellatro.globalretailer.payment.PaymentModule;
import com.sellatro.globalretailer.payment.PaymentModule_ProvidesOrderApiFactory;
import com.sellatro.globalretailer.payment.PaymentSubcomponent;
import com.sellatro.globalretailer.payment.arch.PaymentPresenter;
import com.sellatro.globalretailer.payment.arch.PaymentPresenter_Factory;
import com.sellatro.globalretailer.product360.Product360Activity;
import com.sellatro.globalretailer.product360.Product360Activity_MembersInjector;
import com.sellatro.globalretailer.product360.Product360Api;
import com.sellatro.globalretailer.product360.Product360Module;
import com.sellatro.globalretailer.product360.Product360Module_Providesproduct360ApiFactory;
import com.sellatro.globalretailer.product360.Product360Subcomponent;
import com.sellatro.globalretailer.productdetail.ProductDetailAPI;
import com.sellatro.globalretailer.productdetail.ProductDetailFragment;
import com.sellatro.globalretailer.productdetail.ProductDetailFragment_MembersInjector;
import com.sellatro.globalretailer.productdetail.ProductUtilsAPI;
import com.sellatro.globalretailer.productdetail.arch.ProductDetailPresenter;
import com.sellatro.globalretailer.productdetail.arch.ProductDetailPresenter_Factory;
import com.sellatro.globalretailer.productdetail.arch.ProductUtilsPresenter;
import com.sellatro.globalretailer.productdetail.arch.ProductUtilsPresenter_Factory;
import com.sellatro.globalretailer.productdetail.di.ProductDetailComponent;
import com.sellatro.globalretailer.productdetail.di.ProductDetailModule;
import com.sellatro.globalretailer.productdetail.di.ProductDetailModule_ProductLikeAPIFactory;
import com.sellatro.globalretailer.productdetail.di.ProductDetailModule_ProvideAPIFactory;
import com.sellatro.globalretailer.productlisting.ProductListAPI;
import com.sellatro.globalretailer.productlisting.ProductListFragment;
import com.sellatro.globalretailer.productlisting.ProductListFragment_MembersInjector;
import com.sellatro.globalretailer.productlisting.arch.ProductListPresenter;
import com.sellatro.globalretailer.productlisting.arch.ProductListPresenter_Factory;
import com.sellatro.globalretailer.productlisting.di.ProductListComponent;
import com.sellatro.globalretailer.productlisting.di.ProductListModule;
import com.sellatro.globalretailer.productlisting.di.ProductListModule_ProductLikeAPIFactory;
import com.sellatro.globalretailer.productlisting.di.ProductListModule_ProvideAPIFactory;
import com.sellatro.globalretailer.search.SearchActivity;
import com.sellatro.globalretailer.search.SearchSubcomponent;
import com.sellatro.globalretailer.signin.SignInActivity;
import com.sellatro.globalretailer.signin.SignInActivity_MembersInjector;
import com.sellatro.globalretailer.signin.SignInApi;
import com.sellatro.globalretailer.signin.SignInModule;
import com.sellatro.globalretailer.signin.SignInModule_ProvidesSignInApiFactory;
import com.sellatro.globalretailer.signin.SignInSubComponent;
import com.sellatro.globalretailer.signup.SignUpActivity;
import com.sellatro.globalretailer.signup.SignUpActivity_MembersInjector;
import com.sellatro.globalretailer.signup.SignUpApi;
import com.sellatro.globalretailer.signup.SignUpModule;
import com.sellatro.globalretailer.signup.SignUpModule_ProvidesSignUpApiFactory;
import com.sellatro.globalretailer.signup.SignUpSubComponent;
import com.sellatro.globalretailer.splash.SplashApi;
import com.sellatro.globalretailer.splash.SplashScreenActivity;
import com.sellatro.globalretailer.splash.SplashScreenActivity_MembersInjector;
import com.sellatro.globalretailer.thankyou.ThankYouActivity;
import com.sellatro.globalretailer.thankyou.ThankYouActivity_MembersInjector;
import com.sellatro.globalretailer.thankyou.ThankyouSubcomponent;
import com.sellatro.globalretailer.wallet.history.WalletHistoryActivity;
import com.sellatro.globalretailer.wallet.history.WalletHistoryActivity_MembersInjector;
import com.sellatro.globalretailer.wallet.history.WalletHistoryApi;
import com.sellatro.globalretailer.wallet.history.WalletHistoryModule;
import com.sellatro.globalretailer.wallet.history.WalletHistoryModule_ProvidesWalletHistoryApiFactory;
import com.sellatro.globalretailer.wallet.history.WalletHistorySubComponent;
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseActivity;
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseActivity_MembersInjector;
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseApi;
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseModule;
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseModule_ProvidesWalletPurchaseApiFactory;
import com.sellatro.globalretailer.wallet.purchase.WalletPurchaseSubComponent;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Implements AppComponent with one provider field per binding. Every field is written once, inside
 * initialize, and never reassigned afterwards. The inner classes are non-static, so each
 * subcomponent reads the root's retrofit, sharedPreferences and cacheDirectory providers through
 * DaggerAppComponent.this. They therefore share the cached instances those providers hold, instead
 * of building their own network stack.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Fixed provider for the URL given to Builder.setUrl. It feeds both the header interceptor and
   * Retrofit, so the two are always configured from the same base URL string.
   */
  private Provider<String> baseUrl;

  /**
   * Cached through DoubleCheck, so every Retrofit built by this component uses one shared Moshi
   * converter factory. The module's factory method runs at most once per component.
   */
  private Provider<MoshiConverterFactory> moshiConverterFactory;

  /**
   * Fixed provider for the application given to Builder.setApplication. The cache directory and
   * the Context are both derived from it.
   */
  private Provider<GlobalRetailerApp> application;

  /**
   * Cached File computed by AppModule from the application on first use. It backs the OkHttp cache
   * and is also injected into UpdateAccountFragment, which receives exactly the same File object.
   */
  private Provider<File> cacheDirectory;

  /**
   * Cached OkHttp Cache built on cacheDirectory. Its underlying factory runs only when the OkHttp
   * client is first requested, not while initialize runs.
   */
  private Provider<Cache> okHttpCache;

  /**
   * Cached Context derived from the application. Within this component its only consumer is the
   * sharedPreferences provider.
   */
  private Provider<Context> context;

  /**
   * Cached SharedPreferences shared by the header interceptor and by many activity, fragment and
   * service injectors below. All of them read and write the same preferences object.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Cached Interceptor made from baseUrl and sharedPreferences. It is built once, and the single
   * OkHttp client is created with it.
   */
  private Provider<Interceptor> headerInterceptor;

  /**
   * Cached OkHttpClient combining okHttpCache and headerInterceptor. Every API service created
   * from Retrofit therefore goes through one client and one HTTP cache.
   */
  private Provider<OkHttpClient> okHttpClient;

  /**
   * Cached Retrofit that every API provider in the subcomponents is created from. Because it is
   * cached at the root, all screens build their services from the same Retrofit instance, even
   * though each screen gets its own service objects.
   */
  private Provider<Retrofit> retrofit;

  /**
   * Returns a new DeviceSubComponentBuilder on every get. It is used only for
   * SendDeviceInfoService.
   */
  private Provider<DeviceSubComponent.Builder> deviceSubComponentBuilder;

  /**
   * The same object as deviceSubComponentBuilder, viewed through a raw cast as an injector
   * factory. The cast lets it be stored as the value in the service map.
   */
  private Provider<AndroidInjector.Factory<? extends Service>> serviceInjectorFactory;

  /**
   * Class-keyed map provider with a single entry, SendDeviceInfoService. It is the only input to
   * serviceInjector.
   */
  private Provider<
          Map<
              Class<? extends Service>,
              Provider<AndroidInjector.Factory<? extends Service>>>>
      serviceInjectorFactories;

  /**
   * Injects the application's members from activityInjector, fragmentInjector and serviceInjector.
   * inject(GlobalRetailerApp) delegates to it.
   */
  private MembersInjector<GlobalRetailerApp> appMembersInjector;

  /**
   * Each builder-provider field in this block returns a new, unseeded builder on every get. No
   * subcomponent state survives from one injection to the next.
   */
  private Provider<HomeSubcomponent.Builder> homeSubcomponentBuilder;

  /**
   * Paired with homeSubcomponentBuilder. It is the value stored for HomeActivity in the activity
   * map, so it is what the activity dispatcher calls for that class.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> homeActivityInjectorFactory;

  private Provider<SplashSubcomponent.Builder> splashSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> splashActivityInjectorFactory;

  private Provider<SignInSubComponent.Builder> signInSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> signInActivityInjectorFactory;

  private Provider<SignUpSubComponent.Builder> signUpSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> signUpActivityInjectorFactory;

  private Provider<GuestSubComponent.Builder> guestSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> guestActivityInjectorFactory;

  private Provider<ForgotSubComponent.Builder> forgotSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> forgotActivityInjectorFactory;

  /**
   * SearchSubcomponentBuilder holds no module field, so this provider's builders need nothing
   * defaulted before build.
   */
  private Provider<SearchSubcomponent.Builder> searchSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> searchActivityInjectorFactory;

  private Provider<WalletHistorySubComponent.Builder> walletHistorySubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> walletHistoryActivityInjectorFactory;

  private Provider<WalletPurchaseSubComponent.Builder> walletPurchaseSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      walletPurchaseActivityInjectorFactory;

  private Provider<GiftCouponSubComponent.Builder> giftCouponSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> giftCouponActivityInjectorFactory;

  private Provider<ThankyouSubcomponent.Builder> thankyouSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> thankyouActivityInjectorFactory;

  private Provider<OrderReturnSubComponent.Builder> orderReturnSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> orderReturnActivityInjectorFactory;

  private Provider<Product360Subcomponent.Builder> product360SubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> product360ActivityInjectorFactory;

  private Provider<OpinionPollListSubComponent.Builder> opinionPollListSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      opinionPollListActivityInjectorFactory;

  private Provider<OpinionPollExpressSubComponent.Builder> opinionPollExpressSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      opinionPollExpressActivityInjectorFactory;

  private Provider<DealerLoginSubcomponent.Builder> dealerLoginSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Activity>> dealerLoginActivityInjectorFactory;

  /**
   * Sixteen entries, one per activity class. An activity class missing from this map cannot be
   * dispatched by activityInjector.
   */
  private Provider<
          Map<
              Class<? extends Activity>,
              Provider<AndroidInjector.Factory<? extends Activity>>>>
      activityInjectorFactories;

  /**
   * Not wrapped in DoubleCheck, so each get creates a new dispatcher over the same activity-map
   * provider. Holders of different dispatcher objects still route to identical builders.
   */
  private Provider<DispatchingAndroidInjector<Activity>> activityInjector;

  /**
   * The pairs from here to justForYouFragmentInjectorFactory mirror the activity pairs, but they
   * key support-library fragments, including the dialog classes.
   */
  private Provider<OffersSubcomponent.Builder> offersSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> offersFragmentInjectorFactory;

  private Provider<ProductListComponent.Builder> productListSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> productListFragmentInjectorFactory;

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> homeFragmentInjectorFactory;

  private Provider<CategorySubComponent.Builder> categorySubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> categoryFragmentInjectorFactory;

  private Provider<FavoriteSubcomponent.Builder> favoriteSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> favoriteFragmentInjectorFactory;

  private Provider<OrderAddressSubcomponent.Builder> orderAddressSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> orderAddressFragmentInjectorFactory;

  private Provider<AddActivitySubcomponent.Builder> addActivitySubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> addAddressFragmentInjectorFactory;

  private Provider<MyAccountSubcomponent.Builder> myAccountSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> myAccountFragmentInjectorFactory;

  private Provider<CartSubcomponent.Builder> cartSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> cartFragmentInjectorFactory;

  private Provider<EditCartSubcomponent.Builder> editCartSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> cartEditFragmentInjectorFactory;

  private Provider<ProductDetailComponent.Builder> productDetailSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      productDetailFragmentInjectorFactory;

  private Provider<AddressListSubcomponent.Builder> addressListSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> addressListFragmentInjectorFactory;

  private Provider<UpdateAccountSubcomponent.Builder> updateAccountSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      updateAccountFragmentInjectorFactory;

  private Provider<FavoriteDialogSubcomponent.Builder> favoriteDialogSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> favoriteDialogInjectorFactory;

  private Provider<EditFavoriteDialogSubcomponent.Builder> editFavoriteDialogSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> editFavoriteDialogInjectorFactory;

  private Provider<PaymentSubcomponent.Builder> paymentSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> paymentFragmentInjectorFactory;

  private Provider<HistoryComponent.Builder> historyComponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> historyFragmentInjectorFactory;

  private Provider<QuantityDialogSubcomponent.Builder> quantityDialogSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> quantityDialogInjectorFactory;

  private Provider<UpdateAddressSubcomponent.Builder> updateAddressSubcomponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      updateAddressFragmentInjectorFactory;

  private Provider<HistoryDetailComponent.Builder> historyDetailComponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      historyDetailFragmentInjectorFactory;

  private Provider<JustForYouComponent.Builder> justForYouComponentBuilder;

  private Provider<AndroidInjector.Factory<? extends Fragment>> justForYouFragmentInjectorFactory;

  /**
   * Twenty-one entries. Because the key type is Class<? extends Fragment>, every dialog listed
   * must extend the support-library Fragment for the map to compile.
   */
  private Provider<
          Map<
              Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>>
      fragmentInjectorFactories;

  /**
   * Like activityInjector, this is uncached: each get creates a new fragment dispatcher.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  /**
   * Service dispatcher over serviceInjectorFactories. It is also uncached.
   */
  private Provider<DispatchingAndroidInjector<Service>> serviceInjector;

  /**
   * The constructor is private, so the only path in is Builder.build, which has already checked
   * that the application and base URL are set.
   */
  private DaggerAppComponent(Builder builder) {
    // A Java assert, evaluated only when assertions are enabled. Build always passes itself, so it
    // holds whenever the constructor is reached.
    assert builder != null;
    // All wiring happens in initialize rather than in field initializers because it needs the
    // builder's modules and values, which are only available here.
    initialize(builder);
  }

  /**
   * Returns a fresh builder on each call. Two builders that are both built give two independent
   * components, each with its own Retrofit, OkHttp client and cache.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses the unchecked warnings from the raw (Provider) casts that turn each builder
   * provider into an injector-factory provider. The steps run in a fixed order: the injector maps
   * first, then appMembersInjector, then the network chain. Each create call captures the field
   * values current at that moment, so a provider must be assigned before anything that takes it is
   * created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // An anonymous Factory with no caching, so every get builds a new HomeSubcomponentBuilder. Its
    // body touches no root field, so it can be created before retrofit and sharedPreferences are
    // assigned. Those fields are read only when a returned builder builds its subcomponent, which
    // happens at injection time, after initialize has finished.
    this.homeSubcomponentBuilder =
        new Factory<HomeSubcomponent.Builder>() {
          @Override
          public HomeSubcomponent.Builder get() {
            return new HomeSubcomponentBuilder();
          }
        };

    // Each subcomponent builder provider also serves as the injector factory for its type.
    this.homeActivityInjectorFactory =
        (Provider) this.homeSubcomponentBuilder;

    // Same pattern as the home entry: a new builder per get. Its cast twin becomes the map value
    // for SplashScreenActivity.
    this.splashSubcomponentBuilder =
        new Factory<SplashSubcomponent.Builder>() {
          @Override
          public SplashSubcomponent.Builder get() {
            return new SplashSubcomponentBuilder();
          }
        };

    // Type erasure lets this raw cast compile whatever the builder type is. The dispatcher later
    // uses the object as an AndroidInjector.Factory, so a builder that did not implement that
    // interface would fail with ClassCastException at injection time, not here.
    this.splashActivityInjectorFactory =
        (Provider) this.splashSubcomponentBuilder;

    // Builders for the sign-in screen. Each one is seeded with a SignInActivity and defaults its
    // own SignInModule.
    this.signInSubcomponentBuilder =
        new Factory<SignInSubComponent.Builder>() {
          @Override
          public SignInSubComponent.Builder get() {
            return new SignInSubComponentBuilder();
          }
        };

    this.signInActivityInjectorFactory =
        (Provider) this.signInSubcomponentBuilder;

    this.signUpSubcomponentBuilder =
        new Factory<SignUpSubComponent.Builder>() {
          @Override
          public SignUpSubComponent.Builder get() {
            return new SignUpSubComponentBuilder();
          }
        };

    this.signUpActivityInjectorFactory =
        (Provider) this.signUpSubcomponentBuilder;

    // The guest builder provider. The map below keys it by GuestActivity.
    this.guestSubcomponentBuilder =
        new Factory<GuestSubComponent.Builder>() {
          @Override
          public GuestSubComponent.Builder get() {
            return new GuestSubComponentBuilder();
          }
        };

    this.guestActivityInjectorFactory = (Provider) this.guestSubcomponentBuilder;

    // The forgot builder provider, keyed below by ForgotPassActivity.
    this.forgotSubcomponentBuilder =
        new Factory<ForgotSubComponent.Builder>() {
          @Override
          public ForgotSubComponent.Builder get() {
            return new ForgotSubComponentBuilder();
          }
        };

    this.forgotActivityInjectorFactory =
        (Provider) this.forgotSubcomponentBuilder;

    // The search builder provider. Its subcomponent has no providers, but the entry still has to
    // exist so that dispatching a SearchActivity succeeds.
    this.searchSubcomponentBuilder =
        new Factory<SearchSubcomponent.Builder>() {
          @Override
          public SearchSubcomponent.Builder get() {
            return new SearchSubcomponentBuilder();
          }
        };

    this.searchActivityInjectorFactory =
        (Provider) this.searchSubcomponentBuilder;

    // Wallet history and wallet purchase each get their own builder provider and map entry. They
    // are separate subcomponents and share nothing but the root bindings.
    this.walletHistorySubcomponentBuilder =
        new Factory<WalletHistorySubComponent.Builder>() {
          @Override
          public WalletHistorySubComponent.Builder get() {
            return new WalletHistorySubComponentBuilder();
          }
        };

    this.walletHistoryActivityInjectorFactory =
        (Provider) this.walletHistorySubcomponentBuilder;

    this.walletPurchaseSubcomponentBuilder =
        new Factory<WalletPurchaseSubComponent.Builder>() {
          @Override
          public WalletPurchaseSubComponent.Builder get() {
            return new WalletPurchaseSubComponentBuilder();
          }
        };

    this.walletPurchaseActivityInjectorFactory =
        (Provider) this.walletPurchaseSubcomponentBuilder;

    this.giftCouponSubcomponentBuilder =
        new Factory<GiftCouponSubComponent.Builder>() {
          @Override
          public GiftCouponSubComponent.Builder get() {
            return new GiftCouponSubComponentBuilder();
          }
        };

    this.giftCouponActivityInjectorFactory =
        (Provider) this.giftCouponSubcomponentBuilder;

    // The thank-you builder provider, keyed below by ThankYouActivity.
    this.thankyouSubcomponentBuilder =
        new Factory<ThankyouSubcomponent.Builder>() {
          @Override
          public ThankyouSubcomponent.Builder get() {
            return new ThankyouSubcomponentBuilder();
          }
        };

    this.thankyouActivityInjectorFactory =
        (Provider) this.thankyouSubcomponentBuilder;

    // The order-return builder provider. The map keys it by ReturnRowActivity rather than by a
    // class named after order returns.
    this.orderReturnSubcomponentBuilder =
        new Factory<OrderReturnSubComponent.Builder>() {
          @Override
          public OrderReturnSubComponent.Builder get() {
            return new OrderReturnSubComponentBuilder();
          }
        };

    this.orderReturnActivityInjectorFactory =
        (Provider) this.orderReturnSubcomponentBuilder;

    this.product360SubcomponentBuilder =
        new Factory<Product360Subcomponent.Builder>() {
          @Override
          public Product360Subcomponent.Builder get() {
            return new Product360SubcomponentBuilder();
          }
        };

    this.product360ActivityInjectorFactory =
        (Provider) this.product360SubcomponentBuilder;

    // Opinion polls use two builder providers: a list one, and an express one keyed by
    // ExpressOpinionPollActivity.
    this.opinionPollListSubcomponentBuilder =
        new Factory<OpinionPollListSubComponent.Builder>() {
          @Override
          public OpinionPollListSubComponent.Builder get() {
            return new OpinionPollListSubComponentBuilder();
          }
        };

    this.opinionPollListActivityInjectorFactory =
        (Provider) this.opinionPollListSubcomponentBuilder;

    this.opinionPollExpressSubcomponentBuilder =
        new Factory<OpinionPollExpressSubComponent.Builder>() {
          @Override
          public OpinionPollExpressSubComponent.Builder get() {
            return new OpinionPollExpressSubComponentBuilder();
          }
        };

    this.opinionPollExpressActivityInjectorFactory =
        (Provider) this.opinionPollExpressSubcomponentBuilder;

    // The dealer-login builder provider. This is the last activity pair before the map is
    // assembled.
    this.dealerLoginSubcomponentBuilder =
        new Factory<DealerLoginSubcomponent.Builder>() {
          @Override
          public DealerLoginSubcomponent.Builder get() {
            return new DealerLoginSubcomponentBuilder();
          }
        };

    this.dealerLoginActivityInjectorFactory =
        (Provider) this.dealerLoginSubcomponentBuilder;

    // The 16 passed to builder is the expected entry count and matches the sixteen put calls. The
    // dispatcher looks up an instance's exact runtime class, so a subclass of, for example,
    // HomeActivity would not match HomeActivity's entry.
    this.activityInjectorFactories =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(16)
            .put(HomeActivity.class, this.homeActivityInjectorFactory)
            .put(SplashScreenActivity.class, this.splashActivityInjectorFactory)
            .put(SignInActivity.class, this.signInActivityInjectorFactory)
            .put(SignUpActivity.class, this.signUpActivityInjectorFactory)
            .put(GuestActivity.class, this.guestActivityInjectorFactory)
            .put(ForgotPassActivity.class, this.forgotActivityInjectorFactory)
            .put(SearchActivity.class, this.searchActivityInjectorFactory)
            .put(WalletHistoryActivity.class, this.walletHistoryActivityInjectorFactory)
            .put(
                WalletPurchaseActivity.class, this.walletPurchaseActivityInjectorFactory)
            .put(GiftCouponActivity.class, this.giftCouponActivityInjectorFactory)
            .put(ThankYouActivity.class, this.thankyouActivityInjectorFactory)
            .put(ReturnRowActivity.class, this.orderReturnActivityInjectorFactory)
            .put(Product360Activity.class, this.product360ActivityInjectorFactory)
            .put(
                OpinionPollListActivity.class, this.opinionPollListActivityInjectorFactory)
            .put(
                ExpressOpinionPollActivity.class,
                this.opinionPollExpressActivityInjectorFactory)
            .put(DealerLoginActivity.class, this.dealerLoginActivityInjectorFactory)
            .build();

    // Wraps the map provider in a dispatcher. For an activity, the dispatcher looks up its class,
    // creates a subcomponent through the stored builder seeded with that activity, and injects it.
    // DispatchingAndroidInjector.inject throws IllegalArgumentException for a class absent from
    // the map.
    this.activityInjector =
        DispatchingAndroidInjector_Factory.create(this.activityInjectorFactories);

    // The fragment pairs start here and follow the same pattern: a new builder per get, and a
    // raw-cast twin for the fragment map.
    this.offersSubcomponentBuilder =
        new Factory<OffersSubcomponent.Builder>() {
          @Override
          public OffersSubcomponent.Builder get() {
            return new OffersSubcomponentBuilder();
          }
        };

    this.offersFragmentInjectorFactory =
        (Provider) this.offersSubcomponentBuilder;

    this.productListSubcomponentBuilder =
        new Factory<ProductListComponent.Builder>() {
          @Override
          public ProductListComponent.Builder get() {
            return new ProductListComponentBuilder();
          }
        };

    this.productListFragmentInjectorFactory =
        (Provider) this.productListSubcomponentBuilder;

    // The home-fragment builder provider. It is separate from the home-activity one, so the
    // fragment and the activity get separate HomeApi and SplashApi objects.
    this.homeFragmentSubcomponentBuilder =
        new Factory<HomeFragmentSubcomponent.Builder>() {
          @Override
          public HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };

    this.homeFragmentInjectorFactory =
        (Provider) this.homeFragmentSubcomponentBuilder;

    this.categorySubcomponentBuilder =
        new Factory<CategorySubComponent.Builder>() {
          @Override
          public CategorySubComponent.Builder get() {
            return new CategorySubComponentBuilder();
          }
        };

    this.categoryFragmentInjectorFactory =
        (Provider) this.categorySubcomponentBuilder;

    this.favoriteSubcomponentBuilder =
        new Factory<FavoriteSubcomponent.Builder>() {
          @Override
          public FavoriteSubcomponent.Builder get() {
            return new FavoriteSubcomponentBuilder();
          }
        };

    this.favoriteFragmentInjectorFactory =
        (Provider) this.favoriteSubcomponentBuilder;

    this.orderAddressSubcomponentBuilder =
        new Factory<OrderAddressSubcomponent.Builder>() {
          @Override
          public OrderAddressSubcomponent.Builder get() {
            return new OrderAddressSubcomponentBuilder();
          }
        };

    this.orderAddressFragmentInjectorFactory =
        (Provider) this.orderAddressSubcomponentBuilder;

    // Named after an add activity, but its cast twin is stored under AddAddressFragment in the
    // fragment map.
    this.addActivitySubcomponentBuilder =
        new Factory<AddActivitySubcomponent.Builder>() {
          @Override
          public AddActivitySubcomponent.Builder get() {
            return new AddActivitySubcomponentBuilder();
          }
        };

    this.addAddressFragmentInjectorFactory =
        (Provider) this.addActivitySubcomponentBuilder;

    this.myAccountSubcomponentBuilder =
        new Factory<MyAccountSubcomponent.Builder>() {
          @Override
          public MyAccountSubcomponent.Builder get() {
            return new MyAccountSubcomponentBuilder();
          }
        };

    this.myAccountFragmentInjectorFactory =
        (Provider) this.myAccountSubcomponentBuilder;

    this.cartSubcomponentBuilder =
        new Factory<CartSubcomponent.Builder>() {
          @Override
          public CartSubcomponent.Builder get() {
            return new CartSubcomponentBuilder();
          }
        };

    this.cartFragmentInjectorFactory = (Provider) this.cartSubcomponentBuilder;

    this.editCartSubcomponentBuilder =
        new Factory<EditCartSubcomponent.Builder>() {
          @Override
          public EditCartSubcomponent.Builder get() {
            return new EditCartSubcomponentBuilder();
          }
        };

    this.cartEditFragmentInjectorFactory =
        (Provider) this.editCartSubcomponentBuilder;

    // Product detail, product list and just-for-you each get their own builder, so each builds its
    // own ProductUtilsAPI provider.
    this.productDetailSubcomponentBuilder =
        new Factory<ProductDetailComponent.Builder>() {
          @Override
          public ProductDetailComponent.Builder get() {
            return new ProductDetailComponentBuilder();
          }
        };

    this.productDetailFragmentInjectorFactory =
        (Provider) this.productDetailSubcomponentBuilder;

    // Stored under MyAccountAddressListFragment in the fragment map.
    this.addressListSubcomponentBuilder =
        new Factory<AddressListSubcomponent.Builder>() {
          @Override
          public AddressListSubcomponent.Builder get() {
            return new AddressListSubcomponentBuilder();
          }
        };

    this.addressListFragmentInjectorFactory =
        (Provider) this.addressListSubcomponentBuilder;

    this.updateAccountSubcomponentBuilder =
        new Factory<UpdateAccountSubcomponent.Builder>() {
          @Override
          public UpdateAccountSubcomponent.Builder get() {
            return new UpdateAccountSubcomponentBuilder();
          }
        };

    this.updateAccountFragmentInjectorFactory =
        (Provider) this.updateAccountSubcomponentBuilder;

    // The favourite dialog and edit-favourite dialog builders are dispatched as fragments and
    // keyed by FavouriteDialog and EditFavouriteDialog.
    this.favoriteDialogSubcomponentBuilder =
        new Factory<FavoriteDialogSubcomponent.Builder>() {
          @Override
          public FavoriteDialogSubcomponent.Builder get() {
            return new FavoriteDialogSubcomponentBuilder();
          }
        };

    this.favoriteDialogInjectorFactory =
        (Provider) this.favoriteDialogSubcomponentBuilder;

    this.editFavoriteDialogSubcomponentBuilder =
        new Factory<EditFavoriteDialogSubcomponent.Builder>() {
          @Override
          public EditFavoriteDialogSubcomponent.Builder get() {
            return new EditFavoriteDialogSubcomponentBuilder();
          }
        };

    this.editFavoriteDialogInjectorFactory =
        (Provider) this.editFavoriteDialogSubcomponentBuilder;

    // Stored under CartPaymentFragment in the fragment map.
    this.paymentSubcomponentBuilder =
        new Factory<PaymentSubcomponent.Builder>() {
          @Override
          public PaymentSubcomponent.Builder get() {
            return new PaymentSubcomponentBuilder();
          }
        };

    this.paymentFragmentInjectorFactory =
        (Provider) this.paymentSubcomponentBuilder;

    this.historyComponentBuilder =
        new Factory<HistoryComponent.Builder>() {
          @Override
          public HistoryComponent.Builder get() {
            return new HistoryComponentBuilder();
          }
        };

    this.historyFragmentInjectorFactory = (Provider) this.historyComponentBuilder;

    // Stored under QuantiyDialog in the fragment map.
    this.quantityDialogSubcomponentBuilder =
        new Factory<QuantityDialogSubcomponent.Builder>() {
          @Override
          public QuantityDialogSubcomponent.Builder get() {
            return new QuantityDialogSubcomponentBuilder();
          }
        };

    this.quantityDialogInjectorFactory =
        (Provider) this.quantityDialogSubcomponentBuilder;

    // Stored under UpdateAddressMyAccountFragment in the fragment map.
    this.updateAddressSubcomponentBuilder =
        new Factory<UpdateAddressSubcomponent.Builder>() {
          @Override
          public UpdateAddressSubcomponent.Builder get() {
            return new UpdateAddressSubcomponentBuilder();
          }
        };

    this.updateAddressFragmentInjectorFactory =
        (Provider) this.updateAddressSubcomponentBuilder;

    this.historyDetailComponentBuilder =
        new Factory<HistoryDetailComponent.Builder>() {
          @Override
          public HistoryDetailComponent.Builder get() {
            return new HistoryDetailComponentBuilder();
          }
        };

    this.historyDetailFragmentInjectorFactory =
        (Provider) this.historyDetailComponentBuilder;

    this.justForYouComponentBuilder =
        new Factory<JustForYouComponent.Builder>() {
          @Override
          public JustForYouComponent.Builder get() {
            return new JustForYouComponentBuilder();
          }
        };

    this.justForYouFragmentInjectorFactory =
        (Provider) this.justForYouComponentBuilder;

    // The 21 matches the number of put calls. Dialogs such as FavouriteDialog and QuantiyDialog
    // sit in the same map as full screens because they are dispatched as fragments.
    this.fragmentInjectorFactories =
        MapProviderFactory
            .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(21)
            .put(OffersFragment.class, this.offersFragmentInjectorFactory)
            .put(ProductListFragment.class, this.productListFragmentInjectorFactory)
            .put(HomeFragment.class, this.homeFragmentInjectorFactory)
            .put(CategoryFragment.class, this.categoryFragmentInjectorFactory)
            .put(FavoriteFragment.class, this.favoriteFragmentInjectorFactory)
            .put(OrderAddressFragment.class, this.orderAddressFragmentInjectorFactory)
            .put(AddAddressFragment.class, this.addAddressFragmentInjectorFactory)
            .put(MyAccountFragment.class, this.myAccountFragmentInjectorFactory)
            .put(CartFragment.class, this.cartFragmentInjectorFactory)
            .put(CartEditFragment.class, this.cartEditFragmentInjectorFactory)
            .put(ProductDetailFragment.class, this.productDetailFragmentInjectorFactory)
            .put(
                MyAccountAddressListFragment.class,
                this.addressListFragmentInjectorFactory)
            .put(UpdateAccountFragment.class, this.updateAccountFragmentInjectorFactory)
            .put(FavouriteDialog.class, this.favoriteDialogInjectorFactory)
            .put(EditFavouriteDialog.class, this.editFavoriteDialogInjectorFactory)
            .put(CartPaymentFragment.class, this.paymentFragmentInjectorFactory)
            .put(HistoryFragment.class, this.historyFragmentInjectorFactory)
            .put(QuantiyDialog.class, this.quantityDialogInjectorFactory)
            .put(
                UpdateAddressMyAccountFragment.class,
                this.updateAddressFragmentInjectorFactory)
            .put(HistoryDetailFragment.class, this.historyDetailFragmentInjectorFactory)
            .put(JustForYouFragment.class, this.justForYouFragmentInjectorFactory)
            .build();

    // The fragment dispatcher is created only after its map, since create captures
    // fragmentInjectorFactories as it stands at this point.
    this.fragmentInjector =
        DispatchingAndroidInjector_Factory.create(this.fragmentInjectorFactories);

    // The device service builder, the single service binding. It follows the same uncached pattern
    // as the activity and fragment builders.
    this.deviceSubComponentBuilder =
        new Factory<DeviceSubComponent.Builder>() {
          @Override
          public DeviceSubComponent.Builder get() {
            return new DeviceSubComponentBuilder();
          }
        };

    this.serviceInjectorFactory = (Provider) this.deviceSubComponentBuilder;

    // A single-entry map, hence the expected size of 1.
    this.serviceInjectorFactories =
        MapProviderFactory
            .<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>builder(1)
            .put(SendDeviceInfoService.class, this.serviceInjectorFactory)
            .build();

    // The service dispatcher. It has to be assigned before appMembersInjector, which captures it.
    this.serviceInjector =
        DispatchingAndroidInjector_Factory.create(this.serviceInjectorFactories);

    // Built before the network providers because it only needs the three dispatchers, all of which
    // are assigned by now. Moving this step above any dispatcher assignment would capture a null
    // provider.
    this.appMembersInjector =
        GlobalRetailerApp_MembersInjector.create(
            this.activityInjector,
            this.fragmentInjector,
            this.serviceInjector);

    // Wraps the builder's URL. Build has already rejected a missing URL, and setUrl rejects null,
    // so this provider never holds null.
    this.baseUrl = InstanceFactory.create(builder.baseUrl);

    // DoubleCheck.provider memoizes: the module's factory runs on the first get, and every later
    // get returns that same instance. Its locking makes concurrent first calls still produce a
    // single instance.
    this.moshiConverterFactory =
        DoubleCheck.provider(
            RetrofitModule_ProvideMoshiConverterFactoryFactory.create(builder.retrofitModule));

    // Must come before cacheDirectory and context, whose factories capture this provider.
    this.application = InstanceFactory.create(builder.application);

    // AppModule derives the directory from the application. Because it is cached, the directory is
    // resolved once per component and shared by the HTTP cache and UpdateAccountFragment.
    this.cacheDirectory =
        DoubleCheck.provider(
            AppModule_ProvidesCacheDirFactory.create(builder.appModule, application));

    // Captures cacheDirectory, so it must follow it. The Cache itself is built lazily on its first
    // get.
    this.okHttpCache =
        DoubleCheck.provider(
            RetrofitModule_ProvideOkHttpCacheFactory.create(
                builder.retrofitModule, cacheDirectory));

    // Context is derived from the application provider assigned above.
    this.context =
        DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule, application));

    // Forms the chain application → context → sharedPreferences. Reordering these lines so a
    // provider is passed before it is assigned would hand null to the factory, and the first get
    // would then fail.
    this.sharedPreferences =
        DoubleCheck.provider(AppModule_ProvidesSharedPrefsFactory.create(builder.appModule, context));

    // Reads baseUrl and sharedPreferences, both assigned above. Because the interceptor is cached,
    // it keeps the SharedPreferences object it was created with.
    this.headerInterceptor =
        DoubleCheck.provider(
            RetrofitModule_ProvideHeaderInterceptorFactory.create(
                builder.retrofitModule, baseUrl, sharedPreferences));

    // Needs okHttpCache and headerInterceptor, so both lines above must run first.
    this.okHttpClient =
        DoubleCheck.provider(
            RetrofitModule_ProvideOkHttpClientFactory.create(
                builder.retrofitModule, okHttpCache, headerInterceptor));

    // The last step, since it captures baseUrl, moshiConverterFactory and okHttpClient. On the
    // first retrofit.get(), okHttpClient.get calls okHttpCache.get, then cacheDirectory.get, then
    // headerInterceptor.get, then sharedPreferences.get, then context.get. Each result is cached,
    // so a second retrofit.get runs none of those factories again.
    this.retrofit =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                builder.retrofitModule, baseUrl, moshiConverterFactory, okHttpClient));
  }

  @Override
  public void inject(GlobalRetailerApp app) {
    // Sets the application's members from the three dispatching injectors. Calling it again
    // injects again, handing over new dispatcher objects because those providers are uncached.
    appMembersInjector.injectMembers(app);
  }

  /**
   * Collects the two required inputs. It has no setters for the modules, so build always creates
   * them itself.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until build, which replaces it with a new RetrofitModule.
     */
    private RetrofitModule retrofitModule;

    /**
     * Stays null until build, which replaces it with a new AppModule.
     */
    private AppModule appModule;

    /**
     * Required. Build throws if it is still null.
     */
    private GlobalRetailerApp application;

    /**
     * Required. It becomes the fixed baseUrl provider shared by the interceptor and Retrofit.
     */
    private String baseUrl;

    @Override
    public Builder setApplication(GlobalRetailerApp app) {
      // Preconditions.checkNotNull throws NullPointerException for null right away. A second call
      // simply replaces the earlier application.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public Builder setUrl(String url) {
      // Null is rejected here with NullPointerException. A later call overwrites the stored URL,
      // and only the last value reaches the component.
      this.baseUrl = Preconditions.checkNotNull(url);
      return this;
    }

    /**
     * Checks run in a fixed order: modules are defaulted, then the application is checked, then
     * the URL. If both are missing, the application message is the one thrown.
     */
    @Override
    public AppComponent build() {
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // The setters already block null, so this fires only when setApplication was never called.
      if (application == null) {
        throw new IllegalStateException(GlobalRetailerApp.class.getCanonicalName() + " must be set");
      }
      // The message names java.lang.String, the bound type, not the setter, because the check is
      // keyed by type.
      if (baseUrl == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      // Every build call makes a new component with its own cached singletons.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Per-injection builder for CartFragment. The dispatcher seeds it, builds it once, and makes a
   * new one for every CartFragment it injects.
   */
  private final class CartSubcomponentBuilder extends CartSubcomponent.Builder {
    /**
     * Defaulted in build. Since there is no setter here, it is always a new CartModule.
     */
    private CartModule cartModule;

    private CartFragment cartFragment;

    @Override
    public CartSubcomponent build() {
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      // Enforces the call order: calling build before seedInstance fails here with
      // IllegalStateException.
      if (cartFragment == null) {
        throw new IllegalStateException(CartFragment.class.getCanonicalName() + " must be set");
      }
      return new CartSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CartFragment instance) {
      // seedInstance(null) throws NullPointerException before build can run. A repeated call
      // replaces the stored fragment.
      this.cartFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * A per-fragment graph. cartApi is cached only within this subcomponent, so two CartFragment
   * instances get two CartApi objects, both created from the one root Retrofit.
   */
  private final class CartSubcomponentImpl implements CartSubcomponent {
    private Provider<CartApi> cartApi;

    private Provider<CartPresenter> cartPresenter;

    private MembersInjector<CartFragment> cartFragmentInjector;

    /**
     * Only CartSubcomponentBuilder.build calls this, passing itself, after the fragment has been
     * seeded.
     */
    private CartSubcomponentImpl(CartSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CartSubcomponentBuilder builder) {
      // Captures the root retrofit provider. The root finishes initialize before any subcomponent
      // exists, so that field is already set.
      this.cartApi =
          DoubleCheck.provider(
              CartModule_ProvidesCartApiFactory.create(
                  builder.cartModule, DaggerAppComponent.this.retrofit));

      // Unlike the API providers, the presenter provider is passed on without the DoubleCheck.provider
      // wrapping.
      this.cartPresenter =
          CartPresenter_Factory.create(
              MembersInjectors.noOp(), this.cartApi);

      // The arguments follow the create signature: cartApi, cartPresenter, sharedPreferences.
      // Because cartApi is cached here, the presenter made from it and the fragment's own CartApi
      // field receive the same instance.
      this.cartFragmentInjector =
          CartFragment_MembersInjector.create(
              this.cartApi,
              this.cartPresenter,
              DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(CartFragment fragment) {
      // Runs the members injector built in initialize. It fills the fragment's fields each time it
      // is called.
      cartFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Uses AddressModule rather than a module named after the account screen. The account fragment
   * therefore receives AddressApis.
   */
  private final class MyAccountSubcomponentBuilder extends MyAccountSubcomponent.Builder {
    private AddressModule addressModule;

    private MyAccountFragment myAccountFragment;

    @Override
    public MyAccountSubcomponent build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      if (myAccountFragment == null) {
        throw new IllegalStateException(MyAccountFragment.class.getCanonicalName() + " must be set");
      }
      return new MyAccountSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyAccountFragment instance) {
      this.myAccountFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The smallest fragment graph that still calls the network: one cached AddressApis and the
   * shared preferences.
   */
  private final class MyAccountSubcomponentImpl implements MyAccountSubcomponent {
    private Provider<AddressApis> addressApis;

    private MembersInjector<MyAccountFragment> myAccountFragmentInjector;

    private MyAccountSubcomponentImpl(MyAccountSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MyAccountSubcomponentBuilder builder) {
      // Only AddressApis is created. This graph has no presenter.
      this.addressApis =
          DoubleCheck.provider(
              AddressModule_ProvidesAddressApiFactory.create(
                  builder.addressModule, DaggerAppComponent.this.retrofit));

      // The argument order matches MyAccountFragment_MembersInjector.create: shared preferences
      // first, then the address API.
      this.myAccountFragmentInjector =
          MyAccountFragment_MembersInjector.create(
              DaggerAppComponent.this.sharedPreferences, this.addressApis);
    }

    @Override
    public void inject(MyAccountFragment fragment) {
      myAccountFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Despite its name, this builder's subcomponent injects AddAddressFragment and must be seeded
   * with one before build.
   */
  private final class AddActivitySubcomponentBuilder extends AddActivitySubcomponent.Builder {
    private AddressModule addressModule;

    private AddAddressFragment addAddressFragment;

    @Override
    public AddActivitySubcomponent build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      if (addAddressFragment == null) {
        throw new IllegalStateException(AddAddressFragment.class.getCanonicalName() + " must be set");
      }
      return new AddActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddAddressFragment instance) {
      this.addAddressFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * An address graph made of an API and a presenter, injected into AddAddressFragment.
   */
  private final class AddActivitySubcomponentImpl implements AddActivitySubcomponent {
    private Provider<AddressApis> addressApis;

    private Provider<AddressPresenter> addressPresenter;

    private MembersInjector<AddAddressFragment> addAddressFragmentInjector;

    private AddActivitySubcomponentImpl(AddActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final AddActivitySubcomponentBuilder builder) {
      // AddressApis is cached for this subcomponent only. Other address screens hold their own
      // instances.
      this.addressApis =
          DoubleCheck.provider(
              AddressModule_ProvidesAddressApiFactory.create(
                  builder.addressModule, DaggerAppComponent.this.retrofit));

      // Each get makes a new AddressPresenter, and every one holds this subcomponent's single
      // cached AddressApis.
      this.addressPresenter =
          AddressPresenter_Factory.create(
              MembersInjectors.noOp(), this.addressApis);

      // The presenter comes first, then the shared preferences. The fragment gets no direct
      // AddressApis field.
      this.addAddressFragmentInjector =
          AddAddressFragment_MembersInjector.create(
              this.addressPresenter, DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(AddAddressFragment fragment) {
      addAddressFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for OrderAddressFragment. Its one AddressModule supplies all four providers in the
   * subcomponent.
   */
  private final class OrderAddressSubcomponentBuilder extends OrderAddressSubcomponent.Builder {
    private AddressModule addressModule;

    private OrderAddressFragment orderAddressFragment;

    @Override
    public OrderAddressSubcomponent build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      if (orderAddressFragment == null) {
        throw new IllegalStateException(OrderAddressFragment.class.getCanonicalName() + " must be set");
      }
      return new OrderAddressSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderAddressFragment instance) {
      this.orderAddressFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The largest address graph: three API services and one presenter, all from the same
   * AddressModule instance.
   */
  private final class OrderAddressSubcomponentImpl implements OrderAddressSubcomponent {
    private Provider<AddressApis> addressApis;

    private Provider<OrderApis> orderApis;

    private Provider<AddressPresenter> addressPresenter;

    private Provider<HomeApi> homeApi;

    private MembersInjector<OrderAddressFragment> orderAddressFragmentInjector;

    private OrderAddressSubcomponentImpl(OrderAddressSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final OrderAddressSubcomponentBuilder builder) {
      // The address API comes first because addressPresenter below captures it.
      this.addressApis =
          DoubleCheck.provider(
              AddressModule_ProvidesAddressApiFactory.create(
                  builder.addressModule, DaggerAppComponent.this.retrofit));

      // OrderApis also comes from AddressModule here. PaymentSubcomponentImpl gets its OrderApis
      // from PaymentModule, so the two screens never share that object.
      this.orderApis =
          DoubleCheck.provider(
              AddressModule_ProvidesOrderApiFactory.create(
                  builder.addressModule, DaggerAppComponent.this.retrofit));

      // The presenter and the fragment's AddressApis field share the cached instance created
      // above.
      this.addressPresenter =
          AddressPresenter_Factory.create(
              MembersInjectors.noOp(), this.addressApis);

      // This HomeApi comes from AddressModule and is separate from the HomeModule-based HomeApi
      // used by the home screens.
      this.homeApi =
          DoubleCheck.provider(
              AddressModule_ProvidesHomeApiFactory.create(
                  builder.addressModule, DaggerAppComponent.this.retrofit));

      // Four arguments in the order the injector's create expects. No shared preferences reach
      // this fragment.
      this.orderAddressFragmentInjector =
          OrderAddressFragment_MembersInjector.create(
              this.addressApis,
              this.orderApis,
              this.addressPresenter,
              this.homeApi);
    }

    @Override
    public void inject(OrderAddressFragment fragment) {
      orderAddressFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for FavoriteFragment. It defaults its own FavoriteModule.
   */
  private final class FavoriteSubcomponentBuilder extends FavoriteSubcomponent.Builder {
    private FavoriteModule favoriteModule;

    private FavoriteFragment favoriteFragment;

    @Override
    public FavoriteSubcomponent build() {
      if (favoriteModule == null) {
        this.favoriteModule = new FavoriteModule();
      }
      if (favoriteFragment == null) {
        throw new IllegalStateException(FavoriteFragment.class.getCanonicalName() + " must be set");
      }
      return new FavoriteSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavoriteFragment instance) {
      this.favoriteFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Favourite graph: one cached FavoriteApi shared by the fragment field and the presenter.
   */
  private final class FavoriteSubcomponentImpl implements FavoriteSubcomponent {
    private Provider<FavoriteApi> favoriteApi;

    private Provider<FavoritePresenter> favoritePresenter;

    private MembersInjector<FavoriteFragment> favoriteFragmentInjector;

    private FavoriteSubcomponentImpl(FavoriteSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final FavoriteSubcomponentBuilder builder) {
      // Cached per subcomponent. The two favourite dialogs build separate FavoriteApi instances.
      this.favoriteApi =
          DoubleCheck.provider(
              FavoriteModule_ProvidesFavoriteApiFactory.create(
                  builder.favoriteModule, DaggerAppComponent.this.retrofit));

      // The presenter's dependency is the cached favoriteApi, so it talks through the same service
      // object as the fragment.
      this.favoritePresenter =
          FavoritePresenter_Factory.create(
              MembersInjectors.noOp(), this.favoriteApi);

      // The API comes before the presenter, matching FavoriteFragment_MembersInjector.create.
      this.favoriteFragmentInjector =
          FavoriteFragment_MembersInjector.create(
              this.favoriteApi, this.favoritePresenter);
    }

    @Override
    public void inject(FavoriteFragment fragment) {
      favoriteFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for CategoryFragment with a defaulted CategoryModule.
   */
  private final class CategorySubComponentBuilder extends CategorySubComponent.Builder {
    private CategoryModule categoryModule;

    private CategoryFragment categoryFragment;

    @Override
    public CategorySubComponent build() {
      if (categoryModule == null) {
        this.categoryModule = new CategoryModule();
      }
      if (categoryFragment == null) {
        throw new IllegalStateException(CategoryFragment.class.getCanonicalName() + " must be set");
      }
      return new CategorySubComponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryFragment instance) {
      this.categoryFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Category graph: a single cached API plus the shared preferences.
   */
  private final class CategorySubComponentImpl implements CategorySubComponent {
    private Provider<CategoryApi> categoryApi;

    private MembersInjector<CategoryFragment> categoryFragmentInjector;

    private CategorySubComponentImpl(CategorySubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CategorySubComponentBuilder builder) {
      // The factory named ProvidesCategoryId supplies the CategoryApi binding here.
      this.categoryApi =
          DoubleCheck.provider(
              CategoryModule_ProvidesCategoryIdFactory.create(
                  builder.categoryModule, DaggerAppComponent.this.retrofit));

      // The API comes first, then the root shared preferences.
      this.categoryFragmentInjector =
          CategoryFragment_MembersInjector.create(
              this.categoryApi, DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(CategoryFragment fragment) {
      categoryFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Needs two modules, and both are defaulted in build before the fragment check.
   */
  private final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
    private HomeModule homeModule;

    private SplashModule splashModule;

    private HomeFragment homeFragment;

    @Override
    public HomeFragmentSubcomponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (homeFragment == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      this.homeFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Home-fragment graph with two API services. It is wired like the home activity but with
   * separate instances.
   */
  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private Provider<HomeApi> homeApi;

    private Provider<SplashApi> splashApi;

    private MembersInjector<HomeFragment> homeFragmentInjector;

    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HomeFragmentSubcomponentBuilder builder) {
      // HomeApi comes from HomeModule and the root Retrofit.
      this.homeApi =
          DoubleCheck.provider(
              HomeModule_ProvidesHomeApiFactory.create(
                  builder.homeModule, DaggerAppComponent.this.retrofit));

      // SplashApi comes from SplashModule's ProvidesOffersApi factory. HomeSubcomponentImpl wires
      // the same binding for HomeActivity.
      this.splashApi =
          DoubleCheck.provider(
              SplashModule_ProvidesOffersApiFactory.create(
                  builder.splashModule, DaggerAppComponent.this.retrofit));

      // The order is home API, splash API, then shared preferences, matching the create
      // parameters.
      this.homeFragmentInjector =
          HomeFragment_MembersInjector.create(
              this.homeApi,
              this.splashApi,
              DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(HomeFragment fragment) {
      homeFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for ProductListFragment with a defaulted ProductListModule.
   */
  private final class ProductListComponentBuilder extends ProductListComponent.Builder {
    private ProductListModule productListModule;

    private ProductListFragment productListFragment;

    @Override
    public ProductListComponent build() {
      if (productListModule == null) {
        this.productListModule = new ProductListModule();
      }
      if (productListFragment == null) {
        throw new IllegalStateException(ProductListFragment.class.getCanonicalName() + " must be set");
      }
      return new ProductListComponentImpl(this);
    }

    @Override
    public void seedInstance(ProductListFragment instance) {
      this.productListFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Two API-and-presenter pairs, each presenter built from its own cached API.
   */
  private final class ProductListComponentImpl implements ProductListComponent {
    private Provider<ProductListAPI> productListApi;

    private Provider<ProductListPresenter> productListPresenter;

    private Provider<ProductUtilsAPI> productUtilsApi;

    private Provider<ProductUtilsPresenter> productUtilsPresenter;

    private MembersInjector<ProductListFragment> productListFragmentInjector;

    private ProductListComponentImpl(ProductListComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ProductListComponentBuilder builder) {
      // The list API has to exist before productListPresenter, which captures it.
      this.productListApi =
          DoubleCheck.provider(
              ProductListModule_ProvideAPIFactory.create(
                  builder.productListModule, DaggerAppComponent.this.retrofit));

      // A new presenter per get, all of them sharing this subcomponent's ProductListAPI.
      this.productListPresenter =
          ProductListPresenter_Factory.create(
              MembersInjectors.noOp(), this.productListApi);

      // The ProductLikeAPI factory supplies the ProductUtilsAPI binding for this graph.
      this.productUtilsApi =
          DoubleCheck.provider(
              ProductListModule_ProductLikeAPIFactory.create(
                  builder.productListModule, DaggerAppComponent.this.retrofit));

      // The utilities presenter is created from the cached productUtilsApi above.
      this.productUtilsPresenter =
          ProductUtilsPresenter_Factory.create(
              MembersInjectors.noOp(), this.productUtilsApi);

      // The arguments alternate presenter and API to match
      // ProductListFragment_MembersInjector.create. Each presenter and the matching API field
      // receive one shared instance.
      this.productListFragmentInjector =
          ProductListFragment_MembersInjector.create(
              this.productListPresenter,
              this.productListApi,
              this.productUtilsPresenter,
              this.productUtilsApi);
    }

    @Override
    public void inject(ProductListFragment fragment) {
      productListFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for OffersFragment with a defaulted OffersModule.
   */
  private final class OffersSubcomponentBuilder extends OffersSubcomponent.Builder {
    private OffersModule offersModule;

    private OffersFragment offersFragment;

    @Override
    public OffersSubcomponent build() {
      if (offersModule == null) {
        this.offersModule = new OffersModule();
      }
      if (offersFragment == null) {
        throw new IllegalStateException(OffersFragment.class.getCanonicalName() + " must be set");
      }
      return new OffersSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OffersFragment instance) {
      this.offersFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Offers graph: one cached API shared by the fragment and its presenter.
   */
  private final class OffersSubcomponentImpl implements OffersSubcomponent {
    private Provider<OffersApi> offersApi;

    private Provider<OffersPresenter> offersPresenter;

    private MembersInjector<OffersFragment> offersFragmentInjector;

    private OffersSubcomponentImpl(OffersSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final OffersSubcomponentBuilder builder) {
      // The offers API is created from the root Retrofit and cached only for this subcomponent.
      this.offersApi =
          DoubleCheck.provider(
              OffersModule_ProvidesOffersApiFactory.create(
                  builder.offersModule, DaggerAppComponent.this.retrofit));

      this.offersPresenter =
          OffersPresenter_Factory.create(
              MembersInjectors.noOp(), this.offersApi);

      // The API comes before the presenter, matching OffersFragment_MembersInjector.create.
      this.offersFragmentInjector =
          OffersFragment_MembersInjector.create(
              this.offersApi, this.offersPresenter);
    }

    @Override
    public void inject(OffersFragment fragment) {
      offersFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for MyAccountAddressListFragment. It uses AddressModule like the other address
   * screens.
   */
  private final class AddressListSubcomponentBuilder extends AddressListSubcomponent.Builder {
    private AddressModule addressModule;

    private MyAccountAddressListFragment myAccountAddressListFragment;

    @Override
    public AddressListSubcomponent build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      if (myAccountAddressListFragment == null) {
        throw new IllegalStateException(MyAccountAddressListFragment.class.getCanonicalName() + " must be set");
      }
      return new AddressListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyAccountAddressListFragment instance) {
      this.myAccountAddressListFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Address-list graph: the cached AddressApis and a presenter built on it.
   */
  private final class AddressListSubcomponentImpl implements AddressListSubcomponent {
    private Provider<AddressApis> addressApis;

    private Provider<AddressPresenter> addressPresenter;

    private MembersInjector<MyAccountAddressListFragment> addressListFragmentInjector;

    private AddressListSubcomponentImpl(AddressListSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final AddressListSubcomponentBuilder builder) {
      // This subcomponent's own AddressApis, separate from the instances held by the other address
      // screens.
      this.addressApis =
          DoubleCheck.provider(
              AddressModule_ProvidesAddressApiFactory.create(
                  builder.addressModule, DaggerAppComponent.this.retrofit));

      this.addressPresenter =
          AddressPresenter_Factory.create(
              MembersInjectors.noOp(), this.addressApis);

      // The API comes first, then the presenter, matching the injector's create.
      this.addressListFragmentInjector =
          MyAccountAddressListFragment_MembersInjector.create(
              this.addressApis, this.addressPresenter);
    }

    @Override
    public void inject(MyAccountAddressListFragment fragment) {
      addressListFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for ProductDetailFragment with a defaulted ProductDetailModule.
   */
  private final class ProductDetailComponentBuilder extends ProductDetailComponent.Builder {
    private ProductDetailModule productDetailModule;

    private ProductDetailFragment productDetailFragment;

    @Override
    public ProductDetailComponent build() {
      if (productDetailModule == null) {
        this.productDetailModule = new ProductDetailModule();
      }
      if (productDetailFragment == null) {
        throw new IllegalStateException(ProductDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new ProductDetailComponentImpl(this);
    }

    @Override
    public void seedInstance(ProductDetailFragment instance) {
      this.productDetailFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The same shape as the product-list graph, with ProductDetailAPI in place of ProductListAPI.
   */
  private final class ProductDetailComponentImpl implements ProductDetailComponent {
    private Provider<ProductDetailAPI> productDetailApi;

    private Provider<ProductDetailPresenter> productDetailPresenter;

    private Provider<ProductUtilsAPI> productUtilsApi;

    private Provider<ProductUtilsPresenter> productUtilsPresenter;

    private MembersInjector<ProductDetailFragment> productDetailFragmentInjector;

    private ProductDetailComponentImpl(ProductDetailComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ProductDetailComponentBuilder builder) {
      // The detail API comes first because productDetailPresenter captures it.
      this.productDetailApi =
          DoubleCheck.provider(
              ProductDetailModule_ProvideAPIFactory.create(
                  builder.productDetailModule, DaggerAppComponent.this.retrofit));

      this.productDetailPresenter =
          ProductDetailPresenter_Factory.create(
              MembersInjectors.noOp(), this.productDetailApi);

      // ProductDetailModule's ProductLikeAPI factory supplies ProductUtilsAPI, independent of the
      // list and just-for-you instances.
      this.productUtilsApi =
          DoubleCheck.provider(
              ProductDetailModule_ProductLikeAPIFactory.create(
                  builder.productDetailModule, DaggerAppComponent.this.retrofit));

      this.productUtilsPresenter =
          ProductUtilsPresenter_Factory.create(
              MembersInjectors.noOp(), this.productUtilsApi);

      // Presenter and API pairs in the injector's order. Each presenter shares its cached API with
      // the fragment.
      this.productDetailFragmentInjector =
          ProductDetailFragment_MembersInjector.create(
              this.productDetailPresenter,
              this.productDetailApi,
              this.productUtilsPresenter,
              this.productUtilsApi);
    }

    @Override
    public void inject(ProductDetailFragment fragment) {
      productDetailFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for CartEditFragment that reuses CartModule, so the edit screen gets a cart graph of
   * its own.
   */
  private final class EditCartSubcomponentBuilder extends EditCartSubcomponent.Builder {
    private CartModule cartModule;

    private CartEditFragment cartEditFragment;

    @Override
    public EditCartSubcomponent build() {
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      if (cartEditFragment == null) {
        throw new IllegalStateException(CartEditFragment.class.getCanonicalName() + " must be set");
      }
      return new EditCartSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CartEditFragment instance) {
      this.cartEditFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Wired like CartSubcomponentImpl but without shared preferences, and with separate CartApi and
   * CartPresenter instances.
   */
  private final class EditCartSubcomponentImpl implements EditCartSubcomponent {
    private Provider<CartApi> cartApi;

    private Provider<CartPresenter> cartPresenter;

    private MembersInjector<CartEditFragment> cartEditFragmentInjector;

    private EditCartSubcomponentImpl(EditCartSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final EditCartSubcomponentBuilder builder) {
      // A new cached CartApi for each edit-fragment injection.
      this.cartApi =
          DoubleCheck.provider(
              CartModule_ProvidesCartApiFactory.create(
                  builder.cartModule, DaggerAppComponent.this.retrofit));

      this.cartPresenter =
          CartPresenter_Factory.create(
              MembersInjectors.noOp(), this.cartApi);

      // The API comes before the presenter, matching CartEditFragment_MembersInjector.create.
      this.cartEditFragmentInjector =
          CartEditFragment_MembersInjector.create(
              this.cartApi, this.cartPresenter);
    }

    @Override
    public void inject(CartEditFragment fragment) {
      cartEditFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for UpdateAccountFragment with a defaulted MyAccountModule.
   */
  private final class UpdateAccountSubcomponentBuilder extends UpdateAccountSubcomponent.Builder {
    private MyAccountModule myAccountModule;

    private UpdateAccountFragment updateAccountFragment;

    @Override
    public UpdateAccountSubcomponent build() {
      if (myAccountModule == null) {
        this.myAccountModule = new MyAccountModule();
      }
      if (updateAccountFragment == null) {
        throw new IllegalStateException(UpdateAccountFragment.class.getCanonicalName() + " must be set");
      }
      return new UpdateAccountSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAccountFragment instance) {
      this.updateAccountFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Account-update graph: a cached MyAccountApi plus two root bindings.
   */
  private final class UpdateAccountSubcomponentImpl implements UpdateAccountSubcomponent {
    private Provider<MyAccountApi> myAccountApi;

    private MembersInjector<UpdateAccountFragment> updateAccountFragmentInjector;

    private UpdateAccountSubcomponentImpl(UpdateAccountSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final UpdateAccountSubcomponentBuilder builder) {
      // MyAccountApi comes from MyAccountModule and the root Retrofit.
      this.myAccountApi =
          DoubleCheck.provider(
              MyAccountModule_ProvidesMyAccountApiFactory.create(
                  builder.myAccountModule, DaggerAppComponent.this.retrofit));

      // The only injector here that takes the root cacheDirectory. It receives the same cached
      // File that backs the OkHttp cache.
      this.updateAccountFragmentInjector =
          UpdateAccountFragment_MembersInjector.create(
              this.myAccountApi,
              DaggerAppComponent.this.cacheDirectory,
              DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(UpdateAccountFragment fragment) {
      updateAccountFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for FavouriteDialog, dispatched through the fragment map.
   */
  private final class FavoriteDialogSubcomponentBuilder extends FavoriteDialogSubcomponent.Builder {
    private FavoriteModule favoriteModule;

    private FavouriteDialog favouriteDialog;

    @Override
    public FavoriteDialogSubcomponent build() {
      if (favoriteModule == null) {
        this.favoriteModule = new FavoriteModule();
      }
      if (favouriteDialog == null) {
        throw new IllegalStateException(FavouriteDialog.class.getCanonicalName() + " must be set");
      }
      return new FavoriteDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FavouriteDialog instance) {
      this.favouriteDialog = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Wired like the favourite fragment graph, but with this dialog's own FavoriteApi and presenter.
   */
  private final class FavoriteDialogSubcomponentImpl implements FavoriteDialogSubcomponent {
    private Provider<FavoriteApi> favoriteApi;

    private Provider<FavoritePresenter> favoritePresenter;

    private MembersInjector<FavouriteDialog> favoriteDialogInjector;

    private FavoriteDialogSubcomponentImpl(FavoriteDialogSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final FavoriteDialogSubcomponentBuilder builder) {
      // Cached per dialog injection.
      this.favoriteApi =
          DoubleCheck.provider(
              FavoriteModule_ProvidesFavoriteApiFactory.create(
                  builder.favoriteModule, DaggerAppComponent.this.retrofit));

      this.favoritePresenter =
          FavoritePresenter_Factory.create(
              MembersInjectors.noOp(), this.favoriteApi);

      // The API comes before the presenter, matching FavouriteDialog_MembersInjector.create.
      this.favoriteDialogInjector =
          FavouriteDialog_MembersInjector.create(
              this.favoriteApi, this.favoritePresenter);
    }

    @Override
    public void inject(FavouriteDialog dialog) {
      favoriteDialogInjector.injectMembers(dialog);
    }
  }

  /**
   * A builder for EditFavouriteDialog with its own defaulted FavoriteModule.
   */
  private final class EditFavoriteDialogSubcomponentBuilder extends EditFavoriteDialogSubcomponent.Builder {
    private FavoriteModule favoriteModule;

    private EditFavouriteDialog editFavouriteDialog;

    @Override
    public EditFavoriteDialogSubcomponent build() {
      if (favoriteModule == null) {
        this.favoriteModule = new FavoriteModule();
      }
      if (editFavouriteDialog == null) {
        throw new IllegalStateException(EditFavouriteDialog.class.getCanonicalName() + " must be set");
      }
      return new EditFavoriteDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditFavouriteDialog instance) {
      this.editFavouriteDialog = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The third favourite graph. It shares no instance with the fragment or the other dialog.
   */
  private final class EditFavoriteDialogSubcomponentImpl implements EditFavoriteDialogSubcomponent {
    private Provider<FavoriteApi> favoriteApi;

    private Provider<FavoritePresenter> favoritePresenter;

    private MembersInjector<EditFavouriteDialog> editFavoriteDialogInjector;

    private EditFavoriteDialogSubcomponentImpl(EditFavoriteDialogSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final EditFavoriteDialogSubcomponentBuilder builder) {
      // A new FavoriteApi for each edit-dialog injection.
      this.favoriteApi =
          DoubleCheck.provider(
              FavoriteModule_ProvidesFavoriteApiFactory.create(
                  builder.favoriteModule, DaggerAppComponent.this.retrofit));

      this.favoritePresenter =
          FavoritePresenter_Factory.create(
              MembersInjectors.noOp(), this.favoriteApi);

      // The API comes first, then the presenter, matching the injector's create.
      this.editFavoriteDialogInjector =
          EditFavouriteDialog_MembersInjector.create(
              this.favoriteApi, this.favoritePresenter);
    }

    @Override
    public void inject(EditFavouriteDialog dialog) {
      editFavoriteDialogInjector.injectMembers(dialog);
    }
  }

  /**
   * A builder for CartPaymentFragment with a defaulted PaymentModule.
   */
  private final class PaymentSubcomponentBuilder extends PaymentSubcomponent.Builder {
    private PaymentModule paymentModule;

    private CartPaymentFragment cartPaymentFragment;

    @Override
    public PaymentSubcomponent build() {
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      if (cartPaymentFragment == null) {
        throw new IllegalStateException(CartPaymentFragment.class.getCanonicalName() + " must be set");
      }
      return new PaymentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CartPaymentFragment instance) {
      this.cartPaymentFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Payment graph built around an OrderApis from PaymentModule.
   */
  private final class PaymentSubcomponentImpl implements PaymentSubcomponent {
    private Provider<OrderApis> orderApis;

    private Provider<PaymentPresenter> paymentPresenter;

    private MembersInjector<CartPaymentFragment> paymentFragmentInjector;

    private PaymentSubcomponentImpl(PaymentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final PaymentSubcomponentBuilder builder) {
      // This OrderApis is separate from the one OrderAddressSubcomponentImpl gets from
      // AddressModule.
      this.orderApis =
          DoubleCheck.provider(
              PaymentModule_ProvidesOrderApiFactory.create(
                  builder.paymentModule, DaggerAppComponent.this.retrofit));

      // The presenter captures the cached orderApis, so presenter and fragment use one service
      // object.
      this.paymentPresenter =
          PaymentPresenter_Factory.create(
              MembersInjectors.noOp(), this.orderApis);

      // The order is presenter, shared preferences, then API, as the injector's create declares.
      this.paymentFragmentInjector =
          CartPaymentFragment_MembersInjector.create(
              this.paymentPresenter,
              DaggerAppComponent.this.sharedPreferences,
              this.orderApis);
    }

    @Override
    public void inject(CartPaymentFragment fragment) {
      paymentFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for HistoryFragment with a defaulted HistoryModule.
   */
  private final class HistoryComponentBuilder extends HistoryComponent.Builder {
    private HistoryModule historyModule;

    private HistoryFragment historyFragment;

    @Override
    public HistoryComponent build() {
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      if (historyFragment == null) {
        throw new IllegalStateException(HistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new HistoryComponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryFragment instance) {
      this.historyFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Order-history graph: a cached HistoryAPI and a presenter built on it.
   */
  private final class HistoryComponentImpl implements HistoryComponent {
    private Provider<HistoryAPI> historyApi;

    private Provider<HistoryPresenter> historyPresenter;

    private MembersInjector<HistoryFragment> historyFragmentInjector;

    private HistoryComponentImpl(HistoryComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HistoryComponentBuilder builder) {
      // HistoryAPI comes from HistoryModule. ThankyouSubcomponentImpl uses the same module but
      // holds its own instance.
      this.historyApi =
          DoubleCheck.provider(
              HistoryModule_ProvideAPIFactory.create(
                  builder.historyModule, DaggerAppComponent.this.retrofit));

      this.historyPresenter =
          HistoryPresenter_Factory.create(
              MembersInjectors.noOp(), this.historyApi);

      // The presenter comes first, then the API, matching HistoryFragment_MembersInjector.create.
      this.historyFragmentInjector =
          HistoryFragment_MembersInjector.create(
              this.historyPresenter, this.historyApi);
    }

    @Override
    public void inject(HistoryFragment fragment) {
      historyFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Reuses CartModule, so the quantity dialog gets a CartApi and CartPresenter like the cart
   * fragments, but as separate instances.
   */
  private final class QuantityDialogSubcomponentBuilder extends QuantityDialogSubcomponent.Builder {
    private CartModule cartModule;

    private QuantiyDialog quantiyDialog;

    @Override
    public QuantityDialogSubcomponent build() {
      if (cartModule == null) {
        this.cartModule = new CartModule();
      }
      if (quantiyDialog == null) {
        throw new IllegalStateException(QuantiyDialog.class.getCanonicalName() + " must be set");
      }
      return new QuantityDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QuantiyDialog instance) {
      this.quantiyDialog = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Cart graph for QuantiyDialog, with no shared preferences.
   */
  private final class QuantityDialogSubcomponentImpl implements QuantityDialogSubcomponent {
    private Provider<CartApi> cartApi;

    private Provider<CartPresenter> cartPresenter;

    private MembersInjector<QuantiyDialog> quantityDialogInjector;

    private QuantityDialogSubcomponentImpl(QuantityDialogSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final QuantityDialogSubcomponentBuilder builder) {
      // The dialog's own CartApi. Changes made through it do not pass through the cart fragment's
      // CartApi object.
      this.cartApi =
          DoubleCheck.provider(
              CartModule_ProvidesCartApiFactory.create(
                  builder.cartModule, DaggerAppComponent.this.retrofit));

      this.cartPresenter =
          CartPresenter_Factory.create(
              MembersInjectors.noOp(), this.cartApi);

      // The API comes before the presenter, matching QuantiyDialog_MembersInjector.create.
      this.quantityDialogInjector =
          QuantiyDialog_MembersInjector.create(
              this.cartApi, this.cartPresenter);
    }

    @Override
    public void inject(QuantiyDialog dialog) {
      quantityDialogInjector.injectMembers(dialog);
    }
  }

  /**
   * A builder for UpdateAddressMyAccountFragment that uses AddressModule.
   */
  private final class UpdateAddressSubcomponentBuilder extends UpdateAddressSubcomponent.Builder {
    private AddressModule addressModule;

    private UpdateAddressMyAccountFragment updateAddressMyAccountFragment;

    @Override
    public UpdateAddressSubcomponent build() {
      if (addressModule == null) {
        this.addressModule = new AddressModule();
      }
      if (updateAddressMyAccountFragment == null) {
        throw new IllegalStateException(UpdateAddressMyAccountFragment.class.getCanonicalName() + " must be set");
      }
      return new UpdateAddressSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAddressMyAccountFragment instance) {
      this.updateAddressMyAccountFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Address graph that injects only a presenter and the shared preferences.
   */
  private final class UpdateAddressSubcomponentImpl implements UpdateAddressSubcomponent {
    private Provider<AddressApis> addressApis;

    private Provider<AddressPresenter> addressPresenter;

    private MembersInjector<UpdateAddressMyAccountFragment> updateAddressFragmentInjector;

    private UpdateAddressSubcomponentImpl(UpdateAddressSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final UpdateAddressSubcomponentBuilder builder) {
      // Needed only as the presenter's dependency. The fragment gets no direct AddressApis field.
      this.addressApis =
          DoubleCheck.provider(
              AddressModule_ProvidesAddressApiFactory.create(
                  builder.addressModule, DaggerAppComponent.this.retrofit));

      this.addressPresenter =
          AddressPresenter_Factory.create(
              MembersInjectors.noOp(), this.addressApis);

      // The presenter comes first, then the root shared preferences.
      this.updateAddressFragmentInjector =
          UpdateAddressMyAccountFragment_MembersInjector.create(
              this.addressPresenter, DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(UpdateAddressMyAccountFragment fragment) {
      updateAddressFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for HistoryDetailFragment with a defaulted HistoryDetailModule.
   */
  private final class HistoryDetailComponentBuilder extends HistoryDetailComponent.Builder {
    private HistoryDetailModule historyDetailModule;

    private HistoryDetailFragment historyDetailFragment;

    @Override
    public HistoryDetailComponent build() {
      if (historyDetailModule == null) {
        this.historyDetailModule = new HistoryDetailModule();
      }
      if (historyDetailFragment == null) {
        throw new IllegalStateException(HistoryDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new HistoryDetailComponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryDetailFragment instance) {
      this.historyDetailFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * History detail graph shaped like HistoryComponentImpl.
   */
  private final class HistoryDetailComponentImpl implements HistoryDetailComponent {
    private Provider<HistoryAPI> historyApi;

    private Provider<HistoryPresenter> historyPresenter;

    private MembersInjector<HistoryDetailFragment> historyDetailFragmentInjector;

    private HistoryDetailComponentImpl(HistoryDetailComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HistoryDetailComponentBuilder builder) {
      // HistoryDetailModule supplies HistoryAPI here, whereas HistoryComponentImpl and
      // ThankyouSubcomponentImpl take it from HistoryModule.
      this.historyApi =
          DoubleCheck.provider(
              HistoryDetailModule_ProvideAPIFactory.create(
                  builder.historyDetailModule, DaggerAppComponent.this.retrofit));

      this.historyPresenter =
          HistoryPresenter_Factory.create(
              MembersInjectors.noOp(), this.historyApi);

      // The presenter comes first, then the API, as in the order-history fragment.
      this.historyDetailFragmentInjector =
          HistoryDetailFragment_MembersInjector.create(
              this.historyPresenter, this.historyApi);
    }

    @Override
    public void inject(HistoryDetailFragment fragment) {
      historyDetailFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for JustForYouFragment with a defaulted JustForYouModule.
   */
  private final class JustForYouComponentBuilder extends JustForYouComponent.Builder {
    private JustForYouModule justForYouModule;

    private JustForYouFragment justForYouFragment;

    @Override
    public JustForYouComponent build() {
      if (justForYouModule == null) {
        this.justForYouModule = new JustForYouModule();
      }
      if (justForYouFragment == null) {
        throw new IllegalStateException(JustForYouFragment.class.getCanonicalName() + " must be set");
      }
      return new JustForYouComponentImpl(this);
    }

    @Override
    public void seedInstance(JustForYouFragment instance) {
      this.justForYouFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The same two-pair shape as the product-list and product-detail graphs.
   */
  private final class JustForYouComponentImpl implements JustForYouComponent {
    private Provider<JustForYouApi> justForYouApi;

    private Provider<JustForYouPresenter> justForYouPresenter;

    private Provider<ProductUtilsAPI> productUtilsApi;

    private Provider<ProductUtilsPresenter> productUtilsPresenter;

    private MembersInjector<JustForYouFragment> justForYouFragmentInjector;

    private JustForYouComponentImpl(JustForYouComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final JustForYouComponentBuilder builder) {
      // The just-for-you API has to precede justForYouPresenter, which captures it.
      this.justForYouApi =
          DoubleCheck.provider(
              JustForYouModule_ProvideAPIFactory.create(
                  builder.justForYouModule, DaggerAppComponent.this.retrofit));

      this.justForYouPresenter =
          JustForYouPresenter_Factory.create(
              MembersInjectors.noOp(), this.justForYouApi);

      // JustForYouModule's ProductLikeAPI factory supplies a ProductUtilsAPI separate from the
      // other screens' instances.
      this.productUtilsApi =
          DoubleCheck.provider(
              JustForYouModule_ProductLikeAPIFactory.create(
                  builder.justForYouModule, DaggerAppComponent.this.retrofit));

      this.productUtilsPresenter =
          ProductUtilsPresenter_Factory.create(
              MembersInjectors.noOp(), this.productUtilsApi);

      // Presenter and API pairs in the injector's order, each pair sharing one cached API.
      this.justForYouFragmentInjector =
          JustForYouFragment_MembersInjector.create(
              this.justForYouPresenter,
              this.justForYouApi,
              this.productUtilsPresenter,
              this.productUtilsApi);
    }

    @Override
    public void inject(JustForYouFragment fragment) {
      justForYouFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * A builder for SendDeviceInfoService, the only service routed through serviceInjector.
   */
  private final class DeviceSubComponentBuilder extends DeviceSubComponent.Builder {
    private DeviceModule deviceModule;

    private SendDeviceInfoService sendDeviceInfoService;

    @Override
    public DeviceSubComponent build() {
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (sendDeviceInfoService == null) {
        throw new IllegalStateException(SendDeviceInfoService.class.getCanonicalName() + " must be set");
      }
      return new DeviceSubComponentImpl(this);
    }

    @Override
    public void seedInstance(SendDeviceInfoService instance) {
      this.sendDeviceInfoService = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Service graph: a cached DeviceApi plus the shared preferences.
   */
  private final class DeviceSubComponentImpl implements DeviceSubComponent {
    private Provider<DeviceApi> deviceApi;

    private MembersInjector<SendDeviceInfoService> membersInjector;

    private DeviceSubComponentImpl(DeviceSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final DeviceSubComponentBuilder builder) {
      // DeviceApi comes from DeviceModule and the root Retrofit. Requesting it can trigger the
      // first creation of the whole root network chain.
      this.deviceApi =
          DoubleCheck.provider(
              DeviceModule_ProvidesDeviceApiFactory.create(
                  builder.deviceModule, DaggerAppComponent.this.retrofit));

      // The shared preferences come first, then the device API, matching
      // SendDeviceInfoService_MembersInjector.create.
      this.membersInjector =
          SendDeviceInfoService_MembersInjector.create(
              DaggerAppComponent.this.sharedPreferences, this.deviceApi);
    }

    @Override
    public void inject(SendDeviceInfoService service) {
      membersInjector.injectMembers(service);
    }
  }

  /**
   * A builder for SplashScreenActivity with a defaulted SplashModule.
   */
  private final class SplashSubcomponentBuilder extends SplashSubcomponent.Builder {
    private SplashModule splashModule;

    private SplashScreenActivity splashScreenActivity;

    @Override
    public SplashSubcomponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (splashScreenActivity == null) {
        throw new IllegalStateException(SplashScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashScreenActivity instance) {
      this.splashScreenActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Splash graph: one cached SplashApi and the shared preferences.
   */
  private final class SplashSubcomponentImpl implements SplashSubcomponent {
    private Provider<SplashApi> splashApi;

    private MembersInjector<SplashScreenActivity> splashScreenActivityInjector;

    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SplashSubcomponentBuilder builder) {
      // Same factory as the home graphs use for SplashApi, but with this subcomponent's own module
      // and instance.
      this.splashApi =
          DoubleCheck.provider(
              SplashModule_ProvidesOffersApiFactory.create(
                  builder.splashModule, DaggerAppComponent.this.retrofit));

      // The API comes first, then the shared preferences.
      this.splashScreenActivityInjector =
          SplashScreenActivity_MembersInjector.create(
              this.splashApi, DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      splashScreenActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for SignInActivity with a defaulted SignInModule.
   */
  private final class SignInSubComponentBuilder extends SignInSubComponent.Builder {
    private SignInModule signInModule;

    private SignInActivity signInActivity;

    @Override
    public SignInSubComponent build() {
      if (signInModule == null) {
        this.signInModule = new SignInModule();
      }
      if (signInActivity == null) {
        throw new IllegalStateException(SignInActivity.class.getCanonicalName() + " must be set");
      }
      return new SignInSubComponentImpl(this);
    }

    @Override
    public void seedInstance(SignInActivity instance) {
      this.signInActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sign-in graph: a cached SignInApi and the shared preferences.
   */
  private final class SignInSubComponentImpl implements SignInSubComponent {
    private Provider<SignInApi> signInApi;

    private MembersInjector<SignInActivity> signInActivityInjector;

    private SignInSubComponentImpl(SignInSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SignInSubComponentBuilder builder) {
      // SignInApi comes from SignInModule. The guest graph builds another from its own
      // SignInModule.
      this.signInApi =
          DoubleCheck.provider(
              SignInModule_ProvidesSignInApiFactory.create(
                  builder.signInModule, DaggerAppComponent.this.retrofit));

      // The shared preferences come first, then the API, matching
      // SignInActivity_MembersInjector.create.
      this.signInActivityInjector =
          SignInActivity_MembersInjector.create(
              DaggerAppComponent.this.sharedPreferences, this.signInApi);
    }

    @Override
    public void inject(SignInActivity activity) {
      signInActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for SignUpActivity with a defaulted SignUpModule.
   */
  private final class SignUpSubComponentBuilder extends SignUpSubComponent.Builder {
    private SignUpModule signUpModule;

    private SignUpActivity signUpActivity;

    @Override
    public SignUpSubComponent build() {
      if (signUpModule == null) {
        this.signUpModule = new SignUpModule();
      }
      if (signUpActivity == null) {
        throw new IllegalStateException(SignUpActivity.class.getCanonicalName() + " must be set");
      }
      return new SignUpSubComponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpActivity instance) {
      this.signUpActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Sign-up graph: a cached SignUpApi and the shared preferences.
   */
  private final class SignUpSubComponentImpl implements SignUpSubComponent {
    private Provider<SignUpApi> signUpApi;

    private MembersInjector<SignUpActivity> signUpActivityInjector;

    private SignUpSubComponentImpl(SignUpSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SignUpSubComponentBuilder builder) {
      // SignUpApi comes from SignUpModule and the root Retrofit.
      this.signUpApi =
          DoubleCheck.provider(
              SignUpModule_ProvidesSignUpApiFactory.create(
                  builder.signUpModule, DaggerAppComponent.this.retrofit));

      // The shared preferences come first, then the API.
      this.signUpActivityInjector =
          SignUpActivity_MembersInjector.create(
              DaggerAppComponent.this.sharedPreferences, this.signUpApi);
    }

    @Override
    public void inject(SignUpActivity activity) {
      signUpActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Reuses SignInModule, so GuestActivity is injected with a SignInApi.
   */
  private final class GuestSubComponentBuilder extends GuestSubComponent.Builder {
    private SignInModule signInModule;

    private GuestActivity guestActivity;

    @Override
    public GuestSubComponent build() {
      if (signInModule == null) {
        this.signInModule = new SignInModule();
      }
      if (guestActivity == null) {
        throw new IllegalStateException(GuestActivity.class.getCanonicalName() + " must be set");
      }
      return new GuestSubComponentImpl(this);
    }

    @Override
    public void seedInstance(GuestActivity instance) {
      this.guestActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Guest graph wired exactly like the sign-in graph, with separate instances.
   */
  private final class GuestSubComponentImpl implements GuestSubComponent {
    private Provider<SignInApi> signInApi;

    private MembersInjector<GuestActivity> guestActivityInjector;

    private GuestSubComponentImpl(GuestSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final GuestSubComponentBuilder builder) {
      // The guest screen's own SignInApi, not the one held by a SignInActivity subcomponent.
      this.signInApi =
          DoubleCheck.provider(
              SignInModule_ProvidesSignInApiFactory.create(
                  builder.signInModule, DaggerAppComponent.this.retrofit));

      // The shared preferences come first, then the API, matching
      // GuestActivity_MembersInjector.create.
      this.guestActivityInjector =
          GuestActivity_MembersInjector.create(
              DaggerAppComponent.this.sharedPreferences, this.signInApi);
    }

    @Override
    public void inject(GuestActivity activity) {
      guestActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for ForgotPassActivity with a defaulted ForgotModule.
   */
  private final class ForgotSubComponentBuilder extends ForgotSubComponent.Builder {
    private ForgotModule forgotModule;

    private ForgotPassActivity forgotPassActivity;

    @Override
    public ForgotSubComponent build() {
      if (forgotModule == null) {
        this.forgotModule = new ForgotModule();
      }
      if (forgotPassActivity == null) {
        throw new IllegalStateException(ForgotPassActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgotSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ForgotPassActivity instance) {
      this.forgotPassActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Forgot-password graph with a single provider.
   */
  private final class ForgotSubComponentImpl implements ForgotSubComponent {
    private Provider<ForgotApi> forgotApi;

    private MembersInjector<ForgotPassActivity> forgotPassActivityInjector;

    private ForgotSubComponentImpl(ForgotSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ForgotSubComponentBuilder builder) {
      this.forgotApi =
          DoubleCheck.provider(
              ForgotModule_ProvidesForgotApiFactory.create(
                  builder.forgotModule, DaggerAppComponent.this.retrofit));

      // Only the ForgotApi is injected. No shared preferences reach this activity.
      this.forgotPassActivityInjector =
          ForgotPassActivity_MembersInjector.create(this.forgotApi);
    }

    @Override
    public void inject(ForgotPassActivity activity) {
      forgotPassActivityInjector.injectMembers(activity);
    }
  }

  /**
   * No module field, so build only checks that the activity was seeded.
   */
  private final class SearchSubcomponentBuilder extends SearchSubcomponent.Builder {
    private SearchActivity searchActivity;

    @Override
    public SearchSubcomponent build() {
      if (searchActivity == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity instance) {
      this.searchActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * There are no provider fields and no initialize step. inject passes the activity to
   * MembersInjectors.noOp().
   */
  private final class SearchSubcomponentImpl implements SearchSubcomponent {
    /**
     * The assert is the constructor's only statement.
     */
    private SearchSubcomponentImpl(SearchSubcomponentBuilder builder) {
      assert builder != null;
    }

    /**
     * Keeps the SearchActivity map entry usable: dispatching succeeds and the activity's fields
     * are left unchanged.
     */
    @Override
    public void inject(SearchActivity activity) {
      MembersInjectors.noOp().injectMembers(activity);
    }
  }

  /**
   * A builder for WalletHistoryActivity with a defaulted WalletHistoryModule.
   */
  private final class WalletHistorySubComponentBuilder extends WalletHistorySubComponent.Builder {
    private WalletHistoryModule walletHistoryModule;

    private WalletHistoryActivity walletHistoryActivity;

    @Override
    public WalletHistorySubComponent build() {
      if (walletHistoryModule == null) {
        this.walletHistoryModule = new WalletHistoryModule();
      }
      if (walletHistoryActivity == null) {
        throw new IllegalStateException(WalletHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new WalletHistorySubComponentImpl(this);
    }

    @Override
    public void seedInstance(WalletHistoryActivity instance) {
      this.walletHistoryActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Wallet history graph with one cached API.
   */
  private final class WalletHistorySubComponentImpl implements WalletHistorySubComponent {
    private Provider<WalletHistoryApi> walletHistoryApi;

    private MembersInjector<WalletHistoryActivity> walletHistoryActivityInjector;

    private WalletHistorySubComponentImpl(WalletHistorySubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final WalletHistorySubComponentBuilder builder) {
      // WalletHistoryApi comes from WalletHistoryModule and the root Retrofit.
      this.walletHistoryApi =
          DoubleCheck.provider(
              WalletHistoryModule_ProvidesWalletHistoryApiFactory.create(
                  builder.walletHistoryModule, DaggerAppComponent.this.retrofit));

      // The API is the injector's only argument.
      this.walletHistoryActivityInjector =
          WalletHistoryActivity_MembersInjector.create(this.walletHistoryApi);
    }

    @Override
    public void inject(WalletHistoryActivity activity) {
      walletHistoryActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for WalletPurchaseActivity with a defaulted WalletPurchaseModule.
   */
  private final class WalletPurchaseSubComponentBuilder extends WalletPurchaseSubComponent.Builder {
    private WalletPurchaseModule walletPurchaseModule;

    private WalletPurchaseActivity walletPurchaseActivity;

    @Override
    public WalletPurchaseSubComponent build() {
      if (walletPurchaseModule == null) {
        this.walletPurchaseModule = new WalletPurchaseModule();
      }
      if (walletPurchaseActivity == null) {
        throw new IllegalStateException(WalletPurchaseActivity.class.getCanonicalName() + " must be set");
      }
      return new WalletPurchaseSubComponentImpl(this);
    }

    @Override
    public void seedInstance(WalletPurchaseActivity instance) {
      this.walletPurchaseActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Wallet purchase graph: a cached API and the shared preferences.
   */
  private final class WalletPurchaseSubComponentImpl implements WalletPurchaseSubComponent {
    private Provider<WalletPurchaseApi> walletPurchaseApi;

    private MembersInjector<WalletPurchaseActivity> walletPurchaseActivityInjector;

    private WalletPurchaseSubComponentImpl(WalletPurchaseSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final WalletPurchaseSubComponentBuilder builder) {
      // WalletPurchaseApi comes from WalletPurchaseModule and the root Retrofit.
      this.walletPurchaseApi =
          DoubleCheck.provider(
              WalletPurchaseModule_ProvidesWalletPurchaseApiFactory.create(
                  builder.walletPurchaseModule, DaggerAppComponent.this.retrofit));

      // The API comes first, then the shared preferences.
      this.walletPurchaseActivityInjector =
          WalletPurchaseActivity_MembersInjector.create(
              this.walletPurchaseApi, DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(WalletPurchaseActivity activity) {
      walletPurchaseActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for GiftCouponActivity with a defaulted GiftCouponModule.
   */
  private final class GiftCouponSubComponentBuilder extends GiftCouponSubComponent.Builder {
    private GiftCouponModule giftCouponModule;

    private GiftCouponActivity giftCouponActivity;

    @Override
    public GiftCouponSubComponent build() {
      if (giftCouponModule == null) {
        this.giftCouponModule = new GiftCouponModule();
      }
      if (giftCouponActivity == null) {
        throw new IllegalStateException(GiftCouponActivity.class.getCanonicalName() + " must be set");
      }
      return new GiftCouponSubComponentImpl(this);
    }

    @Override
    public void seedInstance(GiftCouponActivity instance) {
      this.giftCouponActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Gift coupon graph: a cached API, a presenter built on it, and the shared preferences.
   */
  private final class GiftCouponSubComponentImpl implements GiftCouponSubComponent {
    private Provider<GiftCouponsApi> giftCouponsApi;

    private Provider<GiftCouponPresenter> giftCouponPresenter;

    private MembersInjector<GiftCouponActivity> giftCouponActivityInjector;

    private GiftCouponSubComponentImpl(GiftCouponSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final GiftCouponSubComponentBuilder builder) {
      // Must be assigned before giftCouponPresenter, which captures it.
      this.giftCouponsApi =
          DoubleCheck.provider(
              GiftCouponModule_ProvidesGiftCouponApiFactory.create(
                  builder.giftCouponModule, DaggerAppComponent.this.retrofit));

      // A new presenter per get, each holding this subcomponent's GiftCouponsApi.
      this.giftCouponPresenter =
          GiftCouponPresenter_Factory.create(
              MembersInjectors.noOp(), this.giftCouponsApi);

      // The order is API, presenter, then shared preferences, matching
      // GiftCouponActivity_MembersInjector.create.
      this.giftCouponActivityInjector =
          GiftCouponActivity_MembersInjector.create(
              this.giftCouponsApi,
              this.giftCouponPresenter,
              DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(GiftCouponActivity activity) {
      giftCouponActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Uses HistoryModule, the same module as the order-history fragment, so ThankYouActivity
   * receives a HistoryAPI and HistoryPresenter.
   */
  private final class ThankyouSubcomponentBuilder extends ThankyouSubcomponent.Builder {
    private HistoryModule historyModule;

    private ThankYouActivity thankYouActivity;

    @Override
    public ThankyouSubcomponent build() {
      if (historyModule == null) {
        this.historyModule = new HistoryModule();
      }
      if (thankYouActivity == null) {
        throw new IllegalStateException(ThankYouActivity.class.getCanonicalName() + " must be set");
      }
      return new ThankyouSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ThankYouActivity instance) {
      this.thankYouActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Thank-you graph: a cached HistoryAPI, a presenter and the shared preferences.
   */
  private final class ThankyouSubcomponentImpl implements ThankyouSubcomponent {
    private Provider<HistoryAPI> historyApi;

    private Provider<HistoryPresenter> historyPresenter;

    private MembersInjector<ThankYouActivity> thankYouActivityInjector;

    private ThankyouSubcomponentImpl(ThankyouSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ThankyouSubcomponentBuilder builder) {
      // A HistoryAPI of its own, separate from any history fragment's instance.
      this.historyApi =
          DoubleCheck.provider(
              HistoryModule_ProvideAPIFactory.create(
                  builder.historyModule, DaggerAppComponent.this.retrofit));

      this.historyPresenter =
          HistoryPresenter_Factory.create(
              MembersInjectors.noOp(), this.historyApi);

      // The shared preferences come first, then the API and presenter, as the injector's create
      // declares.
      this.thankYouActivityInjector =
          ThankYouActivity_MembersInjector.create(
              DaggerAppComponent.this.sharedPreferences,
              this.historyApi,
              this.historyPresenter);
    }

    @Override
    public void inject(ThankYouActivity activity) {
      thankYouActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for ReturnRowActivity with a defaulted OrderReturnModule.
   */
  private final class OrderReturnSubComponentBuilder extends OrderReturnSubComponent.Builder {
    private OrderReturnModule orderReturnModule;

    private ReturnRowActivity returnRowActivity;

    @Override
    public OrderReturnSubComponent build() {
      if (orderReturnModule == null) {
        this.orderReturnModule = new OrderReturnModule();
      }
      if (returnRowActivity == null) {
        throw new IllegalStateException(ReturnRowActivity.class.getCanonicalName() + " must be set");
      }
      return new OrderReturnSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ReturnRowActivity instance) {
      this.returnRowActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Order-return graph with one cached API.
   */
  private final class OrderReturnSubComponentImpl implements OrderReturnSubComponent {
    private Provider<OrderReturnApi> orderReturnApi;

    private MembersInjector<ReturnRowActivity> returnRowActivityInjector;

    private OrderReturnSubComponentImpl(OrderReturnSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final OrderReturnSubComponentBuilder builder) {
      // OrderReturnApi comes from OrderReturnModule and the root Retrofit.
      this.orderReturnApi =
          DoubleCheck.provider(
              OrderReturnModule_ProvideAPIFactory.create(
                  builder.orderReturnModule, DaggerAppComponent.this.retrofit));

      // The API is the injector's only argument.
      this.returnRowActivityInjector =
          ReturnRowActivity_MembersInjector.create(this.orderReturnApi);
    }

    @Override
    public void inject(ReturnRowActivity activity) {
      returnRowActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for Product360Activity with a defaulted Product360Module.
   */
  private final class Product360SubcomponentBuilder extends Product360Subcomponent.Builder {
    private Product360Module product360Module;

    private Product360Activity product360Activity;

    @Override
    public Product360Subcomponent build() {
      if (product360Module == null) {
        this.product360Module = new Product360Module();
      }
      if (product360Activity == null) {
        throw new IllegalStateException(Product360Activity.class.getCanonicalName() + " must be set");
      }
      return new Product360SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(Product360Activity instance) {
      this.product360Activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Product 360 graph with one cached API.
   */
  private final class Product360SubcomponentImpl implements Product360Subcomponent {
    private Provider<Product360Api> product360Api;

    private MembersInjector<Product360Activity> product360ActivityInjector;

    private Product360SubcomponentImpl(Product360SubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final Product360SubcomponentBuilder builder) {
      // Product360Api comes from the module's Providesproduct360Api factory.
      this.product360Api =
          DoubleCheck.provider(
              Product360Module_Providesproduct360ApiFactory.create(
                  builder.product360Module, DaggerAppComponent.this.retrofit));

      // The API is the only dependency injected into the activity.
      this.product360ActivityInjector =
          Product360Activity_MembersInjector.create(this.product360Api);
    }

    @Override
    public void inject(Product360Activity activity) {
      product360ActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for OpinionPollListActivity with a defaulted OpinionPollListModule.
   */
  private final class OpinionPollListSubComponentBuilder extends OpinionPollListSubComponent.Builder {
    private OpinionPollListModule opinionPollListModule;

    private OpinionPollListActivity opinionPollListActivity;

    @Override
    public OpinionPollListSubComponent build() {
      if (opinionPollListModule == null) {
        this.opinionPollListModule = new OpinionPollListModule();
      }
      if (opinionPollListActivity == null) {
        throw new IllegalStateException(OpinionPollListActivity.class.getCanonicalName() + " must be set");
      }
      return new OpinionPollListSubComponentImpl(this);
    }

    @Override
    public void seedInstance(OpinionPollListActivity instance) {
      this.opinionPollListActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Opinion poll list graph with one cached API.
   */
  private final class OpinionPollListSubComponentImpl implements OpinionPollListSubComponent {
    private Provider<OpinionPollListApi> opinionPollListApi;

    private MembersInjector<OpinionPollListActivity> opinionPollListActivityInjector;

    private OpinionPollListSubComponentImpl(OpinionPollListSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final OpinionPollListSubComponentBuilder builder) {
      // OpinionPollListApi comes from OpinionPollListModule and the root Retrofit.
      this.opinionPollListApi =
          DoubleCheck.provider(
              OpinionPollListModule_ProvidesOpinionPollListApiFactory.create(
                  builder.opinionPollListModule, DaggerAppComponent.this.retrofit));

      // The API is the injector's only argument.
      this.opinionPollListActivityInjector =
          OpinionPollListActivity_MembersInjector.create(this.opinionPollListApi);
    }

    @Override
    public void inject(OpinionPollListActivity activity) {
      opinionPollListActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for ExpressOpinionPollActivity with a defaulted OpinionPollExpressModule.
   */
  private final class OpinionPollExpressSubComponentBuilder extends OpinionPollExpressSubComponent.Builder {
    private OpinionPollExpressModule opinionPollExpressModule;

    private ExpressOpinionPollActivity expressOpinionPollActivity;

    @Override
    public OpinionPollExpressSubComponent build() {
      if (opinionPollExpressModule == null) {
        this.opinionPollExpressModule = new OpinionPollExpressModule();
      }
      if (expressOpinionPollActivity == null) {
        throw new IllegalStateException(ExpressOpinionPollActivity.class.getCanonicalName() + " must be set");
      }
      return new OpinionPollExpressSubComponentImpl(this);
    }

    @Override
    public void seedInstance(ExpressOpinionPollActivity instance) {
      this.expressOpinionPollActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Express opinion poll graph with one cached API.
   */
  private final class OpinionPollExpressSubComponentImpl implements OpinionPollExpressSubComponent {
    private Provider<OpinionPollExpressApi> opinionPollExpressApi;

    private MembersInjector<ExpressOpinionPollActivity> expressOpinionPollActivityInjector;

    private OpinionPollExpressSubComponentImpl(OpinionPollExpressSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final OpinionPollExpressSubComponentBuilder builder) {
      // The factory named ProvidesOpinionPollListApi on the express module supplies the
      // OpinionPollExpressApi binding here.
      this.opinionPollExpressApi =
          DoubleCheck.provider(
              OpinionPollExpressModule_ProvidesOpinionPollListApiFactory.create(
                  builder.opinionPollExpressModule, DaggerAppComponent.this.retrofit));

      // The API is the only dependency injected.
      this.expressOpinionPollActivityInjector =
          ExpressOpinionPollActivity_MembersInjector.create(this.opinionPollExpressApi);
    }

    @Override
    public void inject(ExpressOpinionPollActivity activity) {
      expressOpinionPollActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for DealerLoginActivity whose module supplies every provider in its subcomponent.
   */
  private final class DealerLoginSubcomponentBuilder extends DealerLoginSubcomponent.Builder {
    private DealerLoginModule dealerLoginModule;

    private DealerLoginActivity dealerLoginActivity;

    @Override
    public DealerLoginSubcomponent build() {
      if (dealerLoginModule == null) {
        this.dealerLoginModule = new DealerLoginModule();
      }
      if (dealerLoginActivity == null) {
        throw new IllegalStateException(DealerLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new DealerLoginSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DealerLoginActivity instance) {
      this.dealerLoginActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Dealer login graph: an API, a presenter built from it, a SplashApi and the shared preferences.
   */
  private final class DealerLoginSubcomponentImpl implements DealerLoginSubcomponent {
    private Provider<DealerLoginApi> dealerLoginApi;

    private Provider<DealerPresenter> dealerPresenter;

    private Provider<SplashApi> splashApi;

    private MembersInjector<DealerLoginActivity> dealerLoginActivityInjector;

    private DealerLoginSubcomponentImpl(DealerLoginSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final DealerLoginSubcomponentBuilder builder) {
      // Must come first, because the dealer presenter provider captures it.
      this.dealerLoginApi =
          DoubleCheck.provider(
              DealerLoginModule_ProvidesDealerLoginApiFactory.create(
                  builder.dealerLoginModule, DaggerAppComponent.this.retrofit));

      // Unlike the presenters in the other graphs, this presenter provider goes through
      // DoubleCheck.provider, like the API providers do.
      this.dealerPresenter =
          DoubleCheck.provider(
              DealerLoginModule_ProvidesDealerLoginPresenterFactory.create(
                  builder.dealerLoginModule, this.dealerLoginApi));

      // SplashApi comes from DealerLoginModule's ProvidesOffersApi factory, separate from the
      // SplashModule-based instances.
      this.splashApi =
          DoubleCheck.provider(
              DealerLoginModule_ProvidesOffersApiFactory.create(
                  builder.dealerLoginModule, DaggerAppComponent.this.retrofit));

      // dealerPresenter is cached per subcomponent, so repeated gets within one subcomponent
      // return one DealerPresenter. A new DealerLoginActivity still gets a new subcomponent and a
      // new presenter.
      this.dealerLoginActivityInjector =
          DealerLoginActivity_MembersInjector.create(
              this.dealerPresenter,
              this.splashApi,
              DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(DealerLoginActivity activity) {
      dealerLoginActivityInjector.injectMembers(activity);
    }
  }

  /**
   * A builder for HomeActivity that needs two modules, both defaulted in build.
   */
  private final class HomeSubcomponentBuilder extends HomeSubcomponent.Builder {
    private HomeModule homeModule;

    private SplashModule splashModule;

    private HomeActivity homeActivity;

    @Override
    public HomeSubcomponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (homeActivity == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.homeActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Home activity graph: HomeApi, SplashApi and the shared preferences.
   */
  private final class HomeSubcomponentImpl implements HomeSubcomponent {
    private Provider<HomeApi> homeApi;

    private Provider<SplashApi> splashApi;

    private MembersInjector<HomeActivity> homeActivityInjector;

    private HomeSubcomponentImpl(HomeSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HomeSubcomponentBuilder builder) {
      // HomeApi comes from HomeModule and the root Retrofit, separate from HomeFragment's
      // instance.
      this.homeApi =
          DoubleCheck.provider(
              HomeModule_ProvidesHomeApiFactory.create(
                  builder.homeModule, DaggerAppComponent.this.retrofit));

      // SplashApi comes from SplashModule's ProvidesOffersApi factory, as in the splash and
      // home-fragment graphs.
      this.splashApi =
          DoubleCheck.provider(
              SplashModule_ProvidesOffersApiFactory.create(
                  builder.splashModule, DaggerAppComponent.this.retrofit));

      // The order is home API, splash API, then shared preferences, matching
      // HomeActivity_MembersInjector.create.
      this.homeActivityInjector =
          HomeActivity_MembersInjector.create(
              this.homeApi,
              this.splashApi,
              DaggerAppComponent.this.sharedPreferences);
    }

    @Override
    public void inject(HomeActivity activity) {
      // Fills HomeActivity's fields each time the activity dispatcher routes a HomeActivity here.
      homeActivityInjector.injectMembers(activity);
    }
  }
}
