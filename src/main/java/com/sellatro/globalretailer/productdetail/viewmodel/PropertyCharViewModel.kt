/*
 * Carries a Glide request manager and a property name for one bound row.
 */
package com.sellatro.globalretailer.productdetail.viewmodel

import com.bumptech.glide.RequestManager

class PropertyCharViewModel(val glide: RequestManager,
                            val propertyName: String)
