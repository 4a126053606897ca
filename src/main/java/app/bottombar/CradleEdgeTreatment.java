package app.bottombar;

import shape.EdgeShape;

/**
 * Holds the cradle geometry values used to shape the bar's top edge around the button.
 */
public final class CradleEdgeTreatment extends EdgeShape implements Cloneable {

  public float cradleVerticalOffset;
  public float fabCradleMargin;
  public float fabDiameter;
  public float fabCradleRoundedCornerRadius;
  public float cutoutWidth;
}
