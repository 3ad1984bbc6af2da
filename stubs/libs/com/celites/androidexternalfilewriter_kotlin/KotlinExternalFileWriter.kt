/*
 * Stand-in for KotlinExternalFileWriter (com.celites.androidexternalfilewriter_kotlin), written
 * from the app's calls: it writes files under the app's external files folder.
 */
package com.celites.androidexternalfilewriter_kotlin

import android.content.Context
import java.io.File

class KotlinExternalFileWriter {
    private var context: Context? = null

    /** Attaches the context whose external files folder is written to. */
    fun a(context: Context) {
        this.context = context.applicationContext
    }

    /** The app's external files folder, or null while no context is attached or no storage is mounted. */
    fun a(): File? = context?.getExternalFilesDir(null)

    /** The folder [name] inside [parent], made if missing; null if it can't be made. */
    fun a(parent: File?, name: String): File? = parent?.let { File(it, name) }?.takeIf { it.isDirectory || it.mkdirs() }

    /** Writes [bytes] to a new file with the [extension] in [directory], then hands the file to [onWritten]. */
    fun a(directory: File, extension: String, bytes: ByteArray, onWritten: (File?) -> Unit) {
        val file = File(directory, "${System.currentTimeMillis()}.$extension")
        file.writeBytes(bytes)
        onWritten(file)
    }
}
