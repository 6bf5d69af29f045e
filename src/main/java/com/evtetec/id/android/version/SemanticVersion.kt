package com.evtetec.id.android.version

/**
 * A version made of a major, a minor and a patch number.
 */
interface SemanticVersion : Comparable<SemanticVersion> {

    /**
     * The major version property
     */
    val major: UInt

    /**
     * The minor version property
     */
    val minor: UInt

    /**
     * The patch version property
     */
    val patch: UInt

    /**
     * The string description of this SemanticVersion in the form "{major}.{minor}.{patch}"
     */
    val description: String
        get() = "$major.$minor.$patch"

    /**
     * Comparison operator for ordering SemanticVersions
     * @param other The other [SemanticVersion]
     * @return the value 0 if this is equal to the [other] specified object; a value less than 0 if this is less than the specified object, or a value greater than 0 if this is greater than the specified object.
     */
    override operator fun compareTo(other: SemanticVersion): Int {
        // The fields are compared in order: major, then minor, then patch. The first one that
        // differs decides, so 2.0.0 is greater than 1.9.9.
        when {
            major != other.major -> {
                // Only -1 or 1 is returned here, never the difference, so the result is always -1,
                // 0 or 1.
                return if (major > other.major) 1 else -1
            }
            minor != other.minor -> {
                return if (minor > other.minor) 1 else -1
            }
            patch != other.patch -> {
                return if (patch > other.patch) 1 else -1
            }
        }

        // All three numbers match, so the versions are equal.
        return 0
    }
}
