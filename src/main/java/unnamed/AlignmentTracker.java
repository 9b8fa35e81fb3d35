/*
 * Keeps the alignment line values reported under a ViewHost, in the coordinates of its layout
 * manager. resolve walks a node up its parent chain, translating the position at each step, and
 * then stores or merges the result in values. refresh rebuilds values from the layout manager.
 * Dirty flags set from outside drive markDirty, which asks hosts up the tree to refresh or lay out
 * again. updateOwner picks a dirty ancestor host into parentOwner.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentTracker {
   public final ViewHost owner;
   public final HashMap values;
   public ViewHost parentOwner;
   public boolean valid;
   public boolean dirtyLayout;
   public boolean dirtyPlace;
   public boolean dirtyMeasure;
   public boolean dirtyDraw;
   public boolean dirtyChild;
   /**
    * Mode 0 reads layers, sizes and lines from each node itself; any other mode reads them through
    * the node's layout node holder.
    */
   public final int mode;

   public AlignmentTracker(ViewHost owner, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.valid = true;
      this.values = new HashMap<>();
   }

   public final void resolve(AlignmentLineKey line, int position, AlignmentNode node) {
      float start = (float) position;
      // The position is stored as the same float in both 32-bit halves of a packed pair.
      long high = (long) Float.floatToRawIntBits(start) << 32;
      long low = (long) Float.floatToRawIntBits(start) & 4294967295L;

      // Walks up the node chain, translating the packed (x, y) position until the owner's root is reached.
      while (true) {
         long packed = high | low;
         while (true) {
            // Each step moves the pair into the parent's space. Mode 0 applies the layer matrix
            // when it is not marked valid, then the node's measured offset; other modes combine
            // the holder's packed size.
            switch (mode) {
               case 0: {
                  LayerHandle layer = node.layer;
                  if (layer != null) {
                     RenderLayer renderLayer = (RenderLayer) layer;
                     float[] matrix = renderLayer.getMatrix();
                     if (!renderLayer.matrixValid) {
                        packed = MatrixMath.transformPacked(packed, matrix);
                     }
                  }

                  packed = CookieParser.applyOffset(packed, node.measuredSize);
                  break;
               }
               default: {
                  LayoutNodeHolder holder = node.getLayoutNode();
                  holder.getClass();
                  long size = holder.packedSize;
                  long sizeX = (long) Float.floatToRawIntBits((float) (int) (size >> 32));
                  packed = DurationHolder.pack((long) Float.floatToRawIntBits((float) (int) (size & 4294967295L)) & 4294967295L | sizeX << 32, packed);
                  break;
               }
            }

            node = node.parent;
            node.getClass();
            // Before the layout manager is reached, an intermediate node that defines this line
            // replaces the position with its own value, and translation starts over from that
            // node.
            if (!node.equals(this.owner.getLayoutManager())) {
               if (alignmentsOf(node).containsKey(line)) {
                  float value = (float) valueOf(node, line);
                  high = (long) Float.floatToRawIntBits(value) << 32;
                  low = (long) Float.floatToRawIntBits(value) & 4294967295L;
                  break;
               }

               continue;
            }

            // The low half is read when line is a HorizontalAlignmentLine, otherwise the high half, and
            // the float is rounded to an int.
            int rounded = Math.round(line instanceof HorizontalAlignmentLine ? Float.intBitsToFloat((int) (packed & 4294967295L)) : Float.intBitsToFloat((int) (packed >> 32)));
            HashMap values = this.values;
            if (values.containsKey(line)) {
               int previous = ((Number) Capacity.get(line, values)).intValue();
               AlignmentLineKey defaultLine = AlignmentLineDefaults.SMALL_SPEC;
               // A line already present is combined with the new value through its merger instead
               // of being overwritten.
               rounded = ((Number) line.merger.merge(previous, rounded)).intValue();
            }

            values.put(line, rounded);
            return;
         }
      }
   }

   public final Map alignmentsOf(AlignmentNode node) {
      switch (mode) {
         case 0:
            return node.getAlignmentLines().getMap();
         default: {
            LayoutNodeHolder holder = node.getLayoutNode();
            holder.getClass();
            return holder.getAlignmentLines().getMap();
         }
      }
   }

   public final int valueOf(AlignmentNode node, AlignmentLineKey line) {
      switch (mode) {
         case 0:
            return node.getMeasured(line);
         default: {
            MeasurableHolder holder = node.getLayoutNode();
            holder.getClass();
            return holder.getMeasured(line);
         }
      }
   }

   public final boolean isDirty() {
      boolean dirty;
      // dirtyPlace does not count here, so a place-only change leaves the tracker clean for
      // updateOwner.
      if (!this.dirtyMeasure && !this.dirtyLayout && !this.dirtyDraw && !this.dirtyChild) {
         dirty = false;
      } else {
         dirty = true;
      }

      return dirty;
   }

   public final boolean hasAncestor() {
      boolean found = true;
      this.updateOwner();
      if (this.parentOwner == null) {
         found = false;
      }

      return found;
   }

   /**
    * valid is set back to true before propagating; at the root, which has no parent host, nothing
    * else happens.
    */
   public final void markDirty() {
      this.valid = true;
      ViewHost host = this.owner;
      ViewHost parent = host.getParentHost();
      if (parent == null) {
         return;
      }

      // A measure change refreshes the parent and takes priority over a layout or place change.
      // The draw and child flags act on this host itself, and then the parent's tracker repeats
      // the process up the tree.
      if (this.dirtyMeasure) {
         parent.refresh();
      } else if (this.dirtyLayout || this.dirtyPlace) {
         parent.requestLayout();
      }

      if (this.dirtyDraw) {
         host.refresh();
      }

      if (this.dirtyChild) {
         host.requestLayout();
      }

      AlignmentTracker parentTracker = parent.getController();
      parentTracker.markDirty();
   }

   public final void refresh() {
      HashMap values = this.values;
      values.clear();
      ViewListener listener = new ViewListener(3, this);
      ViewHost host = this.owner;
      host.setListener(listener);
      // values starts from the layout manager's own lines, and valid stays false until markDirty
      // sets it again.
      values.putAll(this.alignmentsOf(host.getLayoutManager()));
      this.valid = false;
   }

   public final void updateOwner() {
      boolean dirty = this.isDirty();
      ViewHost candidate = this.owner;
      // A dirty tracker takes its own owner; otherwise the parent's parentOwner is taken when that
      // host is dirty.
      if (!dirty) {
         ViewHost parent = candidate.getParentHost();
         if (parent == null) {
            return;
         }

         candidate = parent.getController().parentOwner;
         if (candidate == null || !candidate.getController().isDirty()) {
            // With no dirty owner above, a missing or still-dirty previous owner is kept.
            // Otherwise the previous owner's parent tracker is updated and its owner adopted, or
            // null when there is none.
            ViewHost previous = this.parentOwner;
            if (previous == null || previous.getController().isDirty()) {
               return;
            }

            ViewHost previousParent = previous.getParentHost();
            if (previousParent != null) {
               AlignmentTracker tracker = previousParent.getController();
               if (tracker != null) {
                  tracker.updateOwner();
               }
            }

            ViewHost previousParentAgain = previous.getParentHost();
            if (previousParentAgain != null) {
               AlignmentTracker tracker = previousParentAgain.getController();
               if (tracker != null) {
                  candidate = tracker.parentOwner;
               } else {
                  candidate = null;
               }
            } else {
               candidate = null;
            }
         }
      }

      this.parentOwner = candidate;
   }
}
