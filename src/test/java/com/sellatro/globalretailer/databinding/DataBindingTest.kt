/*
 * Exercises data binding two ways: a view-model change reaches a bound view once pending bindings
 * run, and DataBindingUtil maps layouts and already inflated views to their generated classes.
 * Inflation uses the app theme wrapped around the Robolectric application.
 */
package com.sellatro.globalretailer.databinding

import android.app.Activity
import android.app.Application
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.sellatro.globalretailer.R
import com.sellatro.globalretailer.forgot.viewmodel.ForgotViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    /**
     * JUnit creates a new test instance per test, so each test gets its own themed context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun viewModelChangeReachesTheScreen() {
        val binding = DataBindingUtil.inflate<ActivityForgotBinding>(LayoutInflater.from(context), R.layout.activity_forgot, null, false)
        // The view model is given the themed context and an empty callback.
        val viewModel = ForgotViewModel(context) {}
        binding.viewModel = viewModel
        // Applies the initial bindings so the check below sees the starting state, with no error
        // set.
        binding.executePendingBindings()
        val message = context.getString(R.string.login_error_email_null)
        // Before validation the input layout does not show the email error.
        assertNotEquals(message, binding.inputLayout.error)

        // an empty address sets errorMessage and notifies BR.errorMessage
        viewModel.validateEmail()
        // Bound values are applied on a later pass; without this call the error would not have
        // reached the view yet.
        binding.executePendingBindings()
        // The error is a CharSequence, so it is turned into a String before comparing.
        assertEquals(message, binding.inputLayout.error?.toString())
    }

    @Test
    fun dataBindingUtilGivesEachLayoutItsBindingClass() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        // The theme is set before setContentView so the layout inflates with it.
        activity.setTheme(R.style.AppTheme)
        assertTrue(DataBindingUtil.setContentView<ViewDataBinding>(activity, R.layout.activity_forgot) is ActivityForgotBinding)

        val category = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.fragment_category, null, false)
        assertTrue(category is FragmentCategoryBinding)
        // The included error layout is exposed as a field of its own binding type.
        assertTrue((category as FragmentCategoryBinding).errorView is LayoutErrorViewBinding)
        // Binding a root that already has a binding returns that same instance, not a new one.
        assertSame(category, DataBindingUtil.bind<ViewDataBinding>(category.root))

        // a view inflated without data binding is bound by its layout tag
        val row = LayoutInflater.from(context).inflate(R.layout.cart_list, null)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(row) is CartListBinding)
    }
}
