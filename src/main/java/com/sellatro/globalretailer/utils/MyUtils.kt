/*
 * Picks one entry at random, each equally likely, from a fixed table of integer resource ids,
 * using a new Random on every call.
 */
package com.sellatro.globalretailer.utils

import java.util.Random

object MyUtils {
    private val resourceIds = intArrayOf(
        2131099681,
        2131099767,
        2131099797,
        2131099768,
        2131099804
    )

    fun randomResourceId(): Int {
        val index = Random().nextInt(resourceIds.size)
        return resourceIds[index]
    }
}
