package com.cyrevan.touchfootballbeta;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

/**
 * Shows the home record that Final hands over and posts it, with the skill rating, to Scoreloop.
 */
public class PostScore extends Main {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postscore);

		// Final sends wins and losses as doubles and the pass skill level as an int.
		final double home_wins = getIntent().getDoubleExtra("home_wins", 0);
		final double home_loss = getIntent().getDoubleExtra("home_loss", 0);
		final int total_skills = getIntent().getIntExtra("total_skills", 0);

		TextView record = (TextView) findViewById(R.id.TextView01);
		record.setText("Home Wins: " + (int) home_wins + "  Home Losses: " + (int) home_loss);

		// The bar has 5 stars, so a higher level shows as 5.
		RatingBar rating = (RatingBar) findViewById(R.id.ratingBar1);
		rating.setRating(total_skills);

		Button post = (Button) findViewById(R.id.postscore);
		post.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ScoreloopManagerSingleton.get().postRecord(home_wins, home_loss, total_skills);
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
