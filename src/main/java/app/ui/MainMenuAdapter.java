/*
 * Adapter for a list of menu titles held in a String array. Each row is inflated from the main
 * menu item layout, its title is set from items[pos], and its container gets a
 * MenuItemClickListener carrying that position. The listener maps only positions 0 to 3 to
 * screens, so rows past index 3 show a title but do nothing when clicked.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;

import app.checks.Checks;

public final class MainMenuAdapter extends RecyclerView.Adapter {
  public String[] items;
  public final Context context;

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
    MainMenuAdapter.MenuViewHolder menuViewHolder = (MainMenuAdapter.MenuViewHolder)holder;
    String title = this.items[pos];
    menuViewHolder.title.setText(title);
    // A new listener is made on every bind, so a recycled holder always carries the position it
    // was last bound to.
    menuViewHolder.container.setOnClickListener(new MenuItemClickListener(pos, this));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Checks.checkParameter(parent, "parent");
    return new MainMenuAdapter.MenuViewHolder(ViewInflater.inflate(
        this.context, R.layout.recycler_view_main_menu_item
        , parent, false, "from(context).inflate(\n …      false\n            )"));
  }

  @Override
  public final int getItemCount() {
    // items must be non-null; the constructor checks only context.
    return this.items.length;
  }

  public MainMenuAdapter(String[] items, Context context) {
    Checks.checkParameter(context, "context");

    this.items = items;
    this.context = context;
  }

  public static final class MenuViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public LinearLayout container;

    public MenuViewHolder(View view) {
      super(view);

      View textView = view.findViewById(R.id.text_view_1);
      Checks.checkExpressionValue(textView, "view.findViewById(R.id.text_view_1)");
      this.title = (TextView)textView;

      View container = view.findViewById(R.id.layout_container);
      Checks.checkExpressionValue(container, "view.findViewById(R.id.layout_container)");
      this.container = (LinearLayout)container;
    }
  }
}
