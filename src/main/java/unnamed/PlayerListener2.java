/*
 * Turns a few player events into updates on the main screen or on a set of refresh watchers, and
 * ignores all other callbacks. Every callback switches on density. Value 0 treats reader as a
 * MainActivity and passes it command availability, an audio-format summary, pause reasons, seek
 * re-anchoring, play requests and item transitions. Any other value treats reader as a
 * PlaybackWatchers and only refreshes its four watchers on each event batch. Both fields are fixed
 * at construction, so one instance keeps one role for its whole life.
 */
package unnamed;

import android.os.SystemClock;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.google.common.collect.ImmutableList;
import kotlin.collections.SetsKt;

import tv.prism.MainActivity;

public final class PlayerListener2 implements PlayerEventListener {
   /**
    * Role selector read by every callback. Case 0 sends work to the activity; any other value
    * matters only in onEvents. Each case 0 block falls through into an empty default, so no work
    * runs twice.
    */
   public final int density;
   /**
    * Target of the updates. Its runtime type must match density: MainActivity for 0 and
    * PlaybackWatchers otherwise. A mismatch makes the casts in the callbacks throw
    * ClassCastException.
    */
   public final Object reader;

   public PlayerListener2(int density, Object reader) {
      this.density = density;
      this.reader = reader;
   }

   // Unused no-op callbacks.
   private final void noOpCueGroup(CueGroupData cueGroup) {}

   private final void noOpPlaybackState(int state) {}

   private final void stubPlaybackState(int state) {}

   private final void noOpPositionJump(PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason) {}

   private final void noOpFirstFrame() {}

   private final void stubFirstFrame() {}

   private final void noOpRepeatMode(int mode) {}

   private final void stubRepeatMode(int mode) {}

   private final void noOpSeekForward(long incrementMs) {}

   private final void noOpCueList(List cues) {}

   private final void stubSeekForward(long incrementMs) {}

   private final void noOpMaxSeekBack(long positionMs) {}

   private final void stubCueGroup(CueGroupData cueGroup) {}

   private final void stubMaxSeekBack(long positionMs) {}

   private final void noOpSkipSilence(boolean enabled) {}

   private final void stubSkipSilence(boolean enabled) {}

   private final void stubCueList(List cues) {}

   private final void noOpLegacyLoading(boolean loading) {}

   private final void noOpTimedMetadata(TimedMetadata metadata) {}

   private final void stubLegacyLoading(boolean loading) {}

   private final void noOpSurfaceSize(int width, int height) {}

   private final void stubSurfaceSize(int width, int height) {}

   private final void noOpTimeline(Timeline timeline, int reason) {}

   private final void stubTimeline(Timeline timeline, int reason) {}

   private final void stubTimedMetadata(TimedMetadata metadata) {}

   private final void noOpTrackSettings(TrackSelectionSettings settings) {}

   private final void stubTrackSettings(TrackSelectionSettings settings) {}

   private final void noOpTracks(TrackGroupCollection tracks) {}

   private final void noOpDeviceVolume(int volume, boolean muted) {}

   private final void noOpVideoDimensions(VideoDimensions dimensions) {}

   private final void stubDeviceVolume(int volume, boolean muted) {}

   private final void stubVideoDimensions(VideoDimensions dimensions) {}

   private final void noOpEvents(Player player, FlagSet events) {}

   private final void noOpVolume(float volume) {}

   private final void noOpLoading(boolean loading) {}

   private final void stubVolume(float volume) {}

   private final void stubLoading(boolean loading) {}

   private final void noOpPlaying(boolean playing) {}

   private final void stubPlaying(boolean playing) {}

   private final void noOpShuffle(boolean enabled) {}

   private final void stubShuffle(boolean enabled) {}

   private final void noOpSeekBack(long incrementMs) {}

   private final void stubSeekBack(long incrementMs) {}

   private final void noOpItemTransition(int reason, ItemInfo item) {}

   private final void noOpMediaMetadata(MetadataInfo metadata) {}

   private final void stubMediaMetadata(MetadataInfo metadata) {}

   private final void noOpAudioAttributes(AudioAttrs attributes) {}

   private final void noOpDeviceInfo(DeviceInfoData info) {}

   private final void stubAudioAttributes(AudioAttrs attributes) {}

   private final void stubDeviceInfo(DeviceInfoData info) {}

   private final void noOpAudioSession(int sessionId) {}

   private final void noOpLegacyState(int state, boolean flag) {}

   private final void noOpPlaybackSpeed(PlaybackSpeedSettings settings) {}

   private final void stubPlaybackSpeed(PlaybackSpeedSettings settings) {}

   private final void noOpDiscontinuity(int reason) {}

   private final void stubAudioSession(int sessionId) {}

   private final void stubDiscontinuity(int reason) {}

