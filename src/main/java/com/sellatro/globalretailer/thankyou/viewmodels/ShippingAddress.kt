/*
 * Immutable name, multi-line address and label shown for an order, with equality and hashing over
 * all three strings.
 */
package com.sellatro.globalretailer.thankyou.viewmodels

class ShippingAddress(val name: String, val address: String, val addressLabel: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippingAddress) return false

        return name == other.name && address == other.address && addressLabel == other.addressLabel
    }

    override fun hashCode(): Int {
        // Combines the hashes as (name * 31 + address) * 31 + label, so equal addresses hash
        // alike.
        var result = name.hashCode()
        result = 31 * result + address.hashCode()
        return 31 * result + addressLabel.hashCode()
    }

    override fun toString(): String {
        return "ShippingAddress(name=$name, address=$address, addressLabel=$addressLabel)"
    }

}
