/*
 * A value holder for audio attribute settings that converts between the platform AudioAttributes,
 * a Bundle and itself. Each of the seven fields has a default: content type 0, flags 0, usage 1,
 * capture policy 1, spatialization 0, not spatialized and haptics muted. DEFAULT uses these
 * defaults, fromBundle fills them in for missing keys, fromAudioAttributes uses them below the
 * needed API level, and toBundle omits them. A default field therefore round-trips through a
 * Bundle by being absent. toAudioAttributes builds the platform object once and caches it.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;

public final class AudioAttributesCompat {
   public static final String FIELD_ALLOWED_CAPTURE_POLICY;
   public static final String FIELD_CONTENT_SPATIALIZED;
   public static final String FIELD_CONTENT_TYPE;
   public static final AudioAttributesCompat DEFAULT;
   public static final String FIELD_FLAGS;
   public static final String FIELD_HAPTIC_CHANNELS_MUTED;
   public static final String FIELD_SPATIALIZATION_BEHAVIOR;
   public static final String FIELD_USAGE;
   public final int allowedCapturePolicy;
   /**
    * Holds the cached result of toAudioAttributes. It is null until first built and never rebuilt,
    * which is sound because every other field is final.
    */
   public AudioAttributes audioAttributes;
   public final int contentType;
   public final boolean contentSpatialized;
   public final int flags;
   public final boolean hapticChannelsMuted;
   public final int spatializationBehavior;
   public final int usage;

   static {
      DEFAULT = new AudioAttributesCompat(0, 0, 1, 1, 0, false, true);
      String prefix = FutureTransforms.a;
      // The Bundle keys are the field indices 0 to 6 written in base 36, giving "0" through "6".
      // If these keys change, bundles written with the old keys would read back as defaults.
      FIELD_CONTENT_TYPE = Integer.toString(0, 36);
      FIELD_FLAGS = Integer.toString(1, 36);
      FIELD_USAGE = Integer.toString(2, 36);
      FIELD_ALLOWED_CAPTURE_POLICY = Integer.toString(3, 36);
      FIELD_SPATIALIZATION_BEHAVIOR = Integer.toString(4, 36);
      FIELD_CONTENT_SPATIALIZED = Integer.toString(5, 36);
      FIELD_HAPTIC_CHANNELS_MUTED = Integer.toString(6, 36);
   }

   public AudioAttributesCompat(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, boolean contentSpatialized, boolean hapticChannelsMuted) {
      super();
      this.contentType = contentType;
      this.flags = flags;
      this.usage = usage;
      this.allowedCapturePolicy = allowedCapturePolicy;
      this.spatializationBehavior = spatializationBehavior;
      this.contentSpatialized = contentSpatialized;
      this.hapticChannelsMuted = hapticChannelsMuted;
   }

   /**
    * Each key is read only if present, so a field that toBundle omitted gets the same default
    * back. For example, an empty Bundle yields a value equal to DEFAULT.
    */
   public static AudioAttributesCompat fromBundle(Bundle bundle) {
      String key = FIELD_CONTENT_TYPE;
      int flags = 0;
      int contentType;
      if (bundle.containsKey(key)) {
         contentType = bundle.getInt(key);
      } else {
         contentType = 0;
      }

      key = FIELD_FLAGS;
      if (bundle.containsKey(key)) {
         flags = bundle.getInt(key);
      }

      key = FIELD_USAGE;
      int usage;
      if (bundle.containsKey(key)) {
         usage = bundle.getInt(key);
      } else {
         usage = 1;
      }

      key = FIELD_ALLOWED_CAPTURE_POLICY;
      int allowedCapturePolicy;
      if (bundle.containsKey(key)) {
         allowedCapturePolicy = bundle.getInt(key);
      } else {
         allowedCapturePolicy = 1;
      }

      key = FIELD_SPATIALIZATION_BEHAVIOR;
      int spatializationBehavior;
      if (bundle.containsKey(key)) {
         spatializationBehavior = bundle.getInt(key);
      } else {
         spatializationBehavior = 0;
      }

      key = FIELD_CONTENT_SPATIALIZED;
      boolean contentSpatialized;
      if (bundle.containsKey(key)) {
         contentSpatialized = bundle.getBoolean(key);
      } else {
         contentSpatialized = false;
      }

      key = FIELD_HAPTIC_CHANNELS_MUTED;
      boolean hapticChannelsMuted;
      if (bundle.containsKey(key)) {
         hapticChannelsMuted = bundle.getBoolean(key);
      } else {
         hapticChannelsMuted = true;
      }

      return new AudioAttributesCompat(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior, contentSpatialized, hapticChannelsMuted);
   }

   public static AudioAttributesCompat fromAudioAttributes(AudioAttributes attributes) {
      int contentType = attributes.getContentType();
      int flags = attributes.getFlags();
      int usage = attributes.getUsage();
      int sdk = Build.VERSION.SDK_INT;
      boolean hapticChannelsMuted;
      int allowedCapturePolicy;
      // Capture policy and haptic muting are read only from API 29, and the spatialization fields
      // only from API 32. Older platforms get the defaults.
      if (sdk >= 29) {
         allowedCapturePolicy = attributes.getAllowedCapturePolicy();
         hapticChannelsMuted = attributes.areHapticChannelsMuted();
      } else {
         hapticChannelsMuted = true;
         allowedCapturePolicy = 1;
      }

      int spatializationBehavior;
      boolean contentSpatialized;
      if (sdk >= 32) {
         spatializationBehavior = attributes.getSpatializationBehavior();
         contentSpatialized = attributes.isContentSpatialized();
      } else {
         contentSpatialized = false;
         spatializationBehavior = 0;
      }

      return new AudioAttributesCompat(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior, contentSpatialized, hapticChannelsMuted);
   }

   public final AudioAttributes toAudioAttributes() {
      // The platform object is built lazily on the first call; later calls return the same
      // AudioAttributes instance.
      if (this.audioAttributes == null) {
         AudioAttributes.Builder builder = (new AudioAttributes.Builder()).setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);
         int sdk = Build.VERSION.SDK_INT;
         // The newer setters go through PlatformCompat and AudioAttributesApi32 and run only at the
         // API levels where fromAudioAttributes reads them, keeping both directions symmetric.
         if (sdk >= 29) {
            PlatformCompat.setAllowedCapturePolicy(builder, this.allowedCapturePolicy);
            PlatformCompat.setHapticChannelsMuted(builder, this.hapticChannelsMuted);
         }

         if (sdk >= 32) {
            AudioAttributesApi32.f(builder, this.spatializationBehavior);
            AudioAttributesApi32.g(builder, this.contentSpatialized);
         }

         this.audioAttributes = builder.build();
      }

      return this.audioAttributes;
   }

   /**
    * Only non-default fields are written. For example, usage 1 with every other field at its
    * default yields an empty Bundle, while usage 2 yields a single entry under key "2".
    */
   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      if (this.contentType != 0) {
         bundle.putInt(FIELD_CONTENT_TYPE, this.contentType);
      }

      if (this.flags != 0) {
         bundle.putInt(FIELD_FLAGS, this.flags);
      }

      if (this.usage != 1) {
         bundle.putInt(FIELD_USAGE, this.usage);
      }

      if (this.allowedCapturePolicy != 1) {
         bundle.putInt(FIELD_ALLOWED_CAPTURE_POLICY, this.allowedCapturePolicy);
      }

      if (this.spatializationBehavior != 0) {
         bundle.putInt(FIELD_SPATIALIZATION_BEHAVIOR, this.spatializationBehavior);
      }

      if (this.contentSpatialized) {
         bundle.putBoolean(FIELD_CONTENT_SPATIALIZED, this.contentSpatialized);
      }

      // hapticChannelsMuted defaults to true, so only false is written.
      if (!this.hapticChannelsMuted) {
         bundle.putBoolean(FIELD_HAPTIC_CHANNELS_MUTED, this.hapticChannelsMuted);
      }

      return bundle;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         AudioAttributesCompat attributes = (AudioAttributesCompat)other;
         // Compares all seven settings but not the cached audioAttributes, so a built instance and
         // an unbuilt one with equal fields are equal.
         if (this.contentType == attributes.contentType && this.flags == attributes.flags && this.usage == attributes.usage && this.allowedCapturePolicy == attributes.allowedCapturePolicy && this.spatializationBehavior == attributes.spatializationBehavior && this.contentSpatialized == attributes.contentSpatialized && this.hapticChannelsMuted == attributes.hapticChannelsMuted) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from 527, which is 17 * 31, then folds in each field with multiplier 31, counting
      // booleans as 1 or 0. Leaving out the cache keeps it consistent with equals.
      return ((((((527 + this.contentType) * 31 + this.flags) * 31 + this.usage) * 31 + this.allowedCapturePolicy) * 31 + this.spatializationBehavior) * 31 + (this.contentSpatialized ? 1 : 0)) * 31 + (this.hapticChannelsMuted ? 1 : 0);
   }
}
