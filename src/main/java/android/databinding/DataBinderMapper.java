/*
 * Maps layout resource ids and view tags to data-binding objects for the app's layouts, and maps
 * binding-field ids back to their names. getDataBinder switches on a layout id and hands the view
 * and binding component to the static bind method of the matching binding class, returning null
 * for any id it does not list. getLayoutId turns a tag string into a layout id through a HashMap,
 * and convertBrIdToString turns a BR id into its field name through a SparseArray. Each table
 * lives in its own nested holder class, so it is filled by that class's static initializer the
 * first time its method reads it, and is only read after that. The mapper keeps no instance state;
 * each method works only from its arguments and these static tables.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

import com.sellatro.globalretailer.BR;
import com.sellatro.globalretailer.R;
import com.sellatro.globalretailer.databinding.ActivityDealerloginBinding;
import com.sellatro.globalretailer.databinding.ActivityForgotBinding;
import com.sellatro.globalretailer.databinding.ActivityGuestBinding;
import com.sellatro.globalretailer.databinding.ActivityHomeBinding;
import com.sellatro.globalretailer.databinding.ActivityOpinionPollExpressBinding;
import com.sellatro.globalretailer.databinding.ActivityOpinionPollListBinding;
import com.sellatro.globalretailer.databinding.ActivityOrderReturnBinding;
import com.sellatro.globalretailer.databinding.ActivitySignInBinding;
import com.sellatro.globalretailer.databinding.ActivitySignUpBinding;
import com.sellatro.globalretailer.databinding.ActivityThankYouBinding;
import com.sellatro.globalretailer.databinding.CartCalculationsBinding;
import com.sellatro.globalretailer.databinding.CartListBinding;
import com.sellatro.globalretailer.databinding.CommonToolbarBinding;
import com.sellatro.globalretailer.databinding.DialogEditFavouriteBinding;
import com.sellatro.globalretailer.databinding.DialogFavouriteBinding;
import com.sellatro.globalretailer.databinding.DrawerOtherRecyclerBinding;
import com.sellatro.globalretailer.databinding.FragmentAddAddressBinding;
import com.sellatro.globalretailer.databinding.FragmentCartBinding;
import com.sellatro.globalretailer.databinding.FragmentCategoryBinding;
import com.sellatro.globalretailer.databinding.FragmentCategoryRowBinding;
import com.sellatro.globalretailer.databinding.FragmentFavoriteBinding;
import com.sellatro.globalretailer.databinding.FragmentFilterBinding;
import com.sellatro.globalretailer.databinding.FragmentGiftcardBinding;
import com.sellatro.globalretailer.databinding.FragmentGiftcouponBinding;
import com.sellatro.globalretailer.databinding.FragmentHistoryBinding;
import com.sellatro.globalretailer.databinding.FragmentHistoryDetailBinding;
import com.sellatro.globalretailer.databinding.FragmentHomeBinding;
import com.sellatro.globalretailer.databinding.FragmentJustForYouBinding;
import com.sellatro.globalretailer.databinding.FragmentMyAccountBinding;
import com.sellatro.globalretailer.databinding.FragmentMyaccountAddresslistBinding;
import com.sellatro.globalretailer.databinding.FragmentOfferDetailBinding;
import com.sellatro.globalretailer.databinding.FragmentOffersBinding;
import com.sellatro.globalretailer.databinding.FragmentOrderPaymentBinding;
import com.sellatro.globalretailer.databinding.FragmentOrderUpdateBinding;
import com.sellatro.globalretailer.databinding.FragmentPaymentOptionsBinding;
import com.sellatro.globalretailer.databinding.FragmentProductDetailBinding;
import com.sellatro.globalretailer.databinding.FragmentProductListBinding;
import com.sellatro.globalretailer.databinding.FragmentUpdateAccountBinding;
import com.sellatro.globalretailer.databinding.FragmentWalletHistoryBinding;
import com.sellatro.globalretailer.databinding.HomeGrpRowBannerBinding;
import com.sellatro.globalretailer.databinding.HomeGrpRowChildCategoriesBinding;
import com.sellatro.globalretailer.databinding.HomeGrpRowChildRecyclerviewBinding;
import com.sellatro.globalretailer.databinding.HomeRowBannerBinding;
import com.sellatro.globalretailer.databinding.HomeRowCategoriesDynamicBinding;
import com.sellatro.globalretailer.databinding.HomeRowCategoriesDynamicSmallBinding;
import com.sellatro.globalretailer.databinding.ItemCartitemsBinding;
import com.sellatro.globalretailer.databinding.ItemPaymentinfoBinding;
import com.sellatro.globalretailer.databinding.ItemRowCategoryChildBinding;
import com.sellatro.globalretailer.databinding.ItemRowCategoryHeaderBinding;
import com.sellatro.globalretailer.databinding.ItemRowHeaderSubDrawerBinding;
import com.sellatro.globalretailer.databinding.ItemRowImageOpinionBinding;
import com.sellatro.globalretailer.databinding.ItemRowOpinionListBinding;
import com.sellatro.globalretailer.databinding.ItemRowOtherDrawerListBinding;
import com.sellatro.globalretailer.databinding.ItemRowParentDrawerListBinding;
import com.sellatro.globalretailer.databinding.ItemRowProfileDrawerBinding;
import com.sellatro.globalretailer.databinding.ItemRowTextOpinionBinding;
import com.sellatro.globalretailer.databinding.ItemRowWalletHistoryListBinding;
import com.sellatro.globalretailer.databinding.ItemRowWalletPurchaseListBinding;
import com.sellatro.globalretailer.databinding.LayoutAddNewAddressBinding;
import com.sellatro.globalretailer.databinding.LayoutDeliveryAddressBinding;
import com.sellatro.globalretailer.databinding.LayoutDeliveryChargeBinding;
import com.sellatro.globalretailer.databinding.LayoutErrorViewBinding;
import com.sellatro.globalretailer.databinding.LayoutGiftcardBinding;
import com.sellatro.globalretailer.databinding.LayoutPickupAddressBinding;
import com.sellatro.globalretailer.databinding.LayoutSummarryBinding;
import com.sellatro.globalretailer.databinding.LayoutSummaryCartPaymentBinding;
import com.sellatro.globalretailer.databinding.LayoutWalletBinding;
import com.sellatro.globalretailer.databinding.LeftNavigationBinding;
import com.sellatro.globalretailer.databinding.PopUpDetailMenuBinding;
import com.sellatro.globalretailer.databinding.PopUpPlusWalletBinding;
import com.sellatro.globalretailer.databinding.PopUpSortBinding;
import com.sellatro.globalretailer.databinding.RowAccountAddressListBinding;
import com.sellatro.globalretailer.databinding.RowAddToMyFavBinding;
import com.sellatro.globalretailer.databinding.RowCartBinding;
import com.sellatro.globalretailer.databinding.RowCartEditBinding;
import com.sellatro.globalretailer.databinding.RowCartPropertyCharBinding;
import com.sellatro.globalretailer.databinding.RowColorBinding;
import com.sellatro.globalretailer.databinding.RowColorSizeBinding;
import com.sellatro.globalretailer.databinding.RowDeliveryAddressBinding;
import com.sellatro.globalretailer.databinding.RowDeliveryChargesBinding;
import com.sellatro.globalretailer.databinding.RowDetailInfoDescBinding;
import com.sellatro.globalretailer.databinding.RowDetailInfoPropertyBinding;
import com.sellatro.globalretailer.databinding.RowEntityOfferBinding;
import com.sellatro.globalretailer.databinding.RowFavouriteBinding;
import com.sellatro.globalretailer.databinding.RowFilterCheckboxBinding;
import com.sellatro.globalretailer.databinding.RowFilterColorBinding;
import com.sellatro.globalretailer.databinding.RowFilterCriteriaBinding;
import com.sellatro.globalretailer.databinding.RowGiftCouponLoyaltyBinding;
import com.sellatro.globalretailer.databinding.RowGiftCouponsBinding;
import com.sellatro.globalretailer.databinding.RowHeaderBinding;
import com.sellatro.globalretailer.databinding.RowHisotryPaymentInfoBinding;
import com.sellatro.globalretailer.databinding.RowHisotryPaymentInfoTypageBinding;
import com.sellatro.globalretailer.databinding.RowHistoryAddressBinding;
import com.sellatro.globalretailer.databinding.RowHistoryOrderInfoBinding;
import com.sellatro.globalretailer.databinding.RowHistoryPaymentMethodBinding;
import com.sellatro.globalretailer.databinding.RowHistoryProductListBinding;
import com.sellatro.globalretailer.databinding.RowHistoryTrackingBinding;
import com.sellatro.globalretailer.databinding.RowInfoPropertyBinding;
import com.sellatro.globalretailer.databinding.RowItemsBinding;
import com.sellatro.globalretailer.databinding.RowKeyFeatureBinding;
import com.sellatro.globalretailer.databinding.RowOfferBinding;
import com.sellatro.globalretailer.databinding.RowOrderHistoryBinding;
import com.sellatro.globalretailer.databinding.RowOrderSummaryCartpaymentBinding;
import com.sellatro.globalretailer.databinding.RowPaymentBinding;
import com.sellatro.globalretailer.databinding.RowPaymentInfoBinding;
import com.sellatro.globalretailer.databinding.RowPickupAddressBinding;
import com.sellatro.globalretailer.databinding.RowProductDetailImageBinding;
import com.sellatro.globalretailer.databinding.RowProductDetailPropertyBinding;
import com.sellatro.globalretailer.databinding.RowProductDetailPropertyColorBinding;
import com.sellatro.globalretailer.databinding.RowProductGridBinding;
import com.sellatro.globalretailer.databinding.RowProductLightBinding;
import com.sellatro.globalretailer.databinding.RowProductListBinding;
import com.sellatro.globalretailer.databinding.RowProductListColorBinding;
import com.sellatro.globalretailer.databinding.RowProductListItemBinding;
import com.sellatro.globalretailer.databinding.RowProductListSizeBinding;
import com.sellatro.globalretailer.databinding.RowProductOptionsBinding;
import com.sellatro.globalretailer.databinding.RowPropertyImageBinding;
import com.sellatro.globalretailer.databinding.RowPropertyTextBinding;
import com.sellatro.globalretailer.databinding.RowReturnsItemBinding;
import com.sellatro.globalretailer.databinding.RowSearchBinding;
import com.sellatro.globalretailer.databinding.RowSimilarFilterBinding;
import com.sellatro.globalretailer.databinding.RowSizeBinding;
import com.sellatro.globalretailer.databinding.RowSortItemBinding;
import com.sellatro.globalretailer.databinding.RowUserBinding;

/**
 * A single instance can serve every lookup, since the class has no per-instance fields and its
 * constructor does no setup.
 */
