/*
 * Binds the cart totals row by writing taxes, subtotal, discounts, grand total and a points
 * discount from the shared CartManager into the binding, and by wiring the wallet switch so that
 * toggling it recomputes the payable total. The points discount comes from a remote config value
 * fetched asynchronously. The fetch callback stores that value in CartManager and then redraws the
 * points text and the total payable. Because of this, those views are written twice on each bind:
 * once right away with whatever CartManager already holds, and again when the fetch finishes.
 */
package com.sellatro.globalretailer.cart.recyclerViewModels

import android.util.Log
import com.celites.kutils.a
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.xwray.groupie.Item
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.cart.viewmodels.CartManager
import com.sellatro.globalretailer.commons.extensions.formatPrice
import com.sellatro.globalretailer.databinding.CartCalculationsBinding

class CartCalculationsRecyclerModel : Item<CartCalculationsBinding>() {
    private lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    override fun bind(cartCalculationsBinding: CartCalculationsBinding?, position: Int) {
        // The lateinit field must be assigned before fetchConfig reads it, or the read throws
        // UninitializedPropertyAccessException.
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        var giftPrice: Double = 0.0
        fetchConfig {
            // getDouble gives 0.0 when the key has no value, so a missing key leaves the points
            // discount at 0.0.
            giftPrice = firebaseRemoteConfig.getDouble("gift_price_per_quantity")
            firebaseRemoteConfig.a("gift_price_per_weight")
            // This is stored before the redraws below so that getPointsDiscount and getGrandTotal
            // read the fetched value. For example, a fetched 50.0 turns addRsText into the rs
            // string, a space, then 50.0 passed through formatPrice.
            CartManager.setPointsDiscount(giftPrice)

            cartCalculationsBinding?.let { binding ->
                binding.addRsText?.let { addRsText ->
                    addRsText.a(CartManager.getPointsDiscount() > 0)
                }
            }

            // The string is built by concatenation, so a null context would render the word "null"
            // before the amount.
            cartCalculationsBinding?.let { binding ->
                binding.addRsText?.let { addRsText ->
                    addRsText.text = "" + binding.root?.context?.getString(R.string.rs) + " " + CartManager.getPointsDiscount().formatPrice()
                }
            }

            // The total is reread after setPointsDiscount so that it reflects CartManager's state
            // after the update.
            cartCalculationsBinding?.let { binding ->
                binding.tvTotalPayable?.let { totalText ->
                    totalText.text = CartManager.getGrandTotal().formatPrice()
                }
            }

        }
        // Each bind installs a new listener, which replaces the previous one. A toggle stores the
        // wallet state first, then reads the grand total.
        cartCalculationsBinding?.let { binding ->
            binding.switchControl?.let { switch ->
                switch.setOnCheckedChangeListener { _, isChecked ->
                    CartManager.setWalletApplied(isChecked)
                    binding.tvTotalPayable.text = CartManager.getGrandTotal().formatPrice()
                }
            }
        }
        // This exposes CartManager to the layout's binding expressions.
        cartCalculationsBinding?.let { binding ->
            binding.cartManager = CartManager
        }
        cartCalculationsBinding?.let { binding ->
            binding.gstText?.let { gst ->
                gst.text = CartManager.getTaxes().formatPrice()
            }
        }

        cartCalculationsBinding?.let { binding ->
            binding.totalText?.let { total ->
                total.text = CartManager.getSubtotal().formatPrice()
            }
        }

        cartCalculationsBinding?.let { binding ->
            binding.discountText?.let { discount ->
                discount.text = CartManager.getDiscounts().formatPrice()
            }
        }

        // This runs before the fetch returns, so it shows the discount CartManager held earlier;
        // the callback overwrites it.
        cartCalculationsBinding?.let { binding ->
            binding.tvTotalPayable?.let { totalText ->
                totalText.text = CartManager.getGrandTotal().formatPrice()
            }
        }

        cartCalculationsBinding?.let { binding ->
            binding.addRsText?.let { addRsText ->
                addRsText.a(CartManager.getPointsDiscount() > 0)
            }
        }

        cartCalculationsBinding?.let { binding ->
            binding.addRsText?.let { addRsText ->
                addRsText.text = "" + binding.root?.context?.getString(R.string.rs) + " " + CartManager.getPointsDiscount().formatPrice()
            }
        }

    }

    // Fetches the remote config (cached for 900 seconds) and runs onComplete whether it succeeds or fails.
    private fun fetchConfig(onComplete: () -> Unit) {
        // onComplete runs on both success and failure, so the views are redrawn even when the
        // fetch fails.
        firebaseRemoteConfig.fetch(900).addOnSuccessListener { firebaseRemoteConfig.b(); onComplete() }.addOnFailureListener { Log.w("CalculationsRecycler", "Error fetching config"); onComplete() }
    }

    override fun getLayout(): Int {
        return R.layout.cart_calculations
    }

}
