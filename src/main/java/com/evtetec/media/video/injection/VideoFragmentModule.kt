/*
 * Wraps the VideoActivity in a FragmentWrapper so the component builder can receive it.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.FragmentWrapper
import com.evtetec.media.video.VideoActivity

class VideoFragmentModule(fragment: VideoActivity) : FragmentWrapper<VideoActivity>(fragment)
