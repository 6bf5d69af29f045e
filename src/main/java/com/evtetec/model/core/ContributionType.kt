/*
 * Enumerates kinds of contribution; the other property is true only for OTHER.
 */
package com.evtetec.model.core

enum class ContributionType {
    AUTHOR,
    WRITER,
    PHOTOGRAPHER,
    VIDEOGRAPHER,
    INTERVIEWER,
    EDITOR,
    PRODUCER,
    ILLUSTRATOR,
    ARTIST,
    RESEARCHER,
    CREATOR,
    OTHER;

    val other get() = this == OTHER
}
