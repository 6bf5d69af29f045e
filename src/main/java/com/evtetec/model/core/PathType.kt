package com.evtetec.model.core

/**
 * Only two cases, so an exhaustive when needs just Relative and Absolute.
 */
enum class PathType { Relative, Absolute }

/** The name date mapping uses for [PathType], the semantics of a date. */
typealias DateSemantic = PathType