class DataBinderMapper {
  static final int TARGET_MIN_SDK = 21;

  public DataBinderMapper() {
  }

  /**
   * Resolves a binding for a single root view. layoutId selects the case, view and
   * bindingComponent pass unchanged to the chosen class's bind method, and that call's result is
   * returned as is. For example, a layoutId equal to R.layout.row_cart reaches the row_cart case
   * and returns RowCartBinding.bind(view, bindingComponent). An id that matches no case, including
   * 0, which getLayoutId returns for an unknown tag, leaves the switch and yields null, so callers
   * must check the result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A switch on an int jumps straight to the matching label, so the order of the cases below
    // never changes which one runs. Every label must be a distinct compile-time constant, or the
    // class does not compile.
    switch(layoutId) {
      // Each case is a braced block that returns at once, so control never falls through into the
      // next case. A layout with no case here always gets null from this method, whatever view is
      // passed.
      case R.layout.activity_dealerlogin: {
        return ActivityDealerloginBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_forgot: {
        return ActivityForgotBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_guest: {
        return ActivityGuestBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_home: {
        return ActivityHomeBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_opinion_poll_express: {
        return ActivityOpinionPollExpressBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_opinion_poll_list: {
        return ActivityOpinionPollListBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_order_return: {
        return ActivityOrderReturnBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_sign_in: {
        return ActivitySignInBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_sign_up: {
        return ActivitySignUpBinding.bind(view, bindingComponent);
      }
      case R.layout.activity_thank_you: {
        return ActivityThankYouBinding.bind(view, bindingComponent);
      }
      // The binding class is chosen by the id alone, not by the view passed in. A view inflated
      // from another layout still reaches whichever bind method this id selects.
      case R.layout.common_toolbar: {
        return CommonToolbarBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_edit_favourite: {
        return DialogEditFavouriteBinding.bind(view, bindingComponent);
      }
      case R.layout.dialog_favourite: {
        return DialogFavouriteBinding.bind(view, bindingComponent);
      }
      case R.layout.drawer_other_recycler: {
        return DrawerOtherRecyclerBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_add_address: {
        return FragmentAddAddressBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_cart: {
        return FragmentCartBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_category: {
        return FragmentCategoryBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_category_row: {
        return FragmentCategoryRowBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_favorite: {
        return FragmentFavoriteBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_filter: {
        return FragmentFilterBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_giftcard: {
        return FragmentGiftcardBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_giftcoupon: {
        return FragmentGiftcouponBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_history: {
        return FragmentHistoryBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_history_detail: {
        return FragmentHistoryDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_home: {
        return FragmentHomeBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_just_for_you: {
        return FragmentJustForYouBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_my_account: {
        return FragmentMyAccountBinding.bind(view, bindingComponent);
      }
      // Binding class names follow the layout name: underscores are dropped and each segment is
      // capitalized, with Binding appended, so fragment_myaccount_addresslist pairs with
      // FragmentMyaccountAddresslistBinding. Renaming a layout means changing this label and the
      // class it calls together.
      case R.layout.fragment_myaccount_addresslist: {
        return FragmentMyaccountAddresslistBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_offer_detail: {
        return FragmentOfferDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_offers: {
        return FragmentOffersBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_order_payment: {
        return FragmentOrderPaymentBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_order_update: {
        return FragmentOrderUpdateBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_payment_options: {
        return FragmentPaymentOptionsBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_product_detail: {
        return FragmentProductDetailBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_product_list: {
        return FragmentProductListBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_update_account: {
        return FragmentUpdateAccountBinding.bind(view, bindingComponent);
      }
      case R.layout.fragment_wallet_history: {
        return FragmentWalletHistoryBinding.bind(view, bindingComponent);
      }
      case R.layout.home_grp_row_banner: {
        return HomeGrpRowBannerBinding.bind(view, bindingComponent);
      }
      case R.layout.home_grp_row_child_categories: {
        return HomeGrpRowChildCategoriesBinding.bind(view, bindingComponent);
      }
      case R.layout.home_grp_row_child_recyclerview: {
        return HomeGrpRowChildRecyclerviewBinding.bind(view, bindingComponent);
      }
      case R.layout.home_row_banner: {
        return HomeRowBannerBinding.bind(view, bindingComponent);
      }
      case R.layout.home_row_categories_dynamic: {
        return HomeRowCategoriesDynamicBinding.bind(view, bindingComponent);
      }
      case R.layout.home_row_categories_dynamic_small: {
        return HomeRowCategoriesDynamicSmallBinding.bind(view, bindingComponent);
      }
      // This label is an int literal, not an R.layout constant, so this case runs only when
      // layoutId is exactly that number. Java still requires it to differ from every other label
      // in the switch.
      case 2131492965: {
        return CartCalculationsBinding.bind(view, bindingComponent);
      }
      // Also a literal label: CartListBinding.bind runs only for this exact number, whichever tag
      // or layout name produced it.
      case 2131492966: {
        return CartListBinding.bind(view, bindingComponent);
      }
      // The labels from here on are R.layout constants again. The switch compiling proves they are
      // compile-time constants, and they are the same values the tag table below stores for these
      // layouts.
      case R.layout.item_cartitems: {
        return ItemCartitemsBinding.bind(view, bindingComponent);
      }
      case R.layout.item_paymentinfo: {
        return ItemPaymentinfoBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_category_child: {
        return ItemRowCategoryChildBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_category_header: {
        return ItemRowCategoryHeaderBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_header_sub_drawer: {
        return ItemRowHeaderSubDrawerBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_image_opinion: {
        return ItemRowImageOpinionBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_opinion_list: {
        return ItemRowOpinionListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_other_drawer_list: {
        return ItemRowOtherDrawerListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_parent_drawer_list: {
        return ItemRowParentDrawerListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_profile_drawer: {
        return ItemRowProfileDrawerBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_text_opinion: {
        return ItemRowTextOpinionBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_wallet_history_list: {
        return ItemRowWalletHistoryListBinding.bind(view, bindingComponent);
      }
      case R.layout.item_row_wallet_purchase_list: {
        return ItemRowWalletPurchaseListBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_add_new_address: {
        return LayoutAddNewAddressBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_delivery_address: {
        return LayoutDeliveryAddressBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_delivery_charge: {
        return LayoutDeliveryChargeBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_error_view: {
        return LayoutErrorViewBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_giftcard: {
        return LayoutGiftcardBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_pickup_address: {
        return LayoutPickupAddressBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_summarry: {
        return LayoutSummarryBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_summary_cart_payment: {
        return LayoutSummaryCartPaymentBinding.bind(view, bindingComponent);
      }
      case R.layout.layout_wallet: {
        return LayoutWalletBinding.bind(view, bindingComponent);
      }
      // left_navigation follows the same single-id, single-bind pattern. Cases share no state, so
      // one can be added or removed without touching the others.
      case R.layout.left_navigation: {
        return LeftNavigationBinding.bind(view, bindingComponent);
      }
      case R.layout.pop_up_detail_menu: {
        return PopUpDetailMenuBinding.bind(view, bindingComponent);
      }
      case R.layout.pop_up_plus_wallet: {
        return PopUpPlusWalletBinding.bind(view, bindingComponent);
      }
      case R.layout.pop_up_sort: {
        return PopUpSortBinding.bind(view, bindingComponent);
      }
      case R.layout.row_account_address_list: {
        return RowAccountAddressListBinding.bind(view, bindingComponent);
      }
      case R.layout.row_add_to_my_fav: {
        return RowAddToMyFavBinding.bind(view, bindingComponent);
      }
      // row_cart, row_cart_edit and row_cart_property_char are separate ids. Because each case
      // returns, matching one never runs the bind call of a neighbouring case.
      case R.layout.row_cart: {
        return RowCartBinding.bind(view, bindingComponent);
      }
      case R.layout.row_cart_edit: {
        return RowCartEditBinding.bind(view, bindingComponent);
      }
      case R.layout.row_cart_property_char: {
        return RowCartPropertyCharBinding.bind(view, bindingComponent);
      }
      case R.layout.row_color: {
        return RowColorBinding.bind(view, bindingComponent);
      }
      case R.layout.row_color_size: {
        return RowColorSizeBinding.bind(view, bindingComponent);
      }
      case R.layout.row_delivery_address: {
        return RowDeliveryAddressBinding.bind(view, bindingComponent);
      }
      case R.layout.row_delivery_charges: {
        return RowDeliveryChargesBinding.bind(view, bindingComponent);
      }
      case R.layout.row_detail_info_desc: {
        return RowDetailInfoDescBinding.bind(view, bindingComponent);
      }
      case R.layout.row_detail_info_property: {
        return RowDetailInfoPropertyBinding.bind(view, bindingComponent);
      }
      case R.layout.row_entity_offer: {
        return RowEntityOfferBinding.bind(view, bindingComponent);
      }
      case R.layout.row_favourite: {
        return RowFavouriteBinding.bind(view, bindingComponent);
      }
      case R.layout.row_filter_checkbox: {
        return RowFilterCheckboxBinding.bind(view, bindingComponent);
      }
      case R.layout.row_filter_color: {
        return RowFilterColorBinding.bind(view, bindingComponent);
      }
      case R.layout.row_filter_criteria: {
        return RowFilterCriteriaBinding.bind(view, bindingComponent);
      }
      case R.layout.row_gift_coupon_loyalty: {
        return RowGiftCouponLoyaltyBinding.bind(view, bindingComponent);
      }
      case R.layout.row_gift_coupons: {
        return RowGiftCouponsBinding.bind(view, bindingComponent);
      }
      case R.layout.row_header: {
        return RowHeaderBinding.bind(view, bindingComponent);
      }
      // row_hisotry_payment_info and row_hisotry_payment_info_typage are distinct ids that share a
      // prefix. The spelling here must match the R.layout name and the binding class name exactly.
      case R.layout.row_hisotry_payment_info: {
        return RowHisotryPaymentInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.row_hisotry_payment_info_typage: {
        return RowHisotryPaymentInfoTypageBinding.bind(view, bindingComponent);
      }
      case R.layout.row_history_address: {
        return RowHistoryAddressBinding.bind(view, bindingComponent);
      }
      case R.layout.row_history_order_info: {
        return RowHistoryOrderInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.row_history_payment_method: {
        return RowHistoryPaymentMethodBinding.bind(view, bindingComponent);
      }
      case R.layout.row_history_product_list: {
        return RowHistoryProductListBinding.bind(view, bindingComponent);
      }
      case R.layout.row_history_tracking: {
        return RowHistoryTrackingBinding.bind(view, bindingComponent);
      }
      case R.layout.row_info_property: {
        return RowInfoPropertyBinding.bind(view, bindingComponent);
      }
      case R.layout.row_items: {
        return RowItemsBinding.bind(view, bindingComponent);
      }
      case R.layout.row_key_feature: {
        return RowKeyFeatureBinding.bind(view, bindingComponent);
      }
      case R.layout.row_offer: {
        return RowOfferBinding.bind(view, bindingComponent);
      }
      case R.layout.row_order_history: {
        return RowOrderHistoryBinding.bind(view, bindingComponent);
      }
      // row_order_summary_cartpayment and layout_summary_cart_payment are different ids with
      // different binding classes, even though their names are alike.
      case R.layout.row_order_summary_cartpayment: {
        return RowOrderSummaryCartpaymentBinding.bind(view, bindingComponent);
      }
      case R.layout.row_payment: {
        return RowPaymentBinding.bind(view, bindingComponent);
      }
      case R.layout.row_payment_info: {
        return RowPaymentInfoBinding.bind(view, bindingComponent);
      }
      case R.layout.row_pickup_address: {
        return RowPickupAddressBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_detail_image: {
        return RowProductDetailImageBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_detail_property: {
        return RowProductDetailPropertyBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_detail_property_color: {
        return RowProductDetailPropertyColorBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_grid: {
        return RowProductGridBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_light: {
        return RowProductLightBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_list: {
        return RowProductListBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_list_color: {
        return RowProductListColorBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_list_item: {
        return RowProductListItemBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_list_size: {
        return RowProductListSizeBinding.bind(view, bindingComponent);
      }
      case R.layout.row_product_options: {
        return RowProductOptionsBinding.bind(view, bindingComponent);
      }
      case R.layout.row_property_image: {
        return RowPropertyImageBinding.bind(view, bindingComponent);
      }
      case R.layout.row_property_text: {
        return RowPropertyTextBinding.bind(view, bindingComponent);
      }
      case R.layout.row_returns_item: {
        return RowReturnsItemBinding.bind(view, bindingComponent);
      }
      case R.layout.row_search: {
        return RowSearchBinding.bind(view, bindingComponent);
      }
      case R.layout.row_similar_filter: {
        return RowSimilarFilterBinding.bind(view, bindingComponent);
      }
      case R.layout.row_size: {
        return RowSizeBinding.bind(view, bindingComponent);
      }
      case R.layout.row_sort_item: {
        return RowSortItemBinding.bind(view, bindingComponent);
      }
      case R.layout.row_user: {
        return RowUserBinding.bind(view, bindingComponent);
      }
    }
    // Reached only when no case matched. An unknown id is reported by returning null instead of
    // throwing, which leaves the handling to the caller.
    return null;
  }

  /**
   * Overload for an array of views. It returns null for every argument, so with this mapper a
   * binding comes only from the single-view method above.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Converts a view tag string into a layout id by exact lookup in the tag table. A null tag
   * returns 0 before the table is touched, and a tag missing from the table also returns 0. For
   * example, "layout/row_cart_0" yields R.layout.row_cart, while "layout/row_cart_1" or
   * "layout/Row_cart_0" yield 0, because keys match only character for character.
   */
  int getLayoutId(String tag) {
    // Returning here also means a null tag never reads InnerLayoutIdLookup.sKeys, so it alone
    // never triggers that table's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys makes the JVM run that class's static
    // initializer once, filling every entry before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss becomes 0 first. A hit
    // unboxes to the stored layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the field name stored for a BR id; for example, BR.viewModel gives "viewModel".
   * SparseArray.get returns null for an id with no entry, so an unknown id yields null rather than
   * an exception, and callers must handle that.
   */
  String convertBrIdToString(int id) {
    // As with the tag table, the first call here triggers InnerBrLookup's one-time static
    // initialization.
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Holder class whose table is built only when getLayoutId first reads sKeys. A mapper used only
   * through getDataBinder never fills it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The constructor argument is only an initial sizing hint: the map grows as needed and holds
     * every entry put below. Keys are tag strings of the form layout/<layout name>_0, and values
     * are the matching R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // Each key must equal the tag string exactly, including the layout/ prefix and the _0
      // suffix, because getLayoutId does no trimming or case folding.
      sKeys.put("layout/activity_dealerlogin_0", R.layout.activity_dealerlogin);
      sKeys.put("layout/activity_forgot_0", R.layout.activity_forgot);
      sKeys.put("layout/activity_guest_0", R.layout.activity_guest);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_opinion_poll_express_0", R.layout.activity_opinion_poll_express);
      sKeys.put("layout/activity_opinion_poll_list_0", R.layout.activity_opinion_poll_list);
      sKeys.put("layout/activity_order_return_0", R.layout.activity_order_return);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_thank_you_0", R.layout.activity_thank_you);
      // These two entries use R.layout constants, while getDataBinder lists the same bindings
      // under literal labels. A cart_calculations or cart_list tag reaches its binding only if the
      // constant stored here equals that label.
      sKeys.put("layout/cart_calculations_0", R.layout.cart_calculations);
      sKeys.put("layout/cart_list_0", R.layout.cart_list);
      sKeys.put("layout/common_toolbar_0", R.layout.common_toolbar);
      sKeys.put("layout/dialog_edit_favourite_0", R.layout.dialog_edit_favourite);
      sKeys.put("layout/dialog_favourite_0", R.layout.dialog_favourite);
      sKeys.put("layout/drawer_other_recycler_0", R.layout.drawer_other_recycler);
      sKeys.put("layout/fragment_add_address_0", R.layout.fragment_add_address);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_row_0", R.layout.fragment_category_row);
      sKeys.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_giftcard_0", R.layout.fragment_giftcard);
      sKeys.put("layout/fragment_giftcoupon_0", R.layout.fragment_giftcoupon);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_history_detail_0", R.layout.fragment_history_detail);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_just_for_you_0", R.layout.fragment_just_for_you);
      sKeys.put("layout/fragment_my_account_0", R.layout.fragment_my_account);
      sKeys.put("layout/fragment_myaccount_addresslist_0", R.layout.fragment_myaccount_addresslist);
      sKeys.put("layout/fragment_offer_detail_0", R.layout.fragment_offer_detail);
      sKeys.put("layout/fragment_offers_0", R.layout.fragment_offers);
      sKeys.put("layout/fragment_order_payment_0", R.layout.fragment_order_payment);
      sKeys.put("layout/fragment_order_update_0", R.layout.fragment_order_update);
      sKeys.put("layout/fragment_payment_options_0", R.layout.fragment_payment_options);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_product_list_0", R.layout.fragment_product_list);
      sKeys.put("layout/fragment_update_account_0", R.layout.fragment_update_account);
      sKeys.put("layout/fragment_wallet_history_0", R.layout.fragment_wallet_history);
      sKeys.put("layout/home_grp_row_banner_0", R.layout.home_grp_row_banner);
      sKeys.put("layout/home_grp_row_child_categories_0", R.layout.home_grp_row_child_categories);
      sKeys.put("layout/home_grp_row_child_recyclerview_0", R.layout.home_grp_row_child_recyclerview);
      sKeys.put("layout/home_row_banner_0", R.layout.home_row_banner);
      sKeys.put("layout/home_row_categories_dynamic_0", R.layout.home_row_categories_dynamic);
      sKeys.put("layout/home_row_categories_dynamic_small_0", R.layout.home_row_categories_dynamic_small);
      sKeys.put("layout/item_cartitems_0", R.layout.item_cartitems);
      sKeys.put("layout/item_paymentinfo_0", R.layout.item_paymentinfo);
      sKeys.put("layout/item_row_category_child_0", R.layout.item_row_category_child);
      sKeys.put("layout/item_row_category_header_0", R.layout.item_row_category_header);
      sKeys.put("layout/item_row_header_sub_drawer_0", R.layout.item_row_header_sub_drawer);
      sKeys.put("layout/item_row_image_opinion_0", R.layout.item_row_image_opinion);
      sKeys.put("layout/item_row_opinion_list_0", R.layout.item_row_opinion_list);
      sKeys.put("layout/item_row_other_drawer_list_0", R.layout.item_row_other_drawer_list);
      sKeys.put("layout/item_row_parent_drawer_list_0", R.layout.item_row_parent_drawer_list);
      sKeys.put("layout/item_row_profile_drawer_0", R.layout.item_row_profile_drawer);
      sKeys.put("layout/item_row_text_opinion_0", R.layout.item_row_text_opinion);
      sKeys.put("layout/item_row_wallet_history_list_0", R.layout.item_row_wallet_history_list);
      sKeys.put("layout/item_row_wallet_purchase_list_0", R.layout.item_row_wallet_purchase_list);
      sKeys.put("layout/layout_add_new_address_0", R.layout.layout_add_new_address);
      sKeys.put("layout/layout_delivery_address_0", R.layout.layout_delivery_address);
      sKeys.put("layout/layout_delivery_charge_0", R.layout.layout_delivery_charge);
      sKeys.put("layout/layout_error_view_0", R.layout.layout_error_view);
      sKeys.put("layout/layout_giftcard_0", R.layout.layout_giftcard);
      sKeys.put("layout/layout_pickup_address_0", R.layout.layout_pickup_address);
      // layout_summarry is spelled as in the R.layout name and the LayoutSummarryBinding class.
      // Changing the spelling in only one of these places makes the tag lookup or the switch miss.
      sKeys.put("layout/layout_summarry_0", R.layout.layout_summarry);
      sKeys.put("layout/layout_summary_cart_payment_0", R.layout.layout_summary_cart_payment);
      sKeys.put("layout/layout_wallet_0", R.layout.layout_wallet);
      sKeys.put("layout/left_navigation_0", R.layout.left_navigation);
      sKeys.put("layout/pop_up_detail_menu_0", R.layout.pop_up_detail_menu);
      sKeys.put("layout/pop_up_plus_wallet_0", R.layout.pop_up_plus_wallet);
      sKeys.put("layout/pop_up_sort_0", R.layout.pop_up_sort);
      sKeys.put("layout/row_account_address_list_0", R.layout.row_account_address_list);
      sKeys.put("layout/row_add_to_my_fav_0", R.layout.row_add_to_my_fav);
      sKeys.put("layout/row_cart_0", R.layout.row_cart);
      sKeys.put("layout/row_cart_edit_0", R.layout.row_cart_edit);
      sKeys.put("layout/row_cart_property_char_0", R.layout.row_cart_property_char);
      sKeys.put("layout/row_color_0", R.layout.row_color);
      sKeys.put("layout/row_color_size_0", R.layout.row_color_size);
      sKeys.put("layout/row_delivery_address_0", R.layout.row_delivery_address);
      sKeys.put("layout/row_delivery_charges_0", R.layout.row_delivery_charges);
      sKeys.put("layout/row_detail_info_desc_0", R.layout.row_detail_info_desc);
      sKeys.put("layout/row_detail_info_property_0", R.layout.row_detail_info_property);
      sKeys.put("layout/row_entity_offer_0", R.layout.row_entity_offer);
      sKeys.put("layout/row_favourite_0", R.layout.row_favourite);
      sKeys.put("layout/row_filter_checkbox_0", R.layout.row_filter_checkbox);
      sKeys.put("layout/row_filter_color_0", R.layout.row_filter_color);
      sKeys.put("layout/row_filter_criteria_0", R.layout.row_filter_criteria);
      sKeys.put("layout/row_gift_coupon_loyalty_0", R.layout.row_gift_coupon_loyalty);
      sKeys.put("layout/row_gift_coupons_0", R.layout.row_gift_coupons);
      sKeys.put("layout/row_header_0", R.layout.row_header);
      // The two hisotry keys carry the same spelling as their R.layout names and switch cases, so
      // a tag using any other spelling returns 0.
      sKeys.put("layout/row_hisotry_payment_info_0", R.layout.row_hisotry_payment_info);
      sKeys.put("layout/row_hisotry_payment_info_typage_0", R.layout.row_hisotry_payment_info_typage);
      sKeys.put("layout/row_history_address_0", R.layout.row_history_address);
      sKeys.put("layout/row_history_order_info_0", R.layout.row_history_order_info);
      sKeys.put("layout/row_history_payment_method_0", R.layout.row_history_payment_method);
      sKeys.put("layout/row_history_product_list_0", R.layout.row_history_product_list);
      sKeys.put("layout/row_history_tracking_0", R.layout.row_history_tracking);
      sKeys.put("layout/row_info_property_0", R.layout.row_info_property);
      sKeys.put("layout/row_items_0", R.layout.row_items);
      sKeys.put("layout/row_key_feature_0", R.layout.row_key_feature);
      sKeys.put("layout/row_offer_0", R.layout.row_offer);
      sKeys.put("layout/row_order_history_0", R.layout.row_order_history);
      sKeys.put("layout/row_order_summary_cartpayment_0", R.layout.row_order_summary_cartpayment);
      sKeys.put("layout/row_payment_0", R.layout.row_payment);
      sKeys.put("layout/row_payment_info_0", R.layout.row_payment_info);
      sKeys.put("layout/row_pickup_address_0", R.layout.row_pickup_address);
      sKeys.put("layout/row_product_detail_image_0", R.layout.row_product_detail_image);
      sKeys.put("layout/row_product_detail_property_0", R.layout.row_product_detail_property);
      sKeys.put("layout/row_product_detail_property_color_0", R.layout.row_product_detail_property_color);
      sKeys.put("layout/row_product_grid_0", R.layout.row_product_grid);
      sKeys.put("layout/row_product_light_0", R.layout.row_product_light);
      sKeys.put("layout/row_product_list_0", R.layout.row_product_list);
      sKeys.put("layout/row_product_list_color_0", R.layout.row_product_list_color);
      sKeys.put("layout/row_product_list_item_0", R.layout.row_product_list_item);
      sKeys.put("layout/row_product_list_size_0", R.layout.row_product_list_size);
      sKeys.put("layout/row_product_options_0", R.layout.row_product_options);
      sKeys.put("layout/row_property_image_0", R.layout.row_property_image);
      sKeys.put("layout/row_property_text_0", R.layout.row_property_text);
      sKeys.put("layout/row_returns_item_0", R.layout.row_returns_item);
      sKeys.put("layout/row_search_0", R.layout.row_search);
      sKeys.put("layout/row_similar_filter_0", R.layout.row_similar_filter);
      sKeys.put("layout/row_size_0", R.layout.row_size);
      sKeys.put("layout/row_sort_item_0", R.layout.row_sort_item);
      // Last entry. A layout that has a switch case but no key here cannot be found by tag,
      // because getLayoutId returns 0 for it.
      sKeys.put("layout/row_user_0", R.layout.row_user);
    }
  }

  /**
   * Holder for the reverse table from BR ids to field names, built on the first call to
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keys ints without boxing and keeps them sorted, so get uses a binary search. The
     * order of the puts below therefore does not affect lookups.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // _all is registered like any other field, so its id also converts back to a name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.adapter, "adapter");
      sKeys.put(BR.address, "address");
      sKeys.put(BR.addressFooter, "addressFooter");
      sKeys.put(BR.addressHeader, "addressHeader");
      sKeys.put(BR.addressId, "addressId");
      sKeys.put(BR.addressLine, "addressLine");
      sKeys.put(BR.addressLineError, "addressLineError");
      sKeys.put(BR.addressViewModel, "addressViewModel");
      sKeys.put(BR.applyEnabled, "applyEnabled");
      sKeys.put(BR.available, "available");
      sKeys.put(BR.cartManager, "cartManager");
      sKeys.put(BR.cartProduct, "cartProduct");
      sKeys.put(BR.category, "category");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.city, "city");
      sKeys.put(BR.cityError, "cityError");
      sKeys.put(BR.clearEnabled, "clearEnabled");
      sKeys.put(BR.colorOrSize, "colorOrSize");
      sKeys.put(BR.country, "country");
      sKeys.put(BR.countryError, "countryError");
      sKeys.put(BR.defaultAddress, "defaultAddress");
      sKeys.put(BR.defaultLabel, "defaultLabel");
      sKeys.put(BR.defaultRequired, "defaultRequired");
      sKeys.put(BR.dob, "dob");
      sKeys.put(BR.dobError, "dobError");
      sKeys.put(BR.dobValid, "dobValid");
      sKeys.put(BR.email, "email");
      sKeys.put(BR.emailError, "emailError");
      sKeys.put(BR.emailValid, "emailValid");
      sKeys.put(BR.empty, "empty");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.errorMessage, "errorMessage");
      sKeys.put(BR.errorViewModel, "errorViewModel");
      sKeys.put(BR.expanded, "expanded");
      sKeys.put(BR.favoriteCategory, "favoriteCategory");
      sKeys.put(BR.favoriteManager, "favoriteManager");
      sKeys.put(BR.filterApplied, "filterApplied");
      sKeys.put(BR.filterViewModel, "filterViewModel");
      sKeys.put(BR.formattedCity, "formattedCity");
      sKeys.put(BR.formattedLine1, "formattedLine1");
      sKeys.put(BR.formattedLine2, "formattedLine2");
      sKeys.put(BR.formattedPrice, "formattedPrice");
      sKeys.put(BR.formattedRegion, "formattedRegion");
      sKeys.put(BR.gender, "gender");
      sKeys.put(BR.historyViewModel, "historyViewModel");
      sKeys.put(BR.icon, "icon");
      sKeys.put(BR.inCart, "inCart");
      sKeys.put(BR.itemCount, "itemCount");
      sKeys.put(BR.items, "items");
      sKeys.put(BR.landmark, "landmark");
      sKeys.put(BR.lastName, "lastName");
      sKeys.put(BR.likeButtonVisible, "likeButtonVisible");
      sKeys.put(BR.likeEnabled, "likeEnabled");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.loading, "loading");
      sKeys.put(BR.mobile, "mobile");
      sKeys.put(BR.mobileError, "mobileError");
      sKeys.put(BR.mobileValid, "mobileValid");
      sKeys.put(BR.name, "name");
      sKeys.put(BR.nameError, "nameError");
      sKeys.put(BR.nameValid, "nameValid");
      sKeys.put(BR.newsletterOptIn, "newsletterOptIn");
      sKeys.put(BR.nickname, "nickname");
      sKeys.put(BR.offerEntityCriteriaViewModel, "offerEntityCriteriaViewModel");
      sKeys.put(BR.password, "password");
      sKeys.put(BR.passwordError, "passwordError");
      sKeys.put(BR.passwordValid, "passwordValid");
      sKeys.put(BR.payment, "payment");
      sKeys.put(BR.phone, "phone");
      sKeys.put(BR.pinCode, "pinCode");
      sKeys.put(BR.pinCodeError, "pinCodeError");
      sKeys.put(BR.product, "product");
      sKeys.put(BR.profileImageUrl, "profileImageUrl");
      sKeys.put(BR.propertyViewModel, "propertyViewModel");
      sKeys.put(BR.region, "region");
      sKeys.put(BR.rePassword, "rePassword");
      sKeys.put(BR.rePasswordError, "rePasswordError");
      sKeys.put(BR.rePasswordValid, "rePasswordValid");
      sKeys.put(BR.rowDetailInfoViewModel, "rowDetailInfoViewModel");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.selectionState, "selectionState");
      sKeys.put(BR.shippingViewModel, "shippingViewModel");
      sKeys.put(BR.state, "state");
      sKeys.put(BR.stateError, "stateError");
      sKeys.put(BR.textColor, "textColor");
      sKeys.put(BR.userId, "userId");
      sKeys.put(BR.username, "username");
      sKeys.put(BR.usernameError, "usernameError");
      sKeys.put(BR.usernameValid, "usernameValid");
      // viewModel and viewmodel are separate names under separate BR constants. SparseArray.put
      // replaces any existing value for a key, so if two constants here ever shared an id, the
      // later put would decide the string returned.
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.viewmodel, "viewmodel");
      sKeys.put(BR.visibility, "visibility");
      // Last entry. A BR id with no put in this block converts to null.
      sKeys.put(BR.wishListed, "wishListed");
    }
  }
}
