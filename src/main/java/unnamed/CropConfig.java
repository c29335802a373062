package unnamed;

import android.util.Rational;
import android.view.View;

/**
 * Encapsulates the properties related to cropping of a particular image
 */
public final class CropConfig {

  /**
   * Fields are public and not final, so the getters return whatever was last assigned, not
   * necessarily what build passed in.
   */
  public Rational aspectRatio;
  public int rotation;
  public int layoutDirection;
  public int scaleType;

  public CropConfig(int scaleType, Rational aspectRatio, int rotation, int layoutDirection) {
    this.scaleType = scaleType;
    this.aspectRatio = aspectRatio;
    this.rotation = rotation;
    this.layoutDirection = layoutDirection;
  }

  /**
   * Returns the aspect ratio.
   */
  public Rational getAspectRatio() {
    return aspectRatio;
  }

  /**
   * Returns the layout direction.
   */
  public int getLayoutDirection() {
    return layoutDirection;
  }

  /**
   * Returns the rotation.
   */
  public int getRotation() {
    return rotation;
  }

  public int getScaleType() {
    return scaleType;
  }

  /**
   * Builder for {@link CropConfig} objects.
   */
  public static final class Builder {

    // default scale type
    public int scaleType = 1;
    /**
     * aspectRatio and rotation are fixed by the Builder constructor; scaleType and layoutDirection
     * keep their defaults unless a setter is called.
     */
    public final Rational aspectRatio;
    public final int rotation;
    public int layoutDirection = View.LAYOUT_DIRECTION_LTR;

    public Builder(Rational aspectRatio, int rotation) {
      this.aspectRatio = aspectRatio;
      this.rotation = rotation;
    }

    /**
     * Builds the {@link CropConfig}.
     *
     * @return the built {@link CropConfig}
     */
    public CropConfig build() {
      // aspectRatio has no setter, so only a null passed to the Builder constructor can reach this
      // check.
      Checks.checkNotNull(aspectRatio, "The crop aspect ratio must be set.");
      return new CropConfig(scaleType, aspectRatio, rotation, layoutDirection);
    }

    /**
     * Sets the layout direction.
     *
     * @param layoutDirection the layout direction, e.g. {@link View#LAYOUT_DIRECTION_LTR}.
     */
    public Builder setLayoutDirection(int layoutDirection) {
      this.layoutDirection = layoutDirection;
      // Each setter returns this Builder, so calls can be chained.
      return this;
    }

    public CropConfig.Builder setScaleType(int scaleType) {
      this.scaleType = scaleType;
      return this;
    }
  }
}
