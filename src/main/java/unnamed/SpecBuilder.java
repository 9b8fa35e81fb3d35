/*
 * A mutable builder for SpecImpl. The no-argument constructor sets every bound to
 * Integer.MAX_VALUE, turns both fill flags on, sets every list to the empty list and creates fresh
 * extras and tags. copyFrom loads all fields from an existing SpecImpl. The reset and mark methods
 * return this so they can be chained, and build then hands the builder to the SpecImpl
 * constructor. Fields left alone keep their constructor values, so padding, rotation, gravity,
 * elevation and alpha stay 0 unless copied or set.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.HashSet;

public class SpecBuilder {
  public int minWidth;
  public int minHeight;
  public int maxWidth;
  public int maxHeight;
  public int paddingLeft;
  public int paddingTop;
  public int paddingRight;
  public int paddingBottom;
  public int minDuration;
  public int maxDuration;
  public boolean fillWidth;
  public boolean fillHeight;
  public ImmutableList startTint;
  public ImmutableList endTint;
  public ImmutableList iconTint;
  public int rotation;
  public ImmutableList pivot;
  public ImmutableList background;
  public int gravity;
  public int minLines;
  public int maxLines;
  public ImmutableList shadow;
  public Alignment2 shape;
  public boolean clipped;
  public ImmutableList border;
  public int elevation;
  public boolean visible;
  public ImmutableList overlay;
  public int alpha;
  public boolean enabled;
  public boolean focusable;
  public boolean hovered;
  public boolean locked;
  public HashMap extras;
  public HashSet tags;

  public SpecBuilder() {
    // Integer.MAX_VALUE is the default for every min and max bound, including the line counts.
    this.minWidth = Integer.MAX_VALUE;
    this.minHeight = Integer.MAX_VALUE;
    this.maxWidth = Integer.MAX_VALUE;
    this.maxHeight = Integer.MAX_VALUE;
    this.minDuration = Integer.MAX_VALUE;
    this.maxDuration = Integer.MAX_VALUE;
    this.fillWidth = true;
    this.fillHeight = true;
    this.startTint = ArrayBackedList.EMPTY;
    this.endTint = ArrayBackedList.EMPTY;
    this.iconTint = ArrayBackedList.EMPTY;
    this.rotation = 0;
    this.pivot = ArrayBackedList.EMPTY;
    this.background = ArrayBackedList.EMPTY;
    this.gravity = 0;
    this.minLines = Integer.MAX_VALUE;
    this.maxLines = Integer.MAX_VALUE;
    this.shadow = ArrayBackedList.EMPTY;
    this.shape = Alignment2.DEFAULT;
    this.clipped = false;
    this.border = ArrayBackedList.EMPTY;
    this.elevation = 0;
    this.visible = true;
    this.overlay = ArrayBackedList.EMPTY;
    this.alpha = 0;
    this.enabled = false;
    this.focusable = false;
    this.hovered = false;
    this.locked = false;
    this.extras = new HashMap<>();
    this.tags = new HashSet<>();
  }

  /**
   * Runs each string through om4.R into an immutable list. A null element throws at getClass
   * before anything is added, and an empty array yields whatever the empty builder builds.
   */
  public static ImmutableList of(String[] strings) {
    ImmutableList.Builder builder = ImmutableList.builder();
    for (String s : strings) {
      s.getClass();
      builder.add(om4.R(s));
    }
    return builder.build();
  }

  /**
   * Lists and shape are shared by reference, but tags and extras are copied into new collections,
   * so a later put or clear here leaves ctx's own collections unchanged.
   */
  public final void copyFrom(SpecImpl ctx) {
    this.minWidth = ctx.minWidth;
    this.minHeight = ctx.minHeight;
    this.maxWidth = ctx.maxWidth;
    this.maxHeight = ctx.maxHeight;
    this.paddingLeft = ctx.paddingLeft;
    this.paddingTop = ctx.paddingTop;
    this.paddingRight = ctx.paddingRight;
    this.paddingBottom = ctx.paddingBottom;
    this.minDuration = ctx.minDuration;
    this.maxDuration = ctx.maxDuration;
    this.fillWidth = ctx.fillWidth;
    this.fillHeight = ctx.fillHeight;
    this.endTint = ctx.endTint;
    this.startTint = ctx.startTint;
    this.iconTint = ctx.iconTint;
    this.rotation = ctx.rotation;
    this.pivot = ctx.pivot;
    this.gravity = ctx.gravity;
    this.background = ctx.background;
    this.minLines = ctx.minLines;
    this.maxLines = ctx.maxLines;
    this.shadow = ctx.shadow;
    this.shape = ctx.shape;
    this.clipped = ctx.clipped;
    this.border = ctx.border;
    this.elevation = ctx.elevation;
    this.visible = ctx.visible;
    this.overlay = ctx.overlay;
    this.alpha = ctx.alpha;
    this.enabled = ctx.enabled;
    this.focusable = ctx.focusable;
    this.hovered = ctx.hovered;
    this.locked = ctx.locked;
    this.tags = new HashSet<>(ctx.tags);
    this.extras = new HashMap<>(ctx.extras);
  }

  /**
   * Resets both minWidth and minHeight; maxWidth is left as it is.
   */
  public SpecBuilder resetWidth() {
    this.minWidth = Integer.MAX_VALUE;
    this.minHeight = Integer.MAX_VALUE;
    return this;
  }

  public SpecBuilder resetMaxHeight() {
    this.maxHeight = Integer.MAX_VALUE;
    return this;
  }

  /**
   * Unlike the constructor, this turns both fill flags off while it resets the duration bounds.
   */
  public SpecBuilder resetDuration() {
    this.minDuration = Integer.MAX_VALUE;
    this.maxDuration = Integer.MAX_VALUE;
    this.fillHeight = false;
    this.fillWidth = false;
    return this;
  }

  public SpecBuilder markLocked() {
    this.locked = true;
    return this;
  }

  /**
   * Empties only extras; tags and every other field keep their values.
   */
  public SpecBuilder clear() {
    this.extras.clear();
    return this;
  }

  /**
   * Entries are keyed by spec.key, so a second spec with the same key replaces the first.
   */
  public void put(ItemSpec spec) {
    extras.put(spec.key, spec);
  }

  /**
   * May be called more than once; each call builds a new SpecImpl from the builder's current
   * fields.
   */
  public SpecImpl build() {
    return new SpecImpl(this);
  }

  // Leaves every field at its Java default.
  public SpecBuilder(int ignored) {}
}
