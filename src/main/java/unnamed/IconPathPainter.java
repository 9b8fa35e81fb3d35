/*
 * Draw callback that either traces an icon outline into a DrawPath or adjusts a Pen, chosen by
 * kind. Every coordinate is a fraction multiplied by size, so each outline is laid out on a unit
 * square and drawn at size by size. Kinds 0 to 2 build paths and kinds 3 to 5 set the pen's
 * progress to size. Any other kind uses size as the alpha and derives a scale from it.
 */
package unnamed;

import kotlin.Unit;

public final class IconPathPainter implements ValueCallback {
    public final int kind;
    public final float size;

    public IconPathPainter(float size, int kind) {
        this.kind = kind;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        float size = this.size;
        switch (kind) {
            case 0: {
                DrawPath path = (DrawPath) obj;
                path.getClass();
                // With size 100 this starts at (14, 74) and runs through (39, 49) and (55, 62) to
                // (85, 30). A second stroke then goes from (60, 30) to that corner and down to
                // (85, 55).
                path.moveTo(0.14F * size, 0.74F * size);
                path.lineTo(0.39F * size, 0.49F * size);
                path.lineTo(0.55F * size, 0.62F * size);
                path.lineTo(0.85F * size, 0.3F * size);
                path.moveTo(0.6F * size, 0.3F * size);
                path.lineTo(0.85F * size, 0.3F * size);
                path.lineTo(0.85F * size, 0.55F * size);
                return unit;
            }
            case 1: {
                DrawPath path = (DrawPath) obj;
                path.getClass();
                path.moveTo(0.34F * size, 0.62F * size);
                // Four cubic segments form an open curve, running from (0.34, 0.62) up over (0.5,
                // 0.1) and back down to (0.66, 0.62), in units of size.
                path.cubicTo(0.34F * size, 0.51F * size, 0.22F * size, 0.47F * size, 0.22F * size, 0.34F * size);
                path.cubicTo(0.22F * size, 0.19F * size, 0.35F * size, 0.1F * size, 0.5F * size, 0.1F * size);
                path.cubicTo(0.65F * size, 0.1F * size, 0.78F * size, 0.19F * size, 0.78F * size, 0.34F * size);
                path.cubicTo(0.78F * size, 0.47F * size, 0.66F * size, 0.51F * size, 0.66F * size, 0.62F * size);
                return unit;
            }
            case 2: {
                DrawPath path = (DrawPath) obj;
                path.getClass();
                // The outline starts and ends at (0.5, 0.86), and its two halves meet at (0.5,
                // 0.28), mirroring each other about x = 0.5. close() seals the shape.
                path.moveTo(size * 0.5F, size * 0.86F);
                path.cubicTo(size * 0.42F, size * 0.78F, size * 0.12F, size * 0.58F, size * 0.12F, size * 0.34F);
                path.cubicTo(size * 0.12F, size * 0.14F, size * 0.36F, size * 0.1F, size * 0.5F, size * 0.28F);
                path.cubicTo(size * 0.64F, size * 0.1F, size * 0.88F, size * 0.14F, size * 0.88F, size * 0.34F);
                path.cubicTo(size * 0.88F, size * 0.58F, size * 0.58F, size * 0.78F, size * 0.5F, size * 0.86F);
                path.close();
                return unit;
            }
            case 3: {
                Pen pen = (Pen) obj;
                pen.getClass();
                // Kinds 3, 4 and 5 do the same thing here; only the kind value tells them apart.
                pen.setProgress(size);
                return unit;
            }
            case 4: {
                Pen pen = (Pen) obj;
                pen.getClass();
                pen.setProgress(size);
                return unit;
            }
            case 5: {
                Pen pen = (Pen) obj;
                pen.getClass();
                pen.setProgress(size);
                return unit;
            }
            default: {
                Pen pen = (Pen) obj;
                pen.getClass();
                pen.setAlpha(size);
                // Scale rises linearly from 0.97 at size 0 to 1.0 at size 1; for example, size 0.5
                // gives 0.985.
                float scale = 0.03F * size + 0.97F;
                pen.setScaleX(scale);
                pen.setScaleY(scale);
                return unit;
            }
        }
    }
}