   private final void noOpPauseReason(int reason) {}

   private final void noOpPlayerFailure(PlayerFailure failure) {}

   private final void stubPlayerFailure(PlayerFailure failure) {}

   private final void noOpFailureChanged(PlayerFailure failure) {}

   private final void stubFailureChanged(PlayerFailure failure) {}

   private final void stubLegacyState(int state, boolean flag) {}

   private final void noOpPlayRequest(int reason, boolean requested) {}

   private final void noOpCommands(CommandSet commands) {}

   private final void noOpPlaylistMetadata(MetadataInfo metadata) {}

   private final void stubPlaylistMetadata(MetadataInfo metadata) {}

   /**
    * Like most callbacks here, both branches of the switch are empty, so this event changes
    * nothing for either role.
    */
   @Override
   public final void onPlaybackStateChanged(int state) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onPlaybackSpeedChanged(PlaybackSpeedSettings settings) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onCommandsChanged(CommandSet commands) {
      switch(this.density) {
      case 0:
         // getClass() throws NullPointerException on a null set before the activity is touched.
         commands.getClass();
         MainActivity activity = (MainActivity)this.reader;
         // autoScroll follows whether command 5 is in the current set, so it goes back to false
         // when a later set lacks it.
         boolean available = commands.contains(5);
         activity.autoScroll.setValue(available);
      default:
      }
   }

