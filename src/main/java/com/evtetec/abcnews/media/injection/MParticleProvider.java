package com.evtetec.abcnews.media.injection;

import com.evtetec.NetworkStatus;
import com.evtetec.common.DeviceInfo2;
import com.evtetec.media.player.telx.mparticle.MParticleSessionTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * Dagger factory for the MParticleSessionTracker that createMParticleTelxSession builds from
 * device info, network status and the telxKillSwitch value.
 */
public final class MParticleProvider implements Factory<MParticleSessionTracker> {
  private final MediaPlayerModule2 module;

  private final Provider<DeviceInfo2> deviceInfo;

  private final Provider<NetworkStatus> networkStatus;

  private final Provider<Single<Boolean>> telxKillSwitch;

  public MParticleProvider(MediaPlayerModule2 module, Provider<DeviceInfo2> deviceInfo,
      Provider<NetworkStatus> networkStatus, Provider<Single<Boolean>> telxKillSwitch) {
    this.module = module;
    this.deviceInfo = deviceInfo;
    this.networkStatus = networkStatus;
    this.telxKillSwitch = telxKillSwitch;
  }

  public static MParticleProvider create(MediaPlayerModule2 module,
      Provider<DeviceInfo2> deviceInfo, Provider<NetworkStatus> networkStatus,
      Provider<Single<Boolean>> telxKillSwitch) {
    return new MParticleProvider(module, deviceInfo, networkStatus, telxKillSwitch);
  }

  public static MParticleSessionTracker provideMParticle(MediaPlayerModule2 module,
      DeviceInfo2 deviceInfo, NetworkStatus networkStatus, Single<Boolean> telxKillSwitch) {
    return Preconditions.checkNotNullFromProvides(module.createMParticleTelxSession(deviceInfo, networkStatus, telxKillSwitch));
  }

  @Override
  public MParticleSessionTracker get() {
    // Providers resolve left to right, deviceInfo first. The telxKillSwitch value is fetched per call,
    // so each tracker receives the one current at that moment.
    return provideMParticle(module, deviceInfo.get(), networkStatus.get(), telxKillSwitch.get());
  }
}
