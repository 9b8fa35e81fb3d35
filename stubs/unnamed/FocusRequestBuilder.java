/*
 * Stand-in for the media engine's audio-focus request builder: the values AudioFocusManager fills
 * in before it makes a FocusRequestHolder.
 */
package unnamed;

public final class FocusRequestBuilder {
    public int focusGain;
    public Object attributes;
    public boolean pausesWhenDucked;
    public boolean delayedFocus;
}
