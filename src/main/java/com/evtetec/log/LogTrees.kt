/*
 * Broadcasts every level-specific log call to each planted LogTree, in planting order, through the
 * companion object broadcast. plant and uproot edit the list under a lock and republish it as a
 * volatile array snapshot, which the forwarding methods read without locking. A call that is
 * already iterating keeps using the snapshot it read.
 */
package com.evtetec.log

class LogTrees private constructor() {
    /**
     * Throwing here makes the class impossible to instantiate; only the companion is used.
     */
    init {
        throw AssertionError()
    }

    companion object broadcast : LogTree() {
        private val trees = mutableListOf<LogTree>()

        @Volatile
        private var treeArray: Array<LogTree> = emptyArray()

        /**
         * Args are spread again so each tree receives them as its own vararg; for verbose("x %d",
         * 1) with trees A and B planted, A.verbose runs and then B.verbose. An exception from one
         * tree skips the trees after it.
         */
        override fun verbose(message: String?, vararg args: Any?) {
            treeArray.forEach { it.verbose(message, *args) }
        }

        override fun verbose(throwable: Throwable?) {
            treeArray.forEach { it.verbose(throwable) }
        }

        override fun verbose(throwable: Throwable?, message: String?, vararg args: Any?) {
            treeArray.forEach { it.verbose(throwable, message, *args) }
        }

        override fun debug(message: String?, vararg args: Any?) {
            treeArray.forEach { it.debug(message, *args) }
        }

        override fun debug(throwable: Throwable?) {
            treeArray.forEach { it.debug(throwable) }
        }

        override fun debug(throwable: Throwable?, message: String?, vararg args: Any?) {
            treeArray.forEach { it.debug(throwable, message, *args) }
        }

        override fun info(message: String?, vararg args: Any?) {
            treeArray.forEach { it.info(message, *args) }
        }

        override fun info(throwable: Throwable?) {
            treeArray.forEach { it.info(throwable) }
        }

        override fun info(throwable: Throwable?, message: String?, vararg args: Any?) {
            treeArray.forEach { it.info(throwable, message, *args) }
        }

        override fun warn(message: String?, vararg args: Any?) {
            treeArray.forEach { it.warn(message, *args) }
        }

        override fun warn(throwable: Throwable?) {
            treeArray.forEach { it.warn(throwable) }
        }

        override fun warn(throwable: Throwable?, message: String?, vararg args: Any?) {
            treeArray.forEach { it.warn(throwable, message, *args) }
        }

        override fun error(message: String?, vararg args: Any?) {
            treeArray.forEach { it.error(message, *args) }
        }

        override fun error(throwable: Throwable?) {
            treeArray.forEach { it.error(throwable) }
        }

        override fun error(throwable: Throwable?, message: String?, vararg args: Any?) {
            treeArray.forEach { it.error(throwable, message, *args) }
        }

        /**
         * Unreachable through the level methods, since broadcast overrides all of them and so
         * never enters the formatting path that calls log.
         */
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError()
        }

        fun plant(tree: LogTree) {
            // Planting broadcast into itself would make each call forward to itself without end.
            require(tree !== this) { "Cannot plant Timber into itself." }
            synchronized(trees) {
                trees.add(tree)
                treeArray = trees.toTypedArray()
            }
        }

        fun uproot() {
            synchronized(trees) {
                trees.clear()
                treeArray = emptyArray()
            }
        }
    }
}
