/*
 * An action that calls callbacks.p with the seed song, the kind "artist" and a "seed:" id built
 * from seed.g(), passing Boolean.TRUE for mode 0 and Boolean.FALSE for any other mode.
 */
package unnamed;

import kotlin.Unit;

public final class ArtistSeedAction implements Action {
   public final int mode;
   public final ItemContent callbacks;
   public final Song seed;

   public ArtistSeedAction(ItemContent callbacks, Song seed, int mode) {
      this.mode = mode;
      this.callbacks = callbacks;
      this.seed = seed;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
      case 0:
         this.callbacks.invoke(this.seed, "artist", "seed:".concat(this.seed.getKey()), Boolean.TRUE);
         break;
      default:
         this.callbacks.invoke(this.seed, "artist", "seed:".concat(this.seed.getKey()), Boolean.FALSE);
      }

      return Unit.INSTANCE;
   }
}
