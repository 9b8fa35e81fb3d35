/*
 * Declares the calls one side of an Android Binder link makes on the other, each reporting one
 * kind of event. Because it extends IInterface, an implementation can hand out its Binder through
 * asBinder, and every method may throw RemoteException when the remote call cannot complete. Every
 * call passes a ResponseCallback first, and nearly every call passes an int event code next. The
 * remaining parameters carry the payload for that kind of event as primitives, Bundles, a Surface
 * or IBinder references. Since all arguments are positional, adding or reordering parameters
 * changes the contract for both sides at once.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

public interface IRemoteControl extends IInterface {
    /**
     * The count travels as a long rather than an int, so totals above Integer.MAX_VALUE arrive
     * unchanged.
     */
    void notifyByteCount(ResponseCallback cb, int event, long bytes) throws RemoteException;
    void notifyMediaSeek(ResponseCallback cb, int event, int seekType, int offset) throws RemoteException;
    /**
     * This method, notifyLoadControl, notifySeekParameters, notifyIndexMapping, notifyOverrides
     * and several others below carry only the callback and event code. An implementation tells
     * them apart by which method was invoked, not by their arguments.
     */
    void notifyNoArgs(ResponseCallback cb, int event) throws RemoteException;
    void notifyPlaybackParameters(ResponseCallback cb, int event, int speed) throws RemoteException;
    void notifyPlaybackSpeed(ResponseCallback cb, int event, int value) throws RemoteException;
    void notifyLoadControl(ResponseCallback cb, int event) throws RemoteException;
    void notifySeekParameters(ResponseCallback cb, int event) throws RemoteException;
    void notifyMediaCommands(ResponseCallback cb, int event, boolean enabled) throws RemoteException;
    void notifyMediaSaveRequest(ResponseCallback cb, int event, Bundle data) throws RemoteException;
    void notifyIndexMapping(ResponseCallback cb, int event) throws RemoteException;
    /**
     * Takes two Bundles plus a boolean, whereas notifyConnectionUpdate passes the same two Bundles
     * without the boolean; keep the two signatures distinct when editing either one.
     */
    void notifyTimelineUpdate(ResponseCallback cb, int event, Bundle data, Bundle extra, boolean discontinuity) throws RemoteException;
    /**
     * Passes the Surface object itself, as notifySurfaceParams does; notifySurfaceParams adds two
     * ints after it.
     */
    void notifyMediaInput(ResponseCallback cb, int event, Surface surface) throws RemoteException;
    void notifyMediaMetadata(ResponseCallback cb, int event, Bundle data) throws RemoteException;
    void notifyRatingMask(ResponseCallback cb, int event, Bundle data, boolean value) throws RemoteException;
    void notifyGeneric(ResponseCallback cb, int event, int action, int state) throws RemoteException;
    /**
     * Combines an IBinder token with an int result and a long timestamp, so the timestamp keeps
     * its full 64 bits.
     */
    void notifyReferenceRelease(ResponseCallback cb, int event, IBinder token, int result, long timestamp) throws RemoteException;
    /**
     * This is the only call with no event code, so the callback is the whole message.
     */
    void notifyEmptyEvent(ResponseCallback cb) throws RemoteException;
    void notifySearchResult(ResponseCallback cb, int event, int query) throws RemoteException;
    void notifyOverrides(ResponseCallback cb, int event) throws RemoteException;
    void notifyFloatValue(ResponseCallback cb, int event, float value) throws RemoteException;
    void notifyFloatChange(ResponseCallback cb, int event, float value) throws RemoteException;
    void notifyMetadata(ResponseCallback cb, int event, Bundle data) throws RemoteException;
    /**
     * Like notifyMediaResult, this takes a single int after the callback, and that int sits where
     * other methods put the event code.
     */
    void notifyVideoSize(ResponseCallback cb, int reason) throws RemoteException;
    void notifyMediaCommand(ResponseCallback cb, int event, Bundle data) throws RemoteException;
    void notifyMediaResult(ResponseCallback cb, int result) throws RemoteException;
    void notifyConnectionUpdate(ResponseCallback cb, int event, Bundle data, Bundle extra) throws RemoteException;
    void notifyPlaybackState(ResponseCallback cb, int event) throws RemoteException;
    void notifyFlagWithValue(ResponseCallback cb, int event, boolean flag, int value) throws RemoteException;
    void notifyPlaylistMetadata(ResponseCallback cb, int event, Bundle data) throws RemoteException;
    void notifyIndexedBundle(ResponseCallback cb, int event, int index, Bundle data) throws RemoteException;
    void notifyPlaybackCommands(ResponseCallback cb, int event, Bundle data, boolean value) throws RemoteException;
    void notifyRatingValue(ResponseCallback cb, int event, Bundle data) throws RemoteException;
    void notifyMediaPlayback(ResponseCallback cb, int event) throws RemoteException;
    void notifySurfaceParams(ResponseCallback cb, int event, Surface surface, int first, int second) throws RemoteException;
    /**
     * Passes two ints and then an IBinder, while notifyIndexedBinder passes one int index before
     * its binder; callers must match each order exactly.
     */
    void notifyBinderRange(ResponseCallback cb, int event, int first, int second, IBinder binder) throws RemoteException;
    void notifyInternalSignal(ResponseCallback cb, int event) throws RemoteException;
    void notifyPlaybackParams(ResponseCallback cb, int event, int volume) throws RemoteException;
    void notifyStateChange(ResponseCallback cb, int event, int playbackState, int playWhenReady) throws RemoteException;
    void notifyMediaAction(ResponseCallback cb, int event, Bundle data) throws RemoteException;
    void notifyIndexLookup(ResponseCallback cb, int event) throws RemoteException;
    void notifyEnabledChange(ResponseCallback cb, int event, boolean value) throws RemoteException;
    void notifyIndexedPosition(ResponseCallback cb, int event, int index, long position) throws RemoteException;
    void notifyClientCallback(ResponseCallback cb, int event) throws RemoteException;
    void notifyWaitingForEvent(ResponseCallback cb, int event) throws RemoteException;
    void notifyPlayerParams(ResponseCallback cb, int event, int seekTo) throws RemoteException;
    void notifyBinder(ResponseCallback cb, int event, IBinder binder) throws RemoteException;
    void notifyTaskStatus(ResponseCallback cb, int event) throws RemoteException;
    void notifyPlaybackPosition(ResponseCallback cb, int event, Bundle data, long position) throws RemoteException;
    void notifyBufferUpdate(ResponseCallback cb, int event, int volume, int bufferLevel, int playbackState) throws RemoteException;
    void notifyMediaItemList(ResponseCallback cb, int event) throws RemoteException;
    void notifyElementReady(ResponseCallback cb, int event, int timestamp) throws RemoteException;
    void notifyTrackList(ResponseCallback cb, int event, int groupIndex, int trackIndex) throws RemoteException;
    void notifyIndexedBinder(ResponseCallback cb, int event, int index, IBinder binder) throws RemoteException;
    void notifyIndexedExtras(ResponseCallback cb, int event, int index, Bundle data) throws RemoteException;
    void notifyFaultEvent(ResponseCallback cb, int event) throws RemoteException;
    void notifyToggle(ResponseCallback cb, int event, boolean value) throws RemoteException;
    void notifyBinderFlag(ResponseCallback cb, int event, IBinder binder, boolean flag) throws RemoteException;
    void notifyStartEvent(ResponseCallback cb, int event) throws RemoteException;
}
