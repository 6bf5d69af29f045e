/*
 * MyNews layout fragment that also implements HandlerProvider, adding no members.
 */
package com.evtetec.abcnews.home.mynews

import com.evtetec.cuento.entity.layout.LayoutFragment
import com.evtetec.mvi.relay.HandlerProvider

class MyNewsFragment : LayoutFragment(), HandlerProvider {}
