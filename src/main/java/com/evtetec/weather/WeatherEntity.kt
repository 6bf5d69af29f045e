/*
 * Empty LayoutFragment subclass; every behavior is inherited from LayoutFragment.
 */
package com.evtetec.weather

import com.evtetec.cuento.entity.layout.LayoutFragment

class WeatherEntity : LayoutFragment()
