package com.evtetec.api.unison.raw

/**
 * Indicates the type of contribution that [Contributors] made to an article.
 */
enum class ContributorRole(val value: String) {

    /**
     * Indicates that the contributor is an author.
     */
    AUTHOR("author"),

    /**
     * Indicates that the contributor is a writer.
     */
    WRITER("writer"),

    /**
     * Indicates that the contributor is a photographer.
     */
    PHOTOGRAPHER("photographer"),

    /**
     * Indicates that the contributor is a videographer.
     */
    VIDEOGRAPHER("videographer"),

    /**
     * Indicates that the contributor is an interviewer.
     */
    INTERVIEWER("interviewer"),

    /**
     * Indicates that the contributor is an editor.
     */
    EDITOR("editor"),

    /**
     * Indicates that the contributor is a producer.
     */
    PRODUCER("producer"),

    /**
     * Indicates that the contributor is an illustrator.
     */
    ILLUSTRATOR("illustrator"),

    /**
     * Indicates that the contributor is an artist.
     */
    ARTIST("artist"),

    /**
     * Indicates that the contributor is a researcher.
     */
    RESEARCHER("researcher"),

    /**
     * Indicates that the contributor is a creator.
     */
    CREATOR("creator")
}
