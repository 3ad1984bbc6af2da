/*
 * Checks that every layout resource with a generated binding class inflates into exactly that
 * class, and that every view and included-binding field of that class is filled. It walks R.layout
 * by reflection and derives each binding class name from the resource name. Layouts with no such
 * class are skipped; the rest are inflated and counted. After all inflations it drains the main
 * looper so work posted by the first binding pass runs, then pins the count.
 */
package com.sellatro.globalretailer.databinding

import android.app.Application
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.sellatro.globalretailer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    /**
     * Every layout with a binding class inflates through DataBindingUtil into that class, and each
     * view or included binding the class maps is found in the layout; the first binding pass runs.
     */
    @Test
    fun everyBindingLayoutInflatesIntoItsBinding() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        var layouts = 0
        for (field in R.layout::class.java.fields) {
            // Snake case becomes Pascal case plus "Binding", e.g. "activity_forgot" splits into
            // "activity" and "forgot", giving "ActivityForgot" + "Binding" =
            // "ActivityForgotBinding".
            val className = field.name.split('_').joinToString("") { it.capitalize() } + "Binding"
            val bindingClass = try {
                Class.forName("com.sellatro.globalretailer.databinding.$className")
            } catch (e: ClassNotFoundException) {
                // A layout with no generated class is skipped and not counted.
                continue
            }
            // No parent and attach false, so a layout inflates on its own.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false)
            // The layout's field name is the failure message; a null binding also fails here,
            // since its javaClass is null.
            assertEquals(field.name, bindingClass, binding?.javaClass)
            // Only fields typed as a View or a nested ViewDataBinding are checked; variables and
            // other fields are ignored. declaredFields includes private fields, hence the
            // isAccessible line below.
            for (member in bindingClass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }) {
                member.isAccessible = true
                assertNotNull("${field.name}: ${member.name}", member.get(binding))
            }
            layouts++
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The number of layouts that have a binding class. Adding or removing a bound layout must
        // change this value.
        assertEquals(124, layouts)
    }
}
