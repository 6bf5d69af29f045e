package com.evtetec.log

import android.util.Log
import kotlin.reflect.KClass

/**
 * Writes each message to logcat, tagged with the simple name of the class that logged it. Frames
 * of the given logging classes, and of the trees themselves, are skipped when looking for that
 * class.
 */
class LogTagFilter(vararg loggingClasses: KClass<*>) : LogTree() {

    private val skippedClassNames: Set<String> =
        loggingClasses.map { it.java.name }.toSet() +
            listOf(LogTree::class.java.name, LogTrees::class.java.name, LogTagFilter::class.java.name)

    override fun nextTag(): String? {
        // A tag set for this thread wins over the one taken from the stack.
        return super.nextTag() ?: Throwable().stackTrace
            .firstOrNull { it.className.substringBefore('$') !in skippedClassNames }
            ?.className
            ?.substringAfterLast('.')
            ?.substringBefore('$')
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag, message)
    }
}
