/*
 * Holds the access token and token type that Moshi reads from JSON.
 */
package com.sellatro.globalretailer.splash.models

import com.squareup.moshi.Json

class TokenResponse {
    @field:Json(name = "access_token")
     var accessToken: String? = null

    @field:Json(name = "token_type")
    var tokenType: String? = null

}
