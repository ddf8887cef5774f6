/*
 * Three priority-level string constants; SOURCE retention drops the annotation after compilation.
 */
package com.quanorio.lib_base.base_lib.app.appdelegate

@Retention(AnnotationRetention.SOURCE)
annotation class Priority2 {
    companion object {
        const val LOW = "LOW"
        const val MEDIUM = "MEDIUM"
        const val HIGH = "HIGH"
    }
}
