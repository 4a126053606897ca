/*
 * Inflates a layout with the context's LayoutInflater, passing parent and the attach flag root
 * straight through, then hands the view and errorMsg to Checks.checkExpressionValue before
 * returning the view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.checks.Checks;

public final class ViewInflater {
  public static View inflate(Context context, int layout, ViewGroup parent, boolean root, String errorMsg) {
    LayoutInflater li = LayoutInflater.from(context);
    View view = li.inflate(layout, parent, root);
    Checks.checkExpressionValue(view, errorMsg);
    return view;
  }
}
