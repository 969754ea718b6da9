/*
 * Lists every trivia held by Utils by name. Tapping a row opens Main for that trivia, passing the
 * row position as the TRIVIA extra.
 */
package trust.couple.quiz4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class AllTriviasActivity extends Activity implements AdapterView.OnItemClickListener{
	
	private ArrayList<Trivia> triviaList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trivia_list);
		triviaList = Utils.getTriviasList();
		// Create The Adapter with passing ArrayList as 3rd parameter
		
		ArrayList<String> names = new ArrayList<String>();
        // The names list is built in the same order as triviaList, so row N always shows the name
        // of the trivia at index N.
        for (Trivia item : triviaList) {
        	names.add(item.getName());
        }
        
		ArrayAdapter<String> adapter = new TriviaArrayAdapter(this,  triviaList, names);
		// Set The Adapter
		((ListView)findViewById(R.id.itemsList)).setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// register onClickListener to handle click events on each item
		((ListView)findViewById(R.id.itemsList)).setOnItemClickListener(this);

	}

	public void onItemClick(AdapterView<?> parent, View view, int itemID, long id) {
		Intent i = new Intent ( this, Main.class);
		// itemID is the row position, which Main and the later screens use directly as the index
		// into Utils.getTriviasList().
		i.putExtra("TRIVIA", itemID);
		startActivity(i);
		
	}
	
	
	
	
}
