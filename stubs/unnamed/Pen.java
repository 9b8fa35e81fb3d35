/*
 * Stand-in for the drawing properties a painter lambda sets: progress of a stroke, alpha and scale.
 */
package unnamed;

public interface Pen {
    void setProgress(float progress);

    void setAlpha(float alpha);

    void setScaleX(float scale);

    void setScaleY(float scale);
}
