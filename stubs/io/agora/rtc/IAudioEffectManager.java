// Stand-in for the Agora RTC SDK (its native engine can't load here): sound effects; kept as settings, not played.
package io.agora.rtc;

public interface IAudioEffectManager {
    double getEffectsVolume();

    int setEffectsVolume(double volume);

    int preloadEffect(int soundId, String filePath);
}
