/*
 * Hosts the order-history screens: it shows the list fragment first, then stacks a detail fragment
 * on top when a row asks for it through changeListener. An orderId from the launch extras, or from
 * saved state on recreation, is passed to the list as an argument. Fragments are tagged with their
 * class name, which is how a recreated activity finds the list again to reattach the listener.
 */
package com.sellatro.globalretailer.orderhistory

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.orderhistory.fragments.HistoryDetailFragment
import com.sellatro.globalretailer.orderhistory.fragments.HistoryFragment
import com.sellatro.globalretailer.orderhistory.mdoels.OrderHistory
import kotlinx.android.synthetic.main.activity_history.*

class HistoryActivity : AppCompatActivity() {
    private var orderId: Int = 0
    private val changeListener = object : FragmentChangeListener {
        // The position travels as a fragment field, not in the bundle.
        override fun loadHistoryDetail(orderHistory: OrderHistory, position: Int, addToBackStack: Boolean) {
            val bundle = Bundle()
            bundle.putParcelable("orderHistory", orderHistory)
            val fragment = HistoryDetailFragment.newInstance(bundle)
            fragment.itemPosition = position
            showFragment(fragment, addToBackStack)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // On recreation, orderId is re-read from saved state and the restored list is reused.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("orderId"))
                orderId = savedInstanceState.getInt("orderId")
            (supportFragmentManager.findFragmentByTag(HistoryFragment::class.java.name) as? HistoryFragment)
                ?.setChangeListener(changeListener)
        } else {
            if (intent != null) {
                val intentBundle = intent.extras
                if (intentBundle != null) {
                    readArguments(intentBundle)
                    // Returning here stops the fallback call below from adding a second list
                    // fragment.
                    return
                }
            }
            showHistoryList(false)
        }
    }

    private fun readArguments(bundle: Bundle) {
        if (bundle.containsKey("orderId"))
            orderId = bundle.getInt("orderId")
        showHistoryList()
    }

    private fun showHistoryList(addToStack: Boolean = true) {
        val bundle = Bundle()
        bundle.putInt("orderId", orderId)
        val fragment = HistoryFragment()
        fragment.arguments = bundle
        fragment.setChangeListener(changeListener)
        showFragment(fragment, addToStack)
    }

    // Home acts like back, popping the detail fragment if one was stacked; the superclass is still
    // called afterwards.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Uses add rather than replace, so the list stays beneath the detail view; only a detail
    // fragment with addToStack set goes on the back stack, so the list's flag has no effect.
    private fun showFragment(fragment: Fragment, addToStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, fragment, fragment.javaClass.name)
        if (fragment is HistoryDetailFragment && addToStack)
            transaction.addToBackStack("historyFragment")
        transaction.commit()
    }
}