   @Override
   public final void onDeviceInfoChanged(DeviceInfoData info) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onTimedMetadata(TimedMetadata metadata) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onRepeatModeChanged(int mode) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onSeekBackIncrementChanged(long incrementMs) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onLoadingChanged(boolean loading) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onSurfaceSizeChanged(int width, int height) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onCueGroup(CueGroupData cueGroup) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onPlayerFailure(PlayerFailure failure) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onTracksChanged(TrackGroupCollection tracks) {
      switch(this.density) {
      case 0:
         tracks.getClass();
         // Only the role-0 listener builds a summary, and only when the media registry knows the
         // current media id (the app set it up to play). Otherwise coverPath keeps its previous value.
         MediaRegistry callbacks = PlayerStore.mediaRegistry;
         MainActivity activity = (MainActivity)this.reader;
         PlaybackSession player = activity.getPlayer();
         String summary = null;
         ItemInfo item;
         String mediaId;
         // With no player or no current item the media id is null, and that null is still passed
         // to isKnown.
         if(player != null && (item = player.currentItem()) != null) {
            mediaId = item.mediaId;
         } else {
            mediaId = null;
         }

         if(callbacks.isKnown(mediaId)) {
            ImmutableList groups = tracks.groups;
            groups.getClass();
            int size = groups.size();
            int index = 0;
            Object candidate;
            PlayerTrackGroup entry;
            // First selected audio group
            do {
               // Groups are checked in list order, and the loop stops at the first selected group
               // whose type is 1. Running off the end leaves candidate null, so no format is
               // described.
               if(index >= size) {
                  candidate = null;
                  break;
               }

               candidate = groups.get(index);
               index++;
               entry = (PlayerTrackGroup)candidate;
            } while(entry.group.type != 1 || !entry.isSelected());

            PlayerTrackGroup audioGroup = (PlayerTrackGroup)candidate;
            Format format;
            if(audioGroup != null) {
               // Track indices 0 to length - 1 of that group are checked for the first with its
               // selected flag set. If none is set, next stays null and so does format.
               Iterator iterator = ListUtils.until(0, audioGroup.length).iterator();
               Object next;
               int trackIndex;
               // First selected track in that group
               do {
                  IntRangeIterator rangeIterator = (IntRangeIterator)iterator;
                  if(!rangeIterator.hasRemaining) {
                     next = null;
                     break;
                  }

                  next = rangeIterator.next();
                  trackIndex = ((Number)next).intValue();
               } while(!audioGroup.selected[trackIndex]);

               Number selectedIndex = (Integer)next;
               if(selectedIndex != null) {
                  format = audioGroup.group.formats[selectedIndex.intValue()];
               } else {
                  format = null;
               }
            } else {
               format = null;
            }

            // coverPath receives the empty string rather than null when no format was found.
            String empty = "";
            if(format != null) {
               StreamQualityUtils escapeConfig = StreamQualityUtils.INSTANCE;
               String mime = format.sampleMimeType;
               // A missing MIME type is treated as empty. It falls to the default case, where the
               // stripped text is blank, so codec ends up null.
               if(mime == null) {
                  mime = "";
               }

               String codec;
               switch(mime) {
               case "audio/eac3-joc":
                  codec = "E-AC-3 JOC";
                  break;
               case "audio/vorbis":
                  codec = "Vorbis";
                  break;
               case "audio/mp4a-latm":
                  codec = "AAC";
                  break;
               case "audio/ac3":
                  codec = "AC-3";
                  break;
               case "audio/ac4":
                  codec = "AC-4";
                  break;
               case "audio/raw":
                  codec = "PCM";
                  break;
               case "audio/alac":
                  codec = "ALAC";
                  break;
               case "audio/eac3":
                  codec = "E-AC-3";
                  break;
               case "audio/flac":
                  codec = "FLAC";
                  break;
               case "audio/mpeg":
                  codec = "MP3";
                  break;
               case "audio/opus":
                  codec = "Opus";
                  break;
               default: {
                  // Unlisted types go through stripPrefix with "audio/" and are upper-cased with
                  // Locale.ROOT, so the label does not change with the device language. A blank
                  // result gives no codec part.
                  String stripped = StringUtils.stripPrefix(mime, "audio/");
                  Locale locale = Locale.ROOT;
                  locale.getClass();
                  codec = stripped.toUpperCase(locale);
                  codec.getClass();
                  if(StringUtils.isBlank(codec)) {
                     codec = null;
                  }
                  break;
               }
               }

               int encoding = format.pcmEncoding;
               String bitDepth;
               // Only encodings 2, 3, 4, 21 and 22 get a bit-depth label; every other code leaves
               // bitDepth null.
               if(encoding != 2) {
                  if(encoding != 3) {
                     if(encoding != 4) {
                        if(encoding != 21) {
                           if(encoding != 22) {
                              bitDepth = null;
                           } else {
                              bitDepth = "32-bit";
                           }
                        } else {
                           bitDepth = "24-bit";
                        }
                     } else {
                        bitDepth = "32-bit float";
                     }
                  } else {
                     bitDepth = "8-bit";
                  }
               } else {
                  bitDepth = "16-bit";
               }

               int sampleRate = format.sampleRate;
               Number rate = sampleRate;
               // A zero or negative sample rate gives no rate part.
               if(sampleRate <= 0) {
                  rate = null;
               }

               String rateText;
               // Scale 3 in BigDecimal.valueOf divides by 1000 exactly, and stripping trailing
               // zeros shortens the text. 44100 gives 44.100 and then "44.1 kHz". 48000 gives "48
               // kHz": toPlainString avoids the exponent form 4.8E+1 that the stripped value would
               // otherwise print.
               if(rate != null) {
                  // Hz to kHz
                  BigDecimal decimal = BigDecimal.valueOf(rate.intValue(), 3);
                  BigDecimal plain;
                  if(decimal.signum() == 0) {
                     plain = new BigDecimal(BigInteger.ZERO, 0);
                  } else {
                     plain = decimal.stripTrailingZeros();
                  }

                  rateText = plain.toPlainString() + " kHz";
               } else {
                  rateText = null;
               }

               int channels = format.channelCount;
               String channelText;
               // One and two channels get fixed single-word labels, three or more get the count
               // followed by the channel suffix, and zero or negative counts give no channel part.
               if(channels == 1) {
                  channelText = "单声道";
               } else if(channels == 2) {
                  channelText = "双声道";
               } else if(3 <= channels && channels <= Integer.MAX_VALUE) {
                  channelText = LayoutUtils.concatIntAndString(channels, " 声道");
               } else {
                  channelText = null;
               }

               int bitrate = format.bitrate;
               Number kbps = bitrate;
               // Bitrates under 500 and the FLAC, ALAC and raw PCM types get no bitrate part,
               // whatever their reported bitrate.
               if(bitrate < 500 || SetsKt.setOf(new String[]{"audio/flac", "audio/alac", "audio/raw"}).contains(mime)) {
                  kbps = null;
               }

               if(kbps != null) {
                  // Adding 500 before the integer division rounds to the nearest kbps. 127600
                  // gives 128100 / 1000 = 128 kbps, and 127400 gives 127900 / 1000 = 127 kbps.
                  summary = ((long)kbps.intValue() + 500L) / 1000L + " kbps";
               }

               // summary is reused: it held only the bitrate text and now becomes the whole line.
               // The parts go to nonNullListOf in the order codec, bit depth, rate, channels,
               // bitrate, and are joined with " · ".
               summary = CollectionUtils.joinToText(CollectionFactory.nonNullListOf(new String[]{codec, bitDepth, rateText, channelText, summary}), " · ", null, null, null, 62);
            }

            String text = summary != null ? summary : empty;
            activity.coverPath.setValue(text);
         }
      default:
      }
   }

   @Override
   public final void onEvents(Player player, FlagSet events) {
      // Role 0 ignores event batches. Every other density refreshes the progress, state, queue and
      // metadata watchers in that order on each batch, whatever events it contains.
      switch(this.density) {
      case 0:
         break;
      default:
         PlaybackWatchers watchers = (PlaybackWatchers)this.reader;
         ((ProgressRefresh)watchers.progressRefresh).refresh();
         ((StateRefresh)watchers.stateRefresh).refresh();
         ((QueueRefresh)watchers.queueRefresh).refresh();
         ((MetadataRefresh)watchers.metadataRefresh).refresh();
      }
   }

