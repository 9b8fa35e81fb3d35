/*
 * Tracks audio focus for a player. requestFocus either gives focus up or builds one focus request
 * on first need and asks the AudioManager for it. updateState records the outcome and sets a
 * volume multiplier. The AudioManager comes from a memoized supplier, so it is fetched only on
 * first use. The listener gets message 34 whenever the multiplier changes, and the built request
 * is reused for later requests and for abandoning focus.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusManager {
    public final LazyValue audioManagerProvider;
    /**
     * May be null, in which case volume changes are recorded without telling anyone.
     */
    public PlayerHost listener;
    public final Handler handler;

    /**
     * requestFocus asks the system for focus only while this is 1.
     */
    public int focusGain;
    /**
     * States seen here: 0 initial or abandoned, 1 request refused, 2 focus held, 3 reported to
     * callers as 0, and 4 lowered volume.
     */
    public int focusState;
    public float volumeMultiplier;
    public AudioAttrs attributes;
    public FocusRequestHolder focusRequest;

    public AudioFocusManager(Context context, Looper looper, PlayerHost listener) {
        this.audioManagerProvider = DelayHelper.memoize(new ContextSupplier(0, context));
        this.volumeMultiplier = 1.0f;
        this.listener = listener;
        this.handler = new Handler(looper);
        this.focusState = 0;
    }

    public final void updateState(int newState) {
        if (this.focusState != newState) {
            this.focusState = newState;
            // State 4 drops the multiplier to 0.2 and every other state restores 1.0; going from 4
            // to 2 sends message 34, while going from 2 to 1 changes nothing and sends nothing.
            float newVolume = newState == 4 ? 0.2f : 1.0f;
            if (this.volumeMultiplier != newVolume) {
                this.volumeMultiplier = newVolume;
                PlayerHost listener = this.listener;
                if (listener != null) {
                    listener.messageQueue.sendEmpty(34);
                }
            }
        }
    }

    public final void abandonFocus() {
        int state = this.focusState;
        // Nothing is released in states 0 and 1, or before any request was built.
        if (state == 1 || state == 0 || this.focusRequest == null) {
            return;
        }

        AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
        FocusRequestHolder request = this.focusRequest;

        // API 26 and later abandon through the platform request object; older versions use the
        // listener.
        if (Build.VERSION.SDK_INT >= 26) {
            Object rawObj = request.platformRequest;
            rawObj.getClass();
            AudioFocusRequest afr = (AudioFocusRequest) rawObj;
            audioManager.abandonAudioFocusRequest(afr);
        } else {
            AudioManager.OnAudioFocusChangeListener listener = request.listener;
            audioManager.abandonAudioFocus(listener);
        }
    }

    public final int requestFocus(int focusChange, boolean callListener) {
        // A focusChange of 1, or any focusGain other than 1, skips the request, abandons focus,
        // resets the state to 0 and returns 1.
        if (focusChange != 1 && this.focusGain == 1) {
            int state = this.focusState;
            if (callListener) {
                // While focus is already held (state 2), no new request is made and 1 is returned.
                if (state != 2) {
                    FocusRequestHolder request = this.focusRequest;

                    // The request is built once and kept, so later calls and abandonFocus share
                    // the same object.
                    if (request == null) {
                        FocusRequestBuilder builder;
                        if (request == null) {
                            builder = new FocusRequestBuilder();
                            builder.attributes = AudioAttrs.DEFAULT;
                            int units = this.focusGain;
                            builder.focusGain = units;
                        } else {
                            builder = new FocusRequestBuilder();
                            builder.focusGain = request.focusGain;
                            builder.attributes = request.attributes;
                            builder.pausesWhenDucked = request.pausesWhenDucked;
                        }

                        AudioAttrs attrs = this.attributes;
                        // pausesWhenDucked is set only for content type 1; attributes must be
                        // assigned before the first request, or the getClass() check throws.
                        boolean delayedForced = attrs != null && attrs.contentType == 1;
                        attrs.getClass();

                        builder.attributes = attrs;
                        builder.pausesWhenDucked = delayedForced;
                        // Delayed focus is always requested, so the platform may answer 2
                        // (delayed) instead of granting focus at once.
                        builder.delayedFocus = true;

                        FocusListener listener = new FocusListener(this);
                        Handler handler = this.handler;
                        handler.getClass();

                        FocusRequestHolder newRequest = new FocusRequestHolder(
                                builder.focusGain,
                                listener,
                                handler,
                                (AudioAttrs) builder.attributes,
                                builder.pausesWhenDucked,
                                builder.delayedFocus
                        );
                        this.focusRequest = newRequest;
                    }

                    AudioManager audioManager = (AudioManager) this.audioManagerProvider.get();
                    FocusRequestHolder request2 = this.focusRequest;

                    int result;
                    if (Build.VERSION.SDK_INT >= 26) {
                        Object objForRequest = request2.platformRequest;
                        objForRequest.getClass();
                        AudioFocusRequest afr = (AudioFocusRequest) objForRequest;
                        result = audioManager.requestAudioFocus(afr);
                    } else {
                        AudioManager.OnAudioFocusChangeListener listenerL = request2.listener;
                        AudioAttrs attrs = request2.attributes;
                        attrs.getClass();

                        // Maps the attributes to a legacy stream type
                        int streamType;
                        if (Build.VERSION.SDK_INT >= 26) {
                            try {
                                AudioAttributes aa = attrs.toAudioAttributes();
                                streamType = aa.getVolumeControlStream();
                                // Integer.MIN_VALUE means no volume stream fits, so 3 is used,
                                // just as when building the attributes throws.
                                if (streamType == Integer.MIN_VALUE) {
                                    streamType = 3;
                                }
                            } catch (RuntimeException ignored) {
                                streamType = 3;
                            }
                        } else {
                            // Attribute flag bit 1 picks stream 1 before the usage is looked at;
                            // any usage not listed, such as 1, falls back to 3.
                            if ((attrs.flags & 1) == 1) {
                                streamType = 1;
                            } else {
                                switch (attrs.usage) {
                                    case 2:
                                        streamType = 0;
                                        break;
                                    case 3:
                                        streamType = 8;
                                        break;
                                    case 4:
                                        streamType = 4;
                                        break;
                                    case 5:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                        streamType = 5;
                                        break;
                                    case 6:
                                        streamType = 2;
                                        break;
                                    case 11:
                                        streamType = 10;
                                        break;
                                    case 13:
                                        streamType = 1;
                                        break;
                                    default:
                                        streamType = 3;
                                        break;
                                }
                            }
                        }

                        result = audioManager.requestAudioFocus(
                                listenerL,
                                streamType,
                                request2.focusGain
                        );
                    }

                    // Only granted focus counts as held; delayed focus waits for the grant
                    int mappedState = 1;
                    // Result 1 gives state 2 and a return of 1; result 2 gives state 3 and a return
                    // of 0; anything else, such as 0, gives state 1 and a return of -1.
                    if (result == 1) {
                        mappedState = 2;
                    } else if (result == 2) {
                        mappedState = 3;
                    }
                    this.updateState(mappedState);

                    if (result == 2) {
                        return 0;
                    } else if (result != 1) {
                        return -1;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }
            // With callListener false, nothing is requested and the answer comes from the current
            // state: 1 gives -1, 3 gives 0 and any other gives 1.
            if (this.focusState == 1) {
                return -1;
            } else if (this.focusState == 3) {
                return 0;
            }
            return 1;
        }

        // abandonFocus must run before the reset, because it does nothing once the state is 0.
        this.abandonFocus();
        this.updateState(0);
        return 1;
    }
}
