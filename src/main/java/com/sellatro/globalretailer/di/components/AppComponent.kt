/*
 * Declares the singleton Dagger graph built from the listed modules, with the application and the
 * API base url supplied as bound instances before build.
 */
package com.sellatro.globalretailer.di.components

import com.sellatro.globalretailer.GlobalRetailerApp
import com.sellatro.globalretailer.di.modules.ActivityBuilderModule
import com.sellatro.globalretailer.di.modules.AppModule
import com.sellatro.globalretailer.di.modules.FragmentBuilderModule
import com.sellatro.globalretailer.di.modules.RetrofitModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        RetrofitModule::class,
        ActivityBuilderModule::class,
        FragmentBuilderModule::class]
)
@Singleton
interface AppComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun setApplication(application: GlobalRetailerApp): Builder

        /**
         * This single unqualified String is the base url that RetrofitModule injects into both the
         * header interceptor and Retrofit.
         */
        @BindsInstance
        fun setUrl(url: String): Builder

        fun build(): AppComponent
    }

    /**
     * Called with the app so its injected fields receive objects from this graph.
     */
    fun inject(globalRetailerApp: GlobalRetailerApp)
}
