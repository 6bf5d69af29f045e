package com.evtetec.mvi

/**
 * The router of an MVI screen: the name some screens give to [SideEffectHandler].
 */
typealias MviRouter = SideEffectHandler
