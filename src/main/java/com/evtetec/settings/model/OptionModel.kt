package com.evtetec.settings.model

/**
 * One choice of an options row: its id, the name shown for it and the value it stands for.
 */
data class OptionModel(
    val id: String,
    val optionName: String,
    val defaultValue: String
)
