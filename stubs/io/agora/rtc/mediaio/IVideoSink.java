// Stand-in for the Agora RTC SDK (its native engine can't load here): a view remote video is drawn into.
package io.agora.rtc.mediaio;

public interface IVideoSink {
}
