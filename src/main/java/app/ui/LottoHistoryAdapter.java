/*
 * RecyclerView adapter that shows one row for each object in a JSON array, each with a date and
 * two result strings. onCreateViewHolder inflates the row layout through ViewInflater, and
 * LottoViewHolder finds the three text views. onBindViewHolder reads the row's fields and trims a
 * leading prefix from each result unless it contains the checked character. It falls back to
 * placeholder text when trimming fails.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;

import app.checks.Checks;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LottoHistoryAdapter extends RecyclerView.Adapter {
  public JSONArray results;
  public Context context;

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
  // A missing row, or a missing date, result_1 or result_2 key, throws JSONException, which the
  // outer catch rethrows unchecked through sneakyThrow.
  try {
  
  LottoHistoryAdapter.LottoViewHolder viewHolder = (LottoHistoryAdapter.LottoViewHolder)holder;
  JSONObject current = this.results.getJSONObject(pos);
  String date = current.get("date").toString();
  String result_1 = current.get("result_1").toString();
  String result_2 = current.get("result_2").toString();
  
  viewHolder.dateView.setText(date);
      try {
        boolean start = result_1.contains("ร");
        TextView textView = start ? viewHolder.result1View
                                  : viewHolder.result1View;
        if (!start) {
          // Without the character, the first character is dropped, so a four-character value shows
          // as its last three; an empty string throws and the row shows "***".
          String sub = result_1.substring(1);
          Checks.checkExpressionValue(sub, "this as java.lang.String).substring(startIndex)");

          result_1 = sub;
        }

        textView.setText(result_1);
      } catch (Exception error) {
        error.printStackTrace();

        viewHolder.result1View.setText("***");
      }
      
      try {
        if (result_2.contains("ร")) {
          viewHolder.result2View.setText(result_2);
        } else {
          // Result 2 drops two leading characters instead; a value shorter than two characters
          // throws and the row shows "**".
          String sub = result_2.substring(2);
          Checks.checkExpressionValue(sub, "this as java.lang.String).substring(startIndex)");
          viewHolder.result2View.setText(sub);
        }
      
      } catch (Exception error) {
        error.printStackTrace();

        viewHolder.result2View.setText("**");
      }
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Checks.checkParameter(parent, "parent");
    View itemView = ViewInflater.inflate(
        this.context, R.layout.recycler_view_lotto_malay_item,
        parent, false,
        "from(context)\n          \u2026alay_item, parent, false)");
    return new LottoHistoryAdapter.LottoViewHolder(itemView);
  }

  @Override
  public final int getItemCount() {
    // results must be non-null; the constructor checks only context.
    return this.results.length();
  }

  public LottoHistoryAdapter(Context context,
      JSONArray results) {

    Checks.checkParameter(context, "context");
    

    this.context = context;
    this.results = results;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as it is, checked
    // or not, with no wrapping.
    throw (T) thrown;
  }

  public static final class LottoViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView result1View;
    public TextView result2View;

    public LottoViewHolder(View view) {
      super(view);
      View foundDate = view.findViewById(R.id.text_view_title);
      
      this.dateView = (TextView)foundDate;
      View foundResult1 = view.findViewById(R.id.text_view_result_1);
      
      this.result1View = (TextView)foundResult1;
      View foundResult2 = view.findViewById(R.id.text_view_result_2);
      
      this.result2View = (TextView)foundResult2;
    }

  }
}
