/*
 * Hosts the account screens in one fragment container under a toolbar with an up arrow, starting
 * with MyAccountFragment. Back and up go through one handler, which closes the activity on the
 * root screen, and activity results are passed on to whichever fragment is showing.
 */
package com.sellatro.globalretailer.myaccount

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.commons.extensions.showFragment
import com.sellatro.globalretailer.myaccount.fragment.MyAccountFragment

import kotlinx.android.synthetic.main.activity_my_account.*

class MyAccountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492896)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        showFragment(R.id.fragmentContainer_myaccount, MyAccountFragment(), addToBackStack = true, animate = false)
    }

    fun setToolbarTitle(title: String) {
        toolBar?.title = title
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer_myaccount)
        // On the root screen, finish outright instead of letting the default handler pop the root
        // entry.
        if (fragment is MyAccountFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // The up arrow reuses the back logic.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Throws if the container holds no fragment.
        supportFragmentManager.findFragmentById(R.id.fragmentContainer_myaccount)!!
                .onActivityResult(requestCode, resultCode, data)
    }
}
