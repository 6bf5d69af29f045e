package com.evtetec.api.unison.raw.elections.liveactivity

/** The enumerated values for Political Party abbreviations */
enum class PoliticalParty(val value: String) {
    /**
     * Each constant carries a one-letter code in value that differs from its name, so lookups by
     * code must compare value.
     */
    DEMOCRATS("D"), REPUBLICANS("R"), OTHER("O")
}
