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
 * device info, network status and the connected value.
 */
public final class MParticleProvider implements Factory<MParticleSessionTracker> {
  private final MediaPlayerModule2 module;

  private final Provider<DeviceInfo2> deviceInfo;

  private final Provider<NetworkStatus> networkStatus;

  private final Provider<Single<Boolean>> connected;

  public MParticleProvider(MediaPlayerModule2 module, Provider<DeviceInfo2> deviceInfo,
      Provider<NetworkStatus> networkStatus, Provider<Single<Boolean>> connected) {
    this.module = module;
    this.deviceInfo = deviceInfo;
    this.networkStatus = networkStatus;
    this.connected = connected;
  }

  public static MParticleProvider create(MediaPlayerModule2 module,
      Provider<DeviceInfo2> deviceInfo, Provider<NetworkStatus> networkStatus,
      Provider<Single<Boolean>> connected) {
    return new MParticleProvider(module, deviceInfo, networkStatus, connected);
  }

  public static MParticleSessionTracker provideMParticle(MediaPlayerModule2 module,
      DeviceInfo2 deviceInfo, NetworkStatus networkStatus, Single<Boolean> connected) {
    return Preconditions.checkNotNullFromProvides(module.createMParticleTelxSession(deviceInfo, networkStatus, connected));
  }

  @Override
  public MParticleSessionTracker get() {
    // Providers resolve left to right, deviceInfo first. The connected value is fetched per call,
    // so each tracker receives the one current at that moment.
    return provideMParticle(module, deviceInfo.get(), networkStatus.get(), connected.get());
  }
}
