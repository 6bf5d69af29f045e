/*
 * Defines the string keys and literal values used to assemble Google ad request parameters and
 * custom targeting, plus a few integer constants. Keys and their fixed values sit side by side,
 * such as OUTPUT with OUTPUT_VMAP or CREATIVE_PROFILE with CREATIVE_PROFILE_VALUE. Everything is a
 * top-level const, so each value is inlined at compile time wherever it is read.
 */
package com.soldedor.android.ads

/*
 * TYPE_VAR - google ad
 */
const val  VAST_3 = "vast3"

/**
 * Request key whose value in this file is OUTPUT_VMAP.
 */
const val OUTPUT = "output"
const val OUTPUT_VMAP = "vmap"
const val SWID = "swid"
const val PRBD = "prbd"
const val PALN = "paln"

/*
 * Booleans
 */
const val ZERO = "0"
/**
 * Boolean values are encoded as one-character strings, either ONE with ZERO or TRUE with FALSE.
 */
const val ONE = "1"
const val TRUE = "t"
const val FALSE = "f"

/*
 * Google ad
 */
const val SSAI_AD_PREFIX = "ad"
const val AD_POSITION_PREFIX = "incontent"
const val GOOGLE_AD_POSITION_MAX = 15

const val PLATFORM = "platform"
const val PLATFORM_ANDROID = "android"

const val PAGE_NAME = "pgn"
const val PAGE_TYPE = "pgtyp"
const val PLT = "plt" // platform (for example iPhone, desktop, etc.)

/*
 * Page types
 */
const val WEATHER_PAGE = "weather"
const val MY_NEWS_PAGE = "myNews"
const val TOP_NEWS_PAGE = "topNews"
const val STORY_PAGE = "story"

/*
 * var - google ad
 */
const val CUST_PARAMS = "cust_params"

// custom parameter keys
const val IMPL = "impl"
/**
 * Key names for custom parameters; ENV is the only key in this group with a fixed companion value,
 * ENV_VALUE.
 */
const val VIDEO = "video"
const val AD = "ad"
const val NPA = "npa"
const val CHANNEL = "chan"
const val STITCHING_PROVIDER = "stp"
const val VIDEO_DELIVERY_METHOD = "vdm"
const val DEVICE_TYPE = "devType"
const val REF_DOMAIN = "refDomain"
const val DEV_OS = "devOS"
const val DRAX = "drax"
const val SIZE = "sz"
const val UNID = "unid"
const val VPOS = "vpos"
const val AN = "an"
const val AFF = "aff"
const val IS_MUTE = "isMute"
const val IS_AUTOPLAY = "isAutoplay"
const val ENV = "env"
const val ENV_VALUE = "vp"
const val LANGUAGE = "lang"
const val RECTANGLE = "rectangle"

/*
 * SSAI minimal implementation params
 */
const val VIDEO_ID = "vid"
const val SERVER = "server"

const val DESCRIPTION_URL = "description_url"
const val PPID = "ppid"
/**
 * Two values for the delivery method key: on-demand versus live.
 */
const val VDM_VOD = "vod"
const val VDM_LIVE = "live"

const val GDFP_REQ = "gdfp_req"
const val VAR_16_X_9 = "16:9"
/**
 * Width by height in pixels, written as text with an x separator.
 */
const val SIZE_VALUE = "640x480"
const val UNCATEGORIZED = "uncategorized"
const val IS_LAT = "is_lat"
const val CREATIVE_PROFILE = "pp"
const val CREATIVE_PROFILE_VALUE = "otv-android"
const val BUNDLE_ID = "bundleId"
const val URL = "url"
const val VIDEO_PLAYER_SIZE = "vps"
const val VIDEO_ASPECT_RATIO = "var"
const val TEST_AD_TAR = "tstAdTar"
const val UNVIEWED_POSITION_START = "unviewed_position_start"
const val ENGLISH = "en"
const val GOOGLE_AD_OFFSET = 1
const val GOOGLE_AD_POSITION_SECOND = 9
const val GOOGLE_AD_POSITION_FIRST = 3
const val GOOGLE_AD_POSITION_OFFSET = 6

const val STP_VDMS = "vdms"
const val QA = "qa"
/**
 * Three values that share the AD_INSERTION_ prefix with the AD_INSERTION_TYPE key below.
 */
const val AD_INSERTION_SDK = "sdk" // ad insertion - client side
const val AD_INSERTION_SERVER = "ssai" // ad insertion - server side
const val AD_INSERTION_CLIENT = "csai" // ad insertion - csai
const val AD_INSERTION_TYPE = "ait" // ad insertion type
const val BEACON_TYPE = "beacTyp" // beacon type

// advertising id
const val AD_ID_TYPE = "idtype"
const val AD_ID_TYPE_ADID = "adid"
const val RD_ID = "rdid"

/*
 * DFP keys
 */
const val IS_AUTH = "isAuth"
const val CUSTOM_PARAM_TAG = "tag"

const val ACCESS_LEVEL = "accessLevel"

const val OBJECT_ID = "objid"

const val TFCD = "tfcd"
const val POSITION_IN_FEED = "pos"
const val HASHED_IP = "hip"
const val IPH = "iph"

const val PREROLL = "preroll"

const val CMS_ID = "cmsId"

/*
 * AdNet(DFP) custom keys
 */
const val AD_UNIT = "iu"
/**
 * Two different key strings for the ad unit, iu and adUnit, with the second one marked for SSAI.
 */
const val AD_UNIT_SSAI = "adUnit"
const val VPMUTE = "vpmute"
const val VPA = "vpa"

// ad rule
const val AD_RULE = "ad_rule"
const val NO_AD = "noad" // no ad jump
