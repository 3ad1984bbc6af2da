package com.sellatro.globalretailer.justforyou

// Default title setter; does nothing until the host assigns its own
class TitleSetterFun : (String) -> Unit {

    override fun invoke(title: String) {
    }

    companion object {
        /**
         * One shared no-op instance used as the default everywhere.
         */
        val instance: (String) -> Unit = TitleSetterFun()
    }
}
