/*
 * Rating value restored from a Bundle. An integer type field is read and decides which subclass is
 * built: like, percent, stars or thumbs. Subclasses report whether a rating is set and write
 * themselves back through toBundle.
 */
package unnamed;

import android.os.Bundle;

public abstract class RatingInfo {

    public static final String FIELD_RATING_TYPE;

    static {
        String prefix = FutureTransforms.SHARED_PREFIX;
        // Integer.toString(0, 36) is "0", so the type is stored under the key "0".
        FIELD_RATING_TYPE = Integer.toString(0, 36);
    }

    public abstract boolean isRated();

    public static RatingInfo fromBundle(Bundle bundle) {
        // A missing type field reads as -1 and falls to the unknown-type branch.
        int ratingType = bundle.getInt(FIELD_RATING_TYPE, -1);
        switch (ratingType) {
            case 0: {
                // Each branch rechecks the type it was dispatched on before reading its own
                // fields.
                CommonUtils.checkArgument(bundle.getInt(FIELD_RATING_TYPE, -1) == 0);
                boolean starred = bundle.getBoolean(LikeRating.FIELD_RATED, false);
                // Without the rated flag, the like rating is built unrated and the value field is
                // never read.
                if (starred) {
                    boolean value = bundle.getBoolean(LikeRating.FIELD_VALUE, false);
                    return new LikeRating(value);
                }
                return new LikeRating();
            }

            case 1: {
                CommonUtils.checkArgument(bundle.getInt(FIELD_RATING_TYPE, -1) == 1);
                float stars = bundle.getFloat(PercentRating.FIELD_PERCENT, -1.0f);
                // -1.0 marks an absent percent and gives an unrated PercentRating.
                if (stars == -1.0f) {
                    return new PercentRating();
                }
                return new PercentRating(stars);
            }

            case 2: {
                CommonUtils.checkArgument(bundle.getInt(FIELD_RATING_TYPE, -1) == 2);
                // A missing maximum defaults to 5, and a missing star value gives an unrated
                // StarsRating with that maximum.
                int maxStars = bundle.getInt(StarsRating.FIELD_MAX_STARS, 5);
                float starRating = bundle.getFloat(StarsRating.FIELD_STAR_RATING, -1.0f);
                if (starRating == -1.0f) {
                    return new StarsRating(maxStars);
                }
                return new StarsRating(starRating, maxStars);
            }

            case 3: {
                CommonUtils.checkArgument(bundle.getInt(FIELD_RATING_TYPE, -1) == 3);
                boolean thumbUp = bundle.getBoolean(ThumbsRating.FIELD_RATED, false);
                if (thumbUp) {
                    boolean value = bundle.getBoolean(ThumbsRating.FIELD_VALUE, false);
                    return new ThumbsRating(value);
                }
                return new ThumbsRating();
            }

            default: {
                // An unknown type, such as 7, goes to illegalArgument with the number in the
                // message; null is returned only if that call returns.
                Logger2.illegalArgument(LayoutUtils.prefixed(ratingType, "Unknown RatingType: "));
                return null;
            }
        }
    }

    public abstract Bundle toBundle();
}
