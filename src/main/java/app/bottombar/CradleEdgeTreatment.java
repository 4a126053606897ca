/*
 * Holds the float measurements of a cradle cutout as public fields, with no drawing logic of its
 * own.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public final class CradleEdgeTreatment extends EdgeTreatment implements Cloneable {

  public float cradleVerticalOffset;
  public float fabCradleMargin;
  public float fabDiameter;
  public float fabCradleRoundedCornerRadius;
  public float cutoutWidth;
}