   @Override
   public final void onPlayerFailureChanged(PlayerFailure failure) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onDeviceVolumeChanged(int volume, boolean muted) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onPlayingChanged(boolean playing) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onVideoDimensionsChanged(VideoDimensions dimensions) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onAudioSessionChanged(int sessionId) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onPauseReasonChanged(int reason) {
      switch(this.density) {
      case 0:
         MainActivity activity = (MainActivity)this.reader;
         int stateVersion = MainActivity.stateVersion;
         // Every pause-reason change is passed unchanged to showPauseReason, whatever its value.
         activity.showPauseReason(reason);
      default:
      }
   }

   @Override
   public final void onDiscontinuityReason(int reason) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onSeekForwardIncrementChanged(long incrementMs) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onShuffleChanged(boolean enabled) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onPositionJump(PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason) {
      switch(this.density) {
      case 0:
         MainActivity activity = (MainActivity)this.reader;
         // Both positions must be non-null, since getClass() throws otherwise, even though only
         // the new position is read.
         oldPosition.getClass();
         newPosition.getClass();
         long position = newPosition.positionMs;
         // Only reason 1 is handled; every other jump reason leaves the guard and clock untouched.
         if(reason == 1) {
            SeekGuard seekGuard = activity.cacheManager;
            Long pending = (Long)seekGuard.pendingPosition;
            // A pending position within 1500 ms of the landing position counts as reached and
            // clears the guard. Pending 30000 with a new position of 31200 differs by 1200 and
            // resets it; a new position of 32000 differs by 2000 and keeps it.
            if(pending != null && Math.abs(position - pending.longValue()) <= 1500L) {
               seekGuard.reset();
            }

            PositionClock clock = activity.analytics;
            // elapsedRealtime is monotonic and keeps counting through deep sleep, unlike
            // wall-clock time.
            long now = SystemClock.elapsedRealtime();
            clock.getClass();
            long clamped = position;
            // Negative positions become 0. The current and anchor values then get the same
            // position and the same instant, so the clock restarts from one consistent point.
            if(position < 0L) {
               clamped = 0L;
            }

            clock.position = clamped;
            clock.anchorPosition = clamped;
            clock.updateTime = now;
            clock.anchorTime = now;
         }
      default:
      }
   }

   @Override
   public final void onMediaMetadataChanged(MetadataInfo metadata) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onPlaylistMetadataChanged(MetadataInfo metadata) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onMaxSeekBackChanged(long positionMs) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onAudioAttributesChanged(AudioAttrs attributes) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onTimelineChanged(Timeline timeline, int reason) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onTrackSettingsChanged(TrackSelectionSettings settings) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onSkipSilenceChanged(boolean enabled) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onFirstFrameRendered() {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onLegacyLoadingChanged(boolean loading) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onCueList(List cues) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onLegacyStateChanged(int state, boolean flag) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onPlayRequestChanged(int reason, boolean requested) {
      // The requested flag of a play-request change is passed straight to the activity's play state
      // (playWhenReady); the reason is ignored.
      switch(this.density) {
      case 0:
         ((MainActivity)this.reader).onActiveChanged(requested);
      default:
      }
   }

   @Override
   public final void onVolumeChanged(float volume) {
      switch(this.density) {
      case 0:
      }

   }

   @Override
   public final void onItemTransition(int reason, ItemInfo item) {
      switch(this.density) {
      case 0:
         MainActivity activity = (MainActivity)this.reader;
         // The cache guard is reset on every transition, before deciding what else to do.
         activity.cacheManager.reset();
         PendingTransition entry = activity.getPendingTransition();
         // The song appended ahead is taken over only when the new item has its media id and reason
         // is 1 or 2. A null item compares as a null id. Every other transition resets the player's
         // stale items, if there is a player.
         if(entry != null && Objects2.areEqual(item != null ? item.mediaId : null, entry.mediaItem.mediaId) && (reason == 1 || reason == 2)) {
            PlaybackSession player = activity.getPlayer();
            long fallback = 0L;
            long duration;
            if(player != null) {
               duration = player.getDuration();
            } else {
               duration = 0L;
            }

            // A missing player or a negative duration becomes 0, so playEntry never receives a
            // negative length.
            activity.playEntry(entry, duration >= 0L ? duration : fallback, null);
         } else {
            PlaybackSession player = activity.getPlayer();
            if(player != null) {
               MainActivity.resetPlayer(player);
            }
         }
      default:
      }
   }
}
