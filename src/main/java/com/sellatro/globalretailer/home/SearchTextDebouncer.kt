/*
 * Shapes a stream of search text. The first three values pass straight through. Only after the
 * third does concatWith resubscribe to the source, skip that subscription's first value, and emit
 * a later value once one second passes with no newer one.
 */
package com.sellatro.globalretailer.home

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/** Transformer applied to the stream of search text changes. */

object SearchTextDebouncer : Function<Observable<CharSequence>, ObservableSource<CharSequence>> {

    override fun apply(items: Observable<CharSequence>): Observable<CharSequence> =
            items
                    .take(3)
                    .concatWith(items.skip(1).debounce(1, TimeUnit.SECONDS))
}
