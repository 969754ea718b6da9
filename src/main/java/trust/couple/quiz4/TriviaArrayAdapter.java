/*
 * Shows each Trivia as a list row with its name and an icon loaded from a class-path resource. The
 * superclass gets the names list, but getCount and getView both read triviaList, so the row count
 * and the row content come from it.
 */
package trust.couple.quiz4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class TriviaArrayAdapter extends ArrayAdapter<String> {
	private ArrayList<Trivia> triviaList;
	private Context context;

	public TriviaArrayAdapter(Context ctx, ArrayList<Trivia> triviaList,
			ArrayList<String> triviaNames) {
		super(ctx, R.layout.trivia_list, triviaNames);

		this.triviaList = triviaList;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		// The count follows triviaList, not the names given to super, so the two lists are
		// expected to have the same length.
		return triviaList.size();
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		View v = null;
		// A recycled row is reused as it is, while a new row is inflated from one_item_row.
		if (view != null)
			v = view;
		else {
			try {
			v = View.inflate(context, R.layout.one_item_row, null);
			} catch (Exception e) {
			}
		}
		
		TextView triviaName = (TextView) v.findViewById(R.id.trvianame_txt);
		triviaName.setText(triviaList.get(index).getName());
		
		// Class.getResourceAsStream resolves the icon path relative to the Utils package unless it
		// starts with a slash. A missing resource gives null and leaves the image untouched, so a
		// recycled row keeps its previous icon.
		InputStream ims = Utils.class.getResourceAsStream(triviaList.get(index).getIcon());
		if (ims != null) {
			Drawable d = Drawable.createFromStream(ims, "src");
			ImageView img = (ImageView) v.findViewById(R.id.trivia_icon);
			img.setImageDrawable(d);
			try {
				// Closed only after the drawable has been decoded from it.
				ims.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return v;
	}
}
