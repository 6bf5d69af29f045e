package com.evtetec.telx

class ReceiverRegistry {
    private val receiversByType = mutableMapOf<Class<out TelxReceiver>, TelxReceiver>()

    /**
     * Returns a live view of the map, not a copy.
     */
    fun getReceivers(): Collection<TelxReceiver> = receiversByType.values

    /**
     * Adds a receiver to the registry.
     *
     * @param receiver TelxReceiver
     */
    fun addReceiver(receiver: TelxReceiver) {
        val key = receiver.javaClass
        // Allows one receiver per concrete class; a duplicate throws and the first receiver stays.
        require(!receiversByType.containsKey(key)) { "Receiver type $key has already been added." }

        receiversByType[key] = receiver
    }

    /**
     * Add all receivers in the list to the registry.
     *
     * @param receivers Collection<TelxReceiver>
     */
    fun addReceivers(receivers: Collection<TelxReceiver>) {
        // Stops at the first duplicate; receivers added before it remain in the registry.
        receivers.forEach {
            addReceiver(it)
        }
    }

    /**
     * Get receiver of the specified type.
     *
     * @param clazz Class<out TelxReceiver>
     *
     * @return TelxReceiver?
     */
    fun getReceiver(clazz: Class<out TelxReceiver>): TelxReceiver? = receiversByType[clazz]
}
