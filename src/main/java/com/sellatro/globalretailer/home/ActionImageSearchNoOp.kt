package com.sellatro.globalretailer.home

/** No-op action used for image search. */

object ActionImageSearchNoOp : Function0<Unit> {

    /**
     * Returns Unit with no side effect, for callers that require an action.
     */
    override fun invoke() = doNothing()

    fun doNothing() = Unit
}
